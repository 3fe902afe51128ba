package com.lanretec.parent.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * A scratch pad drawn with a finger. Each stroke can be taken back (pre) and put again (next);
 * a new stroke drops the strokes that were taken back.
 */
public class DrawView extends View {

    public interface DrawListener {
        /**
         * @param canPre   a stroke can be taken back
         * @param canNext  a taken-back stroke can be put again
         * @param hasDrawn the pad shows at least one stroke
         */
        void onDrawStateChanged(boolean canPre, boolean canNext, boolean hasDrawn);
    }

    private final List<Path> strokes = new ArrayList<>();
    private final List<Path> undone = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Path current;
    private float lastX, lastY;
    private DrawListener drawListener;

    public DrawView(@NonNull Context context) {
        this(context, null);
    }

    public DrawView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        // The window sets the pad's background alpha, so the pad always has a background.
        if (getBackground() == null) {
            setBackgroundColor(Color.WHITE);
        }
    }

    public void setDrawListener(DrawListener drawListener) {
        this.drawListener = drawListener;
    }

    /**
     * Removes every stroke, including those taken back.
     */
    public void clear() {
        strokes.clear();
        undone.clear();
        current = null;
        changed();
    }

    /**
     * Takes the last stroke back.
     */
    public void pre() {
        if (!strokes.isEmpty()) {
            undone.add(strokes.remove(strokes.size() - 1));
            changed();
        }
    }

    /**
     * Puts the last taken-back stroke again.
     */
    public void next() {
        if (!undone.isEmpty()) {
            strokes.add(undone.remove(undone.size() - 1));
            changed();
        }
    }

    private void changed() {
        invalidate();
        if (drawListener != null) {
            drawListener.onDrawStateChanged(!strokes.isEmpty(), !undone.isEmpty(), !strokes.isEmpty());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Path path : strokes) {
            canvas.drawPath(path, paint);
        }
        if (current != null) {
            canvas.drawPath(current, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (current != null) {
                    current.lineTo(x, y);
                    strokes.add(current);
                    undone.clear();
                    current = null;
                    changed();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                current = null;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
