/*
 * Binds the views of the course-ready layout, which include banner pagers, avatar and camera
 * views, a Lottie animation and status containers, to typed final fields. inflate always inflates
 * detached, attaches only on request, and then defers to bind. bind looks up each required view by
 * id and stops at the first one that is missing, throwing a NullPointerException with its resource
 * name. Two fields point at the layout root: a private one returned by getRoot and a public one
 * named rootView.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.view.CsReadyAvatorView;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.business.courseready.view.CsReadyCameraView;
import com.garrora.xol.newclass.business.courseready.view.CustomLargeBannerViewPager;
import com.garrora.xol.newclass.business.courseready.view.CustomSmallBannerViewPager;

public final class OnlineXolscPhoneActivityCourseReadyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final CustomSmallBannerViewPager cbvpCourseReadyBanner;

  @NonNull
  public final CustomLargeBannerViewPager cbvpCourseReadyBannerLarge;

  @NonNull
  public final ConstraintLayout clCourseReadyTitle;

  @NonNull
  public final CsReadyAvatorView cravCourseReadyAvatar;

  @NonNull
  public final FrameLayout flCourseReadyAvatarError;

  @NonNull
  public final FrameLayout flCourseReadyTaskEnter;

  @NonNull
  public final FrameLayout flHardwareNotSupport;

  @NonNull
  public final ImageView ivCourseReadyBack;

  @NonNull
  public final RelativeLayout rlCourseReadyStatus;

  /**
   * Set from the root view itself and not from an id lookup, so it always equals rootView_ and is
   * never checked for null.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TALLottieAnimationView splashLottie;

  @NonNull
  public final TextView tvCourseReadyContactService;

  @NonNull
  public final CsReadyCameraView viewCourseReadyVideoAvatar;

  /**
   * The constructor is private, so every instance passes through bind's null checks.
   */
  private OnlineXolscPhoneActivityCourseReadyBinding(@NonNull ConstraintLayout rootView_,
      @NonNull CustomSmallBannerViewPager cbvpCourseReadyBanner,
      @NonNull CustomLargeBannerViewPager cbvpCourseReadyBannerLarge,
      @NonNull ConstraintLayout clCourseReadyTitle, @NonNull CsReadyAvatorView cravCourseReadyAvatar,
      @NonNull FrameLayout flCourseReadyAvatarError, @NonNull FrameLayout flCourseReadyTaskEnter,
      @NonNull FrameLayout flHardwareNotSupport, @NonNull ImageView ivCourseReadyBack,
      @NonNull RelativeLayout rlCourseReadyStatus, @NonNull ConstraintLayout rootView,
      @NonNull TALLottieAnimationView splashLottie, @NonNull TextView tvCourseReadyContactService,
      @NonNull CsReadyCameraView viewCourseReadyVideoAvatar) {
    this.rootView_ = rootView_;
    this.cbvpCourseReadyBanner = cbvpCourseReadyBanner;
    this.cbvpCourseReadyBannerLarge = cbvpCourseReadyBannerLarge;
    this.clCourseReadyTitle = clCourseReadyTitle;
    this.cravCourseReadyAvatar = cravCourseReadyAvatar;
    this.flCourseReadyAvatarError = flCourseReadyAvatarError;
    this.flCourseReadyTaskEnter = flCourseReadyTaskEnter;
    this.flHardwareNotSupport = flHardwareNotSupport;
    this.ivCourseReadyBack = ivCourseReadyBack;
    this.rlCourseReadyStatus = rlCourseReadyStatus;
    this.rootView = rootView;
    this.splashLottie = splashLottie;
    this.tvCourseReadyContactService = tvCourseReadyContactService;
    this.viewCourseReadyVideoAvatar = viewCourseReadyVideoAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static OnlineXolscPhoneActivityCourseReadyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneActivityCourseReadyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root. Attaching is done below, and only
    // when requested.
    View root = inflater.inflate(R.layout.online_xolsc_phone_activity_course_ready, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneActivityCourseReadyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.cbvp_course_ready_banner;
      // Assigning to a custom view type adds a type check: if the view with this id has another
      // class, the assignment throws ClassCastException and not the missing-view error.
      CustomSmallBannerViewPager cbvpCourseReadyBanner = rootView.findViewById(id);
      if (cbvpCourseReadyBanner == null) {
        break missingId;
      }

      id = R.id.cbvp_course_ready_banner_large;
      CustomLargeBannerViewPager cbvpCourseReadyBannerLarge = rootView.findViewById(id);
      if (cbvpCourseReadyBannerLarge == null) {
        break missingId;
      }

      id = R.id.cl_course_ready_title;
      ConstraintLayout clCourseReadyTitle = rootView.findViewById(id);
      if (clCourseReadyTitle == null) {
        break missingId;
      }

      id = R.id.crav_course_ready_avatar;
      CsReadyAvatorView cravCourseReadyAvatar = rootView.findViewById(id);
      if (cravCourseReadyAvatar == null) {
        break missingId;
      }

      id = R.id.fl_course_ready_avatar_error;
      FrameLayout flCourseReadyAvatarError = rootView.findViewById(id);
      if (flCourseReadyAvatarError == null) {
        break missingId;
      }

      id = R.id.fl_course_ready_task_enter;
      FrameLayout flCourseReadyTaskEnter = rootView.findViewById(id);
      if (flCourseReadyTaskEnter == null) {
        break missingId;
      }

      id = R.id.fl_hardware_not_support;
      FrameLayout flHardwareNotSupport = rootView.findViewById(id);
      if (flHardwareNotSupport == null) {
        break missingId;
      }

      id = R.id.iv_course_ready_back;
      ImageView ivCourseReadyBack = rootView.findViewById(id);
      if (ivCourseReadyBack == null) {
        break missingId;
      }

      id = R.id.rl_course_ready_status;
      RelativeLayout rlCourseReadyStatus = rootView.findViewById(id);
      if (rlCourseReadyStatus == null) {
        break missingId;
      }

      // This cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException after the first nine views were found and before the last three are
      // checked.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.splash_lottie;
      TALLottieAnimationView splashLottie = rootView.findViewById(id);
      if (splashLottie == null) {
        break missingId;
      }

      id = R.id.tv_course_ready_contact_service;
      TextView tvCourseReadyContactService = rootView.findViewById(id);
      if (tvCourseReadyContactService == null) {
        break missingId;
      }

      id = R.id.view_course_ready_video_avatar;
      CsReadyCameraView viewCourseReadyVideoAvatar = rootView.findViewById(id);
      if (viewCourseReadyVideoAvatar == null) {
        break missingId;
      }

      // rootView_ goes into the public rootView parameter, and the same root, cast again, fills
      // the private getRoot field.
      return new OnlineXolscPhoneActivityCourseReadyBinding((ConstraintLayout) rootView,
          cbvpCourseReadyBanner, cbvpCourseReadyBannerLarge, clCourseReadyTitle,
          cravCourseReadyAvatar, flCourseReadyAvatarError, flCourseReadyTaskEnter,
          flHardwareNotSupport, ivCourseReadyBack, rlCourseReadyStatus, rootView_, splashLottie,
          tvCourseReadyContactService, viewCourseReadyVideoAvatar);
    }
    // id still holds the value from the failed lookup, so the message names exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
