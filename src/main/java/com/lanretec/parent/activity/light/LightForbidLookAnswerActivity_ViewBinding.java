/*
 * Binds LightForbidLookAnswerActivity's views. button_switch1 is both assigned to
 * enableLookAnswerImgView and given a click listener, while text_right and button_right only get
 * listeners. All three listeners call onBtnClick. unbind clears the field and the target, and
 * returns early if already unbound.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class LightForbidLookAnswerActivity_ViewBinding implements Unbinder {
  private LightForbidLookAnswerActivity target;

  @UiThread
  public LightForbidLookAnswerActivity_ViewBinding(final LightForbidLookAnswerActivity target,
      View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.button_switch1, "field 'enableLookAnswerImgView' and method 'onBtnClick'");
    // castView reuses the view found for the listener, so the field and the listener refer to the
    // same ImageView.
    target.enableLookAnswerImgView = Utils.castView(view, R.id.button_switch1, "field 'enableLookAnswerImgView'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    // findRequiredView throws if text_right or button_right is missing, so the layout must contain
    // both.
    view = Utils.findRequiredView(source, R.id.text_right, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_right, "method 'onBtnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) {
      return;
    }
    target.enableLookAnswerImgView = null;
    target = null;
  }
}
