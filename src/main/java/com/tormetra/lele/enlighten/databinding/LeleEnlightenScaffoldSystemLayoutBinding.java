/*
 * Binds the system scaffold layout: a ConstraintLayout root with nine required children, seven
 * FrameLayout containers plus a CoursewareAreaView and a SafetyAreaView. inflate builds the tree
 * and passes its root to bind. bind looks the children up in a fixed order, treats the root as
 * layerContent, and only then constructs the binding. A child missing from the root's subtree
 * stops the process with a NullPointerException that names the ID, so a partly filled binding is
 * never returned.
 */
package com.tormetra.lele.enlighten.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;
import com.tormetra.lele.enlighten.R;

public final class LeleEnlightenScaffoldSystemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout downloadContain;

  @NonNull
  public final FrameLayout flMessageView;

  /**
   * Refers to the root itself, so it and getRoot() are one object. It sits in field order between
   * flMessageView and systemLayerAllQuestions but costs no lookup.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final FrameLayout systemLayerAllQuestions;

  @NonNull
  public final FrameLayout systemLayerCorrection;

  @NonNull
  public final CoursewareAreaView systemLayerCourseArea;

  @NonNull
  public final FrameLayout systemLayerFullLoading;

  @NonNull
  public final FrameLayout systemLayerFullView;

  @NonNull
  public final FrameLayout systemLayerNavigation;

  @NonNull
  public final SafetyAreaView systemLayerSafeArea;

  /**
   * Parameters follow the field order rather than the lookup order, so layerContent sits third
   * even though it needs no ID.
   */
  private LeleEnlightenScaffoldSystemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout downloadContain, @NonNull FrameLayout flMessageView,
      @NonNull ConstraintLayout layerContent, @NonNull FrameLayout systemLayerAllQuestions,
      @NonNull FrameLayout systemLayerCorrection, @NonNull CoursewareAreaView systemLayerCourseArea,
      @NonNull FrameLayout systemLayerFullLoading, @NonNull FrameLayout systemLayerFullView,
      @NonNull FrameLayout systemLayerNavigation, @NonNull SafetyAreaView systemLayerSafeArea) {
    this.rootView = rootView;
    this.downloadContain = downloadContain;
    this.flMessageView = flMessageView;
    this.layerContent = layerContent;
    this.systemLayerAllQuestions = systemLayerAllQuestions;
    this.systemLayerCorrection = systemLayerCorrection;
    this.systemLayerCourseArea = systemLayerCourseArea;
    this.systemLayerFullLoading = systemLayerFullLoading;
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
  public static LeleEnlightenScaffoldSystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a view with no parent; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenScaffoldSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so inflate returns the layout's root, which is the view bind
    // needs. If a parent is given, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.lele_enlighten_scaffold_system_layout, parent, false);
    if (attachToParent) {
      // Adds the root as the last child of parent. Passing true with a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenScaffoldSystemLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.download_contain;
      FrameLayout downloadContain = rootView.findViewById(id);
      if (downloadContain == null) {
        break missingId;
      }

      id = R.id.fl_message_view;
      FrameLayout flMessageView = rootView.findViewById(id);
      if (flMessageView == null) {
        break missingId;
      }

      // The cast runs before the remaining seven lookups, so a root of the wrong type throws
      // ClassCastException here even if all IDs are present. id is left untouched because no
      // lookup can fail at this step.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.system_layer_all_questions;
      FrameLayout systemLayerAllQuestions = rootView.findViewById(id);
      if (systemLayerAllQuestions == null) {
        break missingId;
      }

      id = R.id.system_layer_correction;
      FrameLayout systemLayerCorrection = rootView.findViewById(id);
      if (systemLayerCorrection == null) {
        break missingId;
      }

      id = R.id.system_layer_course_area;
      CoursewareAreaView systemLayerCourseArea = rootView.findViewById(id);
      if (systemLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.system_layer_full_loading;
      FrameLayout systemLayerFullLoading = rootView.findViewById(id);
      if (systemLayerFullLoading == null) {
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
      SafetyAreaView systemLayerSafeArea = rootView.findViewById(id);
      if (systemLayerSafeArea == null) {
        break missingId;
      }

      return new LeleEnlightenScaffoldSystemLayoutBinding((ConstraintLayout) rootView,
          downloadContain, flMessageView, layerContent, systemLayerAllQuestions,
          systemLayerCorrection, systemLayerCourseArea, systemLayerFullLoading, systemLayerFullView,
          systemLayerNavigation, systemLayerSafeArea);
    }
    // id holds the first failed lookup. For example, with only system_layer_navigation absent,
    // seven lookups succeed, id is left at system_layer_navigation, and its full resource name
    // ends up in the message after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
