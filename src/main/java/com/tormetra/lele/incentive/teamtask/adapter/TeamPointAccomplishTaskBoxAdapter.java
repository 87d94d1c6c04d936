/*
 * RecyclerView adapter that shows one image per TeamPraiseReceiveBoxData, loaded from awardUrl
 * through ImageManager. A spacer view separates consecutive items. setDataList replaces the list
 * and redraws every row.
 */
package com.tormetra.lele.incentive.teamtask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.model.incentive.TeamPraiseReceiveBoxData;

import java.util.List;

public class TeamPointAccomplishTaskBoxAdapter extends RecyclerView.Adapter<TeamPointAccomplishTaskBoxAdapter.TeamGetBoxViewHolder> {
    private Context mContext;

    /**
     * Held by reference, not copied; null yields zero rows.
     */
    private List<TeamPraiseReceiveBoxData> dataList;

    public TeamPointAccomplishTaskBoxAdapter(Context context) {
        this.mContext = context;
    }


    public void setDataList(List<TeamPraiseReceiveBoxData> list) {
        this.dataList = list;
        // Full refresh with no diffing, so every visible row is rebound.
        notifyDataSetChanged();

    }

    @NonNull
    @Override
    public TeamGetBoxViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lele_incentive_team_accomplish_task_box_item, parent, false);
        return new TeamGetBoxViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamGetBoxViewHolder holder, int position) {
        // getItemCount is 0 for a null or empty list, so this guard only matters if a bind arrives
        // after the list changed without a refresh.
        if (dataList != null && dataList.size() > 0) {
            ImageManager.getInstance(mContext).showImage(holder.imgBox, dataList.get(position).awardUrl);
            // The spacer shows between items and is hidden after the last one. With 3 items,
            // positions 0 and 1 show it and position 2 hides it. A single item is its own last
            // item, so it is hidden too.
            if (dataList.size() == 1) {
                holder.empty.setVisibility(View.GONE);
            } else {
                if (position != dataList.size() - 1) {
                    holder.empty.setVisibility(View.VISIBLE);
                } else {
                    holder.empty.setVisibility(View.GONE);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0.
        return dataList == null || dataList.size() == 0 ? 0 : dataList.size();
    }


    public static class TeamGetBoxViewHolder extends RecyclerView.ViewHolder {

        ImageView imgBox;
        View empty;


        public TeamGetBoxViewHolder(View itemView) {
            super(itemView);
            imgBox = itemView.findViewById(R.id.img_box);
            empty = itemView.findViewById(R.id.view_empty);

        }
    }
}
