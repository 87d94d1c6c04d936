/*
 * Generic RecyclerView adapter that a subclass completes by giving a layout id and a convert
 * method that fills in each row. Every row is inflated from that single layout through ViewHolder.
 * On each bind, the adapter reattaches the click and long-click listeners with the current
 * position before calling convert. The data list is held by reference, so the adding and clearing
 * methods change the list the caller passed in.
 */
package com.garrora.xes.plugin.classgroup.imbuild.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 公用的RecyclerAdapter
 */
public abstract class ImCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    /**
     * This is the caller's list, not a copy. It may be null, in which case the adapter reports
     * zero items.
     */
    protected List<T> mData;
    protected int mLayoutID;
    protected Context mContext;
    private ViewHolder.OnItemClickListener mListener;
    private AdapterView.OnItemLongClickListener mLongListener;

    /**
     * 初始化一个公用的RecyclerAdapter
     *
     * @param context  上下文
     * @param dataList 数据源
     */
    public ImCommonAdapter(Context context, List<T> dataList) {
        mData = dataList;
        mContext = context;
        //初始化布局
        mLayoutID = getmLayoutID();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化一个ViewHolder
        return ViewHolder.getViewHolder(mContext, mLayoutID, parent);
    }

    /**
     * Listeners are set again on every bind because holders are recycled and must carry the
     * current position, not the one from an earlier row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //设置点击事件
        holder.setOnItemClickListener(mListener, position);
        //设置长按事件
        holder.setOnItemLongClickListener(mLongListener, position);
        //数据填充方法
        convert(holder, mData.get(position), position);
    }


    /**
     * 数据填充方法
     *
     * @param holder   Holder
     * @param t        对象 数据源中的实体
     * @param position 当前的位置
     */
    public abstract void convert(ViewHolder holder, T t, int position);

    /**
     * 设置布局
     */
    public abstract int getmLayoutID();

    /**
     * 更新数据的方法
     *
     * @param list 更新的数据源
     */
    public void add(List<T> list) {
        // A null list adds nothing but still refreshes the whole list.
        if (list == null) {
            this.notifyDataSetChanged();
            return;
        }
        if (mData==null){
            mData = new ArrayList<>();
        }
        // This appends to the caller's list in place. A fixed-size or unmodifiable list throws
        // UnsupportedOperationException here.
        mData.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();

    }

    /**
     * This swaps the reference without copying. Passing null is allowed and shows an empty list.
     */
    public void setDataList(List<T> dataList) {
        this.mData = dataList;
        notifyDataSetChanged();
    }

    /**
     * 设置Item点击的事件
     */
    public void setOnItemClickListener(ViewHolder.OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * The view is not notified here. Callers must call notifyDataSetChanged themselves, or
     * RecyclerView keeps showing stale rows.
     */
    public void clearItems(){
        if (mData!=null){
            mData.clear();
        }
    }

    /**
     * 设置长按事件
     *
     * @param listener 监听器
     */
    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        // Only takes effect on holders bound after this call, since the listener is attached in
        // onBindViewHolder.
        mLongListener = listener;
    }

    public List<T> getData() {
        return mData;
    }


}
