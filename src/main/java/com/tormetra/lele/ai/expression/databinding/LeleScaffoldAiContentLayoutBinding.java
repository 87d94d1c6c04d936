/*
 * Binds the views of the lele_scaffold_ai_content_layout layout to typed fields. inflate builds
 * the view tree without attaching it, optionally adds it to the parent, and then passes it to
 * bind. bind looks up six child views by ID and throws a NullPointerException naming the first ID
 * it cannot find. The root itself serves as both rootView and layerContent, so the layout's root
 * must be a ConstraintLayout.
 */
package com.tormetra.lele.ai.expression.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.ai.expression.R;
import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.basic_business.online.view.SafetyAreaView;

public final class LeleScaffoldAiContentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentLayerCourse;

  @NonNull
  public final CoursewareAreaView contentLayerCourseArea;

  @NonNull
  public final FrameLayout contentLayerCourseInfo;

  @NonNull
  public final FrameLayout contentLayerInteraction;

  @NonNull
  public final SafetyAreaView contentLayerSafeArea;

  @NonNull
  public final FrameLayout contentLayerSeatArea;

  @NonNull
  public final ConstraintLayout layerContent;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private LeleScaffoldAiContentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentLayerCourse, @NonNull CoursewareAreaView contentLayerCourseArea,
      @NonNull FrameLayout contentLayerCourseInfo, @NonNull FrameLayout contentLayerInteraction,
      @NonNull SafetyAreaView contentLayerSafeArea, @NonNull FrameLayout contentLayerSeatArea,
      @NonNull ConstraintLayout layerContent) {
    this.rootView = rootView;
    this.contentLayerCourse = contentLayerCourse;
    this.contentLayerCourseArea = contentLayerCourseArea;
    this.contentLayerCourseInfo = contentLayerCourseInfo;
    this.contentLayerInteraction = contentLayerInteraction;
    this.contentLayerSafeArea = contentLayerSafeArea;
    this.contentLayerSeatArea = contentLayerSeatArea;
    this.layerContent = layerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeleScaffoldAiContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeleScaffoldAiContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent set to false so the parent's layout params still apply, then
    // adds the view by hand below; this way bind always receives the layout root rather than the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.lele_scaffold_ai_content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeleScaffoldAiContentLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out of this labeled block
    // leaves id on the view that was not found; for example, if content_layer_safe_area is absent,
    // the lookups stop there and the exception names that ID.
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

      id = R.id.content_layer_course_info;
      FrameLayout contentLayerCourseInfo = rootView.findViewById(id);
      if (contentLayerCourseInfo == null) {
        break missingId;
      }

      id = R.id.content_layer_interaction;
      FrameLayout contentLayerInteraction = rootView.findViewById(id);
      if (contentLayerInteraction == null) {
        break missingId;
      }

      id = R.id.content_layer_safe_area;
      SafetyAreaView contentLayerSafeArea = rootView.findViewById(id);
      if (contentLayerSafeArea == null) {
        break missingId;
      }

      id = R.id.content_layer_seat_area;
      FrameLayout contentLayerSeatArea = rootView.findViewById(id);
      if (contentLayerSeatArea == null) {
        break missingId;
      }

      // The root is not looked up but cast directly, so a root of another type fails with
      // ClassCastException instead of the missing-view error.
      ConstraintLayout layerContent = (ConstraintLayout) rootView;

      return new LeleScaffoldAiContentLayoutBinding((ConstraintLayout) rootView,
          contentLayerCourse, contentLayerCourseArea, contentLayerCourseInfo,
          contentLayerInteraction, contentLayerSafeArea, contentLayerSeatArea, layerContent);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
