/*
 * Generic RecyclerView adapter base that holds the item list, a LayoutInflater built from the
 * given context and an optional click listener; onCreateViewHolder returns null and
 * onBindViewHolder does nothing, so subclasses must override both.
 */
package com.elbevio.cloudlearning.viewtools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseRecyclerAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    protected List<T> list = new ArrayList<>();
    protected LayoutInflater layoutInflater;
    public Context context;
    public View.OnClickListener onClickListener = null;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference and redraws every row.
     */
    public void updateData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {

    }

    @Override
    public int getItemCount() {
        // A null list, which either the second constructor or updateData can set, counts as zero
        // items.
        return list == null ? 0 : list.size();
    }

}
