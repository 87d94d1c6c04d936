/*
 * Outer list of the ranking board, where each item is one row of students. Each row is a nested
 * horizontal RecyclerView with its own TitleRankingItemAdapter. updateData replaces every row at
 * once, and binding hands one row's students to that row's nested adapter.
 */
package com.tormetra.lele.interact.interact.titleranking.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.titleranking.model.TitleRankStuInfo;

import java.util.List;

public class TitleRankingAdapter extends RecyclerView.Adapter<TitleRankingAdapter.VM> {
    /**
     * Each inner list is one row of students. It is null until updateData is called, and
     * getItemCount counts that as zero rows.
     */
    private List<List<TitleRankStuInfo>> mDatas;

    public void updateData(List<List<TitleRankStuInfo>> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    @Override
    public VM onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_title_ranking_item, parent, false);
        return new VM(view);
    }

    @Override
    public void onBindViewHolder(TitleRankingAdapter.VM holder, int position) {
        List<TitleRankStuInfo> item = this.mDatas.get(position);
        // Holders are reused, so each bind replaces the nested adapter's whole list rather than
        // appending to it.
        holder.titleRankingItemAdapter.updateData(item);
    }

    @Override
    public int getItemCount() {
        if (this.mDatas == null) {
            return 0;
        }
        return this.mDatas.size();
    }

    public class VM extends RecyclerView.ViewHolder {
        public RecyclerView rvTitleRankItem;
        public TitleRankingItemAdapter titleRankingItemAdapter;

        public VM(View itemView) {
            super(itemView);
            this.rvTitleRankItem = (RecyclerView) itemView.findViewById(R.id.rvTitleRankItem);
            this.rvTitleRankItem.setNestedScrollingEnabled(false);
            // Orientation 0 is horizontal, so one row's students sit side by side. Nested
            // scrolling is switched off above for this inner list.
            this.rvTitleRankItem.setLayoutManager(new LinearLayoutManager(itemView.getContext(), 0, false));
            this.titleRankingItemAdapter = new TitleRankingItemAdapter();
            this.rvTitleRankItem.setAdapter(this.titleRankingItemAdapter);
        }
    }
}
