/*
 * Binds the view_item_group_member_avatart_layout layout, a RelativeLayout holding one required
 * ImageView. inflate builds the tree and calls bind, which throws a NullPointerException naming
 * iv_user if that child is absent.
 */
package com.netease.yunxin.nertc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.nertc.ui.R;

public final class ViewItemGroupMemberAvatartLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Looked up under the XML id iv_user, not ivUser.
   */
  @NonNull
  public final ImageView ivUser;

  private ViewItemGroupMemberAvatartLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivUser) {
    this.rootView = rootView;
    this.ivUser = ivUser;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGroupMemberAvatartLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemGroupMemberAvatartLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the RelativeLayout root is returned and attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.view_item_group_member_avatart_layout, parent, false);
    // A null parent with attachToParent true throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemGroupMemberAvatartLayoutBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, a break here always means iv_user was missing.
    missingId: {
      id = R.id.iv_user;
      ImageView ivUser = rootView.findViewById(id);
      if (ivUser == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws a ClassCastException.
      return new ViewItemGroupMemberAvatartLayoutBinding((RelativeLayout) rootView, ivUser);
    }
    // Produces the package:id/name form of iv_user for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
