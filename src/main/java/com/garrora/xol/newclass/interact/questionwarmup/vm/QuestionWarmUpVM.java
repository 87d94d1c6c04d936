/*
 * Holds the state of one in-class warm-up question interaction and turns its pushed data into
 * question bundles, tracking events and answer commits. setInteractMap reads the question ids, the
 * template and interaction ids and the string extension fields from the map. revert builds the
 * question list from those fields and hands it to the base class. submitAnswer and submitAllAnswer
 * both log tracking events and commit answers with the shared mExt payload, so they rely on
 * setInteractMap having run. submitAllAnswer also works out an incentive result, which is only
 * passed to the incentive service when destroy runs.
 */
package com.garrora.xol.newclass.interact.questionwarmup.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionpk.model.logics.GetQuestionListLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionGameTrackLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 课中-问题热身VM类
 */
public class QuestionWarmUpVM extends BaseQuestionVM {
    /**
     * Set on the main thread by setPointNecessary; true only when the pointNecessary field parses
     * as true.
     */
    private MutableLiveData<Boolean> isShowScoreLiveData = new MutableLiveData<Boolean>(); //是否显示分数
    private String mActionId;           // 互动ID
    private String mActTempId;          // 互动模板ID
    private List<String> mQueIdList = null; // 题目列表
    /**
     * Guards the one-time answered event in track: raised from 0 to 1 on the first answered
     * submission and never lowered in this class.
     */
    private int count = 0; // 是否代表一次互动的真正参与(互动参与)
    /**
     * Extra tracking data sent with every commit; rebuilt on each setInteractMap from the string
     * values of actExt or ext, then extended by dealIncentive with the excitation type and value.
     */
    private JsonObject mExt;  //上报打点额外数据
    /**
     * Incentive result from the last full submission; destroy applies it only if it was set.
     */
    private IncentiveBundle incentiveBundle;


    public QuestionWarmUpVM(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getIsShowScoreLiveData() {
        return isShowScoreLiveData;
    }

    /**
     * 获取当前act的act id
     */
    public String getActId() {
        // Returns an empty string rather than null when no interaction data has been applied yet.
        return mActionId == null ? "" : mActionId;
    }

    /**
     * 恢复问题热身互动
     */
    public void revert(Map interactMap, RevertAnswerStateMode revertQuestionWarmUpMode) {
        // The revert goes on only when the map yields a non-empty question id list.
        boolean isSetMessageSuccess = setInteractMap(interactMap);
        AliyunLogManager.logger().addMainModule("QuestionWarmUpPresenter").addSubModule("revert")
                .addObjContent("isSuccess:" + isSetMessageSuccess).log();
        if (isSetMessageSuccess) {
            // Looks up the bundles for the stored ids in the base model's template data; a null or
            // empty result ends the revert without any tracking.
            List<BaseQuestionBundle> bundles = GetQuestionListLogic
                    .getQuestionsList(getInteractModel().getTemplateMapInfo(),
                            mQueIdList, getInteractModel().getVersion(), null);
            if (bundles != null && bundles.size() > 0) {
                QuestionTrackLogic.receiveQuestionInfo(QuestionTrackLogic.QuestionType.WARMUP, mActionId);
                revertInteract(revertQuestionWarmUpMode, interactMap, bundles);
            }
        }
    }

    /**
     * 互动请求成功之后解析出来的数据赋值到对应的对象上
     *
     * @param interactMap 接口数据
     */
    public boolean setInteractMap(Map interactMap) {
        if (interactMap == null) {
            return false;
        }
        // Any cast or lookup failure is caught and printed, so fields set before the failure keep
        // their new values and the result still depends only on mQueIdList.
        try {
            //  que id列表
            mQueIdList = (List<String>) interactMap.get("queIds");
            mExt = new JsonObject();
            Map map = null;
            // actExt takes priority; ext is read only when actExt is absent.
            if (interactMap.containsKey("actExt")) {
                map = (Map) interactMap.get("actExt");
            } else if (interactMap.containsKey("ext")) {
                map = (Map) interactMap.get("ext");
            }
            if (map != null) {
                for (Map.Entry<String, Object> entry : ((Set<Map.Entry<String, Object>>) map.entrySet())) {
                    Object value = entry.getValue();
                    // Only string values are copied; numbers, booleans or nested maps in the
                    // extension map are dropped.
                    if (value instanceof String) {
                        mExt.addProperty(entry.getKey(), (String) value);
                    }
                }
                // The score visibility flag is updated only when an extension map was found.
                setPointNecessary(interactMap);
            }
            // 模板id
            mActTempId = (String) interactMap.get("actTempId");
            // 互动id
            mActionId = (String) interactMap.get("actId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Success means a non-null, non-empty id list: queIds with one id returns true, a missing
        // queIds returns false.
        return mQueIdList != null && mQueIdList.size() != 0;
    }

    /**
     * 设置是否显示分数
     *
     * @param interactMap
     */
    private void setPointNecessary(Map interactMap) {
        try {
            // A missing value gives null, which Boolean.parseBoolean turns into false; a
            // non-string value throws ClassCastException, is caught, and leaves the LiveData
            // unchanged.
            String pointNecessaryStr = (String) interactMap.get("pointNecessary");
            boolean isPointNecessary = Boolean.parseBoolean(pointNecessaryStr);
            LiveDataManager.getInstance().setLiveDataValueInMainThread(isShowScoreLiveData, isPointNecessary);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Submits one question: wraps it in a one-item list, fires the first-answer event at most
     * once, logs a non-final game event and commits with the final flag false; both commit
     * callbacks do nothing.
     */
    public void submitAnswer(BaseQuestionBundle questionItemBundle, boolean isManual,
                             int pageNo) {
        List<BaseQuestionBundle> list = new ArrayList<>(1);
        list.add(questionItemBundle);
        track(questionItemBundle, pageNo);
        QuestionGameTrackLogic.track(InteractEventType.QUESTION_WARM_UP.getType(),
                false, mActionId, mActTempId, pageNo, list);
        QuestionPomeloLogic.commit(false, list, mActionId, mActTempId,
                InteractEventType.QUESTION_WARM_UP.getType(), mExt, new QuestionPomeloLogic.CallBack() {
                    @Override
                    public void onSendSuccess() {
                    }

                    @Override
                    public void onSendError(int errCode) {
                        //答题打点，收到答题失败后不打点
                    }
                });

    }

    /**
     * Final submission of the whole list: dealIncentive runs before the commit so that mExt
     * already holds the excitation fields when it is sent, then the commit goes out with the final
     * flag true.
     */
    public void submitAllAnswer(List<BaseQuestionBundle> list, int pageNo) {
        QuestionTrackLogic.testSubmit(QuestionTrackLogic.QuestionType.WARMUP, mActionId);
        QuestionGameTrackLogic.track(InteractEventType.QUESTION_WARM_UP.getType(),
                true, mActionId, mActTempId, pageNo, list);
        dealIncentive(list, mActionId);
        QuestionPomeloLogic.commit(true, list, mActionId, mActTempId,
                InteractEventType.QUESTION_WARM_UP.getType(), mExt, new QuestionPomeloLogic.CallBack() {
                    // A second success event is recorded only after the commit is confirmed; a
                    // failed commit records nothing.
                    @Override
                    public void onSendSuccess() {
                        //测试打点，收到答题成功后再打一次
                        QuestionUtils.trackCommitSuccess(list, mActionId, QuestionTrackLogic.QuestionType.WARMUP);
                    }

                    @Override
                    public void onSendError(int errCode) {
                        //测试打点，收到答题失败后不打点
                    }
                });
    }


    /**
     * Records the answered event at most once per view model, and only when the submitted bundle
     * reports an answer.
     */
    private void track(BaseQuestionBundle questionItemBundle, int pageNo) {
        //提交的时候计算事件 只计算一次
        if (count == 0 && questionItemBundle.isAnswer()) {
            count++;
            QuestionTrackLogic.testAnswered(QuestionTrackLogic.QuestionType.WARMUP, mActionId, pageNo);
        }
    }

    @Override
    public void destroy() {
        // Only a full submission sets the bundle; the incentive service is looked up through
        // ARouter by its path at this point.
        if (incentiveBundle != null) {
            IIncentiveManagerService incentiveService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            incentiveService.addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_WARM_UP);
        }
    }

    private void dealIncentive(List<BaseQuestionBundle> list, String actId) {
        if (list == null || list.size() == 0) {
            return;
        }
        IncentiveBundle bundle;
        int corrNum = 0;
        // Counts the bundles flagged right.
        for (int i = 0; i < list.size(); i++) {
            BaseQuestionBundle questionBundle = list.get(i);
            questionBundle.isAnswer();
            if (questionBundle.isRight) {
                corrNum++;
            }
        }
        float percentage = 0;
        if (list.size() > 0) {
            // Integer division first cuts to a whole percent, then scales to a fraction: 2 right
            // of 3 gives 200 / 3 = 66, then 0.66.
            percentage = corrNum * 100 / list.size() / 100.0f;
        }
        IIncentiveManagerService incentiveService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
        // The service decides from the correct count and ratio whether points or likes are
        // awarded.
        Result result = incentiveService.getSetQuestionsPoints(corrNum, percentage);
        bundle = new IncentiveBundle();
        if (result.isPoint) {
            // A single question is judged by its own correctness; longer lists are graded by rate.
            if (list.size() == 1) {
                if (corrNum == 1) {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Error;
                }
            } else {
                // rate turns the fraction back into a percent: 0.66 becomes 66, graded Correct; 1
                // right of 3 gives 33, graded Complete; none right gives Error.
                float rate = percentage * 100;
                if (rate >= 60) {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else if (rate > 0) {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Complete;
                } else {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Error;
                }
            }
            // The awarded amount includes the extra amount, while excitationValue below records
            // only the base num.
            bundle.pointNum = result.num + result.extralNum;
            mExt.addProperty("excitationType", "point");
        } else {
            bundle.likeNum = result.num + result.extralNum;
            mExt.addProperty("excitationType", "like");
        }
        mExt.addProperty("excitationValue", result.num);
        incentiveBundle = bundle;
    }

    /**
     * 供UI调用上报阿里云统一打点系统，方便调试
     *
     * @param subModule
     * @param content
     */
    private void aLiYunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "QuestionWarmUpVM";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }
}
