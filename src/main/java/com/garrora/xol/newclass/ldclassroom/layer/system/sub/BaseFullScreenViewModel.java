/*
 * Runs the end-of-class flow for a full-screen classroom. Group classes get a feedback screen
 * followed by personal or team settlement, and other classes get a single settlement or title
 * screen. The entry points getCurrentTitleInfo and getFinishSettlementInfo share the public
 * isFinishSettlement flag so the flow cannot start twice; they clear it whenever the fetched data
 * leads to no screen or the request fails. Screens are shown in two ways: LiveData values carry a
 * fragment tag and the bean it needs, and FragmentTagManager gets a listener that fills the next
 * fragment before that fragment is started by tag.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system.sub;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager.ChatMessage;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.business.base.view.FragmentTagManager;
import com.garrora.xol.newclass.business.classroom.model.FinishCurrentTitleBean;
import com.garrora.xol.newclass.business.classroom.model.FinishSettlementBean;
import com.garrora.xol.newclass.business.classroom.model.SettlementBean;
import com.garrora.xol.newclass.business.classroom.model.logics.SettlementNetWorkLogic;
import com.garrora.xol.newclass.business.classroom.submodules.personsettlement.view.PersonSettlementFragment;
import com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.view.TeamSettlementFragment;
import com.garrora.xol.newclass.newclassroom.feedback.playback.model.FeedbackNetWorkLogic;
import com.garrora.xol.newclass.newclassroom.feedback.playback.model.NpsBean;
import com.garrora.xol.newclass.newclassroom.feedback.view.FeedbackFragment;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

/**
 * 全局viewmodel
 */
public abstract class BaseFullScreenViewModel extends BaseViewModel {
    /**
     * Besides debug logging, TAG is the mainModule of every remote log entry built by aliYunLog.
     */
    private static final String TAG = "BaseFullScreenViewModel";

    /**
     * 下课结算
     */
    private MutableLiveData<FragmentTag> classSettlementLiveData = new MutableLiveData<>();

    public MutableLiveData<FragmentTag> getClassSettlementLiveData() {
        return classSettlementLiveData;
    }

    /**
     * 通道消息
     */
    private MutableLiveData<ChatMessage> channelMsgLiveData = new MutableLiveData<>();

    public MutableLiveData<ChatMessage> getChannelMsgLiveData() {
        return channelMsgLiveData;
    }

    /**
     * Kept by setChatMessage and read only by goLargeClassSettlement, which does nothing while it
     * is null.
     */
    private ChatMessage chatMessage;

    /*设置通道消息*/
    public void setChatMessage(ChatMessage message) {
        this.chatMessage = message;
    }

    public BaseFullScreenViewModel(Application application) {
        super(application);
    }

    private MutableLiveData<FinishSettlementBean> onFragmentStatusChangeListenerLivaData
            = new MutableLiveData<>();

    private MutableLiveData<FinishCurrentTitleBean> onFinishCurrent
            = new MutableLiveData<>();

    public MutableLiveData<FinishSettlementBean> getOnFragmentStatusChangeListenerLivaData() {
        return onFragmentStatusChangeListenerLivaData;
    }

    public MutableLiveData<FinishCurrentTitleBean> getOnFinishCurrent() {
        return onFinishCurrent;
    }

    public void getCurrentTitleInfo(ChatMessage message) {

        // A second trigger while the flow is running is logged and dropped. The flag is set before
        // the request, so overlapping calls are refused until a callback clears it.
        if(isFinishSettlement){
            aliYunLog("getCurrentTitleInfo","isFinishSettlement："+isFinishSettlement);
            return;
        }else{
            isFinishSettlement = true;
        }

        SettlementNetWorkLogic.getFinishCurrentTitle(new SettlementNetWorkLogic.NetworkCallBack<FinishCurrentTitleBean>() {
            @Override
            public void onSuccess(FinishCurrentTitleBean model) {
                LogUtil.d(TAG, ()-> "获取当前称号："+ model);
                aliYunLog("getFinishSettlementInfo","获取当前称号："+ model);
                /*如果为空，走下课结算*/
                if(model == null){
                    // The flag must be cleared first because the small-class path calls
                    // getFinishSettlementInfo(true), which checks it again and would otherwise
                    // return at once.
                    isFinishSettlement = false;
                    goSettlementOrCommit(message);
                }else{
                    /*如果为神王，直接下课结算*/
                    if(android.text.TextUtils.equals("shenwang",model.totalWinPinYin)){
                        isFinishSettlement = false;
                        goSettlementOrCommit(message);
                    }else{
                        // Here the flag stays true, so later finish triggers are ignored while the
                        // title screen is shown.
                        dealSmallClassCurrent(model);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                /*出错时走下课结算*/
                isFinishSettlement = false;
                // This error path clears the flag just like the null-model path.
                goSettlementOrCommit(message);
            }
        });
    }

    /**
     * GROUP_CLASS goes to the feedback-then-settlement sequence. Every other live type fetches the
     * small-class settlement with the duplicate guard active.
     */
    private void  goSettlementOrCommit(ChatMessage message){
        /*大班课走课后评价及结算，其余获取下课结算*/
        if(AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.GROUP_CLASS){
            dealLargeClassSettlement(message);
        }else{
            getFinishSettlementInfo(true);
        }
    }
    /*
     * 防止下课结算流程被重复触发
     */
    public boolean isFinishSettlement = false;


    /**
     * Replays the large-class flow with the message stored by setChatMessage, for callers that
     * have no message at hand.
     */
    public void goLargeClassSettlement() {
        if (chatMessage != null) {
            dealLargeClassSettlement(chatMessage);
        }
    }

    /**
     * 下课--获取结算
     */

    public void getFinishSettlementInfo(boolean isFinish) {

        // Only isFinish true takes part in the guard. With false the request always goes out and
        // the flag is not set, though both callbacks still clear it.
        if(isFinish){
            if(isFinishSettlement){
                aliYunLog("getFinishSettlementInfo","isFinishSettlement："+isFinishSettlement);
                return;
            }else{
                isFinishSettlement = true;
            }
        }
        SettlementNetWorkLogic.getFinishSettlementInfo(new SettlementNetWorkLogic.FinishSettlementCallBack() {
            @Override
            public void onSuccess(FinishSettlementBean model) {

                LogUtil.d(TAG, ()-> "获取下课结算："+ model);
                aliYunLog("getFinishSettlementInfo","获取下课结算："+ model);
                /*如果为空，不做显示*/
                if (model == null || TextUtils.isEmpty(model.getTotalWinPinYin()) || model.getDataList() == null
                        || model.getDataList().size() <= 0 || model.isCompleted()) {
                    // A null model, a blank totalWinPinYin, a null or empty data list, or a
                    // completed result all show nothing. For example, a model whose list has size
                    // 0 ends here, and clearing the flag lets a later trigger retry.
                    isFinishSettlement = false;
                    return;
                }
                // The flag stays set while the settlement screen is shown.
                dealSmallClassSettlement(model);
            }

            @Override
            public void onError(String message) {

                aliYunLog("getFinishSettlementInfo","获取下课结算：onError"+message);
                isFinishSettlement = false;
            }
        });
    }

    /**
     * 小班课下课--普通版
     */
    public void dealSmallClassSettlement(FinishSettlementBean finishSettlementBean){

        // The bean is published before the tag changes, so an observer that reacts to the tag
        // finds its data already set. setValue requires the main thread.
        getOnFragmentStatusChangeListenerLivaData().setValue(finishSettlementBean);
        getClassSettlementLiveData().setValue(FragmentTag.FinishSettlement);
        FragmentTagManager.getInstance().setFragmentStart(FragmentTag.FinishSettlement.getTag());
    }

    /**
     * 小班课下课--当前称号
     */
    public void dealSmallClassCurrent(FinishCurrentTitleBean finishSettlementBean){

        // This uses the same FinishSettlement tag as dealSmallClassSettlement, but fills
        // onFinishCurrent, so the screen can tell the title case from the normal settlement by
        // which LiveData holds a value.
        getOnFinishCurrent().setValue(finishSettlementBean);
        getClassSettlementLiveData().setValue(FragmentTag.FinishSettlement);
        FragmentTagManager.getInstance().setFragmentStart(FragmentTag.FinishSettlement.getTag());
    }

    /**
     * 新大班课下课（个人及团队结算和课后评价展示）
     */
    public void dealLargeClassSettlement(ChatMessage message) {
        // This callback runs only after the feedback screen ends and chooses the settlement screen
        // for the class type.
        SettlementNetWorkLogic.SettlementNetWorkCallBack callBack = new SettlementNetWorkLogic.SettlementNetWorkCallBack() {
            @Override
            public void onSuccess(SettlementBean model) {
                LogUtil.d(TAG, () -> "getSettlementInfoSuccess:" + model.toString());
                // Combined-small and small-class cases are left empty, so no settlement screen
                // follows for them.
                new ClassTypeUtil() {

                    @Override
                    public void onNewAttendLargeClass(LiveInfo liveInfo) {
                        dealPersonalSettlementStart(model);
                    }

                    @Override
                    public void onNewLargeClass(LiveInfo liveInfo) {
                        dealTeamSettlementStart(model);
                    }

                    @Override
                    public void onCombineSmallClass(LiveInfo liveInfo) {

                    }

                    @Override
                    public void onSmallClass(LiveInfo liveInfo) {

                    }
                };
            }

            @Override
            public void onError(String message) {
                // Errors are only logged, so the flow ends after feedback with no settlement
                // screen.
                LogUtil.d(TAG, () -> "getSettlementInfoErr:" + message);
            }
        };

        // The listener defers the settlement request until the feedback fragment reports that it
        // has finished.
        final FeedbackFragment.OnFeedbackEndListener o = () -> {
            LogUtil.d(TAG, () -> "课后评价End");
            SettlementNetWorkLogic.getSettlementInfo(callBack);      // 接口获取结算
        };
        // The Feedback tag goes out immediately, but the fragment itself is started only after the
        // NPS config request returns, in dealFeedbackStart.
        getClassSettlementLiveData().setValue(FragmentTag.Feedback);
        getNpsConfig(o, message);
    }

    /**
     * 个人结算-积分事件
     *
     * @param pointNum
     */
    protected void addPointEvent(int pointNum) {
        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager")
                .navigation()).addPoint(pointNum, null);
    }

    /**
     * 团队结算
     *
     * @param bean
     */
    private void dealTeamSettlementStart(SettlementBean bean) {
        LogUtil.d(TAG, () -> "团队结算");

        // The listener is registered before the start call so the team fragment receives its data
        // and the callback when it appears.
        FragmentTagManager.getInstance().setOnFragmentStatusChangeListener((fragment) -> {
            if (fragment instanceof TeamSettlementFragment) {
                TeamSettlementFragment settlementFragment = (TeamSettlementFragment) fragment;
                settlementFragment.setData(bean);
                // When the team screen finishes, it moves on to personal settlement with the same
                // bean.
                settlementFragment.setCallBack(this::dealPersonalSettlementStart);
            }
        });
        FragmentTagManager.getInstance().setFragmentStart(FragmentTag.TeamSettlement.getTag());
    }

    /**
     * 课后评价
     *
     * @param endListener
     */

    public void dealFeedbackStart(FeedbackFragment.OnFeedbackEndListener endListener, ChatMessage message, String urlNps) {
        // Listener first, then start, so the fragment gets its NPS url, end listener and message
        // when it appears.
        FragmentTagManager.getInstance().setOnFragmentStatusChangeListener((fragment) -> {
            if (fragment instanceof FeedbackFragment) {
                FeedbackFragment feedbackFragment = (FeedbackFragment) fragment;
                feedbackFragment.setNpsUrl(urlNps);
                feedbackFragment.setFeedbackEndListener(endListener);
                feedbackFragment.setChatMessage(message);
            }
        });
        FragmentTagManager.getInstance().setFragmentStart(FragmentTag.Feedback.getTag());
        LogUtil.d(TAG, () -> "课后评价展示");
    }

    /**
     * 个人结算
     *
     * @param bean
     */
    public void dealPersonalSettlementStart(SettlementBean bean) {
        LogUtil.d(TAG, () -> "个人结算");
        // Same pattern as the team screen: register the data-filling listener, then start the
        // personal settlement fragment by tag.
        FragmentTagManager.getInstance().setOnFragmentStatusChangeListener((fragment) -> {
            if (fragment instanceof PersonSettlementFragment) {
                PersonSettlementFragment settlementFragment = (PersonSettlementFragment) fragment;
                settlementFragment.setData(bean);
                settlementFragment.setPiontCallBack(new PersonSettlementFragment.PiontCallBack() {
                    @Override
                    public void addPoint(int points) {
                        LogUtil.d(TAG, () -> "个人结算 addPoint" + points);
                        // Points earned on the personal screen are forwarded to the incentive
                        // service resolved through ARouter.
                        addPointEvent(points);
                    }
                });
            }
        });
        FragmentTagManager.getInstance().setFragmentStart(FragmentTag.PersonSettlement.getTag());
    }

    private void getNpsConfig(FeedbackFragment.OnFeedbackEndListener endListener, ChatMessage message) {

        FeedbackNetWorkLogic.getFeedbackNetWorkInfo(new FeedbackNetWorkLogic.FeedbackNetWorkCallBack() {
            @Override
            public void onSuccess(NpsBean model) {

                // A missing config still shows feedback, only with an empty NPS url. onError below
                // does the same, so feedback is shown whatever the request returns.
                if (model == null) {
                    dealFeedbackStart(endListener, message, "");
                    LogUtil.d(TAG, () -> "获取nps");
                } else {
                    dealFeedbackStart(endListener, message, model.getNpsQuestionUrl());
                    LogUtil.d(TAG, () -> "获取nps " + model.getNpsQuestionUrl());
                }

            }

            @Override
            public void onError(String string) {
                LogUtil.e(TAG, () -> "获取nps onError" + string);
                dealFeedbackStart(endListener, message, "");
            }

        });
    }

    //打日志
    private void aliYunLog(String subModule,String content){
        // Builds one remote log record with this class as the main module and the caller's step
        // name as the sub-module.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

}
