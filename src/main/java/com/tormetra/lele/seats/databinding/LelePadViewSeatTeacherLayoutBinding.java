/*
 * Gives typed access to the teacher seat layout: a FrameLayout root with a shade view, a
 * background LinearLayout, a live SeatItemView and a playback item view. Both inflate methods
 * create the root detached, attach it only when asked, and hand it to bind, which finds the four
 * children in order and throws naming the first missing ID.
 */
package com.tormetra.lele.seats.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.seats.R;
import com.tormetra.lele.seats.playback.view.SeatPlaybackTeacherItemView;
import com.tormetra.lele.seats.view.SeatItemView;

public final class LelePadViewSeatTeacherLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies the lookup.
   */
  @NonNull
  public final View seatTeacherShade;

  @NonNull
  public final LinearLayout teacherBgView;

  @NonNull
  public final SeatItemView teacherItem;

  @NonNull
  public final SeatPlaybackTeacherItemView teacherPlaybackItem;

  private LelePadViewSeatTeacherLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View seatTeacherShade, @NonNull LinearLayout teacherBgView,
      @NonNull SeatItemView teacherItem, @NonNull SeatPlaybackTeacherItemView teacherPlaybackItem) {
    this.rootView = rootView;
    this.seatTeacherShade = seatTeacherShade;
    this.teacherBgView = teacherBgView;
    this.teacherItem = teacherItem;
    this.teacherPlaybackItem = teacherPlaybackItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePadViewSeatTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePadViewSeatTeacherLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching so layout params come from the parent;
    // attachToParent true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.lele_pad_view_seat_teacher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePadViewSeatTeacherLayoutBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the ID that was not found.
    int id;
    missingId: {
      // Each ID is assigned before its lookup so breaking out of the block leaves the missing ID
      // in id, and the throw below turns it into its full resource name.
      id = R.id.seat_teacher_shade;
      View seatTeacherShade = rootView.findViewById(id);
      if (seatTeacherShade == null) {
        break missingId;
      }

      id = R.id.teacher_bg_view;
      LinearLayout teacherBgView = rootView.findViewById(id);
      if (teacherBgView == null) {
        break missingId;
      }

      id = R.id.teacher_item;
      SeatItemView teacherItem = rootView.findViewById(id);
      if (teacherItem == null) {
        break missingId;
      }

      id = R.id.teacher_playback_item;
      SeatPlaybackTeacherItemView teacherPlaybackItem = rootView.findViewById(id);
      if (teacherPlaybackItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException here.
      return new LelePadViewSeatTeacherLayoutBinding((FrameLayout) rootView, seatTeacherShade,
          teacherBgView, teacherItem, teacherPlaybackItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
