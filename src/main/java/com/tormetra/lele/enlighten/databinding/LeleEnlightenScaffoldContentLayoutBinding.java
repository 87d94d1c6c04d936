/*
 * Binds the content scaffold layout, whose ConstraintLayout root holds two FrameLayout containers,
 * a CoursewareAreaView and a SafetyAreaView. inflate creates the tree and hands its root to bind.
 * bind resolves four children by ID, then reuses the root itself as the layerContent field instead
 * of looking it up. As a result layerContent and getRoot() refer to the same object, and only four
 * IDs can appear in the missing-view error.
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

public final class LeleEnlightenScaffoldContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayerCourse;

  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final SafetyAreaView contentLayerSafeArea;

  @NonNull
  public final FrameLayout contentLayerStageChallenge;

  /**
   * Same instance as rootView; bind assigns it from the root rather than from a findViewById call.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  private LeleEnlightenScaffoldContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayerCourse,
      @NonNull CoursewareAreaView contentLayerCourseArea,
      @NonNull SafetyAreaView contentLayerSafeArea,
      @NonNull FrameLayout contentLayerStageChallenge, @NonNull ConstraintLayout layerContent) {
    this.rootView = rootView;
    this.contentLayerCourse = contentLayerCourse;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.contentLayerStageChallenge = contentLayerStageChallenge;
    this.layerContent = layerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleEnlightenScaffoldContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachment off, so the result is a standalone tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleEnlightenScaffoldContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false as the third argument the layout root is returned unattached, so the optional
    // attachment below and the binding both act on that root.
    View root = inflater.inflate(R.layout.lele_enlighten_scaffold_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleEnlightenScaffoldContentLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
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

      id = R.id.content_layer_stage_challenge;
      FrameLayout contentLayerStageChallenge = rootView.findViewById(id);
      if (contentLayerStageChallenge == null) {
        break missingId;
      }

      // No lookup or null check is needed because the root is already non-null. The cast, like the
      // one below, fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new LeleEnlightenScaffoldContentLayoutBinding((ConstraintLayout) rootView,
          contentLayerCourse, contentLayerCourseArea, contentLayerSafeArea,
          contentLayerStageChallenge, layerContent);
    }
    // id can only hold one of the four looked-up IDs here. For example, with
    // content_layer_safe_area absent, content_layer_course and content_layer_course_area are found
    // and the message names content_layer_safe_area.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
