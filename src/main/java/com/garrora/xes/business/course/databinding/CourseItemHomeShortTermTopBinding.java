/*
 * Wraps the course_item_home_short_term_top layout and keeps references to its title text and its
 * "more" text under a ConstraintLayout root. inflate builds the views and then calls bind. bind
 * can also be used alone on an existing view. It resolves both children or fails with the name of
 * the missing ID.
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

import com.garrora.xes.business.course.R;

public final class CourseItemHomeShortTermTopBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvHomeShortMore;

  @NonNull
  public final TextView tvHomeShortTitle;

  private CourseItemHomeShortTermTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvHomeShortMore, @NonNull TextView tvHomeShortTitle) {
    this.rootView = rootView;
    this.tvHomeShortMore = tvHomeShortMore;
    this.tvHomeShortTitle = tvHomeShortTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemHomeShortTermTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemHomeShortTermTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching it gives suitable layout params, and the call
    // still returns the layout root that bind expects. Attaching, if requested, happens next
    // through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.course_item_home_short_term_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemHomeShortTermTopBinding bind(@NonNull View rootView) {
    // Lookups run in field order, "more" before title, so if both are absent the error names
    // tvHomeShortMore.
    int id;
    missingId: {
      id = R.id.tvHomeShortMore;
      TextView tvHomeShortMore = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeShortMore == null) {
        break missingId;
      }

      id = R.id.tvHomeShortTitle;
      TextView tvHomeShortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeShortTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException.
      return new CourseItemHomeShortTermTopBinding((ConstraintLayout) rootView, tvHomeShortMore,
          tvHomeShortTitle);
    }
    // getResourceName turns the failing numeric ID back into its resource name, so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
