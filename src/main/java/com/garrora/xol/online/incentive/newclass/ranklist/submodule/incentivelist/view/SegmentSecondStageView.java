/*
 * Shows the top three teams of a segment ranking in three prebuilt rows, each playing a Lottie cup
 * animation chosen by rank beside the team flag, the name and up to six member avatars. setData
 * binds the first three list entries, using getIndex so that tied medal counts share a rank, and
 * then staggers each row's entrance. Every row stays transparent from construction until its
 * entrance runs. Rows whose team has no medals are made invisible and skip both the cup animation
 * and the entrance.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.view.TALLottieAnimationView;
import com.garrora.xol.newclass.online.img.ImageManager;
import com.tormetra.lele.basic_business.online.ui.imageview.CircleImageView;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.SegmentBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.StudentInfoDtoBundle;

import java.util.List;

/**
 * 描述：二阶段小队排名展示，奖杯使用lottie动画
 */
public class SegmentSecondStageView extends FrameLayout {
    /**
     * Fixed at three rows, which initView fills from the inflated layout; setData caps its loop at
     * three so list positions map straight onto these slots.
     */
    private ItemViewHolder[] itemHolders = new ItemViewHolder[3];
    private CardSegmentListMessageBundle cardSegmentListMessageBundle;
    //奖杯
    private int[] cups = new int[]{
            R.drawable.online_business_icon_group_rank_first,
            R.drawable.online_business_icon_group_rank_second,
            R.drawable.online_business_icon_group_rank_third};
    //小队标色
    private int[] teamColor = new int[]{
            R.color.online_message_team_flag_1_color,
            R.color.online_message_team_flag_2_color,
            R.color.online_message_team_flag_3_color,
            R.color.online_message_team_flag_4_color,
            R.color.online_message_team_flag_5_color,
            R.color.online_message_team_flag_6_color};
    /**
     * Shadow backgrounds indexed by groupFlag minus one, applied only to the row of the viewer's
     * own team.
     */
    private static int[] teamBg = new int[]{
            R.drawable.online_business_bg_card_segment_shadow_1,
            R.drawable.online_business_bg_card_segment_shadow_2,
            R.drawable.online_business_bg_card_segment_shadow_3,
            R.drawable.online_business_bg_card_segment_shadow_4,
            R.drawable.online_business_bg_card_segment_shadow_5,
            R.drawable.online_business_bg_card_segment_shadow_6,
    };

    public SegmentSecondStageView(Context context) {
        super(context);
        initView();
    }

    public SegmentSecondStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SegmentSecondStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // The layout must contain the three item ids looked up below; inflating with this as root
        // attaches the rows directly to the frame.
        inflate(getContext(), R.layout.online_xolsc_business_view_segment_second_stage, this);
        itemHolders[0] = new ItemViewHolder(findViewById(R.id.item_second_stage_item_1));
        itemHolders[1] = new ItemViewHolder(findViewById(R.id.item_second_stage_item_2));
        itemHolders[2] = new ItemViewHolder(findViewById(R.id.item_second_stage_item_3));
    }

    /**
     * 展示前三名小队
     */
    public void setData(CardSegmentListMessageBundle segmentMessageBundle) {
        // A null bundle leaves the rows exactly as they were.
        if (segmentMessageBundle == null) {
            return;
        }
        this.cardSegmentListMessageBundle = segmentMessageBundle;

        // Only the first three entries are shown; with fewer, the remaining rows are not touched
        // and keep their earlier state, which is transparent if they were never bound.
        for (int i = 0; i < Math.min(3, segmentMessageBundle.segmentList.size()); i++) {
            itemHolders[i].setData(segmentMessageBundle.segmentList.get(i),
                    getIndex(segmentMessageBundle.segmentList, segmentMessageBundle.segmentList.get(i)));
            // Delays are 0, 150 and 300 ms for rows 0, 1 and 2; this call must follow setData
            // because animateIn reads the bundle stored there.
            itemHolders[i].animateIn(i * 150);
        }
    }

    //按奖牌数取名次，奖牌数相同的取相同名次
    private int getIndex(List<SegmentBundle> mList, SegmentBundle rI) {
        // Returns the first position whose medal count is not above rI's, so equal counts share a
        // rank when the list is in descending order. For example, counts 5,5,3 give ranks 0,0,2,
        // and counts 5,3,3 give 0,1,1. rI itself always passes the test, so the result never
        // exceeds rI's own position, keeping the cups and Lottie lookups within 0..2.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i).groupMedalCount <= rI.groupMedalCount) return i;
        }
        // Reached only when no entry qualifies, as with an empty list, and then falls back to
        // first place.
        return 0;
    }

    /**
     * Binds one row view; it is an inner class so it can read the outer arrays and post delayed
     * work through the outer view.
     */
    class ItemViewHolder {
        /**
         * Animation files by rank, from gold at index 0 to copper at index 2; each must pair with
         * the folder at the same position in lottieImage.
         */
        private final String[] lottieJson = {"online_lottie_json/online_message_box_segment_gold.json",
                "online_lottie_json/online_message_box_segment_silver.json",
                "online_lottie_json/online_message_box_segment_copper.json"
        };
        /**
         * Image folders for the animation files above, kept in the same rank order.
         */
        private final String[] lottieImage = {"online_lottie_images/online_message_box_segment_gold",
                "online_lottie_images/online_message_box_segment_silver",
                "online_lottie_images/online_message_box_segment_copper"
        };
        View itemView;
        private final RelativeLayout headContainer;
        private final TextView tvTeamName;
        private final ImageView ivFlag;
        /**
         * A Lottie view used as the cup and fed from the two arrays above.
         */
        private final TALLottieAnimationView ivCup;
        private SegmentBundle segmentBundle;
        private final View mContainer;

        ItemViewHolder(View itemView) {
            this.itemView = itemView;
            // 初始时透明，等待入场动画
            itemView.setAlpha(0f);
            mContainer = itemView.findViewById(R.id.ll_container);
            ivCup = itemView.findViewById(R.id.iv_cup);
            ivFlag = itemView.findViewById(R.id.iv_flag);
            tvTeamName = itemView.findViewById(R.id.tv_team_name);
            headContainer = itemView.findViewById(R.id.ll_head_Container);

        }

        public void setData(SegmentBundle segmentBundle, int index) {
            this.segmentBundle = segmentBundle;
            // INVISIBLE rather than GONE keeps the row's space, so the other rows do not shift; a
            // team with zero medals is treated as having no place.
            itemView.setVisibility(segmentBundle == null || segmentBundle.groupMedalCount == 0 ?
                    View.INVISIBLE : View.VISIBLE);
            if (segmentBundle == null || segmentBundle.groupMedalCount == 0) {
                return;
            }
            // The folder is set before the animation so that the animation's images load from this
            // rank's folder; index comes from getIndex, so tied teams get the same cup.
            ivCup.setImageAssetsFolder(lottieImage[index]);
            ivCup.setAnimation(lottieJson[index]);
            // Playback starts 500 ms later, posted through the outer view, by which time all three
            // staggered entrances (0 to 300 ms) have been scheduled.
            postDelayed(ivCup::playAnimation, 500);
            //头像
            setHead(segmentBundle.groupMembers);
            //队名
            tvTeamName.setText(segmentBundle.groupName);
            int[] teamFlag = AppGlobal.getInstance().getTeamFlag();
            // groupFlag is 1-based, so flag 1 maps to index 0; a value outside the flag table
            // leaves both the flag image and the background unchanged.
            int flagIndex = segmentBundle.groupFlag - 1;

            if (flagIndex >= 0 && flagIndex < teamFlag.length) {
                ivFlag.setImageResource(teamFlag[flagIndex]);
                // Group ids are compared as strings; only the viewer's own team gets the
                // flag-colored shadow, and every other row gets the default background.
                if (TextUtils.equals(AppGlobal.getInstance().getmGroupInfo().mGroupId, segmentBundle.groupId + "")) {
                    mContainer.setBackgroundResource(teamBg[flagIndex]);
                } else {
                    mContainer.setBackgroundResource(R.drawable.online_business_shape_segment_item_bg_default);
                }
            }
        }


        /**
         * Skips the same rows that setData hides, so they stay transparent.
         */
        void animateIn(long delayMillis) {
            if (segmentBundle == null || segmentBundle.groupMedalCount == 0) {
                return;
            }
            //自下而上淡入
            itemView.clearAnimation();
            AlphaAnimation alpha = new AlphaAnimation(0f, 1f);
            // Slides the row from 70% of its own height below its place up to its final position
            // while the alpha rises from 0 to 1.
            TranslateAnimation ty = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0.7F,
                    Animation.RELATIVE_TO_SELF, 0f);
            // true makes the children share the set's interpolator, so the accelerate curve set
            // below drives both the fade and the slide.
            AnimationSet animationSet = new AnimationSet(true);
            animationSet.addAnimation(alpha);
            animationSet.setInterpolator(new AccelerateInterpolator());
            animationSet.addAnimation(ty);
            animationSet.setDuration(200);
            // Keeps the final, fully shown position after the 200 ms run ends.
            animationSet.setFillAfter(true);
            postDelayed(() -> {
                // Alpha is set to 1 first because the constructor made the view transparent and
                // the animation's alpha multiplies with it; left at 0, the row would stay unseen.
                itemView.setAlpha(1f);
                itemView.setAnimation(animationSet);
            }, delayMillis);
        }

        /**
         * 设置组员头像列表
         */
        void setHead(List<StudentInfoDtoBundle> studentInfoDto) {
            // Cleared first so that rebinding a row replaces its avatars instead of piling new
            // ones on top.
            headContainer.removeAllViews();
            if (studentInfoDto == null || studentInfoDto.size() == 0) {
                return;
            }
            for (int i = 0; i < Math.min(6, studentInfoDto.size()); i++) {
                CircleImageView circleImageView = new CircleImageView(itemView.getContext());
                int width = DensityUtil.dip2px(itemView.getContext(), 21);
                //头像间距14dp
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width, width);
                lp.addRule(RelativeLayout.CENTER_VERTICAL);
                // Avatars are 21dp wide but placed 14dp apart, so each overlaps the previous one
                // by 7dp: they start at 5dp, 19dp, 33dp and so on, for at most six.
                lp.setMarginStart(DensityUtil.dip2px(itemView.getContext(), 5) + DensityUtil.dip2px(itemView.getContext(), 14) * i);
                circleImageView.setLayoutParams(lp);
                StudentInfoDtoBundle info = studentInfoDto.get(i);
                // The current student's avatar is found by comparing ids as strings and gets a
                // distinct border color; every other avatar gets a white border.
                if (TextUtils.equals(info.puUid, AppGlobal.getInstance().getUserInfo().stuId + "")) {
                    circleImageView.setBorderColor(Color.parseColor("#00FFF3"));
                } else {
                    circleImageView.setBorderColor(itemView.getContext().getResources().getColor(R.color.online_white));
                }
                circleImageView.setBorderWidth(DensityUtil.dip2px(itemView.getContext(), 1));
                // Loads the picture into the circle view, with the default head drawable as the
                // placeholder.
                ImageManager.getInstance(itemView.getContext()).showImage(circleImageView, info.puPicUrl,
                        R.drawable.online_image_head_icon_default_rect);
                headContainer.addView(circleImageView);
            }
        }
    }
}
