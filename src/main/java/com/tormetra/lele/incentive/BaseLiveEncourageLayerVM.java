/*
 * Receives incentive messages from the chat channel and from interaction feedback, and turns their
 * JSON into data beans through DealMessageLogic. Each result goes either to a LiveData on the
 * shared PadEncourageViewModel or to the DataRequest callback supplied by the host.
 * handlePomeloMessage is the main entry: it reads the "body" object and chooses a branch by the
 * type string. Point messages of type patrol are held back 500 ms on a main-looper Handler. That
 * Handler is the only mutable state; it is created on the first delayed send, and release drops
 * any pending sends and clears it.
 */
package com.tormetra.lele.incentive;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tormetra.lele.incentive.earlyGold.EarlyGoldData;
import com.tormetra.lele.incentive.newclass.logic.DealMessageLogic;
import com.tormetra.lele.incentive.newclass.messagebean.BaseMessageBean;
import com.tormetra.lele.incentive.newclass.messagebean.PointMessageBean;
import com.tormetra.lele.incentive.newclass.messagebean.WinMessageBean;
import com.tormetra.lele.incentive.newclass.titleupgrade.util.TitleUpgradeUtil;
import com.tormetra.lele.incentive.notestamp.bean.NoteStampFinishViewData;
import com.tormetra.lele.incentive.teamaward.model.TeamPkSettleAccountFinishData;
import com.tormetra.lele.incentive.teamaward.model.TeamSettlementOpenBoxData;
import com.tormetra.lele.incentive.teamtask.model.TeamRequestTaskListData;
import com.tormetra.lele.incentive.utils.IncentiveLogUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

import java.util.List;

import org.json.JSONObject;

/**
 * 直播-奖励控制器，处理奖励相关的消息并分发给视图模型
 */
public class BaseLiveEncourageLayerVM {
    private static final String TAG="BaseLiveEncourageLayerVM";

    /**
     * Target for view-facing results; each branch that shows something writes to one of its
     * LiveData fields.
     */
    private PadEncourageViewModel encourageViewModel;
    /**
     * Host callback for results not pushed through LiveData, such as panel inversion, team task
     * lists, box opening and point updates.
     */
    private DataRequest dataRequest;
    /**
     * Null until the first delayed point send; release empties its queue and sets it back to null,
     * and a later patrol message creates a new one.
     */
    private Handler mHanler;

    /**
     * The Context argument is not stored; only the view model and callback are kept.
     */
    public BaseLiveEncourageLayerVM(Context context, PadEncourageViewModel encourageVM, DataRequest dataRequest) {
        this.encourageViewModel = encourageVM;
        this.dataRequest = dataRequest;
    }

    /**
     * 处理聊天 通道分发的消息
     */
    public void handlePomeloMessage(JSONObject jsonInfo, String type, String channel) {

        // A message without a "body" object is dropped before anything is logged.
        JSONObject jsonBody = jsonInfo.optJSONObject("body");
        if (jsonBody == null) {
            return;
        }

        IncentiveLogUtils.alLog(TAG,"handlePomeloMessage=="+"type=="+type,jsonBody.toString());
        // Unknown types fall to default and are dropped. Branches that call setValue need this
        // method to run on the main thread, because LiveData.setValue asserts that.
        switch (type){
            case "leLeEarly":  //早早金实体类
                EarlyGoldData earlyGoldData= DealMessageLogic.INSTANCE.dealEarlyGoldData(jsonBody);
                if(earlyGoldData!=null){
                    encourageViewModel.getEarlyGoldDataMutableLiveData().setValue(earlyGoldData);
                }
                break;
            case "LE_TOTAL_WINS_INTERACTION_RIGHT":
                dealTiredOutMsg(jsonBody);
                break;
            case "interactionSummary":  //笔刷盖章统计
                NoteStampFinishViewData stampFinishViewData=DealMessageLogic.INSTANCE.dealNoteStampFinish(jsonBody);
                if(stampFinishViewData!=null){
                    encourageViewModel.getNoteStampFinishViewDataMutableLiveData().setValue(stampFinishViewData);
                }
                break;
            case "leLeInvert":
                dataRequest.notifyPanelInvert(jsonBody.optInt("invert"));
                break;
            case "leLeInit":
                List<TeamRequestTaskListData> teamRequestTaskListData=DealMessageLogic.INSTANCE.dealTeamTaskListData(jsonBody);
                // A null or empty task list is not forwarded, so the host only sees non-empty
                // publishes.
                if(teamRequestTaskListData!=null&&teamRequestTaskListData.size()>0){
                    dataRequest.teamTaskPublishList(teamRequestTaskListData);
                }
                break;
            case "excitationSync":
                dealNewPointMsg(jsonBody);
                break;
            case "GROUP_SETTLEMENT": //团体开宝箱
                List<TeamSettlementOpenBoxData> teamSettlementOpenBoxData=DealMessageLogic.INSTANCE.dealTeamSettlementOpenBoxData(jsonBody);
                dataRequest.teamSettlementOpenBox(teamSettlementOpenBoxData);
                break;
            case "PK_SETTLEMENT": //团体pk结算
                TeamPkSettleAccountFinishData teamPkSettleAccountFinishData=DealMessageLogic.INSTANCE.dealTeamPkSettleFinishData(jsonBody);
                // Settlement results are shown only when the studentId in the message equals the
                // current user's stuId; results for other students are discarded.
                if(teamPkSettleAccountFinishData!=null&&teamPkSettleAccountFinishData.studentId== AppGlobal.getInstance().getUserInfo().stuId){
                    encourageViewModel.getPkSettleAccountFinishDataMutableLiveData().setValue(teamPkSettleAccountFinishData);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 处理ppt动态适配
     */
    public void handleSafeCourseWareChanged(RectF safeArea, RectF cureCoursewareRegion) {
        if (encourageViewModel != null) {
            // postValue is used here rather than setValue, so this method may be called from any
            // thread.
            encourageViewModel.getUpdateCourseChanged().postValue(cureCoursewareRegion);
        }
    }

    /**
     * 处理反馈消息
     */
    public void handleInteractFeedBackMsg(JSONObject feedbackMsg) {
        if (feedbackMsg == null) {
            return;
        }
        // A missing interactType matches no branch, so only voiceAssessment feedback has any
        // effect.
        String interactType = feedbackMsg.optString("interactType");
        if ("voiceAssessment".equals(interactType)) { //语音评测
            // optInt yields 0 when scoreLevel is absent, so a missing level is posted as 0.
            int scoreLevel = feedbackMsg.optInt("scoreLevel");
            if(encourageViewModel!=null){
                encourageViewModel.getScoreLevelLiveDate().setValue(scoreLevel);
            }
        }
    }

    private void dealTiredOutMsg(JSONObject msgBody) {

        // A null bean from the parser drops the message; otherwise the same bean goes both to the
        // host callback and to the LiveData.
        WinMessageBean messageBean= TitleUpgradeUtil.getWinMessageBeanByMessage(msgBody);
        if(messageBean!=null){
            dataRequest.notifyUpdateIncentiveData(messageBean);
            encourageViewModel.getBaseMessageBeanLiveData().setValue(messageBean);
        }
    }

    /**
     * 处理 excitationSync 积分消息
     */
    private void dealNewPointMsg(JSONObject pointJson) {
        if (pointJson == null) {
            return;
        }
        // The type field decides when the point is delivered, and a message without it is
        // discarded.
        String excitationType = pointJson.optString("type");
        if (TextUtils.isEmpty(excitationType)) {
            return;
        }
        // The default title applies when excitationTitle is missing or empty. For example
        // {"type":"patrol"} gets the default title and is sent after 500 ms, while
        // {"type":"x","excitationTitle":"T"} is sent at once with title T.
        String excitationTitle = "老师奖励";
        if (!TextUtils.isEmpty(pointJson.optString("excitationTitle"))) {
            excitationTitle = pointJson.optString("excitationTitle");
        }
        PointMessageBean pointMessageBean= DealMessageLogic.INSTANCE.dealPointData(pointJson);
        pointMessageBean.setPointScene(excitationTitle);
        if ("patrol".equals(excitationType)) { //patrol 类型延迟发送
            postDelaySendPoint(pointMessageBean);
        }else{
            dataRequest.notifyUpdateIncentiveData(pointMessageBean);
        }
    }


    /**
     * 释放一些资源
     */
    public void release() {
        if (mHanler != null) {
            // Passing null removes every pending Runnable, so patrol points that were scheduled
            // but not yet delivered are never sent.
            mHanler.removeCallbacksAndMessages(null);
            mHanler = null;
        }
    }

    private void postDelaySendPoint(final PointMessageBean pointMessageBean) {
        // Bound to the main looper, so the delayed callback runs on the UI thread whichever thread
        // scheduled it.
        if (mHanler == null) {
            mHanler = new Handler(Looper.getMainLooper());
        }
        // Each patrol message schedules its own Runnable; several arriving close together are all
        // delivered, each 500 ms after its own arrival.
        mHanler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dataRequest.notifyUpdateIncentiveData(pointMessageBean);
            }
        }, 500);
    }

    /**
     * Implemented by the host. Calls arrive on the thread that invoked the handler, except delayed
     * point sends, which arrive on the main thread.
     */
    public interface DataRequest {

        void notifyUpdateIncentiveData(BaseMessageBean messageBean);

        void notifyPanelInvert(int invertType);

        void teamTaskPublishList(List<TeamRequestTaskListData> teamRequestTaskListData);

        void teamSettlementOpenBox(List<TeamSettlementOpenBoxData> teamSettlementOpenBoxData);
    }
}
