package com.lanretec.utils;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ConfirmDialogUtil_ViewBinding
  implements Unbinder
{
  @UiThread
  public ConfirmDialogUtil_ViewBinding(final ConfirmDialogUtil paramConfirmDialogUtil, View paramView)
  {
    paramConfirmDialogUtil.mTextTitle = Utils.findRequiredViewAsType(paramView, R.id.text_title, "field 'mTextTitle'", TextView.class);
    paramConfirmDialogUtil.mTextInfo = Utils.findRequiredViewAsType(paramView, R.id.text_info, "field 'mTextInfo'", TextView.class);
    View yesView = Utils.findRequiredView(paramView, R.id.text_btn_yes, "field 'mTextBtnYes' and method 'onClicks'");
    paramConfirmDialogUtil.mTextBtnYes = Utils.castView(yesView, R.id.text_btn_yes, "field 'mTextBtnYes'", TextView.class);
    yesView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramConfirmDialogUtil.onClicks(paramAnonymousView);
      }
    });
    View noView = Utils.findRequiredView(paramView, R.id.text_btn_no, "field 'mTextBtnNo' and method 'onClicks'");
    paramConfirmDialogUtil.mTextBtnNo = Utils.castView(noView, R.id.text_btn_no, "field 'mTextBtnNo'", TextView.class);
    noView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View paramAnonymousView)
      {
        paramConfirmDialogUtil.onClicks(paramAnonymousView);
      }
    });
    Utils.findRequiredView(paramView, R.id.image_btn_close, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener()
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
