/*
 * Popup for a team treasure box with two states, chosen on each updateData call. In the got state
 * it shows a tip naming the box and a horizontal list of reward items. In the not-got state it
 * shows the box name, current points, the unlock condition and a large box image picked by box
 * position. An auto popup starts a 5000 ms countdown that closes the view through
 * listener.closeBoxView(true), while a manual popup shows a close button that calls
 * closeBoxView(false). Detaching drops the listener and cancels the countdown.
 */
package com.tormetra.lele.incentive.teamtask.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.databinding.LelePadIncentiveTeamGetBoxViewBinding;
import com.tormetra.lele.incentive.teamtask.adapter.TeamPointAccomplishTaskBoxAdapter;
import com.tormetra.lele.incentive.teamtask.model.TeamBoxProgressData;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.incentive.TeamPraiseReceiveBoxData;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class TeamGetOrNotGetBoxView extends ConstraintLayout {

    LelePadIncentiveTeamGetBoxViewBinding binding;
    private TeamPointAccomplishTaskBoxAdapter teamPointAccomplishTaskBoxAdapter;
    private TeamGetAnfNotGetBoxViewListener listener;
    private CountDownTimer mCountDownTimer;
    /**
     * Total countdown length in milliseconds for an auto popup. onTick is empty, so only the end
     * at 5000 ms has any effect.
     */
    private long timeLong = 5000;
    private long timeInterval = 1000;


    public TeamGetOrNotGetBoxView(Context context) {
        this(context, null);
    }

    public TeamGetOrNotGetBoxView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamGetOrNotGetBoxView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        binding = LelePadIncentiveTeamGetBoxViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        // On phones the box image takes 72% of the height and the reward list 46%, and the texts
        // shrink. The layout params are edited in place, which works because this runs in the
        // constructor before the first layout pass reads them.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            LayoutParams imgBoxLayoutParams = (LayoutParams) binding.imgBox.getLayoutParams();
            imgBoxLayoutParams.matchConstraintPercentHeight = 0.72f;
            imgBoxLayoutParams.horizontalBias = 0.04f;

            binding.tvBoxName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
            binding.tvGetBoxCondition.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f);
            binding.tvPointNum.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);

            LayoutParams recyclerBoxViewLayoutParams = (LayoutParams) binding.recyclerBoxView.getLayoutParams();
            recyclerBoxViewLayoutParams.matchConstraintPercentHeight = 0.46f;
        }

        binding.imageClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // While MethodAgent.trackSwitch is set, the click is only reported and the box
                // stays open.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                if (listener != null) {
                    // false marks a manual close, as opposed to the countdown's true.
                    listener.closeBoxView(false);
                }
            }
        });

        teamPointAccomplishTaskBoxAdapter = new TeamPointAccomplishTaskBoxAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerBoxView.setLayoutManager(layoutManager);
        binding.recyclerBoxView.setAdapter(teamPointAccomplishTaskBoxAdapter);
    }

    public void setTeamGetAnfNotGetBoxViewListener(TeamGetAnfNotGetBoxViewListener listener) {
        this.listener = listener;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void updateData(boolean isAutoPopup, boolean isGetBox, TeamBoxProgressData boxBean, int boxPosition) {
        // An auto popup closes itself after the countdown, so the close button is hidden. A manual
        // open cancels any timer left from an earlier auto popup, which would otherwise close this
        // view by itself.
        if (isAutoPopup) {
            startTimer();
            binding.imageClose.setVisibility(GONE);
        } else {
            if (mCountDownTimer != null) {
                mCountDownTimer.cancel();
                mCountDownTimer = null;
            }
            binding.imageClose.setVisibility(VISIBLE);
        }

        //按宝箱位置选择宝箱大图
        switch (boxPosition) {
            case 2:
                binding.imgBox.setImageResource(R.drawable.lele_incentive_team_treasure_box_get_box_three_big);
                break;
            case 1:
                binding.imgBox.setImageResource(R.drawable.lele_incentive_team_treasure_box_get_box_two_big);
                break;
            // Position 0 and any unlisted value, such as 5 or -1, fall back to the first box
            // image.
            case 0:
            default:
                binding.imgBox.setImageResource(
                        R.drawable.lele_incentive_team_treasure_box_get_box_one_big);
                break;
        }

        // boxBean must be non-null in both branches. Each branch hides every view of the other
        // state and shows its own, so one call fully switches the visible state.
        if (isGetBox) {
            // The corner radius is read as a float dimension and truncated to whole pixels for
            // ImageManager, so 12.6 px becomes 12.
            float chatRadis = binding.imgBg.getResources()
                    .getDimension(com.tormetra.lele.basic_business.R.dimen.lele_view_border_corners_radius);
            binding.tvPointNum.setVisibility(GONE);
            binding.tvBoxName.setVisibility(GONE);
            binding.imgBox.setVisibility(GONE);
            binding.tvGetBoxCondition.setVisibility(GONE);
            binding.ivTotalGold.setVisibility(GONE);

            ImageManager.getInstance(getContext()).showCornerImageByDrawable(binding.imgBg,
                    R.drawable.lele_incentive_team_treasure_box_get_bg, (int) chatRadis);
            String boxTips = getContext().getString(R.string.lele_incentive_team_treasure_box_get_tips);
            // boxName fills the format placeholder in the tip string resource.
            String showTips = String.format(boxTips, boxBean.boxName);
            binding.tvGetBoxName.setText(showTips);

            binding.tvGetBoxName.setVisibility(VISIBLE);

            binding.recyclerBoxView.setVisibility(VISIBLE);
            dealGetBoxData(boxBean.imgList);
        } else {
            binding.recyclerBoxView.setVisibility(GONE);
            binding.tvGetBoxName.setVisibility(GONE);

            binding.tvPointNum.setVisibility(VISIBLE);
            binding.tvBoxName.setVisibility(VISIBLE);
            binding.imgBox.setVisibility(VISIBLE);
            binding.tvGetBoxCondition.setVisibility(VISIBLE);
            binding.ivTotalGold.setVisibility(VISIBLE);

            binding.tvBoxName.setText(boxBean.boxName);
            // Concatenating with "" hands setText a String, so the number is shown as text and
            // never looked up as a resource id.
            binding.tvPointNum.setText(boxBean.currentProgressPoint + "");

            binding.consRoot.setBackground(getContext().getDrawable(R.drawable.lele_incentive_team_treasure_box_notget_bg));
        }
    }


    /**
     * 开启定时器
     **/
    public void startTimer() {
        // A timer is created only when none is running: onFinish and onDetachedFromWindow clear
        // the field, so a later call starts a new one. While one runs, later calls do nothing.
        if (mCountDownTimer == null) {
            mCountDownTimer = new CountDownTimer(timeLong, timeInterval) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // The field is cleared before the callback, so a listener that reopens the
                    // view as an auto popup gets a new timer from startTimer.
                    mCountDownTimer = null;
                    if (listener != null) {
                        listener.closeBoxView(true);
                    }
                }
            }.start();
        }
    }

    private void dealGetBoxData(List<TeamPraiseReceiveBoxData> imgList) {
        // Replaces the adapter's reward items, which show in the horizontal list set up in
        // initView.
        teamPointAccomplishTaskBoxAdapter.setDataList(imgList);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the listener dropped and the timer cancelled, no closeBoxView call reaches the host
        // after the view leaves the window.
        if (listener != null) {
            listener = null;
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    public interface TeamGetAnfNotGetBoxViewListener {
        void showBoxView(int curBoxIndex, boolean isAutoPop

                , boolean isCanOpenBox);

        /**
         * isAutoClose is true when the countdown ends and false when the close button is tapped.
         */
        void closeBoxView(boolean isAutoClose);

        void closeGrantFirstView();
    }
}
