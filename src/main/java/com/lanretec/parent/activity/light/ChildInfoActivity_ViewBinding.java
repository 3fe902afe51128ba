/*
 * Connects ChildInfoActivity's bound fields and click handler to the inflated layout. The
 * constructor looks up five views by id and assigns them to the target's fields, then attaches a
 * debouncing click listener to each of five buttons, and every listener forwards to onClicks. The
 * ids here must match the ones the activity's switch handles.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ChildInfoActivity_ViewBinding implements Unbinder {

    @UiThread
    public ChildInfoActivity_ViewBinding(final ChildInfoActivity target, View source) {
        target.mImageUserHeadImg = Utils.findRequiredViewAsType(source, R.id.img_user_head, "field 'mImageUserHeadImg'", ImageView.class);
        target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
        target.mTextGrade = Utils.findRequiredViewAsType(source, R.id.text_grade, "field 'mTextGrade'", TextView.class);
        target.mTextSex = Utils.findRequiredViewAsType(source, R.id.text_sex, "field 'mTextSex'", TextView.class);
        target.mRvParent = Utils.findRequiredViewAsType(source, R.id.parent_recyclerView, "field 'mRvParent'", RecyclerView.class);

        // A DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double
        // tap calls onClicks once.
        Utils.findRequiredView(source, R.id.btn_update_user_basic, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicks(view);
            }
        });
        Utils.findRequiredView(source, R.id.btn_update_name, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicks(view);
            }
        });
        Utils.findRequiredView(source, R.id.btn_update_grade, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicks(view);
            }
        });
        Utils.findRequiredView(source, R.id.btn_update_sex, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicks(view);
            }
        });
        Utils.findRequiredView(source, R.id.btn_unbind, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClicks(view);
            }
        });
    }

    /**
     * The body is empty, so unbind neither clears the fields nor removes the listeners set in the
     * constructor.
     */
    @Override
    public void unbind() {
    }
}
