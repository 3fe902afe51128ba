/*
 * Shows a non-cancelable alert dialog with a title, a message and one confirm button, built from
 * an inflated layout whose views ButterKnife binds into the fields. onCreate copies title, message
 * and yesText into the views once, on first show, so they must be assigned before then. The close
 * image dismisses. The confirm button either runs the callback or dismisses.
 */
package com.lanretec.utils;

import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.parent.R;
import com.lanretec.parent.base.MyApplication;

public class AlertDialogUtil
  extends AlertDialog
{
  @BindView(R.id.text_btn_yes)
  TextView mTextBtnYes;
  @BindView(R.id.text_info)
  TextView mTextInfo;
  @BindView(R.id.text_title)
  TextView mTextTitle;
  /**
   * When null, confirm just dismisses; when set, the listener alone decides whether the dialog
   * closes, because the dialog does not dismiss itself on that path.
   */
  OnConfirmListener callback;
  Context context;
  Spanned message;
  String title;
  String yesText;
  
  /**
   * Protected, so instances come from this package or a subclass, which must also fill the text
   * fields and callback.
   */
  protected AlertDialogUtil(Context context)
  {
    super(context);
    this.context = context;
  }
  
  @OnClick
  void onClicks(View view)
  {
    switch (view.getId())
    {
    case R.id.image_btn_close: 
      dismiss();
      break;
    case R.id.text_btn_yes: 
      if (callback != null) {
        callback.onConfirm();
      } else {
        dismiss();
      }
      break;
    }
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setCancelable(false);
    View view = LayoutInflater.from(context).inflate(R.layout.layout_alert_dialog, null);
    setContentView(view);
    // Binding must follow setContentView and come before the setText calls, since the text views
    // stay null until the binding assigns them.
    ButterKnife.bind(this, view);
    getWindow().setBackgroundDrawableResource(R.color.transparent);
    WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
    // Width is 80% of MyApplication.WINDOW_WIDTH, truncated: 1080 gives 864 pixels.
    layoutParams.width = ((int)(MyApplication.WINDOW_WIDTH * 0.8D));
    getWindow().setAttributes(layoutParams);
    // A null or empty title falls back to the default title string.
    mTextTitle.setText(TextUtils.isEmpty(title) ? context.getString(R.string.dialog_default_title) : title);
    mTextInfo.setText(message);
    mTextBtnYes.setText(yesText);
  }
  
  public interface OnConfirmListener
  {
    void onConfirm();
  }
}
