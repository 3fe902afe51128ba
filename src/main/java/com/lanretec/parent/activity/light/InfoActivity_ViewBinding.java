/*
 * Connects InfoActivity's layout to its fields and its click handler. The avatar image and the
 * name label are looked up by id and assigned into the activity. Both row layouts forward clicks
 * to onClicks, which tells them apart by view id. unbind clears the fields and the target, and a
 * second call returns at once.
 */
package com.lanretec.parent.activity.light;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class InfoActivity_ViewBinding implements Unbinder {
  private InfoActivity target;

  @UiThread
  public InfoActivity_ViewBinding(final InfoActivity target, View source) {
    this.target = target;
    target.mImageUserHeadImg = Utils.findRequiredViewAsType(source, R.id.image_user_head_img, "field 'mImageUserHeadImg'", ImageView.class);
    target.mTextName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'mTextName'", TextView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, so both rows must exist in
    // activity_info.
    view = Utils.findRequiredView(source, R.id.layout_btn_user_head_img, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_btn_name, "method 'onClicks'");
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
    target.mImageUserHeadImg = null;
    target.mTextName = null;
    target = null;
  }
}
