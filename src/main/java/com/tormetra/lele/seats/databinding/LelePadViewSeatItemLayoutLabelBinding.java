/*
 * Gives typed access to ten views of the lele_pad_view_seat_item_layout_label layout, among them a
 * RecyclerView and several image and text views. inflate creates a new tree, adds it to parent
 * only when asked, and binds the new root, which must be a ConstraintLayout. bind resolves each ID
 * in a fixed order and throws a NullPointerException naming the first one missing. Only when all
 * ten resolve does it build the binding, whose final fields then stay non-null.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

/**
 * The constructor is private, so instances can only be made through bind, after every view has
 * been found.
 */
public final class LelePadViewSeatItemLayoutLabelBinding implements ViewBinding {
  /**
   * Stored as a ConstraintLayout, so getRoot returns that type and callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout groupStateContainer;

  @NonNull
  public final ImageView ivAnswering;

  @NonNull
  public final ImageView ivHandUp;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivStuStageMvp;

  @NonNull
  public final ImageView ivWinNum;

  @NonNull
  public final ImageView ivWinNumBorder;

  @NonNull
  public final TextView seatHintText;

  /**
   * Only the view itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView seatPowerStripRvList;

  @NonNull
  public final TextView tvGroupHint;

  private LelePadViewSeatItemLayoutLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout groupStateContainer, @NonNull ImageView ivAnswering,
      @NonNull ImageView ivHandUp, @NonNull ImageView ivLogo, @NonNull ImageView ivStuStageMvp,
      @NonNull ImageView ivWinNum, @NonNull ImageView ivWinNumBorder,
      @NonNull TextView seatHintText, @NonNull RecyclerView seatPowerStripRvList,
      @NonNull TextView tvGroupHint) {
    this.rootView = rootView;
    this.groupStateContainer = groupStateContainer;
    this.ivAnswering = ivAnswering;
    this.ivHandUp = ivHandUp;
    this.ivLogo = ivLogo;
    this.ivStuStageMvp = ivStuStageMvp;
    this.ivWinNum = ivWinNum;
    this.ivWinNumBorder = ivWinNumBorder;
    this.seatHintText = seatHintText;
    this.seatPowerStripRvList = seatPowerStripRvList;
    this.tvGroupHint = tvGroupHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemLayoutLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the root comes back on its own, and its layout_* attributes get
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadViewSeatItemLayoutLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root while still letting parent shape its layout
    // params. Passing attachToParent as true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.lele_pad_view_seat_item_layout_label, parent, false);
    if (attachToParent) {
      // addView with a single argument puts the root after the parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadViewSeatItemLayoutLabelBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null. If iv_hand_up and tv_group_hint are both absent, the message
    // names only iv_hand_up, the earlier of the two.
    missingId: {
      id = R.id.group_state_container;
      FrameLayout groupStateContainer = (FrameLayout) rootView.findViewById(id);
      if (groupStateContainer == null) {
        break missingId;
      }

      id = R.id.iv_answering;
      ImageView ivAnswering = (ImageView) rootView.findViewById(id);
      if (ivAnswering == null) {
        break missingId;
      }

      id = R.id.iv_hand_up;
      ImageView ivHandUp = (ImageView) rootView.findViewById(id);
      if (ivHandUp == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = (ImageView) rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_stu_stage_mvp;
      ImageView ivStuStageMvp = (ImageView) rootView.findViewById(id);
      if (ivStuStageMvp == null) {
        break missingId;
      }

      id = R.id.iv_winNum;
      ImageView ivWinNum = (ImageView) rootView.findViewById(id);
      if (ivWinNum == null) {
        break missingId;
      }

      id = R.id.iv_winNum_border;
      ImageView ivWinNumBorder = (ImageView) rootView.findViewById(id);
      if (ivWinNumBorder == null) {
        break missingId;
      }

      id = R.id.seat_hint_text;
      TextView seatHintText = (TextView) rootView.findViewById(id);
      if (seatHintText == null) {
        break missingId;
      }

      id = R.id.seat_power_strip_rv_list;
      // If this ID belongs to a view that is not a RecyclerView, the cast throws
      // ClassCastException rather than the missing-view error.
      RecyclerView seatPowerStripRvList = (RecyclerView) rootView.findViewById(id);
      if (seatPowerStripRvList == null) {
        break missingId;
      }

      id = R.id.tv_group_hint;
      TextView tvGroupHint = (TextView) rootView.findViewById(id);
      if (tvGroupHint == null) {
        break missingId;
      }

      // This cast throws ClassCastException when bind is given a root that is not a
      // ConstraintLayout.
      return new LelePadViewSeatItemLayoutLabelBinding((ConstraintLayout) rootView,
          groupStateContainer, ivAnswering, ivHandUp, ivLogo, ivStuStageMvp, ivWinNum, ivWinNumBorder,
          seatHintText, seatPowerStripRvList, tvGroupHint);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into a readable
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
