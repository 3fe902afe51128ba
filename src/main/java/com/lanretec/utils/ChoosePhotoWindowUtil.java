package com.lanretec.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class ChoosePhotoWindowUtil
  extends PopupWindow
{
  Activity activity;
  @BindView(2131231474)
  TextView mTextBtnAlbum;
  @BindView(2131231477)
  TextView mTextBtnCamera;
  PhotoChoiceListener listener;
  
  public ChoosePhotoWindowUtil(Activity paramActivity)
  {
    super(-1, -2);
    activity = paramActivity;
    View localView = LayoutInflater.from(paramActivity).inflate(2131427442, null);
    setContentView(localView);
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(0));
    setAnimationStyle(2131820872);
    ButterKnife.bind(this, localView);
  }
  
  @OnClick
  void onClicks(View paramView)
  {
    switch (paramView.getId())
    {
    case 2131231474: 
      listener.onChoose(1);
      break;
    case 2131231477: 
      listener.onChoose(0);
      break;
    case 2131231478: 
      dismiss();
      break;
    default: 
      break;
    }
  }
  
  @Override
  public void dismiss()
  {
    super.dismiss();
    BackgroundAlphaUtil.setBackgroundAlpha(activity, 1.0F);
  }
  
  public void setButtonLabels(String paramString1, String paramString2)
  {
    mTextBtnCamera.setText(paramString1);
    mTextBtnAlbum.setText(paramString2);
  }
  
  public void setListener(PhotoChoiceListener paramPhotoChoiceListener)
  {
    listener = paramPhotoChoiceListener;
  }
  
  public void showAtBottom(View paramView)
  {
    if (isShowing()) {
      return;
    }
    showAtLocation(paramView, 80, 0, 0);
    BackgroundAlphaUtil.setBackgroundAlpha(activity, 0.5F);
  }
  
  public static abstract interface PhotoChoiceListener
  {
    public abstract void onChoose(int paramInt);
  }
}
