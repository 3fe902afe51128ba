/*
 * Fills MainActivity's bound fields in the constructor and clears them in unbind. Both tab buttons
 * go through the same path to onClicks, each by way of a debouncing click listener.
 */
package com.lanretec.parent.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

/**
 * Binds the pager, the two tab buttons (their clicks go to onClicks) and the me tab's unread
 * point.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;
    // The findRequired calls throw when the layout lacks an id, and the message names the field.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.mNewMessageTotalUnread = Utils.findRequiredView(source, R.id.new_message_total_unread, "field 'mNewMessageTotalUnread'");
    View view;
    view = Utils.findRequiredView(source, R.id.text_btn_index, "field 'mTextBtnIndex' and method 'onClicks'");
    target.mTextBtnIndex = Utils.castView(view, R.id.text_btn_index, "field 'mTextBtnIndex'", TextView.class);
    // The debouncing listener drops a click that comes right after another, so a fast double tap
    // runs onClicks only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_btn_me, "field 'mTextBtnMe' and method 'onClicks'");
    target.mTextBtnMe = Utils.castView(view, R.id.text_btn_me, "field 'mTextBtnMe'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClicks(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind returns here, because target is set to null at the end.
    if (target == null) {
      return;
    }
    target.mViewPager = null;
    target.mNewMessageTotalUnread = null;
    target.mTextBtnIndex = null;
    target.mTextBtnMe = null;
    target = null;
  }
}
