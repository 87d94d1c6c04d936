/*
 * Shows GradeBean rows in a RecyclerView and turns a tap into a single selection. The caller's
 * list is held by reference, so a tap rewrites the selected flags on the caller's own beans. Every
 * bind then colors each row from its flag. After the flags change, the listener, if one is set,
 * gets the tapped bean.
 */
package com.garrora.xes.xeslogin.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.model.GradeBean;

import java.util.List;

/**
 * The grade list of the grade screen: the chosen grade stands out; a tapped grade becomes the chosen one and is
 * handed to the grade listener.
 */
public class GradeAdapter extends RecyclerView.Adapter<GradeAdapter.GradeHolder> {

    public interface IGrade {
        void grade(GradeBean bean);
    }

    private final Context mContext;
    private List<GradeBean> mList;
    private IGrade iGrade;

    public GradeAdapter(Context context) {
        mContext = context;
    }

    /**
     * Stores the reference without copying or refreshing, so the caller must call
     * notifyDataSetChanged after replacing the list.
     */
    public void setmList(List<GradeBean> list) {
        mList = list;
    }

    public void setiGrade(IGrade iGrade) {
        this.iGrade = iGrade;
    }

    @NonNull
    @Override
    public GradeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GradeHolder(LayoutInflater.from(mContext).inflate(R.layout.xeslogin_item_grade, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GradeHolder holder, int position) {
        GradeBean bean = mList.get(position);
        holder.mTvGrade.setText(bean.getGrid_name());
        // The color is set on every bind because a recycled holder would otherwise keep the
        // previous row's color.
        holder.mTvGrade.setTextColor(ContextCompat.getColor(mContext, bean.isSelected() ? R.color.COLOR_FF4B4B : R.color.COLOR_333333));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time instead of using the bound position, because rows
            // may have moved since binding; NO_POSITION means the holder is being removed.
            int pos = holder.getAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            // This leaves exactly one flag true: tapping row 2 of 4 sets index 2 true and indexes
            // 0, 1 and 3 false.
            for (int i = 0; i < mList.size(); i++) {
                mList.get(i).setSelected(i == pos);
            }
            // The whole list is refreshed because the previously selected row is not tracked.
            notifyDataSetChanged();
            if (iGrade != null) {
                iGrade.grade(mList.get(pos));
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives 0 rows, so onBindViewHolder is never reached with a null
        // list.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    static class GradeHolder extends RecyclerView.ViewHolder {
        final TextView mTvGrade;

        GradeHolder(@NonNull View itemView) {
            super(itemView);
            mTvGrade = itemView.findViewById(R.id.tv_grade_name);
        }
    }
}
