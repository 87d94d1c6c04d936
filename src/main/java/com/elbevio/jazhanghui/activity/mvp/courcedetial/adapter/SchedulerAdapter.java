/*
 * Lays out schedule items as cells in a four-column grid. Each bind draws the cell's border, fixes
 * the cell's width so four fill a row, and shows a zero-padded order number and a reformatted
 * date. Texts for items whose status is not normal use a second color. drawOutLine reads the base
 * adapter's list size, so a cell's borders depend on both its place and the total count.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.CourceTableBean;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 课程详情-课表
 */
public class SchedulerAdapter extends BaseRecycleAdapter {


    /**
     * Cells per row. Both the width formula and the border rules in drawOutLine assume this count.
     */
    private static final int GRID_SIZE = 4;

    public SchedulerAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_courcedetial_scheduler;
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object obj, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        CourceTableBean bean = (CourceTableBean) obj;

        // 设置边框
        drawOutLine(position + 1, viewHolder.layoutall);

        // 设置宽度
        int width = (ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 15) * 2 - ScreenUtil.dip2px(mContext, 1) * (GRID_SIZE - 1)) / GRID_SIZE
                - (ScreenUtil.dip2px(mContext, 10) * 2) / GRID_SIZE;
        // Width is the screen minus two 15dp side margins and three 1dp gaps, split four ways,
        // minus a quarter of 20dp. If each dip2px value equals its dp on a 360-pixel screen, (360
        // - 30 - 3) / 4 = 81 and 20 / 4 = 5, giving 76. The cast needs the list to use a
        // GridLayoutManager; params from other layout managers fail it.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) viewHolder.layoutall.getLayoutParams();
        layoutParams.width = width;
        viewHolder.layoutall.setLayoutParams(layoutParams);


        // Numbers below 10 get a leading zero: 7 shows "07", while 12 shows "12".
        if (bean.getDisplayOrder() < 10) {
            viewHolder.tv_detialcource_jiang.setText("0" + bean.getDisplayOrder());
        } else {
            viewHolder.tv_detialcource_jiang.setText("" + bean.getDisplayOrder());
        }

        // Dates arrive as month/day text and are rewritten with the pattern from the date_format
        // string. If parsing fails, the raw text is shown unchanged.
        SimpleDateFormat sourceDateFormat = new SimpleDateFormat("MM/dd");
        SimpleDateFormat detectDateFormat = new SimpleDateFormat(mContext.getResources().getString(R.string.date_format));
        String dateStr = bean.getDate();
        try {
            Date date = sourceDateFormat.parse(bean.getDate());
            dateStr = detectDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        viewHolder.tv_detialcource_no.setText(dateStr);


        // Normal items use the first color for all three texts, and other items use the second.
        // Both branches set every text, so a recycled cell never keeps the other state's color.
        if (bean.isStatusNormal()) {
            viewHolder.tv_detialcource_jiang.setTextColor(mContext.getResources().getColor(R.color.COLOR_777B93));
            viewHolder.mTvJiang.setTextColor(mContext.getResources().getColor(R.color.COLOR_777B93));
            viewHolder.tv_detialcource_no.setTextColor(mContext.getResources().getColor(R.color.COLOR_777B93));
        } else {
            viewHolder.tv_detialcource_jiang.setTextColor(mContext.getResources().getColor(R.color.COLOR_BABDC9));
            viewHolder.mTvJiang.setTextColor(mContext.getResources().getColor(R.color.COLOR_BABDC9));
            viewHolder.tv_detialcource_no.setTextColor(mContext.getResources().getColor(R.color.COLOR_BABDC9));
        }


    }

    /**
     * position is 1-based, and the background is cleared first so a recycled cell loses its old
     * border. With up to four items, every cell but the last gets a right border. With more, cells
     * in complete rows get a bottom border, plus a right one unless they end a row. Cells in the
     * final row get only a right border, except that when the count divides by four, that row's
     * last cell gets none. With 10 items, cells 1-8 get bottom borders (4 and 8 without a right
     * border) and cells 9-10 get right borders.
     */
    private void drawOutLine(int position, LinearLayout layoutMain) {
        layoutMain.setBackgroundResource(0);
        if (mList.size() <= GRID_SIZE && position != mList.size()) {
            layoutMain.setBackgroundResource(R.drawable.course_schedule_right);
        }
        if (mList.size() > GRID_SIZE) {
            int remain = mList.size() % GRID_SIZE;
            if (remain != 0) {
                if (position <= mList.size() - remain) {
                    if (position % GRID_SIZE == 0) {
                        layoutMain.setBackgroundResource(R.drawable.course_schedule_bottom);
                    } else {
                        layoutMain.setBackgroundResource(R.drawable.course_schedule_right_bottom);
                    }
                } else {
                    layoutMain.setBackgroundResource(R.drawable.course_schedule_right);
                }
            } else {
                if (position <= mList.size() - GRID_SIZE) {
                    if (position % GRID_SIZE == 0) {
                        layoutMain.setBackgroundResource(R.drawable.course_schedule_bottom);
                    } else {
                        layoutMain.setBackgroundResource(R.drawable.course_schedule_right_bottom);
                    }
                } else {
                    if (position % GRID_SIZE != 0) {
                        layoutMain.setBackgroundResource(R.drawable.course_schedule_right);
                    }
                }
            }
        }
    }

    class ViewHolder extends BaseHolder {

        TextView tv_detialcource_jiang;
        TextView tv_detialcource_no;
        LinearLayout layoutall;
        TextView mTvJiang;


        public ViewHolder(View inflate) {
            super(inflate);
            tv_detialcource_jiang = (TextView) inflate.findViewById(R.id.tv_detialcource_jiang);
            tv_detialcource_no = (TextView) inflate.findViewById(R.id.tv_detialcource_no);
            layoutall = (LinearLayout) inflate.findViewById(R.id.layoutall);
            mTvJiang = (TextView) inflate.findViewById(R.id.course_jiang);

        }
    }
}
