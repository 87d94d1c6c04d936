/*
 * Fills the rows of the unsupported-hardware list. BaseQuickAdapter inflates the given item layout
 * for each row and calls convert to set that row's name, description and icon from one
 * HardwareSupportDevice.
 */
package com.garrora.online_new_phone.courseready;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.online_new_phone.R;
import com.garrora.xol.newclass.business.courseready.bean.HardwareSupportDevice;

import java.util.List;

public class NotSupportDeviceAdapter extends BaseQuickAdapter<HardwareSupportDevice, BaseViewHolder> {
    public NotSupportDeviceAdapter(int layoutResId, List<HardwareSupportDevice> data) {
        super(layoutResId, data);
    }
    
    @Override
    protected void convert(BaseViewHolder helper, HardwareSupportDevice item) {
        helper.setText(R.id.hardware_not_support_name, item.hardwareName);
        helper.setText(R.id.hardware_not_support_desc, item.hardwareDesc);
        // iconResource is used as a drawable resource id.
        helper.setImageResource(R.id.hardware_not_support_icon, item.iconResource);
    }
}
