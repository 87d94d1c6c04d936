/*
 * Holds typed references to the views of the online_xolsc_phone_small_class_layer_encourage
 * layout: a CoursewareAreaView, a ConstraintLayout safe area and the ConstraintLayout root. Both
 * inflate overloads end in bind. bind finds the two children by id and throws NullPointerException
 * naming the first missing one, so every field of a returned binding is non-null. layerContent and
 * getRoot return the same root object.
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

public final class OnlineXolscPhoneSmallClassLayerEncourageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoursewareAreaView encourageLayerCourseArea;

  @NonNull
  public final ConstraintLayout encourageLayerSafeArea;

  @NonNull
  public final ConstraintLayout layerContent;

  private OnlineXolscPhoneSmallClassLayerEncourageBinding(@NonNull ConstraintLayout rootView,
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
  public static OnlineXolscPhoneSmallClassLayerEncourageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerEncourageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters. addView runs only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_encourage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerEncourageBinding bind(@NonNull View rootView) {
    // Lookups run in order, course area first and then safe area, and id is updated before each.
    // If both views are missing, the message names only encourage_layer_course_area.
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

      // The root itself, not a looked-up child. A root of any other type makes this cast throw
      // ClassCastException before a binding is built.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new OnlineXolscPhoneSmallClassLayerEncourageBinding((ConstraintLayout) rootView,
          encourageLayerCourseArea, encourageLayerSafeArea, layerContent);
    }
    // getResourceName turns the id left by the failed lookup into its package:type/entry name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
