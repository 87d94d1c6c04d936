/*
 * Shows permissions in two levels: the outer adapter binds one row per group, with a title and a
 * nested RecyclerView. Each bind builds a new PermissionListAdapter over the group's powerInfoList
 * and passes it the click listener held here. The listener is copied at bind time, so it must be
 * set before rows are bound; rows already bound keep the old one until they are rebound.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PermissionBean;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PermissionListBean;

import java.util.List;

public class PermissionGroupAdapter extends RecyclerView.Adapter<PermissionGroupAdapter.ViewHolder> {


    public List<PermissionListBean.PermissionGroupBean> mData;
    private Context mContext;


    private PermissionListAdapter.OnItemClickListener mOnItemClickListener;

    public PermissionGroupAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the list as given without notifying, so the caller must refresh the adapter after
     * changing the data.
     */
    public void setData(List<PermissionListBean.PermissionGroupBean> list) {
        this.mData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View inflate = View.inflate(parent.getContext(), R.layout.xes_my_permission_setting_title, null);
        // Layout params are set by hand because the view is inflated without a parent; this makes
        // each group row fill the width.
        inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The null check is only a guard, since getItemCount already reports 0 when mData is null.
        if (mData != null) {
            holder.setData(mData.get(position));
        }
    }

    public void setOnItemClickListener(PermissionListAdapter.OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        RecyclerView recyclerView;
        private PermissionListBean.PermissionGroupBean permissionGroupBean;

        public ViewHolder(View inflate) {
            super(inflate);
            tvTitle = inflate.findViewById(R.id.tvTitle);
            recyclerView = inflate.findViewById(R.id.recyclerview);
        }

        public void setData(PermissionListBean.PermissionGroupBean permissionGroupBean) {
            this.permissionGroupBean = permissionGroupBean;
            tvTitle.setText(permissionGroupBean.title);
            // A fresh layout manager and child adapter are created on every bind, replacing
            // whatever a recycled holder showed before.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            PermissionListAdapter permissionListAdapter = new PermissionListAdapter();
            recyclerView.setAdapter(permissionListAdapter);
            permissionListAdapter.setData(this.permissionGroupBean.powerInfoList);
            permissionListAdapter.setOnItemClickListener(mOnItemClickListener);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PermissionBean permissionBean);
    }
}
