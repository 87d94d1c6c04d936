/*
 * Finds the mode and tip text views in a ClassModeAdapter.ViewHolder's item view and assigns them
 * to the holder. unbind clears both, and it may be called only once.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ClassModeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassModeAdapter.ViewHolder target;

  public ClassModeAdapter$ViewHolder_ViewBinding(ClassModeAdapter.ViewHolder target, View source) {
    this.target = target;

    // If either id is missing from the source layout, or is not a TextView, construction throws
    // and no binding is created.
    target.tvClassMode = Utils.findRequiredViewAsType(source, R.id.tvClassMode, "field 'tvClassMode'", TextView.class);
    target.tvClassTip = Utils.findRequiredViewAsType(source, R.id.tvClassTip, "field 'tvClassTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassModeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvClassMode = null;
    target.tvClassTip = null;
  }
}
