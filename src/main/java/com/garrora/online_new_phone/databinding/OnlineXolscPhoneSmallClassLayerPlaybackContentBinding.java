/*
 * Holds typed references to the online_xolsc_phone_small_class_layer_playback_content layout:
 * twenty-six child views found by id, plus the ConstraintLayout root. Both inflate overloads end
 * in bind, which is also the entry point for a view tree that is already inflated. bind walks the
 * ids in a fixed order and stops at the first lookup that returns null. It then throws
 * NullPointerException naming that id, so every field of a returned binding is non-null. The
 * private constructor only stores what bind found. getRoot and the public layerContent field
 * return the same root object.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.playback.view.subview.PhoneAccompanyTeacherView;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public final class OnlineXolscPhoneSmallClassLayerPlaybackContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the custom PhoneAccompanyTeacherView, so the view under accompany_teacher_area must
   * be of that class, not just any View.
   */
  @NonNull
  public final PhoneAccompanyTeacherView accompanyTeacherArea;

  @NonNull
  public final TextView accompanyTip;

  @NonNull
  public final FrameLayout changeBtnContent;

  @NonNull
  public final FrameLayout contentFloatWindowScreen;

  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final ImageView contentIvDown;

  @NonNull
  public final FrameLayout contentLayerAccompanyScreenShareArea;

  @NonNull
  public final FrameLayout contentLayerAccompanyTeacherVideoArea;

  @NonNull
  public final FrameLayout contentLayerAchievementArea;

  @NonNull
  public final FrameLayout contentLayerCatalogTimeArea;

  @NonNull
  public final FrameLayout contentLayerChatArea;

  /**
   * Two separate CoursewareAreaView fields, bound from content_layer_course_area and
   * content_layer_course_area_content. bind requires both.
   */
  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final CoursewareAreaView contentLayerCourseAreaContent;

  @NonNull
  public final FrameLayout contentLayerInteractionArea;

  @NonNull
  public final FrameLayout contentLayerPlayerArea;

  @NonNull
  public final FrameLayout contentLayerPlayerControl;

  @NonNull
  public final ConstraintLayout contentLayerSafeArea;

  @NonNull
  public final ImageView contentLayerTeacherImg;

  @NonNull
  public final FrameLayout contentLayerView;

  /**
   * Typed only as View, so any view class with the content_view id satisfies bind. temp below
   * works the same way with its own id.
   */
  @NonNull
  public final View contentView;

  /**
   * The same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final LinearLayout llPopTips;

  @NonNull
  public final LinearLayout llReviewContent;

  /**
   * A ConstraintLayout Barrier helper. It is looked up and required like the visible views.
   */
  @NonNull
  public final Barrier teacherBarrier;

  @NonNull
  public final View temp;

  @NonNull
  public final TextView tvPopTips;

  @NonNull
  public final FrameLayout videoSpeedTip;

  /**
   * Stores its arguments by position. Many parameters share a type (fourteen are FrameLayout), so
   * two swapped arguments in the call at the end of bind would still compile but point fields at
   * the wrong views.
   */
  private OnlineXolscPhoneSmallClassLayerPlaybackContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhoneAccompanyTeacherView accompanyTeacherArea, @NonNull TextView accompanyTip,
      @NonNull FrameLayout changeBtnContent, @NonNull FrameLayout contentFloatWindowScreen,
      @NonNull ImageView contentIv, @NonNull ImageView contentIvDown,
      @NonNull FrameLayout contentLayerAccompanyScreenShareArea,
      @NonNull FrameLayout contentLayerAccompanyTeacherVideoArea,
      @NonNull FrameLayout contentLayerAchievementArea,
      @NonNull FrameLayout contentLayerCatalogTimeArea, @NonNull FrameLayout contentLayerChatArea,
      @NonNull CoursewareAreaView contentLayerCourseArea,
      @NonNull CoursewareAreaView contentLayerCourseAreaContent,
      @NonNull FrameLayout contentLayerInteractionArea,
      @NonNull FrameLayout contentLayerPlayerArea,
      @NonNull FrameLayout contentLayerPlayerControl,
      @NonNull ConstraintLayout contentLayerSafeArea, @NonNull ImageView contentLayerTeacherImg,
      @NonNull FrameLayout contentLayerView, @NonNull View contentView,
      @NonNull ConstraintLayout layerContent, @NonNull LinearLayout llPopTips,
      @NonNull LinearLayout llReviewContent, @NonNull Barrier teacherBarrier, @NonNull View temp,
      @NonNull TextView tvPopTips, @NonNull FrameLayout videoSpeedTip) {
    this.rootView = rootView;
    this.accompanyTeacherArea = accompanyTeacherArea;
    this.accompanyTip = accompanyTip;
    this.changeBtnContent = changeBtnContent;
    this.contentFloatWindowScreen = contentFloatWindowScreen;
    this.contentIv = contentIv;
    this.contentIvDown = contentIvDown;
    this.contentLayerAccompanyScreenShareArea = contentLayerAccompanyScreenShareArea;
    this.contentLayerAccompanyTeacherVideoArea = contentLayerAccompanyTeacherVideoArea;
    this.contentLayerAchievementArea = contentLayerAchievementArea;
    this.contentLayerCatalogTimeArea = contentLayerCatalogTimeArea;
    this.contentLayerChatArea = contentLayerChatArea;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerCourseAreaContent = contentLayerCourseAreaContent;
    this.contentLayerInteractionArea = contentLayerInteractionArea;
    this.contentLayerPlayerArea = contentLayerPlayerArea;
    this.contentLayerPlayerControl = contentLayerPlayerControl;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.contentLayerTeacherImg = contentLayerTeacherImg;
    this.contentLayerView = contentLayerView;
    this.contentView = contentView;
    this.layerContent = layerContent;
    this.llPopTips = llPopTips;
    this.llReviewContent = llReviewContent;
    this.teacherBarrier = teacherBarrier;
    this.temp = temp;
    this.tvPopTips = tvPopTips;
    this.videoSpeedTip = videoSpeedTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // The same instance as layerContent.
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout parameters from, so the
    // inflated root gets none from its XML layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. addView runs only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_playback_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackContentBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it holds the first id in this order
    // whose view was not found. For example, if content_iv is missing, the four lookups before it
    // succeed, id is R.id.content_iv, and the remaining ids are never checked.
    int id;
    missingId: {
      id = R.id.accompany_teacher_area;
      // findViewById casts its result to the declared local type. A view of another class under
      // this id therefore throws ClassCastException here, rather than the NullPointerException
      // used for missing ids.
      PhoneAccompanyTeacherView accompanyTeacherArea = rootView.findViewById(id);
      if (accompanyTeacherArea == null) {
        break missingId;
      }

      id = R.id.accompany_tip;
      TextView accompanyTip = rootView.findViewById(id);
      if (accompanyTip == null) {
        break missingId;
      }

      // Lookups use the exact R.id constants, which mix changeBtnContent, contentIvDown and
      // content_layer_catalogTime_area with snake_case names. An id renamed in the layout must be
      // renamed here too.
      id = R.id.changeBtnContent;
      FrameLayout changeBtnContent = rootView.findViewById(id);
      if (changeBtnContent == null) {
        break missingId;
      }

      id = R.id.content_float_window_screen;
      FrameLayout contentFloatWindowScreen = rootView.findViewById(id);
      if (contentFloatWindowScreen == null) {
        break missingId;
      }

      id = R.id.content_iv;
      ImageView contentIv = rootView.findViewById(id);
      if (contentIv == null) {
        break missingId;
      }

      id = R.id.contentIvDown;
      ImageView contentIvDown = rootView.findViewById(id);
      if (contentIvDown == null) {
        break missingId;
      }

      id = R.id.content_layer_accompany_screen_share_area;
      FrameLayout contentLayerAccompanyScreenShareArea = rootView.findViewById(id);
      if (contentLayerAccompanyScreenShareArea == null) {
        break missingId;
      }

      id = R.id.content_layer_accompany_teacher_video_area;
      FrameLayout contentLayerAccompanyTeacherVideoArea = rootView.findViewById(id);
      if (contentLayerAccompanyTeacherVideoArea == null) {
        break missingId;
      }

      id = R.id.content_layer_achievement_area;
      FrameLayout contentLayerAchievementArea = rootView.findViewById(id);
      if (contentLayerAchievementArea == null) {
        break missingId;
      }

      id = R.id.content_layer_catalogTime_area;
      FrameLayout contentLayerCatalogTimeArea = rootView.findViewById(id);
      if (contentLayerCatalogTimeArea == null) {
        break missingId;
      }

      id = R.id.content_layer_chat_area;
      FrameLayout contentLayerChatArea = rootView.findViewById(id);
      if (contentLayerChatArea == null) {
        break missingId;
      }

      id = R.id.content_layer_course_area;
      CoursewareAreaView contentLayerCourseArea = rootView.findViewById(id);
      if (contentLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.content_layer_course_area_content;
      CoursewareAreaView contentLayerCourseAreaContent = rootView.findViewById(id);
      if (contentLayerCourseAreaContent == null) {
        break missingId;
      }

      id = R.id.content_layer_interaction_area;
      FrameLayout contentLayerInteractionArea = rootView.findViewById(id);
      if (contentLayerInteractionArea == null) {
        break missingId;
      }

      id = R.id.content_layer_player_area;
      FrameLayout contentLayerPlayerArea = rootView.findViewById(id);
      if (contentLayerPlayerArea == null) {
        break missingId;
      }

      id = R.id.content_layer_player_control;
      FrameLayout contentLayerPlayerControl = rootView.findViewById(id);
      if (contentLayerPlayerControl == null) {
        break missingId;
      }

      id = R.id.content_layer_safe_area;
      ConstraintLayout contentLayerSafeArea = rootView.findViewById(id);
      if (contentLayerSafeArea == null) {
        break missingId;
      }

      id = R.id.content_layer_teacher_img;
      ImageView contentLayerTeacherImg = rootView.findViewById(id);
      if (contentLayerTeacherImg == null) {
        break missingId;
      }

      id = R.id.content_layer_view;
      FrameLayout contentLayerView = rootView.findViewById(id);
      if (contentLayerView == null) {
        break missingId;
      }

      id = R.id.content_view;
      // The only requirement is that some view carries this id, because the local is typed as
      // View.
      View contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      // This cast sits between the content_view and ll_pop_tips lookups. With a root that is not a
      // ConstraintLayout, it throws ClassCastException before the last six ids are checked, even
      // if one of those views is missing.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.ll_pop_tips;
      LinearLayout llPopTips = rootView.findViewById(id);
      if (llPopTips == null) {
        break missingId;
      }

      id = R.id.ll_review_content;
      LinearLayout llReviewContent = rootView.findViewById(id);
      if (llReviewContent == null) {
        break missingId;
      }

      id = R.id.teacher_barrier;
      // The Barrier must be present under teacher_barrier, like every other entry here.
      Barrier teacherBarrier = rootView.findViewById(id);
      if (teacherBarrier == null) {
        break missingId;
      }

      id = R.id.temp;
      View temp = rootView.findViewById(id);
      if (temp == null) {
        break missingId;
      }

      id = R.id.tv_pop_tips;
      TextView tvPopTips = rootView.findViewById(id);
      if (tvPopTips == null) {
        break missingId;
      }

      id = R.id.video_speed_tip;
      FrameLayout videoSpeedTip = rootView.findViewById(id);
      if (videoSpeedTip == null) {
        break missingId;
      }

      // Every local passed here has passed its null check, matching the @NonNull parameters. The
      // argument order must follow the constructor's parameter order exactly.
      return new OnlineXolscPhoneSmallClassLayerPlaybackContentBinding((ConstraintLayout) rootView,
          accompanyTeacherArea, accompanyTip, changeBtnContent, contentFloatWindowScreen,
          contentIv, contentIvDown, contentLayerAccompanyScreenShareArea,
          contentLayerAccompanyTeacherVideoArea, contentLayerAchievementArea,
          contentLayerCatalogTimeArea, contentLayerChatArea, contentLayerCourseArea,
          contentLayerCourseAreaContent, contentLayerInteractionArea, contentLayerPlayerArea,
          contentLayerPlayerControl, contentLayerSafeArea, contentLayerTeacherImg,
          contentLayerView, contentView, layerContent, llPopTips, llReviewContent, teacherBarrier,
          temp, tvPopTips, videoSpeedTip);
    }
    // Reached only through a break. getResourceName turns the id left by the failed lookup into
    // its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
