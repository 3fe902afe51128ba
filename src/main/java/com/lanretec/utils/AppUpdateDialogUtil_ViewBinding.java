/*
 * Binds AppUpdateDialogUtil's views from a given root. The title and notes views are stored as
 * fields. The update and close views are stored too, and each gets a debouncing click listener
 * that calls update or close, so rapid repeat taps don't start a second download.
 */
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
  public AppUpdateDialogUtil_ViewBinding(final AppUpdateDialogUtil target, View source)
  {
    target.mTextVersionTitle = Utils.findRequiredViewAsType(source, R.id.text_version_title, "field 'mTextVersionTitle'", TextView.class);
    target.mTextVersionInfo = Utils.findRequiredViewAsType(source, R.id.text_version_info, "field 'mTextVersionInfo'", TextView.class);
    // Looked up once and reused for both the field and the listener. A missing id makes
    // ButterKnife throw with the description text.
    View updateView = Utils.findRequiredView(source, R.id.text_btn_update, "field 'mTextBtnUpdate' and method 'update'");
    target.mTextBtnUpdate = Utils.castView(updateView, R.id.text_btn_update, "field 'mTextBtnUpdate'", TextView.class);
    updateView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.update();
      }
    });
    // The close view also needs a field, because onCreate changes its visibility for optional
    // updates.
    View closeView = Utils.findRequiredView(source, R.id.image_btn_close, "field 'mImageBtnClose' and method 'close'");
    target.mImageBtnClose = Utils.castView(closeView, R.id.image_btn_close, "field 'mImageBtnClose'", ImageView.class);
    // Close clicks go to close, which stores the three-day postponement before dismissing.
    closeView.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View view)
      {
        target.close();
      }
    });
  }
  
  @Override
  public void unbind()
  {
    // Nothing is retained by this binding.
  }
}
