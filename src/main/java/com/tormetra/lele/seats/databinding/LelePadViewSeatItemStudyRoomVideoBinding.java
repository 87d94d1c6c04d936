/*
 * Gives typed access to the study room video layout: a ConstraintLayout root holding a guideline,
 * a teacher stream cover, a mic volume view and a FrameLayout video container. Both inflate
 * methods create the root detached, optionally add it to parent, then call bind. bind looks up the
 * four children in a fixed order and throws on the first that is missing, so a layout change that
 * drops or renames any of these IDs fails here rather than later.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.item.view.MicVolumeChangeView;
import com.tormetra.lele.seats.view.SeatTeacherStreamPadEndedCover;

public final class LelePadViewSeatItemStudyRoomVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SeatTeacherStreamPadEndedCover seatStudyHallTeacherStreamCover;

  @NonNull
  public final MicVolumeChangeView studyRoomMicVolumeChange;

  @NonNull
  public final FrameLayout tvStudyRoomVideo;

  private LelePadViewSeatItemStudyRoomVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline,
      @NonNull SeatTeacherStreamPadEndedCover seatStudyHallTeacherStreamCover,
      @NonNull MicVolumeChangeView studyRoomMicVolumeChange, @NonNull FrameLayout tvStudyRoomVideo) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.seatStudyHallTeacherStreamCover = seatStudyHallTeacherStreamCover;
    this.studyRoomMicVolumeChange = studyRoomMicVolumeChange;
    this.tvStudyRoomVideo = tvStudyRoomVideo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemStudyRoomVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadViewSeatItemStudyRoomVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps attaching in the caller's hands while parent is still used for layout
    // params; if attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.lele_pad_view_seat_item_study_room_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadViewSeatItemStudyRoomVideoBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // Each ID is assigned before its lookup so that breaking out of the block leaves the missing
      // ID in id for the message below.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.seat_study_hall_teacher_stream_cover;
      SeatTeacherStreamPadEndedCover seatStudyHallTeacherStreamCover = rootView.findViewById(id);
      if (seatStudyHallTeacherStreamCover == null) {
        break missingId;
      }

      id = R.id.study_room_mic_volume_change;
      MicVolumeChangeView studyRoomMicVolumeChange = rootView.findViewById(id);
      if (studyRoomMicVolumeChange == null) {
        break missingId;
      }

      id = R.id.tv_study_room_video;
      FrameLayout tvStudyRoomVideo = rootView.findViewById(id);
      if (tvStudyRoomVideo == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after all four lookups have passed.
      return new LelePadViewSeatItemStudyRoomVideoBinding((ConstraintLayout) rootView, guideline,
          seatStudyHallTeacherStreamCover, studyRoomMicVolumeChange, tvStudyRoomVideo);
    }
    // getResourceName gives the full package:type/entry form of the ID, so the message names the
    // view as written in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
