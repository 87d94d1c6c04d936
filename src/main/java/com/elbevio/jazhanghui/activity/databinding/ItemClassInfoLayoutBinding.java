/*
 * Holds typed references to the thirteen views of the item_class_info_layout row, rooted at a
 * RelativeLayout. inflate builds the view tree and passes it to bind, which looks up twelve
 * children by id in a fixed order. bind stops at the first absent one with a NullPointerException
 * naming that id, and only after all twelve are found does it call the private constructor. The
 * thirteenth field, layoutMaincontent, is not looked up at all but taken from the root. Because
 * every check precedes construction, callers can use any field without null checks.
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

public final class ItemClassInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Custom LabelTextView. The view with this id must be of that class, since bind assigns the
   * lookup result to this type and a mismatch throws ClassCastException.
   */
  @NonNull
  public final LabelTextView claInfoCourseLabelTypeName;

  /**
   * Same object as rootView, so getRoot and this field return one view; bind takes it by casting
   * the root.
   */
  @NonNull
  public final RelativeLayout layoutMaincontent;

  @NonNull
  public final LinearLayout llAddress;

  @NonNull
  public final RecyclerView rvTeacherList;

  @NonNull
  public final TextView tvSelectCourseListClassAdress;

  @NonNull
  public final TextView tvSelectCourseListClassDate;

  @NonNull
  public final TextView tvSelectCourseListClassMajorTeacher;

  @NonNull
  public final TextView tvSelectCourseListClassTime;

  @NonNull
  public final TextView tvSelectCourseListClassTourTeacher;

  @NonNull
  public final TextView tvTransferTargetBtn;

  @NonNull
  public final LinearLayout viewDateLayout;

  @NonNull
  public final LinearLayout viewTimeLayout;

  /**
   * Typed as plain View, so bind only checks that a view with this id exists, whatever its class.
   */
  @NonNull
  public final View viewTransferDeliverLine;

  /**
   * Called only from bind, after all twelve lookups pass. It just assigns references, so no field
   * is ever null.
   */
  private ItemClassInfoLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LabelTextView claInfoCourseLabelTypeName,
      @NonNull RelativeLayout layoutMaincontent, @NonNull LinearLayout llAddress,
      @NonNull RecyclerView rvTeacherList, @NonNull TextView tvSelectCourseListClassAdress,
      @NonNull TextView tvSelectCourseListClassDate,
      @NonNull TextView tvSelectCourseListClassMajorTeacher,
      @NonNull TextView tvSelectCourseListClassTime,
      @NonNull TextView tvSelectCourseListClassTourTeacher,
      @NonNull TextView tvTransferTargetBtn, @NonNull LinearLayout viewDateLayout,
      @NonNull LinearLayout viewTimeLayout, @NonNull View viewTransferDeliverLine) {
    this.rootView = rootView;
    this.claInfoCourseLabelTypeName = claInfoCourseLabelTypeName;
    this.layoutMaincontent = layoutMaincontent;
    this.llAddress = llAddress;
    this.rvTeacherList = rvTeacherList;
    this.tvSelectCourseListClassAdress = tvSelectCourseListClassAdress;
    this.tvSelectCourseListClassDate = tvSelectCourseListClassDate;
    this.tvSelectCourseListClassMajorTeacher = tvSelectCourseListClassMajorTeacher;
    this.tvSelectCourseListClassTime = tvSelectCourseListClassTime;
    this.tvSelectCourseListClassTourTeacher = tvSelectCourseListClassTourTeacher;
    this.tvTransferTargetBtn = tvTransferTargetBtn;
    this.viewDateLayout = viewDateLayout;
    this.viewTimeLayout = viewTimeLayout;
    this.viewTransferDeliverLine = viewTransferDeliverLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClassInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClassInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so parent only contributes layout params. Attaching is done once below
    // and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.item_class_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClassInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being looked up, so a break leaves the failing one for the message.
    // For example, if cla_info_course_label_type_name is found but ll_address is not, the error
    // names ll_address and the remaining ten lookups never run.
    missingId: {
      id = R.id.cla_info_course_label_type_name;
      LabelTextView claInfoCourseLabelTypeName = ViewBindings.findChildViewById(rootView, id);
      if (claInfoCourseLabelTypeName == null) {
        break missingId;
      }

      // This cast comes after the first lookup. So once cla_info_course_label_type_name is found,
      // a root that is not a RelativeLayout throws ClassCastException before any later child is
      // checked.
      RelativeLayout layoutMaincontent = (RelativeLayout) rootView;

      id = R.id.ll_address;
      LinearLayout llAddress = ViewBindings.findChildViewById(rootView, id);
      if (llAddress == null) {
        break missingId;
      }

      id = R.id.rv_teacher_list;
      RecyclerView rvTeacherList = ViewBindings.findChildViewById(rootView, id);
      if (rvTeacherList == null) {
        break missingId;
      }

      id = R.id.tv_select_course_list_class_adress;
      TextView tvSelectCourseListClassAdress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCourseListClassAdress == null) {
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

      id = R.id.tv_transfer_target_btn;
      TextView tvTransferTargetBtn = ViewBindings.findChildViewById(rootView, id);
      if (tvTransferTargetBtn == null) {
        break missingId;
      }

      id = R.id.view_date_layout;
      LinearLayout viewDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewDateLayout == null) {
        break missingId;
      }

      id = R.id.view_time_layout;
      LinearLayout viewTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (viewTimeLayout == null) {
        break missingId;
      }

      id = R.id.view_transfer_deliver_line;
      View viewTransferDeliverLine = ViewBindings.findChildViewById(rootView, id);
      if (viewTransferDeliverLine == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView argument; both casts yield the same
      // object.
      return new ItemClassInfoLayoutBinding((RelativeLayout) rootView, claInfoCourseLabelTypeName,
          layoutMaincontent, llAddress, rvTeacherList, tvSelectCourseListClassAdress,
          tvSelectCourseListClassDate, tvSelectCourseListClassMajorTeacher,
          tvSelectCourseListClassTime, tvSelectCourseListClassTourTeacher, tvTransferTargetBtn,
          viewDateLayout, viewTimeLayout, viewTransferDeliverLine);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
