package com.garrora.xes.xeslogin.baseadapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list adapter over plain items: the subclass names the row layout, makes its holder and binds an item to it.
 */
@SuppressWarnings("rawtypes")
public abstract class BaseRecycleAdapter extends RecyclerView.Adapter<BaseRecycleAdapter.BaseHolder> {
    protected Context mContext;
    protected List mDatas;

    public BaseRecycleAdapter(Context context, List datas) {
        mContext = context;
        mDatas = datas;
    }

    protected abstract BaseHolder getViewholder(View view);

    protected abstract int getLayoutId();

    protected abstract void bindItemView(BaseHolder baseHolder, Object object, int position);

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return getViewholder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        bindItemView(holder, mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    /** The holder of a row. */
    public static class BaseHolder extends RecyclerView.ViewHolder {
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
