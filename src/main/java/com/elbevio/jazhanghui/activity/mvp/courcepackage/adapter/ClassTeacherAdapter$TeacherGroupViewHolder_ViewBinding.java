/*
 * Attaches a group section's header text view and its nested RecyclerView to a
 * TeacherGroupViewHolder, then detaches them on unbind. Binding happens once, in the constructor,
 * and unbind may run only once after it.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ClassTeacherAdapter$TeacherGroupViewHolder_ViewBinding implements Unbinder {

  private ClassTeacherAdapter.TeacherGroupViewHolder target;

  public ClassTeacherAdapter$TeacherGroupViewHolder_ViewBinding(
      ClassTeacherAdapter.TeacherGroupViewHolder target, View source) {
    this.target = target;

    target.tvCheckGroupTeacher = Utils
        .findRequiredViewAsType(source, R.id.tvCheckGroupTeacher, "field 'tvCheckGroupTeacher'",
            TextView.class);
    // Throws, naming rvTeacherGroup, if source holds no view with this id or the view is not a
    // RecyclerView.
    target.rvTeacherGroup = Utils
        .findRequiredViewAsType(source, R.id.rvTeacherGroup, "field 'rvTeacherGroup'",
            RecyclerView.class);
  }

  @Override
  public void unbind() {
    ClassTeacherAdapter.TeacherGroupViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the link first makes any repeat call fail the check above.
    this.target = null;

    target.tvCheckGroupTeacher = null;
    target.rvTeacherGroup = null;
  }
}
