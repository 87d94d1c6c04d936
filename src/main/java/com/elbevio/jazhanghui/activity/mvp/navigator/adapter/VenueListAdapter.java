/*
 * Lists venues by name and shows a tick only on the row whose venue_name equals the selected name
 * given to setData. Taps are passed straight to VenueSelectListener. The adapter does not move the
 * tick itself; the caller must call setData again with the new name to do that.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseVenueListBean;

import java.util.ArrayList;

/**
 * 校区适配器
 */
public class VenueListAdapter extends RecyclerView.Adapter<VenueListAdapter.VenueViewHolder> {

    /**
     * Starts as an empty list, so getItemCount works before setData is ever called.
     */
    private ArrayList<AppraiseVenueListBean> mDatas = new ArrayList<>();
    private LayoutInflater mLayoutInflater;
    /**
     * Selection is matched by venue name text, so two venues with equal names would both show the
     * tick.
     */
    private String mAlSelectedItem;
    private VenueSelectListener mVenueSelectListener;

    public VenueListAdapter(Context context) {
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public VenueViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VenueViewHolder(mLayoutInflater.inflate(R.layout.venue_select_adapter_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(VenueViewHolder holder, int position) {
        final AppraiseVenueListBean bean = mDatas.get(position);
        final String venueName = bean.venue_name;
        holder.mVenueName.setText(venueName);
        // When either the row's name or the selected name is null or empty, the tick stays hidden.
        // The GONE branches also reset recycled rows.
        if (!TextUtils.isEmpty(venueName) && !TextUtils.isEmpty(mAlSelectedItem)) {
            if (venueName.equals(mAlSelectedItem)) {
                holder.selectTagImg.setVisibility(View.VISIBLE);
            } else {
                holder.selectTagImg.setVisibility(View.GONE);
            }
        } else {
            holder.selectTagImg.setVisibility(View.GONE);
        }
        // The listener is called without a null check, so setVenueItemSelectedListener must be set
        // before any row can be tapped.
        holder.itemView.setOnClickListener(v -> mVenueSelectListener.selectVenue(bean));
    }

    /**
     * Replaces the list reference and the selected name together, then redraws every row.
     */
    public void setData(ArrayList<AppraiseVenueListBean> bean, String selectedItem) {
        mAlSelectedItem = selectedItem;
        this.mDatas = bean;
        notifyDataSetChanged();
    }

    public void setVenueItemSelectedListener(VenueSelectListener selectedListener) {
        mVenueSelectListener = selectedListener;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    class VenueViewHolder extends RecyclerView.ViewHolder {
        public TextView mVenueName;
        public ImageView selectTagImg;

        public VenueViewHolder(View itemView) {
            super(itemView);
            mVenueName = itemView.findViewById(R.id.venue_item_venueName);
            selectTagImg = itemView.findViewById(R.id.venue_item_select_tag_img);
        }
    }

    public interface VenueSelectListener {
        void selectVenue(AppraiseVenueListBean bean);
    }
}
