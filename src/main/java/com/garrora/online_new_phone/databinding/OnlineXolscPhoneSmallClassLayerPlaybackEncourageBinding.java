/*
 * Holds typed references to the views of the
 * online_xolsc_phone_small_class_layer_playback_encourage layout: a CoursewareAreaView, a
 * ConstraintLayout safe area and the ConstraintLayout root. Both inflate overloads end in bind.
 * bind finds the two children by id and throws NullPointerException naming the first missing one,
 * so a returned binding has no null fields. layerContent and getRoot return the same root object.
 */
package com.garrora.online_new_phone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.ldclassroom.view.CoursewareAreaView;

public final class OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoursewareAreaView encourageLayerCourseArea;

  @NonNull
  public final ConstraintLayout encourageLayerSafeArea;

  @NonNull
  public final ConstraintLayout layerContent;

  private OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoursewareAreaView encourageLayerCourseArea,
      @NonNull ConstraintLayout encourageLayerSafeArea, @NonNull ConstraintLayout layerContent) {
    this.rootView = rootView;
    this.encourageLayerCourseArea = encourageLayerCourseArea;
    this.encourageLayerSafeArea = encourageLayerSafeArea;
    this.layerContent = layerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is returned detached, and the caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. addView runs only when attachToParent is true,
    // which then requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_playback_encourage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding bind(
      @NonNull View rootView) {
    // id is updated before each of the two lookups. If the course area is missing, the message
    // names encourage_layer_course_area, and the safe area is not checked at all.
    int id;
    missingId: {
      id = R.id.encourage_layer_course_area;
      CoursewareAreaView encourageLayerCourseArea = rootView.findViewById(id);
      if (encourageLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.encourage_layer_safe_area;
      ConstraintLayout encourageLayerSafeArea = rootView.findViewById(id);
      if (encourageLayerSafeArea == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new OnlineXolscPhoneSmallClassLayerPlaybackEncourageBinding((ConstraintLayout) rootView,
          encourageLayerCourseArea, encourageLayerSafeArea, layerContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
