/*
 * Shows online course rows in a BaseQuickAdapter and sends a one-time "view" tracking event for
 * each row while it is on screen. convert hands the filling of each row to
 * CourseDetailsOnlineManager. It then posts a visibility check that reads the row's global
 * rectangle and toggles the bean's isAlreadyUp flag, so a row is reported again only after it has
 * left the visible range.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.graphics.Rect;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.manager.CourseDetailsOnlineManager;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.SelectCourseOnlineBean;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

import java.util.HashMap;
import java.util.List;

public class SelectCourseOnlineAdapter extends BaseQuickAdapter<SelectCourseOnlineBean, BaseViewHolder> {

    private int dataListSize;
    private int heightPixels;

    public SelectCourseOnlineAdapter(List<SelectCourseOnlineBean> data, int heightPixels) {
        super(R.layout.activity_select_course_details_on_line_course_view, data);
        // This count is read once here and passed to every CourseDetailsOnlineManager; it is not
        // refreshed if the list changes later.
        dataListSize = data.size();
        this.heightPixels = heightPixels;
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCourseOnlineBean item) {
        new CourseDetailsOnlineManager(
                helper, item, dataListSize, mContext);
        View itemView = helper.getView(R.id.cons_item_view_all_view);
        // Posting defers the check until after layout, when the global visible rectangle reflects
        // the row's real position.
        itemView.post(() -> {
            Rect rect = new Rect();
            itemView.getGlobalVisibleRect(rect);
            // 屏幕外
            if (rect.top == 0 && rect.bottom == 0) {
                return;
            }
            // Only the top edge is tested against the screen height. With heightPixels 1920, a row
            // whose top is at 1900 counts as shown, while a row whose top has scrolled above 0
            // counts as gone and resets the flag.
            if (rect.top > 0 && rect.top < heightPixels && rect.bottom > 0) {
                if (!item.isAlreadyUp) {
                    HashMap<String, String> trackParam = new HashMap<>();
                    trackParam.put("concrete_id", item.claId);
                    trackParam.put("content_type", "课程");
                    trackParam.put("location_id", "" + helper.getPosition());
                    trackParam.put("page", "SelectCourseDetailsActivity");
                    trackParam.put("method", "");
                    TrackUtil.track("view", "11-032-012$0.0.5", trackParam);
                    item.isAlreadyUp = true;
                }
            } else {
                //当item被移出屏幕的时候修改状态为false
                item.isAlreadyUp = false;
            }
        });
    }

}
