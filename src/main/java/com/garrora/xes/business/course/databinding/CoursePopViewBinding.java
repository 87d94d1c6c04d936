/*
 * Binds the course_pop_view layout: a LinearLayout root holding a MaxLimitRecyclerView and a
 * TextView. inflate builds the tree and calls bind. bind finds both children by ID and wraps them
 * with the root, throwing with the first missing ID's resource name if one is absent.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.MaxLimitRecyclerView;
import com.garrora.xes.business.course.R;

public final class CoursePopViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaxLimitRecyclerView recyclerViewFilter;

  @NonNull
  public final TextView viewLayout;

  private CoursePopViewBinding(@NonNull LinearLayout rootView,
      @NonNull MaxLimitRecyclerView recyclerViewFilter, @NonNull TextView viewLayout) {
    this.rootView = rootView;
    this.recyclerViewFilter = recyclerViewFilter;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoursePopViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoursePopViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately, so the inflated
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.course_pop_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoursePopViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView_filter;
      // The recycler is checked first, so when both views are absent the message names
      // recyclerView_filter.
      MaxLimitRecyclerView recyclerViewFilter = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFilter == null) {
        break missingId;
      }

      id = R.id.view_layout;
      TextView viewLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a LinearLayout.
      return new CoursePopViewBinding((LinearLayout) rootView, recyclerViewFilter, viewLayout);
    }
    // Only reached by a break, with id holding R.id.recyclerView_filter or R.id.view_layout,
    // whichever lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
