/*
 * Ranking list that puts an extra header row at position 0 for the user's own team, then lists
 * every team in dataList order. The item count is therefore size + 1. The header uses
 * VIEW_TYPE_MINE and an IncentiveMineTeamPointRankingItemView; other rows use
 * IncentiveTeamPointRankingItemView. Both are added into the same inflated root holder and found
 * again through R.id.item_view. Each bind passes the whole list alongside the row's entry.
 */
package com.tormetra.lele.incentive.teamtask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.model.TeamPointRankingData;
import com.tormetra.lele.incentive.teamtask.view.widget.IncentiveMineTeamPointRankingItemView;
import com.tormetra.lele.incentive.teamtask.view.widget.IncentiveTeamPointRankingItemView;

import java.util.List;

public class TeamPointRankingAdapter extends RecyclerView.Adapter<TeamPointRankingAdapter.TeamRankingViewHolder> {
    private Context mContext;
    private List<TeamPointRankingData> dataList;
    /**
     * Negative so it cannot collide with 0, the default type returned by super for every other
     * row.
     */
    private static final int VIEW_TYPE_MINE = -404;

    public TeamPointRankingAdapter(Context context) {
        this.mContext = context;
    }


    /**
     * Kept by reference; the header entry is looked up again at each bind.
     */
    public void setDataList(List<TeamPointRankingData> list) {
        this.dataList = list;
        notifyDataSetChanged();

    }

    public List<TeamPointRankingData> getDataList() {
        return dataList;
    }

    @NonNull
    @Override
    public TeamRankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row inflates the same root holder and adds its item view into it, so that root
        // layout must be a ViewGroup.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_pad_team_point_ranking_adapter_item_root_holder, parent, false);

        if (viewType == VIEW_TYPE_MINE) {
            IncentiveMineTeamPointRankingItemView itemView = new IncentiveMineTeamPointRankingItemView(parent.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Both row kinds use the id item_view, so the holder constructor finds either one the
            // same way.
            itemView.setId(R.id.item_view);

            ((ViewGroup) view).addView(itemView, layoutParams);
            // TeamRankingViewHolder1 adds no members; only its class marks a header holder.
            return new TeamRankingViewHolder1(view);
        } else {
            IncentiveTeamPointRankingItemView itemView = new IncentiveTeamPointRankingItemView(parent.getContext());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            itemView.setId(R.id.item_view);
            ((ViewGroup) view).addView(itemView, layoutParams);
            return new TeamRankingViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TeamRankingViewHolder holder, int position) {
        // Header row: binds the first entry with isMineTeam set. If no entry matches, the header
        // is not updated. dataList is non-null here because getItemCount returns 0 for null, so
        // position 0 is never bound then.
        if (position == 0) {
            for (TeamPointRankingData data : dataList) {
                if (data.isMineTeam) {
                    holder.myItemView.updateData(data, dataList);
                    break;
                }
            }
        } else {
            if (dataList != null && dataList.size() > 0) {
                // Shifted by one for the header. With 4 teams, positions 1 to 4 map to indices 0
                // to 3.
                holder.myItemView.updateData(dataList.get(position - 1), dataList);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_MINE;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        // An empty list also drops the header, so nothing is shown.
        if (dataList == null || dataList.size() == 0) {
            return 0;
        } else {
            return dataList.size() + 1;
        }
    }


    public static class TeamRankingViewHolder extends RecyclerView.ViewHolder {
        IncentiveTeamPointRankingItemView myItemView;

        public TeamRankingViewHolder(View itemView) {
            super(itemView);
            myItemView = itemView.findViewById(R.id.item_view);
        }
    }

    public static class TeamRankingViewHolder1 extends TeamRankingViewHolder {

        public TeamRankingViewHolder1(View itemView) {
            super(itemView);
        }
    }
}
