/*
 * Binds the view with id viewpager in source to the activity's mViewPager field, failing if it is
 * absent or is not a ViewPager. unbind is empty, so the field stays set.
 */
package com.lanretec.parent.activity.home;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lanretec.parent.R;

public class ImageBrowseActivity_ViewBinding implements Unbinder {
  @UiThread
  public ImageBrowseActivity_ViewBinding(ImageBrowseActivity target, View source) {
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
  }
}
