/*
 * Binds each selectable item to one text label in a horizontal row, switching the label's colour
 * and background on the item's select flag; this adapter only reads that flag.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectItemBean;

import java.util.List;

public class HorizontalSelectAdapter<T extends SelectItemBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    public HorizontalSelectAdapter(@Nullable List<T> data) {
        super(R.layout.item_horizontal_select_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item == null) {
            return;
        }
        TextView name = helper.getView(R.id.item_name);
        name.setText(item.getName());
        // Both states set colour and background, so a recycled row never keeps the previous item's
        // look. A null item returns early and leaves the row as it was.
        if (item.isSelect()) {
            name.setTextColor(helper.itemView.getResources().getColor(R.color.COLOR_FB8D00));
            name.setBackgroundResource(R.drawable.bg_radius_2_fff4d3);
        } else {
            name.setTextColor(helper.itemView.getResources().getColor(R.color.COLOR_626B80));
            name.setBackgroundResource(R.drawable.shape_rect_f3f4f6);
        }
    }
}
