/*
 * Binds MobileCodeLoginActivity's views: the note text, the four digit boxes with their underline
 * views, the code input field and the resend button. Clicks on the resend button go to getCode.
 * Each lookup runs once in the constructor on the UI thread. A lookup throws if the view is
 * missing or not of the requested type, and the message names the field.
 */
package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class MobileCodeLoginActivity_ViewBinding implements Unbinder {
    @UiThread
    public MobileCodeLoginActivity_ViewBinding(final MobileCodeLoginActivity target, View source) {
        target.mTextSendNote = Utils.findRequiredViewAsType(source, R.id.text_send_note, "field 'mTextSendNote'", TextView.class);
        target.mEditCodeOne = Utils.findRequiredViewAsType(source, R.id.edit_code_one, "field 'mEditCodeOne'", TextView.class);
        // Underlines are bound as plain View because the activity only toggles their selected
        // state.
        target.mLineCodeOne = Utils.findRequiredView(source, R.id.line_code_one, "field 'mLineCodeOne'");
        target.mEditCodeTwo = Utils.findRequiredViewAsType(source, R.id.edit_code_two, "field 'mEditCodeTwo'", TextView.class);
        target.mLineCodeTwo = Utils.findRequiredView(source, R.id.line_code_two, "field 'mLineCodeTwo'");
        target.mEditCodeThree = Utils.findRequiredViewAsType(source, R.id.edit_code_three, "field 'mEditCodeThree'", TextView.class);
        target.mLineCodeThree = Utils.findRequiredView(source, R.id.line_code_three, "field 'mLineCodeThree'");
        target.mEditCodeFour = Utils.findRequiredViewAsType(source, R.id.edit_code_four, "field 'mEditCodeFour'", TextView.class);
        target.mLineCodeFour = Utils.findRequiredView(source, R.id.line_code_four, "field 'mLineCodeFour'");
        View view = Utils.findRequiredView(source, R.id.text_btn_get_verification_code, "field 'mTextBtnGetCode' and method 'getCode'");
        target.mTextBtnGetCode = Utils.castView(view, R.id.text_btn_get_verification_code, "field 'mTextBtnGetCode'", TextView.class);
        // getCode takes no argument, so the clicked view is dropped; the debouncing listener
        // ignores a click that arrives while another debounced click is still being handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getCode();
            }
        });
        // The input field needs no listener here, since the activity adds its text watcher in
        // initData.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
    }
}
