/*
 * Binds MeFragment's avatar, name and id views by id with type checks. It then attaches one click
 * listener per button, and all of them call the same onClicks method, which tells them apart by
 * view id.
 */
package com.lanretec.parent.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class MeFragment_ViewBinding implements Unbinder {
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    // findRequiredViewAsType throws when the id is missing or when the view is not of the
    // requested class.
    target.mImageHead = Utils.findRequiredViewAsType(source, R.id.image_head, "field 'mImageHead'", ImageView.class);
    target.mTextUserName = Utils.findRequiredViewAsType(source, R.id.text_user_name, "field 'mTextUserName'", TextView.class);
    target.mTextUserId = Utils.findRequiredViewAsType(source, R.id.text_user_id, "field 'mTextUserId'", TextView.class);
    // One local view variable is reused for all three buttons. Each findRequiredView throws if its
    // id is absent, so renaming a button id in the layout breaks binding here.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_me_info, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_server_center, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_setting, "method 'onClicks'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
