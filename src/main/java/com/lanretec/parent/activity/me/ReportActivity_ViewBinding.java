/*
 * Binds ReportActivity to its layout: stores the edit_content view in mEditContent and sends
 * debounced clicks on btn_submit to onClicks. A missing id or a wrong view class makes the
 * constructor throw.
 */
package com.lanretec.parent.activity.me;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ReportActivity_ViewBinding implements Unbinder {
  @UiThread
  public ReportActivity_ViewBinding(ReportActivity target, View source) {
    View view;
    target.mEditContent = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'mEditContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  /**
   * Clears nothing; the field and the listener remain in place.
   */
  @CallSuper
  public void unbind() {
  }
}
