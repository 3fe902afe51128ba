package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class AlertDialogUtil_ViewBinding
  implements Unbinder
{
  @UiThread
  public AlertDialogUtil_ViewBinding(final AlertDialogUtil paramAlertDialogUtil, View paramView)
  {
    paramAlertDialogUtil.mTextTitle = Utils.findRequiredViewAsType(paramView, R.id.text_title, "field 'mTextTitle'", TextView.class);
    paramAlertDialogUtil.mTextInfo = Utils.findRequiredViewAsType(paramView, R.id.text_info, "field 'mTextInfo'", TextView.class);
    View localView = Utils.findRequiredView(paramView, R.id.text_btn_yes, "field 'mTextBtnYes' and method 'onClicks'");
    paramAlertDialogUtil.mTextBtnYes = Utils.castView(localView, R.id.text_btn_yes, "field 'mTextBtnYes'", TextView.class);
    localView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramAlertDialogUtil.onClicks(paramAnonymousView);
      }
    });
    Utils.findRequiredView(paramView, R.id.image_btn_close, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener()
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
