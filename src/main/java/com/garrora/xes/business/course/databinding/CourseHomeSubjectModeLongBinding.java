/*
 * Binds a long subject-mode layout with a list and a title and description pair, giving callers
 * typed access to those three children and the root. Inflation hands the root to bind. Bind looks
 * up each child in order and constructs the binding only when all are present; otherwise it throws
 * with the first missing id.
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

public final class CourseHomeSubjectModeLongBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These fields match the binding for the "new" variant in name and type, but this class inflates
   * course_home_subject_mode_long, so the two differ in the layout they load.
   */
  @NonNull
  public final RecyclerView rvModeLong;

  @NonNull
  public final TextView tvModeLongDesc;

  @NonNull
  public final TextView tvModeLongTitle;

  private CourseHomeSubjectModeLongBinding(@NonNull ConstraintLayout rootView,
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
  public static CourseHomeSubjectModeLongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since the root is inflated detached and then
   * added by hand.
   */
  @NonNull
  public static CourseHomeSubjectModeLongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_home_subject_mode_long, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseHomeSubjectModeLongBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Example: a layout missing only tvModeLongDesc passes the first lookup and stops at the
    // second, so the exception names tvModeLongDesc.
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

      return new CourseHomeSubjectModeLongBinding((ConstraintLayout) rootView, rvModeLong,
          tvModeLongDesc, tvModeLongTitle);
    }
    // getResourceName turns the id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
