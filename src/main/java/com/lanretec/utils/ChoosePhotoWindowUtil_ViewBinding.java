package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ChoosePhotoWindowUtil_ViewBinding
  implements Unbinder
{
  @UiThread
  public ChoosePhotoWindowUtil_ViewBinding(final ChoosePhotoWindowUtil paramChoosePhotoWindowUtil, View paramView)
  {
    View cameraView = Utils.findRequiredView(paramView, R.id.text_btn_camera, "field 'mTextBtnCamera' and method 'onClicks'");
    paramChoosePhotoWindowUtil.mTextBtnCamera = Utils.castView(cameraView, R.id.text_btn_camera, "field 'mTextBtnCamera'", TextView.class);
    cameraView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramChoosePhotoWindowUtil.onClicks(paramAnonymousView);
      }
    });
    View albumView = Utils.findRequiredView(paramView, R.id.text_btn_album, "field 'mTextBtnAlbum' and method 'onClicks'");
    paramChoosePhotoWindowUtil.mTextBtnAlbum = Utils.castView(albumView, R.id.text_btn_album, "field 'mTextBtnAlbum'", TextView.class);
    albumView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramChoosePhotoWindowUtil.onClicks(paramAnonymousView);
      }
    });
    Utils.findRequiredView(paramView, R.id.text_btn_cancel, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramChoosePhotoWindowUtil.onClicks(paramAnonymousView);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // Nothing is retained by this binding.
  }
}
