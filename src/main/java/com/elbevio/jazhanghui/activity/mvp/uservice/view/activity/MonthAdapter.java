/*
 * Pager adapter that shows one centered TextView for each string in monthList. destroyItem keeps
 * the removed view as a weak reference under key 0, and instantiateItem takes and clears that slot
 * before making a new view. At most one view is therefore held for reuse, and it can still be
 * garbage-collected. getItemPosition returns POSITION_NONE, so notifyDataSetChanged after
 * setMonthList makes the pager rebuild every page.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.view.activity;

import android.content.Context;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.garrora.xes.app.common.utils.LogUtil;
import com.elbevio.jazhanghui.activity.R;

import java.lang.ref.WeakReference;
import java.util.List;

public class MonthAdapter extends PagerAdapter {

    private Context mContext;
    /**
     * Only key 0 is ever used, so this holds at most one recyclable view.
     */
    private SparseArray<WeakReference<TextView>> cacheViews;
    private List<String> monthList;

    /**
     * 课程月份集合
     */
    public List<String> getMonthList(){
        return this.monthList;
    }

    /**
     * 设置课程月份集合
     */
    public void setMonthList(List<String> list){
        // Stores the reference only; the pager sees the new list after notifyDataSetChanged.
        this.monthList = list;
    }

    public MonthAdapter(Context context){
        this.mContext = context;
        cacheViews = new SparseArray<>();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as changed, so notifyDataSetChanged recreates all of
        // them.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages.
        return monthList==null ? 0 : monthList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = null;
        // If the slot holds a reference, its TextView is rebound to this position and the slot is
        // cleared. A reference that was already collected returns null, and getView then builds a
        // new view. With an empty cache a new view is made directly.
        if (cacheViews != null && cacheViews.size() > 0){
            if (cacheViews.get(0) != null){
                view = getView(cacheViews.get(0).get(), position);
                cacheViews.remove(0);
            }
        }else{
            view = getView(null, position);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtil.d("execute destroyItem position:"+position);
        TextView textView = (TextView) object;
        container.removeView(textView);
        // Putting under key 0 replaces any earlier entry, so only the most recently destroyed view
        // is kept.
        cacheViews.put(0,new WeakReference<TextView>(textView));
        LogUtil.i("viewList size:"+cacheViews.size());
    }

    /**
     * 根据position创建或复用月份TextView
     */
    private View getView(TextView view, int position){
        ViewHolder holder;
        // A new view stores its holder as the tag, and a recycled view reads the holder back from
        // that tag.
        if (view == null){
            view = new TextView(mContext);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
            view.setTextColor(mContext.getResources().getColor(R.color.COLOR_666666));
            view.setGravity(Gravity.CENTER);
            holder = new ViewHolder();
            holder.textView = view;
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        // With a null or empty list the text is left unchanged.
        if (monthList != null && monthList.size() > 0){
            String monthTxt = monthList.get(position);
            holder.textView.setText(monthTxt);
        }
        return view;
    }

    private class ViewHolder{
        TextView textView;
    }
}
