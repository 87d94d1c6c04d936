/*
 * Shows the team's point total, a progress bar and three treasure boxes whose backgrounds change
 * as progress passes 0.2, 0.5 and 1. Values arrive from the view model's team-box LiveData,
 * observed in initData, and flow through setProgressData into the text, the bar and the box
 * images. Taps on a box are passed to a TeamGetOrNotGetBoxView listener, together with whether
 * that box's threshold has been reached, and are sent to tracking. onDetachedFromWindow removes
 * the observer and drops the listener.
 */
package com.tormetra.lele.incentive.teamtask.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tormetra.lele.basic_business.online.wiget.CommonGradientTextView;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.teamtask.model.TeamBoxProgressData;
import com.tormetra.lele.incentive.teamtask.view.widget.IncentiveTeamTreasureProgressLayout;
import com.tormetra.lele.incentive.track.TrackConstant;
import com.tormetra.lele.incentive.utils.IncentiveLogUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.HashMap;

/**
 * @Description 团队任务宝箱进度
 */
public class TeamTreasureBoxProgressView extends AbsTeamIncentiveConstraintLayout implements View.OnClickListener {

    private static final String TAG = "TeamTreasureBoxProgressView";

    private ConstraintLayout constraintLayout;
    private CommonGradientTextView textPointTitle;
    private TextView tvPointNum;
    private IncentiveTeamTreasureProgressLayout incentiveTeamTreasureProgressLayout;

    private ImageView boxOne;
    private ImageView boxOneBg;
    private ImageView boxTwo;
    private ImageView boxTwoBg;
    private ImageView boxThree;
    private ImageView boxThreeBg;
    /**
     * Last progress given to setProgressData; onClick compares it with each box's threshold.
     */
    private float currentProgress;

    public TeamTreasureBoxProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TeamTreasureBoxProgressView(Context context) {
        this(context, null);
    }

    public TeamTreasureBoxProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * The observer is kept in a field so that onDetachedFromWindow can remove exactly this
     * instance.
     */
    private Observer<TeamBoxProgressData> teamBoxProgressO;

    @Override
    protected void initData() {
        // The context is cast to LifecycleOwner, so this view must be created with a context that
        // is one, or the cast throws.
        viewModel.getTeamBoxProgressData().observe((LifecycleOwner) getContext(), teamBoxProgressO = data -> {
            setProgressData(data.teamPoint, data.teamProgress);
            IncentiveLogUtils.alLog(TAG, "initData", "teamPoint===" + data.teamPoint + "==teamProgress==" + data.teamProgress);
        });

    }

    @Override
    protected void initView() {

        // Phone and pad layouts are separate files, but both must supply the same view ids that
        // are looked up below.
        int resId = AppGlobal.getInstance().isPhoneDevice() ?
                R.layout.lele_phone_incentive_team_treasure_box_progress_view
                : R.layout.lele_pad_incentive_team_treasure_box_progress_view;
        View view = LayoutInflater.from(getContext()).inflate(resId, this, true);

        constraintLayout = view.findViewById(R.id.constraint_root);
        constraintLayout.setClipToOutline(true);

        textPointTitle = view.findViewById(R.id.tv_point_title);
        tvPointNum = view.findViewById(R.id.tv_point_num);

        // Both labels get the same size: 6.3% of the scaled 158 on phones and 5.6% of the scaled
        // 212 elsewhere, converted from px to sp.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            float currentWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(158f);
            textPointTitle.setTextSize(DensityUtil.px2sp(getContext(), currentWidth * 0.063f));
            tvPointNum.setTextSize(DensityUtil.px2sp(getContext(), currentWidth * 0.063f));
        } else {
            float currentWidth = LayerSizeAdapterUtil.getInstance().getRatioViewPx(212f);
            textPointTitle.setTextSize(DensityUtil.px2sp(getContext(), currentWidth * 0.056f));
            tvPointNum.setTextSize(DensityUtil.px2sp(getContext(), currentWidth * 0.056f));

        }

        String teamTaskTitle = getContext().getString(R.string.lele_incentive_team_treasure_box_progress_title);

        textPointTitle.setGradientColor(new int[]{Color.parseColor("#37E7FF"), Color.parseColor("#EDFF22")});
        textPointTitle.setText(teamTaskTitle);

        incentiveTeamTreasureProgressLayout = view.findViewById(R.id.treasure_box_progress);
        boxOne = view.findViewById(R.id.image_box_one);
        boxOneBg = view.findViewById(R.id.image_box_one_bg);
        boxOne.setOnClickListener(this);
        boxTwo = view.findViewById(R.id.image_box_two);
        boxTwoBg = view.findViewById(R.id.image_box_two_bg);
        boxTwo.setOnClickListener(this);
        boxThree = view.findViewById(R.id.image_box_three);
        boxThreeBg = view.findViewById(R.id.image_box_three_bg);
        boxThree.setOnClickListener(this);

        // On phones only, the progress bar is pushed towards the lower end of its vertical
        // constraints.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) incentiveTeamTreasureProgressLayout.getLayoutParams();
            layoutParams.verticalBias = 0.85f;
        }

    }

    /**
     * Reads views set in initView, so it must not run before the layout is inflated.
     */
    public void setProgressData(int teamPoint, float teamProgress) {

        tvPointNum.setText(teamPoint + "");

        currentProgress = teamProgress;
        incentiveTeamTreasureProgressLayout.setProgress(teamProgress);

        // Thresholds are cumulative. For example, 0.6 fails the 1 check, passes 0.5, and marks
        // boxes one and two. Backgrounds are only switched to the reached image, so a later lower
        // value leaves earlier images in place.
        if (currentProgress >= 1) {
            boxThreeBg.setImageResource(R.drawable.lele_incentive_team_treasure_box_progress_get);
            boxTwoBg.setImageResource(R.drawable.lele_incentive_team_treasure_box_progress_get);
            boxOneBg.setImageResource(R.drawable.lele_incentive_team_treasure_box_progress_get);
        } else if (currentProgress >= 0.5) {
            boxTwoBg.setImageResource(R.drawable.lele_incentive_team_treasure_box_progress_get);
            boxOneBg.setImageResource(R.drawable.lele_incentive_team_treasure_box_progress_get);
        } else if (currentProgress >= 0.2) {
            boxOneBg.setImageResource(R.drawable.lele_incentive_team_treasure_box_progress_get);
        }


    }


    @Override
    public void onClick(View view) {
        // Click tracking runs first. When trackSwitch is set, the method stops there, and neither
        // the listener nor clickTrack is called.
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        // For an id other than the three boxes, the position stays -1, no listener call is made,
        // and clickTrack still sends an empty boxType.
        int boxPosition = -1;
        String trackPosition = "";
        if (view.getId() == R.id.image_box_one) {
            boxPosition = 0;
            trackPosition = "1";
            if (listener != null)
                listener.showBoxView(boxPosition, false, currentProgress >= 0.2f);

        } else if (view.getId() == R.id.image_box_two) {
            boxPosition = 1;
            trackPosition = "2";
            if (listener != null)
                listener.showBoxView(boxPosition, false, currentProgress >= 0.5f);

        } else if (view.getId() == R.id.image_box_three) {
            boxPosition = 2;
            trackPosition = "3";
            if (listener != null)
                listener.showBoxView(boxPosition, false, currentProgress >= 1f);

        }

        // Tracking uses one-based box numbers ("1" to "3"), while the listener gets zero-based
        // positions.
        clickTrack(trackPosition);

    }


    /**
     * Reuses the listener interface declared by TeamGetOrNotGetBoxView, so both views report box
     * taps through one contract.
     */
    private TeamGetOrNotGetBoxView.TeamGetAnfNotGetBoxViewListener listener;

    public void setTeamGetAnfNotGetBoxViewListener(TeamGetOrNotGetBoxView.TeamGetAnfNotGetBoxViewListener listener) {
        this.listener = listener;
    }


    private void clickTrack(String trackPosition) {
        HashMap<String, String> clickExtMap = new HashMap<>();
        clickExtMap.put("boxType", trackPosition);
        TrackManager.clickTrackNew(TrackConstant.CLICK_CHECK_BOX.name, clickExtMap, null, false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Without this removal, the LiveData would keep calling setProgressData on a detached view
        // for as long as its lifecycle owner stays active.
        if (viewModel != null && teamBoxProgressO != null) {
            viewModel.getTeamBoxProgressData().removeObserver(teamBoxProgressO);
            teamBoxProgressO = null;
        }

        listener = null;

    }
}
