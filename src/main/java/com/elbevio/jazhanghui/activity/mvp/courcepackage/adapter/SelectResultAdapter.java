/*
 * Lists chosen items as single text rows, each showing the item's parent name and its name
 * separated by a space, or just the name when the parent name is null. For example, parent "Grade
 * 3" and name "Math" give "Grade 3 Math".
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.MultipleItemParentBean;

import java.util.List;

public class SelectResultAdapter<T extends MultipleItemParentBean.MultipleItemChildBean> extends BaseQuickAdapter<T, BaseViewHolder> {

    public SelectResultAdapter(List<T> data) {
        super(R.layout.item_select_result_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        if (item == null) {
            return;
        }
        TextView name = helper.getView(R.id.name);
        if (name != null) {
            if (item.getParentName() != null) {
                name.setText(item.getParentName() + " " + item.getName());
            } else {
                name.setText(item.getName());
            }
        }
    }
}
