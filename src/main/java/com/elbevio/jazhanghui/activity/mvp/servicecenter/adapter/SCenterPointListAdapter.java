/*
 * Fills each row of a ListView of teach points with the point's name and a fixed location string
 * resource.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeachPointBean;

import java.util.List;

public class SCenterPointListAdapter extends ListViewAdapter<TeachPointBean> {
    public SCenterPointListAdapter(Context context, List<TeachPointBean> mDatas) {
        super(context, mDatas, R.layout.item_service_center_point);
    }

    /**
     * The location line shows the same string resource for every point, whatever the item holds.
     */
    @Override
    public void convert(ViewHolder helper, TeachPointBean item, int pos) {
        ((TextView) helper.getView(R.id.SCenter_Point_Name)).setText(item.getTeachpoint_name());
        ((TextView) helper.getView(R.id.SCenter_Point_Location)).setText(R.string.hk_lost);
    }
}
