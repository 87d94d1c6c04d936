/*
 * Binds the fields of a list-item view holder to views looked up by id in the item's layout, and
 * clears them again on unbind. The constructor fills every field at once from the given source
 * view. Unbind then nulls those fields and drops the holder, so it works once per binding and a
 * second call throws.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.business.widget.calendar.view.CourseLableView;

public class CrossPrepareAdapter$SimpleViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set to null by unbind, which marks the bindings as cleared.
   */
  private CrossPrepareAdapter.SimpleViewHolder target;

  public CrossPrepareAdapter$SimpleViewHolder_ViewBinding(CrossPrepareAdapter.SimpleViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is absent from source or the view has another type, the
    // library throws with the quoted field description in its message.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.cross_root_view, "field 'mRootView'", RelativeLayout.class);
    // Despite its text-style name, this field is bound as an ImageView.
    target.mTvItemNum = Utils.findRequiredViewAsType(source, R.id.xes_item_text, "field 'mTvItemNum'", ImageView.class);
    target.mTvTtile = Utils.findRequiredViewAsType(source, R.id.xes_registration_title, "field 'mTvTtile'", CourseLableView.class);
    target.mTvDate = Utils.findRequiredViewAsType(source, R.id.xes_registration_time, "field 'mTvDate'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.xes_registration_address, "field 'mTvAddress'", TextView.class);
    target.mTvMajorTeacher = Utils.findRequiredViewAsType(source, R.id.xes_major_teacher, "field 'mTvMajorTeacher'", TextView.class);
    target.mTvTutor = Utils.findRequiredViewAsType(source, R.id.xes_tutor_teacher, "field 'mTvTutor'", TextView.class);
    target.mTvStartTime = Utils.findRequiredViewAsType(source, R.id.cross_start_time, "field 'mTvStartTime'", TextView.class);
    target.mTvPreNum = Utils.findRequiredViewAsType(source, R.id.xes_pre_numb, "field 'mTvPreNum'", TextView.class);
    target.mTvLeftNum = Utils.findRequiredViewAsType(source, R.id.xes_left_number_child, "field 'mTvLeftNum'", TextView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.xes_report_status, "field 'mIvStatus'", ImageView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete_course, "field 'delete'", TextView.class);
    // dragLayout is bound as an ImageView, not a layout.
    target.dragLayout = Utils.findRequiredViewAsType(source, R.id.drag_img, "field 'dragLayout'", ImageView.class);
    target.teacherLayout = Utils.findRequiredViewAsType(source, R.id.teacher_layout, "field 'teacherLayout'", LinearLayout.class);
    target.timeLyout = Utils.findRequiredViewAsType(source, R.id.view_time_layout, "field 'timeLyout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CrossPrepareAdapter.SimpleViewHolder target = this.target;
    // Guards against unbinding twice; the first call leaves target null, so a repeat fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the holder.
    this.target = null;

    // Nulling each field drops the holder's references to views from the old layout.
    target.mRootView = null;
    target.mTvItemNum = null;
    target.mTvTtile = null;
    target.mTvDate = null;
    target.mTvAddress = null;
    target.mTvMajorTeacher = null;
    target.mTvTutor = null;
    target.mTvStartTime = null;
    target.mTvPreNum = null;
    target.mTvLeftNum = null;
    target.mIvStatus = null;
    target.delete = null;
    target.dragLayout = null;
    target.teacherLayout = null;
    target.timeLyout = null;
  }
}
