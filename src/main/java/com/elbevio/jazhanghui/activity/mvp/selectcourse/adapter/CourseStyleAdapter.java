/*
 * Shows course types as a single-choice list. Tapping a row marks only that item selected, passes
 * it to ICourse and redraws the list, so the selected flags in the caller's beans always reflect
 * the last tap. A badge is shown on business_type "3" rows depending on the online_selected
 * preference, which is read on each bind.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseStyleItemBean;

import java.util.List;

/**
 * desc ：课程类型
 *
 */
public class CourseStyleAdapter extends RecyclerView.Adapter<CourseStyleAdapter.CourseHolder> {
    private List<CourseStyleItemBean> list;
    private ICourse iCourse;
    private Context context;

    public CourseStyleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CourseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_style, parent, false);
        return new CourseHolder(v);
    }

    @Override
    public void onBindViewHolder(CourseHolder holder, int position) {
        holder.textView.setText(list.get(position).business_name);

        // business_type 为 3 且未选过 online_selected 时显示标识
        if (list.get(position).business_type.equals("3") && !PreferenceUtil.getBoolFalse("online_selected")) {
            holder.imageView.setVisibility(View.VISIBLE);
        } else {
            holder.imageView.setVisibility(View.GONE);
        }

        // The selected row gets a light grey background and blue text; the others get white with
        // black text.
        if (list.get(position).selected) {
            holder.root.setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_F8F8F8));
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_2567FF));
        } else {
            holder.root.setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_FFFFFF));
            holder.textView.setTextColor(ContextCompat.getColor(context, R.color.COLOR_000000));

        }
        holder.root.setOnClickListener(v -> {
            // Keeps exactly one item selected. Example: with three items, tapping position 1
            // leaves the flags as false, true, false.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).selected = i == position;
            }
            // The callback receives the bean after its flag is already set.
            if (null != iCourse) {
                iCourse.click(list.get(position));
            }
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    /**
     * Stores the list by reference without notifying; the selection taps change these same beans.
     */
    public void setList(List<CourseStyleItemBean> list) {
        this.list = list;
    }

    public void setiCourse(ICourse iCourse) {
        this.iCourse = iCourse;
    }

    public interface ICourse {
        void click(CourseStyleItemBean bean);
    }

    class CourseHolder extends RecyclerView.ViewHolder {
        /**
         * imageView is a TextView found by id img; it holds the badge toggled in onBindViewHolder.
         */
        TextView textView, imageView;
        RelativeLayout root;

        public CourseHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.text);
            imageView = itemView.findViewById(R.id.img);
            root = itemView.findViewById(R.id.root);
        }
    }
}
