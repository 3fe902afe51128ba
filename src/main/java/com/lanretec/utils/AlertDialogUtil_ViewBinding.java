package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class AlertDialogUtil_ViewBinding
  implements Unbinder
{
  @UiThread
  public AlertDialogUtil_ViewBinding(final AlertDialogUtil paramAlertDialogUtil, View paramView)
  {
    paramAlertDialogUtil.mTextTitle = Utils.findRequiredViewAsType(paramView, 2131231547, "field 'mTextTitle'", TextView.class);
    paramAlertDialogUtil.mTextInfo = Utils.findRequiredViewAsType(paramView, 2131231518, "field 'mTextInfo'", TextView.class);
    View localView = Utils.findRequiredView(paramView, 2131231508, "field 'mTextBtnYes' and method 'onClicks'");
    paramAlertDialogUtil.mTextBtnYes = Utils.castView(localView, 2131231508, "field 'mTextBtnYes'", TextView.class);
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramAlertDialogUtil.onClicks(paramAnonymousView);
      }
    });
    Utils.findRequiredView(paramView, 2131231016, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramAlertDialogUtil.onClicks(paramAnonymousView);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // Nothing is retained by this binding.
  }
}
