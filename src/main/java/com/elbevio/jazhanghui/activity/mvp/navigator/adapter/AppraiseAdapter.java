/*
 * Lists card evaluation options, each with a rating bar, and builds one EvaluateOptions result per
 * option as the user rates. The results list is filled in the constructor with one entry per
 * option and indexed by adapter position, so both lists must keep the same length and order. Each
 * rating change marks its option as checked, fills the matching result, and shows the chosen
 * level's name. It then tells the listener whether every option has been rated, passing the whole
 * results list.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.session.model.CardNotices;
import com.garrora.xes.app.message.utils.RatingBar;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.EvaluateOptions;

import java.util.ArrayList;

/**
 * 功能描述：贺卡评价
 */
public class AppraiseAdapter extends RecyclerView.Adapter<AppraiseAdapter.ViewHolder> {

    /**
     * Used only to get the inflater for item views.
     */
    private Context context;

    /**
     * Held by reference from the caller, and rating changes set isChecked on its elements
     * directly.
     */
    private final ArrayList<CardNotices.EvaluateInfo.Options> optionsList;
    /**
     * One result per option at the same index; an entry keeps its default field values until its
     * option is rated.
     */
    public ArrayList<EvaluateOptions> mEvaluateOptions;
    /**
     * Recomputed from scratch on every rating change, not accumulated.
     */
    private boolean isAllCheck;

    public AppraiseAdapter(Context context, ArrayList<CardNotices.EvaluateInfo.Options> optionsList) {
        this.context = context;
        this.optionsList = optionsList;
        mEvaluateOptions = new ArrayList<>();
        // Must run after optionsList is assigned, because it sizes the results from that list.
        initResultEvaluateOptions();
    }

    private void initResultEvaluateOptions() {
        for (int i = 0; i < optionsList.size(); i++) {
            mEvaluateOptions.add(new EvaluateOptions());
        }
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_appraise, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CardNotices.EvaluateInfo.Options options = optionsList.get(position);
        holder.tvAppraise.setText(options.option);
        // Each bind resets the bar to zero stars with whole-star steps, so a recycled row does not
        // show a previous row's rating.
        holder.rb.setClickable(true);
        holder.rb.setStar(0);
        holder.rb.setStepSize(RatingBar.StepSize.Full);
        holder.rb.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                isAllCheck = true;
                options.isChecked = true;
                // The rating is rounded up to a 1-based level and used at index count - 1. For
                // example, 2 stars gives count 2 and reads score_level[1]. A rating of 0 would
                // give index -1, so level lists must cover every star count that can be chosen.
                int count = (int) (Math.ceil(RatingCount));
                final EvaluateOptions evaluateOptions = mEvaluateOptions.get(position);
                evaluateOptions.star_id = options.option_id;
                evaluateOptions.star_num = count;
                evaluateOptions.star_score = options.score_level.get(count - 1).score;
                evaluateOptions.option = options.option;
                holder.tvAppraiseDes.setText(options.score_level.get(count - 1).name);

                // The flag starts as true and any unchecked option clears it. For example, with
                // three options of which two are rated, the result is false.
                for (CardNotices.EvaluateInfo.Options option : optionsList) {
                    if (!option.isChecked) {
                        isAllCheck = false;
                    }
                }
                // The listener is optional; without it, ratings are still recorded in
                // mEvaluateOptions.
                if (mOnAllCheckListener != null) {
                    mOnAllCheckListener.AllCheck(isAllCheck, mEvaluateOptions);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return optionsList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvAppraise;
        RatingBar rb;
        TextView tvAppraiseDes;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAppraise = itemView.findViewById(R.id.tv_appraise);
            rb = itemView.findViewById(R.id.rb);
            tvAppraiseDes = itemView.findViewById(R.id.tv_appraise_des);
        }
    }

    /**
     * Set through setOnAllCheckListener and may stay null.
     */
    private OnAllCheckListener mOnAllCheckListener;

    public void setOnAllCheckListener(OnAllCheckListener mOnAllCheckListener) {
        this.mOnAllCheckListener = mOnAllCheckListener;
    }

    public interface OnAllCheckListener {
        void AllCheck(boolean isCheck, ArrayList<EvaluateOptions> mEvaluateOptions);
    }


}
