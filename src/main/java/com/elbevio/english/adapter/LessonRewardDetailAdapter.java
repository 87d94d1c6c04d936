/*
 * Shows one row per reward detail, with its name, its number and an optional average rate. The
 * list is given at construction and its size is the row count.
 */
package com.elbevio.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.english.R;
import com.elbevio.english.bean.LessonRewardDetailBean;

import java.util.List;

public class LessonRewardDetailAdapter extends RecyclerView.Adapter<LessonRewardDetailAdapter.LessonRewardDetailViewHolder> {
    private Context mContext;
    /**
     * Must be non-null, because getItemCount calls size on it.
     */
    private List<LessonRewardDetailBean> mRewardDetailBeans;

    public LessonRewardDetailAdapter(Context context,List<LessonRewardDetailBean> rewardDetailBeans){
        mContext = context;
        mRewardDetailBeans = rewardDetailBeans;
    }

    @Override
    public LessonRewardDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.en_reward_score_item, parent, false);
        return new LessonRewardDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LessonRewardDetailViewHolder holder, int position) {
        LessonRewardDetailBean lessonRewardDetailBean = mRewardDetailBeans.get(position);
        // Each field is written only when it is non-empty; otherwise the view is cleared.
        if(!StringUtils.isNullOrEmpty(lessonRewardDetailBean.getRewardName())){
            holder.tvRewardName.setText(lessonRewardDetailBean.getRewardName());
        } else {
            // Clearing matters because a recycled holder would otherwise still show the previous
            // row's text.
            holder.tvRewardName.setText("");
        }
        if(!StringUtils.isNullOrEmpty(lessonRewardDetailBean.getRewardNumber())){
            holder.tvRewardNumber.setText(lessonRewardDetailBean.getRewardNumber());
        } else {
            holder.tvRewardNumber.setText("");
        }
        // The average-rate row is made visible only when a rate is present, and hidden otherwise.
        // The rate is filled into the en_reward_avg_rate format string.
        if(!StringUtils.isNullOrEmpty(lessonRewardDetailBean.getAvgRate())){
            holder.tvRewardItemAvgRate.setVisibility(View.VISIBLE);
            holder.tvRewardItemAvgRate.setText(mContext.getString(R.string.en_reward_avg_rate,lessonRewardDetailBean.getAvgRate()));
        } else {
            // Hiding the row is needed for the same reason: a recycled holder may still have it
            // visible from an earlier bind.
            holder.tvRewardItemAvgRate.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mRewardDetailBeans.size();
    }

    static class LessonRewardDetailViewHolder extends RecyclerView.ViewHolder {
        TextView tvRewardName,tvRewardNumber,tvRewardItemAvgRate;
        LessonRewardDetailViewHolder(View view){
            super(view);
            tvRewardName = (TextView) view.findViewById(R.id.tv_reward_name);
            tvRewardNumber = (TextView) view.findViewById(R.id.tv_reward_number);
            tvRewardItemAvgRate = view.findViewById(R.id.tv_reward_item_avg_rate);
        }
    }
}
