package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ConfirmDialogUtil_ViewBinding
  implements Unbinder
{
  @UiThread
  public ConfirmDialogUtil_ViewBinding(final ConfirmDialogUtil paramConfirmDialogUtil, View paramView)
  {
    paramConfirmDialogUtil.mTextTitle = Utils.findRequiredViewAsType(paramView, 2131231547, "field 'mTextTitle'", TextView.class);
    paramConfirmDialogUtil.mTextInfo = Utils.findRequiredViewAsType(paramView, 2131231518, "field 'mTextInfo'", TextView.class);
    View localView1 = Utils.findRequiredView(paramView, 2131231508, "field 'mTextBtnYes' and method 'onClicks'");
    paramConfirmDialogUtil.mTextBtnYes = Utils.castView(localView1, 2131231508, "field 'mTextBtnYes'", TextView.class);
    localView1.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramConfirmDialogUtil.onClicks(paramAnonymousView);
      }
    });
    View localView2 = Utils.findRequiredView(paramView, 2131231489, "field 'mTextBtnNo' and method 'onClicks'");
    paramConfirmDialogUtil.mTextBtnNo = Utils.castView(localView2, 2131231489, "field 'mTextBtnNo'", TextView.class);
    localView2.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramConfirmDialogUtil.onClicks(paramAnonymousView);
      }
    });
    Utils.findRequiredView(paramView, 2131231016, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramConfirmDialogUtil.onClicks(paramAnonymousView);
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // Nothing is retained by this binding.
  }
}
