/*
 * Gives typed access to the ten required children of the view_group_callee_layout layout, whose
 * root is a ConstraintLayout. The inflate overloads create the views and call bind. bind resolves
 * each id in a fixed order, stops at the first absent view and throws a NullPointerException
 * naming it. Only a complete set of views reaches the private constructor, so every field is
 * non-null for the binding's lifetime.
 */
package com.netease.yunxin.nertc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.nertc.ui.R;

/**
 * Instances exist only through bind, directly or via inflate.
 */
public final class ViewGroupCalleeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivReject;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarBlur;

  /**
   * bind only finds this RecyclerView; a layout manager and an adapter must be set on it elsewhere
   * before any items appear.
   */
  @NonNull
  public final RecyclerView rvUserAvatar;

  @NonNull
  public final TextView tvAcceptTip;

  @NonNull
  public final TextView tvOtherCallTip;

  @NonNull
  public final TextView tvOtherCount;

  @NonNull
  public final TextView tvRejectDesc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only bind calls this constructor, after a null check on each view.
   */
  private ViewGroupCalleeLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAccept, @NonNull ImageView ivReject, @NonNull ImageView ivUserAvatar,
      @NonNull ImageView ivUserAvatarBlur, @NonNull RecyclerView rvUserAvatar,
      @NonNull TextView tvAcceptTip, @NonNull TextView tvOtherCallTip,
      @NonNull TextView tvOtherCount, @NonNull TextView tvRejectDesc, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivReject = ivReject;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBlur = ivUserAvatarBlur;
    this.rvUserAvatar = rvUserAvatar;
    this.tvAcceptTip = tvAcceptTip;
    this.tvOtherCallTip = tvOtherCallTip;
    this.tvOtherCount = tvOtherCount;
    this.tvRejectDesc = tvRejectDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupCalleeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupCalleeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root, but because attachToRoot is
    // false the inflated root is what gets returned.
    View root = inflater.inflate(R.layout.view_group_callee_layout, parent, false);
    // A true flag with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same binding is returned whether or not the root was attached.
    return bind(root);
  }

  @NonNull
  public static ViewGroupCalleeLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so after a break id names the missing view.
    missingId: {
      // For example, if ivReject and tvUserName are both absent, ivReject is checked first and is
      // the one reported.
      id = R.id.ivAccept;
      // findViewById searches the root and every descendant and returns the first match.
      ImageView ivAccept = rootView.findViewById(id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.ivReject;
      ImageView ivReject = rootView.findViewById(id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      ImageView ivUserAvatar = rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarBlur;
      ImageView ivUserAvatarBlur = rootView.findViewById(id);
      if (ivUserAvatarBlur == null) {
        break missingId;
      }

      id = R.id.rvUserAvatar;
      RecyclerView rvUserAvatar = rootView.findViewById(id);
      if (rvUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvAcceptTip;
      TextView tvAcceptTip = rootView.findViewById(id);
      if (tvAcceptTip == null) {
        break missingId;
      }

      id = R.id.tvOtherCallTip;
      TextView tvOtherCallTip = rootView.findViewById(id);
      if (tvOtherCallTip == null) {
        break missingId;
      }

      id = R.id.tvOtherCount;
      TextView tvOtherCount = rootView.findViewById(id);
      if (tvOtherCount == null) {
        break missingId;
      }

      id = R.id.tvRejectDesc;
      TextView tvRejectDesc = rootView.findViewById(id);
      if (tvRejectDesc == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after all ten lookups succeed; a root of another
      // type then throws a ClassCastException.
      return new ViewGroupCalleeLayoutBinding((ConstraintLayout) rootView, ivAccept, ivReject,
          ivUserAvatar, ivUserAvatarBlur, rvUserAvatar, tvAcceptTip, tvOtherCallTip, tvOtherCount,
          tvRejectDesc, tvUserName);
    }
    // Resolves the failing integer id to its package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get this exception at bind time instead of a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
