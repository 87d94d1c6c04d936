/*
 * Binds the newer course-row layout, whose root is a LinearLayout, and exposes nine child views as
 * final fields, one of them a LabelTextView. Each inflate overload inflates the layout, optionally
 * adds it to a parent, and hands the new root to bind. bind resolves each id in order and either
 * returns a complete binding or throws with the name of the first id it could not find.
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

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

/**
 * Every field is final and assigned once, so the binding is fixed to the one view tree that bind
 * received.
 */
public final class IncludeItemSelectCourceMaincontentNewuiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This field is typed as the project's LabelTextView, so the view in the layout with this id
   * must be that class or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final LabelTextView selectCourseLabelTypeName;

  @NonNull
  public final TextView tvClassStatus;

  @NonNull
  public final TextView tvClassTimeRange;

  @NonNull
  public final TextView tvDiscountsStatus;

  @NonNull
  public final TextView tvSelectCourseListClassAdress;

  @NonNull
  public final TextView tvSelectCourseListClassBook;

  @NonNull
  public final TextView tvSelectCourseListClassMajorTeacher;

  @NonNull
  public final TextView tvSelectCourseListClassSchool;

  @NonNull
  public final TextView tvSelectCourseListClassTime;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded.
   */
  private IncludeItemSelectCourceMaincontentNewuiBinding(@NonNull LinearLayout rootView,
      @NonNull LabelTextView selectCourseLabelTypeName, @NonNull TextView tvClassStatus,
      @NonNull TextView tvClassTimeRange, @NonNull TextView tvDiscountsStatus,
      @NonNull TextView tvSelectCourseListClassAdress,
      @NonNull TextView tvSelectCourseListClassBook,
      @NonNull TextView tvSelectCourseListClassMajorTeacher,
      @NonNull TextView tvSelectCourseListClassSchool,
      @NonNull TextView tvSelectCourseListClassTime) {
    this.rootView = rootView;
    this.selectCourseLabelTypeName = selectCourseLabelTypeName;
    this.tvClassStatus = tvClassStatus;
    this.tvClassTimeRange = tvClassTimeRange;
    this.tvDiscountsStatus = tvDiscountsStatus;
    this.tvSelectCourseListClassAdress = tvSelectCourseListClassAdress;
    this.tvSelectCourseListClassBook = tvSelectCourseListClassBook;
    this.tvSelectCourseListClassMajorTeacher = tvSelectCourseListClassMajorTeacher;
    this.tvSelectCourseListClassSchool = tvSelectCourseListClassSchool;
    this.tvSelectCourseListClassTime = tvSelectCourseListClassTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The return type is narrowed to LinearLayout to match the layout's root element.
    return rootView;
  }

  @NonNull
  public static IncludeItemSelectCourceMaincontentNewuiBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeItemSelectCourceMaincontentNewuiBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. With attach set to false, inflate returns the new
    // root rather than the parent, which is what bind needs. The parent, if present, only shapes
    // layout params.
    View root = inflater.inflate(R.layout.include_item_select_cource_maincontent_newui, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeItemSelectCourceMaincontentNewuiBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id for the error below.
    int id;
    // Each step records the id before searching it, so breaking out of this block carries the
    // failing id to the error code.
    missingId: {
      id = R.id.select_course_label_type_name;
      // The cast throws ClassCastException if the found view is not a LabelTextView. A null result
      // means the id is absent below the root.
      LabelTextView selectCourseLabelTypeName =
          (LabelTextView) ViewBindings.findChildViewById(rootView, id);
      if (selectCourseLabelTypeName == null) {
        break missingId;
      }

      id = R.id.tv_class_status;
      TextView tvClassStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassStatus == null) {
        break missingId;
      }

      id = R.id.tv_class_time_range;
      TextView tvClassTimeRange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvClassTimeRange == null) {
        break missingId;
      }

      id = R.id.tv_discounts_status;
      TextView tvDiscountsStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountsStatus == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_adress;
      TextView tvSelectCourseListClassAdress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassAdress == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_book;
      TextView tvSelectCourseListClassBook = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassBook == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_major_teacher;
      TextView tvSelectCourseListClassMajorTeacher =
          (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassMajorTeacher == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_school;
      TextView tvSelectCourseListClassSchool = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassSchool == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_time;
      TextView tvSelectCourseListClassTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTime == null) {
        break missingId;
      }

      // Unlike some sibling layouts, none of the fields here aliases the root. All nine are looked
      // up as children.
      return new IncludeItemSelectCourceMaincontentNewuiBinding((LinearLayout) rootView,
          selectCourseLabelTypeName, tvClassStatus, tvClassTimeRange, tvDiscountsStatus,
          tvSelectCourseListClassAdress, tvSelectCourseListClassBook,
          tvSelectCourseListClassMajorTeacher, tvSelectCourseListClassSchool,
          tvSelectCourseListClassTime);
    }
    // This line is reached only through a break. For example, if tv_class_status is missing, id
    // holds that id, and the time-range and later lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name of the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
