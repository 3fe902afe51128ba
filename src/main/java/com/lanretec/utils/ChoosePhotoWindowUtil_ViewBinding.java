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
    View localView1 = Utils.findRequiredView(paramView, R.id.text_btn_camera, "field 'mTextBtnCamera' and method 'onClicks'");
    paramChoosePhotoWindowUtil.mTextBtnCamera = Utils.castView(localView1, R.id.text_btn_camera, "field 'mTextBtnCamera'", TextView.class);
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramChoosePhotoWindowUtil.onClicks(paramAnonymousView);
      }
    });
    View localView2 = Utils.findRequiredView(paramView, R.id.text_btn_album, "field 'mTextBtnAlbum' and method 'onClicks'");
    paramChoosePhotoWindowUtil.mTextBtnAlbum = Utils.castView(localView2, R.id.text_btn_album, "field 'mTextBtnAlbum'", TextView.class);
    localView2.setOnClickListener(new DebouncingOnClickListener()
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
