/*
 * Binds the course_item_change_student layout, whose root is a ConstraintLayout, to three
 * TextViews, two ImageViews and the root itself. The root is exposed twice, privately as rootView
 * and publicly as itemChangeStudentRoot. inflate creates the tree detached, attaches it only on
 * request, and passes it to bind. bind looks up the five child views in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garrora.xes.business.course.R;

public final class CourseItemChangeStudentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemChangeStudentClass;

  @NonNull
  public final ImageView itemChangeStudentHead;

  @NonNull
  public final TextView itemChangeStudentName;

  @NonNull
  public final TextView itemChangeStudentNo;

  /**
   * Same object as rootView; bind takes it by casting the root rather than through an id lookup.
   */
  @NonNull
  public final ConstraintLayout itemChangeStudentRoot;

  @NonNull
  public final ImageView itemChangeStudentSelect;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check by then.
   */
  private CourseItemChangeStudentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemChangeStudentClass, @NonNull ImageView itemChangeStudentHead,
      @NonNull TextView itemChangeStudentName, @NonNull TextView itemChangeStudentNo,
      @NonNull ConstraintLayout itemChangeStudentRoot,
      @NonNull ImageView itemChangeStudentSelect) {
    this.rootView = rootView;
    this.itemChangeStudentClass = itemChangeStudentClass;
    this.itemChangeStudentHead = itemChangeStudentHead;
    this.itemChangeStudentName = itemChangeStudentName;
    this.itemChangeStudentNo = itemChangeStudentNo;
    this.itemChangeStudentRoot = itemChangeStudentRoot;
    this.itemChangeStudentSelect = itemChangeStudentSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CourseItemChangeStudentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CourseItemChangeStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.course_item_change_student, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CourseItemChangeStudentBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves id on the view that failed. For example, if
    // item_change_student_head is missing, the message names it and name, no and select are never
    // searched.
    missingId: {
      id = R.id.item_change_student_class;
      TextView itemChangeStudentClass = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeStudentClass == null) {
        break missingId;
      }

      id = R.id.item_change_student_head;
      ImageView itemChangeStudentHead = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeStudentHead == null) {
        break missingId;
      }

      id = R.id.item_change_student_name;
      TextView itemChangeStudentName = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeStudentName == null) {
        break missingId;
      }

      id = R.id.item_change_student_no;
      TextView itemChangeStudentNo = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeStudentNo == null) {
        break missingId;
      }

      // findChildViewById searches the root's children, not the root itself, so the root is reused
      // here instead of being looked up; no null check is needed, and id keeps
      // R.id.item_change_student_no until the next assignment.
      ConstraintLayout itemChangeStudentRoot = (ConstraintLayout) rootView;

      id = R.id.item_change_student_select;
      ImageView itemChangeStudentSelect = ViewBindings.findChildViewById(rootView, id);
      if (itemChangeStudentSelect == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast and the one above throw
      // ClassCastException.
      return new CourseItemChangeStudentBinding((ConstraintLayout) rootView,
          itemChangeStudentClass, itemChangeStudentHead, itemChangeStudentName, itemChangeStudentNo,
          itemChangeStudentRoot, itemChangeStudentSelect);
    }
    // Converts the id of the first missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
