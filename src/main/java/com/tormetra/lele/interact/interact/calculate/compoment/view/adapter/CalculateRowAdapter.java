/*
 * Lays out the ranking as a vertical list of rows, where each row is a horizontal list of cards.
 * The outer adapter holds a list of rows. Each row holder owns a nested RecyclerView with its own
 * CalculatePagerAdapter, and binding a row hands that row's list to the inner adapter.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.interact.calculate.compoment.model.CalculateSkillsData;

import java.util.ArrayList;
import java.util.List;

public class CalculateRowAdapter extends RecyclerView.Adapter<CalculateRowAdapter.RowViewHolder> {

    private List<List<CalculateSkillsData>> data;
    public void updateData(List<List<CalculateSkillsData>> data) {
        // Copies only the outer list: the inner row lists are still the caller's objects, and the
        // inner adapter copies each one again when its row is bound.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lele_interact_calculate_skills_rank_row_layout, parent, false);
        return new RowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RowViewHolder holder, int position) {
        holder.bindRow(data.get(position));
    }

    @Override
    public int getItemCount() {
        // Reports zero until updateData has been called.
        return data != null ? data.size() : 0;
    }

    class RowViewHolder extends RecyclerView.ViewHolder {

        private RecyclerView rvRankItem;
        private CalculatePagerAdapter calculatePagerAdapter;
        public RowViewHolder(View itemView) {
            super(itemView);
            rvRankItem = itemView.findViewById(R.id.row_list);
            // The layout manager, decoration and inner adapter are set once per holder; adding the
            // decoration in bindRow instead would stack another one on every rebind.
            rvRankItem.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            rvRankItem.addItemDecoration(new CalculateLeftItemDecoration(itemView.getContext()));
            calculatePagerAdapter = new CalculatePagerAdapter();
            rvRankItem.setAdapter(calculatePagerAdapter);
        }

        void bindRow(List<CalculateSkillsData> itemRow) {
            if (calculatePagerAdapter != null) {
                // Replacing the inner data refreshes the whole nested list each time the row is
                // rebound.
                calculatePagerAdapter.updateData(itemRow);
            }
        }

    }
}
