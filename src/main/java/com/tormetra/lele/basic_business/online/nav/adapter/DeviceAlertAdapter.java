/*
 * Shows a list of alert models as recycler rows. onCreateViewHolder inflates the item layout and
 * AlertHolder looks up its four views once; onBindViewHolder then fills them for each position,
 * and getItemCount reads the same list.
 */
package com.tormetra.lele.basic_business.online.nav.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.R;
import com.tormetra.lele.basic_business.online.nav.model.AlertModel;

import java.util.List;

/**
 * The rows of the device-alert bubble: each alert's icon, title and description (hidden when empty), with
 * a divider under every row but the last. The list is the popup's own; it tells the adapter of changes.
 */
public class DeviceAlertAdapter extends RecyclerView.Adapter<DeviceAlertAdapter.AlertHolder> {

    private final List<AlertModel> dataList;

    public DeviceAlertAdapter(List<AlertModel> dataList) {
        this.dataList = dataList;
    }

    @NonNull
    @Override
    public AlertHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the layout's params resolve while
        // RecyclerView attaches the row itself.
        return new AlertHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lele_popup_device_alert_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AlertHolder holder, int position) {
        AlertModel model = dataList.get(position);
        holder.ivIcon.setImageResource(model.getIcon());
        holder.tvTitle.setText(model.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so such an alert drops the description line;
        // the else branch must reset VISIBLE because recycled holders keep an earlier GONE.
        if (TextUtils.isEmpty(model.getDesc())) {
            holder.tvDesc.setVisibility(View.GONE);
        } else {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(model.getDesc());
        }
        // Example: with 3 alerts, rows 0 and 1 show the divider and row 2 hides it; a single alert
        // has none.
        holder.viewLines.setVisibility(position != dataList.size() - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class AlertHolder extends RecyclerView.ViewHolder {
        final ImageView ivIcon;
        final TextView tvTitle;
        final TextView tvDesc;
        final View viewLines;

        AlertHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            viewLines = itemView.findViewById(R.id.view_lines);
        }
    }
}
