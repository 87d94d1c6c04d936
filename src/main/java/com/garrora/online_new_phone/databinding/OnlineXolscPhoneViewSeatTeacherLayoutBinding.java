/*
 * Binds the teacher seat layout, whose FrameLayout root also serves as the teacher video
 * container. inflate builds the tree from the layout resource. bind finds the shade, background
 * and item views by id, then reuses the root as the fourth reference. A missing child stops the
 * lookup chain and becomes an exception naming that child's id.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatItemView;

public final class OnlineXolscPhoneViewSeatTeacherLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final View seatTeacherShade;

  @NonNull
  public final LinearLayout teacherBgView;

  @NonNull
  public final SeatItemView teacherItem;

  /**
   * This is the same instance as getRoot(), set from the root in bind rather than found by id.
   */
  @NonNull
  public final FrameLayout teacherVideoLayout;

  private OnlineXolscPhoneViewSeatTeacherLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull View seatTeacherShade, @NonNull LinearLayout teacherBgView,
      @NonNull SeatItemView teacherItem, @NonNull FrameLayout teacherVideoLayout) {
    this.rootView = rootView;
    this.seatTeacherShade = seatTeacherShade;
    this.teacherBgView = teacherBgView;
    this.teacherItem = teacherItem;
    this.teacherVideoLayout = teacherVideoLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatTeacherLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatTeacherLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. It is attached below only when attachToParent is
    // true, and then it must be non-null.
    View root = inflater.inflate(R.layout.online_xolsc_phone_view_seat_teacher_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatTeacherLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only the three child lookups can lead to the missing-id path. The root-based field needs
      // no lookup, so its id can never appear in the message.
      View seatTeacherShade = rootView.findViewById(id = R.id.seat_teacher_shade);
      if (seatTeacherShade == null) {
        break missingId;
      }

      LinearLayout teacherBgView = rootView.findViewById(id = R.id.teacher_bg_view);
      if (teacherBgView == null) {
        break missingId;
      }

      SeatItemView teacherItem = rootView.findViewById(id = R.id.teacher_item);
      if (teacherItem == null) {
        break missingId;
      }

      // The root view itself is the teacher video layout.
      FrameLayout teacherVideoLayout = (FrameLayout) rootView;

      // A root that is not a FrameLayout throws ClassCastException at the earlier cast, before
      // this constructor runs.
      return new OnlineXolscPhoneViewSeatTeacherLayoutBinding((FrameLayout) rootView,
          seatTeacherShade, teacherBgView, teacherItem, teacherVideoLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
