/*
 * Gives typed access to the views of the teacher focus cover layout: a ConstraintLayout root, an
 * image and a status text. Both inflate methods end in bind, which finds each child by ID and
 * either builds the holder or throws naming the first ID not found.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;

public final class LelePadViewSeatItemStreamTeacherFocusCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child with
   * this ID.
   */
  @NonNull
  public final ConstraintLayout consTeacherSeatCoverRoot;

  @NonNull
  public final ImageView imgSeatTopCover;

  @NonNull
  public final TextView tvTeacherVideoStatus;

  private LelePadViewSeatItemStreamTeacherFocusCoverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout consTeacherSeatCoverRoot, @NonNull ImageView imgSeatTopCover,
      @NonNull TextView tvTeacherVideoStatus) {
    this.rootView = rootView;
    this.consTeacherSeatCoverRoot = consTeacherSeatCoverRoot;
    this.imgSeatTopCover = imgSeatTopCover;
    this.tvTeacherVideoStatus = tvTeacherVideoStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemStreamTeacherFocusCoverBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadViewSeatItemStreamTeacherFocusCoverBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent shape the layout params while the
    // caller decides on attaching; attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.lele_pad_view_seat_item_stream_teacher_focus_cover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadViewSeatItemStreamTeacherFocusCoverBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException before
      // any lookup runs.
      ConstraintLayout consTeacherSeatCoverRoot = (ConstraintLayout) rootView;

      // Each ID is stored before its lookup so a break leaves the missing one in id; lookups run
      // in field order, so if both views are absent the image ID is the one reported.
      id = R.id.img_seat_top_cover;
      ImageView imgSeatTopCover = rootView.findViewById(id);
      if (imgSeatTopCover == null) {
        break missingId;
      }

      id = R.id.tv_teacher_video_status;
      TextView tvTeacherVideoStatus = rootView.findViewById(id);
      if (tvTeacherVideoStatus == null) {
        break missingId;
      }

      return new LelePadViewSeatItemStreamTeacherFocusCoverBinding((ConstraintLayout) rootView,
          consTeacherSeatCoverRoot, imgSeatTopCover, tvTeacherVideoStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
