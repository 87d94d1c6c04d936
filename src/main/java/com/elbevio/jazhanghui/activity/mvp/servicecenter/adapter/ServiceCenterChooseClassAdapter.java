/*
 * Shows class options as text items whose selected state mirrors each ScFilterBean's isSelected. A
 * tap on the text goes to the adapter's item-child click listener. This class never changes
 * isSelected, so the listener has to update it and refresh the list.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterBean;

import java.util.List;

public class ServiceCenterChooseClassAdapter extends BaseQuickAdapter<ScFilterBean, BaseViewHolder> {
    public ServiceCenterChooseClassAdapter(List<ScFilterBean> data) {
        super(R.layout.item_class_select_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ScFilterBean sCenterOptionItem) {
        TextView classItem = (TextView) holder.getView(R.id.class_item_tv);
        classItem.setText(sCenterOptionItem.name);
        classItem.setSelected(sCenterOptionItem.isSelected);
        holder.addOnClickListener(R.id.class_item_tv);
    }
}
