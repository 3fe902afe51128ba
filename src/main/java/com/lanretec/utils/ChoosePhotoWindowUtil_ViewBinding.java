package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ChoosePhotoWindowUtil_ViewBinding
  implements Unbinder
{
  @UiThread
  public ChoosePhotoWindowUtil_ViewBinding(final ChoosePhotoWindowUtil paramChoosePhotoWindowUtil, View paramView)
  {
    View localView1 = Utils.findRequiredView(paramView, 2131231477, "field 'mTextBtnCamera' and method 'onClicks'");
    paramChoosePhotoWindowUtil.mTextBtnCamera = Utils.castView(localView1, 2131231477, "field 'mTextBtnCamera'", TextView.class);
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramChoosePhotoWindowUtil.onClicks(paramAnonymousView);
      }
    });
    View localView2 = Utils.findRequiredView(paramView, 2131231474, "field 'mTextBtnAlbum' and method 'onClicks'");
    paramChoosePhotoWindowUtil.mTextBtnAlbum = Utils.castView(localView2, 2131231474, "field 'mTextBtnAlbum'", TextView.class);
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramChoosePhotoWindowUtil.onClicks(paramAnonymousView);
      }
    });
    Utils.findRequiredView(paramView, 2131231478, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener()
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
