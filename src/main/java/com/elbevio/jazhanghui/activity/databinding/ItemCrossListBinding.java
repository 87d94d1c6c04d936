/*
 * Wraps the item_cross_list view tree so callers read typed fields instead of searching by id. The
 * two inflate overloads build the tree and pass its root to bind. bind looks up fifteen children
 * and stores the root itself as courseRootLayout. It then either returns a filled binding or
 * throws naming the first child it could not find. The binding keeps only these view references
 * and no other state.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * The constructor is private, so instances come only from bind, and every public field is non-null
 * for the life of the binding.
 */
public final class ItemCrossListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView childCourseRv;

  @NonNull
  public final ConstraintLayout courseCardLayout;

  /**
   * This is not a child lookup: bind stores the root view here, so this field and getRoot() refer
   * to the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout courseRootLayout;

  @NonNull
  public final RelativeLayout crossCourseLayout;

  @NonNull
  public final TextView crossCourseTitle;

  @NonNull
  public final TextView crossCourseType;

  @NonNull
  public final TextView crossLookSourceCourse;

  @NonNull
  public final TextView dragTextTips;

  @NonNull
  public final TextView fullCourseTips;

  @NonNull
  public final TextView goToSelecte;

  @NonNull
  public final TextView mySelected;

  @NonNull
  public final RelativeLayout mySelectedLayout;

  @NonNull
  public final CheckBox rbCourseChoose;

  @NonNull
  public final TextView registed;

  @NonNull
  public final ImageView registedResult;

  @NonNull
  public final View viewLine;

  /**
   * Only stores the references; all presence and type checking happens in bind before this is
   * called.
   */
  private ItemCrossListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView childCourseRv, @NonNull ConstraintLayout courseCardLayout,
      @NonNull ConstraintLayout courseRootLayout, @NonNull RelativeLayout crossCourseLayout,
      @NonNull TextView crossCourseTitle, @NonNull TextView crossCourseType,
      @NonNull TextView crossLookSourceCourse, @NonNull TextView dragTextTips,
      @NonNull TextView fullCourseTips, @NonNull TextView goToSelecte, @NonNull TextView mySelected,
      @NonNull RelativeLayout mySelectedLayout, @NonNull CheckBox rbCourseChoose,
      @NonNull TextView registed, @NonNull ImageView registedResult, @NonNull View viewLine) {
    this.rootView = rootView;
    this.childCourseRv = childCourseRv;
    this.courseCardLayout = courseCardLayout;
    this.courseRootLayout = courseRootLayout;
    this.crossCourseLayout = crossCourseLayout;
    this.crossCourseTitle = crossCourseTitle;
    this.crossCourseType = crossCourseType;
    this.crossLookSourceCourse = crossLookSourceCourse;
    this.dragTextTips = dragTextTips;
    this.fullCourseTips = fullCourseTips;
    this.goToSelecte = goToSelecte;
    this.mySelected = mySelected;
    this.mySelectedLayout = mySelectedLayout;
    this.rbCourseChoose = rbCourseChoose;
    this.registed = registed;
    this.registedResult = registedResult;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot build LayoutParams for the root, so the root's own layout
   * size attributes are not applied.
   */
  @NonNull
  public static ItemCrossListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCrossListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create matching LayoutParams, but attaching is done
    // by hand below; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_cross_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so when a child is missing the exception comes after the root
    // has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemCrossListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step assigns id before its search, and the only normal exit is the return, so reaching
    // the throw means id holds the view that was null; if cross_course_type is absent, the checks
    // pass cross_course_title and stop there, naming cross_course_type.
    missingId: {
      id = R.id.child_course_rv;
      // findChildViewById is generic, so the declared type fixes the cast: a view with this id but
      // of another class raises ClassCastException rather than returning null.
      RecyclerView childCourseRv = ViewBindings.findChildViewById(rootView, id);
      if (childCourseRv == null) {
        break missingId;
      }

      id = R.id.course_card_layout;
      ConstraintLayout courseCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseCardLayout == null) {
        break missingId;
      }

      // The root is used directly rather than searched for; this cast throws ClassCastException if
      // the root is not a ConstraintLayout, and only after the first two lookups have succeeded.
      ConstraintLayout courseRootLayout = (ConstraintLayout) rootView;

      id = R.id.cross_course_layout;
      RelativeLayout crossCourseLayout = ViewBindings.findChildViewById(rootView, id);
      if (crossCourseLayout == null) {
        break missingId;
      }

      id = R.id.cross_course_title;
      TextView crossCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (crossCourseTitle == null) {
        break missingId;
      }

      id = R.id.cross_course_type;
      TextView crossCourseType = ViewBindings.findChildViewById(rootView, id);
      if (crossCourseType == null) {
        break missingId;
      }

      id = R.id.cross_look_source_course;
      TextView crossLookSourceCourse = ViewBindings.findChildViewById(rootView, id);
      if (crossLookSourceCourse == null) {
        break missingId;
      }

      id = R.id.drag_text_tips;
      TextView dragTextTips = ViewBindings.findChildViewById(rootView, id);
      if (dragTextTips == null) {
        break missingId;
      }

      id = R.id.full_course_tips;
      TextView fullCourseTips = ViewBindings.findChildViewById(rootView, id);
      if (fullCourseTips == null) {
        break missingId;
      }

      id = R.id.go_to_selecte;
      TextView goToSelecte = ViewBindings.findChildViewById(rootView, id);
      if (goToSelecte == null) {
        break missingId;
      }

      id = R.id.my_selected;
      TextView mySelected = ViewBindings.findChildViewById(rootView, id);
      if (mySelected == null) {
        break missingId;
      }

      id = R.id.my_selected_layout;
      RelativeLayout mySelectedLayout = ViewBindings.findChildViewById(rootView, id);
      if (mySelectedLayout == null) {
        break missingId;
      }

      id = R.id.rb_course_choose;
      CheckBox rbCourseChoose = ViewBindings.findChildViewById(rootView, id);
      if (rbCourseChoose == null) {
        break missingId;
      }

      id = R.id.registed;
      TextView registed = ViewBindings.findChildViewById(rootView, id);
      if (registed == null) {
        break missingId;
      }

      id = R.id.registed_result;
      ImageView registedResult = ViewBindings.findChildViewById(rootView, id);
      if (registedResult == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast again for the private rootView field, so it and courseRootLayout are the
      // same object.
      return new ItemCrossListBinding((ConstraintLayout) rootView, childCourseRv, courseCardLayout,
          courseRootLayout, crossCourseLayout, crossCourseTitle, crossCourseType,
          crossLookSourceCourse, dragTextTips, fullCourseTips, goToSelecte, mySelected,
          mySelectedLayout, rbCourseChoose, registed, registedResult, viewLine);
    }
    // getResourceName gives the full package:type/entry name, so the message ends in something
    // like id/view_line.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
