/*
 * Binds ChoosePhotoWindowUtil's views from a given root. The camera and album views are stored as
 * fields, and they get debouncing click listeners. The cancel view only gets a listener. All three
 * listeners forward to onClicks, which tells the buttons apart by view id.
 */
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
  public ChoosePhotoWindowUtil_ViewBinding(final ChoosePhotoWindowUtil target, View source)
  {
    // One lookup serves both the field cast and the listener. A missing id makes ButterKnife
    // throw, naming the field and method.
    View cameraView = Utils.findRequiredView(source, R.id.text_btn_camera, "field 'mTextBtnCamera' and method 'onClicks'");
    target.mTextBtnCamera = Utils.castView(cameraView, R.id.text_btn_camera, "field 'mTextBtnCamera'", TextView.class);
    cameraView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClicks(view);
      }
    });
    View albumView = Utils.findRequiredView(source, R.id.text_btn_album, "field 'mTextBtnAlbum' and method 'onClicks'");
    target.mTextBtnAlbum = Utils.castView(albumView, R.id.text_btn_album, "field 'mTextBtnAlbum'", TextView.class);
    albumView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClicks(view);
      }
    });
    // Cancel is only a click source, so it is not kept in a field.
    Utils.findRequiredView(source, R.id.text_btn_cancel, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClicks(view);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // Nothing is retained by this binding.
  }
}
