/*
 * Holds a RelativeLayout as the root view of this binding and returns it from getRoot under
 * ViewBinding.
 */
package com.lanretec.parent.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutPracticeDraftWindowBinding implements ViewBinding {
  @NonNull
  private RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
