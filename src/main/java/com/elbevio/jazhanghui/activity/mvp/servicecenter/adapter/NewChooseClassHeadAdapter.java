/*
 * Shows subject tabs as radio buttons where only the row at mCheckIndex is checked. setCheckIndex
 * stores a new index and rebinds every row. Checked tabs grow from text size 16 to 18 through a
 * listener attached before setChecked, so the size follows each bind's state.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;

import java.util.List;

public class NewChooseClassHeadAdapter extends BaseQuickAdapter<PackageSubjectResponse, BaseViewHolder> {
    /**
     * This starts at 0, so the first tab is checked until setCheckIndex is called.
     */
    private int mCheckIndex = 0;

    public NewChooseClassHeadAdapter(List<PackageSubjectResponse> data) {
        super(R.layout.item_choose_class_head_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PackageSubjectResponse item) {
        RadioButton radioButton = helper.getView(R.id.tab_1);
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radioButton.setTextSize(18);
            } else {
                radioButton.setTextSize(16);
            }
        });
        helper.setText(R.id.tab_1, item.subjectName)
                .setChecked(R.id.tab_1, mCheckIndex==helper.getAdapterPosition())
                .addOnClickListener(R.id.tab_1);
    }

    /**
     * notifyDataSetChanged is needed because each row compares its adapter position with
     * mCheckIndex only while it is being bound.
     */
    public void setCheckIndex(int index) {
        mCheckIndex = index;
        notifyDataSetChanged();
    }
}
