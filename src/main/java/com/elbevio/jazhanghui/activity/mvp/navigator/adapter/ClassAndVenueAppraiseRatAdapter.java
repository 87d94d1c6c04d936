/*
 * Shows course and venue rating options, each with a rating bar, and collects the chosen level for
 * each option into a map keyed by option_id. setData replaces the option list and refreshes the
 * rows. Each rating change builds a new ClassAndVenueEvaluateOptions and stores it over any
 * earlier entry for that option. It then reports to the listener whether the map now holds as many
 * entries as there are options, together with the map itself.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.utils.RatingBar;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.ClassAndVenueEvaluateOptions;
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.AppraiseTagInfoBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能描述：课程与场地评价打分
 */
public class ClassAndVenueAppraiseRatAdapter extends RecyclerView.Adapter<ClassAndVenueAppraiseRatAdapter.ClassAndVenueAppraiseViewHolder> {
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty, so getItemCount is 0 until setData is called.
     */
    private List<AppraiseTagInfoBean.ScoreBean.OptionsBean> mOptions;
    /**
     * Keyed by option_id, so re-rating the same option overwrites its entry and the map size
     * counts distinct rated options.
     */
    private Map<Integer, ClassAndVenueEvaluateOptions> mSelectRatOp;
    private ClassAndVenueAppraiseRatListener mRatListener;
    /**
     * Becomes true once the map covers every option; nothing in this class sets it back to false.
     */
    private boolean isAlSelect = false;

    public ClassAndVenueAppraiseRatAdapter(Context context) {
        this.mLayoutInflater = LayoutInflater.from(context);
        mOptions = new ArrayList<>();
        mSelectRatOp = new HashMap<Integer, ClassAndVenueEvaluateOptions>();
    }

    public void setData(List<AppraiseTagInfoBean.ScoreBean.OptionsBean> data) {
        // A null list is ignored and the current options stay in place.
        if (null == data) return;
        mOptions = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ClassAndVenueAppraiseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ClassAndVenueAppraiseViewHolder(mLayoutInflater.inflate(R.layout.adapter_appraise_rat_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ClassAndVenueAppraiseViewHolder holder, int position) {
        final AppraiseTagInfoBean.ScoreBean.OptionsBean optionsBean = mOptions.get(position);
        holder.tvAppraise.setText(optionsBean.option);
        holder.rb.setOnRatingChangeListener(RatingCount -> {

            // The rating is rounded up to a 1-based level. For example, 3 stars gives count 3, and
            // the score and name are read from score_level[2].
            int count = (int) (Math.ceil(RatingCount));
            ClassAndVenueEvaluateOptions options = new ClassAndVenueEvaluateOptions();
            options.option_id = optionsBean.option_id;
            options.option = optionsBean.option;
            options.score = optionsBean.score_level.get(count - 1).score;
            options.name = optionsBean.score_level.get(count - 1).name;
            holder.tvAppraiseDes.setText(options.name);
            mSelectRatOp.put(options.option_id, options);
            // Completeness is judged by size alone. For example, with 4 options rated on 3
            // distinct ids, 3 does not equal 4 and the flag is left as it was. Options that share
            // an option_id share one entry, so in that case the size can never reach the option
            // count.
            if (mSelectRatOp.size() == mOptions.size()){
                isAlSelect = true;
            }
            // The listener is optional and receives the adapter's own map rather than a separate
            // copy.
            if (null != mRatListener){
                mRatListener.setOnRatingChange(isAlSelect,mSelectRatOp);
            }
        });
    }

    public void setRatingListener(ClassAndVenueAppraiseRatListener mRatListener) {
        this.mRatListener = mRatListener;
    }

    @Override
    public int getItemCount() {
        return mOptions.size();
    }

    public interface ClassAndVenueAppraiseRatListener {
        void setOnRatingChange(boolean isAlSelect, Map<Integer, ClassAndVenueEvaluateOptions> mSelectRatOp);
    }

    class ClassAndVenueAppraiseViewHolder extends RecyclerView.ViewHolder {
        TextView tvAppraise;
        RatingBar rb;
        TextView tvAppraiseDes;

        public ClassAndVenueAppraiseViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAppraise = itemView.findViewById(R.id.class_venue_appraise_mark_title_tv);
            rb = itemView.findViewById(R.id.class_venue_appraise_mark_ratingbar);
            tvAppraiseDes = itemView.findViewById(R.id.class_venue_appraise_r_mark_star_mean);
        }
    }
}
