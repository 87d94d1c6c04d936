/*
 * Holds typed references to the views of the online_fragment_dialog_playback_seat_dask_medal
 * layout, so callers reach them without doing their own lookups. Either inflate overload builds
 * the view tree and hands its root to bind. bind finds all twelve child views by id and passes
 * them, with the root, to the private constructor. bind can also be called on its own for a tree
 * inflated elsewhere, as long as that tree's root is a ConstraintLayout and it contains every
 * required id.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.ui.widget.IncentiveGradientTextView;
import com.garrora.xol.newclass.online.ui.widget.IncentiveHeadTitleView;
import com.garrora.xol.online.playback.R;

/**
 * Instances come only from bind, since the constructor is private; every public field is final and
 * is set once there.
 */
public final class OnlineFragmentDialogPlaybackSeatDaskMedalBinding implements ViewBinding {
  /**
   * The layout root, kept private and exposed through getRoot; bind gets it by casting the view it
   * was given, not by an id lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View clRestSettlementCenter;

  @NonNull
  public final ConstraintLayout clRestSettlementUpLeft;

  @NonNull
  public final ConstraintLayout clRestSettlementUpRight;

  @NonNull
  public final ImageView ivPlaybackSeatClose;

  @NonNull
  public final IncentiveGradientTextView ivPlaybackSeatTitle;

  @NonNull
  public final IncentiveHeadTitleView ivRestSettlementHead;

  @NonNull
  public final ImageView tvRestSettlementUpLeftIcon;

  @NonNull
  public final TextView tvRestSettlementUpLeftName;

  @NonNull
  public final TextView tvRestSettlementUpLeftNum;

  @NonNull
  public final TextView tvRestSettlementUpRightName;

  @NonNull
  public final TextView tvRestSettlementUpRightNum;

  @NonNull
  public final TextView tvRestSettlementUpRightPoint;

  /**
   * Stores the views exactly as bind found them and does no checks of its own, so the non-null
   * guarantee rests entirely on bind.
   */
  private OnlineFragmentDialogPlaybackSeatDaskMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View clRestSettlementCenter, @NonNull ConstraintLayout clRestSettlementUpLeft,
      @NonNull ConstraintLayout clRestSettlementUpRight, @NonNull ImageView ivPlaybackSeatClose,
      @NonNull IncentiveGradientTextView ivPlaybackSeatTitle,
      @NonNull IncentiveHeadTitleView ivRestSettlementHead,
      @NonNull ImageView tvRestSettlementUpLeftIcon, @NonNull TextView tvRestSettlementUpLeftName,
      @NonNull TextView tvRestSettlementUpLeftNum, @NonNull TextView tvRestSettlementUpRightName,
      @NonNull TextView tvRestSettlementUpRightNum, @NonNull TextView tvRestSettlementUpRightPoint) {
    this.rootView = rootView;
    this.clRestSettlementCenter = clRestSettlementCenter;
    this.clRestSettlementUpLeft = clRestSettlementUpLeft;
    this.clRestSettlementUpRight = clRestSettlementUpRight;
    this.ivPlaybackSeatClose = ivPlaybackSeatClose;
    this.ivPlaybackSeatTitle = ivPlaybackSeatTitle;
    this.ivRestSettlementHead = ivRestSettlementHead;
    this.tvRestSettlementUpLeftIcon = tvRestSettlementUpLeftIcon;
    this.tvRestSettlementUpLeftName = tvRestSettlementUpLeftName;
    this.tvRestSettlementUpLeftNum = tvRestSettlementUpLeftNum;
    this.tvRestSettlementUpRightName = tvRestSettlementUpRightName;
    this.tvRestSettlementUpRightNum = tvRestSettlementUpRightNum;
    this.tvRestSettlementUpRightPoint = tvRestSettlementUpRightPoint;
  }

  /**
   * Narrows the ViewBinding return type to ConstraintLayout, so callers can use layout-specific
   * methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a container
   * until the caller adds it somewhere.
   */
  @NonNull
  public static OnlineFragmentDialogPlaybackSeatDaskMedalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static OnlineFragmentDialogPlaybackSeatDaskMedalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the parent only supplies layout params here and the
    // addView below does the attaching; with true the inflater would return the parent rather than
    // the layout root that bind expects.
    View root = inflater.inflate(R.layout.online_fragment_dialog_playback_seat_dask_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing id still throws even though the root is already
    // attached to the parent.
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the resource when a required id is absent under rootView,
   * and ClassCastException if the root or a found view is not of its declared type.
   */
  @NonNull
  public static OnlineFragmentDialogPlaybackSeatDaskMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is assigned before its lookup so that after a break it still names the view that
      // failed, and the order of these checks decides which view is reported. For example, if both
      // iv_playback_seat_close and tv_rest_settlement_up_right_point are missing, only
      // iv_playback_seat_close appears in the message.
      id = R.id.cl_rest_settlement_center;
      // Typed as plain View, so a view of any class with this id passes the check.
      View clRestSettlementCenter = rootView.findViewById(id);
      if (clRestSettlementCenter == null) {
        break missingId;
      }

      id = R.id.cl_rest_settlement_up_left;
      // findViewById searches rootView and its descendants, and the result is assigned to the
      // field's type, so a view with this id but an incompatible class fails here with a cast
      // error rather than a missing-view error.
      ConstraintLayout clRestSettlementUpLeft = rootView.findViewById(id);
      if (clRestSettlementUpLeft == null) {
        break missingId;
      }

      id = R.id.cl_rest_settlement_up_right;
      ConstraintLayout clRestSettlementUpRight = rootView.findViewById(id);
      if (clRestSettlementUpRight == null) {
        break missingId;
      }

      id = R.id.iv_playback_seat_close;
      ImageView ivPlaybackSeatClose = rootView.findViewById(id);
      if (ivPlaybackSeatClose == null) {
        break missingId;
      }

      id = R.id.iv_playback_seat_title;
      // The view with this id must be an IncentiveGradientTextView, because that is the declared
      // type of the variable it is assigned to.
      IncentiveGradientTextView ivPlaybackSeatTitle = rootView.findViewById(id);
      if (ivPlaybackSeatTitle == null) {
        break missingId;
      }

      id = R.id.iv_rest_settlement_head;
      IncentiveHeadTitleView ivRestSettlementHead = rootView.findViewById(id);
      if (ivRestSettlementHead == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_left_icon;
      ImageView tvRestSettlementUpLeftIcon = rootView.findViewById(id);
      if (tvRestSettlementUpLeftIcon == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_left_name;
      TextView tvRestSettlementUpLeftName = rootView.findViewById(id);
      if (tvRestSettlementUpLeftName == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_left_num;
      TextView tvRestSettlementUpLeftNum = rootView.findViewById(id);
      if (tvRestSettlementUpLeftNum == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_right_name;
      TextView tvRestSettlementUpRightName = rootView.findViewById(id);
      if (tvRestSettlementUpRightName == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_right_num;
      TextView tvRestSettlementUpRightNum = rootView.findViewById(id);
      if (tvRestSettlementUpRightNum == null) {
        break missingId;
      }

      id = R.id.tv_rest_settlement_up_right_point;
      TextView tvRestSettlementUpRightPoint = rootView.findViewById(id);
      if (tvRestSettlementUpRightPoint == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the root is cast last, so a root that is not
      // a ConstraintLayout is only caught after every child has been found.
      return new OnlineFragmentDialogPlaybackSeatDaskMedalBinding((ConstraintLayout) rootView,
          clRestSettlementCenter, clRestSettlementUpLeft, clRestSettlementUpRight,
          ivPlaybackSeatClose, ivPlaybackSeatTitle, ivRestSettlementHead, tvRestSettlementUpLeftIcon,
          tvRestSettlementUpLeftName, tvRestSettlementUpLeftNum, tvRestSettlementUpRightName,
          tvRestSettlementUpRightNum, tvRestSettlementUpRightPoint);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws its own exception if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is the type callers see when a layout lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
