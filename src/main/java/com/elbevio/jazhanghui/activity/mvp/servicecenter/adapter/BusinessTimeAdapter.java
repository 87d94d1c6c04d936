/*
 * Binds a list of BusinessTimeBean entries to rows of the business-time layout through
 * BaseQuickAdapter. The adapter inflates the layout passed to super and calls convert once per
 * row, which fills the date and week text views.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.BusinessTimeBean;

import java.util.List;

public class BusinessTimeAdapter extends BaseQuickAdapter<BusinessTimeBean, BaseViewHolder> {

    public BusinessTimeAdapter(List<BusinessTimeBean> data) {
        super(R.layout.item_service_center_business_time_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BusinessTimeBean item) {
        helper.setText(R.id.tv_month, item.getBusinessDate());
        helper.setText(R.id.tv_time_desc, item.getBusinessWeek());
    }
}
