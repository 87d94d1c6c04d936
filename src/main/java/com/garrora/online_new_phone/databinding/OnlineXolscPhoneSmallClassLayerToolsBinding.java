/*
 * Binds the small-class tools layer layout, which needs only a root ConstraintLayout, a course
 * area view and a safe area inside it. inflate builds the tree without attaching, adds it to the
 * parent if asked, and passes the root to bind. bind looks up the two ids in order and throws a
 * NullPointerException naming the first one it cannot find. A returned binding therefore always
 * holds non-null views.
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

public final class OnlineXolscPhoneSmallClassLayerToolsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final CoursewareAreaView toolsLayerCourseArea;

  @NonNull
  public final ConstraintLayout toolsLayerSafeArea;

  private OnlineXolscPhoneSmallClassLayerToolsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layerContent, @NonNull CoursewareAreaView toolsLayerCourseArea,
      @NonNull ConstraintLayout toolsLayerSafeArea) {
    this.rootView = rootView;
    this.layerContent = layerContent;
    this.toolsLayerCourseArea = toolsLayerCourseArea;
    this.toolsLayerSafeArea = toolsLayerSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerToolsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the layout attributes on the layout's root element are dropped until the
    // caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater. parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.online_xolsc_phone_small_class_layer_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OnlineXolscPhoneSmallClassLayerToolsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, reported if that view is missing.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws a ClassCastException here.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.tools_layer_course_area;
      CoursewareAreaView toolsLayerCourseArea = rootView.findViewById(id);
      if (toolsLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.tools_layer_safe_area;
      ConstraintLayout toolsLayerSafeArea = rootView.findViewById(id);
      if (toolsLayerSafeArea == null) {
        break missingId;
      }

      return new OnlineXolscPhoneSmallClassLayerToolsBinding((ConstraintLayout) rootView,
          layerContent, toolsLayerCourseArea, toolsLayerSafeArea);
    }
    // id is the first view that was not found, for example tools_layer_course_area when that view
    // is absent, even if the safe area is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
