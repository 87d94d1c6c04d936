/*
 * Base for single-line filter lists. It fixes the row layout, marks the row's name view selected
 * when its position equals getSelected(), then hands the row to the subclass's two-argument
 * convert.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.adapter;

import android.content.Context;

import com.elbevio.jazhanghui.activity.R;

import java.util.List;

public abstract class FilterListAdapter<T> extends ListViewAdapter<T> {
    public FilterListAdapter(Context context, List<T> list) {
        super(context, list, R.layout.item_service_center_tab_option);
    }

    public abstract void convert(ViewHolder holder, T item);

    @Override
    public void convert(ViewHolder holder, T item, int position) {
        // setSelected is applied on every bind, so a recycled row loses the highlight it had at
        // its old position.
        holder.getView(R.id.SCenterOptionItem_Name).setSelected(position == this.getSelected());
        convert(holder, item);
    }

}
