/*
 * Gives typed access to the seat area: the user's own tile, the teacher tile, their background and
 * video containers, two shade views, and the seat list with its container. inflate puts the
 * layout's views directly into the supplied parent. bind then looks up ten ids over that parent in
 * a fixed order, collecting each view before the constructor stores them. The first lookup that
 * fails ends the search and becomes an exception naming that id, so a holder is only built once
 * all ten references are set.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatItemView;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatMyItemView;
import com.garrora.xol.newclass.newclassroom.seat.view.list.SeatsListView;

import java.util.Objects;

public final class OnlineXolscPhoneViewSeatLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout myBgView;

  @NonNull
  public final SeatMyItemView myItem;

  @NonNull
  public final FrameLayout myVideoLayout;

  @NonNull
  public final SeatsListView rlvSeats;

  @NonNull
  public final FrameLayout seatListLayout;

  /**
   * seatStuShade and seatTeacherShade are typed as plain View, so any view class in the layout
   * under these ids binds without a cast.
   */
  @NonNull
  public final View seatStuShade;

  @NonNull
  public final View seatTeacherShade;

  @NonNull
  public final LinearLayout teacherBgView;

  @NonNull
  public final SeatItemView teacherItem;

  @NonNull
  public final FrameLayout teacherVideoLayout;

  private OnlineXolscPhoneViewSeatLayoutBinding(@NonNull View rootView,
      @NonNull LinearLayout myBgView, @NonNull SeatMyItemView myItem,
      @NonNull FrameLayout myVideoLayout, @NonNull SeatsListView rlvSeats,
      @NonNull FrameLayout seatListLayout, @NonNull View seatStuShade, @NonNull View seatTeacherShade,
      @NonNull LinearLayout teacherBgView, @NonNull SeatItemView teacherItem,
      @NonNull FrameLayout teacherVideoLayout) {
    this.rootView = rootView;
    this.myBgView = myBgView;
    this.myItem = myItem;
    this.myVideoLayout = myVideoLayout;
    this.rlvSeats = rlvSeats;
    this.seatListLayout = seatListLayout;
    this.seatStuShade = seatStuShade;
    this.seatTeacherShade = seatTeacherShade;
    this.teacherBgView = teacherBgView;
    this.teacherItem = teacherItem;
    this.teacherVideoLayout = teacherVideoLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected up front with a NullPointerException. parent is both the inflation
    // target and the root handed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.online_xolsc_phone_view_seat_layout, parent);
    return OnlineXolscPhoneViewSeatLayoutBinding.bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment inside the call keeps id equal to the lookup in progress. For example, if
      // my_item is absent, id is R.id.my_item at the break and the thrown message names it, even
      // though my_bg_view was found.
      LinearLayout myBgView = rootView.findViewById(id = R.id.my_bg_view);
      if (myBgView == null) {
        break missingId;
      }

      SeatMyItemView myItem = rootView.findViewById(id = R.id.my_item);
      if (myItem == null) {
        break missingId;
      }

      FrameLayout myVideoLayout = rootView.findViewById(id = R.id.my_video_layout);
      if (myVideoLayout == null) {
        break missingId;
      }

      SeatsListView rlvSeats = rootView.findViewById(id = R.id.rlv_seats);
      if (rlvSeats == null) {
        break missingId;
      }

      FrameLayout seatListLayout = rootView.findViewById(id = R.id.seat_list_layout);
      if (seatListLayout == null) {
        break missingId;
      }

      View seatStuShade = rootView.findViewById(id = R.id.seat_stu_shade);
      if (seatStuShade == null) {
        break missingId;
      }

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

      FrameLayout teacherVideoLayout = rootView.findViewById(id = R.id.teacher_video_layout);
      if (teacherVideoLayout == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so this root can be any View type, unlike
      // bindings that need a specific layout class as their root.
      return new OnlineXolscPhoneViewSeatLayoutBinding(rootView, myBgView, myItem, myVideoLayout,
          rlvSeats, seatListLayout, seatStuShade, seatTeacherShade, teacherBgView, teacherItem,
          teacherVideoLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
