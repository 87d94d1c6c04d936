/*
 * Holds references to two TextViews, tvTabNameSelected and tvTabNameUnSelected, inside a layout
 * whose root is a RelativeLayout. Callers either inflate through one of the two inflate overloads
 * or call bind on an existing tree. Both paths end in bind, whose lookups either fill both fields
 * or throw.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewHomeTabItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvTabNameSelected;

  @NonNull
  public final TextView tvTabNameUnSelected;

  private CourseViewHomeTabItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvTabNameSelected, @NonNull TextView tvTabNameUnSelected) {
    this.rootView = rootView;
    this.tvTabNameSelected = tvTabNameSelected;
    this.tvTabNameUnSelected = tvTabNameUnSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached tree; the caller must add getRoot to a parent itself if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewHomeTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, and attaching happens afterwards and only when
    // attachToParent is true, which also needs parent to be non-null.
    View root = inflater.inflate(R.layout.course_view_home_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewHomeTabItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      TextView tvTabNameSelected = ViewBindings.findChildViewById(rootView, R.id.tvTabNameSelected);
      if (tvTabNameSelected == null) {
        id = R.id.tvTabNameSelected;
        break missingId;
      }

      TextView tvTabNameUnSelected = ViewBindings.findChildViewById(rootView, R.id.tvTabNameUnSelected);
      if (tvTabNameUnSelected == null) {
        id = R.id.tvTabNameUnSelected;
        break missingId;
      }

      // The cast requires the root passed to bind to be a RelativeLayout, or bind throws
      // ClassCastException even though both labels were found.
      return new CourseViewHomeTabItemBinding((RelativeLayout) rootView, tvTabNameSelected,
          tvTabNameUnSelected);
    }
    // Example: a layout lacking tvTabNameUnSelected passes the first check, then breaks with id
    // set to R.id.tvTabNameUnSelected, and the message reports that id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
