/*
 * Binds the view_switch_call_type_tip_dialog layout, whose ConstraintLayout root holds two divider
 * views and four TextViews, exposed here as final fields. inflate builds the view tree and passes
 * its root to bind, and bind can also wrap a tree inflated some other way. Each of the six
 * children is found by id in a fixed order, and the first one missing ends bind with a
 * NullPointerException that names it.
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

public final class ViewSwitchCallTypeTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divide and divideVertical are plain Views, found without a cast.
   */
  @NonNull
  public final View divide;

  @NonNull
  public final View divideVertical;

  @NonNull
  public final TextView tvTipAccept;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipReject;

  @NonNull
  public final TextView tvTipTitle;

  /**
   * Private; its arguments reach it from bind already checked against null.
   */
  private ViewSwitchCallTypeTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divide, @NonNull View divideVertical, @NonNull TextView tvTipAccept,
      @NonNull TextView tvTipContent, @NonNull TextView tvTipReject, @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.divide = divide;
    this.divideVertical = divideVertical;
    this.tvTipAccept = tvTipAccept;
    this.tvTipContent = tvTipContent;
    this.tvTipReject = tvTipReject;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSwitchCallTypeTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSwitchCallTypeTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third inflate argument is always false, so the inflater never attaches the root itself;
    // only the addView call below attaches it.
    View root = inflater.inflate(R.layout.view_switch_call_type_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSwitchCallTypeTipDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if tv_tip_accept is absent, the break happens with id equal to
    // R.id.tv_tip_accept, and tv_tip_content and the later views are never searched.
    missingId: {
      id = R.id.divide;
      View divide = rootView.findViewById(id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.divide_vertical;
      View divideVertical = rootView.findViewById(id);
      if (divideVertical == null) {
        break missingId;
      }

      id = R.id.tv_tip_accept;
      // A view with this id that is not a TextView raises ClassCastException here instead of the
      // missing-view error.
      TextView tvTipAccept = (TextView) rootView.findViewById(id);
      if (tvTipAccept == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = (TextView) rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_reject;
      TextView tvTipReject = (TextView) rootView.findViewById(id);
      if (tvTipReject == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = (TextView) rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      return new ViewSwitchCallTypeTipDialogBinding((ConstraintLayout) rootView, divide,
          divideVertical, tvTipAccept, tvTipContent, tvTipReject, tvTipTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
