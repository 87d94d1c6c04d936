/*
 * Binds the small-class system layer layout: the root ConstraintLayout and six views inside it,
 * including a message frame and a notice container. The inflate overloads inflate without
 * attaching, optionally add the root to the parent, and then bind it. bind resolves the ids in a
 * fixed order, casts the root for layerContent after the first two lookups, and returns a binding
 * only when every view exists. A missing view stops bind at that id and throws a
 * NullPointerException carrying its resource name.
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

public final class OnlineXolscPhoneSmallClassLayerSystemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMessageView;

  @NonNull
  public final FrameLayout flNoticeContainer;

  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final CoursewareAreaView systemLayerCourseArea;

  @NonNull
  public final FrameLayout systemLayerFullView;

  @NonNull
  public final FrameLayout systemLayerNavigation;

  @NonNull
  public final ConstraintLayout systemLayerSafeArea;

  private OnlineXolscPhoneSmallClassLayerSystemBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMessageView, @NonNull FrameLayout flNoticeContainer,
      @NonNull ConstraintLayout layerContent, @NonNull CoursewareAreaView systemLayerCourseArea,
      @NonNull FrameLayout systemLayerFullView, @NonNull FrameLayout systemLayerNavigation,
      @NonNull ConstraintLayout systemLayerSafeArea) {
    this.rootView = rootView;
    this.flMessageView = flMessageView;
    this.flNoticeContainer = flNoticeContainer;
    this.layerContent = layerContent;
    this.systemLayerCourseArea = systemLayerCourseArea;
    this.systemLayerFullView = systemLayerFullView;
    this.systemLayerNavigation = systemLayerNavigation;
    this.systemLayerSafeArea = systemLayerSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerSystemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the layout attributes on the layout's root element are not turned
    // into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerSystemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; the explicit addView below does that. With
    // attachToParent true, a null parent causes a NullPointerException.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerSystemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      id = R.id.fl_message_view;
      FrameLayout flMessageView = rootView.findViewById(id);
      if (flMessageView == null) {
        break missingId;
      }

      id = R.id.fl_notice_container;
      FrameLayout flNoticeContainer = rootView.findViewById(id);
      if (flNoticeContainer == null) {
        break missingId;
      }

      // This cast comes after the fl_message_view and fl_notice_container lookups. If one of those
      // views is missing on a root that is not a ConstraintLayout, bind reports the missing id
      // instead of throwing a ClassCastException.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.system_layer_course_area;
      CoursewareAreaView systemLayerCourseArea = rootView.findViewById(id);
      if (systemLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.system_layer_full_view;
      FrameLayout systemLayerFullView = rootView.findViewById(id);
      if (systemLayerFullView == null) {
        break missingId;
      }

      id = R.id.system_layer_navigation;
      FrameLayout systemLayerNavigation = rootView.findViewById(id);
      if (systemLayerNavigation == null) {
        break missingId;
      }

      id = R.id.system_layer_safe_area;
      ConstraintLayout systemLayerSafeArea = rootView.findViewById(id);
      if (systemLayerSafeArea == null) {
        break missingId;
      }

      // All six lookups succeeded, so each constructor argument is non-null.
      return new OnlineXolscPhoneSmallClassLayerSystemBinding((ConstraintLayout) rootView,
          flMessageView, flNoticeContainer, layerContent, systemLayerCourseArea,
          systemLayerFullView, systemLayerNavigation, systemLayerSafeArea);
    }
    // The labeled block was left by a break, so id is the id that failed. For example, if
    // fl_message_view and system_layer_navigation are both absent, only fl_message_view is named,
    // because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
