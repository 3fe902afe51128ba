/*
 * Wires AlertDialogUtil's views by hand. The constructor finds the title, message and confirm
 * views in the given root and stores them in the dialog's fields. It also routes confirm and close
 * clicks to onClicks through debouncing listeners, which drop rapid repeat taps.
 */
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
  public AlertDialogUtil_ViewBinding(final AlertDialogUtil target, View source)
  {
    // Each required lookup makes ButterKnife throw, naming the field in the description string, if
    // the layout lacks that id.
    target.mTextTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'mTextTitle'", TextView.class);
    target.mTextInfo = Utils.findRequiredViewAsType(source, R.id.text_info, "field 'mTextInfo'", TextView.class);
    // The confirm view is both a field and a click source, so one lookup serves the cast and the
    // listener.
    View yesView = Utils.findRequiredView(source, R.id.text_btn_yes, "field 'mTextBtnYes' and method 'onClicks'");
    target.mTextBtnYes = Utils.castView(yesView, R.id.text_btn_yes, "field 'mTextBtnYes'", TextView.class);
    yesView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.onClicks(view);
      }
    });
    // The close image is only a click source, so no field keeps it.
    Utils.findRequiredView(source, R.id.image_btn_close, "method 'onClicks'").setOnClickListener(new DebouncingOnClickListener()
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
