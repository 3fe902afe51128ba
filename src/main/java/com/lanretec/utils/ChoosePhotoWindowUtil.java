/*
 * A full-width bottom popup that offers camera, album and cancel, and dims the host activity while
 * shown. showAtBottom shows it at the parent's bottom and sets the activity's background alpha to
 * 0.5. The overridden dismiss restores it to 1.0. The camera and album buttons report 0 and 1 to
 * the listener.
 */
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
  
  public ChoosePhotoWindowUtil(Activity activity)
  {
    super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    this.activity = activity;
    View view = LayoutInflater.from(activity).inflate(R.layout.layout_choose_photo_window, null);
    setContentView(view);
    setFocusable(true);
    setOutsideTouchable(true);
    // A non-null background lets outside touches and back presses dismiss the popup on older
    // releases; color 0 is fully transparent.
    setBackgroundDrawable(new ColorDrawable(0));
    setAnimationStyle(R.style.BottomPopupAnim);
    // Binding in the constructor lets setButtonLabels run right after construction, before the
    // popup is shown.
    ButterKnife.bind(this, view);
  }
  
  @OnClick
  void onClicks(View view)
  {
    switch (view.getId())
    {
    case R.id.text_btn_album: 
      // The listener is called without a null check, so setListener must come before any button
      // click. Album reports 1 and camera 0.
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
    // Every dismissal, including cancel, goes through here, so the dimming never outlives the
    // popup.
    BackgroundAlphaUtil.setBackgroundAlpha(activity, 1.0F);
  }
  
  public void setButtonLabels(String cameraLabel, String albumLabel)
  {
    mTextBtnCamera.setText(cameraLabel);
    mTextBtnAlbum.setText(albumLabel);
  }
  
  public void setListener(PhotoChoiceListener listener)
  {
    this.listener = listener;
  }
  
  public void showAtBottom(View parent)
  {
    // Returning early keeps a second call from re-showing or re-dimming.
    if (isShowing()) {
      return;
    }
    showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    BackgroundAlphaUtil.setBackgroundAlpha(activity, 0.5F);
  }
  
  public interface PhotoChoiceListener
  {
    void onChoose(int choice);
  }
}
