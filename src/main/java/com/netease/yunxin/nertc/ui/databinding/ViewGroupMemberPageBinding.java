/*
 * Binds the view_group_member_page layout. Four of its children are wrapped in
 * ViewItemGroupMemberOnTheCallLayoutBinding objects, and two are kept as Guidelines. bind finds
 * each item's root view by id and at once calls the nested binding's bind on it, so a failure
 * inside an item surfaces before later outer ids are checked. The four item bindings share nothing
 * with one another; each holds its own child references.
 */
package com.netease.yunxin.nertc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.netease.yunxin.nertc.ui.R;

public final class ViewGroupMemberPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding, not a view; its getRoot returns the view found under R.id.item1. item2 to
   * item4 follow the same pattern.
   */
  @NonNull
  public final ViewItemGroupMemberOnTheCallLayoutBinding item1;

  @NonNull
  public final ViewItemGroupMemberOnTheCallLayoutBinding item2;

  @NonNull
  public final ViewItemGroupMemberOnTheCallLayoutBinding item3;

  @NonNull
  public final ViewItemGroupMemberOnTheCallLayoutBinding item4;

  /**
   * lineH and lineV are ConstraintLayout Guidelines, which serve as invisible anchors for
   * constraints.
   */
  @NonNull
  public final Guideline lineH;

  @NonNull
  public final Guideline lineV;

  private ViewGroupMemberPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewItemGroupMemberOnTheCallLayoutBinding item1,
      @NonNull ViewItemGroupMemberOnTheCallLayoutBinding item2,
      @NonNull ViewItemGroupMemberOnTheCallLayoutBinding item3,
      @NonNull ViewItemGroupMemberOnTheCallLayoutBinding item4, @NonNull Guideline lineH,
      @NonNull Guideline lineV) {
    this.rootView = rootView;
    this.item1 = item1;
    this.item2 = item2;
    this.item3 = item3;
    this.item4 = item4;
    this.lineH = lineH;
    this.lineV = lineV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGroupMemberPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGroupMemberPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned binding always wraps the new root.
    View root = inflater.inflate(R.layout.view_group_member_page, parent, false);
    // Requires a non-null parent when true; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGroupMemberPageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only a missing outer view breaks here, and id then holds that view's id.
    missingId: {
      id = R.id.item1;
      View item1 = rootView.findViewById(id);
      if (item1 == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException, naming the inner id, if the item's
      // layout lacks a required view. In that case the labeled block is left by that exception,
      // not by a break.
      ViewItemGroupMemberOnTheCallLayoutBinding binding_item1 = ViewItemGroupMemberOnTheCallLayoutBinding.bind(item1);

      id = R.id.item2;
      View item2 = rootView.findViewById(id);
      if (item2 == null) {
        break missingId;
      }
      ViewItemGroupMemberOnTheCallLayoutBinding binding_item2 = ViewItemGroupMemberOnTheCallLayoutBinding.bind(item2);

      id = R.id.item3;
      View item3 = rootView.findViewById(id);
      if (item3 == null) {
        break missingId;
      }
      ViewItemGroupMemberOnTheCallLayoutBinding binding_item3 = ViewItemGroupMemberOnTheCallLayoutBinding.bind(item3);

      id = R.id.item4;
      View item4 = rootView.findViewById(id);
      if (item4 == null) {
        break missingId;
      }
      // By this point all four items have been both found and fully bound.
      ViewItemGroupMemberOnTheCallLayoutBinding binding_item4 = ViewItemGroupMemberOnTheCallLayoutBinding.bind(item4);

      id = R.id.lineH;
      Guideline lineH = rootView.findViewById(id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.lineV;
      Guideline lineV = rootView.findViewById(id);
      if (lineV == null) {
        break missingId;
      }

      // The cast to ConstraintLayout runs only once every lookup and nested bind has succeeded.
      return new ViewGroupMemberPageBinding((ConstraintLayout) rootView, binding_item1,
          binding_item2, binding_item3, binding_item4, lineH, lineV);
    }
    // Reports the outer id that was missing, in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
