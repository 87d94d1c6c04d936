/*
 * An abstract base fragment for fill-in-the-blank questions. It gets a QuestionBlankFillVM scoped
 * to this fragment and routes the view model's LiveData events to overridable hooks. Most default
 * hooks only log; the right and wrong hooks send a submit tracking event. startPresenter reads
 * question ids from a message map and starts the view model. Playback stop and finish are
 * forwarded to the base class with the view model's interact model.
 */
package com.garrora.xol.newclass.interact.questionblankfill.view;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.handwriting.model.bean.ActData;
import com.garrora.xol.newclass.interact.questionblankfill.model.BlankAnswerResultBundle;
import com.garrora.xol.newclass.interact.questionblankfill.model.logics.QuestionOnceTrackLogic;
import com.garrora.xol.newclass.interact.questionblankfill.vm.QuestionBlankFillVM;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;
import java.util.Map;

/**
 * 填空题 抽象基类
 */

public abstract class AbstractQuestionBlankFillFragment<T extends ViewBinding>
        extends BaseInteractFragment<T, QuestionBlankFillVM>
        implements StopInteractPlayBackListener {

    /**
     * The tag passed to every InteractUtility.alLog call in this class.
     */
    private final static String TAG = "AbstractQuestionBlankFillFragment";

    /**
     * Set by startPresenter only when handwriting is enabled; otherwise it keeps its earlier
     * value, which starts as null.
     */
    protected ActData actData;


    /**
     * keyboardH is the keyboard height reported when the input is shown.
     */
    public interface OnInputShowListener {
        void onInputShow(int keyboardH);

        void onInputHide();
    }

    @Override
    protected void initData() {
        getBaseVM().initData();
    }

    protected void initViewModel() {
        // ViewModelProviders.of(this) ties the view model to this fragment, so repeated calls for
        // the same fragment get the same instance.
        viewModel = ViewModelProviders.of(this).get(QuestionBlankFillVM.class);
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// MVVM 层初始化 ///////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initLiveData() {
        // The base class registers its observers first, then the blank-fill observers below are
        // added.
        super.initLiveData();

        //问题回调
        getBaseVM().getBlankQuestionLD().observe(this, (BlankQuestionBundle value) -> onBlankQuestion(value));

        //没有接收到问题
        getBaseVM().getBlankQuestionErrLD().observe(this, (String value) -> onBlankQuestionErr());

        //问题发送成功
        getBaseVM().getPostBlankAnswerSuccessLD().observe(this, (String value) -> onPostBlankAnswerSuccess(value));

        //问题发送失败
        getBaseVM().getPostBlankAnswerErrLD().observe(this, (String value) -> onPostBlankAnswerErr(value));

        //填空题 批改结果
        getBaseVM().getBlankAnswerResultLD().observe(this, (List<BlankAnswerResultBundle> value) -> onBlankAnswerResult(value));

        //批改结果 全对
        getBaseVM().getBlankRightLD().observe(this, (String value) -> onBlankRight());

        //批改结果有错
        getBaseVM().getBlankErrLD().observe(this, (String value) -> onBlankErr());

    }

    /**
     * Logs only; subclasses override it to show the question.
     */
    protected void onBlankQuestion(BlankQuestionBundle blankQuestionBundle) {
        InteractUtility.alLog(TAG, "onBlankQuestion", null);
    }

    protected void onBlankQuestionErr() {
        LogUtil.d(() -> "\u6ca1\u6709\u83b7\u53d6\u5230\u9898\u76ee\u4fe1\u606f");
        InteractUtility.alLog(TAG, "onBlackQuestionErr", null);
    }


    /**
     * The only required hook. It receives the per-blank grading results.
     */
    protected abstract void onBlankAnswerResult(List<BlankAnswerResultBundle> blankAnswerResultBundle);


    /**
     * Logs only; the message is not used here.
     */
    protected void onPostBlankAnswerSuccess(String msg) {
        InteractUtility.alLog(TAG, "onPostBlankAnswerSuccess", null);
    }

    protected void onPostBlankAnswerErr(String msg) {
        InteractUtility.alLog(TAG, "onPostBlankAnswerErr", null);
    }

    protected void onBlankRight() {
        // Records a submit with result "1", using the view model's track map.
        QuestionOnceTrackLogic.questionSubmit(QuestionOnceTrackLogic.ANSWER_RIGHT, viewModel.getTrackMap());
    }

    protected void onBlankErr() {
        // Records a submit with result "0"; the fully-right case uses "1".
        QuestionOnceTrackLogic.questionSubmit(QuestionOnceTrackLogic.ANSWER_ERR, viewModel.getTrackMap());
    }

    /**
     * 答对题目后加贝
     */
    protected void dealIncentiveBundle() {
        IncentiveBundle incentiveBundle = getBaseVM().getIncentiveBundle();
        // No incentive is granted when the view model holds no bundle.
        if (incentiveBundle != null) {
            // The incentive service is looked up by ARouter path, and the result of navigation is
            // cast to the service interface.
            IIncentiveManagerService service = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            service.addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_ONCE_BLANK);
        }
    }


    /////////////////////////////////////////////////////////////////////////////////////////////////////
    //////////////////////////////////////// question once 数据格式解析 ///////////////////////////////////////////////
    /////////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 启动 presenter
     *
     * @param modelJson
     * @param eventType json 消息类型 和 transform 消息类型
     */
    protected void startPresenter(Map modelJson, InteractEventType eventType) {

        List<String> queIds = getQuestionList(modelJson);
        // A missing or empty list ends the method, so the view model is never started.
        if (queIds == null || queIds.size() == 0) {
            return;
        }
        // Only the first id is used; for queIds ["a","b"] the question id is "a".
        String questionId = queIds.get(0);
        // If either value is not a String, the cast throws ClassCastException.
        String actTempId = (String) modelJson.get("actTempId");
        String actId = (String) modelJson.get("actId");
        if (AppGlobal.getInstance().isHandwritingEnable()) {
            // If eventType is null, the act type falls back to "blankFilling".
            actData = new ActData(actId, false, 0L, false, eventType != null ? eventType.getType() : "blankFilling");
        }
        getBaseVM().start(0, actId, actTempId, questionId, eventType);
        // The lambda builds the message only if the log is actually written.
        LogUtil.d("haom", () -> "startPresenter model " + modelJson.toString());
    }


    protected List<String> getQuestionList(Map modelJson) {

        List<String> queIds = null;

        try {
            // A non-List value throws ClassCastException, which is caught and turns into a null
            // return. Element types are not checked here, so a non-String element fails later at
            // queIds.get(0) in startPresenter.
            queIds = (List<String>) modelJson.get("queIds");
        } catch (Exception e) {
            e.printStackTrace();
            return queIds;
        }

        return queIds;
    }


    //通过上行数据判断是否已作答
    protected boolean isAnswer(RevertInteractMessage revertInteractMessage) {
        // An answer counts only when upMessage exists and holds a non-null "ANSWER" entry.
        // revertInteractMessage itself must not be null.
        return revertInteractMessage.upMessage != null && revertInteractMessage.upMessage.get("ANSWER") != null;
    }

    @Override
    public void finishInteractPlayBack() {
        // Finishes using the interact model currently held by the view model.
        finish(getBaseVM().getInteractModel());
    }

    @Override
    public void stopInteractPlayBack() {
        // Stops using the same interact model that finishInteractPlayBack uses.
        stop(getBaseVM().getInteractModel());
    }

    //////////////////////////////////////// override ... ///////////////////////////////////////////////


    private OnRestartLiveListener mOnRestartLiveListener;


    public interface OnRestartLiveListener {
        void onRestartLive();
    }

    /**
     * Only one listener is kept; a new call replaces it, and null clears it.
     */
    public void setOnRestartLiveListener(OnRestartLiveListener listener) {
        mOnRestartLiveListener = listener;
    }

    protected void restartTeacherView() {
        // Does nothing when no listener is set.
        if (mOnRestartLiveListener != null) {
            mOnRestartLiveListener.onRestartLive();
        }
    }
}
