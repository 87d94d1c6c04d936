/*
 * Binds the tools-layer content layout. inflate creates it from the layout resource and hands the
 * root to bind. bind takes the ConstraintLayout root as layerContent, then looks up the courseware
 * area and the safe area by id. A missing id ends in a NullPointerException naming it, and
 * layerContent and getRoot() are the same object.
 */
package com.tormetra.lele.lele_sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.lele_sdk.R;

public final class LeleScaffoldContentToolsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final CoursewareAreaView toolsLayerCourseArea;

  @NonNull
  public final SafetyAreaView toolsLayerSafeArea;

  /**
   * Private; only bind calls it, once both child lookups succeed.
   */
  private LeleScaffoldContentToolsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layerContent, @NonNull CoursewareAreaView toolsLayerCourseArea,
      @NonNull SafetyAreaView toolsLayerSafeArea) {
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
  public static LeleScaffoldContentToolsLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleScaffoldContentToolsLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params here. Attachment happens below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.lele_scaffold_content_tools_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleScaffoldContentToolsLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // The cast runs first, before id is assigned. A root that is not a ConstraintLayout
      // therefore throws ClassCastException before any lookup, and no break can occur while id is
      // unset.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.tools_layer_course_area;
      CoursewareAreaView toolsLayerCourseArea = rootView.findViewById(id);
      if (toolsLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.tools_layer_safe_area;
      SafetyAreaView toolsLayerSafeArea = rootView.findViewById(id);
      if (toolsLayerSafeArea == null) {
        break missingId;
      }

      return new LeleScaffoldContentToolsLayoutBinding((ConstraintLayout) rootView, layerContent,
          toolsLayerCourseArea, toolsLayerSafeArea);
    }
    // By here id is either the course-area or the safe-area id, whichever lookup returned null
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
