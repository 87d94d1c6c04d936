/*
 * Binds each offline class row of one location and reports a single view event when the row comes
 * on screen. CourseDetailsOfflineNameManager fills the row from the class, the parent location and
 * the list size taken at construction. A posted check then measures the row's global visible rect.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.graphics.Rect;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.CourseDetailsOfflineNameManager;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseLocationBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOnlineBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

public class SelectCourseOfflineAdapter extends BaseQuickAdapter<SelectCourseOnlineBean, BaseViewHolder> {
    private int dataListSize;
    private SelectCourseLocationBean selectCourseLocationBean;
    private int heightPixels;


    public SelectCourseOfflineAdapter(List<SelectCourseOnlineBean> data, SelectCourseLocationBean selectCourseLocationBean, int heightPixels) {
        super(R.layout.activity_select_course_details_off_line_course_view, data);
        this.dataListSize = data.size();
        this.selectCourseLocationBean = selectCourseLocationBean;
        this.heightPixels = heightPixels;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SelectCourseOnlineBean item) {
        new CourseDetailsOfflineNameManager(baseViewHolder, item, dataListSize, mContext, selectCourseLocationBean);
        View view = baseViewHolder.getView(R.id.cons_body_view_offline_data);
        // Posted so the measurement runs after the row has been laid out.
        view.post(() -> {
            Rect rect = new Rect();
            view.getGlobalVisibleRect(rect);
            // A rect with top and bottom both 0 leaves isAlreadyUp unchanged.
            if (rect.top != 0 || rect.bottom != 0) {
                // Example: with heightPixels 1920, a rect from 800 to 1000 counts as on screen; a
                // top of 2000, or a top of 0 or less, resets the flag so the row is reported again
                // when it returns.
                if (rect.top > 0 && rect.top < heightPixels && rect.bottom > 0) {
                    // The flag lives on the class bean, so a row that stays visible across rebinds
                    // is reported only once.
                    if (!item.isAlreadyUp) {
                        HashMap<String, Object> param = new HashMap<>();
                        param.put("concrete_id", item.claId);
                        param.put("content_type", "课程");
                        // The row's position within this nested list, sent as a string.
                        param.put("location_id", baseViewHolder.getPosition() + "");
                        param.put("page", "SelectCourseDetailsActivity");
                        param.put("method", "");
                        TrackUtil.track("view", "11-032-010$0.0.5", param);
                        item.isAlreadyUp = true;
                    }
                } else {
                    item.isAlreadyUp = false;
                }
            }

        });
    }
}
