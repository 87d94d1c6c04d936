/*
 * Shows each area's name in a filter-list row, except that an area whose name equals the fixed
 * text compared below is shown with the localized R.string.near text instead; FilterListAdapter
 * supplies the row layout and the selected highlight.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.AreaBean;

import java.util.List;

public class AreaListAdapter extends FilterListAdapter<AreaBean> {
    public AreaListAdapter(Context context, List<AreaBean> list) {
        super(context, list);
    }

    @Override
    public void convert(ViewHolder holder, AreaBean areaBean) {
        // The string constant is on the left of equals, so a null name skips this branch and goes
        // to the else branch.
        if ("切换".equals(areaBean.getName())) {
            TextView mNameTx = (TextView) holder.getView(R.id.SCenterOptionItem_Name);
            mNameTx.setText(mContext.getResources().getString(R.string.near));
        } else {
            ((TextView) holder.getView(R.id.SCenterOptionItem_Name)).setText(areaBean.getName());
        }
    }
}
