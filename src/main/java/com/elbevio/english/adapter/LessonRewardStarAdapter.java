/*
 * Shows star results for a finished lesson. If the lesson has exactly one part, three stars are
 * lit from that part's correct-answer percentage. Otherwise there is one star per part, lit when
 * the part's status is 3, along with the part's name. Some positions get white name text, chosen
 * by the part count.
 */
package com.elbevio.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.bcmpt.utils.StringUtils;
import com.elbevio.cloudlearning.englishtools.utills.bean.PartInfoBean;
import com.elbevio.cloudlearning.englishtools.utills.bean.StudentLessonFinishedBean;
import com.elbevio.english.R;
import com.elbevio.english.view.EnglishStarProgressView;

import java.util.List;

public class LessonRewardStarAdapter extends RecyclerView.Adapter<LessonRewardStarAdapter.LessonRewardViewHolder> {
    private Context mContext;
    private StudentLessonFinishedBean mLessonFinishedBean;
    private List<PartInfoBean> partInfoBeans;
    /**
     * Set only in single-part mode; in any other mode it stays null and is never read.
     */
    private int[] mStars;
    public LessonRewardStarAdapter(Context context, StudentLessonFinishedBean lessonFinishedBean){
        mContext = context;
        mLessonFinishedBean = lessonFinishedBean;
        partInfoBeans = mLessonFinishedBean.getPInfo();
        // Stars are worked out once here so that onBindViewHolder can index mStars by position.
        if(partInfoBeans.size() == 1){
            initSinglePart();
        }
    }

    @Override
    public LessonRewardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.en_reward_star_item, parent, false);
        return new LessonRewardViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LessonRewardViewHolder holder, int position) {
        if(partInfoBeans.size() == 1){
            // A value of 1 in mStars means a lit star and 0 a grey one.
            if (mStars[position] == 1){
                holder.enRewardStar.setState(EnglishStarProgressView.LIGHT_STAR);
            } else {
                holder.enRewardStar.setState(EnglishStarProgressView.GRAY_STAR);
            }
        } else {
            PartInfoBean partInfoBean = partInfoBeans.get(position);
            if(!StringUtils.isNullOrEmpty(partInfoBeans.get(position).getPName())){
                holder.tvRewardNameStar.setText(partInfoBeans.get(position).getPName());
            }
            // Only status 3 lights the part's star; every other status shows grey.
            if(partInfoBean.getPStatus() == 3){
                holder.enRewardStar.setState(EnglishStarProgressView.LIGHT_STAR);
            } else {
                holder.enRewardStar.setState(EnglishStarProgressView.GRAY_STAR);
            }
        }
        //设置字体颜色
        holder.setStarTextColor(position);
    }

    @Override
    public int getItemCount() {
        // For example, one part gives 3 rows (one per star), four parts give 4 rows, and zero
        // parts give 0.
        return partInfoBeans.size() == 1 ? 3 : partInfoBeans.size();
    }

    class LessonRewardViewHolder extends RecyclerView.ViewHolder {
        EnglishStarProgressView enRewardStar;
        TextView tvRewardNameStar;
        View rewardVerticalView;
        LessonRewardViewHolder(View view){
            super(view);
            enRewardStar = (EnglishStarProgressView) view.findViewById(R.id.en_reward_star);
            tvRewardNameStar = (TextView) view.findViewById(R.id.tv_reward_name_star);
            rewardVerticalView = view.findViewById(R.id.reward_vertical_view);

        }

        /**
         * Only sets white text, and never resets it: 1 or 3 parts whiten positions 0 and 2, 4
         * parts positions 0 and 3, 5 parts positions 1 and 3, 6 parts positions 1 and 4, and any
         * other count none.
         */
        void setStarTextColor(int position){
            switch (partInfoBeans.size()){
                case 1:
                    if(position == 0||position == 2){
                        tvRewardNameStar.setTextColor(mContext.getResources().getColor(R.color.en_reward_star_text_color_white));
                    }
                    break;
                case 3:
                    if(position == 0||position == 2){
                        tvRewardNameStar.setTextColor(mContext.getResources().getColor(R.color.en_reward_star_text_color_white));
                    }
                    break;
                case 4:
                    if(position == 0||position == 3){
                        tvRewardNameStar.setTextColor(mContext.getResources().getColor(R.color.en_reward_star_text_color_white));
                    }
                    break;
                case 5:
                    if(position == 1||position == 3){
                        tvRewardNameStar.setTextColor(mContext.getResources().getColor(R.color.en_reward_star_text_color_white));
                    }
                    break;
                case 6:
                    if(position == 1||position == 4){
                        tvRewardNameStar.setTextColor(mContext.getResources().getColor(R.color.en_reward_star_text_color_white));
                    }
                    break;
                default:
                    break;
            }
        }
    }


    // Stars from the correct-answer percentage of the single part
    private void initSinglePart(){
        // Integer division truncates: 7 right of 10 gives 70 and 2 of 3 gives 66. The question
        // count must not be zero, or the division throws ArithmeticException.
        int percent = partInfoBeans.get(0).getRightQCnt()*100/partInfoBeans.get(0).getPQCnt();
        // Below 30 lights no star, 30 to 59 lights one, 60 to 99 lights two, and 100 or more
        // lights all three; 70 therefore gives {1,1,0}.
        if (percent < 30) {
            mStars = new int[]{0,0,0};
        } else if (percent < 60) {
            mStars = new int[]{1,0,0};
        } else if (percent < 100) {
            mStars = new int[]{1,1,0};
        } else {
            mStars = new int[]{1,1,1};
        }
    }
}
