/*
 * Binds the "new" long subject-mode layout, exposing its list and a title and description pair as
 * typed fields next to the root. The inflate methods create the layout and pass its root to bind.
 * Bind looks up the three children in a fixed order and builds the binding only when all are
 * found; otherwise it throws, naming the first one absent.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseHomeSubjectModeLongNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields match the other long subject-mode binding; only the inflated layout,
   * course_home_subject_mode_long_new, differs.
   */
  @NonNull
  public final RecyclerView rvModeLong;

  @NonNull
  public final TextView tvModeLongDesc;

  @NonNull
  public final TextView tvModeLongTitle;

  private CourseHomeSubjectModeLongNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvModeLong, @NonNull TextView tvModeLongDesc,
      @NonNull TextView tvModeLongTitle) {
    this.rootView = rootView;
    this.rvModeLong = rvModeLong;
    this.tvModeLongDesc = tvModeLongDesc;
    this.tvModeLongTitle = tvModeLongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseHomeSubjectModeLongNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null; with false, parent only supplies layout
   * params to the detached root.
   */
  @NonNull
  public static CourseHomeSubjectModeLongNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_subject_mode_long_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeSubjectModeLongNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a missing rvModeLong stops the block at the first step, so tvModeLongDesc and
    // tvModeLongTitle are never looked up and the message names rvModeLong.
    missingId: {
      id = R.id.rvModeLong;
      RecyclerView rvModeLong = ViewBindings.findChildViewById(rootView, id);
      if (rvModeLong == null) {
        break missingId;
      }

      id = R.id.tvModeLongDesc;
      TextView tvModeLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLongDesc == null) {
        break missingId;
      }

      id = R.id.tvModeLongTitle;
      TextView tvModeLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvModeLongTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new CourseHomeSubjectModeLongNewBinding((ConstraintLayout) rootView, rvModeLong,
          tvModeLongDesc, tvModeLongTitle);
    }
    // The numeric id becomes its package:type/entry resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
