/*
 * Single-choice filter list in which each FilterBean row shows its name, with selection colors
 * taken from the bean's selected flag. A tap clears the flag on every item, sets it on the tapped
 * one and passes the position and bean to the listener. The adapter does not redraw itself, so the
 * listener or caller must refresh the list before the new colors appear. setItems also stores the
 * list without notifying, so callers refresh after it too.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.FilterBean;

import java.util.List;

public class SingleFilterAdapter extends RecyclerView.Adapter<SingleFilterAdapter.ViewHolder> {

    private Context context;
    private OnItemClickListener onItemClickListener;

    private List<FilterBean> items;

    public interface OnItemClickListener {
        void onItemClick(final int position, final FilterBean item);
    }

    public SingleFilterAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public SingleFilterAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // With a null parent the layout's own root params are dropped, so full width and wrapped
        // height are set here by hand.
        View view = View.inflate(context, R.layout.xes_item_single_filer, null);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SingleFilterAdapter.ViewHolder holder, int position) {
        FilterBean item = items.get(position);
        holder.tvItem.setText(item.getName());
        // Both branches set the background and the text color, because a recycled holder keeps the
        // colors of the row it showed before.
        if (item.isSelected()) {
            holder.tvItem.setBackgroundColor(context.getResources().getColor(R.color.COLOR_F9F9FB));
            holder.tvItem.setTextColor(context.getResources().getColor(R.color.COLOR_007DFF));
        } else {
            holder.tvItem.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tvItem.setTextColor(context.getResources().getColor(R.color.COLOR_2B3257));
        }
        // The position and bean are captured at bind time and are what the listener receives on
        // tap.
        holder.tvItem.setOnClickListener(v -> {
            for (FilterBean b : items) {
                b.setSelected(false);
            }
            item.setSelected(true);
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields no rows, so the adapter can be attached before setItems is called.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 设置数据
     */
    public void setItems(List<FilterBean> items) {
        this.items = items;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvItem;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvItem = itemView.findViewById(R.id.tv_item_single);
        }
    }

}
