/*
 * Holds the classroom's incentive state in one process-wide instance: the scoring strategies are
 * set up from the reward config, scoring queries are forwarded to them, and earned points are
 * handed to a registered CallBack. Points from delayed interaction types whose answer is not yet
 * Complete are queued instead, and one queued bundle is released each time a list-finish message
 * arrives. After that, the total rank view is shown and the stored group rank is posted to the
 * seat area. setCallBack must come before points arrive or they are silently dropped, and
 * updateGroupRank should precede the rank view so the posted rank is current.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.online.incentive.base.DynamicIntegration;
import com.garrora.xol.online.incentive.base.IncentiveConfigManager;
import com.garrora.xol.online.incentive.base.MedalDistributionStrategy;
import com.garrora.xol.online.incentive.base.SetQuestions;
import com.garrora.xol.online.incentive.base.TargetEncouragement;
import com.garrora.xol.online.incentive.base.model.RewardConfigBean;
import com.garrora.xol.online.incentive.base.model.VoiceIncentiveBean;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.SegmentBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.viewmodel.IPkTotalRankControl;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.viewmodel.PkTotalRankManager;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 答题和游戏激励策略管理  小班管理策略
 */
public class IncentiveStrategiesSmallClassManager {
    /**
     * 小组排名
     */
    private int mGroupRank;
    /**
     * 当前小组排名信息
     */
    private SegmentBundle mSegmentBundle;
    /**
     * Created once with the singleton; destroy does not replace it, so a later
     * registerRankListFragment re-initialises this same object.
     */
    private PkTotalRankManager mPkTotalRankManager;

    private IncentiveStrategiesSmallClassManager() {
        mPkTotalRankManager = new PkTotalRankManager();
    }

    public static IncentiveStrategiesSmallClassManager getInstance() {
        // The holder class is loaded on first access, giving lazy, thread-safe creation of the
        // single instance without locking.
        return IncentiveStrategiesHolder.INSTANCE;
    }

    public void init() {
        LogUtil.d("总榜", () -> "IncentiveStrategiesSmallClassManager init ");
        initIncentiveData();
    }

    public <F2 extends Fragment> void registerRankListFragment(F2 rankListFragment) {
        LogUtil.d("总榜", () -> "IncentiveStrategiesSmallClassManager registerRankListFragment ");
        mPkTotalRankManager.init((IPkTotalRankControl) rankListFragment);
    }

    /**
     * 延迟加分的激励数据，环节榜结束后再给本地加分
     */
    private CopyOnWriteArrayList<IncentiveBundle> mIncentiveLists;
    /**
     * Stays null until onNewLargeClass fills it; while null, every bundle is scored immediately
     * rather than delayed.
     */
    private ArrayList<InteractEventType> mInteractTypeList;

    /**
     * 初始化奖励数据和需要延迟加分的互动类型
     */
    private void initIncentiveData() {
        dealIncentiveData(IncentiveConfigManager.getConfig());
        intInteractType();
    }

    private void dealIncentiveData(RewardConfigBean config) {
        // Without a config none of the strategies are initialised, and later scoring queries run
        // on whatever data they already hold.
        if (config == null) return;
        DynamicIntegration.initData(config);
        TargetEncouragement.initData(config);
        MedalDistributionStrategy.initData(config);
        SetQuestions.initData(config);
    }

    /**
     * 通用完成类场景激励
     */
    public Result getFinishModelResult(boolean isVisited) {
        return DynamicIntegration.getFinishModelResult(isVisited);
    }

    /**
     * 通用正误场景激励
     */
    public Result getRightModelResult(boolean isVisited, boolean isRight) {
        return DynamicIntegration.getRightModelResult(isVisited, isRight);
    }

    /**
     * 积分PK 场景激励
     */
    public Result getJiFenPk(int rightNum, float rightPercent, int winStatus) {
        return SetQuestions.getJiFenPk(rightNum, rightPercent, winStatus);
    }

    /**
     * 奖章闯关 场景激励
     */
    public Result getJiangZhangChuangGuan(int rightNum, int wrongNum) {
        return SetQuestions.getJiangZhangChuangGuan(rightNum, wrongNum);
    }

    /**
     * 成套试题 场景激励
     */
    public Result getSetQuestionsPoints(int rightNum, float rightPercent) {
        LogUtil.d("IncentiveStrategiesSmallClassManager", () -> "getSetQuestionPoints .. rightNum = " + rightNum + ", rightPercent = " + rightPercent);
        return SetQuestions.getSetQuestionsPoints(rightNum, rightPercent);
    }

    public Result getVoiceSetQuestionsPoints(int excellentNum, int fineNum, int commonNum, int noReplyNum, int noResponseNum) {
        // Packs the five answer-quality counts into one bean because the strategy takes them as a
        // single object.
        VoiceIncentiveBean bean = new VoiceIncentiveBean();
        bean.excellentNum = excellentNum;
        bean.fineNum = fineNum;
        bean.commonNum = commonNum;
        bean.noReplyNum = noReplyNum;
        bean.noResponseNum = noResponseNum;
        return getVoiceSetQuestionsPoints(bean);
    }

    private Result getVoiceSetQuestionsPoints(VoiceIncentiveBean voiceIncentiveBean) {
        return SetQuestions.getVoiceSetQuestionsPoints(voiceIncentiveBean);
    }


    /**
     * @param bundle  激励信息
     * @param type    互动类型
     */
    public void addIncentiveNumDirect(IncentiveBundle bundle, InteractEventType type) {
        LogUtil.d("总榜", () -> " small class addIncentiveNumDirect ,bundle= " + bundle + " type " + type);
        AliyunLogManager.logger()
                .addMainModule("IncentiveStrategiesSmallClassManager")
                .addSubModule("addIncentiveNumDirect")
                .addObjContent(bundle).addObjContent(type)
                .log();
        // 需延迟的互动类型且未完成时，先存入列表，等环节榜结束后再加分
        if (mInteractTypeList != null && mInteractTypeList.contains(type)
                && !bundle.answerResult.equals(IncentiveBundle.AnswerResult.Complete)) {
            addIncentiveNumDelayList(bundle);
        } else {
            addIncentiveNum(bundle, type);
        }
    }

    /**
     * 直接加积分到坐席区
     */
    private void addIncentiveNum(IncentiveBundle bundle, InteractEventType type) {
        LogUtil.d("总榜", () -> "直接加积分到坐席区 addIncentiveNum,bundle= " + bundle);
        // A null bundle or zero points produces no callback at all, so neither CallBack overload
        // fires for it.
        if (bundle == null || bundle.pointNum == 0) return;
        // Both CallBack overloads run for one bundle: first the plain point value, then the whole
        // bundle.
        addPoint(bundle.pointNum, bundle.answerResult, type);
        if (callBack != null) {
            callBack.addPoint(bundle, type);
        }
    }

    public void addPoint(int point, IncentiveBundle.AnswerResult answerResult, InteractEventType type) {
        // Points are dropped when no callback is registered, for example after destroy, rather
        // than buffered.
        if (callBack != null && point != 0) {
            callBack.addPoint(point, answerResult, type);
        }
    }

    /**
     * 延迟加积分到坐席区
     */
    public void addIncentiveNumDelayList(IncentiveBundle bundle) {
        if (mIncentiveLists == null) {
            // Created lazily on first delay; the copy-on-write list lets the list-finish handler
            // remove entries while other code adds or logs them.
            mIncentiveLists = new CopyOnWriteArrayList<>();
        }
        mIncentiveLists.add(bundle);
        LogUtil.d("总榜", () -> "环节榜后加积分到坐席区 addIncentiveNumDelayList,  mIncentiveLists.size " + mIncentiveLists.size() + ",bundle= " + bundle);
        AliyunLogManager.logger()
                .addMainModule("IncentiveStrategiesManager")
                .addSubModule("addIncentiveNumDelayList")
                .addObjContent("mIncentiveLists.size ", mIncentiveLists.size())
                .addObjContent("bundle", bundle)
                .log();
    }

    /**
     * 监听收到listfinish的消息
     */
    public void onListFinish(View sourceView, String actId) {
        LogUtil.d("总榜", () -> "sourceView = " + sourceView);
        if (mIncentiveLists != null && mIncentiveLists.size() > 0) {
            // Takes the most recently queued bundle, so queued entries are released
            // last-in-first-out, one per list-finish message.
            IncentiveBundle bundle = mIncentiveLists.remove(mIncentiveLists.size() - 1);
            LogUtil.d("总榜", () -> "onListFinish,  mIncentiveLists.size = " + mIncentiveLists.size() + ",bundle= " + bundle);
            AliyunLogManager.logger()
                    .addMainModule("IncentiveStrategiesManager")
                    .addSubModule("onListFinish")
                    .addObjContent("mIncentiveLists.size", mIncentiveLists.size())
                    .addObjContent("bundle", bundle)
                    .log();
            updateAndShowIncentive(bundle);
        } else {
            // With nothing queued, the rank view is still shown, so every list-finish message ends
            // with the rank view and the group-rank update.
            mPkTotalRankManager.showPkTotalRankView(3, this::updateGroupInfo);
        }
    }

    private void updateGroupInfo() {
        LogUtil.d("总榜", () -> "通知坐席区更新小组排名 = " + mGroupRank);
        AliyunLogManager.logger()
                .addMainModule("IncentiveStrategiesManager")
                .addSubModule("更新小组区排名")
                .addObjContent("updateGroupInfo", mGroupRank)
                .log();
        SeatBusBean updateGroupRankBusBean = new SeatBusBean();
        updateGroupRankBusBean.type = SeatBusBean.ActionType.UPDATE_GROUP_RANK;
        // Sends whatever rank updateGroupRank last stored; before any update this is the int
        // default 0.
        updateGroupRankBusBean.ext = mGroupRank;
        // The seat area listens on the "student_area_actions" channel and reacts to the
        // UPDATE_GROUP_RANK action type.
        LiveDataBus.get().with("student_area_actions").setValue(updateGroupRankBusBean);
    }

    private void updateAndShowIncentive(IncentiveBundle bundle) {
        LogUtil.d("总榜", () -> "updateAndShowIncentive = " + bundle);
        if (bundle.pointNum != 0) {
            // Delayed points carry no interaction type, so the callback receives null for type
            // here.
            addPoint(bundle.pointNum, bundle.answerResult, null);
        }
        // updateGroupInfo is passed as a method reference and runs only when the rank manager
        // invokes it.
        mPkTotalRankManager.showPkTotalRankView(3, this::updateGroupInfo);
    }

    //设置总榜数据，isEnd 为 true 时展示总榜
    public void setPkTotalListData(CardTotalListMessageBundle data, boolean isEnd) {
        // Data is always stored, but the view opens only at the end, so intermediate messages just
        // refresh it.
        mPkTotalRankManager.setPkTotalListData(data);

        if (isEnd) {
            mPkTotalRankManager.showPkTotalRankView(3, this::updateGroupInfo);
        }
    }

    /**
     * 更新获取小组排名
     */
    public void updateGroupRank(int groupRank) {
        LogUtil.d("总榜", () -> "获取小组排名 = " + groupRank);
        AliyunLogManager.logger()
                .addMainModule("IncentiveStrategiesManager")
                .addSubModule("收到小组区排名消息")
                .addObjContent("updateGroupRank", groupRank)
                .log();
        // Only stored here; it reaches the seat area later through updateGroupInfo.
        mGroupRank = groupRank;
    }

    /**
     * 更新当前小组信息
     */
    public void updateMyGroupInfo(SegmentBundle segmentBundle) {
        mSegmentBundle = segmentBundle;
    }


    /**
     * 初始化需要延迟加分的InteractEventType类型，仅新大班使用
     */
    private void intInteractType() {

        new ClassTypeUtil() {

            @Override
            public void onNewLargeClass(LiveInfo info) {
                // Clearing before adding keeps a repeated init from adding each type twice.
                if (mInteractTypeList == null) {
                    mInteractTypeList = new ArrayList<>();
                } else {
                    mInteractTypeList.clear();
                }
                mInteractTypeList.add(InteractEventType.QUESTION_CHOICE);
                mInteractTypeList.add(InteractEventType.QUESTION_YOUR_ANSWER);
                mInteractTypeList.add(InteractEventType.QUESTION_ONCE_CHOICE);
                mInteractTypeList.add(InteractEventType.QUESTION_ONCE_BLANK);
                mInteractTypeList.add(InteractEventType.QUESTION_CHALLENGE);
                mInteractTypeList.add(InteractEventType.QUESTION_GAME);
                mInteractTypeList.add(InteractEventType.QUESTION_ONLINE_TEST);
            }

            @Override
            public void onSmallClass(LiveInfo info) {

            }

            @Override
            public void onCombineSmallClass(LiveInfo info) {

            }

            @Override
            public void onNewAttendLargeClass(LiveInfo info) {

            }
        };
    }

    public void destroy() {
        LogUtil.d("总榜", () -> "IncentiveStrategiesSmallClassManager destroy ");
        // The instance outlives destroy, so queues are emptied and the callback cleared rather
        // than the object being discarded; a new session must call setCallBack again.
        if (mIncentiveLists != null) {
            mIncentiveLists.clear();
        }
        if (mInteractTypeList != null) {
            mInteractTypeList.clear();
        }
        callBack = null;
        mPkTotalRankManager.destroy();
    }


    private static class IncentiveStrategiesHolder {
        private static final IncentiveStrategiesSmallClassManager INSTANCE = new IncentiveStrategiesSmallClassManager();
    }

    /**
     * Implemented by the point receiver; the int overload gets every non-zero award, and the
     * bundle overload gets only immediately scored bundles.
     */
    public interface CallBack {
        void addPoint(int value, IncentiveBundle.AnswerResult answerResult, InteractEventType type);

        void addPoint(IncentiveBundle bundle, InteractEventType type);
    }

    private CallBack callBack;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


}
