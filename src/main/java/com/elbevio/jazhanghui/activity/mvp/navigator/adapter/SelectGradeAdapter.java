/*
 * Shows grade groups as rows, each with a title and a nested three-column grid of its child items
 * built by SelectGradeChildAdapter. A tap in any nested grid sets isCheck on every child whose
 * grid_id matches the tapped one and clears it on all others, across all groups, so at most one id
 * is checked at a time. It then reports the tapped child to OnGradeClickListener and rebinds the
 * whole list. setList only stores the list, so the caller must refresh the adapter afterwards.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.login.model.GradeNewBean;

import java.util.List;

public class SelectGradeAdapter extends RecyclerView.Adapter<SelectGradeAdapter.SelectGradeHolder> {

    private List<GradeNewBean> mList;
    private OnGradeClickListener mOnGradeClickListener;

    @NonNull
    @Override
    public SelectGradeHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_grade_first, parent, false);
        return new SelectGradeHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectGradeHolder holder, int i) {
        // Each bind builds a fresh child adapter and layout manager, so a nested grid is rebuilt
        // whenever its row is rebound, including after the refresh at the end of a tap.
        GradeNewBean gradeNewBean = mList.get(i);
        holder.mTextView.setText(gradeNewBean.gt_name);
        SelectGradeChildAdapter adapter = new SelectGradeChildAdapter(holder.itemView.getContext());
        holder.mRecyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));
        holder.mRecyclerView.setAdapter(adapter);
        adapter.setList(gradeNewBean.grid_info);
        adapter.notifyDataSetChanged();
        adapter.setIGradeChild(gridInfoBean -> {
            // Matching is by grid_id, not by object. For example, with groups [A, B] and [C],
            // tapping C leaves C true and A and B false. If the same grid_id appears in two
            // groups, both entries end up checked.
            for (int finalPosition = 0; finalPosition < mList.size(); finalPosition++) {
                for (int childPosition = 0; childPosition < mList.get(finalPosition).grid_info.size(); childPosition++) {
                    if (gridInfoBean.grid_id.equals(mList.get(finalPosition).grid_info.get(childPosition).grid_id)) {
                        mList.get(finalPosition).grid_info.get(childPosition).isCheck = true;
                    } else {
                        mList.get(finalPosition).grid_info.get(childPosition).isCheck = false;
                    }
                }
            }
            if (mOnGradeClickListener != null) {
                mOnGradeClickListener.onGradeClick(gridInfoBean);
            }
            // Rebinding every row is what makes the other groups' grids drop their old check
            // marks.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields no rows.
        return ListUtils.isEmpty(mList) ? 0 : mList.size();
    }

    public void setGradeClickListener(OnGradeClickListener gradeClickListener) {
        mOnGradeClickListener = gradeClickListener;
    }

    /**
     * The beans' isCheck flags are changed in place later, so the caller's list shows the current
     * selection.
     */
    public void setList(List<GradeNewBean> list) {
        mList = list;
    }

    static class SelectGradeHolder extends RecyclerView.ViewHolder {

        TextView mTextView;
        RecyclerView mRecyclerView;

        SelectGradeHolder(@NonNull View itemView) {
            super(itemView);
            mTextView = itemView.findViewById(R.id.grade_text);
            mRecyclerView = itemView.findViewById(R.id.grade_recycle);
        }
    }

    public interface OnGradeClickListener {
        void onGradeClick(GradeNewBean.GridInfoBean infoBean);
    }
}
