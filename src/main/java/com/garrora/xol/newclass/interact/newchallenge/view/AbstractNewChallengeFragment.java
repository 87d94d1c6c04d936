/*
 * Base fragment for a challenge-style question interaction. It reacts to the lifecycle events
 * delivered by BaseQuestionFragment (start, revert, answer, time tick, stop, finish) and drives an
 * AbstractChallengeView2 and a ChallengeLottieView inside mRootView. start shows the root, plays
 * an intro animation and feeds the question data to the challenge view. revert rebuilds answered
 * state, including compound child answers, before restoring the view. Stop commits answers, and
 * finish hides and clears everything and removes the fragment. mRootView and challengeView are not
 * assigned here, so they must be set before any of these events arrive.
 */
package com.garrora.xol.newclass.interact.newchallenge.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.InteractAnswerListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.takephoto.model.InteractInfo;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.newchallenge.view.subview.AbstractChallengeView2;
import com.garrora.xol.newclass.interact.newchallenge.view.subview.ChallengeLottieView;
import com.garrora.xol.newclass.interact.newchallenge.vm.QuestionNewChallengeVM;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView2;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChildQuestionBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class AbstractNewChallengeFragment<T extends ViewBinding> extends BaseQuestionFragment<T, QuestionNewChallengeVM> implements InteractAnswerListener {

    /**
     * 顶级View，所有的子View都add到他这里
     */
    protected ViewGroup mRootView;
    /**
     * challenge 闯关View
     */
    protected AbstractChallengeView2 challengeView;

    protected ChallengeLottieView mChallengeLottieView;
    /**
     * Holds the current interaction's id, type and first question id, refreshed by
     * initInteractData. answer() compares incoming actIds against interactID.
     */
    private final InteractInfo interactInfo = new InteractInfo();
    /**
     * Set through setOnAnswerListener and notified from the challenge view's onAnswerDone.
     */
    private OnAnswerListener mOnAnswerListener;
    private final String TAG;

    public AbstractNewChallengeFragment() {
        TAG = "AbstractNewChallengeFragment";
    }

    @Override
    protected void revert(InteractModel interactModel, List<BaseQuestionBundle> baseQuestionBundles) {
        // Each early return below leaves the view untouched: no data set and no visibility change.
        if (interactModel == null) {
            return;
        }
        viewModel.aLiYunLog(TAG, "revert", interactModel.toString());

        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            return;
        }
        Map curInteraction = revertInteractMessage.curInteraction;

        if (curInteraction == null) {
            return;
        }
        initInteractData(interactModel);

        // Only an actModule equal to the START state restores the question. Any other value tears
        // the interaction down through interactFinish.
        String actModule = (String) curInteraction.get("actModule");
        if (TextUtils.equals(actModule, InteractEventState.START.getState())) {

            // Answer states are written into the bundles first, then compound child answers are
            // added, so that challengeView.revert reads the completed bundles.
            GetAnswerLogic.getAnswerList(QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(curInteraction), baseQuestionBundles);

            revertCompound(interactModel, baseQuestionBundles);

            LogUtil.e(TAG, () -> "revert: AbstractNewChallengeFragment show");
            mRootView.setVisibility(View.VISIBLE);
            challengeView.revert(interactModel, baseQuestionBundles);
            challengeView.initPreView(getActivity());
        } else {
            interactFinish();
        }
    }

    /**
     * 恢复混合题型逻辑
     */
    public void revertCompound(InteractModel interactModel, List<BaseQuestionBundle> baseQuestionBundles) {
        // revertInteractMessage is not null-checked here. revert guarantees it, but any other
        // caller of this public method must do the same.
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage.upMessage != null && revertInteractMessage.upMessage.containsKey("ANSWER")) {
            // upMessage's "ANSWER" entry is a map whose own "ANSWER" key lists raw answer
            // messages. Each element's toString must be JSON text.
            Map<String, List<Object>> answers = (Map<String, List<Object>>) revertInteractMessage.upMessage.get("ANSWER");
            List<Object> answerList = answers.get("ANSWER");
            if (null != answerList && answerList.size() > 0) {
                // The list is walked from last to first, and children already present are skipped,
                // so the last entry in the list for a given child question wins.
                for (int i = answerList.size() - 1; i >= 0; i--) {
                    Object answerObj = answerList.get(i);
                    try {
                        JSONObject object = new JSONObject(answerObj.toString());
                        if (object.has("body")) {
                            JSONArray answerArray = object.getJSONObject("body").getJSONArray("answerList");
                            // getInt throws when "isCommitAll" is absent, and then the whole
                            // message is skipped by the catch below.
                            int isCommitAll = object.getJSONObject("body").getInt("isCommitAll");
                            for (int j = 0; j < answerArray.length(); j++) {
                                JSONObject body = answerArray.getJSONObject(j);
                                String queId = body.optString("queId");
                                JSONObject complexOptions = body.optJSONObject("ext");
                                if (complexOptions != null) {
                                    String parentQueId = complexOptions.optString("parentQueId");
                                    String parentQueType = complexOptions.optString("parentQueType");
                                    // Only answers whose ext marks the parent type "compound" are
                                    // attached, and only to the bundle whose queId equals
                                    // parentQueId.
                                    if ("compound".equals(parentQueType)) {
                                        for (int k = 0; k < baseQuestionBundles.size(); k++) {
                                            if (baseQuestionBundles.get(k).queId.equals(parentQueId)) {
                                                if (baseQuestionBundles.get(k).childTasks == null) {
                                                    baseQuestionBundles.get(k).childTasks = new ArrayList<>();
                                                }
                                                boolean isSubRevert = false;
                                                // Scans existing children so the same child queId is
                                                // never added twice.
                                                for (int l = 0; l < baseQuestionBundles.get(k).childTasks.size(); l++) {
                                                    if (baseQuestionBundles.get(k).childTasks.get(l).queId.equals(queId)) {
                                                        isSubRevert = true;
                                                    }
                                                }
                                                if (!isSubRevert) {
                                                    ChildQuestionBundle childQuestionBundle = new ChildQuestionBundle();
                                                    childQuestionBundle.queId = queId;
                                                    childQuestionBundle.queType = body.optString("queType");
                                                    childQuestionBundle.parentQueId = parentQueId;
                                                    childQuestionBundle.answer = body.optString("answer");
                                                    childQuestionBundle.score = body.optInt("score");
                                                    childQuestionBundle.realScore = body.optInt("realScore");
                                                    // Only a score of exactly 100 marks the child right.
                                                    // A score of 60 leaves isRight at its default.
                                                    if (childQuestionBundle.score == 100) {
                                                        childQuestionBundle.isRight = true;
                                                    }
                                                    // 恢复数据
                                                    baseQuestionBundles.get(k).childTasks.add(childQuestionBundle);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A malformed message is only logged, and the remaining messages are still
                        // processed.
                        LogUtil.i(() -> "pomelo互动消息_Exception: " + e);
                    }
                }
            }
        }
    }

    @Override
    protected void start(InteractModel interactModel, List<BaseQuestionBundle> baseQuestionBundles) {
        viewModel.aLiYunLog(TAG, "start", interactModel.toString());
        LogUtil.e(TAG, () -> "start: AbstractNewChallengeFragment show");
        //显示根布局
        mRootView.setVisibility(View.VISIBLE);
        //在线考试的时候调用前置
        if (InteractEventType.QUESTION_ONLINE_EXAM == interactModel.getInteractEventType()) {
            // The animation view is created once and reused. Its lottie type (0 for exams, 1
            // otherwise) is only set at creation.
            if (mChallengeLottieView == null) {
                mChallengeLottieView = new ChallengeLottieView(getContext());
                mChallengeLottieView.setLottieType(0);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRootView.addView(mChallengeLottieView, params);
            }
            // 前置动画结束之后显示题目
            mChallengeLottieView.start(() -> {
                challengeView.setData(interactModel, baseQuestionBundles);
                // 要在 setData 之后调用
                challengeView.initPreView(getActivity());
                initInteractData(interactModel);
            });
        } else {
            if (mChallengeLottieView == null) {
                mChallengeLottieView = new ChallengeLottieView(getContext());
                mChallengeLottieView.setLottieType(1);
                ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mRootView.addView(mChallengeLottieView, params);
            }
            // 要在 start 之前执行
            challengeView.setData(interactModel, baseQuestionBundles);
            // 要在 setData 之后调用
            challengeView.initPreView(getActivity());
            initInteractData(interactModel);
            //显示challenge效果
            mChallengeLottieView.start(() -> {
                //动画结束后无需处理
            });
        }

    }

    /**
     * Registers on challengeView, so it must run after that field is assigned. onClose ends the
     * interaction, and onAnswerDone forwards isPerformAll to the listener.
     */
    protected void initListener() {
        challengeView.setCallBack(new AbstractQuestionView2.CallBack() {
            @Override
            public void onClose() {
                interactFinish();
            }

            @Override
            public void onAnswerDone(boolean isPerformAll) {
                if (mOnAnswerListener != null) mOnAnswerListener.onAnswer(isPerformAll);
            }
        });
    }

    @Override
    protected void stop(InteractModel interactModel) {
        // stop only commits answers and keeps the view shown. Hiding and cleanup happen in finish.
        interactStop();
    }

    @Override
    protected void finish(InteractModel interactModel) {
        interactFinish();
    }

    @Override
    protected void normal(int msg) {
        super.normal(msg);
        // Each timer tick value is passed to the challenge view as the time update.
        challengeView.updateTime(msg);
    }

    @Override
    protected void answer(InteractModel interactModel) {
        super.answer(interactModel);
        Map callbackMessage = interactModel.getData();
        String module = (String) callbackMessage.get("module");
        String command = (String) callbackMessage.get("command");
        // Only the ANSWER module is handled here, and within it only the IDENTIFY command.
        if (!"ANSWER".equals(module)) {
            return;
        }
        try {
            if ("IDENTIFY".equals(command)) {
                // Results whose actId differs from the current interaction are dropped, so results
                // for an earlier interaction cannot reach the view.
                if (!TextUtils.equals(interactModel.getActId(), interactInfo.interactID)) {
                    return;
                }
                if (challengeView != null) {
                    challengeView.onIdentifyResult(callbackMessage);
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void initViewModel() {
        // The ViewModel is scoped to this fragment.
        viewModel = ViewModelProviders.of(this).get(QuestionNewChallengeVM.class);
    }

    @Override
    protected void initData() {
    }

    protected void interactStop() {
        // With handwriting enabled, the challenge view requests recognition before committing.
        // Otherwise it commits right away, passing true.
        if (AppGlobal.getInstance().isHandwritingEnable()) {
            //手写识别的顺序，先结束手写，请求ocr
            challengeView.requestAndCommitAll();
        } else {
            LogUtil.e(TAG, () -> "interactStop");
            challengeView.commitAll(true);
        }
    }

    protected void interactFinish() {
        // Order matters: hide, release the challenge view, detach all children (including the
        // animation view), then remove the fragment.
        LogUtil.e(TAG, () -> "interactFinish");
        //隐藏
        mRootView.setVisibility(View.GONE);
        //释放资源
        challengeView.release();
        //清空View
        mRootView.removeAllViews();
        //移除Fragment
        removeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // challengeView is null-checked here because destruction can happen before it is set.
        // release can run both here and in interactFinish.
        if (challengeView != null) {
            challengeView.release();
        }
    }

    @Override
    public void stopInteractPlayBack() {
        interactStop();
    }

    @Override
    public void finishInteractPlayBack() {
        interactFinish();
    }

    private void initInteractData(InteractModel interactModel) {
        // Only the first question id is kept. A null or empty list leaves the previous queId in
        // place.
        interactInfo.interactID = interactModel.getActId();
        interactInfo.queType = interactModel.getInteractEventType().getType();
        List<String> questionIds = interactModel.getQuestionIds();
        if (questionIds != null && questionIds.size() > 0) {
            interactInfo.queId = questionIds.get(0);
        }
    }

    @Override
    public void closeFragmentEvent() {
        super.closeFragmentEvent();
        // The challenge view is notified after the base class handles the close.
        challengeView.closeFragmentCallBack();
    }

    @Override
    public void setOnAnswerListener(OnAnswerListener l) {
        mOnAnswerListener = l;
    }

}
