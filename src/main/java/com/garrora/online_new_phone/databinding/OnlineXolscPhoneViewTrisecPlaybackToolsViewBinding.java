/*
 * Binds the playback tools layout, whose root is a ConstraintLayout holding hand-up and mark
 * controls, to typed fields. Either inflate overload produces a detached root view, optionally
 * adds it to a parent, and hands it to bind. bind looks up each child id in order and fails on the
 * first one that is absent.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneViewTrisecPlaybackToolsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHandUp;

  @NonNull
  public final ImageView ivMark;

  /**
   * The same object as rootView: bind takes it from the root rather than looking it up by id.
   */
  @NonNull
  public final ConstraintLayout layoutToolsBottom;

  @NonNull
  public final RelativeLayout rlHandUp;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final TextView tvHandUp;

  @NonNull
  public final TextView tvHandUpTip;

  @NonNull
  public final TextView tvMark;

  @NonNull
  public final TextView tvMarkTip;

  private OnlineXolscPhoneViewTrisecPlaybackToolsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivHandUp, @NonNull ImageView ivMark,
      @NonNull ConstraintLayout layoutToolsBottom, @NonNull RelativeLayout rlHandUp,
      @NonNull RelativeLayout rlMark, @NonNull TextView tvHandUp, @NonNull TextView tvHandUpTip,
      @NonNull TextView tvMark, @NonNull TextView tvMarkTip) {
    this.rootView = rootView;
    this.ivHandUp = ivHandUp;
    this.ivMark = ivMark;
    this.layoutToolsBottom = layoutToolsBottom;
    this.rlHandUp = rlHandUp;
    this.rlMark = rlMark;
    this.tvHandUp = tvHandUp;
    this.tvHandUpTip = tvHandUpTip;
    this.tvMark = tvMark;
    this.tvMarkTip = tvMarkTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackToolsViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackToolsViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; adding happens below only when requested, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_trisec_playback_tools_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewTrisecPlaybackToolsViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_hand_up;
      ImageView ivHandUp = rootView.findViewById(id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.iv_mark;
      ImageView ivMark = rootView.findViewById(id);
      if (ivMark == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as layoutToolsBottom. This cast throws
      // ClassCastException if the root is not a ConstraintLayout, before the remaining ids are
      // checked.
      ConstraintLayout layoutToolsBottom = (ConstraintLayout) rootView;

      id = R.id.rl_hand_up;
      RelativeLayout rlHandUp = rootView.findViewById(id);
      if (rlHandUp == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      RelativeLayout rlMark = rootView.findViewById(id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.tv_hand_up;
      TextView tvHandUp = rootView.findViewById(id);
      if (tvHandUp == null) {
        break missingId;
      }

      id = R.id.tv_hand_up_tip;
      TextView tvHandUpTip = rootView.findViewById(id);
      if (tvHandUpTip == null) {
        break missingId;
      }

      id = R.id.tv_mark;
      TextView tvMark = rootView.findViewById(id);
      if (tvMark == null) {
        break missingId;
      }

      id = R.id.tv_mark_tip;
      TextView tvMarkTip = rootView.findViewById(id);
      if (tvMarkTip == null) {
        break missingId;
      }

      // Reached only once all eight looked-up views exist; rootView and layoutToolsBottom receive
      // the same reference.
      return new OnlineXolscPhoneViewTrisecPlaybackToolsViewBinding((ConstraintLayout) rootView,
          ivHandUp, ivMark, layoutToolsBottom, rlHandUp, rlMark, tvHandUp, tvHandUpTip, tvMark,
          tvMarkTip);
    }
    // id still holds the id whose lookup just failed; for example, a missing rl_mark yields a
    // message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
