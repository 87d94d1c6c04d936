/*
 * Gives typed access to the class filter layout, whose root ConstraintLayout also appears as
 * rootFilterView. The inflate overloads build the view tree from the layout resource and pass its
 * root to bind. Bind looks up subject_img, subject_layout and subject_text under that root, in
 * that order, and builds the binding from them. Otherwise it throws a NullPointerException naming
 * the first one it cannot find.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseViewClassFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootFilterView;

  @NonNull
  public final ImageView subjectImg;

  @NonNull
  public final LinearLayout subjectLayout;

  @NonNull
  public final TextView subjectText;

  private CourseViewClassFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootFilterView, @NonNull ImageView subjectImg,
      @NonNull LinearLayout subjectLayout, @NonNull TextView subjectText) {
    this.rootView = rootView;
    this.rootFilterView = rootFilterView;
    this.subjectImg = subjectImg;
    this.subjectLayout = subjectLayout;
    this.subjectText = subjectText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseViewClassFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attach; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseViewClassFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so a parent only contributes layout params; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.course_view_class_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseViewClassFilterBinding bind(@NonNull View rootView) {
    // Leaves the block on the first missing child view and reports its ID.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before any child is
      // checked.
      ConstraintLayout rootFilterView = (ConstraintLayout) rootView;

      id = R.id.subject_img;
      ImageView subjectImg = ViewBindings.findChildViewById(rootView, id);
      if (subjectImg == null) {
        break missingId;
      }

      id = R.id.subject_layout;
      LinearLayout subjectLayout = ViewBindings.findChildViewById(rootView, id);
      if (subjectLayout == null) {
        break missingId;
      }

      id = R.id.subject_text;
      TextView subjectText = ViewBindings.findChildViewById(rootView, id);
      if (subjectText == null) {
        break missingId;
      }

      return new CourseViewClassFilterBinding((ConstraintLayout) rootView, rootFilterView, subjectImg,
          subjectLayout, subjectText);
    }
    // The resource name comes back in package:type/entry form, so the message shows the layout's
    // ID name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
