/*
 * Runs the phone layout of a single blank-fill question interaction through the start, stop,
 * finish and revert hooks of its base fragment. The QuestionBlankView listener sends answers to
 * the base view model. The view model's callbacks (onBlankQuestion, onPostBlankAnswerSuccess/Err,
 * onBlankAnswerResult) pass questions and results back into the same view. The isNoAnswer flag
 * links the listener to stop, which then posts a not-joined feedback bundle on the common
 * answer-result LiveDataBus channel. Playback takes its own paths: hiding the question notifies
 * the interact listener instead of restarting the teacher view, and the live view holder is handed
 * to that listener.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentQuestionBlankfillBinding;
import com.garrora.online_new_phone.newclassroom.interact.questionblankfill.view.subview.QuestionBlankView;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.questionblankfill.model.BlankAnswerResultBundle;
import com.garrora.xol.newclass.interact.questionblankfill.model.logics.QuestionOnceTrackLogic;
import com.garrora.xol.newclass.interact.questionblankfill.view.AbstractQuestionBlankFillFragment;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public class QuestionBlankFillFragmentPhoneImpl extends AbstractQuestionBlankFillFragment<OnlineXolscPhoneFragmentQuestionBlankfillBinding> implements StopInteractPlayBackListener {

    private static final String TAG = "QuestionBlankFillFragmentPhoneImpl";
    private QuestionBlankView mQuestionBlankView;
    private ViewGroup mRootView;
    private BubbleView mBubbleView;
    private FeedbackView mFeedbackView;
    /**
     * Set only by the no-answer callback and read in stop. Nothing shown here sets it back to
     * false.
     */
    private boolean isNoAnswer = false;

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_fragment_question_blankfill;
    }

    @Override
    protected OnlineXolscPhoneFragmentQuestionBlankfillBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscPhoneFragmentQuestionBlankfillBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        mQuestionBlankView = mRootView.findViewById(R.id.view_blank_question);
        // The live answer area is made visible as soon as the view exists, before any question
        // arrives.
        mQuestionBlankView.setLiveAnswerVisibility(View.VISIBLE);
        mBubbleView = mRootView.findViewById(R.id.bubbles);
        mFeedbackView = mRootView.findViewById(R.id.feedback);
        // Listeners are attached only after every view field is assigned, because the callbacks
        // use mQuestionBlankView.
        initListener();
    }

    @Override
    protected void start(InteractModel interactModel) {
        // A null model skips tracking and the presenter but still makes the root visible.
        if (interactModel != null) {
            viewModel.setTrackMap(interactModel.getData());
            startPresenter(interactModel.getData(), interactModel.getInteractEventType());
        }
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        hideBubbleView();
        // The question-end tracking event is sent on every stop, whether or not the question view
        // was showing.
        QuestionOnceTrackLogic.questionEnd(viewModel.getTrackMap());
        // Hiding and clearing run only when the question is on screen, so a repeated stop does
        // nothing to the view.
        if (mQuestionBlankView.isVisible()) {
            mQuestionBlankView.hide();
            mQuestionBlankView.clear();
        }
        // When the student gave no answer, the incentive layer is told they did not join, with a
        // right/wrong pattern and winEnergy set.
        if (isNoAnswer) {
            AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
            answerFeedbackBundle.actionType = InteractEventType.QUESTION_ONCE_BLANK.getType();
            answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
            answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
            answerFeedbackBundle.winEnergy = true;
            LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
        }
    }

    @Override
    protected void finish(InteractModel interactModel) {
        mRootView.setVisibility(View.GONE);
        // Incentive handling runs before the fragment is removed.
        dealIncentiveBundle();
        removeFragment();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        RevertInteractMessage message = interactModel.getRevertInteractMessage();
        // Only the first message decides whether this revert belongs to a blank-fill question.
        // revertBlankInteract then works from the last message.
        RevertInteractMessage.InteractMessage firstMessage = message.interaction.get(0);
        if (InteractEventType.QUESTION_ONCE_BLANK.getType().equals(firstMessage.type)) {
            revertBlankInteract(message);
        }
    }

    private void initListener() {
        // Clicks on the root go only to the click agent, so taps on the overlay do not reach the
        // views beneath it.
        mRootView.setOnClickListener(view -> MethodAgent.onViewClicked(view));
        mQuestionBlankView.setQuestionBlankListener(new QuestionBlankView.QuestionBlankListener() {
            @Override
            public void onSubmit(BlankQuestionBundle answers) {
                getBaseVM().postBlankAnswer(answers);
            }

            @Override
            public void onNoAnswer(BlankQuestionBundle answerResultBundle) {
                // The flag is set before posting, so a stop that follows still sees it even if the
                // post fails.
                isNoAnswer = true;
                getBaseVM().postBlankAnswer(answerResultBundle);
            }

            @Override
            public void onHideListener() {
                // In live class, hiding resumes the teacher view. In playback, the interact
                // listener is asked to stop this event type.
                if (!isPlayBack) {
                    restartTeacherView();
                } else {
                    if (interactlisenter != null) {
                        interactlisenter.stop(getBaseVM().getInteractModel().getInteractEventType());
                    }
                }
            }
        });
    }

    private void showBubbleView() {
        mBubbleView.setVisibility(View.VISIBLE);
    }

    private void hideBubbleView() {
        mBubbleView.stopBubble();
        mBubbleView.setVisibility(View.GONE);
    }

    private void revertBlankInteract(RevertInteractMessage message) {
        //取最后一条互动消息恢复状态
        int lastIndex = message.interaction.size() - 1;
        // The most recent message holds the current state; a start followed by a stop resolves to
        // the stop branch.
        RevertInteractMessage.InteractMessage interact = message.interaction.get(lastIndex);
        if (interact.module.equals(InteractEventState.START.getState())) {
            // A question already answered is not shown again after revert.
            if (isAnswer(message)) {//已经答过题
                return;
            }
            List<String> questionList = getQuestionList(interact.bodyMessage);
            // Without a question there is nothing to rebuild, so the views stay as they are.
            if (questionList == null || questionList.size() == 0) return;
            int mTimeInSeconds = 0;
            try {
                // Elapsed time is the synced clock minus the start timestamp, in whole seconds: a
                // start at 1,000,000 ms and a clock of 1,045,500 ms give 45. If the cast or lookup
                // throws, the time stays 0.
                long start = ((Double) interact.bodyMessage.get("timestamp")).longValue();
                long end = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                long mSecondsNum = (end - start) / 1000;
                mTimeInSeconds = (int) mSecondsNum;
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only the first question in the list is used.
            String question = questionList.get(0);
            String actId = (String) interact.bodyMessage.get("actId");
            String actTempId = (String) interact.bodyMessage.get("actTempId");
            showBubbleView();
            mRootView.setVisibility(View.VISIBLE);
            viewModel.setTrackMap(interact.bodyMessage);
            // The view model is restarted with the elapsed seconds, so the question resumes as if
            // it had been running since the original start.
            getBaseVM().start(mTimeInSeconds, actId, actTempId, question, InteractEventType.QUESTION_ONCE_BLANK);
            InteractUtility.alLog(TAG, "revertBlankInteract", interact.bodyMessage);
        } else if (interact.module.equals(InteractEventState.STOP.getState())) {
            mQuestionBlankView.clear();
            mRootView.setVisibility(View.GONE);
            hideBubbleView();
            InteractUtility.alLog(TAG, "revertBlankInteract", interact.module);
        }
    }

    @Override
    public void onBlankQuestion(BlankQuestionBundle tempQuestion) {
        super.onBlankQuestion(tempQuestion);
        // The playback flag lets the view change its display for recorded sessions.
        mQuestionBlankView.showBlankView(tempQuestion, isPlayBack);
        //收到题目eventName发 QUESTION_RECEIVE
        QuestionOnceTrackLogic.questionReceive("2", viewModel.getTrackMap());
        InteractEventAliLogLogic.logShowInteractEvent("QuestionOnceBlankFragment");
        // In playback the question view's live holder is handed to the listener to render into.
        if (isPlayBack && interactlisenter != null) {
            interactlisenter.addSurfaceViewHolder(mQuestionBlankView.getLiveViewHolder());
        }
    }

    @Override
    public void onPostBlankAnswerSuccess(String answer) {
        super.onPostBlankAnswerSuccess(answer);
        // The base class handles the success first; the view then shows the accepted answer.
        mQuestionBlankView.onSubmitSuccess(answer);
    }

    @Override
    public void onPostBlankAnswerErr(String error) {
        super.onPostBlankAnswerErr(error);
        mQuestionBlankView.onSubmitErr();
    }

    @Override
    public void onBlankAnswerResult(List<BlankAnswerResultBundle> types) {
        // Results skip the base class and go straight to the view for marking.
        mQuestionBlankView.onAnswerResult(types);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Null checks guard the case where the view is destroyed before initView assigned these
        // fields.
        if (null != mQuestionBlankView) {
            mQuestionBlankView.destroy();
        }
        if (null != mBubbleView) {
            mBubbleView.stopBubble();
        }
    }

}
