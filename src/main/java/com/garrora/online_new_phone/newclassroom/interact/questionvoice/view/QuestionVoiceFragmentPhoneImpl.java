/*
 * Runs a one-shot voice question on a phone screen: it shows a recording view, submits the spoken
 * answer, floats bubbles for other students' answers and hands out feedback and incentives. The
 * inherited hooks start, answer, stop, finish and revert drive the flow; start and the START
 * branch of a revert both call viewModel.start, and its question then arrives through
 * onVoiceQuestion. Two flags gate what is shown: isOpenBubbleVoice is set once from server config
 * in initData, and isOpenVoice is recomputed from each message's ext data. A revert that arrives
 * before the live room is entered is kept in mRevertMessage and replayed by mLiveListener.
 * mHandler holds the 2000 ms fallback for online evaluation and is cleared whenever an answer is
 * posted or the view is destroyed.
 */
package com.garrora.online_new_phone.newclassroom.interact.questionvoice.view;

import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding;
import com.garrora.online_new_phone.newclassroom.interact.questionvoice.subview.QuestionVoiceView;
import com.garrora.xol.base.business.classdispatch.model.logics.OnlineVoiceEvalConfigUtil;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.model.logic.InteractEventAliLogLogic;
import com.garrora.xol.newclass.interact.questionvoice.model.logics.QuestionVoiceTrackLogic;
import com.garrora.xol.newclass.interact.questionvoice.subview.QuestionVoiceEventListener;
import com.garrora.xol.newclass.interact.questionvoice.view.AbstractQuestionVoiceFragment;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;
import com.garrora.xol.newclass.online.voiceeval.EvalResultMode;
import com.garrora.xol.newclass.online.voiceeval.ITALEvalResult;
import com.garrora.xol.newclass.online.voiceevalonline.TALOnlineVoiceEvalUtil;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class QuestionVoiceFragmentPhoneImpl extends AbstractQuestionVoiceFragment<OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding> {
    private static final String TAG = "QuestionVoiceFragmentPhoneImpl";

    private QuestionVoiceView mQuestionVoiceView;

    private BubbleView mBubbleView;

    private boolean isOpenBubbleChoice = true;
    private boolean isOpenBubbleVoice = true;
    /**
     * Reset to true by dealVoiceExtData and cleared when ext.micStatus is "close"; gates showing
     * the root view, the end tracking in finish and moveDownLive.
     */
    private boolean isOpenVoice = true; // mic_status

    private ViewGroup mRootView;
    /**
     * Width of the last "live_position" rectangle, used by setMargin to center the root view.
     */
    private int vWidth;

    /**
     * Shared by the online-eval timeout and the cleanup calls; removeCallbacksAndMessages(null)
     * drops every pending runnable on it, not only the timeout.
     */
    private Handler mHandler;
    /**
     * A revert held back until the live room reports entry; null when nothing is pending.
     */
    private RevertInteractMessage mRevertMessage;
    private IStreamLiveManager.ILiveRoomStatusListener mLiveListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
        @Override
        public void enterRoomSuccess() {
            LogUtil.d("YH", () -> "QuestionVoiceFragment -- startPlayMe success ");
            // The field is cleared before processing, so a repeated enterRoomSuccess callback does
            // not replay the same revert.
            if (mRevertMessage != null) {
                RevertInteractMessage pending = mRevertMessage;
                mRevertMessage = null;
                dealRevertVoiceInteract(pending);
            }
        }
    };

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_fragment_question_voice_small_class;
    }

    @Override
    protected OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscPhoneFragmentQuestionVoiceSmallClassBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        mQuestionVoiceView = mRootView.findViewById(R.id.view_voice_question);
        mBubbleView = mRootView.findViewById(R.id.bubbles);
        // Created only once, so a second initView keeps the handler whose callbacks the cleanup
        // code removes.
        if (mHandler == null) {
            mHandler = new Handler();
        }
        initListener();
    }


    @Override
    protected void initData() {
        try {
            // Any null along this config chain throws, the catch below swallows it, and both
            // bubble flags keep their default true.
            List<String> switchList = AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomBubble.mForbidenInteract;
            if (switchList.contains(InteractEventType.QUESTION_ONCE_CHOICE.getType())) {
                isOpenBubbleChoice = false;
            }
            if (switchList.contains(InteractEventType.QUESTION_ONCE_VOICE.getType())) {
                isOpenBubbleVoice = false;
            }
            InteractUtility.alLog(TAG, "initData", "isOpenBubbleChoice:" + isOpenBubbleChoice + "isOpenBubbleVoice:" + isOpenBubbleVoice);
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
        // Each rectangle posted on "live_position" updates vWidth and re-centers the root view;
        // observing with this fragment as owner ties the observer to its lifecycle.
        LiveDataBus.get().withSticky("live_position", RectF.class).observe(this, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                LogUtil.d("haom", () -> "LIVE_POSITION " + rectF.toString());
                vWidth = (int) rectF.width();
                setMargin();
            }
        });
    }

    @Override
    protected void start(InteractModel model) {
        // Ext data is parsed first so isOpenVoice is current before the visibility check below.
        dealVoiceExtData(model.getData());
        //设置埋点信息
        viewModel.setTrackMap(model.getData());

        //启动presenter
        startPresenter(model.getData(), model.getInteractEventType());
        // With the mic closed the root view is not made visible, but the question is still
        // started.
        if (isOpenVoice) {
            mRootView.setVisibility(View.VISIBLE);
        }
        if (isOpenBubbleVoice) {
            showBubbleView();
        }
    }

    @Override
    protected void stop(InteractModel model) {
        // Stopping only ends recording and tracking; the view stays until finish or close hides
        // it.
        mQuestionVoiceView.stopRecordAudio();
        QuestionVoiceTrackLogic.questionEnd(viewModel.getTrackMap());
    }

    @Override
    protected void answer(InteractModel model) {
        super.answer(model);
        if (isOpenBubbleVoice) {
            addBubbleView(model.getData());
        }
    }

    @Override
    protected void finish(InteractModel model) {
        // Tear-down order: hide root, destroy the recording view, stop bubbles, then end tracking
        // only when the voice view was open.
        mRootView.setVisibility(View.GONE);
        if (mQuestionVoiceView != null)
            mQuestionVoiceView.destroy();
        hideBubbleView();
        if (isOpenVoice) {
            QuestionVoiceTrackLogic.questionEnd(viewModel.getTrackMap());
            moveDownLive();
        }
        removeFragment();
    }

    @Override
    public void onDestroy() {
        // onDestroy also cleans up the shared online voice-eval instance, which finish does not
        // do.
        if (mQuestionVoiceView != null)
            mQuestionVoiceView.destroy();
        hideBubbleView();
        TALOnlineVoiceEvalUtil.getInstance().cleanup();
        super.onDestroy();
    }

    @Override
    protected void revert(InteractModel message) {
        RevertInteractMessage revertMessage = message.getRevertInteractMessage();
        // Only the first entry's type decides whether this is a voice revert, while
        // dealRevertVoiceInteract acts on the last entry.
        RevertInteractMessage.InteractMessage interactMessage = revertMessage.interaction.get(0);
        if (InteractEventType.QUESTION_ONCE_VOICE.getType().equals(interactMessage.type)) {
            revertVoiceInteract(revertMessage);
        }
    }

    private void setMargin() {
        int mSreenW = DensityUtil.getScreenWidth(getContext());
        // Splits leftover width evenly, e.g. screen 1080 and vWidth 720 give 180 on each side, so
        // the root spans the centered 720 pixels.
        int mCenterMargin = (mSreenW - vWidth) / 2;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.setMargins(mCenterMargin, 0, mCenterMargin, 0);
        mRootView.setLayoutParams(params);
    }

    @Override
    protected void showFeedbackView(int result, IncentiveBundle bundle) {
        final AnswerFeedbackBundle feedbackBundle = new AnswerFeedbackBundle();
        feedbackBundle.actionType = InteractEventType.QUESTION_ONCE_VOICE.getType();
        // Result codes 4, 3, 2 and 0 map to excellent, very good, not good and not joined; any
        // other code, such as 1, leaves answerPatternResultType unset.
        if (4 == result) {
            feedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_EXCELLENT;
        } else if (3 == result) {
            feedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_VERY_GOOD;
        } else if (2 == result) {
            feedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_GOOD;
        } else if (0 == result) {
            feedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
        }
        feedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_JOIN;
        feedbackBundle.winEnergy = true;
        // Feedback is always posted, while the incentive step below runs only when a bundle is
        // given.
        LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(feedbackBundle);
        if (bundle != null) {
            showVoiceEncourage(bundle);
        }
    }

    public void showVoiceEncourage(IncentiveBundle bundle) {
        QuestionVoiceTrackLogic.speechActScore(viewModel.getActId());
        // Hides the question view before the incentive count is added.
        mRootView.setVisibility(View.GONE);
        IncentiveStrategiesSmallClassManager.getInstance().addIncentiveNumDirect(bundle, InteractEventType.QUESTION_ONCE_VOICE);
    }

    private void initListener() {
        mQuestionVoiceView.setQuestionEventListener(new QuestionVoiceEventListener() {
            @Override
            public void onRecordStart(SpeechQuestionBundle speechQuestionBundle) {
                QuestionVoiceTrackLogic.questionVoiceStart(viewModel.getTrackMap());
            }

            @Override
            public void onRecordData(byte[] data) {
                // Audio chunks are cached only when online evaluation is configured on; otherwise
                // recorded data is dropped here.
                if (OnlineVoiceEvalConfigUtil.useOnlineVoiceEval()) {
                    TALOnlineVoiceEvalUtil.getInstance().cacheAudioData(data);
                }
            }

            @Override
            public void onRecordFinish(SpeechQuestionBundle speechQuestionBundle) {
                if (speechQuestionBundle.isValidRecord) {
                    QuestionVoiceTrackLogic.speechActSoundTrue1(viewModel.getActId());
                }
                QuestionVoiceTrackLogic.speechActVoiceFinished(viewModel.getActId());
                // Online path: onResult, onFail and a 2000 ms timeout race, and
                // answerPosted.compareAndSet lets only the first of them post an answer, so the
                // answer is posted at most once.
                if (TALOnlineVoiceEvalUtil.getInstance().shouldUseOnlineEval()) {
                    final AtomicBoolean answerPosted = new AtomicBoolean(false);
                    TALOnlineVoiceEvalUtil.getInstance().setListener(new ITALEvalResult() {
                        @Override
                        public void onResult(EvalResultMode result) {
                            if (!answerPosted.compareAndSet(false, true))
                                return;
                            if (mHandler != null) {
                                // Removes the pending timeout so it cannot fire after a real
                                // result has been posted.
                                mHandler.removeCallbacksAndMessages(null);
                            }
                            if (viewModel != null)
                                viewModel.postOnlineEvalVoiceAnswer(speechQuestionBundle, result);
                        }

                        @Override
                        public void onFail(String msg) {
                            if (!answerPosted.compareAndSet(false, true))
                                return;
                            if (mHandler != null) {
                                mHandler.removeCallbacksAndMessages(null);
                            }
                            // On failure the best intermediate score is used when it is above
                            // zero; otherwise the answer is posted with a null result.
                            if (TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore() > 0) {
                                EvalResultMode result = new EvalResultMode();
                                result.setResult(TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore());
                                if (viewModel != null)
                                    viewModel.postOnlineEvalVoiceAnswer(speechQuestionBundle, result);
                            } else {
                                if (viewModel != null)
                                    viewModel.postOnlineEvalVoiceAnswer(speechQuestionBundle, null);
                            }
                        }
                    });
                    // The listener is installed before the end signal is sent, so a result
                    // triggered by the signal finds it in place.
                    TALOnlineVoiceEvalUtil.getInstance().sendEndSignal();
                    if (mHandler != null) {
                        // If no callback has arrived after 2000 ms, the same fallback as onFail
                        // posts the intermediate score or null.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!answerPosted.compareAndSet(false, true))
                                    return;
                                if (TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore() > 0) {
                                    EvalResultMode result = new EvalResultMode();
                                    result.setResult(TALOnlineVoiceEvalUtil.getInstance().getEvalMiddleMaxScore());
                                    if (viewModel != null)
                                        viewModel.postOnlineEvalVoiceAnswer(speechQuestionBundle, result);
                                } else {
                                    if (viewModel != null)
                                        viewModel.postOnlineEvalVoiceAnswer(speechQuestionBundle, null);
                                }
                            }
                        }, 2000);
                    }
                } else {
                    // Offline path posts the recorded bundle directly, with no evaluation result.
                    viewModel.postVoiceAnswer(speechQuestionBundle);
                }
                // Submit tracking fires on both paths right away, without waiting for the online
                // result.
                QuestionVoiceTrackLogic.questionSubmit("2", viewModel.getTrackMap());
            }

        });
    }

    private void dealVoiceExtData(Map data) {
        // Reset first so a "close" from an earlier question does not carry over; a missing ext map
        // or micStatus leaves the voice view open.
        isOpenVoice = true;
        try {
            Map extMap = (Map) data.get("ext");
            if (extMap == null)
                return;
            String micStatus = (String) extMap.get("micStatus");
            if (TextUtils.equals(micStatus, "close")) {
                isOpenVoice = false;
            }
        } catch (Exception e) {
            // A non-Map ext or non-String micStatus throws a ClassCastException, caught here,
            // leaving isOpenVoice as it was at that point.
            e.printStackTrace();
        }
    }

    private void addBubbleView(Map model) {
        // Messages without stuInfo add no bubble; name and avatar may still be null inside the
        // bean.
        if (model == null) return;
        Map stuMap = (Map) model.get("stuInfo");
        if (stuMap == null) return;
        BubbleBean mClassBubbleBean = new BubbleBean();
        mClassBubbleBean.name = (String) stuMap.get("stuName");
        mClassBubbleBean.pathUrl = (String) stuMap.get("avatar");
        mBubbleView.startBubble(mClassBubbleBean);
    }

    //显示冒泡View
    private void showBubbleView() {
        if (null != mBubbleView) mBubbleView.setVisibility(View.VISIBLE);
    }

    //隐藏冒泡View
    private void hideBubbleView() {
        if (null != mBubbleView) {
            // Stops the running animation before hiding, so bubbles do not keep cycling on a gone
            // view.
            mBubbleView.stopBubble();
            mBubbleView.setVisibility(View.GONE);
        }
    }

    private void startPresenter(Map model, InteractEventType interactEventType) {
        List<String> questionList = getQuestionList(model);
        // With no queIds, or an empty list, nothing is started and actionId keeps its previous
        // value.
        if (questionList == null || questionList.size() == 0) {
            return;
        }
        // Only the first question id is used; any others in the list are ignored.
        String question = questionList.get(0);
        String actTempId = (String) model.get("actTempId");
        // actionId is kept in the field because onVoiceQuestion later passes it to the recording
        // view.
        actionId = (String) model.get("actId");

        viewModel.start(0, actionId, actTempId, question, interactEventType);
        LogUtil.d("haom", () -> "startPresenter model " + model.toString());
    }

    private void revertVoiceInteract(RevertInteractMessage revertMessage) {
        LogUtil.d("YH", () -> "QuestionVoiceFragment -- revertVoiceInteract isEnterRoom() = " + GroupLiveManager.getInstance().liveManager().isEnterRoom());
        // Not yet in the live room: register the listener and keep the message; a later revert
        // replaces any one still pending.
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(mLiveListener);
            mRevertMessage = revertMessage;
        } else {
            dealRevertVoiceInteract(revertMessage);
        }
    }

    private void dealRevertVoiceInteract(RevertInteractMessage revertMessage) {
        // 取list中的最后一条
        int last = revertMessage.interaction.size() - 1;
        RevertInteractMessage.InteractMessage interactMessage = revertMessage.interaction.get(last);
        // START rebuilds the question the way start does, STOP tears the view down, and any other
        // module is ignored.
        if (interactMessage.module.equals(InteractEventState.START.getState())) {
            // 判断是否已经发送答案,如果发送了答案就不需要显示了
            if (isAnswer(revertMessage))
                return;
            List<String> questionList = getQuestionList(interactMessage.bodyMessage);
            if (questionList == null || questionList.size() == 0) {
                return;
            }
            String question = questionList.get(0);
            String actId = (String) interactMessage.bodyMessage.get("actId");
            actionId = actId;
            String actTempId = (String) interactMessage.bodyMessage.get("actTempId");
            // Unlike start, tracking and ext data are applied here after the bubble view is shown;
            // isOpenVoice is still set before the visibility check.
            if (isOpenBubbleVoice) {
                showBubbleView();
            }
            viewModel.setTrackMap(interactMessage.bodyMessage);
            dealVoiceExtData(interactMessage.bodyMessage);
            if (isOpenVoice) {
                mRootView.setVisibility(View.VISIBLE);
            }
            viewModel.start(0, actId, actTempId, question, InteractEventType.QUESTION_ONCE_VOICE);
            InteractUtility.alLog(TAG, "revertVoiceInteract", interactMessage.bodyMessage);
        } else if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            // Destroys the recording view without calling removeFragment, unlike finish.
            mQuestionVoiceView.destroy();
            mRootView.setVisibility(View.GONE);
            viewModel.setTrackMap(interactMessage.bodyMessage);
            hideBubbleView();
            InteractUtility.alLog(TAG, "revertVoiceInteract", interactMessage.module);
        }
    }

    /**
     * 获取问题列表
     */
    private List<String> getQuestionList(Map model) {
        List<String> questionList = null;
        try {
            // A null model makes get throw, which is caught and returns null, as does a non-List
            // value.
            questionList = (List<String>) model.get("queIds");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return questionList;
    }

    private boolean isAnswer(RevertInteractMessage revertMessage) {
        // Counts as answered only if upMessage exists and holds a non-null "ANSWER" entry.
        return revertMessage.upMessage != null && revertMessage.upMessage.get("ANSWER") != null;
    }

    @Override
    public void onVoiceQuestion(SpeechQuestionBundle speechQuestionBundle) {
        super.onVoiceQuestion(speechQuestionBundle);
        // Shows the question with actionId as set by startPresenter or a revert.
        mQuestionVoiceView.show(speechQuestionBundle, actionId);
        QuestionVoiceTrackLogic.questionReceive("3", viewModel.getTrackMap());
        QuestionVoiceTrackLogic.speechActSubjectReceived(viewModel.getActId());
        InteractEventAliLogLogic.logShowInteractEvent("QuestionOnceVoiceFragment");
    }

    @Override
    public void onPostVoiceAnswerSuccess() {
        super.onPostVoiceAnswerSuccess();
        // After a successful submit only the recording view is hidden; the root and bubbles stay
        // until finish or close.
        mQuestionVoiceView.hide();
        if (isOpenVoice) {
            moveDownLive();
        }
    }

    @Override
    protected void close() {
        // Hides the root before the view, whatever isOpenVoice is.
        mRootView.setVisibility(View.GONE);
        moveDownLive();
        mQuestionVoiceView.hide();
    }

    private void moveDownLive() {
    }

    @Override
    public void onDestroyView() {
        // Clears pending handler callbacks so the eval timeout cannot post after the view is gone,
        // and unregisters the live listener so a deferred revert is not replayed.
        super.onDestroyView();
        if (mQuestionVoiceView != null)
            mQuestionVoiceView.destroy();
        if (mBubbleView != null)
            mBubbleView.stopBubble();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(mLiveListener);
    }
}
