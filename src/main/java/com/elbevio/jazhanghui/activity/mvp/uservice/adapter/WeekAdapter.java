/*
 * Pages a ViewPager through weeks, each page a row of seven day cells bound from one list of
 * DayEntity objects in weekInfos, keyed by page position. Display flags on the entities (selected,
 * in the selected month, today, has a course) are computed by selectOneDay and the schedule map,
 * and getView then turns them into text color, background and a dot drawable. A day click
 * reselects, calls notifyDataSetChanged and then the listener; because getItemPosition returns
 * POSITION_NONE, every page is rebuilt from the updated flags. setWeekInfos must run before
 * setScheduleTagMap, selectOneDay or any click, since those loop over weekInfos without checking
 * it for null.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;

import com.garrora.xes.app.common.utils.DateUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.uservice.model.DayEntity;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;

public class WeekAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * Holds at most one detached page, always under key 0: destroyItem overwrites it and
     * instantiateItem takes it out, and the weak reference lets the parked layout be collected.
     */
    private SparseArray<WeakReference<LinearLayout>> cacheViews;
    /**
     * One list of day entities per page, keyed by page position; the entities carry the flags that
     * selectOneDay rewrites in place.
     */
    private SparseArray<List<DayEntity>> weekInfos;
    private LayoutInflater layoutInflater;
    /**
     * Compared with equals against DayEntity.text, so both must be written in exactly the same
     * DateUtil.dateFormat form.
     */
    private String checkedDate;
    private OnDaySelectedListner onDaySelectedListner;
    private final Drawable pointDrawable;
    /**
     * Maps a year-month key from DateUtil.getYearMonthStr to the date strings that have a course
     * in that month.
     */
    private ArrayMap<String, List<String>> scheduleTagMap;

    public WeekAdapter(Context context) {

        mContext = context;
        layoutInflater = LayoutInflater.from(mContext);
        cacheViews = new SparseArray<>();
        // setCompoundDrawables only draws a drawable that has bounds, so the dot is sized once
        // here to its minimum width and height and then shared by every cell.
        pointDrawable = mContext.getResources().getDrawable(R.drawable.round_circle_blue_solid_shape);
        pointDrawable.setBounds(0, 0, pointDrawable.getMinimumWidth(), pointDrawable.getMinimumHeight());
    }

    public void setOnDaySelectedListner(OnDaySelectedListner onDaySelectedListner) {
        this.onDaySelectedListner = onDaySelectedListner;
    }

    public String getCheckedDate() {
        return checkedDate;
    }

    public void setCheckedDate(String checkedDate) {
        this.checkedDate = checkedDate;
    }

    /**
     * With no checked date yet, today's date is chosen, and selectOneDay then recomputes the flags
     * of the new weeks before the pager binds them.
     */
    public void setWeekInfos(SparseArray<List<DayEntity>> weekInfos) {
        this.weekInfos = weekInfos;
        if (TextUtils.isEmpty(checkedDate))
            checkedDate = DateUtil.formatToStr(new Date(), DateUtil.dateFormat);
        selectOneDay(checkedDate);
    }

    @Override
    public int getCount() {
        return weekInfos == null ? 0 : weekInfos.size();
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        LogUtil.d("execute instantiateItem position:" + position);
        View newLayout = null;
        // With nothing parked, a new page is inflated; otherwise the parked layout is reused and
        // its slot cleared. The weak reference may already be empty, in which case getView
        // receives null and inflates a new layout.
        if(cacheViews == null || cacheViews.size() <= 0){
            newLayout = getView(null,position);
        }else{
            if(cacheViews.get(0)!=null) {
                newLayout = getView(cacheViews.get(0).get(),position);
                cacheViews.remove(0);
            }
        }
        container.addView(newLayout);
        return newLayout;
    }

    @Override
    public void destroyItem(final ViewGroup container, int position, Object object) {
        LogUtil.d("execute destroyItem position:" + position);
        View view = (View) object;
        container.removeView(view);
        // Key 0 is reused, so only the most recently destroyed page is kept for reuse.
        cacheViews.put(0,new WeakReference<LinearLayout>((LinearLayout) view));
        LogUtil.i("viewList size:" + cacheViews.size());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reports every page as changed so that notifyDataSetChanged destroys and re-instantiates
        // all pages, which is how new selection and dot flags reach the screen.
        return POSITION_NONE;
    }

    /**
     * Binds one week into a row layout, inflating it and building the holder only when targetView
     * is null; a reused layout brings its holder back through getTag.
     */
    private View getView(LinearLayout targetView, int position) {
        LinearLayout newLayout;
        ViewHolder viewHolder = null;
        if (null == targetView) {
            newLayout = (LinearLayout) layoutInflater.inflate(R.layout.item_vp_week, null);
            viewHolder = new ViewHolder();
            viewHolder.mTvDay1 = newLayout.findViewById(R.id.tv_day_1);
            viewHolder.mTvDay2 = newLayout.findViewById(R.id.tv_day_2);
            viewHolder.mTvDay3 = newLayout.findViewById(R.id.tv_day_3);
            viewHolder.mTvDay4 = newLayout.findViewById(R.id.tv_day_4);
            viewHolder.mTvDay5 = newLayout.findViewById(R.id.tv_day_5);
            viewHolder.mTvDay6 = newLayout.findViewById(R.id.tv_day_6);
            viewHolder.mTvDay7 = newLayout.findViewById(R.id.tv_day_7);
            viewHolder.mTvDay1.setOnClickListener(DayOnclickListner);
            viewHolder.mTvDay2.setOnClickListener(DayOnclickListner);
            viewHolder.mTvDay3.setOnClickListener(DayOnclickListner);
            viewHolder.mTvDay4.setOnClickListener(DayOnclickListner);
            viewHolder.mTvDay5.setOnClickListener(DayOnclickListner);
            viewHolder.mTvDay6.setOnClickListener(DayOnclickListner);
            viewHolder.mTvDay7.setOnClickListener(DayOnclickListner);
            newLayout.setTag(viewHolder);
        } else {
            newLayout = targetView;
            viewHolder = (ViewHolder) newLayout.getTag();
        }

        // Entity index 0 to 6 maps in order to the seven day cells.
        if (weekInfos != null && weekInfos.get(position) != null && position < weekInfos.size()) {

            List<DayEntity> dayEntities = weekInfos.get(position);
            for (int i = 0; i < dayEntities.size(); i++) {
                TextView tv_day = null;
                DayEntity dayBean = dayEntities.get(i);
                String data = dayBean.text;
                switch (i) {
                    case 0:
                        tv_day = viewHolder.mTvDay1;
                        break;
                    case 1:
                        tv_day = viewHolder.mTvDay2;
                        break;
                    case 2:
                        tv_day = viewHolder.mTvDay3;
                        break;
                    case 3:
                        tv_day = viewHolder.mTvDay4;
                        break;
                    case 4:
                        tv_day = viewHolder.mTvDay5;
                        break;
                    case 5:
                        tv_day = viewHolder.mTvDay6;
                        break;
                    case 6:
                        tv_day = viewHolder.mTvDay7;
                        break;

                }
                // The last dash-separated part of the text is the day number, so the text needs at
                // least three parts; a leading zero is dropped, so "07" is shown as "7".
                String day_value = data.split("-")[2];
                if (day_value.startsWith("0")) {
                    day_value = day_value.replace("0", "");
                }
                tv_day.setText(day_value);
                // The full date string stays on the cell so the click listener can read it back.
                tv_day.setTag(data);
                // A selected cell gets the circle background and no dot, whatever its month, today
                // or course flags are.
                if (dayBean.isSelect) {
                    tv_day.setCompoundDrawables(null,null,null,null);
                    tv_day.setTextColor(mContext.getResources().getColor(R.color.COLOR_666666));
                    tv_day.setBackgroundResource(R.drawable.round_circle_blue_shape);
                } else {
                    tv_day.setBackgroundResource(0);
                    if (dayBean.isCurrentMonth) {
                        tv_day.setTextColor(mContext.getResources().getColor(R.color.COLOR_666666));
                    } else {
                        tv_day.setTextColor(mContext.getResources().getColor(R.color.COLOR_999999));
                    }
                    // Today's color is set after the month color, so it overrides both grey
                    // shades.
                    if (dayBean.isToday) {
                        tv_day.setTextColor(mContext.getResources().getColor(R.color.COLOR_4CAFFD));
                    }
                    // The dot is cleared explicitly because a reused cell may still carry it from
                    // the week it showed before.
                    if (dayBean.isHaveCourse) {
                        tv_day.setCompoundDrawables(null, null, null, pointDrawable);
                    }else{
                        tv_day.setCompoundDrawables(null,null,null,null);
                    }
                }
            }
        }
        return newLayout;
    }

    public void setScheduleTagMap(ArrayMap<String, List<String>> scheduleTagMap) {
        this.scheduleTagMap = scheduleTagMap;
        reSetScheduleHasTag();
    }

    public ArrayMap<String, List<String>> getScheduleTagMap() {
        return scheduleTagMap;
    }

    private class ViewHolder {
        TextView mTvDay1;
        TextView mTvDay2;
        TextView mTvDay3;
        TextView mTvDay4;
        TextView mTvDay5;
        TextView mTvDay6;
        TextView mTvDay7;
    }

    /**
     * 日期点击选中回调
     */
    public interface OnDaySelectedListner {
        void onDaySelected(String date);
    }

    /**
     * When MethodAgent.trackSwitch is set, the click ends after the tracking calls and nothing is
     * selected. Otherwise the order matters: flags are rewritten first, pages are rebuilt next,
     * and the listener gets the date from the cell tag last.
     */
    View.OnClickListener DayOnclickListner = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            MethodAgent.onViewClicked(view);
            MethodAgent.visualizedOnViewClicked(view);
            if (MethodAgent.trackSwitch) {
                return;
            }
            TextView tv_day = (TextView) view;
            String day = (String) tv_day.getTag();
            selectOneDay(day);
            WeekAdapter.this.notifyDataSetChanged();
            if (onDaySelectedListner != null) {
                onDaySelectedListner.onDaySelected(day);
            }
        }
    };

    /**
     * Recomputes only isHaveCourse across all weeks. Days whose month has no entry or an empty
     * list in the map keep their previous value, and a null or empty map changes nothing.
     */
    private void reSetScheduleHasTag(){
        for (int i = 0; i < weekInfos.size(); i++) {
            List<DayEntity> dayEntities = weekInfos.get(i);
            for (int j = 0; j < dayEntities.size(); j++) {
                DayEntity dayBean = dayEntities.get(j);
                if(scheduleTagMap!=null && scheduleTagMap.size()>0){
                    String month = DateUtil.getYearMonthStr(dayBean.text);
                    List<String> timeStamps = scheduleTagMap.get(month);
                    if(timeStamps!=null && timeStamps.size()>0){
                        if(timeStamps.contains(dayBean.text)){
                            dayBean.isHaveCourse = true;
                        }else{
                            dayBean.isHaveCourse = false;
                        }
                    }
                }
            }
        }
    }

    /**
     * Stores dateStr as the checked date and rewrites every entity's flags; dateStr must parse
     * with DateUtil.dateFormat. isCurrentMonth compares only Date.getMonth(), the zero-based
     * month, so the year plays no part in the match. isToday is true when DateUtil.compareDate
     * returns 0 for the entity and now, both formatted with DateUtil.dateTimeformat. The course
     * flag follows the same rule as reSetScheduleHasTag.
     */
    public void selectOneDay(String dateStr) {
        checkedDate = dateStr;
        Date clickDate = DateUtil.getDateByStr(checkedDate, DateUtil.dateFormat);
        int selectedMonth = clickDate.getMonth();
        for (int i = 0; i < weekInfos.size(); i++) {
            List<DayEntity> dayEntities = weekInfos.get(i);
            for (int j = 0; j < dayEntities.size(); j++) {
                DayEntity dayBean = dayEntities.get(j);
                if (checkedDate.equals(dayBean.text)) {
                    dayBean.isSelect = true;
                } else {
                    dayBean.isSelect = false;
                }
                Date compareDate = DateUtil.getDateByStr(dayBean.text, DateUtil.dateFormat);
                if (compareDate.getMonth() == selectedMonth) {
                    dayBean.isCurrentMonth = true;
                } else {
                    dayBean.isCurrentMonth = false;
                }
                int result = DateUtil.compareDate(DateUtil.formatToStr(compareDate, DateUtil.dateTimeformat) ,
                        DateUtil.formatToStr(new Date(), DateUtil.dateTimeformat));

                if (result == 0) {
                    dayBean.isToday = true;
                } else {
                    dayBean.isToday = false;
                }
                if(scheduleTagMap!=null && scheduleTagMap.size()>0){
                    String month = DateUtil.getYearMonthStr(dayBean.text);
                    List<String> timeStamps = scheduleTagMap.get(month);
                    if(timeStamps!=null && timeStamps.size()>0){
                        if(timeStamps.contains(dayBean.text)){
                            dayBean.isHaveCourse = true;
                        }else{
                            dayBean.isHaveCourse = false;
                        }
                    }
                }
            }
        }
    }


}
