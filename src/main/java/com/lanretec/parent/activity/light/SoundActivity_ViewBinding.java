/*
 * Finds the switch once, stores it as mBtnSwitch and sends its debounced clicks to onClicks.
 * unbind clears the field and the target, and a second call does nothing.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

/**
 * Binds the sound switch; its clicks go to onClicks.
 */
public class SoundActivity_ViewBinding implements Unbinder {
  private SoundActivity target;

  @UiThread
  public SoundActivity_ViewBinding(final SoundActivity target, View source) {
    this.target = target;
    // One lookup serves both the field and the click handler; castView throws if the view is not
    // an ImageView.
    View view = Utils.findRequiredView(source, R.id.act_sound_layout_btn_switch, "field 'mBtnSwitch' and method 'onClicks'");
    target.mBtnSwitch = Utils.castView(view, R.id.act_sound_layout_btn_switch, "field 'mBtnSwitch'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      return;
    }
    target.mBtnSwitch = null;
    target = null;
  }
}
