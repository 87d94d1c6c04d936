/*
 * Gives typed access to the teacher stream cover view of a layout inflated straight into the
 * caller's parent; inflate attaches the views to parent and binds against it, so getRoot returns
 * that parent.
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

public final class LelePadViewSeatItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SeatTeacherStreamPadEndedCover seatTeacherStreamCover;

  private LelePadViewSeatItemViewBinding(@NonNull View rootView,
      @NonNull SeatTeacherStreamPadEndedCover seatTeacherStreamCover) {
    this.rootView = rootView;
    this.seatTeacherStreamCover = seatTeacherStreamCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked before inflating because parent is both the attach target and the search root for
    // bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.lele_pad_view_seat_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LelePadViewSeatItemViewBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // The only required child; if it is absent the ID falls through to the throw below with its
      // full resource name, while a view with this ID that is not a SeatTeacherStreamPadEndedCover
      // throws ClassCastException instead.
      id = R.id.seat_teacher_stream_cover;
      SeatTeacherStreamPadEndedCover seatTeacherStreamCover = rootView.findViewById(id);
      if (seatTeacherStreamCover == null) {
        break missingId;
      }

      return new LelePadViewSeatItemViewBinding(rootView, seatTeacherStreamCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
