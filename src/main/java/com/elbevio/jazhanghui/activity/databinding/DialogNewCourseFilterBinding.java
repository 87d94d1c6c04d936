/*
 * Binds the dialog_new_course_filter layout, whose sixteen required children are three ImageViews,
 * five TextViews, five LinearLayouts, one Switch, one RelativeLayout and one RecyclerView. inflate
 * builds the tree and bind resolves every child by id in alphabetical order of id name. It
 * constructs the binding only after all sixteen are found, and otherwise throws with the first
 * missing id. Unlike the address and entrance dialogs, no field here aliases the root; leftLayout
 * is a separate RelativeLayout found below it.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

/**
 * Every public field is final and set once in the constructor, so a binding cannot be rewired
 * after bind returns.
 */
public final class DialogNewCourseFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addressArrow;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final LinearLayout courseAddressLayout;

  @NonNull
  public final LinearLayout courseFullLayout;

  @NonNull
  public final LinearLayout courseTeacherLayout;

  @NonNull
  public final LinearLayout courseTutorLayout;

  @NonNull
  public final TextView filterComplete;

  @NonNull
  public final TextView filterReset;

  /**
   * Typed as the platform android.widget.Switch; the view with is_full_switch must be that class
   * or a subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final Switch isFullSwitch;

  /**
   * A child RelativeLayout found by id, distinct from rootView even though both have the same
   * type.
   */
  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final RecyclerView recycleCourseRoot;

  @NonNull
  public final LinearLayout seacherLayout;

  @NonNull
  public final ImageView teachArrow;

  @NonNull
  public final TextView teacherText;

  @NonNull
  public final ImageView tutorArrow;

  @NonNull
  public final TextView tutorText;

  /**
   * Sixteen child views plus the root arrive in the same order that bind looks them up, which
   * keeps the call in bind easy to check against the field list.
   */
  private DialogNewCourseFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addressArrow, @NonNull TextView addressText,
      @NonNull LinearLayout courseAddressLayout, @NonNull LinearLayout courseFullLayout,
      @NonNull LinearLayout courseTeacherLayout, @NonNull LinearLayout courseTutorLayout,
      @NonNull TextView filterComplete, @NonNull TextView filterReset,
      @NonNull Switch isFullSwitch, @NonNull RelativeLayout leftLayout,
      @NonNull RecyclerView recycleCourseRoot, @NonNull LinearLayout seacherLayout,
      @NonNull ImageView teachArrow, @NonNull TextView teacherText, @NonNull ImageView tutorArrow,
      @NonNull TextView tutorText) {
    this.rootView = rootView;
    this.addressArrow = addressArrow;
    this.addressText = addressText;
    this.courseAddressLayout = courseAddressLayout;
    this.courseFullLayout = courseFullLayout;
    this.courseTeacherLayout = courseTeacherLayout;
    this.courseTutorLayout = courseTutorLayout;
    this.filterComplete = filterComplete;
    this.filterReset = filterReset;
    this.isFullSwitch = isFullSwitch;
    this.leftLayout = leftLayout;
    this.recycleCourseRoot = recycleCourseRoot;
    this.seacherLayout = seacherLayout;
    this.teachArrow = teachArrow;
    this.teacherText = teacherText;
    this.tutorArrow = tutorArrow;
    this.tutorText = tutorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to the constructor, the same view bind was given.
    return rootView;
  }

  @NonNull
  public static DialogNewCourseFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewCourseFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; with true the inflater
    // would return the parent, and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.dialog_new_course_filter, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewCourseFilterBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run top to bottom and stop at the first failure, so later ones never execute; if
    // is_full_switch is missing, id still holds R.id.is_full_switch when the block is left and the
    // seven lookups after it are skipped.
    missingId: {
      id = R.id.address_arrow;
      ImageView addressArrow = ViewBindings.findChildViewById(rootView, id);
      if (addressArrow == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.course_address_layout;
      LinearLayout courseAddressLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseAddressLayout == null) {
        break missingId;
      }

      id = R.id.course_full_layout;
      LinearLayout courseFullLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseFullLayout == null) {
        break missingId;
      }

      id = R.id.course_teacher_layout;
      LinearLayout courseTeacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTeacherLayout == null) {
        break missingId;
      }

      id = R.id.course_tutor_layout;
      LinearLayout courseTutorLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseTutorLayout == null) {
        break missingId;
      }

      id = R.id.filter_complete;
      TextView filterComplete = ViewBindings.findChildViewById(rootView, id);
      if (filterComplete == null) {
        break missingId;
      }

      id = R.id.filter_reset;
      TextView filterReset = ViewBindings.findChildViewById(rootView, id);
      if (filterReset == null) {
        break missingId;
      }

      id = R.id.is_full_switch;
      // The generic lookup is cast to Switch on assignment, so a view of an unrelated type under
      // this id throws ClassCastException instead of returning null.
      Switch isFullSwitch = ViewBindings.findChildViewById(rootView, id);
      if (isFullSwitch == null) {
        break missingId;
      }

      id = R.id.left_layout;
      // leftLayout is found by id like the others; if the layout ever made it the root, this
      // lookup would return null and bind would throw.
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
        break missingId;
      }

      id = R.id.recycle_course_root;
      RecyclerView recycleCourseRoot = ViewBindings.findChildViewById(rootView, id);
      if (recycleCourseRoot == null) {
        break missingId;
      }

      id = R.id.seacher_layout;
      LinearLayout seacherLayout = ViewBindings.findChildViewById(rootView, id);
      if (seacherLayout == null) {
        break missingId;
      }

      id = R.id.teach_arrow;
      ImageView teachArrow = ViewBindings.findChildViewById(rootView, id);
      if (teachArrow == null) {
        break missingId;
      }

      id = R.id.teacher_text;
      TextView teacherText = ViewBindings.findChildViewById(rootView, id);
      if (teacherText == null) {
        break missingId;
      }

      id = R.id.tutor_arrow;
      ImageView tutorArrow = ViewBindings.findChildViewById(rootView, id);
      if (tutorArrow == null) {
        break missingId;
      }

      id = R.id.tutor_text;
      TextView tutorText = ViewBindings.findChildViewById(rootView, id);
      if (tutorText == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast requires the layout's top
      // view to be a RelativeLayout.
      return new DialogNewCourseFilterBinding((RelativeLayout) rootView, addressArrow, addressText,
          courseAddressLayout, courseFullLayout, courseTeacherLayout, courseTutorLayout,
          filterComplete, filterReset, isFullSwitch, leftLayout, recycleCourseRoot, seacherLayout,
          teachArrow, teacherText, tutorArrow, tutorText);
    }
    // Converts the failing id to its full resource name; getResources comes from the root view's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
