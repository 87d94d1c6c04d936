/*
 * Binds the views of a teacher-group row by id into a TeacherGroupViewHolder and releases them
 * later. The constructor fills every field from the source view in one pass. Unbind drops the
 * holder link first and then nulls the same fields, so it works only once per binding.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.common.widget.flowlayout.FlowLayout;

public class ClassTeacherAdapter$TeacherGroupAdapter$TeacherGroupViewHolder_ViewBinding implements Unbinder {

  private ClassTeacherAdapter.TeacherGroupAdapter.TeacherGroupViewHolder target;

  public ClassTeacherAdapter$TeacherGroupAdapter$TeacherGroupViewHolder_ViewBinding(
      ClassTeacherAdapter.TeacherGroupAdapter.TeacherGroupViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the id is absent under source or
    // the view is not the given type, so the row layout must hold all four ids.
    target.teacherGroupPhoto = Utils
        .findRequiredViewAsType(source, R.id.teacherGroupPhoto, "field 'teacherGroupPhoto'",
            ImageView.class);
    target.tvTeacherGroupName = Utils
        .findRequiredViewAsType(source, R.id.tvTeacherGroupName, "field 'tvTeacherGroupName'",
            TextView.class);
    target.tvTeacherGroupMode = Utils
        .findRequiredViewAsType(source, R.id.tvTeacherGroupMode, "field 'tvTeacherGroupMode'",
            TextView.class);
    target.teacherGroupTag = Utils
        .findRequiredViewAsType(source, R.id.teacherGroupTag, "field 'teacherGroupTag'",
            FlowLayout.class);
  }

  @Override
  public void unbind() {
    ClassTeacherAdapter.TeacherGroupAdapter.TeacherGroupViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that a second unbind call hits the null check and throws.
    this.target = null;

    target.teacherGroupPhoto = null;
    target.tvTeacherGroupName = null;
    target.tvTeacherGroupMode = null;
    target.teacherGroupTag = null;
  }
}
