/*
 * Binds three required child views under a parent that is itself the root: a playback video view
 * and two cover views. inflate puts the layout's views directly into the caller's parent. bind
 * then searches that parent by id in a fixed order and wraps the results, or throws naming the
 * first id it did not find.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatTeacherCommentOtherCoverPhone;
import com.garrora.online_new_phone.newclassroom.seat.view.SeatTeacherStreamPhoneEndedCover;
import com.garrora.xol.newclass.newclassroom.player.PlaybackPlayerView;

import java.util.Objects;

public final class OnlineXolscPhoneViewSeatItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PlaybackPlayerView seatActorVideo;

  @NonNull
  public final SeatTeacherCommentOtherCoverPhone seatTeacherCommentCover;

  @NonNull
  public final SeatTeacherStreamPhoneEndedCover seatTeacherStreamCover;

  private OnlineXolscPhoneViewSeatItemViewBinding(@NonNull View rootView,
      @NonNull PlaybackPlayerView seatActorVideo,
      @NonNull SeatTeacherCommentOtherCoverPhone seatTeacherCommentCover,
      @NonNull SeatTeacherStreamPhoneEndedCover seatTeacherStreamCover) {
    this.rootView = rootView;
    this.seatActorVideo = seatActorVideo;
    this.seatTeacherCommentCover = seatTeacherCommentCover;
    this.seatTeacherStreamCover = seatTeacherStreamCover;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is required because the layout's views are attached straight under it and it becomes
    // the binding's root. A null parent throws NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches to parent, so there is no separate layout root to keep,
    // and the children must be found by searching parent.
    inflater.inflate(R.layout.online_xolsc_phone_view_seat_item_view, parent);
    return OnlineXolscPhoneViewSeatItemViewBinding.bind(parent);
  }

  @NonNull
  public static OnlineXolscPhoneViewSeatItemViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned inside each call, so if a lookup returns null, the code after the block
      // reports that exact id. Checks run in field order, so only the first missing view is named.
      PlaybackPlayerView seatActorVideo = rootView.findViewById(id = R.id.seat_actor_video);
      if (seatActorVideo == null) {
        break missingId;
      }

      SeatTeacherCommentOtherCoverPhone seatTeacherCommentCover = rootView.findViewById(id = R.id.seat_teacher_comment_cover);
      if (seatTeacherCommentCover == null) {
        break missingId;
      }

      SeatTeacherStreamPhoneEndedCover seatTeacherStreamCover = rootView.findViewById(id = R.id.seat_teacher_stream_cover);
      if (seatTeacherStreamCover == null) {
        break missingId;
      }

      return new OnlineXolscPhoneViewSeatItemViewBinding((View) rootView, seatActorVideo,
          seatTeacherCommentCover, seatTeacherStreamCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
