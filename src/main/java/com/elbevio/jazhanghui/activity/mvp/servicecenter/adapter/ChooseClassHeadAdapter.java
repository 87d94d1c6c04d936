/*
 * Renders course groups as radio-button tabs labelled with each subjectName, checked when the
 * bean's check flag is true and bold while checked. Tab clicks are registered as child clicks
 * through addOnClickListener, so a listener set on the adapter receives them.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.graphics.Typeface;
import android.widget.RadioButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.servicecenter.model.GoodCourceGroupBean;

import java.util.List;

public class ChooseClassHeadAdapter extends BaseQuickAdapter<GoodCourceGroupBean, BaseViewHolder> {

    public ChooseClassHeadAdapter(List<GoodCourceGroupBean> data) {
        super(R.layout.item_choose_class_head_view, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodCourceGroupBean item) {
        RadioButton radioButton = helper.getView(R.id.tab_1);
        // The listener is replaced before setChecked runs, so a recycled row's old listener is
        // dropped and the typeface follows the checked state applied in this bind.
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                radioButton.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        });
        helper.setText(R.id.tab_1, item.subjectName)
                .setChecked(R.id.tab_1, item.check).addOnClickListener(R.id.tab_1);
    }
}
