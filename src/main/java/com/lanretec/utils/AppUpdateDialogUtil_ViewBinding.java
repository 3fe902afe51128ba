package com.lanretec.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class AppUpdateDialogUtil_ViewBinding
  implements Unbinder
{
  @UiThread
  public AppUpdateDialogUtil_ViewBinding(final AppUpdateDialogUtil paramAppUpdateDialogUtil, View paramView)
  {
    paramAppUpdateDialogUtil.mTextVersionTitle = Utils.findRequiredViewAsType(paramView, R.id.text_version_title, "field 'mTextVersionTitle'", TextView.class);
    paramAppUpdateDialogUtil.mTextVersionInfo = Utils.findRequiredViewAsType(paramView, R.id.text_version_info, "field 'mTextVersionInfo'", TextView.class);
    View updateView = Utils.findRequiredView(paramView, R.id.text_btn_update, "field 'mTextBtnUpdate' and method 'update'");
    paramAppUpdateDialogUtil.mTextBtnUpdate = Utils.castView(updateView, R.id.text_btn_update, "field 'mTextBtnUpdate'", TextView.class);
    updateView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramAppUpdateDialogUtil.update();
      }
    });
    View closeView = Utils.findRequiredView(paramView, R.id.image_btn_close, "field 'mImageBtnClose' and method 'close'");
    paramAppUpdateDialogUtil.mImageBtnClose = Utils.castView(closeView, R.id.image_btn_close, "field 'mImageBtnClose'", ImageView.class);
    closeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramAppUpdateDialogUtil.close();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // Nothing is retained by this binding.
  }
}
