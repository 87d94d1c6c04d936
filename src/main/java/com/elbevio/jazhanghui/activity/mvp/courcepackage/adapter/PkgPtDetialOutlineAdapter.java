/*
 * Shows a numbered course outline in which each item's toString() is the title and its number is
 * its position plus one. The description view is always hidden.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.garrora.xes.xeslogin.baseadapter.BaseRecycleAdapter;
import com.elbevio.jazhanghui.activity.R;

import java.util.List;

//课程大纲
public class PkgPtDetialOutlineAdapter extends BaseRecycleAdapter {

    public PkgPtDetialOutlineAdapter(Context context, List data) {
        super(context, data);
    }

    @Override
    protected BaseHolder getViewholder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_pkg_detail_outline;
    }

    @Override
    protected void bindItemView(BaseHolder holder, Object data, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // Numbering starts at 1, so position 0 shows "1" and position 4 shows "5". Appending the
        // empty string turns the int into text, because setText with a bare int would be read as a
        // resource id.
        viewHolder.cource_outline_no.setText(position + 1 + "");
        // Any object type works as an item, since only its toString() is shown.
        viewHolder.cource_outline_title.setText(data.toString());
        viewHolder.cource_outline_desc.setVisibility(View.GONE);
    }

    class ViewHolder extends BaseHolder {

        TextView cource_outline_title;
        TextView cource_outline_desc;
        TextView cource_outline_no;

        public ViewHolder(View itemView) {
            super(itemView);
            cource_outline_title = itemView.findViewById(R.id.cource_outline_title);
            cource_outline_no = itemView.findViewById(R.id.cource_outline_no);
            cource_outline_desc = itemView.findViewById(R.id.cource_outline_desc);
        }
    }
}
