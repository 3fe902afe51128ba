/*
 * Connects MobilePwdLoginActivity to its inflated layout. The constructor looks up each view by id
 * in source, casts it and stores it in the activity's package-private fields, then routes clicks
 * on five views to onClicks. Each lookup throws an exception naming the field or method when the
 * id is missing or the view has the wrong class, so the layout must contain all of them. Clicks go
 * through DebouncingOnClickListener, which drops taps that arrive before it re-enables itself on
 * the next main-thread pass.
 */
package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class MobilePwdLoginActivity_ViewBinding implements Unbinder {
  @UiThread
  public MobilePwdLoginActivity_ViewBinding(MobilePwdLoginActivity target, View source) {
    View view;
    target.mEditPhoneNumber = Utils.findRequiredViewAsType(source, R.id.edit_phone_number, "field 'mEditPhoneNumber'", EditText.class);
    target.mEditPwd = Utils.findRequiredViewAsType(source, R.id.edit_pwd, "field 'mEditPwd'", EditText.class);
    target.mImageAgreementCheck = Utils.findRequiredViewAsType(source, R.id.image_agreement_check, "field 'mImageAgreementCheck'", ImageView.class);
    // text_agreement is both a bound field and a click source, so one lookup serves both, and the
    // description string names both uses in any error.
    view = Utils.findRequiredView(source, R.id.text_agreement, "field 'mTextAgreement' and method 'onClicks'");
    target.mTextAgreement = Utils.castView(view, R.id.text_agreement, "field 'mTextAgreement'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_btn_eye, "field 'mImageBtnEye' and method 'onClicks'");
    target.mImageBtnEye = Utils.castView(view, R.id.img_btn_eye, "field 'mImageBtnEye'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_agreement_check, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  /**
   * Does nothing: the fields keep their views and the listeners stay attached after unbind.
   */
  @CallSuper
  public void unbind() {
  }
}
