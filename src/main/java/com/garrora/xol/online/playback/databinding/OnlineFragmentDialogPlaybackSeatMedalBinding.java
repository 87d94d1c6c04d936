/*
 * Gives typed access to the eight child views of the online_fragment_dialog_playback_seat_medal
 * layout and to its ConstraintLayout root. inflate builds the tree from that layout and passes the
 * root to bind. bind looks up each child by id in a fixed order, then either constructs the
 * binding or throws, naming the first id it could not find. Callers keep the returned object, read
 * its final public fields, and use getRoot to reach the root view.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.online.playback.R;

public final class OnlineFragmentDialogPlaybackSeatMedalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iivPlaybackSeatLeftMedal;

  @NonNull
  public final ImageView ivPlaybackSeatClose;

  @NonNull
  public final ImageView ivPlaybackSeatTitle;

  @NonNull
  public final ImageView ivRightMedal;

  /**
   * The RecyclerView is only found here; this class sets no adapter or layout manager on it, so
   * those must come from the caller.
   */
  @NonNull
  public final RecyclerView rcPlaybackSeat;

  @NonNull
  public final RelativeLayout rlPlaybackSeatLeft;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final View viewPlaybackSeat;

  private OnlineFragmentDialogPlaybackSeatMedalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iivPlaybackSeatLeftMedal, @NonNull ImageView ivPlaybackSeatClose,
      @NonNull ImageView ivPlaybackSeatTitle, @NonNull ImageView ivRightMedal,
      @NonNull RecyclerView rcPlaybackSeat, @NonNull RelativeLayout rlPlaybackSeatLeft,
      @NonNull TextView tvPoint, @NonNull View viewPlaybackSeat) {
    this.rootView = rootView;
    this.iivPlaybackSeatLeftMedal = iivPlaybackSeatLeftMedal;
    this.ivPlaybackSeatClose = ivPlaybackSeatClose;
    this.ivPlaybackSeatTitle = ivPlaybackSeatTitle;
    this.ivRightMedal = ivRightMedal;
    this.rcPlaybackSeat = rcPlaybackSeat;
    this.rlPlaybackSeatLeft = rlPlaybackSeatLeft;
    this.tvPoint = tvPoint;
    this.viewPlaybackSeat = viewPlaybackSeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineFragmentDialogPlaybackSeatMedalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineFragmentDialogPlaybackSeatMedalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching, so the layout root that bind expects comes back;
    // attaching, when asked for, is done by the addView below and then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_fragment_dialog_playback_seat_medal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first absent id, and ClassCastException when the root
   * or a child is not of its declared class.
   */
  @NonNull
  public static OnlineFragmentDialogPlaybackSeatMedalBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The checks run in the fields' order, so if iv_right_medal and tv_point are both absent,
      // the message names iv_right_medal because its check comes first.
      id = R.id.iiv_playback_seat_left_medal;
      ImageView iivPlaybackSeatLeftMedal = rootView.findViewById(id);
      if (iivPlaybackSeatLeftMedal == null) {
        break missingId;
      }

      id = R.id.iv_playback_seat_close;
      ImageView ivPlaybackSeatClose = rootView.findViewById(id);
      if (ivPlaybackSeatClose == null) {
        break missingId;
      }

      id = R.id.iv_playback_seat_title;
      ImageView ivPlaybackSeatTitle = rootView.findViewById(id);
      if (ivPlaybackSeatTitle == null) {
        break missingId;
      }

      id = R.id.iv_right_medal;
      ImageView ivRightMedal = rootView.findViewById(id);
      if (ivRightMedal == null) {
        break missingId;
      }

      id = R.id.rc_playback_seat;
      RecyclerView rcPlaybackSeat = rootView.findViewById(id);
      if (rcPlaybackSeat == null) {
        break missingId;
      }

      id = R.id.rl_playback_seat_left;
      // The view with this id must be a RelativeLayout in the layout, since the lookup result is
      // assigned to that type.
      RelativeLayout rlPlaybackSeatLeft = rootView.findViewById(id);
      if (rlPlaybackSeatLeft == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      // Typed as plain View, so a view of any class with this id satisfies the check.
      id = R.id.view_playback_seat;
      View viewPlaybackSeat = rootView.findViewById(id);
      if (viewPlaybackSeat == null) {
        break missingId;
      }

      // Reached only when all eight lookups return views; the root is cast here, after the
      // children are found.
      return new OnlineFragmentDialogPlaybackSeatMedalBinding((ConstraintLayout) rootView,
          iivPlaybackSeatLeftMedal, ivPlaybackSeatClose, ivPlaybackSeatTitle, ivRightMedal,
          rcPlaybackSeat, rlPlaybackSeatLeft, tvPoint, viewPlaybackSeat);
    }
    // Converts the stored id to its resource name so the exception message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
