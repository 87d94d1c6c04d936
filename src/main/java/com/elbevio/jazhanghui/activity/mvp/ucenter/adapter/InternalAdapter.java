/*
 * Lists test groups, each with a name and an on/off switch, and reports every switch change to an
 * IChoice callback with the group and its new state. Only the group with id "2" has its initial
 * switch state read from ABTestConfig. The list is set by setSelectGroup and read by reference on
 * each bind.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.SelectGroupBean;

import java.util.List;

public class InternalAdapter extends RecyclerView.Adapter<InternalAdapter.InternalHolder> {

    private Context mContext;
    /**
     * Held by reference; getItemCount treats null or empty as no rows.
     */
    private List<SelectGroupBean> selectGroup;
    private IChoice iChoice;

    public InternalAdapter(Context context) {
        this.mContext = context;
    }

    public static class InternalHolder extends RecyclerView.ViewHolder {
        TextView textView;
        Switch aSwitch;
        RelativeLayout rootView;

        public InternalHolder(View view) {
            super(view);
            textView = view.findViewById(R.id.internal_text);
            aSwitch = view.findViewById(R.id.switch_off_on);
            rootView = view.findViewById(R.id.root_view);
        }
    }

    @Override
    public InternalHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tem_internal_test, parent, false);
        return new InternalHolder(view);
    }

    @Override
    public void onBindViewHolder(InternalHolder holder, int position) {
        SelectGroupBean selectGroupBean = selectGroup.get(position);
        holder.textView.setText(selectGroupBean.name);
        // The old listener is cleared first so that setChecked on a recycled holder does not
        // report a change for the previous group.
        holder.aSwitch.setOnCheckedChangeListener(null);
        // Only group "2" gets its checked state from the local home-course strategy status: 0
        // means off, any other value means on.
        if ("2".equals(selectGroupBean.id)) {
            if (ABTestConfig.INSTANCE.getLOCAL_HOME_COURSE_STRATEGY_STATUS() == 0) {
                holder.aSwitch.setChecked(false);
            } else {
                holder.aSwitch.setChecked(true);
            }
        }
        // Installed after the state is set, so only changes made by the user reach iChoice.
        holder.aSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
            if (null != iChoice) {
                iChoice.click(selectGroupBean, isChecked);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(selectGroup) ? 0 : selectGroup.size();
    }

    public void setSelectGroup(List<SelectGroupBean> selectGroup) {
        this.selectGroup = selectGroup;
    }

    public void setiChoice(IChoice iChoice) {
        this.iChoice = iChoice;
    }


    /**
     * Receives the group whose switch changed and the switch's new checked state.
     */
    public interface IChoice {
        void click(SelectGroupBean selectGroupBean, boolean isCheck);
    }
}
