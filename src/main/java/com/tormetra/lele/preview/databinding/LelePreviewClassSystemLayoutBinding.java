/*
 * Binds lele_preview_class_system_layout. bind takes its ConstraintLayout root, exposes it through
 * both getRoot and the layerContent field, and looks up five child views: three FrameLayouts, a
 * CoursewareAreaView and a SafetyAreaView. inflate creates the layout and delegates to bind, and
 * callers that already have a view tree can call bind directly. A missing child stops binding with
 * a NullPointerException that names that child's id.
 */
package com.tormetra.lele.preview.databinding;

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
import com.tormetra.lele.preview.R;

public final class LelePreviewClassSystemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns the root itself here instead of searching for a
   * child.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  @NonNull
  public final FrameLayout systemAiDownloadContain;

  @NonNull
  public final CoursewareAreaView systemLayerCourseArea;

  @NonNull
  public final FrameLayout systemLayerFullLoading;

  @NonNull
  public final FrameLayout systemLayerNavigation;

  @NonNull
  public final SafetyAreaView systemLayerSafeArea;

  private LelePreviewClassSystemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layerContent, @NonNull FrameLayout systemAiDownloadContain,
      @NonNull CoursewareAreaView systemLayerCourseArea,
      @NonNull FrameLayout systemLayerFullLoading, @NonNull FrameLayout systemLayerNavigation,
      @NonNull SafetyAreaView systemLayerSafeArea) {
    this.rootView = rootView;
    this.layerContent = layerContent;
    this.systemAiDownloadContain = systemAiDownloadContain;
    this.systemLayerCourseArea = systemLayerCourseArea;
    this.systemLayerFullLoading = systemLayerFullLoading;
    this.systemLayerNavigation = systemLayerNavigation;
    this.systemLayerSafeArea = systemLayerSafeArea;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePreviewClassSystemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePreviewClassSystemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than parent, because attachment is left to the addView
    // below.
    View root = inflater.inflate(R.layout.lele_preview_class_system_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePreviewClassSystemLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The root is cast to ConstraintLayout first, before any lookup, so a root of another type
    // fails with ClassCastException even when all children are present.
    missingId: {
      // No id is looked up for layerContent, so it can never be the missing view reported below.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      id = R.id.system_ai_download_contain;
      FrameLayout systemAiDownloadContain = rootView.findViewById(id);
      if (systemAiDownloadContain == null) {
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

      // Passes the root twice, once as rootView and once as layerContent.
      return new LelePreviewClassSystemLayoutBinding((ConstraintLayout) rootView, layerContent,
          systemAiDownloadContain, systemLayerCourseArea, systemLayerFullLoading,
          systemLayerNavigation, systemLayerSafeArea);
    }
    // id holds the last id assigned before the break. That is always one of the five ids looked up
    // above and never the root's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
