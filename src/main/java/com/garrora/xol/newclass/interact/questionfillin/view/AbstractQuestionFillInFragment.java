/*
 * Base fragment for a fill-in-the-blank classroom interaction. It observes the view model's
 * LiveData and routes start, stop, clear, finish, revert and answer events. It guards submission
 * with mChooseAnswerState: INIT becomes SUBMITTING on submit, SUBMITTING becomes SUCCESS or falls
 * back to INIT when the post returns, and SUCCESS becomes ENCOURAGE when the completion reward is
 * granted. A question delivered by the view model either starts the half-screen handwriting
 * controller or, without handwriting, picks a keyboard for the current course through subclass
 * hooks. Subclasses supply the keyboards, the layout move, and the stop, finish and answer
 * handling.
 */
package com.garrora.xol.newclass.interact.questionfillin.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.handwriting.model.HalfHandwritingContainerController;
import com.garrora.xol.newclass.interact.handwriting.model.bean.HalfActData;
import com.garrora.xol.newclass.interact.handwriting.view.AbstractHalfHandwritingView;
import com.tormetra.lele.interact.interact.yesorno.view.ChooseAnswerState;
import com.garrora.xol.newclass.interact.questionfillin.model.QuestionFillInBundle;
import com.garrora.xol.newclass.interact.questionfillin.vm.QuestionFillInVM;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public abstract class AbstractQuestionFillInFragment<T extends ViewBinding> extends BaseInteractFragment<T, QuestionFillInVM> {

    private final static String TAG = "AbstractQuestionFillInFragment";
    protected ViewGroup mRootView;

    protected QuestionFillInBundle mQuestionFillIn;
    protected ShowAnswerToast show_answer;
    protected ImageView imageView;
    protected LinearLayout mFrameLayout;
    /**
     * When true, the bubble view is stopped on clear, on a successful post and on a restored STOP.
     */
    protected boolean isOpenBubbleChoice = true;
    protected BubbleView bubbleView;

    /**
     * The single gate for submission and rewards. A submit is accepted only in INIT, a post result
     * counts only in SUBMITTING, and the completion reward is granted only from SUCCESS.
     */
    protected ChooseAnswerState mChooseAnswerState = ChooseAnswerState.INIT;

    protected String sumbitAnswer = "";
    /**
     * Starts as "system" and is replaced by onCurrentCourse. setData turns it into the keyboard
     * choice, and an empty value is treated as "system".
     */
    protected String currentCourse = "system";
    protected AppCompatImageView ivHandwritingSlide;
    protected AbstractHalfHandwritingView abstractHalfHandwritingView;
    protected HalfHandwritingContainerController halfHandwritingContainerController;

    /**
     * Set by start and revert. onFillInQuestion reads its act id and event type to build the
     * handwriting controller's data.
     */
    protected InteractModel interactModel;

    protected boolean isHide = false;
    protected boolean isClick = false;

    @Override
    protected void initData() {

    }

    /**
     * The three key hooks are called from setData by course code: "number", "en" and "system".
     */
    protected abstract void initNumberKey();

    protected abstract void initEnglishKey();

    protected abstract void initSystemKey();


    /**
     * Called with 800 after a successful post, while the input container is being cleared.
     */
    protected abstract void moveDownLive(int height);


    /**
     * Each observer only forwards its value to a protected handler that subclasses may override.
     * Passing this as the lifecycle owner stops delivery when the fragment's lifecycle ends.
     */
    @Override
    public void initLiveData() {
        super.initLiveData();

        getBaseVM().getOnPostFillInAnswerSuccess().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                onPostFillInAnswerSuccess();
            }
        });
        getBaseVM().getOnPostFillInAnswerErr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                onPostFillInAnswerErr(s);
            }
        });
        getBaseVM().getOnCurrentCourse().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                onCurrentCourse(s);
            }
        });
        getBaseVM().getOnFillInQuestion().observe(this, new Observer<QuestionFillInBundle>() {
            @Override
            public void onChanged(QuestionFillInBundle beforeData) {

                onFillInQuestion(beforeData);

            }
        });

        getBaseVM().getOnFillInAnswerErr().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                onFillInQuestionErr();
            }
        });
        // Text coming from the view model goes straight into submitFillInAnswer, so that method's
        // state check is what blocks repeat submissions.
        getBaseVM().getFillInAnswer().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                submitFillInAnswer(s);

            }
        });
    }

    /**
     * Only QUESTION_YOUR_ANSWER events with at least one entry under "queIds" start the view
     * model. Other event types are remembered in interactModel and otherwise ignored.
     */
    @Override
    public void start(InteractModel interactModel) {
        this.interactModel = interactModel;
        InteractUtility.alLog(TAG, "start()", InteractUtility.getLogString(interactModel));
        if (interactModel.getInteractEventType() == InteractEventType.QUESTION_YOUR_ANSWER) {
            List<String> queIds = null;
            // The cast checks only that the value is a List. A value of another type throws, the
            // exception is logged, and queIds stays null, which leads to the early return.
            try {
                //noinspection unchecked
                queIds = (List<String>) interactModel.getData().get("queIds");
            } catch (Exception e) {
                e.printStackTrace();
                InteractUtility.alLog(TAG, "start()", InteractUtility.getLogString(e));
            }
            if (queIds == null || queIds.size() == 0) {
                LogUtil.d(TAG, () -> "startPresenter queIdList is null or size is 0 return! ");
                return;
            }
            getBaseVM().start(interactModel);
        }

    }

    @Override
    public void stop(InteractModel interactModel) {
        dealStopEvent(interactModel.getData());
    }

    @Override
    public void clear(InteractModel interactModel) {
        dealClearInteract();
        InteractUtility.alLog(TAG, "clear()", InteractUtility.getLogString(interactModel));
    }

    /**
     * The subclass handles the finish data first. Then, when handwriting is enabled, the
     * controller is torn down.
     */
    @Override
    public void finish(InteractModel interactModel) {
        dealFinishEvent(interactModel.getData());
        if (AppGlobal.getInstance().isHandwritingEnable()) {
            if (halfHandwritingContainerController != null) {
                halfHandwritingContainerController.destroy();
            }
        }
    }

    /**
     * Restores the screen from a revert message. Only the last entry of revert.interaction decides
     * the state, so the list must be non-empty. Whether the user already answered comes from
     * isAnswer on the upMessage.
     */
    @Override
    protected void revert(InteractModel interactModel) {
        this.interactModel = interactModel;
        RevertInteractMessage revert = interactModel.getRevertInteractMessage();
        InteractUtility.alLog(TAG, "revert()", InteractUtility.getLogString(revert));
        int size = revert.interaction.size();
        RevertInteractMessage.InteractMessage message = revert.interaction.get(size - 1);
        // START with an answer hides the input area, the image and, under handwriting, the
        // handwriting views. START without an answer restarts the view model as a fresh start
        // would and slides the root up with animation.
        if (message.module.equals(InteractEventState.START.getState())) {
            mRootView.setVisibility(View.VISIBLE);
            if (isAnswer(revert)) {
                //用户已经作答
                mFrameLayout.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                if (AppGlobal.getInstance().isHandwritingEnable()) {
                    ivHandwritingSlide.setVisibility(View.GONE);
                    abstractHalfHandwritingView.setVisibility(View.GONE);
                }
            } else {
                List<String> queIds = null;
                try {
                    queIds = (List<String>) message.bodyMessage.get("queIds");
                } catch (Exception e) {
                    e.printStackTrace();
                    InteractUtility.alLog(TAG, "revert():(Exception e) ", InteractUtility.getLogString(e));
                }
                // A restored START with no question ids leaves the root visible and does nothing
                // more.
                if (queIds == null || queIds.size() == 0) {
                    return;
                }
                String questionId = queIds.get(0);
                String actId = (String) message.bodyMessage.get("actId");
                String actTempId = (String) message.bodyMessage.get("actTempId");
                getBaseVM().start(interactModel);
                moveUpLive(true);
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("onRevertInteractMessage").addObjContent("START:->questionId:" + questionId)
                        .log();
            }
        }
        // STOP is checked independently of START. With an answer it sets SUCCESS, so
        // dealNoSetAnswerEncourage can still grant the completion reward. Without an answer the
        // root is hidden.
        if (message.module.equals(InteractEventState.STOP.getState())) {
            if (mRootView.getVisibility() == View.VISIBLE) {
                if (isOpenBubbleChoice) {
                    bubbleView.stopBubble();
                }
            }
            if (isAnswer(revert)) {
                //用户已经作答
                mChooseAnswerState = ChooseAnswerState.SUCCESS;
                // The answer is rebuilt from the downMessage, while isAnswer looked at the
                // upMessage.
                recoverAnswer(revert.downMessage);
                moveUpLive(true);
                imageView.setVisibility(View.GONE);
            } else {
                mRootView.setVisibility(View.GONE);
            }

            try {
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("onRevertInteractMessage").addObjContent("STOP").log();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void answer(InteractModel interactModel) {
        dealAnswerEvent(interactModel.getData());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.d(TAG, () -> "onDestroy");
        if (AppGlobal.getInstance().isHandwritingEnable()) {
            if (halfHandwritingContainerController != null) {
                halfHandwritingContainerController.destroy();
                halfHandwritingContainerController = null;
            }
        }
        if (bubbleView != null) {
            bubbleView.stopBubble();
        }
        SoftKeyBoardListener.removeListener();
    }

    /**
     * Reports true only when upMessage has the shape {"ANSWER": {"ANSWER": [at least one item]}}.
     * Any missing level gives false, and so does any value of the wrong type, because the
     * ClassCastException is caught.
     */
    private boolean isAnswer(RevertInteractMessage revert) {
        boolean answered = false;
        try {
            if (revert.upMessage != null) {
                Map map = (Map) revert.upMessage.get("ANSWER");
                if (map != null) {
                    List list = (List) map.get("ANSWER");
                    if (list != null && list.size() > 0) {
                        answered = true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return answered;
    }


    /**
     * Reads downMessage["ANSWER"]["ANSWER"][0]["body"], parses it as JSON and takes its "answer"
     * string. A bundle is built only when mQuestionFillIn is null; an existing question bundle is
     * left unchanged. For a body of {"answer":"12"}, answer becomes "12" and
     * userAnswerBundle.answer becomes [["12"]], so getUserAnswer gives "12". Cast and JSON errors
     * are caught and printed.
     */
    private void recoverAnswer(Map downMessage) {
        if (downMessage != null) {
            try {
                Map map = (Map) downMessage.get("ANSWER");
                if (map != null) {
                    List list = (List) map.get("ANSWER");
                    if (list != null && list.size() > 0) {
                        Map answerMap = (Map) list.get(0);
                        String body = (String) answerMap.get("body");
                        if (body != null) {
                            JSONObject jsonObject = new JSONObject(body);
                            if (mQuestionFillIn == null) {
                                mQuestionFillIn = new QuestionFillInBundle();
                                mQuestionFillIn.answer = jsonObject.getString("answer");
                                List<String> strings = new ArrayList<>();
                                strings.add(jsonObject.getString("answer"));
                                mQuestionFillIn.userAnswerBundle = new UserAnswerBundle();
                                mQuestionFillIn.userAnswerBundle.answer = new ArrayList<>();
                                mQuestionFillIn.userAnswerBundle.answer.add(strings);
                            }
                            LogUtil.d(TAG, () -> "恢复互动 答案 answer " + mQuestionFillIn.answer);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * A null bundle is ignored. A new question resets the state to INIT, so it can be submitted
     * even after an earlier question reached SUCCESS or ENCOURAGE.
     */
    protected void onFillInQuestion(QuestionFillInBundle fillInQuestionBundle) {

        if (fillInQuestionBundle == null) return;

        mChooseAnswerState = ChooseAnswerState.INIT;
        mQuestionFillIn = fillInQuestionBundle;

        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onFillInQuestion").log();
        LogUtil.d(TAG, () -> "onFillInQuestion");
        InteractUtility.alLog(TAG, "onFillInQuestion()", InteractUtility.getLogString(fillInQuestionBundle));
        // With handwriting on, the controller is created and started only once, and only while the
        // fragment is attached to an activity. setData is not called on that path, so no keyboard
        // is set up.
        if (AppGlobal.getInstance().isHandwritingEnable()) {
            if (halfHandwritingContainerController == null && getActivity() != null) {
                halfHandwritingContainerController = new HalfHandwritingContainerController(abstractHalfHandwritingView, new HalfActData(interactModel.getActId(), interactModel.getInteractEventType().getType()));
                halfHandwritingContainerController.setVM(getBaseVM());
                halfHandwritingContainerController.start();
            }
        } else {
            setData(fillInQuestionBundle);
        }
    }

    /**
     * Shows a toast and logs the error; the answer state is not changed.
     */
    protected void onFillInQuestionErr() {
        Toasty.showToast(getActivity(), "互动异常");
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onFillInQuestionErr").log();
    }

    protected void onCurrentCourse(String currentCourse) {
        this.currentCourse = currentCourse;
    }

    /**
     * Acts only while SUBMITTING, so a late or repeated success does nothing once the state has
     * moved on. It stops the bubble only when bubbles are enabled, but always hides the bubble
     * view.
     */
    protected void onPostFillInAnswerSuccess() {

        LogUtil.d(TAG, () -> " onPostFillInAnswerSuccess mChooseAnswerState is " + InteractUtility.getLogString(mChooseAnswerState));
        if (mChooseAnswerState != ChooseAnswerState.SUBMITTING) return;
        mChooseAnswerState = ChooseAnswerState.SUCCESS;
        if (isOpenBubbleChoice) {
            bubbleView.stopBubble();
        }
        bubbleView.setVisibility(View.GONE);
        moveDownLive(800);
        mFrameLayout.removeAllViews();
        LogUtil.d(TAG, () -> " onPostFillInAnswerSuccess");
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onPostFillInAnswerSuccess").log();
    }

    /**
     * Returns to INIT only from SUBMITTING, so the user can submit again. The network-error toast
     * is shown in every state.
     */
    protected void onPostFillInAnswerErr(String s) {

        if (mChooseAnswerState == ChooseAnswerState.SUBMITTING) {
            mChooseAnswerState = ChooseAnswerState.INIT;
        }
        Toasty.showToast(getActivity(), R.string.online_business_question_once_submit_net_err);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("onPostFillInAnswerErr").log();
        LogUtil.d(TAG, () -> " onPostFillInAnswerErr");
    }


    /**
     * ISRIGHTENCOURAGE is neither INIT nor SUCCESS. A later submit is therefore refused, and
     * dealNoSetAnswerEncourage grants nothing after a clear.
     */
    private void dealClearInteract() {
        mRootView.setVisibility(View.GONE);
        mChooseAnswerState = ChooseAnswerState.ISRIGHTENCOURAGE;
        if (isOpenBubbleChoice) bubbleView.stopBubble();
        removeFragment();
    }

    protected abstract void dealStopEvent(Map data);

    protected abstract void dealFinishEvent(Map data);

    protected abstract void dealAnswerEvent(Map data);

    /**
     * 已提交作答时发放完成奖励
     */
    protected void dealNoSetAnswerEncourage() {
        // The move from SUCCESS to ENCOURAGE makes the completion reward a one-time grant. A
        // second call finds ENCOURAGE and returns.
        if (mChooseAnswerState == ChooseAnswerState.SUCCESS) {
            mChooseAnswerState = ChooseAnswerState.ENCOURAGE;
            IIncentiveManagerService iIncentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            Result result = iIncentiveManagerService.getFinishModelResult(true);
            IncentiveBundle incentiveBundle = new IncentiveBundle();
            incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Complete;
            String rawPoint;
            // The incentive result decides between points and likes. The matching count is stored
            // on the bundle, and the label "point" or "like" is sent with the count through
            // commitExt.
            if (result.isPoint) {
                incentiveBundle.pointNum = result.num;
                rawPoint = "point";
            } else {
                incentiveBundle.likeNum = result.num;
                rawPoint = "like";
            }
            dealAnswerEncourage(incentiveBundle);
            getBaseVM().commitExt(rawPoint, result.num, incentiveBundle.answerResult);
            InteractUtility.alLog(TAG, "dealNoSetAnswerEncourage()", InteractUtility.getLogString(incentiveBundle));
        }
    }

    /**
     * Grants the result reward with no state check: isRight selects Correct or Error. isTutor is
     * only logged. The incentive service is looked up by its router path on each call.
     */
    protected void dealEncourage(boolean isRight, boolean isTutor) {
        IIncentiveManagerService iIncentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
        Result result = iIncentiveManagerService.getRightModelResult(true, isRight);
        IncentiveBundle incentiveBundle = new IncentiveBundle();
        incentiveBundle.answerResult = isRight ? IncentiveBundle.AnswerResult.Correct : IncentiveBundle.AnswerResult.Error;
        String rawPoint;
        if (result.isPoint) {
            incentiveBundle.pointNum = result.num;
            rawPoint = "point";
        } else {
            incentiveBundle.likeNum = result.num;
            rawPoint = "like";
        }
        InteractUtility.alLog(TAG, "dealEncourage()", InteractUtility.getLogString(isRight) + "，" + InteractUtility.getLogString(isTutor));

        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_YOUR_ANSWER);
        getBaseVM().commitExt(rawPoint, result.num, incentiveBundle.answerResult);
    }

    /**
     * Hands the bundle directly to the incentive service under the QUESTION_YOUR_ANSWER event
     * type.
     */
    private void dealAnswerEncourage(final IncentiveBundle incentiveBundle) {
        InteractUtility.alLog(TAG, "dealAnswerEncourage()", InteractUtility.getLogString(incentiveBundle));
        IIncentiveManagerService iIncentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
        iIncentiveManagerService.addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_YOUR_ANSWER);
    }


    /**
     * Starts a bubble only when data holds a "stuInfo" map. Its "stuName" and "avatar" become the
     * bubble's name and picture path. A null data map or a missing stuInfo does nothing beyond
     * logging.
     */
    protected void addBubbleView(Map data) {
        InteractUtility.alLog(TAG, "addBubbleView()", InteractUtility.getLogString(data));
        if (data != null) {
            Map map = (Map) data.get("stuInfo");
            if (map != null) {
                BubbleBean bubbleBean = new BubbleBean();
                bubbleBean.name = (String) map.get("stuName");
                bubbleBean.pathUrl = (String) map.get("avatar");
                bubbleView.startBubble(bubbleBean);
            }
        }
    }


    /**
     * 提交填空问题
     */
    protected void submitFillInAnswer(String answer) {
        InteractUtility.alLog(TAG, "submitFillInAnswer()", InteractUtility.getLogString(answer));
        if (mChooseAnswerState != ChooseAnswerState.INIT) {
            return;
        }
        mChooseAnswerState = ChooseAnswerState.SUBMITTING;
        // The user answer is replaced by a single-entry list, [[answer]], which is the shape
        // getUserAnswer reads back. userAnswerBundle and its answer list must already exist.
        List<String> strings = new ArrayList<>();
        strings.add(answer);

        if (mQuestionFillIn != null) {
            mQuestionFillIn.userAnswerBundle.answer.clear();
            mQuestionFillIn.userAnswerBundle.answer.add(strings);
            getBaseVM().postChoiceAnswer(mQuestionFillIn);
        }

        // The tracking event with the act id is sent on every accepted submission, even when no
        // question bundle was present to post.
        HashMap<String, String> map = new HashMap<>();
        map.put("func_id", getBaseVM().getInteractModel().getActId());
        TrackManager.track("146-2962", map);
    }

    /**
     * Logs the act id and the typed answer under the "type_your_answer_click" sub-module.
     */
    protected void submitButtonClickReport(String actId, String answer) {
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("type_your_answer_click").addContent("填一填提交点击：actId = " + actId + ", answer = " + answer).log();
    }

    /**
     * Bundles of other types are ignored.
     */
    public void setData(BaseQuestionBundle data) {
        InteractUtility.alLog(TAG, "setData()", InteractUtility.getLogString(data) + InteractUtility.getLogString(currentCourse));
        if (data instanceof QuestionFillInBundle) {
            String courseCode = this.currentCourse;
            if (TextUtils.isEmpty(courseCode)){
                courseCode = "system";
            }
            // For example, "en" sets up the English keys and slides up with animation, and
            // "number" does the same with the number keys. "system" sets up the system keys and
            // moves at once. Any other code sets up no keyboard and leaves the root where it is.
            switch (courseCode) {
                case "en":
                    initEnglishKey();
                    moveUpLive(true);
                    break;
                case "system":
                    initSystemKey();
                    moveUpLive(false);
                    break;
                case "number":
                    initNumberKey();
                    moveUpLive(true);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Setting translationY to 0 brings the root back to its laid-out position. isNeedTime chooses
     * a 250 ms animation over an immediate jump.
     */
    private void moveUpLive(boolean isNeedTime) {

        if (isNeedTime) {
            mRootView.animate().setDuration(250).translationY(0);
        } else {
            mRootView.setTranslationY(0);
        }
    }
}
