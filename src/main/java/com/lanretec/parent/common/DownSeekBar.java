/*
 * Seek bar that reports, on every draw, the current progress and an x offset for placing an
 * indicator of mIndicatorWidth above the thumb. Touch start and stop are forwarded through the
 * internal OnSeekBarChangeListener to the IndicatorSeekBarChangeListener stored by the public
 * overload. Setting a plain OnSeekBarChangeListener replaces the internal one and ends that
 * forwarding.
 */
package com.lanretec.parent.common;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

public class DownSeekBar extends AppCompatSeekBar {

    private IndicatorSeekBarChangeListener mIndicatorSeekBarChangeListener;
    private int mIndicatorWidth;
    /**
     * Field initialisers run after the super constructor, so getResources works here and the value
     * is ready when the constructors call init.
     */
    private int mThumbWidth = dp2px(23);

    public DownSeekBar(@NonNull Context context) {
        super(context);
        mIndicatorWidth = dp2px(40);
        init();
    }

    public DownSeekBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        mIndicatorWidth = dp2px(40);
        init();
    }

    public DownSeekBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mIndicatorWidth = dp2px(40);
        init();
    }

    private void init() {
        // Half a thumb of padding on each side keeps the thumb inside the view at 0 and at max.
        // The offset formula in onDraw assumes this width.
        setPadding(mThumbWidth / 2, 0, mThumbWidth / 2, 0);
        setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            // Progress changes aren't forwarded here; listeners get progress from
            // onIndicatorChanged on each redraw instead.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) mIndicatorSeekBarChangeListener.onStartTrackingTouch(seekBar);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (mIndicatorSeekBarChangeListener != null) mIndicatorSeekBarChangeListener.onStopTrackingTouch(seekBar);
            }
        });
    }

    private int sp2px(float spValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, getResources().getDisplayMetrics());
    }

    public int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Float division, so with max 0 the result is NaN or infinity rather than an exception.
        float percent = (float) getProgress() / getMax();
        if (mIndicatorSeekBarChangeListener != null) {
            // Left edge for an indicator centred on the thumb. At density 1 the widths are 40 and
            // 23; with width 1000 and progress 50 of 100, offset = 500 - 8 - 11.5 = 480.5. (40 -
            // 23) / 2 is integer division, which gives 8.
            float offset = getWidth() * percent - (mIndicatorWidth - mThumbWidth) / 2 - mThumbWidth * percent;
            mIndicatorSeekBarChangeListener.onIndicatorChanged(this, getProgress(), offset);
        }
    }

    /**
     * Only stores the listener and leaves the internal OnSeekBarChangeListener in place. Passing
     * null stops the callbacks.
     */
    public void setOnSeekBarChangeListener(IndicatorSeekBarChangeListener listener) {
        mIndicatorSeekBarChangeListener = listener;
    }

    public interface IndicatorSeekBarChangeListener {
        void onIndicatorChanged(SeekBar seekBar, int progress, float x);

        void onStopTrackingTouch(SeekBar seekBar);

        void onStartTrackingTouch(SeekBar seekBar);
    }
}
