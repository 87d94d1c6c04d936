/*
 * Binds lele_preview_scaffold_content_layout. inflate creates the tree, and bind looks up a
 * FrameLayout, a CoursewareAreaView and a SafetyAreaView. bind then stores them with the
 * ConstraintLayout root, which is also exposed as layerContent. If any of the three lookups fails,
 * bind throws a NullPointerException carrying that view's resource name.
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

public final class LelePreviewScaffoldContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayerCourse;

  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final SafetyAreaView contentLayerSafeArea;

  /**
   * Refers to the same object as rootView, as set in bind.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  private LelePreviewScaffoldContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayerCourse,
      @NonNull CoursewareAreaView contentLayerCourseArea,
      @NonNull SafetyAreaView contentLayerSafeArea, @NonNull ConstraintLayout layerContent) {
    this.rootView = rootView;
    this.contentLayerCourse = contentLayerCourse;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.layerContent = layerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LelePreviewScaffoldContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LelePreviewScaffoldContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the root as the return value, so bind receives the layout root and not
    // parent.
    View root = inflater.inflate(R.layout.lele_preview_scaffold_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LelePreviewScaffoldContentLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The lookups run in the order course, course area, safe area. The first one that returns null
    // ends the block with id still set to it.
    missingId: {
      id = R.id.content_layer_course;
      FrameLayout contentLayerCourse = rootView.findViewById(id);
      if (contentLayerCourse == null) {
        break missingId;
      }

      id = R.id.content_layer_course_area;
      CoursewareAreaView contentLayerCourseArea = rootView.findViewById(id);
      if (contentLayerCourseArea == null) {
        break missingId;
      }

      id = R.id.content_layer_safe_area;
      SafetyAreaView contentLayerSafeArea = rootView.findViewById(id);
      if (contentLayerSafeArea == null) {
        break missingId;
      }

      // Here the root cast comes after all the lookups, unlike in the system layout binding. So a
      // missing child is reported before a wrong root type would be detected.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new LelePreviewScaffoldContentLayoutBinding((ConstraintLayout) rootView,
          contentLayerCourse, contentLayerCourseArea, contentLayerSafeArea, layerContent);
    }
    // For example, a missing content_layer_safe_area yields a message ending in that id's resource
    // name, with the two earlier views already found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
