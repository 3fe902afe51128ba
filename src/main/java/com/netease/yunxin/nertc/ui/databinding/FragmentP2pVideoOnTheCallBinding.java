/*
 * Holds typed references to the child views of the fragment_p2p_video_on_the_call layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up every required
 * child by id and throws a NullPointerException naming the first one it cannot find. Only bind
 * calls the private constructor, so every public field is non-null and never changes afterwards.
 * Callers read the fields directly and use getRoot as the view to display.
 */
package com.netease.yunxin.nertc.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.netease.lava.nertc.sdk.video.NERtcVideoView;
import com.netease.yunxin.nertc.ui.R;

public final class FragmentP2pVideoOnTheCallBinding implements ViewBinding {
  /**
   * Points at the same object as clRoot, because bind uses the one root view for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind takes it straight from the root view, so it exists even when the
   * layout's root has no id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivBigVideoShade;

  @NonNull
  public final ImageView ivCallChannelTypeChange;

  @NonNull
  public final ImageView ivFloatingWindow;

  @NonNull
  public final ImageView ivHangUp;

  @NonNull
  public final ImageView ivMuteAudio;

  @NonNull
  public final ImageView ivMuteSpeaker;

  @NonNull
  public final ImageView ivMuteVideo;

  @NonNull
  public final ImageView ivSmallVideoShade;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final ImageView ivSwitchTipClose;

  @NonNull
  public final ImageView ivVirtualBlur;

  @NonNull
  public final LinearLayout llOnTheCallOperation;

  /**
   * A ConstraintLayout Group references other widgets by id, and setting its visibility applies to
   * all of them together.
   */
  @NonNull
  public final Group switchTypeTipGroup;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvRemoteVideoCloseTip;

  @NonNull
  public final TextView tvSwitchTip;

  @NonNull
  public final NERtcVideoView videoViewBig;

  @NonNull
  public final NERtcVideoView videoViewSmall;

  private FragmentP2pVideoOnTheCallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivBigVideoShade,
      @NonNull ImageView ivCallChannelTypeChange, @NonNull ImageView ivFloatingWindow,
      @NonNull ImageView ivHangUp, @NonNull ImageView ivMuteAudio,
      @NonNull ImageView ivMuteSpeaker, @NonNull ImageView ivMuteVideo,
      @NonNull ImageView ivSmallVideoShade, @NonNull ImageView ivSwitchCamera,
      @NonNull ImageView ivSwitchTipClose, @NonNull ImageView ivVirtualBlur,
      @NonNull LinearLayout llOnTheCallOperation, @NonNull Group switchTypeTipGroup,
      @NonNull TextView tvCountdown, @NonNull TextView tvRemoteVideoCloseTip,
      @NonNull TextView tvSwitchTip, @NonNull NERtcVideoView videoViewBig,
      @NonNull NERtcVideoView videoViewSmall) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivBigVideoShade = ivBigVideoShade;
    this.ivCallChannelTypeChange = ivCallChannelTypeChange;
    this.ivFloatingWindow = ivFloatingWindow;
    this.ivHangUp = ivHangUp;
    this.ivMuteAudio = ivMuteAudio;
    this.ivMuteSpeaker = ivMuteSpeaker;
    this.ivMuteVideo = ivMuteVideo;
    this.ivSmallVideoShade = ivSmallVideoShade;
    this.ivSwitchCamera = ivSwitchCamera;
    this.ivSwitchTipClose = ivSwitchTipClose;
    this.ivVirtualBlur = ivVirtualBlur;
    this.llOnTheCallOperation = llOnTheCallOperation;
    this.switchTypeTipGroup = switchTypeTipGroup;
    this.tvCountdown = tvCountdown;
    this.tvRemoteVideoCloseTip = tvRemoteVideoCloseTip;
    this.tvSwitchTip = tvSwitchTip;
    this.videoViewBig = videoViewBig;
    this.videoViewSmall = videoViewSmall;
  }

  /**
   * Returns the exact view that bind received, typed as ConstraintLayout, to be handed to whatever
   * hosts this layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater cannot build layout params for the root, so the root's
   * layout_ attributes from the XML are dropped.
   */
  @NonNull
  public static FragmentP2pVideoOnTheCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pVideoOnTheCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the inflated root rather than
    // the parent. A non-null parent still supplies the LayoutParams type for the root.
    View root = inflater.inflate(R.layout.fragment_p2p_video_on_the_call, parent, false);
    // Passing true requires a non-null parent; with a null parent the addView call below throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pVideoOnTheCallBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding exactly the missing
    // one. Success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      // If the root is not a ConstraintLayout, this cast throws a ClassCastException before any id
      // is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // There are 18 lookups, run in this fixed order, and only the first missing one is reported.
      // For example, if ivHangUp and videoViewSmall are both absent, the message names ivHangUp.
      id = R.id.ivBigVideoShade;
      // findViewById searches the root and all its descendants and returns the first match, so
      // duplicate ids bind to a single instance.
      ImageView ivBigVideoShade = rootView.findViewById(id);
      if (ivBigVideoShade == null) {
        break missingId;
      }

      id = R.id.ivCallChannelTypeChange;
      ImageView ivCallChannelTypeChange = rootView.findViewById(id);
      if (ivCallChannelTypeChange == null) {
        break missingId;
      }

      id = R.id.ivFloatingWindow;
      ImageView ivFloatingWindow = rootView.findViewById(id);
      if (ivFloatingWindow == null) {
        break missingId;
      }

      id = R.id.ivHangUp;
      ImageView ivHangUp = rootView.findViewById(id);
      if (ivHangUp == null) {
        break missingId;
      }

      id = R.id.ivMuteAudio;
      ImageView ivMuteAudio = rootView.findViewById(id);
      if (ivMuteAudio == null) {
        break missingId;
      }

      id = R.id.ivMuteSpeaker;
      ImageView ivMuteSpeaker = rootView.findViewById(id);
      if (ivMuteSpeaker == null) {
        break missingId;
      }

      id = R.id.ivMuteVideo;
      ImageView ivMuteVideo = rootView.findViewById(id);
      if (ivMuteVideo == null) {
        break missingId;
      }

      id = R.id.ivSmallVideoShade;
      ImageView ivSmallVideoShade = rootView.findViewById(id);
      if (ivSmallVideoShade == null) {
        break missingId;
      }

      id = R.id.ivSwitchCamera;
      ImageView ivSwitchCamera = rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ivSwitchTipClose;
      ImageView ivSwitchTipClose = rootView.findViewById(id);
      if (ivSwitchTipClose == null) {
        break missingId;
      }

      // The XML id is iv_virtual_blur while the field is ivVirtualBlur, so renaming the id in the
      // layout means changing this constant.
      id = R.id.iv_virtual_blur;
      ImageView ivVirtualBlur = rootView.findViewById(id);
      if (ivVirtualBlur == null) {
        break missingId;
      }

      id = R.id.llOnTheCallOperation;
      LinearLayout llOnTheCallOperation = rootView.findViewById(id);
      if (llOnTheCallOperation == null) {
        break missingId;
      }

      id = R.id.switchTypeTipGroup;
      Group switchTypeTipGroup = rootView.findViewById(id);
      if (switchTypeTipGroup == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = rootView.findViewById(id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvRemoteVideoCloseTip;
      TextView tvRemoteVideoCloseTip = rootView.findViewById(id);
      if (tvRemoteVideoCloseTip == null) {
        break missingId;
      }

      id = R.id.tvSwitchTip;
      TextView tvSwitchTip = rootView.findViewById(id);
      if (tvSwitchTip == null) {
        break missingId;
      }

      id = R.id.videoViewBig;
      NERtcVideoView videoViewBig = rootView.findViewById(id);
      if (videoViewBig == null) {
        break missingId;
      }

      id = R.id.videoViewSmall;
      NERtcVideoView videoViewSmall = rootView.findViewById(id);
      if (videoViewSmall == null) {
        break missingId;
      }

      // Reached only when all 18 lookups returned non-null views.
      return new FragmentP2pVideoOnTheCallBinding((ConstraintLayout) rootView, clRoot,
          ivBigVideoShade, ivCallChannelTypeChange, ivFloatingWindow, ivHangUp, ivMuteAudio,
          ivMuteSpeaker, ivMuteVideo, ivSmallVideoShade, ivSwitchCamera, ivSwitchTipClose,
          ivVirtualBlur, llOnTheCallOperation, switchTypeTipGroup, tvCountdown,
          tvRemoteVideoCloseTip, tvSwitchTip, videoViewBig, videoViewSmall);
    }
    // getResourceName gives the id in the form package:id/name, which makes the message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout without tvCountdown fails here with "Missing required view with ID:
    // <package>:id/tvCountdown".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
