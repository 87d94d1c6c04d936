/*
 * Connects the address-entry screen's views to fields on an AddressAddActivity and later
 * disconnects them. A constructor looks up each view by resource id under a root view and assigns
 * it to the matching field of the activity, and unbind then nulls those same fields. Construction
 * must come after the layout is in place, and unbind may be called only once per instance.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elbevio.jazhanghui.activity.R;

public class AddressAddActivity_ViewBinding implements Unbinder {
  private AddressAddActivity target;

  public AddressAddActivity_ViewBinding(AddressAddActivity target) {
    // With no root given, the window's decor view is searched, so the activity's layout must
    // already be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public AddressAddActivity_ViewBinding(AddressAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, when the id is absent under
    // source or the view is not of the given class; no field after a failed one gets assigned.
    target.tvReceiverAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'", TextView.class);
    target.tvReceiverName = Utils.findRequiredViewAsType(source, R.id.tv_receiver_name, "field 'tvReceiverName'", EditText.class);
    target.tvContactInfomation = Utils.findRequiredViewAsType(source, R.id.tv_contact_infomation, "field 'tvContactInfomation'", TextView.class);
    target.tvEditTel = Utils.findRequiredViewAsType(source, R.id.tv_edit_tel, "field 'tvEditTel'", EditText.class);
    target.tvLocationNow = Utils.findRequiredViewAsType(source, R.id.tv_location_now, "field 'tvLocationNow'", TextView.class);
    target.tvFullAddress = Utils.findRequiredViewAsType(source, R.id.tv_full_address, "field 'tvFullAddress'", TextView.class);
    target.tvEditFullAddress = Utils.findRequiredViewAsType(source, R.id.tv_edit_full_address, "field 'tvEditFullAddress'", EditText.class);
    target.setDefaultAddress = Utils.findRequiredViewAsType(source, R.id.set_default_address, "field 'setDefaultAddress'", TextView.class);
    target.tvChoseShengShiXian = Utils.findRequiredViewAsType(source, R.id.tv_chose_sheng_shi_xian, "field 'tvChoseShengShiXian'", TextView.class);
    target.addressSwitch = Utils.findRequiredViewAsType(source, R.id.address_switch, "field 'addressSwitch'", Switch.class);
    target.rlShowAddressPicker = Utils.findRequiredViewAsType(source, R.id.rl_show_address_picker, "field 'rlShowAddressPicker'", RelativeLayout.class);
    target.tvDelAddress = Utils.findRequiredViewAsType(source, R.id.tv_del_address, "field 'tvDelAddress'", TextView.class);
    // Assigned as a plain View, so no type check is made for this one.
    target.line = Utils.findRequiredView(source, R.id.view_line_two, "field 'line'");
  }

  @Override
  public void unbind() {
    AddressAddActivity target = this.target;
    // A null target means unbind already ran; calling it twice throws rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReceiverAddress = null;
    target.tvReceiverName = null;
    target.tvContactInfomation = null;
    target.tvEditTel = null;
    target.tvLocationNow = null;
    target.tvFullAddress = null;
    target.tvEditFullAddress = null;
    target.setDefaultAddress = null;
    target.tvChoseShengShiXian = null;
    target.addressSwitch = null;
    target.rlShowAddressPicker = null;
    target.tvDelAddress = null;
    target.line = null;
  }
}
