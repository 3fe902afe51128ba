/*
 * Binds UpdateNameActivity's views from the inflated layout: it fills mEditText and
 * mTextBtnSetting and sends clicks on the setting button and the delete button to the same
 * onClicks method, passing the clicked View. Lookups run once in the constructor on the UI thread.
 * A missing or wrongly typed view makes ButterKnife throw, and the quoted description names the
 * field or method in the error.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;
import com.lanretec.parent.common.MyTextBtnView;

public class UpdateNameActivity_ViewBinding implements Unbinder {
    @UiThread
    public UpdateNameActivity_ViewBinding(final UpdateNameActivity target, View source) {
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
        // One lookup serves both the field and the click listener, so the view is cast to
        // MyTextBtnView only for the field assignment.
        View view = Utils.findRequiredView(source, R.id.id_text_btn_setting, "field 'mTextBtnSetting' and method 'onClicks'");
        target.mTextBtnSetting = Utils.castView(view, R.id.id_text_btn_setting, "field 'mTextBtnSetting'", MyTextBtnView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
    }

    @Override
    public void unbind() {
    }
}
