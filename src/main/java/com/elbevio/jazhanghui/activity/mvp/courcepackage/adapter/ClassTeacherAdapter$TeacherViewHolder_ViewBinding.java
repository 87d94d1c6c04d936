/*
 * Binds the views of a single-teacher row by id into a TeacherViewHolder and releases them on
 * unbind. The constructor fills all six fields at once from the given source view, so source must
 * contain every id. Unbind then drops the holder link before nulling the same fields, which makes
 * it valid once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public class ClassTeacherAdapter$TeacherViewHolder_ViewBinding implements Unbinder {

  private ClassTeacherAdapter.TeacherViewHolder target;

  public ClassTeacherAdapter$TeacherViewHolder_ViewBinding(
      ClassTeacherAdapter.TeacherViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is missing under source or
    // the found view has a different type, so a layout lacking any one id fails here at
    // construction.
    target.tvCheckTeacher = Utils
        .findRequiredViewAsType(source, R.id.tvCheckTeacher, "field 'tvCheckTeacher'",
            TextView.class);
    target.teacherPhoto = Utils
        .findRequiredViewAsType(source, R.id.teacherPhoto, "field 'teacherPhoto'",
            ImageView.class);
    target.tvTeacherName = Utils
        .findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'",
            TextView.class);
    target.tvTeacherMode = Utils
        .findRequiredViewAsType(source, R.id.tvTeacherMode, "field 'tvTeacherMode'",
            TextView.class);
    target.teacherTag = Utils
        .findRequiredViewAsType(source, R.id.teacherTag, "field 'teacherTag'", FlowLayout.class);
    target.teacherInfo = Utils
        .findRequiredViewAsType(source, R.id.teacherInfo, "field 'teacherInfo'",
            ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    ClassTeacherAdapter.TeacherViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvCheckTeacher = null;
    target.teacherPhoto = null;
    target.tvTeacherName = null;
    target.tvTeacherMode = null;
    target.teacherTag = null;
    // After this, none of the six bound fields refers to a view, so the holder no longer keeps the
    // released row's views reachable.
    target.teacherInfo = null;
  }
}
