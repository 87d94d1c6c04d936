/*
 * Binds the four children of the course_item_home_long_term layout: a NoTouchRecyclerView and
 * title, description and price text views. Besides the usual inflate-then-bind path, the bottom
 * and top long-term bindings call bind directly on a view found in their own layouts. That view
 * must therefore contain all four ids and be a ConstraintLayout. A missing id ends bind with a
 * NullPointerException naming it.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.NoTouchRecyclerView;
import com.garrora.xes.business.course.R;

public final class CourseItemHomeLongTermBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoTouchRecyclerView rvItemHomeLongTeachers;

  @NonNull
  public final TextView tvItemHomeLongDesc;

  @NonNull
  public final TextView tvItemHomeLongPrice;

  @NonNull
  public final TextView tvItemHomeLongTitle;

  /**
   * Only bind calls this, after all four lookups have returned non-null.
   */
  private CourseItemHomeLongTermBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoTouchRecyclerView rvItemHomeLongTeachers, @NonNull TextView tvItemHomeLongDesc,
      @NonNull TextView tvItemHomeLongPrice, @NonNull TextView tvItemHomeLongTitle) {
    this.rootView = rootView;
    this.rvItemHomeLongTeachers = rvItemHomeLongTeachers;
    this.tvItemHomeLongDesc = tvItemHomeLongDesc;
    this.tvItemHomeLongPrice = tvItemHomeLongPrice;
    this.tvItemHomeLongTitle = tvItemHomeLongTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeLongTermBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches, so it returns the root view. When attachToParent is true,
   * parent must be non-null because the root is then added with addView.
   */
  @NonNull
  public static CourseItemHomeLongTermBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.course_item_home_long_term, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeLongTermBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the throw below names whichever id was not found first.
    int id;
    missingId: {
      id = R.id.rvItemHomeLongTeachers;
      NoTouchRecyclerView rvItemHomeLongTeachers = ViewBindings.findChildViewById(rootView, id);
      if (rvItemHomeLongTeachers == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongDesc;
      TextView tvItemHomeLongDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongDesc == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongPrice;
      TextView tvItemHomeLongPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongPrice == null) {
        break missingId;
      }

      id = R.id.tvItemHomeLongTitle;
      TextView tvItemHomeLongTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemHomeLongTitle == null) {
        break missingId;
      }

      // The cast assumes the root element is a ConstraintLayout. Any other type throws
      // ClassCastException rather than the missing-id error.
      return new CourseItemHomeLongTermBinding((ConstraintLayout) rootView,
          rvItemHomeLongTeachers, tvItemHomeLongDesc, tvItemHomeLongPrice, tvItemHomeLongTitle);
    }
    // For example, a root lacking tvItemHomeLongTitle passes three lookups and then reports that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
