/*
 * Wraps an inflated chat-area layout whose root is a ConstraintLayout and exposes six child views,
 * found by id, as final fields. Both inflate overloads create the view tree and then hand its root
 * to bind, so every instance made through them passes bind's null checks. bind can also be called
 * directly on a tree inflated elsewhere. Each instance only holds references set once in the
 * private constructor.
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

public final class OnlineXolscPhoneSmallClassPatChatAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentArea;

  @NonNull
  public final ImageView ivTeacherAvatar;

  @NonNull
  public final ImageView ivVoiceBanner;

  @NonNull
  public final TextView tvNegativeBtn;

  @NonNull
  public final TextView tvPatMsg;

  @NonNull
  public final TextView tvPostiveBtn;

  private OnlineXolscPhoneSmallClassPatChatAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentArea, @NonNull ImageView ivTeacherAvatar,
      @NonNull ImageView ivVoiceBanner, @NonNull TextView tvNegativeBtn,
      @NonNull TextView tvPatMsg, @NonNull TextView tvPostiveBtn) {
    this.rootView = rootView;
    this.clContentArea = clContentArea;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivVoiceBanner = ivVoiceBanner;
    this.tvNegativeBtn = tvNegativeBtn;
    this.tvPatMsg = tvPatMsg;
    this.tvPostiveBtn = tvPostiveBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPatChatAreaBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a container and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPatChatAreaBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // left false here and done by hand below, so the inflated view itself is returned rather than
    // the parent. When attachToParent is true the parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_pat_chat_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassPatChatAreaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block to the error path, with id still holding the id
    // that failed. For example, if iv_voice_banner is missing, the first two lookups pass and the
    // exception names iv_voice_banner.
    missingId: {
      id = R.id.cl_content_area;
      ConstraintLayout clContentArea = rootView.findViewById(id);
      if (clContentArea == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      ImageView ivTeacherAvatar = rootView.findViewById(id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_voice_banner;
      ImageView ivVoiceBanner = rootView.findViewById(id);
      if (ivVoiceBanner == null) {
        break missingId;
      }

      id = R.id.tv_negative_btn;
      TextView tvNegativeBtn = rootView.findViewById(id);
      if (tvNegativeBtn == null) {
        break missingId;
      }

      id = R.id.tv_pat_msg;
      TextView tvPatMsg = rootView.findViewById(id);
      if (tvPatMsg == null) {
        break missingId;
      }

      id = R.id.tv_postive_btn;
      TextView tvPostiveBtn = rootView.findViewById(id);
      if (tvPostiveBtn == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a ConstraintLayout throws
      // ClassCastException here, even after every child was found.
      return new OnlineXolscPhoneSmallClassPatChatAreaBinding((ConstraintLayout) rootView,
          clContentArea, ivTeacherAvatar, ivVoiceBanner, tvNegativeBtn, tvPatMsg, tvPostiveBtn);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
