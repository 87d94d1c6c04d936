/*
 * Binds the phone-classroom layout, whose ConstraintLayout root holds teacher and student video
 * frames, avatars, a switch-video control, waiting indicators and a voice wave view. inflate
 * creates the root from the layout resource and finishes in bind, which looks up thirteen children
 * by ID, stops at the first one absent, and stores them with the root in public final fields. The
 * root is stored twice, as rootView_ for getRoot and as the public rootView field.
 */
package com.garrora.xol.newclass.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.online.ui.imageview.RoundedImageView;
import com.garrora.xol.newclass.online.ui.widget.VoiceWavView;

public final class OnlineXolscBusinessFragmentOnlineXolscPhoneBinding implements ViewBinding {
  /**
   * Backing field for getRoot; the trailing underscore keeps it apart from the public rootView
   * field, which points to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clStudentAreaRoot;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final FrameLayout flTeacherErr;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivSwitchVideo;

  @NonNull
  public final RoundedImageView ivTeacherAvatar;

  @NonNull
  public final ImageView ivWaitDot;

  @NonNull
  public final ImageView ivWaitText;

  /**
   * Not a separate child: bind fills it with the root layout itself, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout textureStudent;

  @NonNull
  public final FrameLayout textureTeacher;

  @NonNull
  public final View viewStudentAvatarBg;

  @NonNull
  public final View viewSwitchVideoBg;

  @NonNull
  public final VoiceWavView wavVoiceView;

  /**
   * Arguments map to fields only by position; swapping two of the same type, such as the
   * FrameLayouts, still compiles but binds the wrong views.
   */
  private OnlineXolscBusinessFragmentOnlineXolscPhoneBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clStudentAreaRoot, @NonNull ConstraintLayout contentView,
      @NonNull FrameLayout flTeacherErr, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivSwitchVideo, @NonNull RoundedImageView ivTeacherAvatar,
      @NonNull ImageView ivWaitDot, @NonNull ImageView ivWaitText,
      @NonNull ConstraintLayout rootView, @NonNull FrameLayout textureStudent,
      @NonNull FrameLayout textureTeacher, @NonNull View viewStudentAvatarBg,
      @NonNull View viewSwitchVideoBg, @NonNull VoiceWavView wavVoiceView) {
    this.rootView_ = rootView_;
    this.clStudentAreaRoot = clStudentAreaRoot;
    this.contentView = contentView;
    this.flTeacherErr = flTeacherErr;
    this.ivAvatar = ivAvatar;
    this.ivSwitchVideo = ivSwitchVideo;
    this.ivTeacherAvatar = ivTeacherAvatar;
    this.ivWaitDot = ivWaitDot;
    this.ivWaitText = ivWaitText;
    this.rootView = rootView;
    this.textureStudent = textureStudent;
    this.textureTeacher = textureTeacher;
    this.viewStudentAvatarBg = viewStudentAvatarBg;
    this.viewSwitchVideoBg = viewSwitchVideoBg;
    this.wavVoiceView = wavVoiceView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscBusinessFragmentOnlineXolscPhoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentOnlineXolscPhoneBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the parent only provides layout params; the explicit addView below
    // runs only for attachToParent true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_business_fragment_online_xolsc_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscBusinessFragmentOnlineXolscPhoneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id first, so on a miss the break carries that exact ID to the error path;
    // the order here decides which ID is reported when several are absent, e.g. lacking both
    // iv_avatar and wav_voice_view reports iv_avatar.
    missingId: {
      id = R.id.cl_student_area_root;
      ConstraintLayout clStudentAreaRoot = rootView.findViewById(id);
      if (clStudentAreaRoot == null) {
        break missingId;
      }

      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.fl_teacher_err;
      FrameLayout flTeacherErr = rootView.findViewById(id);
      if (flTeacherErr == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_switch_video;
      ImageView ivSwitchVideo = rootView.findViewById(id);
      if (ivSwitchVideo == null) {
        break missingId;
      }

      id = R.id.iv_teacher_avatar;
      RoundedImageView ivTeacherAvatar = rootView.findViewById(id);
      if (ivTeacherAvatar == null) {
        break missingId;
      }

      id = R.id.iv_wait_dot;
      ImageView ivWaitDot = rootView.findViewById(id);
      if (ivWaitDot == null) {
        break missingId;
      }

      id = R.id.iv_wait_text;
      ImageView ivWaitText = rootView.findViewById(id);
      if (ivWaitText == null) {
        break missingId;
      }

      // The root layout is taken by cast, not lookup; placed here, a root that is not a
      // ConstraintLayout throws ClassCastException only after the first eight lookups succeed and
      // before the remaining five run.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.texture_student;
      FrameLayout textureStudent = rootView.findViewById(id);
      if (textureStudent == null) {
        break missingId;
      }

      id = R.id.texture_teacher;
      FrameLayout textureTeacher = rootView.findViewById(id);
      if (textureTeacher == null) {
        break missingId;
      }

      id = R.id.view_student_avatar_bg;
      View viewStudentAvatarBg = rootView.findViewById(id);
      if (viewStudentAvatarBg == null) {
        break missingId;
      }

      id = R.id.view_switch_video_bg;
      View viewSwitchVideoBg = rootView.findViewById(id);
      if (viewSwitchVideoBg == null) {
        break missingId;
      }

      id = R.id.wav_voice_view;
      VoiceWavView wavVoiceView = rootView.findViewById(id);
      if (wavVoiceView == null) {
        break missingId;
      }

      // The same root goes in twice, once for rootView_ and once, as rootLayout, for the public
      // rootView field.
      return new OnlineXolscBusinessFragmentOnlineXolscPhoneBinding((ConstraintLayout) rootView,
          clStudentAreaRoot, contentView, flTeacherErr, ivAvatar, ivSwitchVideo, ivTeacherAvatar,
          ivWaitDot, ivWaitText, rootLayout, textureStudent, textureTeacher, viewStudentAvatarBg,
          viewSwitchVideoBg, wavVoiceView);
    }
    // Reached only through a break, with id naming the missing view; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
