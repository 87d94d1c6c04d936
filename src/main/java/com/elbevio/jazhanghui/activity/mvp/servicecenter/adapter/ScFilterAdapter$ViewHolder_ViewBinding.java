/*
 * Binds a row's name TextView and its ViewGroup container from the given source view into the
 * holder's fields, and unbind sets both back to null so the holder no longer points at the row's
 * views.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ScFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ScFilterAdapter.ViewHolder target;

  public ScFilterAdapter$ViewHolder_ViewBinding(ScFilterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mSCenterOptionItemName = Utils.findRequiredViewAsType(source, R.id.SCenterOptionItem_Name, "field 'mSCenterOptionItemName'", TextView.class);
    // Typed only as ViewGroup, so any layout class under this id is accepted.
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'layoutall'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    ScFilterAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSCenterOptionItemName = null;
    target.layoutall = null;
  }
}
