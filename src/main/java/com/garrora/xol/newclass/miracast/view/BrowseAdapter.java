/*
 * Shows the cast devices found by the Lelink SDK and tracks one selected device through the
 * connecting, connected and failed states. Callers drive the states: connctStart marks loading,
 * selects the device and asks the SDK to connect, and the caller later reports the outcome with
 * connctSuss or connctFailed, or ends it with breakConnect or reset. Every state change calls
 * notifyDataSetChanged, so all rows are rebound. updateDatas replaces the list and tells the
 * OnSelectListener whether the selected device is still in it. Only the selected row shows a
 * status label.
 */
package com.garrora.xol.newclass.miracast.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.hpplay.sdk.source.api.LelinkSourceSDK;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;
import com.garrora.xol.newclass.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 投屏设备列表适配器
 */
public class BrowseAdapter extends RecyclerView.Adapter<BrowseAdapter.RecyclerHolder> {

    private static final String TAG = "BrowseAdapter";
    /**
     * True from connctStart until connctSuss, connctFailed, breakConnect or reset is called; while
     * it is true the selected row shows the connecting label.
     */
    private boolean loading = false;
    private final List<LelinkServiceInfo> mDatas;
    private final LayoutInflater mInflater;
    private OnItemClickListener mItemClickListener;
    private OnSelectListener mOnSelectListener;
    /**
     * Copied from mSelectInfo by connctSuss, and cleared by connctFailed, breakConnect and reset.
     */
    private LelinkServiceInfo mConnectedInfo;
    /**
     * The row whose status label is shown. updateDatas can drop the device from mDatas while this
     * field keeps it; getSelectServiceInfo then returns null.
     */
    private LelinkServiceInfo mSelectInfo;

    public BrowseAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        mDatas = new ArrayList<>();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    public void setOnSelectListener(BrowseAdapter.OnSelectListener onSelectListener) {
        this.mOnSelectListener = onSelectListener;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.online_xolsc_item_mirror_devices, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerHolder holder, final int position) {
        final LelinkServiceInfo info = mDatas.get(position);
        if (null == info) {
            return;
        }
        holder.tv_device_name.setText(info.getName());
        // The listener keeps the position from bind time, which matches the list because every
        // change to mDatas is followed by a full rebind.
        holder.itemView.setOnClickListener(view -> {
            if (null != mItemClickListener) {
                mItemClickListener.onClick(position, info);
            }
        });
        // The label is chosen in this order: loading gives "connecting", a matching connected
        // device gives "connected", and anything else gives "failed". For example, after
        // connctFailed, loading is false and mConnectedInfo is null, so the selected row shows the
        // failure text. A device selected through setSelectServiceInfo without connctStart shows
        // the failure text as well.
        if (info.equals(mSelectInfo)) {
            holder.tv_connect_state.setVisibility(View.VISIBLE);
            if (loading) {
                holder.tv_connect_state.setText("连接中...");
                holder.tv_connect_state.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.online_business_60ffffff));
            } else {
                if (null != mConnectedInfo && mConnectedInfo.equals(mSelectInfo)) {
                    holder.tv_connect_state.setText("已连接");
                    holder.tv_connect_state.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.online_business_item_submit_suc));
                } else {
                    holder.tv_connect_state.setText("连接失败");
                    holder.tv_connect_state.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.online_business_item_submit_fail));
                }
            }
        } else {
            holder.tv_connect_state.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return null == mDatas ? 0 : mDatas.size();
    }

    static class RecyclerHolder extends RecyclerView.ViewHolder {
        TextView tv_device_name;
        TextView tv_connect_state;

        private RecyclerHolder(View itemView) {
            super(itemView);
            tv_device_name = itemView.findViewById(R.id.tv_device_name);
            tv_connect_state = itemView.findViewById(R.id.tv_connect_state);
        }
    }

    /**
     * False whenever nothing is connected. True only when the connected device equals the current
     * selection.
     */
    public boolean isConnectedSelected() {
        return null != mConnectedInfo && mConnectedInfo.equals(mSelectInfo);
    }

    public boolean isConnected(LelinkServiceInfo info) {
        return null != mConnectedInfo && mConnectedInfo.equals(info);
    }

    /*
     * 连接设备。
     * */
    public void connctStart(LelinkServiceInfo info) {
        // loading is set before setSelectServiceInfo, because that call redraws the list, so the
        // new row first appears in the connecting state.
        loading = true;
        setSelectServiceInfo(info);
        // The SDK does not return the outcome here; the caller must report it through connctSuss
        // or connctFailed.
        LelinkSourceSDK.getInstance().connect(info);
    }

    /**
     * Clears the selection and the connection but keeps the device list.
     */
    public void breakConnect() {
        loading = false;
        mConnectedInfo = null;
        mSelectInfo = null;
        notifyDataSetChanged();
    }

    public void connctSuss() {
        loading = false;
        // The connected device is whatever is selected when success is reported, which can differ
        // from the device given to connctStart if the selection changed in the meantime.
        mConnectedInfo = mSelectInfo;
        notifyDataSetChanged();
    }

    public void connctFailed() {
        loading = false;
        mConnectedInfo = null;
        notifyDataSetChanged();
    }

    /**
     * Unlike breakConnect, this also empties the device list.
     */
    public void reset() {
        loading = false;
        mConnectedInfo = null;
        mSelectInfo = null;
        mDatas.clear();
        notifyDataSetChanged();
    }

    /**
     * 更新列表。
     *
     * */
    public void updateDatas(List<LelinkServiceInfo> list) {
        // A null list leaves the current rows unchanged and reports onSelected(false).
        if (null != list) {
            mDatas.clear();
            mDatas.addAll(list);
            notifyDataSetChanged();
            // The selection is kept even when the device is missing from the new list. Example:
            // with A selected, updateDatas([B, C]) calls onSelected(false), but mSelectInfo stays
            // A and getSelectServiceInfo returns null.
            if (mDatas.contains(mSelectInfo)) {
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelected(true);
                }
                return;
            }
        }
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(false);
        }
    }

    /**
     * Adds the device to the end of the list if it is absent, so its status row can be seen, and
     * always reports onSelected(true).
     */
    public void setSelectServiceInfo(LelinkServiceInfo mSelectInfo) {
        this.mSelectInfo = mSelectInfo;
        if (!mDatas.contains(mSelectInfo)) {
            mDatas.add(mSelectInfo);
        }
        notifyDataSetChanged();
        if (mOnSelectListener != null) {
            mOnSelectListener.onSelected(true);
        }
    }

    public LelinkServiceInfo getSelectServiceInfo() {
        // Returns null when nothing is selected or when the selection is no longer in the list.
        return null != mSelectInfo && mDatas.contains(mSelectInfo) ? mSelectInfo : null;
    }

    public interface OnItemClickListener {
        void onClick(int position, LelinkServiceInfo info);
    }

    public interface OnSelectListener {
        void onSelected(boolean select);
    }
}
