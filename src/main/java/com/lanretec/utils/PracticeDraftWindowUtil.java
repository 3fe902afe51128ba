/*
 * A full-screen scratch-pad popup over a drawing view, with clear, undo/redo and close buttons.
 * The drawing view reports its state through a listener that enables or disables the three edit
 * buttons. Clicks are routed to clear, pre, next or dismiss.
 */
package com.lanretec.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.common.DrawView;

public class PracticeDraftWindowUtil extends PopupWindow {


    @BindView(R.id.drawView)
    DrawView mDrawView;
    @BindView(R.id.btn_delete)
    ImageView mImageBtnDelete;
    @BindView(R.id.btn_pre)
    ImageView mImageBtnPre;
    @BindView(R.id.btn_next)
    ImageView mImageBtnNext;


    public PracticeDraftWindowUtil(Activity context) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        View root = LayoutInflater.from(context).inflate(R.layout.window_practice_draft, null);
        setContentView(root);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        setAnimationStyle(R.style.PopupWindowAnim);
        // Lets the popup extend past the screen bounds, so the full-screen pad is not clipped.
        setClippingEnabled(false);
        ButterKnife.bind(this, root);
        // Alpha 102 out of 255 is about 40% opacity, so the screen underneath shows through the
        // pad.
        mDrawView.getBackground().setAlpha(102);
        // All three edit buttons start disabled because nothing has been drawn yet, and the draw
        // listener enables them as the state changes.
        mImageBtnDelete.setEnabled(false);
        mImageBtnPre.setEnabled(false);
        mImageBtnNext.setEnabled(false);
        mDrawView.setDrawListener(new DrawView.DrawListener() {
            @Override
            public void onDrawStateChanged(boolean canRedo, boolean canUndo, boolean hasDrawn) {
                // canRedo drives btn_pre and canUndo drives btn_next, matching the click handler
                // where btn_pre calls pre and btn_next calls next.
                mImageBtnPre.setEnabled(canRedo);
                mImageBtnNext.setEnabled(canUndo);
                mImageBtnDelete.setEnabled(hasDrawn);
            }
        });
    }

    /**
     * Ignored while already showing. Unlike the other popups, this one applies no background
     * dimming.
     */
    public void showAtCenter(View view) {
        if (isShowing())
            return;
        showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.btn_close, R.id.btn_delete, R.id.btn_pre, R.id.btn_next})
    void onClicks(View view) {
        // Only the four bound ids reach this switch, and any other id falls through doing nothing.
        switch (view.getId()) {
            case R.id.btn_close:
                dismiss();
                break;
            case R.id.btn_delete:
                mDrawView.clear();
                break;
            case R.id.btn_pre:
                mDrawView.pre();
                break;
            case R.id.btn_next:
                mDrawView.next();
                break;

        }
    }


}
