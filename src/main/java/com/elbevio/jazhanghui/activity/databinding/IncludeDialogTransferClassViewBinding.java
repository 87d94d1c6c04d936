/*
 * Provides typed access to the include_dialog_transfer_class_view layout: its RelativeLayout root,
 * LinearLayout rows, a LabelTextView, a RecyclerView and several TextViews. The inflate methods
 * build the tree from the layout resource and delegate to bind. bind looks up each child by id in
 * a fixed order and throws a NullPointerException naming the first id it cannot find; otherwise it
 * passes the references to the private constructor. Since that constructor has no other caller,
 * every field of a returned binding is non-null and refers into the tree under getRoot.
 */
package com.elbevio.jazhanghui.activity.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elbevio.business.widget.LabelTextView;
import com.elbevio.jazhanghui.activity.R;

public final class IncludeDialogTransferClassViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a separate child: bind sets it to the root itself, so it is the same object as rootView
   * and the value of getRoot.
   */
  @NonNull
  public final RelativeLayout layoutMaincontent;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llMajorTeacher;

  @NonNull
  public final LinearLayout llTime;

  @NonNull
  public final LinearLayout llTourTeacher;

  /**
   * Typed as LabelTextView, so the view with this id must be of that class, or the cast made in
   * bind fails.
   */
  @NonNull
  public final LabelTextView registerClassCourseLabelTypeName;

  /**
   * Only the view reference is held; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvTeacherList;

  @NonNull
  public final TextView tvSelectCourseListClassAddress;

  @NonNull
  public final TextView tvSelectCourseListClassDate;

  @NonNull
  public final TextView tvSelectCourseListClassMajorTeacher;

  @NonNull
  public final TextView tvSelectCourseListClassTime;

  @NonNull
  public final TextView tvSelectCourseListClassTourTeacher;

  /**
   * Receives the root twice, as rootView and as layoutMaincontent. It copies references only and
   * relies on bind for the non-null guarantee.
   */
  private IncludeDialogTransferClassViewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutMaincontent, @NonNull LinearLayout llAddress,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llMajorTeacher,
      @NonNull LinearLayout llTime, @NonNull LinearLayout llTourTeacher,
      @NonNull LabelTextView registerClassCourseLabelTypeName, @NonNull RecyclerView rvTeacherList,
      @NonNull TextView tvSelectCourseListClassAddress, @NonNull TextView tvSelectCourseListClassDate,
      @NonNull TextView tvSelectCourseListClassMajorTeacher,
      @NonNull TextView tvSelectCourseListClassTime,
      @NonNull TextView tvSelectCourseListClassTourTeacher) {
    this.rootView = rootView;
    this.layoutMaincontent = layoutMaincontent;
    this.llAddress = llAddress;
    this.llDate = llDate;
    this.llMajorTeacher = llMajorTeacher;
    this.llTime = llTime;
    this.llTourTeacher = llTourTeacher;
    this.registerClassCourseLabelTypeName = registerClassCourseLabelTypeName;
    this.rvTeacherList = rvTeacherList;
    this.tvSelectCourseListClassAddress = tvSelectCourseListClassAddress;
    this.tvSelectCourseListClassDate = tvSelectCourseListClassDate;
    this.tvSelectCourseListClassMajorTeacher = tvSelectCourseListClassMajorTeacher;
    this.tvSelectCourseListClassTime = tvSelectCourseListClassTime;
    this.tvSelectCourseListClassTourTeacher = tvSelectCourseListClassTourTeacher;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeDialogTransferClassViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflate is called with attachToRoot false, so the returned view is always the layout's own
   * root and never parent, which is what bind expects. The root is attached by hand when
   * attachToParent is true; passing true with a null parent throws a NullPointerException at
   * addView.
   */
  @NonNull
  public static IncludeDialogTransferClassViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_dialog_transfer_class_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can also wrap a view that is already inflated, as long as its root is a RelativeLayout holding
   * views with all the required ids.
   */
  @NonNull
  public static IncludeDialogTransferClassViewBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its id.
    int id;
    // id is not yet set when the block starts. That causes no problem, because no break can happen
    // before the first lookup assigns it.
    missingId: {
      // The first step casts the root, so a root of another type fails with a ClassCastException
      // before any id is checked.
      RelativeLayout layoutMaincontent = (RelativeLayout) rootView;

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = ViewBindings.findChildViewById(rootView, id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_major_teacher;
      LinearLayout llMajorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llMajorTeacher == null) {
        break missingId;
      }

      id = R.id.ll_time;
      LinearLayout llTime = ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.ll_tour_teacher;
      LinearLayout llTourTeacher = ViewBindings.findChildViewById(rootView, id);
      if (llTourTeacher == null) {
        break missingId;
      }

      id = R.id.register_class_course_label_type_name;
      LabelTextView registerClassCourseLabelTypeName = ViewBindings.findChildViewById(rootView, id);
      if (registerClassCourseLabelTypeName == null) {
        break missingId;
      }

      id = R.id.rv_teacher_list;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_address;
      TextView tvSelectCourseListClassAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassAddress == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_date;
      TextView tvSelectCourseListClassDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassDate == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_major_teacher;
      TextView tvSelectCourseListClassMajorTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassMajorTeacher == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_time;
      TextView tvSelectCourseListClassTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTime == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_tour_teacher;
      TextView tvSelectCourseListClassTourTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassTourTeacher == null) {
        break missingId;
      }

      // Reached only after every lookup succeeded. The root is passed both as rootView and as
      // layoutMaincontent.
      return new IncludeDialogTransferClassViewBinding((RelativeLayout) rootView, layoutMaincontent,
          llAddress, llDate, llMajorTeacher, llTime, llTourTeacher,
          registerClassCourseLabelTypeName, rvTeacherList, tvSelectCourseListClassAddress,
          tvSelectCourseListClassDate, tvSelectCourseListClassMajorTeacher,
          tvSelectCourseListClassTime, tvSelectCourseListClassTourTeacher);
    }
    // Reached only by a break, with id holding the failed lookup. For example, a layout lacking
    // ll_time produces a message ending in id/ll_time, and the lookups after it are never made.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
