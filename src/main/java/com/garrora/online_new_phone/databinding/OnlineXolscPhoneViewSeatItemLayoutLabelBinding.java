/*
 * Binds a seat-item label layout whose root is a ConstraintLayout, exposing ten child views plus
 * the root itself. Callers either use the two inflate overloads, which build a detached root and
 * may add it to a parent, or pass an existing root to bind. bind looks up the children by ID in a
 * fixed order and throws on the first one missing. layoutLabel is not looked up but taken to be
 * the root.
 */
package com.garrora.online_new_phone.databinding;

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

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.widget.ProgressLayout;

public final class OnlineXolscPhoneViewSeatItemLayoutLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout groupStateContainer;

  @NonNull
  public final ImageView ivAnswering;

  @NonNull
  public final ProgressLayout ivEnerhy;

  @NonNull
  public final ImageView ivGroupState;

  @NonNull
  public final ImageView ivHandUp;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivWinNum;

  @NonNull
  public final ImageView ivWinNumBorder;

  @NonNull
  public final ConstraintLayout layoutLabel;

  @NonNull
  public final TextView seatHintText;

  @NonNull
  public final TextView tvGroupHint;

  private OnlineXolscPhoneViewSeatItemLayoutLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout groupStateContainer, @NonNull ImageView ivAnswering,
      @NonNull ProgressLayout ivEnerhy, @NonNull ImageView ivGroupState,
      @NonNull ImageView ivHandUp, @NonNull ImageView ivLogo, @NonNull ImageView ivWinNum,
      @NonNull ImageView ivWinNumBorder, @NonNull ConstraintLayout layoutLabel,
      @NonNull TextView seatHintText, @NonNull TextView tvGroupHint) {
    this.rootView = rootView;
    this.groupStateContainer = groupStateContainer;
    this.ivAnswering = ivAnswering;
    this.ivEnerhy = ivEnerhy;
    this.ivGroupState = ivGroupState;
    this.ivHandUp = ivHandUp;
    this.ivLogo = ivLogo;
    this.ivWinNum = ivWinNum;
    this.ivWinNumBorder = ivWinNumBorder;
    this.layoutLabel = layoutLabel;
    this.seatHintText = seatHintText;
    this.tvGroupHint = tvGroupHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutLabelBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for an unparented, unattached root; with a null parent, no layout params are
    // generated for the root view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutLabelBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params for the root while
    // leaving attachment to the explicit addView below. This way the returned view is always the
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_layout_label, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemLayoutLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.group_state_container;
      FrameLayout groupStateContainer = rootView.findViewById(id);
      if (groupStateContainer == null) {
        break missingId;
      }

      id = R.id.iv_answering;
      ImageView ivAnswering = rootView.findViewById(id);
      if (ivAnswering == null) {
        break missingId;
      }

      id = R.id.iv_enerhy;
      ProgressLayout ivEnerhy = rootView.findViewById(id);
      if (ivEnerhy == null) {
        break missingId;
      }

      id = R.id.iv_group_state;
      ImageView ivGroupState = rootView.findViewById(id);
      if (ivGroupState == null) {
        break missingId;
      }

      id = R.id.iv_hand_up;
      ImageView ivHandUp = rootView.findViewById(id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_winNum;
      ImageView ivWinNum = rootView.findViewById(id);
      if (ivWinNum == null) {
        break missingId;
      }

      id = R.id.iv_winNum_border;
      ImageView ivWinNumBorder = rootView.findViewById(id);
      if (ivWinNumBorder == null) {
        break missingId;
      }

      // The root view is the layoutLabel view itself, so it is cast rather than found and has no
      // null check. id keeps its previous value here, and a root that is not a ConstraintLayout
      // fails with a ClassCastException instead of the missing-ID error.
      ConstraintLayout layoutLabel = (ConstraintLayout) rootView;

      id = R.id.seat_hint_text;
      TextView seatHintText = rootView.findViewById(id);
      if (seatHintText == null) {
        break missingId;
      }

      id = R.id.tv_group_hint;
      TextView tvGroupHint = rootView.findViewById(id);
      if (tvGroupHint == null) {
        break missingId;
      }

      // The same root is passed twice: once as rootView, which getRoot returns, and once as
      // layoutLabel.
      return new OnlineXolscPhoneViewSeatItemLayoutLabelBinding((ConstraintLayout) rootView,
          groupStateContainer, ivAnswering, ivEnerhy, ivGroupState, ivHandUp, ivLogo, ivWinNum,
          ivWinNumBorder, layoutLabel, seatHintText, tvGroupHint);
    }
    // Example: if every view up to iv_logo is present but iv_winNum is absent, id still holds
    // R.id.iv_winNum and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
