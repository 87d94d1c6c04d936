/*
 * Lists class time choices, either time slots or date ranges, and keeps the tapped choice
 * selected. How each row looks depends on the runtime type of its item: slot beans show their
 * value with wider padding, and date beans show start and end joined by a dash. The type given to
 * the constructor only sets the text width when a holder is created: slot mode sets a half-screen
 * minimum width, and any other value makes the text fill the row. A tap clears select on every
 * item, marks the tapped one, redraws, and calls onTimeClick or onDateClick on the listener.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding2.view.RxView;
import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassSelectConditionBean;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class ClassInTimeAdapter extends BaseRecycleAdapter {

    public static final int CLASS_IN_TIME = 1;//按时段
    public static final int CLASS_RANGE_DATE = 2;//按日期范围
    private IOnClassInTimeClick mOnClassInTimeClick;
    /**
     * Read in each holder's constructor; the list-only constructor leaves it at 0, so those
     * holders take the full-width branch.
     */
    private int mType;

    public ClassInTimeAdapter(Context context, int type) {
        super(context, null);
        mType = type;
    }

    public ClassInTimeAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    protected BaseHolder getViewholder(View itemView) {
        return new ClassTimeViewHolder(itemView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_class_in_time;
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object mBean, int position) {

        ClassTimeViewHolder viewHolder = (ClassTimeViewHolder) holder;

        // The item is read from mList at this position, and the mBean parameter is not used.
        Object item = mList.get(position);


        // An item of neither bean type leaves the row showing whatever text and selection the
        // reused holder last had.
        if ((item instanceof ClassSelectConditionBean.ClassTimeBean)) {//按时段
            ClassSelectConditionBean.ClassTimeBean mClassTimeBean = (ClassSelectConditionBean.ClassTimeBean) item;
            viewHolder.mTvTime.setPadding(ScreenUtil.dip2px(mContext, 20), ScreenUtil.dip2px(mContext, 10), ScreenUtil.dip2px(mContext, 20), ScreenUtil.dip2px(mContext, 10));
            viewHolder.mTvTime.setSelected(mClassTimeBean.isSelect());
            viewHolder.mTvTime.setText(mClassTimeBean.value);
            RxView.clicks(viewHolder.itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((s) -> {
                        if (!mClassTimeBean.isSelect()) {
                            // Every item is cast to the slot type, so this loop expects a list
                            // that holds only slot beans, and any other item throws
                            // ClassCastException.
                            for (Object o1 : mList) {
                                ClassSelectConditionBean.ClassTimeBean bean = (ClassSelectConditionBean.ClassTimeBean) o1;
                                bean.select = 0;
                            }
                            mClassTimeBean.select = 1;
                            notifyDataSetChanged();
                            if (mOnClassInTimeClick != null) {
                                mOnClassInTimeClick.onTimeClick(mClassTimeBean);
                            }
                        }
                    });

        } else if (item instanceof ClassSelectConditionBean.ClassDateBean) {//按日期范围
            ClassSelectConditionBean.ClassDateBean mClassDateBean = (ClassSelectConditionBean.ClassDateBean) item;
            // Date rows use 8 on the sides and bottom and 10 on top, while slot rows use 20 on the
            // sides and 10 above and below.
            viewHolder.mTvTime.setPadding(ScreenUtil.dip2px(mContext, 8), ScreenUtil.dip2px(mContext, 10), ScreenUtil.dip2px(mContext, 8), ScreenUtil.dip2px(mContext, 8));
            viewHolder.mTvTime.setSelected(mClassDateBean.isSelect());
            // String concatenation prints a null start_date or end_date as "null".
            viewHolder.mTvTime.setText(mClassDateBean.start_date + " - " + mClassDateBean.end_date);
            RxView.clicks(viewHolder.itemView)
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((s) -> {
                        if (!mClassDateBean.isSelect()) {
                            // Like the slot loop, this casts every item and so expects a list that
                            // holds only date beans.
                            for (Object o1 : mList) {
                                ClassSelectConditionBean.ClassDateBean bean = (ClassSelectConditionBean.ClassDateBean) o1;
                                bean.select = 0;
                            }
                            mClassDateBean.select = 1;
                            notifyDataSetChanged();
                            if (mOnClassInTimeClick != null) {
                                mOnClassInTimeClick.onDateClick(mClassDateBean);
                            }
                        }
                    });
        }


    }


    @Override
    public void setmList(List mList) {
        // Stores the caller's list itself and redraws every row, so the select changes made by
        // clicks are written into the caller's beans.
        this.mList = mList;
        notifyDataSetChanged();
    }

    public void setOnClassInTimeClick(IOnClassInTimeClick mOnClassInTimeClick) {
        this.mOnClassInTimeClick = mOnClassInTimeClick;
    }

    class ClassTimeViewHolder extends BaseHolder {

        TextView mTvTime;

        public ClassTimeViewHolder(View itemView) {
            super(itemView);
            mTvTime = itemView.findViewById(R.id.tvItemTime);
            // Example: with a screen width of 1080 and dip2px(50) returning 150, the minimum width
            // is (1080 - 150) / 2 = 465, which makes two slots fill a row.
            if (mType == CLASS_IN_TIME) {
                mTvTime.setMinWidth((ScreenUtil.getScreenWidth(mContext) - ScreenUtil.dip2px(mContext, 50)) / 2);
            } else {
                // Non-slot types keep the inflated layout params and only switch them to full
                // width and wrapped height.
                ViewGroup.LayoutParams layoutParams = mTvTime.getLayoutParams();
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                mTvTime.setLayoutParams(layoutParams);

            }
        }
    }

    public interface IOnClassInTimeClick {

        void onTimeClick(ClassSelectConditionBean.ClassTimeBean mClassTimeBean);

        void onDateClick(ClassSelectConditionBean.ClassDateBean mClassDateBean);
    }

}
