/*
 * Keeps a LinearLayout as this binding's root view and returns it unchanged whenever getRoot is
 * called.
 */
package com.lanretec.parent.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LayoutNoDataBinding implements ViewBinding {
  @NonNull
  private LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
