/*
 * Binds the view_overlay_permission_tip_dialog layout, a ConstraintLayout root with a divide view
 * and three TextViews, held in non-null public fields. inflate inflates the layout and forwards
 * the root to bind, which looks each child up by id and throws NullPointerException naming the
 * first one it cannot find.
 */
package com.netease.yunxin.nertc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.nertc.ui.R;

public final class ViewOverlayPermissionTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipOk;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Only bind calls this constructor, and only after all four lookups succeeded.
   */
  private ViewOverlayPermissionTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divide, @NonNull TextView tvTipContent, @NonNull TextView tvTipOk,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.divide = divide;
    this.tvTipContent = tvTipContent;
    this.tvTipOk = tvTipOk;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverlayPermissionTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverlayPermissionTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, not by the inflater; when it is
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_overlay_permission_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverlayPermissionTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run in the order divide, tv_tip_content, tv_tip_ok, tv_tip_title; id always holds the
    // id last searched, which is what the error reports.
    missingId: {
      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = (TextView) rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_ok;
      TextView tvTipOk = (TextView) rootView.findViewById(id);
      if (tvTipOk == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = (TextView) rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new ViewOverlayPermissionTipDialogBinding((ConstraintLayout) rootView, divide,
          tvTipContent, tvTipOk, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
