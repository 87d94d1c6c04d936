/*
 * Generic RecyclerView adapter base that holds a context, an inflater made from it and the data
 * list. Subclasses create and bind holders. updateData swaps in a new list and redraws all rows.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class BaseMyRecyclerAdapter<T, K extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<K> {
    public Context context;
    protected LayoutInflater layoutInflater;
    /**
     * Starts empty; updateData or the two-argument constructor can make it null, which
     * getItemCount counts as zero.
     */
    protected List<T> list = new ArrayList<>();
    public View.OnClickListener onClickListener = null;

    public BaseMyRecyclerAdapter(Context context) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    public BaseMyRecyclerAdapter(Context context, List<T> list) {
        this.context = context;
        // The caller's list is kept by reference, not copied.
        this.list = list;
        layoutInflater = LayoutInflater.from(context);
    }

    public void updateData(List<T> list) {
        this.list = list;
        // Rebinds every visible row, with no per-item diff.
        notifyDataSetChanged();
    }

    @Override
    public K onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Returns no holder; subclasses supply one.
        return null;
    }

    @Override
    public int getItemCount() {

        return list != null ? list.size() : 0;
    }

    @Override
    public void onBindViewHolder(K k, int i) {

    }
}
