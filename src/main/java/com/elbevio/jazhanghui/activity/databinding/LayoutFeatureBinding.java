/*
 * Binds the layout_feature layout, which nests three LinearLayouts and two RecyclerViews under a
 * LinearLayout root. Callers get an instance only through inflate or bind. inflate builds the view
 * tree and hands it to bind, which finds all five children by id before constructing the binding.
 * Each child is required, so a layout lacking any one of them makes bind throw rather than leave a
 * field null. The fields are public and final, so callers read them directly but cannot reassign
 * them.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class LayoutFeatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout courseFeatureLayout;

  @NonNull
  public final LinearLayout courseTeacherLayout;

  @NonNull
  public final LinearLayout moreFeature;

  @NonNull
  public final RecyclerView recycleCourseFeature;

  @NonNull
  public final RecyclerView recycleTeam;

  private LayoutFeatureBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout courseFeatureLayout, @NonNull LinearLayout courseTeacherLayout,
      @NonNull LinearLayout moreFeature, @NonNull RecyclerView recycleCourseFeature,
      @NonNull RecyclerView recycleTeam) {
    this.rootView = rootView;
    this.courseFeatureLayout = courseFeatureLayout;
    this.courseTeacherLayout = courseTeacherLayout;
    this.moreFeature = moreFeature;
    this.recycleCourseFeature = recycleCourseFeature;
    this.recycleTeam = recycleTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout cast in bind, the outermost view of the inflated layout.
    return rootView;
  }

  @NonNull
  public static LayoutFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here. Attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFeatureBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Five lookups run in fixed order. The first missing one ends the block, so later ones are
      // skipped and not reported.
      id = R.id.course_feature_layout;
      LinearLayout courseFeatureLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseFeatureLayout == null) {
        break missingId;
      }

      id = R.id.course_teacher_layout;
      LinearLayout courseTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherLayout == null) {
        break missingId;
      }

      id = R.id.more_feature;
      LinearLayout moreFeature = ViewBindings.findChildViewById(rootView, id);
      if (moreFeature == null) {
        break missingId;
      }

      id = R.id.recycle_course_feature;
      RecyclerView recycleCourseFeature = ViewBindings.findChildViewById(rootView, id);
      if (recycleCourseFeature == null) {
        break missingId;
      }

      id = R.id.recycle_team;
      RecyclerView recycleTeam = ViewBindings.findChildViewById(rootView, id);
      if (recycleTeam == null) {
        break missingId;
      }

      // This is reached only when every lookup succeeded. A root that is not a LinearLayout still
      // fails here with ClassCastException.
      return new LayoutFeatureBinding((LinearLayout) rootView, courseFeatureLayout,
          courseTeacherLayout, moreFeature, recycleCourseFeature, recycleTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
