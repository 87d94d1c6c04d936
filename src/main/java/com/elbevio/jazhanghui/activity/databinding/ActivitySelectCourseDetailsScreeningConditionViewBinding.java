/*
 * Binds a layout whose root is a LinearLayout to twenty typed child views: a header
 * ConstraintLayout, four ImageViews and four TextViews whose names pair up as address, teacher,
 * time and type, seven LinearLayout containers, a RecyclerView and a CheckedTextView. Callers use
 * inflate to build the tree from the layout resource, or bind to wrap an existing one; both paths
 * end in bind. bind looks up each child by id in a fixed order, throws on the first absent one
 * with its resource name, and otherwise passes all of them and the cast root to the private
 * constructor. The fields are final and set once.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.jazhanghui.activity.R;

public final class ActivitySelectCourseDetailsScreeningConditionViewBinding implements ViewBinding {
  /**
   * The root given to bind; unlike the child fields it is not looked up by id, and it is the only
   * private field, reached through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout consHeadView;

  @NonNull
  public final ImageView ivSelectAddressName;

  @NonNull
  public final ImageView ivSelectTeacherName;

  @NonNull
  public final ImageView ivSelectTimeName;

  @NonNull
  public final ImageView ivSelectTypeName;

  @NonNull
  public final LinearLayout llCanShowMoreServerCenter;

  @NonNull
  public final LinearLayout llCourseName;

  @NonNull
  public final LinearLayout llSelectLocationName;

  @NonNull
  public final LinearLayout llSelectTeacherName;

  @NonNull
  public final LinearLayout llSelectTime;

  @NonNull
  public final LinearLayout llSelectTypeName;

  @NonNull
  public final LinearLayout llViewGroupSelect;

  @NonNull
  public final RecyclerView recyCourseDetailsAdapterInfo;

  /**
   * Typed as CheckedTextView, so callers can toggle its checked state along with its text.
   */
  @NonNull
  public final CheckedTextView tvCourseName;

  @NonNull
  public final TextView tvCutLineLine;

  @NonNull
  public final TextView tvCutLineNext;

  @NonNull
  public final TextView tvSelectAddressName;

  @NonNull
  public final TextView tvSelectTeacherName;

  @NonNull
  public final TextView tvSelectTimeName;

  @NonNull
  public final TextView tvSelectTypeName;

  /**
   * Private, so instances only come from bind, after every argument has been checked for null.
   */
  private ActivitySelectCourseDetailsScreeningConditionViewBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout consHeadView, @NonNull ImageView ivSelectAddressName,
      @NonNull ImageView ivSelectTeacherName, @NonNull ImageView ivSelectTimeName,
      @NonNull ImageView ivSelectTypeName, @NonNull LinearLayout llCanShowMoreServerCenter,
      @NonNull LinearLayout llCourseName, @NonNull LinearLayout llSelectLocationName,
      @NonNull LinearLayout llSelectTeacherName, @NonNull LinearLayout llSelectTime,
      @NonNull LinearLayout llSelectTypeName, @NonNull LinearLayout llViewGroupSelect,
      @NonNull RecyclerView recyCourseDetailsAdapterInfo, @NonNull CheckedTextView tvCourseName,
      @NonNull TextView tvCutLineLine, @NonNull TextView tvCutLineNext,
      @NonNull TextView tvSelectAddressName, @NonNull TextView tvSelectTeacherName,
      @NonNull TextView tvSelectTimeName, @NonNull TextView tvSelectTypeName) {
    this.rootView = rootView;
    this.consHeadView = consHeadView;
    this.ivSelectAddressName = ivSelectAddressName;
    this.ivSelectTeacherName = ivSelectTeacherName;
    this.ivSelectTimeName = ivSelectTimeName;
    this.ivSelectTypeName = ivSelectTypeName;
    this.llCanShowMoreServerCenter = llCanShowMoreServerCenter;
    this.llCourseName = llCourseName;
    this.llSelectLocationName = llSelectLocationName;
    this.llSelectTeacherName = llSelectTeacherName;
    this.llSelectTime = llSelectTime;
    this.llSelectTypeName = llSelectTypeName;
    this.llViewGroupSelect = llViewGroupSelect;
    this.recyCourseDetailsAdapterInfo = recyCourseDetailsAdapterInfo;
    this.tvCourseName = tvCourseName;
    this.tvCutLineLine = tvCutLineLine;
    this.tvCutLineNext = tvCutLineNext;
    this.tvSelectAddressName = tvSelectAddressName;
    this.tvSelectTeacherName = tvSelectTeacherName;
    this.tvSelectTimeName = tvSelectTimeName;
    this.tvSelectTypeName = tvSelectTypeName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout root; a binding made with attachToParent false leaves it unattached
    // for the caller to place.
    return rootView;
  }

  @NonNull
  public static ActivitySelectCourseDetailsScreeningConditionViewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCourseDetailsScreeningConditionViewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; the root is attached below, and only when
    // attachToParent is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_select_course_details_screening_condition_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectCourseDetailsScreeningConditionViewBinding bind(
      @NonNull View rootView) {
    // Tracks the id under test so the code after the labeled block knows which view was missing.
    int id;
    missingId: {
      id = R.id.cons_head_view;
      // findChildViewById searches the views below rootView and returns null when no view carries
      // the id.
      ConstraintLayout consHeadView = ViewBindings.findChildViewById(rootView, id);
      if (consHeadView == null) {
        break missingId;
      }

      id = R.id.iv_select_address_name;
      ImageView ivSelectAddressName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectAddressName == null) {
        break missingId;
      }

      id = R.id.iv_select_teacher_name;
      ImageView ivSelectTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTeacherName == null) {
        break missingId;
      }

      id = R.id.iv_select_time_name;
      ImageView ivSelectTimeName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTimeName == null) {
        break missingId;
      }

      id = R.id.iv_select_type_name;
      ImageView ivSelectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectTypeName == null) {
        break missingId;
      }

      id = R.id.ll_can_show_more_server_center;
      LinearLayout llCanShowMoreServerCenter = ViewBindings.findChildViewById(rootView, id);
      if (llCanShowMoreServerCenter == null) {
        break missingId;
      }

      id = R.id.ll_course_name;
      LinearLayout llCourseName = ViewBindings.findChildViewById(rootView, id);
      if (llCourseName == null) {
        break missingId;
      }

      id = R.id.ll_select_location_name;
      LinearLayout llSelectLocationName = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLocationName == null) {
        break missingId;
      }

      id = R.id.ll_select_teacher_name;
      LinearLayout llSelectTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTeacherName == null) {
        break missingId;
      }

      id = R.id.ll_select_time;
      LinearLayout llSelectTime = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTime == null) {
        break missingId;
      }

      id = R.id.ll_select_type_name;
      LinearLayout llSelectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTypeName == null) {
        break missingId;
      }

      id = R.id.ll_view_group_select;
      LinearLayout llViewGroupSelect = ViewBindings.findChildViewById(rootView, id);
      if (llViewGroupSelect == null) {
        break missingId;
      }

      // Each bind searches only its own tree, so this id can also name a view in another layout
      // without the two lookups interfering.
      id = R.id.recy_course_details_adapter_info;
      RecyclerView recyCourseDetailsAdapterInfo = ViewBindings.findChildViewById(rootView, id);
      if (recyCourseDetailsAdapterInfo == null) {
        break missingId;
      }

      // Example: with the first thirteen views present and tv_course_name absent, id is set here,
      // the lookup yields null, the remaining six lookups are skipped and the thrown message names
      // tv_course_name.
      id = R.id.tv_course_name;
      CheckedTextView tvCourseName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourseName == null) {
        break missingId;
      }

      id = R.id.tv_cut_line_line;
      TextView tvCutLineLine = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLineLine == null) {
        break missingId;
      }

      id = R.id.tv_cut_line_next;
      TextView tvCutLineNext = ViewBindings.findChildViewById(rootView, id);
      if (tvCutLineNext == null) {
        break missingId;
      }

      id = R.id.tv_select_address_name;
      TextView tvSelectAddressName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAddressName == null) {
        break missingId;
      }

      id = R.id.tv_select_teacher_name;
      TextView tvSelectTeacherName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTeacherName == null) {
        break missingId;
      }

      id = R.id.tv_select_time_name;
      TextView tvSelectTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTimeName == null) {
        break missingId;
      }

      id = R.id.tv_select_type_name;
      TextView tvSelectTypeName = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTypeName == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty lookups succeed, so a root of another
      // type with every id present fails here with ClassCastException.
      return new ActivitySelectCourseDetailsScreeningConditionViewBinding((LinearLayout) rootView,
          consHeadView, ivSelectAddressName, ivSelectTeacherName, ivSelectTimeName,
          ivSelectTypeName, llCanShowMoreServerCenter, llCourseName, llSelectLocationName,
          llSelectTeacherName, llSelectTime, llSelectTypeName, llViewGroupSelect,
          recyCourseDetailsAdapterInfo, tvCourseName, tvCutLineLine, tvCutLineNext,
          tvSelectAddressName, tvSelectTeacherName, tvSelectTimeName, tvSelectTypeName);
    }
    // Maps the stored id to its resource name for the message; reached only through a break above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers see one exception type for any absent required
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
