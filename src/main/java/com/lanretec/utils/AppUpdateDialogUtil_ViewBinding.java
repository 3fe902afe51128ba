package com.lanretec.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AppUpdateDialogUtil_ViewBinding
  implements Unbinder
{
  @UiThread
  public AppUpdateDialogUtil_ViewBinding(final AppUpdateDialogUtil paramAppUpdateDialogUtil, View paramView)
  {
    paramAppUpdateDialogUtil.mTextVersionTitle = Utils.findRequiredViewAsType(paramView, 2131231553, "field 'mTextVersionTitle'", TextView.class);
    paramAppUpdateDialogUtil.mTextVersionInfo = Utils.findRequiredViewAsType(paramView, 2131231552, "field 'mTextVersionInfo'", TextView.class);
    View localView1 = Utils.findRequiredView(paramView, 2131231503, "field 'mTextBtnUpdate' and method 'update'");
    paramAppUpdateDialogUtil.mTextBtnUpdate = Utils.castView(localView1, 2131231503, "field 'mTextBtnUpdate'", TextView.class);
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramAppUpdateDialogUtil.update();
      }
    });
    View localView2 = Utils.findRequiredView(paramView, 2131231016, "field 'mImageBtnClose' and method 'close'");
    paramAppUpdateDialogUtil.mImageBtnClose = Utils.castView(localView2, 2131231016, "field 'mImageBtnClose'", ImageView.class);
    localView2.setOnClickListener(new DebouncingOnClickListener()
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
