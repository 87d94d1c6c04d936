/*
 * Binds the single price tag text view of an address row holder, looked up by the tvSalePriceTag
 * id, and clears it again on unbind.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class PriceTagAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PriceTagAddressAdapter.ViewHolder target;

  public PriceTagAddressAdapter$ViewHolder_ViewBinding(PriceTagAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvPriceTag = Utils.findRequiredViewAsType(source, R.id.tvSalePriceTag, "field 'tvPriceTag'", TextView.class);
  }

  @Override
  public void unbind() {
    PriceTagAddressAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, since the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPriceTag = null;
  }
}
