/*
 * Binds the accompanying-teacher layout, whose root ConstraintLayout is exposed both through
 * getRoot and as the clAccompanyTeacher field. The inflate overloads create the tree and pass its
 * root to bind. bind casts the root, then looks up seven descendants by id in a fixed order, and
 * either builds the binding or throws naming the first id it could not find. findViewById's result
 * is cast to each field's type on assignment, so a view of another type under one of these ids
 * fails with ClassCastException instead of the missing-view error.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.online.ui.rclayout.RCImageView;
import com.garrora.xol.newclass.online.ui.rclayout.RCRelativeLayout;

public final class OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clAccompanyTeacher;

  @NonNull
  public final ImageView ivChatIcon;

  @NonNull
  public final RCImageView ivHead;

  @NonNull
  public final RCRelativeLayout layoutHeadContainer;

  @NonNull
  public final TextView tvAccompanyStatus;

  @NonNull
  public final TextView tvTeacherName;

  @NonNull
  public final TextView tvUnreadMsgs;

  @NonNull
  public final View viewHeadBorderBg;

  private OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherBinding(
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clAccompanyTeacher,
      @NonNull ImageView ivChatIcon, @NonNull RCImageView ivHead,
      @NonNull RCRelativeLayout layoutHeadContainer, @NonNull TextView tvAccompanyStatus,
      @NonNull TextView tvTeacherName, @NonNull TextView tvUnreadMsgs,
      @NonNull View viewHeadBorderBg) {
    this.rootView = rootView;
    this.clAccompanyTeacher = clAccompanyTeacher;
    this.ivChatIcon = ivChatIcon;
    this.ivHead = ivHead;
    this.layoutHeadContainer = layoutHeadContainer;
    this.tvAccompanyStatus = tvAccompanyStatus;
    this.tvTeacherName = tvTeacherName;
    this.tvUnreadMsgs = tvUnreadMsgs;
    this.viewHeadBorderBg = viewHeadBorderBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself is returned and the parent only supplies
    // layout params. addView below requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_playback_accompany_teacher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block jumps to the error path with id left at the id whose lookup
    // failed.
    missingId: {
      // This field is the root itself, not a child found by id, so no id is set for it. If the
      // root is not a ConstraintLayout, the cast throws ClassCastException before any lookup.
      ConstraintLayout clAccompanyTeacher = (ConstraintLayout) rootView;

      // This first lookup assigns id before any break can happen, so the error path always has an
      // id to name.
      id = R.id.iv_chat_icon;
      ImageView ivChatIcon = rootView.findViewById(id);
      if (ivChatIcon == null) {
        break missingId;
      }

      id = R.id.iv_head;
      RCImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.layout_head_container;
      RCRelativeLayout layoutHeadContainer = rootView.findViewById(id);
      if (layoutHeadContainer == null) {
        break missingId;
      }

      id = R.id.tv_accompany_status;
      TextView tvAccompanyStatus = rootView.findViewById(id);
      if (tvAccompanyStatus == null) {
        break missingId;
      }

      id = R.id.tv_teacher_name;
      TextView tvTeacherName = rootView.findViewById(id);
      if (tvTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_unread_msgs;
      TextView tvUnreadMsgs = rootView.findViewById(id);
      if (tvUnreadMsgs == null) {
        break missingId;
      }

      // Last lookup. If only view_head_border_bg is absent, six lookups pass and the exception
      // names view_head_border_bg.
      id = R.id.view_head_border_bg;
      View viewHeadBorderBg = rootView.findViewById(id);
      if (viewHeadBorderBg == null) {
        break missingId;
      }

      return new OnlineXolscPhoneSmallClassPlaybackAccompanyTeacherBinding((ConstraintLayout) rootView,
          clAccompanyTeacher, ivChatIcon, ivHead, layoutHeadContainer, tvAccompanyStatus,
          tvTeacherName, tvUnreadMsgs, viewHeadBorderBg);
    }
    // Converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
