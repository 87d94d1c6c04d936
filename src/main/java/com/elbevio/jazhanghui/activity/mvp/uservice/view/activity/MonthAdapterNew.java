/*
 * Pager adapter whose pages are month labels computed from a base DateTime. Page currentPage shows
 * the base month, and every other page is offset by its distance from that page. Views are held
 * strongly per position in cacheViews and reused when the same position is instantiated again;
 * destroyItem removes a view from the container but leaves it in the cache. Each view's tag holds
 * the DateTime it shows, and getCacheViews hands the cache to callers.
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

import org.joda.time.DateTime;

public class MonthAdapterNew extends PagerAdapter {

    private Context mContext;
    /**
     * One TextView per position ever instantiated; entries are never removed, so the cache grows
     * up to pageCount entries.
     */
    private SparseArray<TextView> cacheViews;
    private int pageCount;
    private DateTime dateTime;
    private int currentPage;

    public SparseArray<TextView> getCacheViews() {
        return cacheViews;
    }

    /**
     * This form leaves pageCount at 0 and dateTime null, so the pager has no pages to instantiate.
     */
    public MonthAdapterNew(Context context){
        this.mContext = context;
        cacheViews = new SparseArray<>();
    }

    public MonthAdapterNew(Context context, int pageCount, int currentPage, DateTime dateTime) {
        this(context);
        this.pageCount = pageCount;
        this.currentPage = currentPage;
        this.dateTime = dateTime;
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // When the position has no cached view, both branches create and cache one; the outer
        // check only skips the lookup on an empty cache.
        if (cacheViews != null && cacheViews.size() > 0){
            if (cacheViews.get(position) != null){
                view = cacheViews.get(position);
            }else{
                view = getView(null, position);
                cacheViews.put(position, (TextView) view);
            }
        }else{
            view = getView(null, position);
            cacheViews.put(position, (TextView) view);
        }
        // Offset from the base page. For example, with currentPage 12, position 10 gives -2, so
        // the label shows the month two months before dateTime.
        int newPosition = position - currentPage;
        DateTime dateTime1 = dateTime.plusMonths(newPosition);
        ((TextView) view).setText(dateTime1.toString(mContext.getString(R.string.hk_format_yy)));
        // Callers can read the tag to learn which month a page shows.
        view.setTag(dateTime1);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        LogUtil.d("execute destroyItem position:"+position);
        TextView textView = (TextView) object;
        container.removeView(textView);
        // The view stays in cacheViews, so instantiating this position again reuses it and only
        // resets its text and tag.
        LogUtil.i("viewList size:"+cacheViews.size());
    }

    /**
     * 创建月份TextView
     */
    private View getView(TextView view, int position){
        // Both callers pass null, so this always builds a new TextView with fixed size, color and
        // centering.
        if (view == null){
            view = new TextView(mContext);
            view.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            view.setIncludeFontPadding(false);
            view.setTextColor(mContext.getResources().getColor(R.color.COLOR_33333));
            view.setGravity(Gravity.CENTER);
            // The padding is in pixels; a top of -5 with font padding off shifts the text slightly
            // upward.
            view.setPadding(0,-5,0, 0);
            view.setIncludeFontPadding(false);
        }
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes notifyDataSetChanged recreate every page, which then comes back from
        // the cache.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }
}
