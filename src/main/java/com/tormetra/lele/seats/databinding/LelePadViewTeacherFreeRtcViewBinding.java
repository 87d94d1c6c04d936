/*
 * Binds a layout with no root view of its own. inflate adds the layout's children straight into
 * the given parent and then binds against that parent, so the caller's parent becomes the root.
 * bind finds the two required children in a fixed order and either returns a binding that holds
 * them or throws, naming the first missing ID.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.view.SeatTeacherStreamPadEndedCover;

import java.util.Objects;

public final class LelePadViewTeacherFreeRtcViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeatTeacherStreamPadEndedCover seatTeacherStreamCover;

  @NonNull
  public final View teacherShade;

  private LelePadViewTeacherFreeRtcViewBinding(@NonNull View rootView,
      @NonNull SeatTeacherStreamPadEndedCover seatTeacherStreamCover,
      @NonNull View teacherShade) {
    this.rootView = rootView;
    this.seatTeacherStreamCover = seatTeacherStreamCover;
    this.teacherShade = teacherShade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * parent must be non-null: the two-argument inflate attaches the children to it, bind then
   * searches it, and getRoot later returns it.
   */
  @NonNull
  public static LelePadViewTeacherFreeRtcViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_pad_view_teacher_free_rtc_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewTeacherFreeRtcViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that view's ID. If both views are absent,
    // the message therefore names seat_teacher_stream_cover, the first one checked.
    missingId: {
      id = R.id.seat_teacher_stream_cover;
      SeatTeacherStreamPadEndedCover seatTeacherStreamCover = rootView.findViewById(id);
      if (seatTeacherStreamCover == null) {
        break missingId;
      }

      id = R.id.teacher_shade;
      View teacherShade = rootView.findViewById(id);
      if (teacherShade == null) {
        break missingId;
      }

      return new LelePadViewTeacherFreeRtcViewBinding(rootView, seatTeacherStreamCover,
          teacherShade);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
