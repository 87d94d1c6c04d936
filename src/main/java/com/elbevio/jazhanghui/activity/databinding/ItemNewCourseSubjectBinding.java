/*
 * Holds the views of one course-subject item whose root is a LinearLayout: a divider-like View,
 * the root again as rootLayout, and a TextView for the subject name. inflate inflates the layout
 * and forwards to bind; bind checks both child ids and builds the holder only if each is found.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/** Binding class for {@code R.layout.item_new_course_subject}. */
public final class ItemNewCourseSubjectBinding implements ViewBinding {
  /**
   * Returned by getRoot; rootLayout refers to this same object.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final View courseLineView;

  @NonNull public final LinearLayout rootLayout;

  @NonNull public final TextView subjectName;

  private ItemNewCourseSubjectBinding(@NonNull LinearLayout rootView,
      @NonNull View courseLineView, @NonNull LinearLayout rootLayout,
      @NonNull TextView subjectName) {
    this.rootView = rootView;
    this.courseLineView = courseLineView;
    this.rootLayout = rootLayout;
    this.subjectName = subjectName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewCourseSubjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewCourseSubjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params; addView attaches it afterwards, so a null parent with
    // attachToParent true fails on that call.
    View root = inflater.inflate(R.layout.item_new_course_subject, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewCourseSubjectBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id still set to that lookup's id; if both children are
    // missing, only course_line_view is reported because it is checked first.
    missingId: {
      id = R.id.course_line_view;
      View courseLineView = ViewBindings.findChildViewById(rootView, id);
      if (courseLineView == null) {
        break missingId;
      }

      // rootLayout is the root cast rather than a child lookup. The cast sits between the two
      // lookups, so a non-LinearLayout root throws ClassCastException only after course_line_view
      // has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.subject_name;
      TextView subjectName = ViewBindings.findChildViewById(rootView, id);
      if (subjectName == null) {
        break missingId;
      }

      return new ItemNewCourseSubjectBinding((LinearLayout) rootView, courseLineView, rootLayout,
          subjectName);
    }
    // Converts the first missing id to its resource name and throws it as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
