/*
 * Binds the main content layer layout, a ConstraintLayout holding chat, courseware, seat, video,
 * timer and animation areas. inflate produces the root, and bind checks in order that twenty views
 * exist under their IDs. It fails on the first absent one with a NullPointerException that names
 * it. The root itself fills a twenty-first field, layerContent, by a cast rather than a lookup.
 * Callers reach every view through public final fields, set once in the private constructor.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public final class OnlineXolscPhoneSmallClassLayerContentBinding implements ViewBinding {
  /**
   * Returned by getRoot and also stored as layerContent, so both references point at one view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required like every other child: a layout without btn_webgl_test cannot be bound.
   */
  @NonNull
  public final Button btnWebglTest;

  @NonNull
  public final FrameLayout contentLayerChatArea;

  /**
   * Typed as CoursewareAreaView, so the view under content_layer_course_area must be that class or
   * a subclass, else the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  /**
   * Declared as plain View, so any view class under this ID binds without a cast failure.
   */
  @NonNull
  public final View contentLayerCourseAreaBg;

  @NonNull
  public final ImageView contentLayerCourseAreaSuperBg;

  @NonNull
  public final FrameLayout contentLayerFullScreen;

  @NonNull
  public final ConstraintLayout contentLayerSafeArea;

  @NonNull
  public final ConstraintLayout contentLayerSeatGroupArea;

  @NonNull
  public final ConstraintLayout contentLayerSeatMyArea;

  @NonNull
  public final ConstraintLayout contentLayerSeatTeacherArea;

  @NonNull
  public final View contentLayerSeatTeacherAreaBg;

  @NonNull
  public final ImageView contentLayerSeatTeacherAreaSuperBg;

  /**
   * Separate from the ImageView above it; both IDs must be present for the binding to succeed.
   */
  @NonNull
  public final FrameLayout contentLayerSeatTeacherAreaSuperBgFl;

  @NonNull
  public final LinearLayout contentLayerSuperTime;

  @NonNull
  public final TextView contentLayerSuperTimeTv;

  @NonNull
  public final FrameLayout contentLayerVideoArea;

  @NonNull
  public final View contentLayerVideoAreaBg;

  @NonNull
  public final FrameLayout flContentMediaInteraction;

  /**
   * Not looked up: bind casts the root into this field, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  /**
   * Typed as TALLottieAnimationView, so the lookup fails with ClassCastException if the layout
   * puts another class under lottie_takeover.
   */
  @NonNull
  public final TALLottieAnimationView lottieTakeover;

  @NonNull
  public final TextView tvName;

  /**
   * Private, so instances only come from bind, which has checked every argument for null first.
   */
  private OnlineXolscPhoneSmallClassLayerContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnWebglTest, @NonNull FrameLayout contentLayerChatArea,
      @NonNull CoursewareAreaView contentLayerCourseArea, @NonNull View contentLayerCourseAreaBg,
      @NonNull ImageView contentLayerCourseAreaSuperBg,
      @NonNull FrameLayout contentLayerFullScreen,
      @NonNull ConstraintLayout contentLayerSafeArea,
      @NonNull ConstraintLayout contentLayerSeatGroupArea,
      @NonNull ConstraintLayout contentLayerSeatMyArea,
      @NonNull ConstraintLayout contentLayerSeatTeacherArea,
      @NonNull View contentLayerSeatTeacherAreaBg,
      @NonNull ImageView contentLayerSeatTeacherAreaSuperBg,
      @NonNull FrameLayout contentLayerSeatTeacherAreaSuperBgFl,
      @NonNull LinearLayout contentLayerSuperTime, @NonNull TextView contentLayerSuperTimeTv,
      @NonNull FrameLayout contentLayerVideoArea, @NonNull View contentLayerVideoAreaBg,
      @NonNull FrameLayout flContentMediaInteraction, @NonNull ConstraintLayout layerContent,
      @NonNull TALLottieAnimationView lottieTakeover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.btnWebglTest = btnWebglTest;
    this.contentLayerChatArea = contentLayerChatArea;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerCourseAreaBg = contentLayerCourseAreaBg;
    this.contentLayerCourseAreaSuperBg = contentLayerCourseAreaSuperBg;
    this.contentLayerFullScreen = contentLayerFullScreen;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.contentLayerSeatGroupArea = contentLayerSeatGroupArea;
    this.contentLayerSeatMyArea = contentLayerSeatMyArea;
    this.contentLayerSeatTeacherArea = contentLayerSeatTeacherArea;
    this.contentLayerSeatTeacherAreaBg = contentLayerSeatTeacherAreaBg;
    this.contentLayerSeatTeacherAreaSuperBg = contentLayerSeatTeacherAreaSuperBg;
    this.contentLayerSeatTeacherAreaSuperBgFl = contentLayerSeatTeacherAreaSuperBgFl;
    this.contentLayerSuperTime = contentLayerSuperTime;
    this.contentLayerSuperTimeTv = contentLayerSuperTimeTv;
    this.contentLayerVideoArea = contentLayerVideoArea;
    this.contentLayerVideoAreaBg = contentLayerVideoAreaBg;
    this.flContentMediaInteraction = flContentMediaInteraction;
    this.layerContent = layerContent;
    this.lottieTakeover = lottieTakeover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for the root
    // from it. The attaching is done by addView below, and attachToParent true with a null parent
    // throws a NullPointerException there.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the inflated root rather than the parent, so getRoot never returns the caller's
    // container.
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerContentBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up, so a miss reports that view's name.
    int id;
    // Checks run in alphabetical order of ID name, and only the first missing view is reported.
    // For example, with both btn_webgl_test and tv_name absent, the message names btn_webgl_test.
    missingId: {
      id = R.id.btn_webgl_test;
      // The generic findViewById searches the whole subtree, starting with rootView itself, and
      // returns the first match.
      Button btnWebglTest = rootView.findViewById(id);
      if (btnWebglTest == null) {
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

      id = R.id.content_layer_course_area_bg;
      View contentLayerCourseAreaBg = rootView.findViewById(id);
      if (contentLayerCourseAreaBg == null) {
        break missingId;
      }

      id = R.id.content_layer_course_area_super_bg;
      ImageView contentLayerCourseAreaSuperBg = rootView.findViewById(id);
      if (contentLayerCourseAreaSuperBg == null) {
        break missingId;
      }

      id = R.id.content_layer_full_screen;
      FrameLayout contentLayerFullScreen = rootView.findViewById(id);
      if (contentLayerFullScreen == null) {
        break missingId;
      }

      id = R.id.content_layer_safe_area;
      ConstraintLayout contentLayerSafeArea = rootView.findViewById(id);
      if (contentLayerSafeArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_group_area;
      ConstraintLayout contentLayerSeatGroupArea = rootView.findViewById(id);
      if (contentLayerSeatGroupArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_my_area;
      ConstraintLayout contentLayerSeatMyArea = rootView.findViewById(id);
      if (contentLayerSeatMyArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_teacher_area;
      ConstraintLayout contentLayerSeatTeacherArea = rootView.findViewById(id);
      if (contentLayerSeatTeacherArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_teacher_area_bg;
      View contentLayerSeatTeacherAreaBg = rootView.findViewById(id);
      if (contentLayerSeatTeacherAreaBg == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_teacher_area_super_bg;
      ImageView contentLayerSeatTeacherAreaSuperBg = rootView.findViewById(id);
      if (contentLayerSeatTeacherAreaSuperBg == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_teacher_area_super_bg_fl;
      FrameLayout contentLayerSeatTeacherAreaSuperBgFl = rootView.findViewById(id);
      if (contentLayerSeatTeacherAreaSuperBgFl == null) {
        break missingId;
      }

      id = R.id.content_layer_super_time;
      LinearLayout contentLayerSuperTime = rootView.findViewById(id);
      if (contentLayerSuperTime == null) {
        break missingId;
      }

      id = R.id.content_layer_super_time_tv;
      TextView contentLayerSuperTimeTv = rootView.findViewById(id);
      if (contentLayerSuperTimeTv == null) {
        break missingId;
      }

      id = R.id.content_layer_video_area;
      FrameLayout contentLayerVideoArea = rootView.findViewById(id);
      if (contentLayerVideoArea == null) {
        break missingId;
      }

      id = R.id.content_layer_video_area_bg;
      View contentLayerVideoAreaBg = rootView.findViewById(id);
      if (contentLayerVideoAreaBg == null) {
        break missingId;
      }

      id = R.id.fl_content_media_interaction;
      FrameLayout flContentMediaInteraction = rootView.findViewById(id);
      if (flContentMediaInteraction == null) {
        break missingId;
      }

      // The root becomes layerContent without a lookup. A root that is not a ConstraintLayout
      // fails here with ClassCastException, and only after every earlier check has passed.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.lottie_takeover;
      TALLottieAnimationView lottieTakeover = rootView.findViewById(id);
      if (lottieTakeover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; rootView is cast again for the root field.
      return new OnlineXolscPhoneSmallClassLayerContentBinding((ConstraintLayout) rootView,
          btnWebglTest, contentLayerChatArea, contentLayerCourseArea, contentLayerCourseAreaBg,
          contentLayerCourseAreaSuperBg, contentLayerFullScreen, contentLayerSafeArea,
          contentLayerSeatGroupArea, contentLayerSeatMyArea, contentLayerSeatTeacherArea,
          contentLayerSeatTeacherAreaBg, contentLayerSeatTeacherAreaSuperBg,
          contentLayerSeatTeacherAreaSuperBgFl, contentLayerSuperTime, contentLayerSuperTimeTv,
          contentLayerVideoArea, contentLayerVideoAreaBg, flContentMediaInteraction, layerContent,
          lottieTakeover, tvName);
    }
    // Runs only after a break, with id still holding the first missing view's ID; getResourceName
    // gives its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
