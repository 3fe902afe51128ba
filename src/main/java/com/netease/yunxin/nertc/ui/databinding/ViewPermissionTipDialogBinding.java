/*
 * Wraps an inflated view_permission_tip_dialog layout and exposes its ConstraintLayout root, a
 * divide view and three TextViews as final fields. Both inflate overloads end in bind, which
 * resolves the four children by id in field order. If any child is absent, bind stops at the first
 * gap and throws, so a returned binding never holds null views.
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

public final class ViewPermissionTipDialogBinding implements ViewBinding {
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

  private ViewPermissionTipDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull TextView tvTipContent, @NonNull TextView tvTipOk, @NonNull TextView tvTipTitle) {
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
  public static ViewPermissionTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and its layout_ attributes are not applied
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPermissionTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null only when attachToParent is false, since addView would otherwise be
    // called on null.
    View root = inflater.inflate(R.layout.view_permission_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPermissionTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break skips construction; id then still names the lookup that failed,
    // and getResourceName below turns it into a readable resource name.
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

      return new ViewPermissionTipDialogBinding((ConstraintLayout) rootView, divide, tvTipContent,
          tvTipOk, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
