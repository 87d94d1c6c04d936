/*
 * Shows a horizontal or vertical list of award items in a RecyclerView, one row per
 * TeamPraiseReceiveBoxData, with the award image and a title of the form name, "x", count.
 * setDataList swaps in a new list and forces a full rebind, onCreateViewHolder inflates the item
 * layout, and onBindViewHolder fills the cached views of the holder. A spacer view in each row is
 * shown for every item except the last.
 */
package com.tormetra.lele.incentive.teamaward.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.incentive.TeamPraiseReceiveBoxData;

import java.util.List;

public class TeamCongratulationOnWinningAdapter extends RecyclerView.Adapter<TeamCongratulationOnWinningAdapter.TeamPKRankingViewHolder> {
    private static final String TAG = "TeamCongratulationOnWinningAdapter";
    private List<TeamPraiseReceiveBoxData> dataList;
    private Context mContext;

    public TeamCongratulationOnWinningAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the caller's list reference, so later edits to that list reach the screen only after
     * another notify; passing null clears the list.
     */
    public void setDataList(List<TeamPraiseReceiveBoxData> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TeamPKRankingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.lele_incentive_congratulations_on_winning_item, parent, false
        );
        return new TeamPKRankingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TeamPKRankingViewHolder holder, int position) {
        // On phone devices the title is shrunk to 10dip.
        if (AppGlobal.getInstance().isPhoneDevice()){
            holder.tvAwardTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,10f);
        }
        if (dataList != null && dataList.size() > 0) {
            // The spacer shows only between items: with three items, positions 0 and 1 show it and
            // position 2 hides it.
            if (position == dataList.size() - 1) {
                holder.emptyView.setVisibility(View.GONE);
            } else {
                holder.emptyView.setVisibility(View.VISIBLE);
            }
            TeamPraiseReceiveBoxData data = dataList.get(position);
            // For example, awardName "Star" with num 2 renders as "Starx2", with no spaces.
            holder.tvAwardTitle.setText(data.awardName + "x" + data.num);
            ImageManager.getInstance(mContext).showImage(holder.awardImage, data.awardUrl);
        }


    }

    @Override
    public int getItemCount() {
        // A null or empty list reports zero rows, so onBindViewHolder is never reached without
        // data.
        return dataList == null || dataList.size() == 0 ? 0 : dataList.size();
    }


    /**
     * Looks up the image, title and spacer views once per inflated row so binding only sets
     * values.
     */
    public static class TeamPKRankingViewHolder extends RecyclerView.ViewHolder {
        ImageView awardImage;
        TextView tvAwardTitle;
        View emptyView;

        public TeamPKRankingViewHolder(View itemView) {
            super(itemView);
            awardImage = itemView.findViewById(R.id.img_award);
            tvAwardTitle = itemView.findViewById(R.id.tv_award_title);
            emptyView =itemView.findViewById(R.id.view_empty);
        }
    }

}
