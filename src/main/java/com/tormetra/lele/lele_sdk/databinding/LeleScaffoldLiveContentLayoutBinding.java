/*
 * Binds the live-content layout to typed fields. inflate creates the tree from the layout resource
 * and passes its root to bind. bind finds six child views by id in declaration order, then takes
 * the root itself as layerContent. Only a fully resolved set of views produces a binding; the
 * first null lookup stops the search and raises a NullPointerException with that id's resource
 * name. getRoot() and layerContent refer to the same ConstraintLayout.
 */
package com.tormetra.lele.lele_sdk.databinding;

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
import com.tormetra.lele.lele_sdk.R;

public final class LeleScaffoldLiveContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayerCourse;

  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final FrameLayout contentLayerCourseKeyPoint;

  @NonNull
  public final FrameLayout contentLayerInteraction;

  @NonNull
  public final FrameLayout contentLayerInteractionGriffiti;

  @NonNull
  public final SafetyAreaView contentLayerSafeArea;

  /**
   * Always the root itself, assigned from the cast in bind, not a separate child.
   */
  @NonNull
  public final ConstraintLayout layerContent;

  /**
   * Private; bind calls it only after all six lookups have returned non-null.
   */
  private LeleScaffoldLiveContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayerCourse,
      @NonNull CoursewareAreaView contentLayerCourseArea,
      @NonNull FrameLayout contentLayerCourseKeyPoint,
      @NonNull FrameLayout contentLayerInteraction,
      @NonNull FrameLayout contentLayerInteractionGriffiti,
      @NonNull SafetyAreaView contentLayerSafeArea, @NonNull ConstraintLayout layerContent) {
    this.rootView = rootView;
    this.contentLayerCourse = contentLayerCourse;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerCourseKeyPoint = contentLayerCourseKeyPoint;
    this.contentLayerInteraction = contentLayerInteraction;
    this.contentLayerInteractionGriffiti = contentLayerInteractionGriffiti;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.layerContent = layerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleScaffoldLiveContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no container layout params, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleScaffoldLiveContentLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes layout params. addView below runs only when attachToParent
    // is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.lele_scaffold_live_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleScaffoldLiveContentLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id and report it below.
    int id;
    missingId: {
      // Lookups search the root's subtree, and the first null one breaks out with id still naming
      // it. For example, if the interaction frame is missing, id is the interaction id and the two
      // later views are never searched.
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

      id = R.id.content_layer_course_key_point;
      FrameLayout contentLayerCourseKeyPoint = rootView.findViewById(id);
      if (contentLayerCourseKeyPoint == null) {
        break missingId;
      }

      id = R.id.content_layer_interaction;
      FrameLayout contentLayerInteraction = rootView.findViewById(id);
      if (contentLayerInteraction == null) {
        break missingId;
      }

      id = R.id.content_layer_interaction_griffiti;
      FrameLayout contentLayerInteractionGriffiti = rootView.findViewById(id);
      if (contentLayerInteractionGriffiti == null) {
        break missingId;
      }

      id = R.id.content_layer_safe_area;
      SafetyAreaView contentLayerSafeArea = rootView.findViewById(id);
      if (contentLayerSafeArea == null) {
        break missingId;
      }

      // Unlike in the tools layout, this cast comes after the lookups. A root that is not a
      // ConstraintLayout is detected only once all six ids are found, and throws
      // ClassCastException rather than the missing-id error.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new LeleScaffoldLiveContentLayoutBinding((ConstraintLayout) rootView,
          contentLayerCourse, contentLayerCourseArea, contentLayerCourseKeyPoint,
          contentLayerInteraction, contentLayerInteractionGriffiti, contentLayerSafeArea,
          layerContent);
    }
    // getResourceName gives the full package:type/entry name, so the message identifies the exact
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
