package com.lanretec.utils;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lanretec.parent.R;

public class ChoosePhotoWindowUtil
  extends PopupWindow
{
  Activity activity;
  @BindView(R.id.text_btn_album)
  TextView mTextBtnAlbum;
  @BindView(R.id.text_btn_camera)
  TextView mTextBtnCamera;
  PhotoChoiceListener listener;
  
  public ChoosePhotoWindowUtil(Activity paramActivity)
  {
    super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    activity = paramActivity;
    View localView = LayoutInflater.from(paramActivity).inflate(R.layout.layout_choose_photo_window, null);
    setContentView(localView);
    setFocusable(true);
    setOutsideTouchable(true);
    setBackgroundDrawable(new ColorDrawable(0));
    setAnimationStyle(R.style.BottomPopupAnim);
    ButterKnife.bind(this, localView);
  }
  
  @OnClick
  void onClicks(View paramView)
  {
    switch (paramView.getId())
    {
    case R.id.text_btn_album: 
      listener.onChoose(1);
      break;
    case R.id.text_btn_camera: 
      listener.onChoose(0);
      break;
    case R.id.text_btn_cancel: 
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
  
  public void setButtonLabels(String cameraLabel, String albumLabel)
  {
    mTextBtnCamera.setText(cameraLabel);
    mTextBtnAlbum.setText(albumLabel);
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
    showAtLocation(paramView, Gravity.BOTTOM, 0, 0);
    BackgroundAlphaUtil.setBackgroundAlpha(activity, 0.5F);
  }
  
  public static abstract interface PhotoChoiceListener
  {
    public abstract void onChoose(int choice);
  }
}
