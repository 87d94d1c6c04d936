package com.elbevio.jazhanghui.activity.widget.marqueeview;

import android.view.View;

import java.util.List;

/**
 * The items of an XMarqueeView: how many (getItemCount), a view for one (onCreateView) and an item put into its view
 * (onBindView: parent is the row that holds the item's view when several items share a row, else the view itself).
 * notifyDataChanged tells the marquee to bind the items on show again.
 */
public abstract class XMarqueeViewAdapter<T> {

    protected List<T> mDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public XMarqueeViewAdapter(List<T> datas) {
        this.mDatas = datas;
    }

    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    public abstract View onCreateView(XMarqueeView parent);

    public abstract void onBindView(View parent, View view, int position);

    public void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.mOnDataChangedListener = onDataChangedListener;
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public interface OnDataChangedListener {
        void onChanged();
    }
}
