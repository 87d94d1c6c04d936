/*
 * Binds a list of team PK answer data to item views, one per rank position, passing each item its
 * data and its position.
 */
package com.tormetra.lele.incentive.pkpanel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.pkpanel.model.IncentivePkAnswerData;
import com.tormetra.lele.incentive.pkpanel.widget.IncentivePKTeamItemView;

import java.util.List;

public class IncentivePKPanelAdapter extends RecyclerView.Adapter<IncentivePKPanelAdapter.TeamPKRankingViewHolder> {

    private static final String TAG = "TeamPKRankingAdapter";
    private List<IncentivePkAnswerData> dataList;

    /**
     * The context is neither kept nor used.
     */
    public IncentivePKPanelAdapter(Context context) {

    }

    /**
     * Keeps the given list by reference and redraws every item; later changes to that list need
     * their own notify calls, which IncentivePKPanelView issues with notifyItemMoved.
     */
    public void setDataList(List<IncentivePkAnswerData> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public TeamPKRankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.lele_pad_team_pk_ranking_adapter_view, parent, false);
        return new TeamPKRankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TeamPKRankingViewHolder holder, int position) {
        if (dataList != null && dataList.size() > 0) {
            holder.myItemView.setPkAnswerData(dataList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty data gives zero items, so onBindViewHolder is not reached in that case.
        return (dataList == null || dataList.size() == 0) ? 0 : dataList.size();
    }

    public static class TeamPKRankingViewHolder extends RecyclerView.ViewHolder {

        IncentivePKTeamItemView myItemView;

        public TeamPKRankingViewHolder(View itemView) {
            super(itemView);
            // The item layout must contain an IncentivePKTeamItemView with id item_view.
            myItemView = itemView.findViewById(R.id.item_view);
        }

    }
}
