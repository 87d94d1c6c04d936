/*
 * Shows course filter groups, one row per non-empty category (term, level, class type, class
 * time), each holding a 4-column grid of options driven by CourseFilterChildAdapter. setList
 * splits one CourseFilterBean into single-category beans in that fixed order. onBindViewHolder
 * finds a row's category by which list is non-empty, sets its title and child list, and tags
 * option taps with TERM, LEVELS, TYPE or TIME before forwarding them to IFilterParent. setList
 * does not notify, so callers refresh the adapter themselves.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.CourseFilterBean;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.FilterItemBean;

import java.util.ArrayList;
import java.util.List;

/**
 * desc ：列表筛选条件
 *
 */
public class CourseFilterAdapter extends RecyclerView.Adapter<CourseFilterAdapter.CourseFilterHolder> {
    /**
     * Category tags passed as the type argument of IFilterParent.click.
     */
    public static final int TERM = 1;
    public static final int LEVELS = 2;
    public static final int TYPE = 3;
    public static final int TIME = 4;
    //父集合
    private List<CourseFilterBean> list;
    private Context context;

    private IFilterParent iFilterParent;

    public CourseFilterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public CourseFilterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_course_filter_parent, parent, false);
        return new CourseFilterHolder(v);
    }

    @Override
    public void onBindViewHolder(CourseFilterHolder holder, int position) {
        // A new child adapter and grid manager are created on every bind. Option selection is kept
        // in the FilterItemBean objects, not in the child adapter, so nothing is lost when they
        // are replaced.
        CourseFilterChildAdapter adapter = new CourseFilterChildAdapter(context);
        GridLayoutManager manger = new GridLayoutManager(context, 4);
        holder.child.setLayoutManager(manger);

        holder.child.setAdapter(adapter);
        // setList gives each row bean one non-empty list, so only one branch runs. If a bean had
        // several non-empty lists, the last matching branch would set the title, options and tag.
        if (!ListUtils.isEmpty(list.get(position).terms)) {
            holder.title.setText(context.getString(R.string.hk_all_term));
            adapter.setList(list.get(position).terms);
            adapter.setiFilterChild(bean -> {
                //课程筛选 类型
                if (null != iFilterParent) {
                    iFilterParent.click(TERM, bean);
                }
            });
            adapter.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(list.get(position).levels)) {
            holder.title.setText(context.getString(R.string.hk_all_class_times));
            adapter.setList(list.get(position).levels);
            adapter.setiFilterChild(bean -> {
                //课程筛选 类型
                if (null != iFilterParent) {
                    iFilterParent.click(LEVELS, bean);
                }
            });
            adapter.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(list.get(position).class_types)) {
            holder.title.setText(context.getString(R.string.teach_style));
            adapter.setList(list.get(position).class_types);
            adapter.setiFilterChild(bean -> {
                //课程筛选 类型
                if (null != iFilterParent) {
                    if (null != iFilterParent) {
                        iFilterParent.click(TYPE, bean);
                    }
                }
            });
            adapter.notifyDataSetChanged();
        }
        if (!ListUtils.isEmpty(list.get(position).class_times)) {
            holder.title.setText(context.getString(R.string.hk_course_time));
            adapter.setList(list.get(position).class_times);
            adapter.setiFilterChild(bean -> {
                //课程筛选 类型
                if (null != iFilterParent) {
                    if (null != iFilterParent) {
                        iFilterParent.click(TIME, bean);
                    }
                }
            });
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {

        // A null or empty list counts as zero rows.
        return ListUtils.isEmpty(list) ? 0 : list.size();
    }

    class CourseFilterHolder extends RecyclerView.ViewHolder {
        TextView title;
        RecyclerView child;

        public CourseFilterHolder(View itemView) {
            super(itemView);
            child = itemView.findViewById(R.id.recycle_filter_child);
            title = itemView.findViewById(R.id.filter_title);
        }
    }

    /**
     * Reuses the existing list when it has entries and otherwise creates a new one. A null filter
     * leaves the list empty. Example: a filter with only terms and class_times yields two rows,
     * terms at position 0 and class_times at position 1.
     */
    public void setList(CourseFilterBean filter) {
        if (ListUtils.isEmpty(list)) {
            list = new ArrayList<>();
        } else {
            list.clear();

        }
        if (filter != null) {
            if (!ListUtils.isEmpty(filter.terms)) {
                CourseFilterBean bean = new CourseFilterBean();
                bean.terms = filter.terms;
                list.add(bean);
            }
            if (!ListUtils.isEmpty(filter.levels)) {
                CourseFilterBean bean1 = new CourseFilterBean();
                bean1.levels = filter.levels;
                list.add(bean1);
            }
            if (!ListUtils.isEmpty(filter.class_types)) {
                CourseFilterBean bean2 = new CourseFilterBean();
                bean2.class_types = filter.class_types;
                list.add(bean2);

            }
            if (!ListUtils.isEmpty(filter.class_times)) {
                CourseFilterBean bean3 = new CourseFilterBean();
                bean3.class_times = filter.class_times;
                list.add(bean3);
            }

        }
    }

    public void setiFilterParent(IFilterParent iFilterParent) {
        this.iFilterParent = iFilterParent;
    }

    /**
     * type is one of TERM, LEVELS, TYPE or TIME; bean is the tapped option.
     */
    public interface IFilterParent {
        void click(int type, FilterItemBean bean);
    }
}
