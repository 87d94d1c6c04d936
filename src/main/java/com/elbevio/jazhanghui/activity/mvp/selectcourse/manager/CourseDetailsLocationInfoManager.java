/*
 * Binds one campus row of a list: its name, class count, address, distance, bottom divider and
 * click targets. The row's position is compared with the last index, derived from dataSize, to
 * mark the final row. That flag is also copied into each offline course bean of the campus.
 * Distance is shown only while device location is switched on.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.manager;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseLocationBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOnlineBean;

/**
 * 校区信息
 */

public class CourseDetailsLocationInfoManager {
    BaseViewHolder helper;
    SelectCourseLocationBean selectCourseDetailsBean;
    Context mContext;
    int dataSize;
    public CourseDetailsLocationInfoManager(BaseViewHolder helper, SelectCourseLocationBean selectCourseDetailsBean, int dataSize, Context mContext) {
        this.helper = helper;
        this.selectCourseDetailsBean = selectCourseDetailsBean;
        // Stores the last index rather than the count; for example, 5 rows give 4.
        this.dataSize = dataSize - 1;
        this.mContext = mContext;
        if (helper != null) {
            doDisposeUI();
        }
    }

    private void doDisposeUI() {
        int position = helper.getPosition();

        if (null != selectCourseDetailsBean) {
            // The divider is shown on every row except the last. The holder is marked
            // non-recyclable, so it is not reused for another row.
            helper.setText(R.id.tv_location_name, selectCourseDetailsBean.name)
                    .setText(R.id.tv_course_info, selectCourseDetailsBean.count + "个班级")
                    .setText(R.id.tv_location_head_info, selectCourseDetailsBean.address)
                    .setGone(R.id.cons_head_view, selectCourseDetailsBean.showOfflineInfo)
                    .setGone(R.id.tv_cut_line, !(position == dataSize))
                    .addOnClickListener(R.id.rl_head_view)
                    .addOnClickListener(R.id.iv_call_help)
                    .addOnClickListener(R.id.cons_head_view)
                    .addOnClickListener(R.id.iv_call_help)
                    .addOnClickListener(R.id.tv_location_head_info)
                    .setIsRecyclable(false);
            // An empty address hides the whole address block, overriding the text set above.
            if (!TextUtils.isEmpty(selectCourseDetailsBean.address)) {
                helper.setGone(R.id.ll_location_head_info, true)
                        .setText(R.id.tv_location_head_info, selectCourseDetailsBean.address);
            } else {
                helper.setGone(R.id.ll_location_head_info, false);
            }

//            最后一个的底部加上横线
            for (SelectCourseOnlineBean selectCourseOnlineBean : selectCourseDetailsBean.offLineList) {
                selectCourseOnlineBean.lastPosition = position == dataSize;
            }

            if (!TextUtils.isEmpty(selectCourseDetailsBean.name)) {
                helper.setVisible(R.id.ll_location_name, true)
                        .setText(R.id.tv_location_name_all, selectCourseDetailsBean.name);
            } else {
                helper.setVisible(R.id.ll_location_name, false);
            }

            // Both the distance views are filled with the same formatted text, and both are hidden
            // when location is off.
            if (gpsIsOpen()) {
                helper.setVisible(R.id.tv_location_num, true)
                        .setText(R.id.tv_distance, getKmSting(selectCourseDetailsBean.distance))
                        .setVisible(R.id.tv_distance, true)
                        .setText(R.id.tv_location_num, getKmSting(selectCourseDetailsBean.distance));

            } else {
                helper.setVisible(R.id.tv_location_num, false);
                helper.setVisible(R.id.tv_distance, false);
            }

        }
    }

    //判断GPS是否开启
    public boolean gpsIsOpen() {
        // From API 19 the code reads LOCATION_MODE and treats a missing setting as off. Older
        // systems count location as on when the allowed-providers list is non-empty.
        if (Build.VERSION.SDK_INT >= 19) {
            int locationMode = 0;
            try {
                locationMode = Settings.Secure.getInt(mContext.getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
                return false;
            }
            return locationMode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            String locationProviders = Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            return !TextUtils.isEmpty(locationProviders);
        }
    }

    /**
     * Converts metres to kilometres with one decimal by rounding to hundreds of metres. For
     * example, 2345 becomes 23.45, rounds to 23 and gives "2.3km"; 1000 gives "1.0km"; 40 gives
     * "0.0km".
     */
    private String getKmSting(double distance) {
        distance = Math.round(distance / 100L);
        distance /= 10.0D;
        return distance + "km";
    }
}
