/*
 * Binds one permission row per bean, with a title, a subtitle, a switch and a divider; status 0
 * shows as checked. Tapping the switch disables it and clears the bean's enable flag, reports the
 * bean to the listener, then toggles status and redraws every row. The switch stays disabled until
 * something sets enable back to true and rebinds.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PermissionBean;

import java.util.List;

public class PermissionListAdapter extends RecyclerView.Adapter<PermissionListAdapter.ViewHolder> {


    public List<PermissionBean> mData;


    private OnItemClickListener mOnItemClickListener;

    public PermissionListAdapter() {

    }

    public void setData(List<PermissionBean> list) {
        this.mData = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = View.inflate(parent.getContext(), R.layout.xes_my_permission_setting_item, null);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // There is no null check here, because getItemCount returns 0 while mData is null.
        holder.setData(mData.get(position));
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private View lines;
        Switch setting_switch;
        TextView setting_hint;
        TextView setting_sub_hint;
        /**
         * The bean last bound to this holder; the click handler reads it, so after recycling a tap
         * acts on the row currently shown.
         */
        private PermissionBean permissionBean;

        public ViewHolder(View inflate) {
            super(inflate);
            inflate.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            setting_hint = inflate.findViewById(R.id.xes_setting_hint);
            setting_sub_hint = inflate.findViewById(R.id.xes_setting_sub_hint);
            setting_switch = inflate.findViewById(R.id.xes_setting_switch);
            lines = inflate.findViewById(R.id.lines);
            // The listener is created once per holder, not on each bind.
            setting_switch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    // enable is cleared before the callback, and status is toggled only after it.
                    // The listener therefore sees the old status: a row with status 0 is reported
                    // as 0, then becomes 1 and shows unchecked.
                    permissionBean.enable = false;
                    setting_switch.setEnabled(false);
                    // A listener must be set before any tap, because it is called without a null
                    // check.
                    mOnItemClickListener.onItemClick(permissionBean);
                    permissionBean.status = (permissionBean.status == 0 ? 1 : 0);
                    notifyDataSetChanged();
                }
            });
        }

        public void setData(PermissionBean data) {
            permissionBean = data;
            setting_hint.setText(permissionBean.powerTitle);
            setting_sub_hint.setText(permissionBean.comment);
            setting_switch.setChecked(permissionBean.status == 0);
            setting_switch.setEnabled(permissionBean.enable);

            // The divider is hidden only on the last row. indexOf returns the first match by
            // equals, so a bean that appears twice gets the index of its first occurrence.
            int index = mData.indexOf(data);
            if (mData.size() - 1 == index) {
                lines.setVisibility(View.GONE);
            } else {
                lines.setVisibility(View.VISIBLE);

            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PermissionBean permissionBean);
    }
}
