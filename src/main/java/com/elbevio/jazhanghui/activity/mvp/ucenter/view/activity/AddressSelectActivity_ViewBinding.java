/*
 * Assigns the address-list screen's views to fields on an AddressSelectActivity by resource id,
 * and clears them again on unbind. The two constructors share one path: the single-argument form
 * searches the window's decor view. unbind works once per instance.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressSelectActivity_ViewBinding(AddressSelectActivity target, View source) {
    this.target = target;

    // Any id missing under source, or a view of another class, makes this throw with the field
    // named in the message.
    target.rvAddressSelect = Utils.findRequiredViewAsType(source, R.id.rv_address_select, "field 'rvAddressSelect'", RecyclerView.class);
    target.tvAddAddress = Utils.findRequiredViewAsType(source, R.id.tv_add_address, "field 'tvAddAddress'", TextView.class);
    target.tvAddAddressForEmpty = Utils.findRequiredViewAsType(source, R.id.tv_add_address_for_empty, "field 'tvAddAddressForEmpty'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.llAddressEmpty = Utils.findRequiredViewAsType(source, R.id.ll_address_empty, "field 'llAddressEmpty'", LinearLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_address_layout, "field 'addLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above and throw.
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.rvAddressSelect = null;
    target.tvAddAddress = null;
    target.tvAddAddressForEmpty = null;
    target.llAddress = null;
    target.llAddressEmpty = null;
    target.addLayout = null;
  }
}
