package com.garrora.xes.xeslogin.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over plain items: the subclass names the row layout, makes its holder and binds an item to it.
 * Generic in its item (the shell's adapters name the item type, xeslogin's use it raw); the holder is an inner class,
 * as the callers' {@code BaseRecycleAdapter<T>.BaseHolder} says.
 */
public abstract class BaseRecycleAdapter<T> extends RecyclerView.Adapter<BaseRecycleAdapter<T>.BaseHolder> {
    protected Context mContext;
    protected List<T> mList;

    public BaseRecycleAdapter(Context context, List<T> datas) {
        mContext = context;
        mList = datas;
    }

    /** The rows (null until the adapter is given any). */
    public List<T> getmList() {
        return mList;
    }

    /** Shows these rows instead of the ones listed. */
    public void reSetData(List<T> datas) {
        mList = datas == null ? new ArrayList<>() : new ArrayList<>(datas);
        notifyDataSetChanged();
    }

    /** Adds these rows after the ones listed. */
    public void addAll(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        if (mList == null) {
            mList = new ArrayList<>();
        }
        int start = mList.size();
        mList.addAll(datas);
        notifyItemRangeInserted(start, datas.size());
    }

    protected abstract BaseHolder getViewholder(View view);

    protected abstract int getLayoutId();

    /** The holder of a row of the given view type: the one holder by default (an adapter of several types overrides). */
    protected BaseHolder getViewholder(View view, int viewType) {
        return getViewholder(view);
    }

    /** The layout of a row of the given view type: the one layout by default. */
    protected int getLayoutId(int viewType) {
        return getLayoutId();
    }

    protected abstract void bindItemView(BaseHolder baseHolder, T object, int position);

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewholder(LayoutInflater.from(mContext).inflate(getLayoutId(viewType), parent, false), viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        bindItemView(holder, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /** Shows this list (kept as given) in place of the rows listed; subclasses may redraw only what changed. */
    public void setmList(List<T> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    /** The holder of a row. */
    public class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
