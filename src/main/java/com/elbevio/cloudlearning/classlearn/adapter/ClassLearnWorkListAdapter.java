/*
 * Shows a list of BehaviorData items in a RecyclerView, one title row for each item. setData swaps
 * in the new list reference and redraws every row. Clicking a bound row passes that row's item to
 * the listener registered through setOnListener.
 */
package com.elbevio.cloudlearning.classlearn.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.classlearn.R;
import com.elbevio.cloudlearning.classlearn.bean.BehaviorData;

import java.util.List;

/**
 * 作业列表
 */

public class ClassLearnWorkListAdapter extends RecyclerView.Adapter<ClassLearnWorkListAdapter.ViewHolder> {

    private List<BehaviorData> moreContentDetail;
    private OnListener onListener;

    @NonNull
    @Override
    public ClassLearnWorkListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.classlearn_item_work_list, parent, false);
        return new ClassLearnWorkListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ClassLearnWorkListAdapter.ViewHolder holder, int position) {
        BehaviorData behaviorData = moreContentDetail.get(position);
        // For a null entry, the recycled row keeps the title and click handler of whatever it
        // showed before.
        if (behaviorData != null) {
            holder.tvTitle.setText(behaviorData.getAppShowName());
            // The listener is read at click time, so a listener set after binding still receives
            // clicks.
            holder.itemView.setOnClickListener(v -> {
                if (onListener != null) {
                    onListener.onItemClick(behaviorData);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return moreContentDetail == null ? 0 : moreContentDetail.size();
    }

    public void setData(List<BehaviorData> moreContentDetail) {
        // The list is kept by reference, so later changes to it appear only after another notify
        // call.
        this.moreContentDetail = moreContentDetail;
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvTitle;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public void setOnListener(OnListener onListener) {
        this.onListener = onListener;
    }

    public interface OnListener{
        void onItemClick(BehaviorData behaviorData);

    }

}
