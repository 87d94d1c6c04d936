/*
 * Binds the two symbol labels and the ClassInfoStages widget of a
 * StageMultiClassInfoAdapter.ViewHolder from its item view by id, and nulls them again on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.order.widget.ClassInfoStages;

public class StageMultiClassInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StageMultiClassInfoAdapter.ViewHolder target;

  public StageMultiClassInfoAdapter$ViewHolder_ViewBinding(StageMultiClassInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here at construction, with the quoted field
    // name in the message.
    target.mOmoSymbolTop = Utils.findRequiredViewAsType(source, R.id.omo_symbol_top, "field 'mOmoSymbolTop'", TextView.class);
    target.mOmoSymbolBottom = Utils.findRequiredViewAsType(source, R.id.omo_symbol_bottom, "field 'mOmoSymbolBottom'", TextView.class);
    // The cast checks that the view found under this id is a ClassInfoStages.
    target.mClassInfoStages = Utils.findRequiredViewAsType(source, R.id.classInfoStages, "field 'mClassInfoStages'", ClassInfoStages.class);
  }

  @Override
  public void unbind() {
    StageMultiClassInfoAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOmoSymbolTop = null;
    target.mOmoSymbolBottom = null;
    target.mClassInfoStages = null;
  }
}
