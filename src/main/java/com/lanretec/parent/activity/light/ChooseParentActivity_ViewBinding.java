/*
 * Connects ChooseParentActivity to its layout in ButterKnife style: the constructor finds the grid
 * and the bind button in the source view, stores them in the activity's fields, and routes button
 * clicks to onClicks. unbind clears those fields and the target reference.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ChooseParentActivity_ViewBinding implements Unbinder {
    private ChooseParentActivity target;

    @UiThread
    public ChooseParentActivity_ViewBinding(ChooseParentActivity target, View source) {
        this.target = target;
        target.mRvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'mRvParent'", RecyclerView.class);
        // One lookup serves both the field and the click listener, so a missing view fails with a
        // message naming both.
        View view = Utils.findRequiredView(source, R.id.text_btn_bind, "field 'mTextBtnBind' and method 'onClicks'");
        target.mTextBtnBind = Utils.castView(view, R.id.text_btn_bind, "field 'mTextBtnBind'", TextView.class);
        // DebouncingOnClickListener ignores further clicks that arrive before the next frame,
        // which prevents a quick double tap from starting two saves.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicks(view);
            }
        });
    }

    @Override
    public void unbind() {
        // A second call to unbind returns here, because target was already cleared.
        if (target == null) {
            return;
        }
        target.mRvParent = null;
        target.mTextBtnBind = null;
        target = null;
    }
}
