/*
 * Holds references to the five child views of a seat item layout rooted in an RCRelativeLayout.
 * These are two image views, a FrameLayout, a text view and one plain View. Inflation goes through
 * either inflate overload into bind. bind looks the children up by id in field order and throws,
 * naming the id, at the first one it cannot find. The binding stores the views once and has no
 * other state.
 */
package com.garrora.xol.online.playback.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.online.ui.rclayout.RCRelativeLayout;
import com.garrora.xol.online.playback.R;

public final class OnlinePlaybackSeatItemTeacherBinding implements ViewBinding {
  @NonNull
  private final RCRelativeLayout rootView;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final ImageView ivSeatTeacher;

  @NonNull
  public final FrameLayout tvVideo;

  @NonNull
  public final TextView txSelfName;

  @NonNull
  public final View viewBg;

  /**
   * Private, so only bind creates instances, after every lookup has returned non-null.
   */
  private OnlinePlaybackSeatItemTeacherBinding(@NonNull RCRelativeLayout rootView,
      @NonNull ImageView ivMicState, @NonNull ImageView ivSeatTeacher,
      @NonNull FrameLayout tvVideo, @NonNull TextView txSelfName, @NonNull View viewBg) {
    this.rootView = rootView;
    this.ivMicState = ivMicState;
    this.ivSeatTeacher = ivSeatTeacher;
    this.tvVideo = tvVideo;
    this.txSelfName = txSelfName;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public RCRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlinePlaybackSeatItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlinePlaybackSeatItemTeacherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-derived layout params.
    // Attaching happens separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.online_playback_seat_item_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlinePlaybackSeatItemTeacherBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the error can name the first missing view.
    int id;
    missingId: {
      id = R.id.iv_mic_state;
      ImageView ivMicState = rootView.findViewById(id);
      if (ivMicState == null) {
        break missingId;
      }

      id = R.id.iv_seat_teacher;
      ImageView ivSeatTeacher = rootView.findViewById(id);
      if (ivSeatTeacher == null) {
        break missingId;
      }

      id = R.id.tv_video;
      // The view with id tv_video must be a FrameLayout or a subclass. A view of another class at
      // that id makes this assignment throw ClassCastException.
      FrameLayout tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      id = R.id.tx_self_name;
      TextView txSelfName = rootView.findViewById(id);
      if (txSelfName == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // Typed as plain View, so any view class carrying view_bg is accepted.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // Requires the root itself to be an RCRelativeLayout, or the cast throws ClassCastException.
      return new OnlinePlaybackSeatItemTeacherBinding((RCRelativeLayout) rootView, ivMicState,
          ivSeatTeacher, tvVideo, txSelfName, viewBg);
    }
    // id still holds the failed lookup here. For example, when tv_video is absent, getResourceName
    // returns the name for tv_video, and tx_self_name and view_bg are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
