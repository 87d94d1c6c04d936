/*
 * Shows a fixed list of ready-made views as RecyclerView rows. Each position is reported as its
 * own view type, so onCreateViewHolder wraps views.get(viewType) directly. Binding has nothing to
 * do, since each view arrives already filled in.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ContainerRecyclerViewAdapter extends RecyclerView.Adapter<ContainerRecyclerViewAdapter.ContainerViewHolder> {

    private List<View> views;

    public ContainerRecyclerViewAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the view type gives every row its own type, so a holder built for
        // one view is never rebound to another position.
        return position;
    }

    @Override
    public ContainerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContainerViewHolder(views.get(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull ContainerViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return views == null ? 0 : views.size();
    }

    public static class ContainerViewHolder extends RecyclerView.ViewHolder {

        public ContainerViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
