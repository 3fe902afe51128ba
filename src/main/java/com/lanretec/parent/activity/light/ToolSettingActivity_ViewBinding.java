/*
 * Generated view binding for ToolSettingActivity. For each of the five tool buttons it finds the
 * required view, stores it in the matching field and attaches a DebouncingOnClickListener that
 * forwards to onClicks. The debouncing listener ignores clicks that arrive before its reset,
 * posted to the main thread, has run, so a rapid double tap flips a switch only once.
 * findRequiredView throws when an id is missing from the layout and names the field and method in
 * its message. unbind does nothing, so fields and listeners stay set.
 */
package com.lanretec.parent.activity.light;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ToolSettingActivity_ViewBinding implements Unbinder {
  @UiThread
  public ToolSettingActivity_ViewBinding(final ToolSettingActivity target, View source) {
    View view;
    view = Utils.findRequiredView(source, R.id.btn_picture_book, "field 'mLayoutBtnPictureBook' and method 'onClicks'");
    target.mLayoutBtnPictureBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_fm, "field 'mLayoutBtnFm' and method 'onClicks'");
    target.mLayoutBtnFm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sjxl, "field 'mLayoutBtnSjxl' and method 'onClicks'");
    target.mLayoutBtnSjxl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xsxl, "field 'mLayoutBtnXsxl' and method 'onClicks'");
    target.mLayoutBtnXsxl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ydxl, "field 'mLayoutBtnYdxl' and method 'onClicks'");
    target.mLayoutBtnYdxl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
  }
}
