/*
 * Fills each filter-list row with the name returned by getBussion_name(); FilterListAdapter
 * supplies the row layout and marks the selected row before this convert runs.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.BussionBean;

import java.util.List;

public class BrandListAdapter extends FilterListAdapter<BussionBean> {
    public BrandListAdapter(Context context, List<BussionBean> list) {
        super(context, list);
    }

    @Override
    public void convert(ViewHolder holder, BussionBean bussionBean) {
        ((TextView) holder.getView(R.id.SCenterOptionItem_Name)).setText(bussionBean.getBussion_name());
    }
}
