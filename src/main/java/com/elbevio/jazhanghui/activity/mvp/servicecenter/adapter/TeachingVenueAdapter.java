/*
 * Lists teaching venues, each row showing the name and address plus a formatted distance. Tapping
 * a row sends a tracking event. It then opens a map page for the venue, or shows a toast when
 * either coordinate is missing. The handler casts mContext to SpecialTeacherActivity, so the
 * adapter's context must be that activity.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.helper.UiUtil;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.TeachingVenueBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.view.SpecialTeacherActivity;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.List;

/**
 * 上课场地
 */
public class TeachingVenueAdapter extends BaseQuickAdapter<TeachingVenueBean, BaseViewHolder> {
    public TeachingVenueAdapter(List<TeachingVenueBean> datas) {
        super(R.layout.item_service_center_teaching_venue_layout, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeachingVenueBean item) {
        // Builds the address line. Name "A" with address "B" gives "A | B". Name only gives "A".
        // An empty name gives empty text even when an address exists.
        StringBuilder stringBuilder = new StringBuilder();
        if (!StringUtil.isEmpty(item.getName())) {
            stringBuilder.append(item.getName());
            if (!StringUtil.isEmpty(item.getAddress())) {
                stringBuilder.append(" | ").append(item.getAddress());
            }
        }
        helper.setText(R.id.tv_address, stringBuilder.toString());
        // The distance text comes pre-formatted from the bean.
        helper.setText(R.id.tv_distance, item.getFormatDistance());
        helper.itemView.setOnClickListener(v -> {
            TrackUtil.track("12-023-002$0.0.6");
            // Both lat and lng must be non-empty strings; Double.valueOf then parses them and
            // throws NumberFormatException on non-numeric text.
            if (TextUtils.isEmpty(item.getLat()) || TextUtils.isEmpty(item.getLng())) {
                ToastUtil.show(mContext, mContext.getResources().getString(R.string.no_navigation_data));
            } else {
                // Argument order is address, name, latitude, longitude.
                UiUtil.JumpToMapPage((SpecialTeacherActivity) mContext, item.getAddress(), item.getName(), Double.valueOf(item.getLat()), Double.valueOf(item.getLng()));
            }
        });
    }
}
