/*
 * Holds typed references to the root ConstraintLayout of the playback system layer layout and to
 * six views inside it, so callers can use them without their own findViewById calls. Both inflate
 * overloads build the view tree and pass its root to bind. bind looks up each required id in a
 * fixed order and creates the binding only when every lookup succeeds. If a view is missing, bind
 * stops at the first one it cannot find and throws a NullPointerException that names that id. The
 * fields are final and set once in the private constructor, so one binding always refers to a
 * single view tree.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public final class OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final CoursewareAreaView systemLayerCourseArea;

  @NonNull
  public final FrameLayout systemLayerFullscreen;

  @NonNull
  public final FrameLayout systemLayerMessageArea;

  @NonNull
  public final FrameLayout systemLayerNavigation;

  @NonNull
  public final FrameLayout systemLayerRightPopup;

  @NonNull
  public final ConstraintLayout systemLayerSafeArea;

  private OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layerContent, @NonNull CoursewareAreaView systemLayerCourseArea,
      @NonNull FrameLayout systemLayerFullscreen, @NonNull FrameLayout systemLayerMessageArea,
      @NonNull FrameLayout systemLayerNavigation, @NonNull FrameLayout systemLayerRightPopup,
      @NonNull ConstraintLayout systemLayerSafeArea) {
    this.rootView = rootView;
    this.layerContent = layerContent;
    this.systemLayerCourseArea = systemLayerCourseArea;
    this.systemLayerFullscreen = systemLayerFullscreen;
    this.systemLayerMessageArea = systemLayerMessageArea;
    this.systemLayerNavigation = systemLayerNavigation;
    this.systemLayerRightPopup = systemLayerRightPopup;
    this.systemLayerSafeArea = systemLayerSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // attributes on the layout's root element take effect only once the caller adds the root to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so the inflater uses parent only to build layout params, and
    // the add happens below. When attachToParent is true, parent must be non-null, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_playback_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding bind(
      @NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // The root also serves as layerContent. A root that is not a ConstraintLayout fails here
      // with a ClassCastException, before any id lookup runs.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.system_layer_course_area;
      CoursewareAreaView systemLayerCourseArea = rootView.findViewById(id);
      if (systemLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.system_layer_fullscreen;
      FrameLayout systemLayerFullscreen = rootView.findViewById(id);
      if (systemLayerFullscreen == null) {
        break missingId;
      }

      id = R.id.system_layer_message_area;
      FrameLayout systemLayerMessageArea = rootView.findViewById(id);
      if (systemLayerMessageArea == null) {
        break missingId;
      }

      id = R.id.system_layer_navigation;
      FrameLayout systemLayerNavigation = rootView.findViewById(id);
      if (systemLayerNavigation == null) {
        break missingId;
      }

      id = R.id.system_layer_right_popup;
      FrameLayout systemLayerRightPopup = rootView.findViewById(id);
      if (systemLayerRightPopup == null) {
        break missingId;
      }

      id = R.id.system_layer_safe_area;
      ConstraintLayout systemLayerSafeArea = rootView.findViewById(id);
      if (systemLayerSafeArea == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view, so every field of the new binding is
      // non-null.
      return new OnlineXolscPhoneSmallClassLayerPlaybackSystemBinding((ConstraintLayout) rootView,
          layerContent, systemLayerCourseArea, systemLayerFullscreen, systemLayerMessageArea,
          systemLayerNavigation, systemLayerRightPopup, systemLayerSafeArea);
    }
    // Reached only through a break, so id holds the first view in lookup order that was not found.
    // For example, if system_layer_fullscreen is absent, the course area lookup has already
    // passed, and the message ends with that id's full resource name in the
    // package:id/system_layer_fullscreen form. Views that are missing further down the order are
    // not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
