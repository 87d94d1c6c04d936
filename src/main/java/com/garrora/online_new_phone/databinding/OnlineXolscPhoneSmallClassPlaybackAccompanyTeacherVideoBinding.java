/*
 * Binds a video tile layout rooted in a FrameLayout, which is exposed both by getRoot and as
 * fmPlaybackAccompanyTeacherVideoRoot. bind checks eight ids in a fixed order. For
 * cl_teacher_no_video_tip it does not keep the raw view; it passes that view to
 * OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding.bind and stores the nested
 * binding, so callers reach the included views through clTeacherNoVideoTip. The inflate overloads
 * only create the tree and delegate to bind.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;

public final class OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clAccompanyTeacherVideoRoot;

  @NonNull
  public final OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding clTeacherNoVideoTip;

  @NonNull
  public final FrameLayout fmPlaybackAccompanyTeacherVideoRoot;

  @NonNull
  public final FrameLayout fmVideo;

  @NonNull
  public final ImageView ivBorder;

  @NonNull
  public final ImageView ivChatIcon;

  @NonNull
  public final ImageView ivMicState;

  @NonNull
  public final ImageView ivTeacherHead;

  @NonNull
  public final TextView tvTeacherName;

  private OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding(
      @NonNull FrameLayout rootView, @NonNull ConstraintLayout clAccompanyTeacherVideoRoot,
      @NonNull OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding clTeacherNoVideoTip,
      @NonNull FrameLayout fmPlaybackAccompanyTeacherVideoRoot, @NonNull FrameLayout fmVideo,
      @NonNull ImageView ivBorder, @NonNull ImageView ivChatIcon, @NonNull ImageView ivMicState,
      @NonNull ImageView ivTeacherHead, @NonNull TextView tvTeacherName) {
    this.rootView = rootView;
    this.clAccompanyTeacherVideoRoot = clAccompanyTeacherVideoRoot;
    this.clTeacherNoVideoTip = clTeacherNoVideoTip;
    this.fmPlaybackAccompanyTeacherVideoRoot = fmPlaybackAccompanyTeacherVideoRoot;
    this.fmVideo = fmVideo;
    this.ivBorder = ivBorder;
    this.ivChatIcon = ivChatIcon;
    this.ivMicState = ivMicState;
    this.ivTeacherHead = ivTeacherHead;
    this.tvTeacherName = tvTeacherName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned itself, and the parent only supplies layout params. A true
    // attachToParent needs a non-null parent for addView below.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_accompany_teacher_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks here, with id naming the view that was not found.
    missingId: {
      id = R.id.cl_accompany_teacher_video_root;
      ConstraintLayout clAccompanyTeacherVideoRoot = rootView.findViewById(id);
      if (clAccompanyTeacherVideoRoot == null) {
        break missingId;
      }

      id = R.id.cl_teacher_no_video_tip;
      // The included layout's root is null-checked here, before the nested bind runs, so a missing
      // include is reported under cl_teacher_no_video_tip.
      View clTeacherNoVideoTip = rootView.findViewById(id);
      if (clTeacherNoVideoTip == null) {
        break missingId;
      }
      // The nested bind runs before fm_video and the later ids are checked, so its outcome comes
      // first.
      OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding binding_clTeacherNoVideoTip = OnlineXolscPhoneViewSeatItemStreamAccompanyTeacherCoverBinding.bind(clTeacherNoVideoTip);

      // The root is cast rather than looked up, so id is not updated here. A root that is not a
      // FrameLayout throws ClassCastException at this point.
      FrameLayout fmPlaybackAccompanyTeacherVideoRoot = (FrameLayout) rootView;

      id = R.id.fm_video;
      FrameLayout fmVideo = rootView.findViewById(id);
      if (fmVideo == null) {
        break missingId;
      }

      id = R.id.iv_border;
      ImageView ivBorder = rootView.findViewById(id);
      if (ivBorder == null) {
        break missingId;
      }

      id = R.id.iv_chat_icon;
      ImageView ivChatIcon = rootView.findViewById(id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_mic_state;
      ImageView ivMicState = rootView.findViewById(id);
      if (ivMicState == null) {
        break missingId;
      }

      id = R.id.iv_teacher_head;
      ImageView ivTeacherHead = rootView.findViewById(id);
      if (ivTeacherHead == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as fmPlaybackAccompanyTeacherVideoRoot, so both
      // refer to the same FrameLayout.
      return new OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherVideoBinding((FrameLayout) rootView,
          clAccompanyTeacherVideoRoot, binding_clTeacherNoVideoTip, fmPlaybackAccompanyTeacherVideoRoot,
          fmVideo, ivBorder, ivChatIcon, ivMicState, ivTeacherHead, tvTeacherName);
    }
    // Resolves the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
