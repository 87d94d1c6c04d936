/*
 * Runs a challenge-style question set through answering, submitting and showing results, in either
 * a paged layout or a handwriting layout chosen by a global flag. setData and revert first decide
 * whether answer analysis may be shown and which timer value to start with. Each then either
 * builds and starts (or reverts) the handwriting controller, or fills the frame, label and top-bar
 * views and the pager; changeAnswerModel then shows one layout and, for handwriting, wires the
 * controller's events. Handwriting submission moves through the shared commitAllState: INIT, then
 * SURE while a confirm dialog is pending, then DOING during the view-model commit, then SUCCESS or
 * FAIL, and both of those end in a result display. Subclasses supply the three result views.
 */
package com.garrora.xol.newclass.interact.newchallenge.view.subview;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;
import com.garrora.xol.newclass.interact.handwriting.adapter.HwFrameViewAdapter;
import com.garrora.xol.newclass.interact.handwriting.model.HandwritingContainerController;
import com.garrora.xol.newclass.interact.handwriting.model.bean.ActData;
import com.garrora.xol.newclass.interact.handwriting.model.bean.HandwritingData;
import com.garrora.xol.newclass.interact.handwriting.utils.HandwritingDataUtils;
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHandwritingSubmittedView;
import com.garrora.xol.newclass.interact.newchallenge.vm.QuestionNewChallengeVM;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionTrackUtils;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractAnalysisView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAllSureView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractFrameView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractLabelView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView2;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractSubmitDoneView;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questiontopbar.view.AbstractTopBarView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Works on the QuestionNewChallengeVM view model; most inherited view fields (frameView,
 * labelView, topBarView, viewPager, overlayView, handwritingView) may be null, so each path checks
 * the ones it touches.
 */
public abstract class AbstractChallengeView2 extends AbstractQuestionView2<QuestionNewChallengeVM> {

    /**
     * Recomputed on every setData and revert, and forced to false for online exams. It falls back
     * to true when the show-answer setting cannot be read.
     */
    protected boolean enableAnalysis = true;//是否允许答案解析
    private static final String TAG = "AbstractChallengeView2";
    /**
     * Becomes true when a revert finds the paper already submitted. It is passed into ActData and
     * checked in dataLoaded so the handwriting layout jumps straight to results.
     */
    protected boolean isCommitAll = false;

    protected AbstractAnalysisView analysisView;
    protected AbstractSubmitDoneView submitDoneView;

    public AbstractChallengeView2(@NonNull Context context) {
        this(context, null);
    }

    public AbstractChallengeView2(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractChallengeView2(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public void setData(InteractModel interactModel, List<BaseQuestionBundle> list) {
        super.setData(interactModel, list);

        // Reads data.ext.showSubmitAnswer as a string, so "1" enables analysis and "0" disables
        // it. A missing map or key, a non-string value or a non-numeric text throws and is caught
        // below, leaving analysis on.
        try {
            Map dataMap = interactModel.getData();
            Map extMap = (Map) dataMap.get("ext");
            String showSubmitAnswer = (String) extMap.get("showSubmitAnswer");
            enableAnalysis = Integer.valueOf(showSubmitAnswer) == 1;
        } catch (Exception e) {
            LogUtil.d(TAG, () -> "setData: exception == " + e.getMessage());
            enableAnalysis = true;
        }

        // Without an event type nothing is filled in and changeAnswerModel is not reached, so
        // neither layout is made visible by this call.
        if(null == interactEventType) {
            InteractUtility.alLog(TAG, "setData", "数据异常");
            return;
        }
        // The online-exam check runs after the ext setting, so it overrides a "1" from the data.
        if (InteractEventType.QUESTION_ONLINE_EXAM == interactEventType) {
            enableAnalysis = false;
        }

        long initAnswerTime;
        // When the data marks the interaction as both paused and unlimited, -3 is handed to the
        // timers instead of the configured answer time.
        if(isUnlimitedPauseInteract(interactModel.getData())){
            //无限时暂停
            initAnswerTime = -3;
        }else{
            initAnswerTime = mAnswerTime;
        }

        boolean isHandwriting = AppGlobal.getInstance().isHandwritingEnable();
        if(isHandwriting){
            aliyunLog(TAG,"start","isHandwriting");
            // Switches on full-screen handwriting through the shared LiveDataBus channel before
            // the controller starts.
            LiveDataBus.get().with("handwriting_full_screen_enable_setting").setValue(true);
            //初始化手写父视图
            if(handwritingContainerController==null){
                // The controller is created only when absent, so a repeated setData keeps the one
                // built from the first call's ActData (act id, enableAnalysis, start time,
                // isCommitAll, event type) and questionDatas. setVM lets the controller share this
                // view's model.
                handwritingContainerController = new HandwritingContainerController((FragmentActivity)getContext(),handwritingView,new HandwritingData(new ActData(interactModel.getActId(),
                        enableAnalysis,initAnswerTime,isCommitAll,interactEventType.getType()),questionDatas));
                handwritingContainerController.setVM(mViewModel);
            }
            handwritingContainerController.start();
        }else {
            // Paged layout starts at question 0 in ANSWER state; the top bar and pager are set up
            // after the frame and labels.
            if (frameView != null) {
                frameView.setData(list, AbstractFrameView.State.ANSWER, interactEventType, 0, initAnswerTime);
            }
            if (labelView != null) {
                labelView.setData(list, 0, interactEventType);
            }
            initTopBarData(initAnswerTime, AbstractTopBarView.State.ANSWER);
            initViewPager();
        }
        // Called on both paths to show the chosen layout; it dereferences topBarView and viewPager
        // directly.
        changeAnswerModel(isHandwriting);
    }

    /**
     * Does nothing when there is no top bar. The list must be loaded before the arrows and timer
     * are set, because setArrowEnableStatus runs last.
     */
    private void initTopBarData(long time, AbstractTopBarView.State state) {
        if (topBarView != null) {
            topBarView.initList(mListQuestions, state);
            topBarView.setNumArrowVisible();
            topBarView.startTimer(time);
            topBarView.setArrowEnableStatus();
        }
    }

    /**
     * Returns true only when both keys exist and both values are Boolean true. A null map, a
     * missing key, a null value or a non-boolean value (caught and logged) gives false; for
     * example unlimited=true with pause=false gives false.
     */
    private boolean isUnlimitedPauseInteract(Map dataMap) {
        boolean ifPause = false;
        boolean ifUnlimited = false;
        if (dataMap != null && dataMap.containsKey("pause") && dataMap.containsKey("unlimited")) {
            try {
                ifUnlimited = (boolean) dataMap.get("unlimited");
                ifPause = (boolean) dataMap.get("pause");
            } catch (Exception e) {
                InteractUtility.alLog(TAG, "isUnlimitedPauseInteract", InteractUtility.getLogString(e));
            }
        }
        if (ifPause && ifUnlimited) {
            return true;
        }
        return false;
    }

    @Override
    public void revert(InteractModel interactModel, List<BaseQuestionBundle> list) {
        super.revert(interactModel, list);
        // Revert needs the revert record and all paged views; if any is missing it logs the model
        // and stops before touching state.
        if (revertMode == null || frameView == null || labelView == null || topBarView == null || viewPager == null) {
            InteractUtility.alLog(TAG, "数据异常", interactModel.toString());
            return;
        }
        if (InteractEventType.QUESTION_ONLINE_EXAM == interactModel.getInteractEventType()) {
            enableAnalysis = false;
        } else {
            // For revert, the show-answer setting comes from the last replayed interaction
            // message, not from the model's own ext map.
            enableAnalysis = getRevertShowAnswerConfig(interactModel) == 1;
        }
        LogUtil.e(TAG,()->"revert: enableAnalysis = " + enableAnalysis);

        // Seconds left equal the answer time in seconds minus whole seconds elapsed since the act
        // started. For example, 600 s allowed and 125,400 ms elapsed gives 600 - 125 = 475. The
        // result goes negative once the limit has passed.
        long remainTime = mAnswerTime -
                ((SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - revertMode.actStartTime) / 1000L);

        boolean isHandwriting = AppGlobal.getInstance().isHandwritingEnable();
        if(isHandwriting) {
            aliyunLog(TAG,"revert","isHandwriting");
            // A revert flag of 0 is treated as an already submitted paper: the state becomes
            // SUCCESS and isCommitAll is set before ActData is built, so the controller receives
            // it.
            if (revertMode.isCommitAll == 0) {
                commitAllState = CommitAllState.SUCCESS;
                isCommitAll = true;
            } else {
                commitAllState = CommitAllState.INIT;
            }

            LiveDataBus.get().with("handwriting_full_screen_enable_setting").setValue(true);

            // In study-room mode a recover event is posted 3000 ms later through this view's own
            // postDelayed.
            if(AppGlobal.getInstance().isStudyRoom()){
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LiveDataBus.get().with("study_room_handwriting_interact_recover").setValue(true);
                    }
                },3000);
            }

            if(handwritingContainerController==null){
                handwritingContainerController = new HandwritingContainerController((FragmentActivity)getContext(),handwritingView,new HandwritingData(new ActData(interactModel.getActId(),
                        enableAnalysis,remainTime,isCommitAll,interactModel.getInteractEventType().getType()),questionDatas));
                handwritingContainerController.setVM(mViewModel);
            }

            // For a submitted paper the writing tools are hidden before revert restores the
            // controller's content.
            if(isCommitAll){
                handwritingContainerController.hideHandWritingTool();
            }
            handwritingContainerController.revert();

        }else {
            // Submitted paper in paged mode: the frame gets ANALYSIS state with -1 as its time,
            // every bundle is flagged to show analysis, and the submit button is hidden. When
            // analysis is off, the submit-done overlay is shown instead.
            if (revertMode.isCommitAll == 0) {
                commitAllState = CommitAllState.SUCCESS;
                frameView.setData(list, AbstractFrameView.State.ANALYSIS, interactEventType, currentPosition, -1);
                labelView.setData(list, currentPosition, interactEventType);
                labelView.setState(AbstractLabelView.State.ANALYSIS);
                for (BaseQuestionBundle bundle : mListQuestions) {
                    bundle.isShowAnalysis = true;
                }
                remainTime = mAnswerTime - ((SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - revertMode.actStartTime) / 1000L);
                topBarView.getSubmitAnswerTv().setVisibility(View.GONE);
                if (!enableAnalysis) {
                    showSubmitDoneView();
                }
                isCommitAll = true;
            } else {
                commitAllState = CommitAllState.INIT;
                // An unsubmitted paper resumes at the position GetAnswerLogic derives from the
                // revert record and the list, with the remaining time on the frame timer.
                currentPosition = GetAnswerLogic.getPosition(revertMode, list);
                remainTime = mAnswerTime - ((SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - revertMode.actStartTime) / 1000L);
                if (frameView == null) {
                    return;
                }
                frameView.setData(list, AbstractFrameView.State.ANSWER, interactEventType, currentPosition, remainTime);
                labelView.setData(list, currentPosition, interactEventType);
                labelView.setState(AbstractLabelView.State.ANSWER);
            }
            topBarView.startTimer(remainTime);
            // The top bar enters ANALYSIS only when the paper is submitted and analysis is
            // allowed; a submitted paper without analysis keeps ANSWER state behind the
            // submit-done overlay.
            initTopBarData(remainTime, revertMode.isCommitAll == 0 && enableAnalysis ? AbstractTopBarView.State.ANALYSIS : AbstractTopBarView.State.ANSWER);
            initViewPager();
            // Must follow initViewPager so the pager has pages to move to.
            viewPager.setCurrentItem(currentPosition);
        }
        changeAnswerModel(isHandwriting);
    }

    /**
     * Shows either the top bar and pager or the handwriting view. In handwriting mode
     * handwritingContainerController must already exist, which setData and revert ensure before
     * calling this.
     */
    private void changeAnswerModel(boolean isHandWriting) {
        topBarView.setVisibility(isHandWriting?GONE:VISIBLE);
        viewPager.setVisibility(isHandWriting?GONE:VISIBLE);
        if(handwritingView!=null){
            handwritingView.setVisibility(isHandWriting?VISIBLE:GONE);
        }

        if(isHandWriting){
            handwritingContainerController.setOnHandwritingEventListener(new HandwritingContainerController.OnHandwritingEventListener() {
                @Override
                public void onAnswerChanged(String queId, String tempAnswer, int answerType, JSONObject answerText) {

                }

                @Override
                public void submitAnswer(List<? extends BaseQuestionBundle> questionDataArray) {
                    // Copied into a new ArrayList so setUserData can later replace entries in
                    // place. Null becomes the empty list, which has no entries for set to reach.
                    questionDatas = questionDataArray == null ? Collections.emptyList() : new ArrayList<>(questionDataArray);
                    aliyunLog(TAG,"submitAnswer","已作答数量："+ HandwritingDataUtils.Companion.getAnswersByQuestion(questionDatas));
                    // A user-initiated submit is active (false), so it goes through the
                    // confirmation dialog.
                    hwCommitAll(false);
                }

                @Override
                public void onTimerFinish(List<? extends BaseQuestionBundle> questionDataArray) {
                    questionDatas = questionDataArray == null ? Collections.emptyList() : new ArrayList<>(questionDataArray);

                    aliyunLog(TAG,"onTimerFinish","已作答数量："+ HandwritingDataUtils.Companion.getAnswersByQuestion(questionDataArray));
                    // Timer expiry submits passively (true), skipping confirmation.
                    hwCommitAll(true);
                }

                @Override
                public void onAnswerChanged(BaseQuestionBundle questionBundle) {
                    aliyunLog(TAG,"onAnswerChanged","作答题目发生变化："+questionBundle.queId);
                    // Each changed answer is written back into questionDatas and committed
                    // individually through the view model.
                    setUserData(questionBundle);
                }

                @Override
                public void dataLoaded() {
                    // Once content is loaded for an already submitted paper, the controller's own
                    // analysis flag chooses between analysis from question 0 and the
                    // submitted-answers view.
                    if(isCommitAll){
                        if(handwritingContainerController.isEnableAnalysis()) {
                            handwritingContainerController.gotoAnalysis(0,questionDatas);
                        } else {
                            showSubmitDone();
                        }
                    }
                }
            });
        }
    }


    /**
     * Forwards only when both the controller and the handwriting view exist, so after release it
     * does nothing.
     */
    public void requestAndCommitAll() {
        if(handwritingContainerController!=null && handwritingView!=null){
            handwritingContainerController.requestAndCommitAll();
        }
    }

    /*
     * 手写模式提交/续答
     */
    public void hwCommitAll(boolean isPassivity) {
        // Handwriting-only entry point; the draft is closed before any state change. For a passive
        // submit from INIT or SURE, the state is reset if needed, the commit is sent and the
        // auto-submit view is shown; in DOING, SUCCESS or FAIL it is ignored. An active submit
        // only moves INIT to SURE and opens the dialog 250 ms later if the state is still SURE. A
        // passive submit arriving within that delay moves the state on to DOING, so the delayed
        // dialog is skipped.
        if (handwritingContainerController == null) {
            return;
        }

        handwritingContainerController.closeDraft();

        if (isPassivity) {
            if (commitAllState == CommitAllState.INIT) {
                sendCommitAllRunnable(isPassivity);
                LogUtil.e(TAG, () -> "commitAll: 被动交卷, showAutoCommitAllView");
                showAutoCommitAllView();
            } else if (commitAllState == CommitAllState.SURE) {
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                sendCommitAllRunnable(isPassivity);
                showAutoCommitAllView();
            }
        } else {
            if (commitAllState == CommitAllState.INIT) {
                commitAllState = CommitAllState.SURE;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commitAllState == CommitAllState.SURE) {
                            showCommitAllSureView(isPassivity);
                        }
                    }
                }, 250);
            }
        }

    }

    /**
     * Replaces the first PaperNewQuestionBundle whose queId or tempQueId equals the incoming queId
     * and commits it with that index. With no match, or a null questionDatas, nothing is
     * committed.
     */
    private void setUserData(BaseQuestionBundle questionBundle) {
        if (questionDatas != null) {
            for (int i = 0; i < questionDatas.size(); i++) {
                BaseQuestionBundle baseQuestionBundle = questionDatas.get(i);
                if ((baseQuestionBundle.queId.equals(questionBundle.queId) ||
                        (baseQuestionBundle.tempQueId != null && baseQuestionBundle.tempQueId.equals(questionBundle.queId)))
                        && baseQuestionBundle instanceof PaperNewQuestionBundle) {
                    questionDatas.set(i, questionBundle);
                    mViewModel.commit(questionBundle, i);
                    return;
                }
            }
        }
    }

    /*
     * 展示续答查看窗口
     */
    private void showCommitAllSureView(boolean isPassivity) {
        // Every callback first returns the state to INIT and hides the overlay. This lets onCommit
        // pass the INIT guard in sendCommitAllRunnable and lets a later submit reopen the dialog.
        commitAllSureView = setCommitAllSureView();
        commitAllSureView.setData(questionDatas);
        overlayView.showView(commitAllSureView);
        commitAllSureView.setCallBack(new AbstractCommitAllSureView.CallBack() {
            @Override
            public void onClose() {
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
            }

            @Override
            public void onCommit() {
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                sendCommitAllRunnable(isPassivity);
            }

            @Override
            public void onItemClick(int position) {
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                // Closing the dialog by picking a question scrolls the handwriting controller to
                // it so the user can keep answering.
                handwritingContainerController.scrollToQuestion(position);

            }

            @Override
            public void onItemCompoundClick(int position, int cellPosition, String queId) {
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                handwritingContainerController.scrollToQuestion(position);
            }
        });
    }

    /*
     * 发送提交
     */
    private void sendCommitAllRunnable(boolean isPassivity) {
        // The INIT-to-DOING switch blocks duplicate commits while one is in flight. Only active
        // submits pass a callback that hides the overlay and records SUCCESS or FAIL; passive
        // submits send a null callback. The commit sends mListQuestions and currentPosition, not
        // questionDatas.
        if (commitAllState == CommitAllState.INIT) {
            commitAllState = CommitAllState.DOING;
            BaseQuestionVM.CommitAllCallBack commitAllCallBack = null;
            if(!isPassivity){
                commitAllCallBack = (boolean isSuccess) -> {
                    hideOverlayView();
                    if (isSuccess) {
                        commitAllState = CommitAllState.SUCCESS;
                        commitAllSuccess();
                    } else {
                        commitAllState = CommitAllState.FAIL;
                        commitAllFail();
                    }
                };
            }
            if(mViewModel!=null) {
                aliyunLog(TAG,"sendCommitAllRunnable","是否被动提交:"+isPassivity);
                mViewModel.commitAll(mListQuestions, currentPosition, commitAllCallBack);
            }
        }
    }

    /*
     * 展示解析
     */

    private void showAnalysis() {
        // Marks each handwriting answer's status, then shows the submitted view in right-or-wrong
        // mode; a null view from the subclass skips the display.
        handwritingContainerController.setAnswerStatus(questionDatas);
        handwritingSubmittedView = setHandwritingSubmittedView();
        if (handwritingSubmittedView != null) {
            handwritingSubmittedView.setAnswers(questionDatas, HwFrameViewAdapter.Type.RIGHT_OR_WRONG);
            handwritingContainerController.showSubmittedView(handwritingSubmittedView);
        }
    }

    /*
     * 展示答案已提交
     */

    private void showSubmitDone() {
        // Stops the handwriting timer and shows only which questions were answered, without
        // correctness.
        if (handwritingContainerController != null) {
            handwritingContainerController.stopTimer();

            handwritingSubmittedView = setHandwritingSubmittedView();
            if (handwritingSubmittedView != null) {
                handwritingSubmittedView.setAnswers(questionDatas, HwFrameViewAdapter.Type.ANSWER_OR_NOANSWER);
                handwritingContainerController.showSubmittedView(handwritingSubmittedView);
            }
        }
    }

    /**
     * 获取恢复互动时演示端是否展示答案
     */
    private int getRevertShowAnswerConfig(InteractModel interactModel) {
        // Uses only the last interaction message's ext.showSubmitAnswer. An empty list, a missing
        // key or a parse failure (caught) gives the default 1; for example "0" in that message
        // returns 0 and disables analysis.
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage.interaction != null && revertInteractMessage.interaction.size() > 0) {
            try {
                RevertInteractMessage.InteractMessage message = revertInteractMessage.interaction.get(revertInteractMessage.interaction.size() - 1);
                if(null != message){
                    Map<String, Object> extData = (Map<String, Object>) message.bodyMessage.get("ext");
                    if(null != extData && extData.containsKey("showSubmitAnswer")){
                        String str = (String)extData.get("showSubmitAnswer");
                        return Integer.valueOf(str);
                    }
                }

            } catch (Exception e) {
                LogUtil.e(TAG, ()->"getRevertShowAnswerConfig: exception == " + e.getMessage());
            }
        }
        return 1;
    }


    @Override
    protected void commitAllFail() {
        if(AppGlobal.getInstance().isHandwritingEnable()){
            if(handwritingContainerController!=null) {
                if(handwritingContainerController.isEnableAnalysis()){
                    showAnalysis();
                }else {
                    showSubmitDone();
                }
            }
        }else {
            if (enableAnalysis) {
                showAnalysisView();
            } else {
                showSubmitDoneView();
            }
        }
    }

    @Override
    protected void commitAllSuccess() {
        if(AppGlobal.getInstance().isHandwritingEnable()){
            if(handwritingContainerController!=null) {
                // Only a successful submit turns off handwriting input before showing results.
                handwritingContainerController.setHandwritingEnable(false);
                if(handwritingContainerController.isEnableAnalysis()){
                    showAnalysis();
                }else {
                    showSubmitDone();
                }
            }
        }else {
            if (enableAnalysis) {
                showAnalysisView();
            } else {
                showSubmitDoneView();
            }
        }
    }

    /*
     * 提示提交解析框
     */
    private void showAnalysisView() {
        // Freezes the frame timer, then shows the analysis overlay with the time spent in
        // milliseconds from getAnswerTime.
        if (frameView != null) frameView.stopTimer();

        AbstractAnalysisView analysisView = setAnalysisView();
        analysisView.setData(mListQuestions, getAnswerTime());
        overlayView.showView(analysisView);
        analysisView.setCallBack(new AbstractAnalysisView.CallBack() {
            @Override
            public void onItemClick(int position) {
                //点击解析框list
                currentPosition = position;
                hideOverlayView();
                // Picking a question opens analysis at that position rather than at the first
                // question.
                intoAnalysisState();
            }

            @Override
            public void onItemCompoundClick(int position, int cellPosition, String queId) {
                //点击解析框list
                currentPosition = position;
                hideOverlayView();
                intoAnalysisState();
                //在点击item的同时查看题目view的组内下标
                adapter.scrollToQuestion(queId,position);
            }

            @Override
            public void onGoClass() {
                //去上课
                if (isPlayback) {
                    // The leave event goes to the playback or the live channel depending on how
                    // the class is being watched; tracking happens afterwards on both paths.
                    LiveDataBus.get().with("playback_leave_interact").setValue("");
                } else {
                    LiveDataBus.get().with("live_leave_interact").setValue("");
                }
                QuestionTrackUtils.toClassroom(mActId, interactEventType.getType());
            }

            @Override
            public void onAnalysis() {
                //查看解析
                hideOverlayView();
                // Viewing analysis from the summary always starts at the first question.
                currentPosition = 0;
                intoAnalysisState();
            }
        });
    }

    /*
     * 提示提交完成框
     */
    private void showSubmitDoneView() {
        // Stops the frame timer and uses the subclass view without a null check, so
        // setSubmitDoneView must return a view.
        if (frameView != null) frameView.stopTimer();
        AbstractSubmitDoneView submitDoneView = setSubmitDoneView();
        submitDoneView.setData(mListQuestions, getAnswerTime());
        overlayView.showView(submitDoneView);
    }

    /*
     * 进入解析状态
     */
    private void intoAnalysisState() {
        // The bundles are flagged and the adapter refreshed before the pager moves, so the page
        // shown is redrawn with analysis. The frame, labels and top bar then switch to ANALYSIS,
        // and the submit button is hidden.
        QuestionTrackUtils.toAnalysis(mActId, interactEventType.getType());
        for (BaseQuestionBundle bundle : mListQuestions) {
            bundle.isShowAnalysis = true;
        }
        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(currentPosition);
        frameView.setState(AbstractFrameView.State.ANALYSIS, currentPosition);
        labelView.setState(AbstractLabelView.State.ANALYSIS);
        labelView.upDateState(currentPosition);
        topBarView.initList(mListQuestions, AbstractTopBarView.State.ANALYSIS);
        topBarView.getSubmitAnswerTv().setVisibility(View.GONE);
    }

    /*
     * 获取做题用时
     */
    private long getAnswerTime() {
        // Returns milliseconds. A reverted submitted paper uses the recorded commit time minus its
        // start; otherwise it uses now minus mActStartTime. The result is clamped to between 0 and
        // the limit: with a 300 s limit, 320,000 ms elapsed gives 300,000, and a clock behind the
        // start gives 0.
        long endTime;
        long startTime;
        if (revertMode != null && revertMode.isCommitAll == 0) {
            endTime = revertMode.commitAllTime;
            startTime = revertMode.actStartTime;
        } else {
            endTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            startTime = mActStartTime;
        }
        long answerTime = endTime - startTime;
        if (answerTime > mAnswerTime * 1000L) {
            answerTime = mAnswerTime * 1000L;
        }
        if (answerTime < 0) answerTime = 0;
        return answerTime;
    }


    @Override
    protected void commitAllButtonTrack(int trackType) {
        super.commitAllButtonTrack(trackType);
        if(interactEventType != null){
            // Tracking needs the event type, so it is skipped when that is null; the limit is sent
            // in seconds and the time spent in milliseconds.
            QuestionTrackUtils.commitAllButton(mActId, trackType, interactEventType.getType(), mAnswerTime, getAnswerTime());
        }
    }

    @Override
    protected void onTimerFinishCallBack() {
        // Timer expiry in paged mode goes through the inherited commitAll as a passive submit.
        commitAll(true);
    }



    @Override
    public void release() {
        // The parent is released first. The controller and handwriting view are then destroyed and
        // nulled, so null checks elsewhere, such as in requestAndCommitAll and hwCommitAll, make
        // later calls do nothing.
        super.release();
        if(topBarView!=null){
            topBarView.release();
            topBarView.removeAllViews();
        }
        if(handwritingContainerController!=null){
            handwritingContainerController.destroy();
            handwritingContainerController = null;
        }
        if(handwritingView!=null){
            handwritingView.destroy();
            handwritingView = null;
        }

    }

    private void aliyunLog(String main,String sub,String value){
        // Builds one remote log entry per call from main module, sub module and text, then sends
        // it.
        AliyunLogManager.logger().addMainModule(main).addSubModule(sub).addContent(value).log();
    }

    /*
     * 由子类提供的视图
     */
    protected abstract AbstractAnalysisView setAnalysisView();
    /**
     * These result-view factories are called each time a result is shown. A null from
     * setHandwritingSubmittedView only skips the display, but the analysis and submit-done views
     * are used without null checks.
     */
    protected abstract AbstractSubmitDoneView setSubmitDoneView();
    protected abstract AbstractHandwritingSubmittedView setHandwritingSubmittedView();

}
