/*
 * Inflates the change-student dialog layout and binds its views, with a MaxAndMinLinearLayout as
 * the root. Both inflate overloads hand the new view to bind, which looks up six children in turn,
 * casts the root, then looks up tvHead. One missing child stops the sequence, and the error names
 * only that first missing id. The resulting binding holds fixed references and has no other state.
 */
package com.garrora.xes.business.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout;
import com.garrora.xes.business.course.R;

public final class CourseDialogChangeStudentBinding implements ViewBinding {
  /**
   * Returned by getRoot, with the concrete MaxAndMinLinearLayout type rather than a plain View.
   */
  @NonNull
  private final MaxAndMinLinearLayout rootView;

  @NonNull
  public final TextView changeStudentBtn;

  @NonNull
  public final TextView changeStudentClass;

  @NonNull
  public final RecyclerView changeStudentList;

  @NonNull
  public final TextView changeStudentTitle;

  @NonNull
  public final ImageView courseChangeStudentClose;

  @NonNull
  public final ImageView courseChangeStudentRectangle;

  /**
   * Holds the root itself, not a child, so it is the same object as getRoot.
   */
  @NonNull
  public final MaxAndMinLinearLayout maxLL;

  @NonNull
  public final AppCompatTextView tvHead;

  private CourseDialogChangeStudentBinding(@NonNull MaxAndMinLinearLayout rootView,
      @NonNull TextView changeStudentBtn, @NonNull TextView changeStudentClass,
      @NonNull RecyclerView changeStudentList, @NonNull TextView changeStudentTitle,
      @NonNull ImageView courseChangeStudentClose, @NonNull ImageView courseChangeStudentRectangle,
      @NonNull MaxAndMinLinearLayout maxLL, @NonNull AppCompatTextView tvHead) {
    this.rootView = rootView;
    this.changeStudentBtn = changeStudentBtn;
    this.changeStudentClass = changeStudentClass;
    this.changeStudentList = changeStudentList;
    this.changeStudentTitle = changeStudentTitle;
    this.courseChangeStudentClose = courseChangeStudentClose;
    this.courseChangeStudentRectangle = courseChangeStudentRectangle;
    this.maxLL = maxLL;
    this.tvHead = tvHead;
  }

  @Override
  @NonNull
  public MaxAndMinLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseDialogChangeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseDialogChangeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here so that adding to the parent happens only below, under the
    // caller's flag.
    View root = inflater.inflate(R.layout.course_dialog_change_student, parent, false);
    if (attachToParent) {
      // Calls addView on parent directly, so attachToParent true with a null parent cannot work.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseDialogChangeStudentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order listed, and id is updated before each one, so a break leaves id on
    // the failing view.
    missingId: {
      id = R.id.change_student_btn;
      TextView changeStudentBtn = ViewBindings.findChildViewById(rootView, id);
      if (changeStudentBtn == null) {
        break missingId;
      }

      id = R.id.change_student_class;
      TextView changeStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (changeStudentClass == null) {
        break missingId;
      }

      id = R.id.change_student_list;
      RecyclerView changeStudentList = ViewBindings.findChildViewById(rootView, id);
      if (changeStudentList == null) {
        break missingId;
      }

      id = R.id.change_student_title;
      TextView changeStudentTitle = ViewBindings.findChildViewById(rootView, id);
      if (changeStudentTitle == null) {
        break missingId;
      }

      id = R.id.course_change_student_close;
      ImageView courseChangeStudentClose = ViewBindings.findChildViewById(rootView, id);
      if (courseChangeStudentClose == null) {
        break missingId;
      }

      id = R.id.course_change_student_rectangle;
      ImageView courseChangeStudentRectangle = ViewBindings.findChildViewById(rootView, id);
      if (courseChangeStudentRectangle == null) {
        break missingId;
      }

      // The root cast sits between lookups. A root of the wrong type is therefore reported as
      // ClassCastException only after the first six children were found.
      MaxAndMinLinearLayout maxLL = (MaxAndMinLinearLayout) rootView;

      id = R.id.tvHead;
      AppCompatTextView tvHead = ViewBindings.findChildViewById(rootView, id);
      if (tvHead == null) {
        break missingId;
      }

      return new CourseDialogChangeStudentBinding((MaxAndMinLinearLayout) rootView, changeStudentBtn,
          changeStudentClass, changeStudentList, changeStudentTitle, courseChangeStudentClose,
          courseChangeStudentRectangle, maxLL, tvHead);
    }
    // The name from getResources gives the message a readable id in place of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
