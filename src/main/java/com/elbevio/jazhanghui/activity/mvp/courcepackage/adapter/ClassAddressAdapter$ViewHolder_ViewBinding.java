/*
 * Binds a ClassAddressAdapter.ViewHolder to its item view. The constructor stores one image view
 * and two text views on the holder, and unbind nulls them. The target field tracks whether the
 * bindings are still live.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class ClassAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ClassAddressAdapter.ViewHolder target;

  public ClassAddressAdapter$ViewHolder_ViewBinding(ClassAddressAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing or the view has another type.
    target.ivAddress = Utils.findRequiredViewAsType(source, R.id.ivClassAddress, "field 'ivAddress'", ImageView.class);
    target.tvClassAddress = Utils.findRequiredViewAsType(source, R.id.tvClassAddress, "field 'tvClassAddress'", TextView.class);
    target.rbAddressSelect = Utils.findRequiredViewAsType(source, R.id.rbAddressSelect, "field 'rbAddressSelect'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassAddressAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAddress = null;
    target.tvClassAddress = null;
    target.rbAddressSelect = null;
  }
}
