/*
 * Turns a list of promotions into label rows, each showing one promotion's name through
 * BaseQuickAdapter's convert callback.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;

import java.util.List;

public class CourseLabelAdapter extends BaseQuickAdapter<CourseListResponseBean.Promotion, BaseViewHolder> {
    public CourseLabelAdapter(@Nullable List<CourseListResponseBean.Promotion> data) {
        super(R.layout.item_course_label_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseListResponseBean.Promotion item) {
        TextView label = helper.getView(R.id.label);
        // A null item, or a layout without the label view, leaves the row's text unchanged; for a
        // reused row that is the last promotion shown.
        if (label != null && item != null) {
            label.setText(item.getPromotion_name());
        }
    }
}
