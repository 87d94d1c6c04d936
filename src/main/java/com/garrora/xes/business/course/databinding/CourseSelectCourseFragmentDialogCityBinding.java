/*
 * Holds typed references to the five required views of the
 * course_select_course_fragment_dialog_city layout, whose root is a ConstraintLayout. Both inflate
 * overloads build the view tree and pass it to bind, and callers with an existing view can call
 * bind directly. bind looks up each view by id in turn and throws a NullPointerException naming
 * the first one it cannot find, so an instance always holds all five views.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseSelectCourseFragmentDialogCityBinding implements ViewBinding {
  /**
   * This is the layout's top view, returned by getRoot, and bind casts it, so the layout root must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divHomeDialogCityT;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvHomeDialogCityLeft;

  @NonNull
  public final RecyclerView rvHomeDialogCityRight;

  @NonNull
  public final TextView tvHomeDialogCity;

  private CourseSelectCourseFragmentDialogCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull View divHomeDialogCityT, @NonNull ImageView ivClose,
      @NonNull RecyclerView rvHomeDialogCityLeft, @NonNull RecyclerView rvHomeDialogCityRight,
      @NonNull TextView tvHomeDialogCity) {
    this.rootView = rootView;
    this.divHomeDialogCityT = divHomeDialogCityT;
    this.ivClose = ivClose;
    this.rvHomeDialogCityLeft = rvHomeDialogCityLeft;
    this.rvHomeDialogCityRight = rvHomeDialogCityRight;
    this.tvHomeDialogCity = tvHomeDialogCity;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This passes no parent and no attachment, so the root gets no layout params from a parent.
   */
  @NonNull
  public static CourseSelectCourseFragmentDialogCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseSelectCourseFragmentDialogCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params and the attaching
    // happens below. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.course_select_course_fragment_dialog_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseSelectCourseFragmentDialogCityBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in id.
    int id;
    missingId: {
      id = R.id.divHomeDialogCityT;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // view carries the id.
      View divHomeDialogCityT = ViewBindings.findChildViewById(rootView, id);
      if (divHomeDialogCityT == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvHomeDialogCityLeft;
      RecyclerView rvHomeDialogCityLeft = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeDialogCityLeft == null) {
        break missingId;
      }

      id = R.id.rvHomeDialogCityRight;
      RecyclerView rvHomeDialogCityRight = ViewBindings.findChildViewById(rootView, id);
      if (rvHomeDialogCityRight == null) {
        break missingId;
      }

      id = R.id.tvHomeDialogCity;
      TextView tvHomeDialogCity = ViewBindings.findChildViewById(rootView, id);
      if (tvHomeDialogCity == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned a view. The cast throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new CourseSelectCourseFragmentDialogCityBinding((ConstraintLayout) rootView,
          divHomeDialogCityT, ivClose, rvHomeDialogCityLeft, rvHomeDialogCityRight,
          tvHomeDialogCity);
    }
    // This is reached only through a break. Lookups run in field order, so if ivClose and
    // tvHomeDialogCity are both absent, the message names only ivClose, as a full resource name of
    // the form package:id/ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
