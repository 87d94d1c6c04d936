/*
 * Drives the team PK ranking panel inside a given container, one interaction at a time.
 * handlePkInteractStatus starts an interaction by fetching the ranking. The first successful
 * result builds the panel and slides it in. Later results and answer messages pushed through the
 * signal consumer become IncentivePkData updates. An update is drawn only when a panel exists and
 * no animation is running; otherwise it overwrites a single cache slot and is drawn once the
 * slide-in or ranking animation ends, if its interactionId still matches. Ending the interaction
 * or getting an empty result tears the panel down, clears the id, busy flag and cache, and passes
 * true to IncentiveService.
 */
package com.tormetra.lele.incentive.pkpanel.service;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tormetra.lele.incentive.pkpanel.IncentivePKPanelView;
import com.tormetra.lele.incentive.pkpanel.PKPanelLog;
import com.tormetra.lele.incentive.pkpanel.logic.IncentivePKPanelLogic;
import com.tormetra.lele.incentive.pkpanel.model.IncentivePkAnswerData;
import com.tormetra.lele.incentive.pkpanel.model.IncentivePkData;
import com.tormetra.lele.incentive.teamtask.util.TeamRankingAnimator;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.services.api.incentive.IncentivePKPanelService;
import com.synenix.services.api.incentive.IncentiveService;
import com.synenix.services.api.seats.SeatService;
import com.garrora.service_provider.AbsService;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class IncentivePKPanelServiceImpl extends AbsService implements IncentivePKPanelService {
    private static final String TAG = "IncentivePKPanelService";

    /**
     * 0 means no group is known yet. This value is sent as the groupId of rank requests and given
     * to the panel when it is built.
     */
    private int mCurrentGroupId = 0;
    private IncentivePKPanelSignalConsumer incentivePKPanelSignalConsumer;
    private IncentivePKPanelView incentivePkPanelView;
    private final ViewGroup flTeamPkRanking;
    /**
     * Empty while no interaction runs. Rank callbacks and pushed messages carrying a different id
     * are dropped.
     */
    private String interactionId = "";

    /// 动画进行中或面板未创建时缓存的PK数据
    private IncentivePkData pkRankingDataListCache;
    /**
     * True while the slide-in runs and while the panel animates a ranking update. While it is set,
     * new updates go to the cache instead of the panel.
     */
    private boolean pkRankingViewAnimating = false;

    /**
     * The container's aspect ratio is fixed by device type before any panel exists. Its layout
     * params must be ConstraintLayout params, or the cast throws. The consumer is then registered
     * so pushed answers reach handlePkAnswerData.
     */
    public IncentivePKPanelServiceImpl(ViewGroup flTeamPkRanking) {
        this.flTeamPkRanking = flTeamPkRanking;
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) flTeamPkRanking.getLayoutParams();
            mParams.dimensionRatio = "158:258";
        } else {
            ConstraintLayout.LayoutParams mParams = (ConstraintLayout.LayoutParams) flTeamPkRanking.getLayoutParams();
            mParams.dimensionRatio = "212:420";
        }
        incentivePKPanelSignalConsumer = new IncentivePKPanelSignalConsumer(this);
        incentivePKPanelSignalConsumer.register();
    }

    @Override
    public void handlePkInteractStatus(boolean isPkInteractStart, boolean isRevert, String acdId) {
        PKPanelLog.serverLog(TAG, "handlePkInteractStart -> isStart:" + isPkInteractStart + "isRevert: " + isRevert + " ==acdId:" + acdId);
        if (isPkInteractStart) {
            // The id is stored before the request so both callbacks can ignore stale results. For
            // example, start A and then start B: a late callback for A sees interactionId B and
            // returns.
            interactionId = acdId;
            IncentivePKPanelLogic.getPkRankData(acdId, "" + mCurrentGroupId, isRevert, new IncentivePKPanelLogic.IncentivePKPanelResultListener() {
                @Override
                public void onPkRankSuccess(List<IncentivePkAnswerData> pkRankDataList, boolean isRevert) {
                    PKPanelLog.serverLog(TAG, "onPkRankSuccess:  pkRankData:" + pkRankDataList);
                    if (!TextUtils.equals(acdId, interactionId)) {
                        return;
                    }
                    handleRequestPkRankSuccess(pkRankDataList, isRevert);
                }

                @Override
                public void onPkDataEmpty() {
                    PKPanelLog.serverLog(TAG, "onPkDataEmpty");
                    if (!TextUtils.equals(acdId, interactionId)) {
                        return;
                    }
                    // With isRevert false, a panel that is shown slides out rather than vanishing.
                    removeTeamPkView(false);
                }
            });
        } else {
            // A stop passes isRevert through. True removes the views at once, with no animation.
            removeTeamPkView(isRevert);
        }
    }

    @Override
    public void setCurrentStudentInfo(UserInfo userInfo) {
        PKPanelLog.serverLog(TAG, "setCurrentId 小组ID==" + userInfo.groupId);
        // The group id is taken once. A positive userInfo id is accepted only while none is set,
        // and later calls never overwrite it.
        if (userInfo.groupId > 0 && mCurrentGroupId < 1) {
            mCurrentGroupId = userInfo.groupId;
            PKPanelLog.serverLog(TAG, "setCurrentId 小组ID赋值成功" + mCurrentGroupId);
        }
        // Falls back to the global group info. mGroupId must be a numeric string, because parseInt
        // throws otherwise.
        if (mCurrentGroupId < 1 && AppGlobal.getInstance().getmGroupInfo() != null) {
            int groupId = Integer.parseInt(AppGlobal.getInstance().getmGroupInfo().mGroupId);
            if (groupId > 0) {
                mCurrentGroupId = groupId;
                PKPanelLog.serverLog(TAG, "updateCurrentGroupId 小组ID赋值成功" + mCurrentGroupId);
            }
        }
    }

    @Override
    public void handleTeamStudentList(List<UserInfo> userInfoList) {
        PKPanelLog.serverLog(TAG, "handleTeamStudentList: userInfoList:" + userInfoList);
        // The list is dropped while no panel exists. initTeamStudentList fetches it again after
        // the panel appears.
        if (incentivePkPanelView != null) {
            incentivePkPanelView.updatePKUserInfoList(userInfoList);
        }
    }

    /**
     * Called by the signal consumer with the message body. Messages with no id, or for another
     * interaction, are dropped, so answers pushed before a start request (id still empty) never
     * reach the panel.
     */
    void handlePkAnswerData(JSONObject data) {
        PKPanelLog.serverLog(TAG, "handlePkAnswerData -> 收到学生PK作答数据=====" + data.toString());
        IncentivePkData pkAnswerData = new IncentivePkData();
        try {
            pkAnswerData.studentId = data.optInt("stuId");
            String messageInteractionId = data.optString("interactionId");
            if (TextUtils.isEmpty(messageInteractionId) || !TextUtils.equals(messageInteractionId, interactionId)) {
                PKPanelLog.serverLog(TAG, "handlePkAnswerData -> MessageActID = " + messageInteractionId + " interactID = " + interactionId);
                return;
            }
            pkAnswerData.interactionId = messageInteractionId;
            // The list is created before parsing. If reading fails partway, the catch falls
            // through and the teams read so far are still delivered.
            pkAnswerData.answerDataList = new ArrayList<>();
            JSONArray answerArray = data.optJSONArray("leleStuGroupDtoList");
            if (answerArray != null && answerArray.length() > 0) {
                for (int i = 0; i < answerArray.length(); i++) {
                    IncentivePkAnswerData answerData = new IncentivePkAnswerData();
                    JSONObject detailData = answerArray.getJSONObject(i);
                    answerData.answerNum = detailData.optInt("groupTotalAnswerRight");
                    answerData.questionTotalNum = detailData.optInt("groupTotalQueNum");
                    // The default of 0 makes a missing ratio 0f rather than optDouble's usual NaN.
                    answerData.groupAnsActReplyRatio = (float) detailData.optDouble("groupAnsActReplyRatio", 0);
                    answerData.teamId = detailData.optInt("groupId");
                    answerData.groupAnswerTime = detailData.optLong("groupAnswerTime");
                    pkAnswerData.answerDataList.add(answerData);
                }
            }
        } catch (Exception e) {
            PKPanelLog.serverLog(TAG, "handlePkAnswerData -> Exception =====" + e.getMessage());
            e.printStackTrace();
        }
        handlePKAnswerDataList(pkAnswerData);
    }

    /**
     * The first result builds the panel. Later ones go through the same gating as pushed messages.
     */
    private void handleRequestPkRankSuccess(List<IncentivePkAnswerData> pkRankData, boolean isRevert) {
        PKPanelLog.serverLog(TAG, "handleRequestPkRankSuccess:  incentivePkPanelView:" + (incentivePkPanelView == null) + " isRevert:" + isRevert);
        if (incentivePkPanelView == null) {
            incentivePkPanelView = new IncentivePKPanelView(flTeamPkRanking.getContext());
            flTeamPkRanking.removeAllViews();
            flTeamPkRanking.addView(incentivePkPanelView);
            flTeamPkRanking.setVisibility(View.VISIBLE);
            // Normal start: the container is moved one height down and animated to 0 over 500 ms.
            // For example, a 420 px container starts at 420. pkAnimation sets the busy flag, so
            // updates arriving meanwhile are cached.
            if (!isRevert) {
                flTeamPkRanking.setTranslationY(flTeamPkRanking.getHeight());
                pkAnimation(flTeamPkRanking, false);
            } else {
                initTeamStudentList();
                switchTeamTaskPanelVisibility(false);
                if (pkRankingDataListCache != null) {
                    pkRankData = pkRankingDataListCache.answerDataList;
                }
            }
            // If setCurrentStudentInfo has not run yet, the panel receives group id 0.
            incentivePkPanelView.initPKStudentList(mCurrentGroupId, pkRankData);
            // When a ranking animation ends, the busy flag is cleared and the cached update is
            // drawn. Queued updates are therefore drawn one at a time.
            incentivePkPanelView.setOnTeamRankingAnimatorListener(new TeamRankingAnimator.OnTeamRankingAnimatorListener() {
                @Override
                public void onFinish() {
                    super.onFinish();
                    handleRankingViewAnimationEnd();
                }
            });
        } else {
            // Once a panel exists, the list is wrapped with the current interactionId so the cache
            // check later matches. studentId stays 0.
            IncentivePkData rankData = new IncentivePkData();
            rankData.interactionId = interactionId;
            rankData.answerDataList = pkRankData;
            handlePKAnswerDataList(rankData);
        }
    }


    /**
     * Only the latest update is kept. For example, two messages arriving during one animation
     * leave only the second in the cache.
     */
    private void handlePKAnswerDataList(IncentivePkData pkRankData) {
        if (pkRankingViewAnimating || incentivePkPanelView == null) {
            PKPanelLog.serverLog(TAG, "handlePKAnswerDataList:缓存 " + pkRankingViewAnimating + " teamPkRankingView:" + (incentivePkPanelView == null) +
                    " pkRankData:" + pkRankData);
            pkRankingDataListCache = pkRankData;
            return;
        }
        noticePKRankingProgressChange(pkRankData);
    }

    /**
     * 排行榜当前动画结束
     */
    private void handleRankingViewAnimationEnd() {
        // Runs after the slide-in or slide-out and after each ranking animation of the panel.
        PKPanelLog.serverLog(TAG, "handleRankingViewAnimationEnd:" + pkRankingViewAnimating + " interactionId:" + interactionId +
                " pkRankingDataListCache:" + pkRankingDataListCache);
        // The flag is cleared first so the draw below can set it again for the next animation.
        pkRankingViewAnimating = false;
        // A cached update from another interaction is not drawn. It stays in the cache until it is
        // overwritten or cleared.
        if (this.pkRankingDataListCache != null && TextUtils.equals(this.pkRankingDataListCache.interactionId, interactionId)) {
            noticePKRankingProgressChange(pkRankingDataListCache);
        }
    }

    /**
     * Does nothing while no panel exists. Otherwise it clears the cache, marks the panel busy and
     * hands over the update. The panel's animation end then calls handleRankingViewAnimationEnd
     * again.
     */
    private void noticePKRankingProgressChange(IncentivePkData pkData) {
        if (incentivePkPanelView != null) {
            pkRankingDataListCache = null;
            PKPanelLog.serverLog(TAG, "noticePKRankingProgressChange:" + pkData);
            pkRankingViewAnimating = true;
            incentivePkPanelView.updatePKRankingList(pkData.studentId, pkData.answerDataList);
        }
    }

    private void initTeamStudentList() {
        SeatService seatService = findService(SeatService.class);
        // Without a SeatService the panel gets an empty list.
        handleTeamStudentList(seatService != null ? seatService.getSeatStuInfo() : new ArrayList<>());
    }

    private void removeTeamPkView(boolean isRevert) {
        LogUtil.d(TAG, "removeTeamPkView isRevert : " + isRevert);

        // Slides out only when not reverting and something is shown; the views then stay until the
        // container is hidden at the end of the slide. Otherwise the views are removed at once.
        if (!isRevert && flTeamPkRanking.getChildCount() > 0) {
            pkAnimation(flTeamPkRanking, true);
        } else {
            flTeamPkRanking.removeAllViews();
        }
        switchTeamTaskPanelVisibility(true);

        // The panel is released and its reference cleared right away, even while the slide-out
        // still shows it.
        if (incentivePkPanelView != null) {
            incentivePkPanelView.release();
            incentivePkPanelView = null;
            LogUtil.d(TAG, "incentivePkPanelView: release ");
        }
        // Clearing the id makes pending rank callbacks and pushed messages of the ended
        // interaction drop out. Clearing the flag and cache stops stale updates from being drawn.
        interactionId = "";
        pkRankingViewAnimating = false;
        pkRankingDataListCache = null;
    }

    private void pkAnimation(ViewGroup viewGroup, final boolean isClose) {
        PKPanelLog.serverLog(TAG, "pkAnimation:" + isClose);
        // Opening sets the busy flag; closing clears it. On close, the panel reference is already
        // null by the time the animation ends, so the list reload and the cache draw in
        // onAnimationEnd do nothing.
        pkRankingViewAnimating = !isClose;
        viewGroup.animate().translationY(isClose ? viewGroup.getHeight() : 0)
                .setDuration(500).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                // The team task panel is switched off as soon as the slide-in starts.
                if (!isClose) {
                    switchTeamTaskPanelVisibility(false);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                PKPanelLog.serverLog(TAG, "pkAnimation:onAnimationEnd" + isClose);
                initTeamStudentList();
                handleRankingViewAnimationEnd();
                if (isClose) {
                    viewGroup.setVisibility(View.GONE);
                    // Resetting the translation to 0 lets the next opening set its own start
                    // offset.
                    viewGroup.setTranslationY(0);
                    switchTeamTaskPanelVisibility(true);
                }
            }
        }).start();
    }

    /**
     * Passes the flag to IncentiveService if it is registered. The start paths pass false and
     * removal passes true.
     */
    private void switchTeamTaskPanelVisibility(boolean allowOperate) {
        IncentiveService incentiveService = findService(IncentiveService.class);
        if (incentiveService != null) {
            incentiveService.handleTeamPanelVisibility(allowOperate);
        }
    }

    @Override
    public void release() {
        // Only the signal consumer is unregistered. The panel and container are left as they are.
        super.release();
        if (incentivePKPanelSignalConsumer != null) {
            incentivePKPanelSignalConsumer.release();
        }
    }
}
