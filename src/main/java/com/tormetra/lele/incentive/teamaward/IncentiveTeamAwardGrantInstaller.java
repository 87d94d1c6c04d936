/*
 * Runs the team-award box sequence inside two host frames. setData either shows a "no box
 * received" view, or collects every item image from the opened boxes and plays a grant animation;
 * on demotion devices it skips straight to the congratulations view. The installer registers
 * itself as listener on each view it creates, so those views call back into awardGrantLottieEnd
 * and the close methods to move on or tear down.
 */
package com.tormetra.lele.incentive.teamaward;

import android.content.Context;
import android.widget.FrameLayout;

import com.tormetra.lele.incentive.AbsIncentiveBaseInstaller;
import com.tormetra.lele.incentive.teamaward.model.TeamSettlementOpenBoxData;
import com.tormetra.lele.incentive.teamaward.view.TeamTaskAwardGrantView;
import com.tormetra.lele.incentive.teamaward.view.TeamTaskCongratulationsOnWinningView;
import com.tormetra.lele.incentive.teamaward.view.TeamTaskNotReceiveBoxView;
import com.tormetra.lele.incentive.utils.IncentiveLogUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.model.incentive.TeamPraiseReceiveBoxData;

import java.util.ArrayList;
import java.util.List;

public class IncentiveTeamAwardGrantInstaller extends AbsIncentiveBaseInstaller implements TeamTaskAwardGrantView.TeamTaskAwardGrantLottieViewListener, TeamTaskCongratulationsOnWinningView.TeamTaskCongratulationsOnWinningViewListener, TeamTaskNotReceiveBoxView.TeamTaskNotReceiveBoxViewListener {
    private static final String TAG = "IncentiveTeamAwardGrantInstaller";
    private Context mContext;
    private FrameLayout frameLayoutContent;
    private FrameLayout fullScreen;
    private TeamTaskAwardGrantView teamTaskAwardGrantView;
    private TeamTaskCongratulationsOnWinningView teamTaskCongratulationsOnWinningView;
    private TeamTaskNotReceiveBoxView teamTaskNotReceiveBoxView;
    /**
     * All imgList entries of all boxes concatenated in box order; the grant view gets its size and
     * the congratulations view gets its contents.
     */
    private List<TeamPraiseReceiveBoxData> dataList = new ArrayList<>();
    private List<TeamSettlementOpenBoxData> currentBoxData = new ArrayList<>();

    public IncentiveTeamAwardGrantInstaller(Context context, FrameLayout frameLayoutContent, FrameLayout fullScreen) {
        mContext = context;
        this.frameLayoutContent = frameLayoutContent;
        this.fullScreen = fullScreen;
    }

    /**
     * 设置开箱数据
     */
    public void setData(List<TeamSettlementOpenBoxData> teamSettlementOpenBox) {
        StringBuilder sb =new StringBuilder();
        // Null or empty input shows the not-received view and returns before dataList and
        // currentBoxData are touched, so both keep any earlier values.
        if (teamSettlementOpenBox==null||teamSettlementOpenBox.size()==0){
            teamTaskNotReceiveBoxView = new TeamTaskNotReceiveBoxView(mContext);
            teamTaskNotReceiveBoxView.addTeamTaskNotReceiveBoxViewListener(this);
            frameLayoutContent.addView(teamTaskNotReceiveBoxView);
            return;
        }
        for (int i = 0; i < teamSettlementOpenBox.size(); i++) {
            sb.append(teamSettlementOpenBox.get(i).toString() + "====");
        }
        IncentiveLogUtils.alLog(TAG, "teamSettlementOpenBox", sb.toString());
        // Clearing first keeps a later call from appending to earlier items; for example, boxes
        // with 2 and 3 images yield a list of 5.
        dataList.clear();
        this.currentBoxData = teamSettlementOpenBox;
        for (int i = 0; i < teamSettlementOpenBox.size(); i++) {
            dataList.addAll(teamSettlementOpenBox.get(i).imgList);
        }

        //降级设备直接展示祝贺
        if (AppGlobal.getInstance().isDemotionDevice()) {
            awardGrantLottieEnd();
        } else {
            //正常播放发放动画
            handleBoxData();
        }
    }

    /**
     * Any earlier grant view is removed before a new one is added, so repeated calls leave only
     * one in the frame.
     */
    private void handleBoxData() {
        if (teamTaskAwardGrantView != null) {
            frameLayoutContent.removeView(teamTaskAwardGrantView);
            teamTaskAwardGrantView = null;
        }
        teamTaskAwardGrantView = new TeamTaskAwardGrantView(mContext);
        frameLayoutContent.addView(teamTaskAwardGrantView);
        teamTaskAwardGrantView.addTeamTaskAwardGrantLottieViewListener(this);
        teamTaskAwardGrantView.setData(currentBoxData, dataList.size());
    }


    @Override
    public void releaseView() {
        if (fullScreen != null) {
            fullScreen.removeAllViews();
        }
        if (frameLayoutContent != null) {
            frameLayoutContent.removeAllViews();
        }
    }


    //发放动画结束，展示获得道具的祝贺
    @Override
    public void awardGrantLottieEnd() {
        // Also reached directly from setData on demotion devices, where no grant view exists;
        // emptying both frames drops the grant view and anything placed in fullScreen.
        frameLayoutContent.removeAllViews();
        fullScreen.removeAllViews();
        teamTaskCongratulationsOnWinningView = new TeamTaskCongratulationsOnWinningView(mContext);
        teamTaskCongratulationsOnWinningView.addTeamTaskCongratulationsOnWinningViewListener(this);
        teamTaskCongratulationsOnWinningView.updateData(dataList);
        frameLayoutContent.addView(teamTaskCongratulationsOnWinningView);
    }

    @Override
    public void TeamTaskCongratulationsOnWinningViewCloseView() {
        // Removes only the congratulations view, leaving other children of frameLayoutContent in
        // place.
        frameLayoutContent.removeView(teamTaskCongratulationsOnWinningView);
    }

    @Override
    public void onTeamTaskNotReceiveBoxViewClosed() {
        frameLayoutContent.removeAllViews();
    }
}
