/*
 * Fills an outline row holder's title, number and description text views from a source view by id,
 * and empties them on unbind. Each lookup is required, so a layout that lacks one of these ids
 * fails in the constructor rather than later.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PkgPtDetialOutlineAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PkgPtDetialOutlineAdapter.ViewHolder target;

  public PkgPtDetialOutlineAdapter$ViewHolder_ViewBinding(PkgPtDetialOutlineAdapter.ViewHolder target, View source) {
    this.target = target;

    target.cource_outline_title = Utils.findRequiredViewAsType(source, R.id.cource_outline_title, "field 'cource_outline_title'", TextView.class);
    target.cource_outline_no = Utils.findRequiredViewAsType(source, R.id.cource_outline_no, "field 'cource_outline_no'", TextView.class);
    target.cource_outline_desc = Utils.findRequiredViewAsType(source, R.id.cource_outline_desc, "field 'cource_outline_desc'", TextView.class);
  }

  @Override
  public void unbind() {
    PkgPtDetialOutlineAdapter.ViewHolder target = this.target;
    // Unbind works only once: the target reference is dropped before its fields are cleared, so
    // any later call ends at this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cource_outline_title = null;
    target.cource_outline_no = null;
    target.cource_outline_desc = null;
  }
}
