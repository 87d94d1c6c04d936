/*
 * Wires up the views of an outline list row holder: the constructor finds each required child of
 * the source view by resource id, checks its widget type and stores it in the holder, and unbind
 * later sets those fields back to null, once only.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class OutlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OutlineAdapter.ViewHolder target;

  public OutlineAdapter$ViewHolder_ViewBinding(OutlineAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup fail, and the quoted text names the
    // field in that error.
    target.cource_outline_title = Utils.findRequiredViewAsType(source, R.id.cource_outline_title, "field 'cource_outline_title'", TextView.class);
    target.cource_outline_time = Utils.findRequiredViewAsType(source, R.id.cource_outline_time, "field 'cource_outline_time'", TextView.class);
    target.cource_outline_no = Utils.findRequiredViewAsType(source, R.id.cource_outline_no, "field 'cource_outline_no'", TextView.class);
    target.layoutall = Utils.findRequiredViewAsType(source, R.id.layoutall, "field 'layoutall'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OutlineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cource_outline_title = null;
    target.cource_outline_time = null;
    target.cource_outline_no = null;
    target.layoutall = null;
  }
}
