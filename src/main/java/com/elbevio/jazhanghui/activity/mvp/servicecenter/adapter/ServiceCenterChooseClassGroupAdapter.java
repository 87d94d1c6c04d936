/*
 * Renders a list of grade groups, each row showing the group's type name above a nested
 * three-column grid of its grades. Each bind builds a fresh inner ServiceCenterChooseClassAdapter
 * for that group. A tap on a grade's child view is stored in mCurrentSelectClass and then passed
 * to the listener given to setItemClickListener, which must be set before the first tap.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ConditionGroupBean;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.ScFilterBean;

import java.util.List;

public class ServiceCenterChooseClassGroupAdapter extends BaseQuickAdapter<ConditionGroupBean.GradeGroupsBean, BaseViewHolder> {

    /**
     * Last grade tapped in any group; it is overwritten just before each listener call.
     */
    private ScFilterBean mCurrentSelectClass;

    public interface ConditionGroupClickListener {
        void onItemClickListener(ScFilterBean scFilterBean);
    }

    private ConditionGroupClickListener mListener;

    public ServiceCenterChooseClassGroupAdapter(List<ConditionGroupBean.GradeGroupsBean> data) {
        super(R.layout.service_center_choose_class_item_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionGroupBean.GradeGroupsBean item) {
        helper.setText(R.id.service_center_class_type_tv, item.grade_type_name);
        RecyclerView recyclerView = helper.getView(R.id.service_center_class_recyclerView);
        // A new inner adapter and layout manager are made on every bind, so a recycled row never
        // keeps another group's grades.
        ServiceCenterChooseClassAdapter adapter = new ServiceCenterChooseClassAdapter(item.grades);
        recyclerView.setLayoutManager(new GridLayoutManager(helper.itemView.getContext(), 3));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            ServiceCenterChooseClassAdapter tempAdapter = (ServiceCenterChooseClassAdapter) adapter1;
            // The cast assumes every item in the inner adapter is a ScFilterBean.
            mCurrentSelectClass = (ScFilterBean) tempAdapter.getData().get(position);
            mListener.onItemClickListener(mCurrentSelectClass);
        });
    }

    public void setItemClickListener(ConditionGroupClickListener listener){
        mListener = listener;
    }
}
