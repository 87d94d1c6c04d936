/*
 * Binds each grade grid entry to a dialog_select_grade_item row, showing its grid_name and
 * highlighting entries whose isCheck is true. Taps on the row's ll_full_view are reported as child
 * clicks to whatever listener the owner sets on the adapter.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.login.model.GradeNewBean;

import java.util.List;

public class HomepageGradeNewTwoAdapter extends BaseQuickAdapter<GradeNewBean.GridInfoBean, BaseViewHolder> {

    public HomepageGradeNewTwoAdapter(List<GradeNewBean.GridInfoBean> data) {
        super(R.layout.dialog_select_grade_item, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, GradeNewBean.GridInfoBean item) {
        helper
                .setText(R.id.tv_title_item, item.grid_name)
                .addOnClickListener(R.id.ll_full_view);

        // Both branches set the colour and background because rows are recycled. Without the else,
        // a reused row would keep the previous item's highlight.
        if (item.isCheck) {
            helper.setTextColor(R.id.tv_title_item, ContextCompat.getColor(mContext,R.color.COLOR_B37012));
            helper.setBackgroundRes(R.id.tv_title_item, R.drawable.shape_rect_line_fff3be);

        } else {
            helper.setTextColor(R.id.tv_title_item,  ContextCompat.getColor(mContext,R.color.COLOR_33333));
            helper.setBackgroundRes(R.id.tv_title_item, R.drawable.shape_rect_line_f5f5f5_2);
        }
    }
}
