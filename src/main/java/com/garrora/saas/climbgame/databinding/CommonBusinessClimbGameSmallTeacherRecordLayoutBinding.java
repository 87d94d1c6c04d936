/*
 * Binds the views of the common_business_climb_game_small_teacher_record_layout resource to typed,
 * non-null fields. Callers either use one of the inflate methods, which both end in bind, or pass
 * an already inflated root straight to bind. bind looks up twelve children by id in a fixed order
 * and builds the binding only when every one is found. The first id that resolves to null ends the
 * search and is reported in a NullPointerException. The root itself must be a ConstraintLayout,
 * since bind casts it and also exposes it as consRoot.
 */
package com.garrora.saas.climbgame.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.garrora.saas.base.view.CoursewareAreaView;
import com.garrora.saas.base.view.RightAreaView;
import com.garrora.saas.base.view.SafetyAreaView;
import com.garrora.saas.climbgame.R;
import com.garrora.saas.smallteacher.view.SmallTeacherNavigationView;
import com.garrora.saas.smallteacher.view.SmallTeacherPlayerController;
import com.garrora.saas.smallteacher.view.record.SmallTeacherRecordRightBottomRootView;
import com.garrora.saas.smallteacher.view.record.SmallTeacherRecordRightCameraView;

public final class CommonBusinessClimbGameSmallTeacherRecordLayoutBinding implements ViewBinding {
  /**
   * The inflated root handed to bind; getRoot returns it, and it is the same object as consRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmallTeacherNavigationView classAfterNavigationView;

  @NonNull
  public final SmallTeacherRecordRightBottomRootView consBottomRoot;

  @NonNull
  public final ConstraintLayout consProgressRoot;

  /**
   * Not looked up by id: bind assigns the root view itself here, so consRoot and getRoot() refer
   * to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout consRoot;

  @NonNull
  public final CoursewareAreaView coursewareAreaView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RightAreaView flRightContent;

  @NonNull
  public final ImageView imgViewBg;

  @NonNull
  public final LottieAnimationView lottieRecordStart;

  @NonNull
  public final SmallTeacherPlayerController progressController;

  @NonNull
  public final SafetyAreaView safeAreaView;

  @NonNull
  public final SmallTeacherRecordRightCameraView smallTeacherRecordCameraRecordView;

  @NonNull
  public final ConstraintLayout smallTeacherRecordRightRootView;

  /**
   * Private, so instances come only from bind, which passes each argument after its lookup
   * returned non-null; the fields therefore never hold null.
   */
  private CommonBusinessClimbGameSmallTeacherRecordLayoutBinding(
      @NonNull ConstraintLayout rootView, @NonNull SmallTeacherNavigationView classAfterNavigationView,
      @NonNull SmallTeacherRecordRightBottomRootView consBottomRoot,
      @NonNull ConstraintLayout consProgressRoot, @NonNull ConstraintLayout consRoot,
      @NonNull CoursewareAreaView coursewareAreaView, @NonNull FrameLayout flContent,
      @NonNull RightAreaView flRightContent, @NonNull ImageView imgViewBg,
      @NonNull LottieAnimationView lottieRecordStart,
      @NonNull SmallTeacherPlayerController progressController,
      @NonNull SafetyAreaView safeAreaView,
      @NonNull SmallTeacherRecordRightCameraView smallTeacherRecordCameraRecordView,
      @NonNull ConstraintLayout smallTeacherRecordRightRootView) {
    this.rootView = rootView;
    this.classAfterNavigationView = classAfterNavigationView;
    this.consBottomRoot = consBottomRoot;
    this.consProgressRoot = consProgressRoot;
    this.consRoot = consRoot;
    this.coursewareAreaView = coursewareAreaView;
    this.flContent = flContent;
    this.flRightContent = flRightContent;
    this.imgViewBg = imgViewBg;
    this.lottieRecordStart = lottieRecordStart;
    this.progressController = progressController;
    this.safeAreaView = safeAreaView;
    this.smallTeacherRecordCameraRecordView = smallTeacherRecordCameraRecordView;
    this.smallTeacherRecordRightRootView = smallTeacherRecordRightRootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonBusinessClimbGameSmallTeacherRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonBusinessClimbGameSmallTeacherRecordLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so LayoutInflater can use it to build the
    // root's layout params without attaching it; attaching, if asked for, happens next through
    // addView.
    View root = inflater.inflate(R.layout.common_business_climb_game_small_teacher_record_layout, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonBusinessClimbGameSmallTeacherRecordLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the missing view.
    int id;
    // Any failed lookup breaks out of this labeled block and skips the return below, with id still
    // holding the value assigned just before that lookup. For example, if cons_bottom_root is
    // absent, id was last set to R.id.cons_bottom_root and the message names it, even if later ids
    // are missing too.
    missingId: {
      id = R.id.classAfterNavigationView;
      SmallTeacherNavigationView classAfterNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (classAfterNavigationView == null) {
        break missingId;
      }

      id = R.id.cons_bottom_root;
      SmallTeacherRecordRightBottomRootView consBottomRoot = ViewBindings.findChildViewById(rootView, id);
      if (consBottomRoot == null) {
        break missingId;
      }

      id = R.id.cons_progress_root;
      ConstraintLayout consProgressRoot = ViewBindings.findChildViewById(rootView, id);
      if (consProgressRoot == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout fails
      // here with ClassCastException, and only after the three lookups above have succeeded.
      ConstraintLayout consRoot = (ConstraintLayout) rootView;

      id = R.id.courseware_area_view;
      CoursewareAreaView coursewareAreaView = ViewBindings.findChildViewById(rootView, id);
      if (coursewareAreaView == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_right_content;
      RightAreaView flRightContent = ViewBindings.findChildViewById(rootView, id);
      if (flRightContent == null) {
        break missingId;
      }

      id = R.id.imgViewBg;
      ImageView imgViewBg = ViewBindings.findChildViewById(rootView, id);
      if (imgViewBg == null) {
        break missingId;
      }

      id = R.id.lottie_record_start;
      LottieAnimationView lottieRecordStart = ViewBindings.findChildViewById(rootView, id);
      if (lottieRecordStart == null) {
        break missingId;
      }

      id = R.id.progress_controller;
      SmallTeacherPlayerController progressController = ViewBindings.findChildViewById(rootView, id);
      if (progressController == null) {
        break missingId;
      }

      id = R.id.safe_area_View;
      SafetyAreaView safeAreaView = ViewBindings.findChildViewById(rootView, id);
      if (safeAreaView == null) {
        break missingId;
      }

      id = R.id.smallTeacherRecordCameraRecordView;
      SmallTeacherRecordRightCameraView smallTeacherRecordCameraRecordView = ViewBindings.findChildViewById(rootView, id);
      if (smallTeacherRecordCameraRecordView == null) {
        break missingId;
      }

      id = R.id.smallTeacherRecordRightRootView;
      ConstraintLayout smallTeacherRecordRightRootView = ViewBindings.findChildViewById(rootView, id);
      if (smallTeacherRecordRightRootView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The root is cast again for the rootView
      // field, so rootView and consRoot are the same object.
      return new CommonBusinessClimbGameSmallTeacherRecordLayoutBinding((ConstraintLayout) rootView,
          classAfterNavigationView, consBottomRoot, consProgressRoot, consRoot, coursewareAreaView,
          flContent, flRightContent, imgViewBg, lottieRecordStart, progressController, safeAreaView,
          smallTeacherRecordCameraRecordView, smallTeacherRecordRightRootView);
    }
    // id is the last one assigned in the block, which is the first that was not found;
    // getResourceName turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
