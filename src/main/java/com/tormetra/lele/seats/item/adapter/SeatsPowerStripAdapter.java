/*
 * Shows a row of power indicators, one lightning icon per Boolean in the list, lit for true and
 * dark for false. onCreateViewHolder inflates the item layout, and the ViewHolder sizes the icon
 * once. onBindViewHolder picks the icon image and then sets outer margins so that only the two
 * ends of the row get a gap. The list reference passed in is kept as is and drives both
 * getItemCount and binding.
 */
package com.tormetra.lele.seats.item.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.seats.R;

import java.util.List;

public class SeatsPowerStripAdapter extends RecyclerView.Adapter<SeatsPowerStripAdapter.ViewHolder> {
    private final Context mContext;
    private final List<Boolean> mList;

    public SeatsPowerStripAdapter(List<Boolean> list, Context context) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the RecyclerView as parent, but not attaching, gives the item view
        // RecyclerView.LayoutParams, which setItemViewMargin casts to.
        View view = LayoutInflater.from(mContext).inflate(R.layout.lele_seats_power_strip_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (mList != null && mList.size() > 0) {
            if (mList.get(position)) {
                holder.ivPowerLighting.setImageResource(R.mipmap.lele_power_lingting);
            } else {
                holder.ivPowerLighting.setImageResource(R.mipmap.lele_power_dark);
            }
            setItemViewMargin(holder, position);
        } else {
            holder.ivPowerLighting.setImageResource(R.mipmap.lele_power_dark);
        }
    }

    private void setItemViewMargin(ViewHolder holder, int position) {
        // Middle items clear any outer margin left from an earlier binding, then return.
        if (position > 0 && position < mList.size() - 1) {
            RecyclerView.LayoutParams middleParams = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            middleParams.leftMargin = 0;
            middleParams.rightMargin = 0;
            holder.itemView.setLayoutParams(middleParams);
            return;
        }
        // Handles end items. A list of one gets margin on both sides. With four items, position 0
        // gets only a left margin and position 3 only a right one, while positions 1 and 2 were
        // cleared above.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams)holder.itemView.getLayoutParams();
        // The value returned for 5.0F is truncated to whole pixels by the int cast.
        int margin = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(5.0F);
        if (mList.size() == 1) {
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = margin;
        } else if (position == 0) {
            layoutParams.leftMargin = margin;
            layoutParams.rightMargin = 0;
        } else if (position == mList.size() - 1) {
            layoutParams.rightMargin = margin;
            layoutParams.leftMargin = 0;
        }
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return mList == null?0:mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPowerLighting = null;

        public ViewHolder(View itemView) {
            super(itemView);
            ivPowerLighting = (ImageView) itemView.findViewById(R.id.lele_seats_power_iv_lightning);
            // The cast requires the icon's layout params to be FrameLayout.LayoutParams. Width and
            // height both take the value returned for 8.0F, so the icon is square.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) ivPowerLighting.getLayoutParams();
            params.width = params.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(8.0F);
            ivPowerLighting.setLayoutParams(params);
        }
    }
}
