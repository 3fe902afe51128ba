/*
 * Gives typed, non-null access to the ConstraintLayout root and five child views of the
 * view_item_group_member_on_the_call_layout layout. Either inflate overload inflates the layout
 * and passes its root to bind, and bind can also wrap a view inflated elsewhere. bind looks up
 * each child by id and throws if one is absent, so an instance exists only when all five were
 * found.
 */
package com.netease.yunxin.nertc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.nertc.ui.R;

public final class ViewItemGroupMemberOnTheCallLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up without a cast, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View focusFlag;

  @NonNull
  public final ImageView ivUserAvatar;

  @NonNull
  public final TextView tvTipToAccept;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final FrameLayout userVideoView;

  /**
   * Private: instances come only from bind, after every argument was found non-null.
   */
  private ViewItemGroupMemberOnTheCallLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View focusFlag, @NonNull ImageView ivUserAvatar, @NonNull TextView tvTipToAccept,
      @NonNull TextView tvUserName, @NonNull FrameLayout userVideoView) {
    this.rootView = rootView;
    this.focusFlag = focusFlag;
    this.ivUserAvatar = ivUserAvatar;
    this.tvTipToAccept = tvTipToAccept;
    this.tvUserName = tvUserName;
    this.userVideoView = userVideoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewItemGroupMemberOnTheCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout_ attributes are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewItemGroupMemberOnTheCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The inflater never attaches here; attaching is done by the addView call below, and a true
    // attachToRoot with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.view_item_group_member_on_the_call_layout, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewItemGroupMemberOnTheCallLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when one lookup returns null the break leaves id naming
    // that view; the first miss in this order is the one reported.
    missingId: {
      id = R.id.focusFlag;
      View focusFlag = rootView.findViewById(id);
      if (focusFlag == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // If a view with this id exists but is not an ImageView, the cast throws ClassCastException
      // instead of taking the missing-id path.
      ImageView ivUserAvatar = (ImageView) rootView.findViewById(id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.tvTipToAccept;
      TextView tvTipToAccept = (TextView) rootView.findViewById(id);
      if (tvTipToAccept == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.userVideoView;
      FrameLayout userVideoView = (FrameLayout) rootView.findViewById(id);
      if (userVideoView == null) {
        break missingId;
      }

      return new ViewItemGroupMemberOnTheCallLayoutBinding((ConstraintLayout) rootView, focusFlag,
          ivUserAvatar, tvTipToAccept, tvUserName, userVideoView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
