/*
 * Shows subject tabs from NewSubjectBean items and styles each tab by its selected flag. A
 * selected tab gets blue bold text and a visible underline view; any other tab gets grey regular
 * text and no underline. A tap changes no flag itself; it only reports the position to
 * IItemSubject. The caller must update the selected flags and notify the adapter for the tab
 * styles to change.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.selectcourse.model.NewSubjectBean;

import java.util.List;

public class NewCourseSubjectAdapter extends RecyclerView.Adapter<NewCourseSubjectAdapter.CourseHolder> {

    private List<NewSubjectBean> items;
    private Context mContext;
    private IItemSubject iItemSubject;


    public NewCourseSubjectAdapter(Context context) {
        this.mContext = context;

    }

    @NonNull
    @Override
    public CourseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_course_subject, parent, false);
        return new CourseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CourseHolder holder, final int position) {

        // items must be set before rows are bound; getItemCount reports 0 while the list is empty,
        // so no bind happens then.
        NewSubjectBean bean = items.get(position);
        holder.mSubjectName.setText(bean.subjectName);
        if (bean.selected) {
            // Colour, boldness and underline are set in both branches so a recycled row does not
            // keep another tab's style.
            holder.mSubjectName.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FF2567FF));
            holder.mSubjectName.getPaint().setFakeBoldText(true);
            holder.view.setVisibility(View.VISIBLE);
        } else {
            holder.mSubjectName.setTextColor(ContextCompat.getColor(mContext, R.color.COLOR_FFA1A6B3));
            holder.mSubjectName.getPaint().setFakeBoldText(false);
            holder.view.setVisibility(View.GONE);
        }
        // The whole root layout is the touch target, and the position captured at bind time is
        // passed on unchanged.
        holder.mRoot.setOnClickListener(v -> {
            if (iItemSubject != null){
                iItemSubject.click(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ListUtils.isEmpty(items) ? 0 : items.size();
    }

    class CourseHolder extends RecyclerView.ViewHolder {
        TextView mSubjectName;
        LinearLayout mRoot;
        View view;

        public CourseHolder(@NonNull View itemView) {
            super(itemView);
            mSubjectName = itemView.findViewById(R.id.subject_name);
            mRoot = itemView.findViewById(R.id.root_layout);
            view = itemView.findViewById(R.id.course_line_view);
        }
    }

    /**
     * The list is kept by reference and the adapter is not notified, so callers notify after
     * setting the list or changing selection.
     */
    public void setItems(List<NewSubjectBean> items) {
        this.items = items;
    }

    public List<NewSubjectBean> getItems() {
        return items;
    }

    public void setiItemSubject(IItemSubject iItemSubject) {
        this.iItemSubject = iItemSubject;
    }

    public interface IItemSubject {
        void click(int position);
    }
}
