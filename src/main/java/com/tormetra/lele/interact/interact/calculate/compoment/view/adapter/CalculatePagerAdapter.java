/*
 * Shows one card per ranked student in a horizontal list: the adapter keeps its own copy of the
 * list it is given, inflates a rank card for each position and passes each item to its view
 * holder. The holder sizes the card, tag, clock icon and text once, when it is created, choosing
 * phone or large-screen values and scaling them with the layer-size utility, and it loads the
 * streak animation once. Binding then fills in the name, time, avatar and title. Because holders
 * are recycled, binding resets each per-item visual state (highlight background, tag visibility,
 * streak animation) whichever way the new item needs it.
 */
package com.tormetra.lele.interact.interact.calculate.compoment.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.basic_business.online.utility.TiredOutResUtils;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.view.UserTitleView;
import com.tormetra.lele.interact.interact.calculate.compoment.model.CalculateSkillsData;
import com.tormetra.lele.interact.interact.calculate.logic.CalculateAssesLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.InteractLottieAnimationView;

import java.util.ArrayList;
import java.util.List;

public class CalculatePagerAdapter extends RecyclerView.Adapter<CalculatePagerAdapter.ActionViewHolder> {

    /**
     * A copy owned by the adapter, replaced as a whole by updateData.
     */
    private List<CalculateSkillsData> data;
    public void updateData(List<CalculateSkillsData> data) {
        // Copying means later changes to the caller's list do not change what the adapter reports
        // until updateData is called again; notifyDataSetChanged then rebinds every visible card.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ActionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the card the parent's layout
        // params without adding it, because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.lele_interact_calculate_skills_rank_item_layout_base, parent, false);
        return new ActionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActionViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class ActionViewHolder extends RecyclerView.ViewHolder {
        public ConstraintLayout userCardContainParent;
        private View holdTopUser;
        public UserTitleView userTitleView;
        public InteractLottieAnimationView streakAnimationView;
        public ConstraintLayout BaseNameContainBg;
        private TextView userName;
        private ImageView myTag;
        private View midMargView;
        public ConstraintLayout useTimeContain;
        public TextView useTime;
        public ImageView useTimeIcon;
        public ConstraintLayout userCardContain;

        public Context mContext;
        /**
         * Looks up every child view once and then applies device-dependent sizing, so all of this
         * runs once per created holder, not on each bind.
         */
        public  ActionViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            userCardContainParent = itemView.findViewById(R.id.user_card_contain_parent);
            userCardContain = itemView.findViewById(R.id.user_card_contain);
            holdTopUser = itemView.findViewById(R.id.hold_top_user);
            userTitleView = itemView.findViewById(R.id.star_user_title);
            streakAnimationView = itemView.findViewById(R.id.start_streak_lottie);
            BaseNameContainBg = itemView.findViewById(R.id.name_contain);
            userName = itemView.findViewById(R.id.tv_name);
            myTag = itemView.findViewById(R.id.tv_name_tag);
            midMargView = itemView.findViewById(R.id.div_mid);
            useTimeContain = itemView.findViewById(R.id.use_time_contain);
            useTime = itemView.findViewById(R.id.tv_use_time);
            useTimeIcon = itemView.findViewById(R.id.time_icon);

            // These are phone defaults; for example, a phone card is 72 by 88 units and a
            // large-screen card is 108 by 124, before conversion to pixels.
            int tagSize = 12;
            int IconSize = 14;

            int itemWidth =  72;
            int itemHeight = 88;
            int cardTextSize = 10;
            if (AppGlobal.getInstance().isPhoneDevice()) {
                //小机单独适配
            } else {
                //大屏设备
                itemWidth = 108;
                itemHeight = 124;
                cardTextSize = 12;
                tagSize = 14;
                IconSize = 16;
            }

            // The outer card is the only view given an absolute size, and on phones the
            // constraints below size the inner parts as fractions of it.
            ConstraintLayout.LayoutParams containParentParams = (ConstraintLayout.LayoutParams) userCardContainParent.getLayoutParams();
            containParentParams.width = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(itemWidth);
            containParentParams.height = (int) LayerSizeAdapterUtil.getInstance().getRatioViewPx(itemHeight);
            userCardContainParent.setLayoutParams(containParentParams);

            // On phones the inner card is centred in the parent at 94.44% of its width, and the
            // top strip is pinned to the top at 6.8% of its height. The title takes 64.7% of the
            // width and the middle divider 2.27% of the height.
            if (AppGlobal.getInstance().isPhoneDevice()) {
                ConstraintLayout.LayoutParams containParams = (ConstraintLayout.LayoutParams) userCardContain.getLayoutParams();
                containParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                containParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                containParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                containParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
                containParams.matchConstraintPercentWidth = 0.9444f;

                ConstraintLayout.LayoutParams holdParams = (ConstraintLayout.LayoutParams) holdTopUser.getLayoutParams();
                holdParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                holdParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
                holdParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                holdParams.matchConstraintPercentHeight = 0.068F;

                ConstraintLayout.LayoutParams userTitleParams = (ConstraintLayout.LayoutParams) userTitleView.getLayoutParams();
                userTitleParams.matchConstraintPercentWidth = 0.647F;

                ConstraintLayout.LayoutParams midMargViewParams = (ConstraintLayout.LayoutParams) midMargView.getLayoutParams();
                midMargViewParams.matchConstraintPercentHeight = 0.0227f;
            }

            // The null checks let the same holder work with a layout that leaves out the icon, tag
            // or a text view; the icon and the tag are kept square.
            if (useTimeIcon != null) {
                ViewGroup.LayoutParams timeConParams = useTimeIcon.getLayoutParams();
                timeConParams.width = timeConParams.height = (int)LayerSizeAdapterUtil.getInstance().getRatioViewPx(IconSize);
            }

            if (myTag != null) {
                ViewGroup.LayoutParams tagParams = myTag.getLayoutParams();
                tagParams.width = tagParams.height = (int)LayerSizeAdapterUtil.getInstance().getRatioViewPx(tagSize);
            }

            if (useTime != null) {
                // The time text uses size 11 on every device, while the name follows cardTextSize.
                useTime.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(11));
            }
            if (userName != null) {
                userName.setTextSize(LayerSizeAdapterUtil.getInstance().getRatioTextPx(cardTextSize));
            }
            initStarStreakLottieView();
        }

        /**
         * Clears any running animation and its listeners before loading the streak asset. A repeat
         * count of 0 plays the animation once for each playAnimation call.
         */
        private void initStarStreakLottieView() {
            if (streakAnimationView != null) {
                streakAnimationView.cancelAnimation();
                streakAnimationView.removeAllAnimatorListeners();
                streakAnimationView.setImageAssetsFolder("lele_calculate_skill/starStreak/images");
                streakAnimationView.setAnimation("lele_calculate_skill/starStreak/data.json");
                streakAnimationView.setRepeatCount(0);
            }
        }

        void bind(CalculateSkillsData item) {
            // A null item leaves the views untouched, so a recycled holder keeps showing the
            // previous entry.
            if (item == null) {
                return;
            }
            CalculateAssesLog.logE("bind", item.toString());
            if (userTitleView != null) {
                //currentUser
                if (AppGlobal.getInstance().getUserInfo() != null) {
                    // Both the tag and the highlight depend on the item's student id matching the
                    // signed-in user's; when no user info is available, neither one is changed.
                    isShowMyTag(item.getStuId());
                    boolean isCurrentUser = AppGlobal.getInstance().getUserInfo().stuId == item.getStuId();
                    if (userCardContain != null) {
                        if (isCurrentUser) {
                            userCardContain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.lele_interact_calculate_skill_star_rank_user_bg));
                        } else {
                            // Clearing the background matters because holders are recycled:
                            // without it, a card reused for another student would keep the
                            // current-user highlight.
                            userCardContain.setBackground(null);
                        }
                    }
                }


                // In give-like mode the title is hidden. Otherwise a title image is set when the
                // ranking text is non-empty, and cleared when it is empty.
                if (AppGlobal.getInstance().isGiveLikeType()) {
                    userTitleView.hideTitle(1.0f);
                } else {
                    String ranking = item.getTotalWinPinYin();
                    if (!TextUtils.isEmpty(ranking)) {
                        userTitleView.setTitleImageResource(TiredOutResUtils.getMsgWinTitleRes(ranking));
                    } else {
                        userTitleView.setTitleImageResource(0);
                    }
                }

                userTitleView.setAvatarImage(item.getAvatar());
            }

            if (useTime != null) {
                // Multiplies the answer time by 1000 as a long before formatting, so 75 becomes
                // 75000; the long literal keeps the product from overflowing int.
                useTime.setText(DateUtil.timeFormat4(item.getAnswerTime() * 1000L));
            }

            if (userName != null) {
                userName.setText(item.getStuName());
            }

            // Any positive streak count shows the animation and plays it again. Zero or a negative
            // count hides it and cancels playback, which also resets a holder reused from a
            // student who had a streak.
            int progressive = item.getProgressive();
            if (streakAnimationView != null) {
                if (progressive > 0) {
                    streakAnimationView.setVisibility(View.VISIBLE);
                    streakAnimationView.playAnimation();
                } else {
                    streakAnimationView.setVisibility(View.GONE);
                    streakAnimationView.cancelAnimation();
                }
            }
        }

        /**
         * Called only after bind has checked that user info exists, because it reads the user id
         * without a check of its own.
         */
        private void isShowMyTag(int stuId) {
            int myStuId = AppGlobal.getInstance().getUserInfo().stuId;
            boolean showTag = (myStuId == stuId);
            if (myTag != null) {
                myTag.setVisibility(showTag ? View.VISIBLE : View.GONE);
            }
        }
    }
}
