/*
 * Shows up to six segment items, each with a team name, a flag, a progress bar and a medal gain
 * text, then animates them out and reports the end to one listener. setData binds one item holder
 * per list entry, hides holders without an entry and posts onStop two seconds later. onStop slides
 * items 0, 2 and 3 to the right and fades items 1, 4 and 5 while dropping them. It calls the
 * AnimationEndListener 300 ms after it starts, which the ranking cards use to open their second
 * stage.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.online.ui.widget.DancingTextView;
import com.tormetra.lele.basic_business.online.ui.widget.SlashProgressBar;
import com.garrora.xol.online.incentive.R;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.SegmentBundle;

public class SegmentFirstStageView extends FrameLayout {
    /**
     * Item backgrounds indexed by the 0-based flag index, applied only to the item whose groupId
     * matches AppGlobal's mGroupInfo.mGroupId.
     */
    private static int[] teamBg = new int[]{R.drawable.online_business_shape_segment_item_bg_0,
            R.drawable.online_business_shape_segment_item_bg_1, R.drawable.online_business_shape_segment_item_bg_2,
            R.drawable.online_business_shape_segment_item_bg_3, R.drawable.online_business_shape_segment_item_bg_4,
            R.drawable.online_business_shape_segment_item_bg_5};

    private CardSegmentListMessageBundle mCardSegmentBundle;
    /**
     * Fixed at six holders matched to list positions 0 to 5; entries past the sixth are not shown.
     */
    private ItemViewHolder[] items = new ItemViewHolder[6];

    public SegmentFirstStageView(Context context) {
        super(context);
        initView();
    }

    public SegmentFirstStageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SegmentFirstStageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.online_xolsc_business_view_segment_first_stage, this);
        items[0] = new ItemViewHolder(findViewById(R.id.segment_item_0));
        items[1] = new ItemViewHolder(findViewById(R.id.segment_item_1));
        items[2] = new ItemViewHolder(findViewById(R.id.segment_item_2));
        items[3] = new ItemViewHolder(findViewById(R.id.segment_item_3));
        items[4] = new ItemViewHolder(findViewById(R.id.segment_item_4));
        items[5] = new ItemViewHolder(findViewById(R.id.segment_item_5));
    }

    public void setData(CardSegmentListMessageBundle entity) {
        // Posted before binding, so onStop runs 2000 ms after each setData call; calling setData
        // again posts another onStop without removing the earlier one.
        postDelayed(() -> onStop(), 2000);
        mCardSegmentBundle = entity;
        for (int i = 0; i < items.length; i++) {
            ItemViewHolder holder = items[i];
            // A holder with no entry gets null, becomes INVISIBLE and is then skipped by both
            // out-animations.
            if (i < mCardSegmentBundle.segmentList.size()) {
                holder.setData(mCardSegmentBundle.segmentList.get(i), mCardSegmentBundle.stepListMaxMedalCount);
            } else {
                holder.setData(null, mCardSegmentBundle.stepListMaxMedalCount);
            }
        }
    }

    /**
     * Timeline from this call: the slides start at 0, 50 and 100 ms and last 200 ms, and the fades
     * start at 700 ms and last 300 ms. The end listener fires at 300 ms, before the fades begin.
     */
    private void onStop() {
        items[0].animOutTran(0);
        items[2].animOutTran(50);
        items[3].animOutTran(100);
        items[1].animOutAlpha(700);
        items[4].animOutAlpha(700);
        items[5].animOutAlpha(700);
        // The listener field is read when this runs, so a listener swapped in after onStop started
        // is the one that gets called.
        postDelayed(() -> {
            if (animationEndListener != null) {
                animationEndListener.onAnimationEnd();
            }
        }, 300);
    }

    class ItemViewHolder {
        private LinearLayout llContainer;
        private ImageView teamFlag;
        private TextView tvTeamName;
        private SlashProgressBar progress;
        private DancingTextView danceText;
        private SegmentBundle segmentBundle;
        private View itemView;

        ItemViewHolder(View item) {
            itemView = item;
            initView();
        }

        private void initView() {
            llContainer = itemView.findViewById(R.id.ll_container);
            teamFlag = itemView.findViewById(R.id.segment_team_flag);
            tvTeamName = itemView.findViewById(R.id.tv_team_name);
            progress = itemView.findViewById(R.id.slash_progress);
            danceText = itemView.findViewById(R.id.tv_medal_num);
        }

        /**
         * 右移动画
         *
         * @param delay
         */
        public void animOutTran(long delay) {
            if (segmentBundle == null) {
                return;
            }
            itemView.clearAnimation();
            // Moves the item right by its own width, from an x offset of 0 to 1 times its width;
            // setFillAfter keeps it there after the 200 ms.
            final TranslateAnimation animation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0);
            animation.setDuration(200);
            animation.setFillAfter(true);
            // The animation is attached now but started only after the delay; postDelayed here is
            // the outer FrameLayout's.
            itemView.setAnimation(animation);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    animation.start();
                }
            }, delay);
        }

        /**
         * 渐变动画
         *
         * @param delay
         */
        public void animOutAlpha(long delay) {
            if (segmentBundle == null) {
                return;
            }
            itemView.clearAnimation();
            final AlphaAnimation animation1 = new AlphaAnimation(1.0f, 0.0f);
            // Drops the item by 1.5 times its own height while the alpha part fades it out.
            final TranslateAnimation animation2 = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 0,
                    TranslateAnimation.RELATIVE_TO_SELF, 0, TranslateAnimation.RELATIVE_TO_SELF, 1.5f);

            // The set shares one interpolator, and its 300 ms duration is applied to both child
            // animations.
            AnimationSet set = new AnimationSet(true);
            set.addAnimation(animation1);
            set.addAnimation(animation2);
            set.setDuration(300);
            set.setFillAfter(true);
            itemView.setAnimation(set);
            postDelayed(() -> set.start(), delay);
        }

        public void setData(SegmentBundle segmentBundle, int stepListMaxMedalCount) {
            this.segmentBundle = segmentBundle;
            itemView.setVisibility(segmentBundle == null ? View.INVISIBLE : View.VISIBLE);
            if (this.segmentBundle == null) {
                return;
            }
            tvTeamName.setText(segmentBundle.groupName);
            // Progress is the group's medal count over the step list maximum; for example, 30 of
            // 120 gives 0.25.
            progress.setProgress(segmentBundle.groupMedalCount / (float) stepListMaxMedalCount);
            String s = "+" + segmentBundle.groupMedalCount;
            // For "+30" this passes 1 and 3, a range that starts after the plus sign at index 0.
            danceText.setDancingIndex(1, s.length());
            danceText.danceTo(s);
            int[] tfs = AppGlobal.getInstance().getTeamFlag();
            // groupFlag is 1-based, so 2 selects flag and background index 1; an out-of-range
            // value leaves the flag and the background unchanged.
            int flagIdx = segmentBundle.groupFlag - 1;
            if (flagIdx >= 0 && flagIdx < tfs.length) {
                teamFlag.setImageResource(tfs[flagIdx]);
                //改变第一阶段背景
                if (TextUtils.equals(AppGlobal.getInstance().getmGroupInfo().mGroupId, segmentBundle.groupId + "")) {
                    llContainer.setBackgroundResource(teamBg[flagIdx]);
                } else {
                    llContainer.setBackgroundResource(R.drawable.online_business_shape_segment_item_bg_default);
                }
            }
        }
    }

    private AnimationEndListener animationEndListener;

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    /**
     * Implemented by the ranking cards to start their second stage once onStop has run.
     */
    public interface AnimationEndListener {
        void onAnimationEnd();
    }
}
