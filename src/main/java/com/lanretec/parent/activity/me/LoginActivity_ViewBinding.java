/*
 * Binds LoginActivity's phone field, tick image and agreement text. It sends clicks from the
 * agreement text, the code button, the password login button and the agreement row to the single
 * onClicks method, which switches on the clicked view's id. Lookups throw if a view is missing or
 * has the wrong type, and the message names the field or method.
 */
package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class LoginActivity_ViewBinding implements Unbinder {
    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'mEditPhoneNumber'", EditText.class);
        target.mImageAgreementCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'mImageAgreementCheck'", ImageView.class);
        // The agreement text is both a field and a click source, so one lookup feeds both the cast
        // and the listener.
        View view = Utils.findRequiredView(source, R.id.text_agreement, "field 'mTextAgreement' and method 'onClicks'");
        target.mTextAgreement = Utils.castView(view, R.id.text_agreement, "field 'mTextAgreement'", TextView.class);
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_btn_get_verification_code, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.text_btn_pwd_login, "method 'onClicks'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClicks(v);
            }
        });
        // The row is found only to attach its listener; no click is wired to the tick image here,
        // so the tick flips from the row or the text.
        view = Utils.findRequiredView(source, R.id.layout_agreement_container, "method 'onClicks'");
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
