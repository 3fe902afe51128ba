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

import com.lanretec.parent.base.MyApplication;

public class AlertDialogUtil
  extends AlertDialog
{
  @BindView(2131231508)
  TextView mTextBtnYes;
  @BindView(2131231518)
  TextView mTextInfo;
  @BindView(2131231547)
  TextView mTextTitle;
  OnConfirmListener callback;
  Context context;
  Spanned message;
  String title;
  String yesText;
  
  protected AlertDialogUtil(Context context)
  {
    super(context);
    this.context = context;
  }
  
  @OnClick
  void onClicks(View paramView)
  {
    switch (paramView.getId())
    {
    case 2131231016: 
      dismiss();
      break;
    case 2131231508: 
      if (callback != null) {
        callback.onConfirm();
      } else {
        dismiss();
      }
      break;
    }
  }
  
  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setCancelable(false);
    View localView = LayoutInflater.from(context).inflate(2131427440, null);
    setContentView(localView);
    ButterKnife.bind(this, localView);
    getWindow().setBackgroundDrawableResource(2131034868);
    WindowManager.LayoutParams localLayoutParams = getWindow().getAttributes();
    localLayoutParams.width = ((int)(MyApplication.WINDOW_WIDTH * 0.8D));
    getWindow().setAttributes(localLayoutParams);
    mTextTitle.setText(TextUtils.isEmpty(title) ? context.getString(2131755495) : title);
    mTextInfo.setText(message);
    mTextBtnYes.setText(yesText);
  }
  
  public static abstract interface OnConfirmListener
  {
    public abstract void onConfirm();
  }
}
