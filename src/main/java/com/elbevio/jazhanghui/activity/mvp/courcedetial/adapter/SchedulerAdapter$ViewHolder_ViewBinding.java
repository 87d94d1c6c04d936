/*
 * Does the same for a schedule row holder, binding three text views and one linear layout from the
 * source view into the holder and nulling them on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class SchedulerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SchedulerAdapter.ViewHolder target;

  public SchedulerAdapter$ViewHolder_ViewBinding(SchedulerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_detialcource_jiang = Utils.findRequiredViewAsType(source, R.id.tv_detialcource_jiang, "field 'tv_detialcource_jiang'", TextView.class);
    target.tv_detialcource_no = Utils.findRequiredViewAsType(source, R.id.tv_detialcource_no, "field 'tv_detialcource_no'", TextView.class);
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'layoutall'", LinearLayout.class);
    // The id here differs from the field name, so an error from this lookup names the field,
    // mTvJiang, not the id.
    target.mTvJiang = Utils.findRequiredViewAsType(source, R.id.course_jiang, "field 'mTvJiang'", TextView.class);
  }

  @Override
  public void unbind() {
    SchedulerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the next line clears it before
    // the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_detialcource_jiang = null;
    target.tv_detialcource_no = null;
    target.layoutall = null;
    target.mTvJiang = null;
  }
}
