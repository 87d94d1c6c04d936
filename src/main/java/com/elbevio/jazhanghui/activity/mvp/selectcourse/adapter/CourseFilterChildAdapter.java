/*
 * Shows one filter category's options as tappable chips. Each option's selected flag chooses its
 * colours. A tap goes to IFilterChild and then redraws every chip; the adapter never changes
 * selected flags itself, so the listener must update them.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItemBean;

import java.util.List;

public class CourseFilterChildAdapter extends RecyclerView.Adapter<CourseFilterChildAdapter.FilterChildHolder> {
    private List<FilterItemBean> list;
    private IFilterChild iFilterChild;
    private Context context;

    public CourseFilterChildAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FilterChildHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_filter_child, parent, false);
        return new FilterChildHolder(v);
    }

    @Override
    public void onBindViewHolder(FilterChildHolder holder, int position) {
        // The option name is shown with surrounding whitespace trimmed.
        holder.text.setText(list.get(position).name.trim());
        // Selected options get white text on the new_course_complete background; the rest get
        // semi-transparent black text on the grey shape.
        if (list.get(position).selected) {
            holder.text.setTextColor(Color.parseColor("#FFFFFF"));
            holder.text.setBackgroundResource(R.drawable.new_course_complete);
        } else {
            holder.text.setTextColor(Color.parseColor("#80000000"));
            holder.text.setBackgroundResource(R.drawable.xes_shape_grey);
        }
        // The listener runs before the redraw, so any selected flags it changes appear
        // immediately. position is the value captured at bind time.
        holder.text.setOnClickListener(v -> {
            if (null != iFilterChild) {
                iFilterChild.click(list.get(position));
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();

    }

    class FilterChildHolder extends RecyclerView.ViewHolder {
        TextView text;

        public FilterChildHolder(View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.child_text);
        }
    }

    /**
     * Stores the caller's list by reference without notifying; the parent adapter calls
     * notifyDataSetChanged after setting it.
     */
    public void setList(List<FilterItemBean> list) {
        this.list = list;
    }

    public void setiFilterChild(IFilterChild iFilterChild) {
        this.iFilterChild = iFilterChild;
    }

    public interface IFilterChild {
        void click(FilterItemBean bean);
    }
}
