/*
 * Binds ResetPwdActivity to its layout. The constructor stores six views in the activity's fields
 * and sends clicks on text_btn_get_code and text_btn_ok to onClicks through debouncing listeners.
 * A missing id or a view of the wrong class throws from the constructor with a message naming the
 * field. Because the get-code button is bound here, startCountDown can enable and disable it.
 */
package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ResetPwdActivity_ViewBinding implements Unbinder {
  @UiThread
  public ResetPwdActivity_ViewBinding(ResetPwdActivity target, View source) {
    View view;
    target.mTextResetPwdTitle = Utils.findRequiredViewAsType(source, R.id.text_reset_pwd_title, "field 'mTextResetPwdTitle'", TextView.class);
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    target.mEditCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'mEditCode'", EditText.class);
    // One lookup serves both the field and the click handler, and the description string names
    // both in any error.
    view = Utils.findRequiredView(source, R.id.text_btn_get_code, "field 'mTextBtnGetCode' and method 'onClicks'");
    target.mTextBtnGetCode = Utils.castView(view, R.id.text_btn_get_code, "field 'mTextBtnGetCode'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.text_btn_ok, "field 'mTextBtnOk' and method 'onClicks'");
    target.mTextBtnOk = Utils.castView(view, R.id.text_btn_ok, "field 'mTextBtnOk'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  /**
   * Empty; the views and listeners stay attached.
   */
  @CallSuper
  public void unbind() {
  }
}
