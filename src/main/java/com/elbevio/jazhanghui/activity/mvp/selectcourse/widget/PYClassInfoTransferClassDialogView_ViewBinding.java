/*
 * Attaches the views of a PYClassInfoTransferClassDialogView layout to that view's fields, and
 * later releases them. The constructor finds each view by id under a source view and stores it in
 * the matching field of the target. unbind then drops the target reference and sets each of those
 * fields back to null, so it must be called at most once after binding.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.business.widget.LabelTextView;

public class PYClassInfoTransferClassDialogView_ViewBinding implements Unbinder {
  /**
   * Stays set only until unbind runs; a null value is how a second unbind call is detected.
   */
  private PYClassInfoTransferClassDialogView target;

  public PYClassInfoTransferClassDialogView_ViewBinding(PYClassInfoTransferClassDialogView target) {
    // Searches the target itself for the views, so the dialog view must already contain its
    // inflated layout when this runs.
    this(target, target);
  }

  public PYClassInfoTransferClassDialogView_ViewBinding(PYClassInfoTransferClassDialogView target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class. The quoted string names the field in that error.
    target.mCourseLableView = Utils.findRequiredViewAsType(source, R.id.register_class_course_label_type_name, "field 'mCourseLableView'", LabelTextView.class);
    target.mLlDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'mLlDate'", LinearLayout.class);
    target.mTvClassDate = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_date, "field 'mTvClassDate'", TextView.class);
    target.mLlTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'mLlTime'", LinearLayout.class);
    target.mTvClassTime = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_time, "field 'mTvClassTime'", TextView.class);
    target.mTvClassAddress = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_address, "field 'mTvClassAddress'", TextView.class);
    target.mLlClassAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'mLlClassAddress'", LinearLayout.class);
    target.mLlMajorTeacher = Utils.findRequiredViewAsType(source, R.id.ll_major_teacher, "field 'mLlMajorTeacher'", LinearLayout.class);
    target.mTvClassMajorTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_major_teacher, "field 'mTvClassMajorTeacher'", TextView.class);
    target.mClassTourTeacher = Utils.findRequiredViewAsType(source, R.id.tv_select_course_list_class_tour_teacher, "field 'mClassTourTeacher'", TextView.class);
    target.mLlClassTourTeacher = Utils.findRequiredViewAsType(source, R.id.ll_tour_teacher, "field 'mLlClassTourTeacher'", LinearLayout.class);
    target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teacher_list, "field 'rvTeachers'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the views can still be
    // nulled through it. A repeated call throws IllegalStateException instead.
    PYClassInfoTransferClassDialogView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the views be freed even while the target object is still held.
    target.mCourseLableView = null;
    target.mLlDate = null;
    target.mTvClassDate = null;
    target.mLlTime = null;
    target.mTvClassTime = null;
    target.mTvClassAddress = null;
    target.mLlClassAddress = null;
    target.mLlMajorTeacher = null;
    target.mTvClassMajorTeacher = null;
    target.mClassTourTeacher = null;
    target.mLlClassTourTeacher = null;
    target.rvTeachers = null;
  }
}
