/*
 * Binds the teacher free RTC layout, which inflate places directly into a caller's container
 * before binding against that container, so getRoot returns the container. bind requires five
 * children: a button image, two cover views, a cut view and a shade view. It checks them in a
 * fixed order and throws, naming the first one absent, so a returned instance holds no null field.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatTeacherCommentOtherCoverPhone;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatTeacherCutView;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatTeacherStreamPhoneEndedCover;

public final class OnlineXolscPhoneViewTeacherFreeRtcViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView liveTeacherBtn;

  @NonNull
  public final SeatTeacherCommentOtherCoverPhone seatTeacherCommentCover;

  @NonNull
  public final SeatTeacherCutView seatTeacherCutView;

  @NonNull
  public final SeatTeacherStreamPhoneEndedCover seatTeacherStreamCover;

  @NonNull
  public final View teacherShade;

  private OnlineXolscPhoneViewTeacherFreeRtcViewBinding(@NonNull View rootView,
      @NonNull ImageView liveTeacherBtn,
      @NonNull SeatTeacherCommentOtherCoverPhone seatTeacherCommentCover,
      @NonNull SeatTeacherCutView seatTeacherCutView,
      @NonNull SeatTeacherStreamPhoneEndedCover seatTeacherStreamCover,
      @NonNull View teacherShade) {
    this.rootView = rootView;
    this.liveTeacherBtn = liveTeacherBtn;
    this.seatTeacherCommentCover = seatTeacherCommentCover;
    this.seatTeacherCutView = seatTeacherCutView;
    this.seatTeacherStreamCover = seatTeacherStreamCover;
    this.teacherShade = teacherShade;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewTeacherFreeRtcViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflation, because the inflated
    // views must be attached somewhere.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the contents to parent, which is non-null here.
    inflater.inflate(R.layout.online_xolsc_phone_view_teacher_free_rtc_view, parent);
    // bind searches the whole parent, so an existing child sharing one of these IDs may be matched
    // instead of the new view.
    return bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewTeacherFreeRtcViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its ID first, so a break leaves id naming the view that was missing, and
    // no later lookups run.
    missingId: {
      id = R.id.live_teacher_btn;
      ImageView liveTeacherBtn = rootView.findViewById(id);
      if (liveTeacherBtn == null) {
        break missingId;
      }

      id = R.id.seat_teacher_comment_cover;
      SeatTeacherCommentOtherCoverPhone seatTeacherCommentCover = rootView.findViewById(id);
      if (seatTeacherCommentCover == null) {
        break missingId;
      }

      id = R.id.seat_teacher_cut_view;
      SeatTeacherCutView seatTeacherCutView = rootView.findViewById(id);
      if (seatTeacherCutView == null) {
        break missingId;
      }

      id = R.id.seat_teacher_stream_cover;
      SeatTeacherStreamPhoneEndedCover seatTeacherStreamCover = rootView.findViewById(id);
      if (seatTeacherStreamCover == null) {
        break missingId;
      }

      id = R.id.teacher_shade;
      View teacherShade = rootView.findViewById(id);
      if (teacherShade == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; unlike the keyboard binding, no cast is
      // needed because the root is kept as a plain View.
      return new OnlineXolscPhoneViewTeacherFreeRtcViewBinding(rootView, liveTeacherBtn,
          seatTeacherCommentCover, seatTeacherCutView, seatTeacherStreamCover, teacherShade);
    }
    // For example, if only teacher_shade were absent, the first four lookups succeed, and the
    // message ends with the package:id/teacher_shade name of that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
