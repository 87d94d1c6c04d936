/*
 * Binds the self-built course item layout, whose root is a ConstraintLayout, to typed fields for
 * that root and seven children. Either inflate overload creates the root and passes it to bind.
 * bind looks up each child by ID, stops at the first one missing, and otherwise returns a binding
 * whose getRoot is that ConstraintLayout.
 */
package com.elbevio.classroom.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.classroom.R;

public final class ClassroomViewCalendarSelfbuiltCourseItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LabelTextView courseLabelView;

  /**
   * The same object as rootView, held under its own name. It is not a separate child view.
   */
  @NonNull
  public final ConstraintLayout itemRootView;

  @NonNull
  public final ImageView ivGoToClassArrow;

  @NonNull
  public final LinearLayout layoutTimeContainer;

  @NonNull
  public final Space topSpace;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvGoToClass;

  @NonNull
  public final View vSplitLine;

  private ClassroomViewCalendarSelfbuiltCourseItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelTextView courseLabelView, @NonNull ConstraintLayout itemRootView,
      @NonNull ImageView ivGoToClassArrow, @NonNull LinearLayout layoutTimeContainer,
      @NonNull Space topSpace, @NonNull TextView tvBeginTime, @NonNull TextView tvGoToClass,
      @NonNull View vSplitLine) {
    this.rootView = rootView;
    this.courseLabelView = courseLabelView;
    this.itemRootView = itemRootView;
    this.ivGoToClassArrow = ivGoToClassArrow;
    this.layoutTimeContainer = layoutTimeContainer;
    this.topSpace = topSpace;
    this.tvBeginTime = tvBeginTime;
    this.tvGoToClass = tvGoToClass;
    this.vSplitLine = vSplitLine;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is created detached. With no parent to generate layout
   * params, the root's layout_ attributes from XML are not applied.
   */
  @NonNull
  public static ClassroomViewCalendarSelfbuiltCourseItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClassroomViewCalendarSelfbuiltCourseItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the attach is done by hand below. This way
    // bind always receives the layout's own root rather than the parent, while a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.classroom_view_calendar_selfbuilt_course_item, parent, false);
    // A true flag needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClassroomViewCalendarSelfbuiltCourseItemBinding bind(@NonNull View rootView) {
    // Every child below is required; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.courseLabelView;
      LabelTextView courseLabelView = ViewBindings.findChildViewById(rootView, id);
      if (courseLabelView == null) {
        break missingId;
      }

      // No lookup and no break here: the root itself becomes this field. A root that is not a
      // ConstraintLayout fails with ClassCastException, and only after the courseLabelView lookup
      // has succeeded.
      ConstraintLayout itemRootView = (ConstraintLayout) rootView;

      id = R.id.ivGoToClassArrow;
      ImageView ivGoToClassArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGoToClassArrow == null) {
        break missingId;
      }

      id = R.id.layoutTimeContainer;
      LinearLayout layoutTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeContainer == null) {
        break missingId;
      }

      id = R.id.topSpace;
      Space topSpace = ViewBindings.findChildViewById(rootView, id);
      if (topSpace == null) {
        break missingId;
      }

      id = R.id.tvBeginTime;
      TextView tvBeginTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tvGoToClass;
      TextView tvGoToClass = ViewBindings.findChildViewById(rootView, id);
      if (tvGoToClass == null) {
        break missingId;
      }

      id = R.id.vSplitLine;
      View vSplitLine = ViewBindings.findChildViewById(rootView, id);
      if (vSplitLine == null) {
        break missingId;
      }

      return new ClassroomViewCalendarSelfbuiltCourseItemBinding((ConstraintLayout) rootView,
          courseLabelView, itemRootView, ivGoToClassArrow, layoutTimeContainer, topSpace,
          tvBeginTime, tvGoToClass, vSplitLine);
    }
    // Reached only through a break, when id holds the ID of the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
