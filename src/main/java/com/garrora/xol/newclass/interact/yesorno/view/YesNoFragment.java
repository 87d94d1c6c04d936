/*
 * Runs one yes/no question inside an interactive class. The base class drives it through start,
 * stop, finish, clear, answer and revert, and the view model answers through LiveData:
 * getStartView supplies the question, and getPostAnswerResultLiveData reports each submitted
 * answer. Choices go into a one-row grid where only one can be selected, and submitting works out
 * a points or likes incentive before posting. The shared field mChooseAnswerState decides whether
 * a submit is accepted, whether a result is handled and whether the no-answer feedback is sent.
 * Bubbles show classmates' answers while bubble display is enabled.
 */
package com.garrora.xol.newclass.interact.yesorno.view;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseInteractFragment;
import com.garrora.xol.newclass.interact.databinding.OnlineXolscInteractFragmentQuestionYesNoBinding;
import com.garrora.xol.newclass.interact.ui.ShowAnswerToast;
import com.garrora.xol.newclass.interact.ui.boardbackview.SmallClassBoardBackView;
import com.garrora.xol.newclass.interact.ui.feedback.FeedbackView;
import com.garrora.xol.newclass.interact.ui.studentarea.VideoSizeAdapterUtil;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.interact.yesorno.model.QuestionYesNoBundle;
import com.tormetra.lele.interact.interact.yesorno.view.ChooseAnswerState;
import com.garrora.xol.newclass.interact.yesorno.model.QuestionYesNoItemBundle;
import com.garrora.xol.newclass.interact.yesorno.vm.YesNoVM;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.ui.bubbles.BubbleView;
import com.garrora.xol.newclass.online.ui.bubbles.model.BubbleBean;
import com.garrora.xol.newclass.online.ui.widget.GridItemTRDecoration;
import com.garrora.xol.newclass.online.utility.SystemHintManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YesNoFragment extends BaseInteractFragment<OnlineXolscInteractFragmentQuestionYesNoBinding, YesNoVM> {
    private static final String TAG = "YesNoFragment";
    /**
     * Set by start and used only in log text.
     */
    private String actId;
    private ViewGroup mRootView;
    private YesNoAnswerView yesNoAnswerView;
    private RecyclerView recyclerView;
    protected ImageView ivYesNoSubmit;
    private BubbleView bubbleView;
    /**
     * Backing list shared with the adapter, rebuilt by setChoice and changed in place by selection
     * and loading flags.
     */
    private List<QuestionYesNoItemBundle> itemBundles = new ArrayList<>();
    private QuestionYesNoAdapter adapter;
    private QuestionYesNoBundle mQuestionYesNoBundle;
    /**
     * Starts true and is turned off in initData only when the server config forbids bubbles for
     * this question type.
     */
    private boolean isOpenBubbleChoice = true;
    /**
     * Moves INIT to SUBMITTING on submit, then to ENCOURAGE after a successful post, or back to
     * INIT after a failed one. Stop or finish without an answer also moves INIT to ENCOURAGE, and
     * clear sets ENCOURAGE directly.
     */
    private ChooseAnswerState mChooseAnswerState = ChooseAnswerState.INIT;
    private ShowAnswerToast showAnswerToast;
    private ViewStub viewStub_feedback;
    private SmallClassBoardBackView backGroundView;
    private FeedbackView feedbackView;
    private boolean isHide = false;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Incentive worked out at the latest submit and applied only once the post succeeds.
     */
    private IncentiveBundle incentiveBundle;
    private boolean isSubmitting;
    /**
     * Correct choice key from the question, and empty when the question has no right answer.
     */
    private String rightAnswer;

    /**
     * Kept so the next setChoice can remove it, because item decorations would otherwise add up on
     * each new question.
     */
    private GridItemTRDecoration mGridItemDecoration;
    /**
     * Last item selected, which stays set after it is deselected, so submit checks isSelected
     * again.
     */
    private QuestionYesNoItemBundle mQuestionYesNoItemBundle;

    @Override
    protected void initData() {
        try {
            // A null anywhere in this config chain throws, the catch below swallows it, and
            // bubbles stay enabled.
            if (AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomBubble.mForbidenInteract.contains(InteractEventType.QUESTION_YES_NO.getType())) {
                isOpenBubbleChoice = false;
            }
            InteractUtility.alLog(TAG, "initData", "isOpenBubbleChoice:" + isOpenBubbleChoice);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(YesNoVM.class);
    }

    @Override
    protected OnlineXolscInteractFragmentQuestionYesNoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return OnlineXolscInteractFragmentQuestionYesNoBinding.inflate(inflater);
    }

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_interact_fragment_question_yes_no;
    }

    @Override
    public void initView() {
        mRootView = binding.getRoot();
        yesNoAnswerView = binding.viewYesNoQuestion;
        recyclerView = binding.viewYesNoQuestion.rvYesNo;
        ivYesNoSubmit = binding.viewYesNoQuestion.ivYesNoSubmit;
        bubbleView = binding.bubbleQuestionYesNo;
        viewStub_feedback = binding.tvNoAnswer;
        showAnswerToast = binding.showAnswer;

        VideoSizeAdapterUtil videoSizeAdapterUtil = VideoSizeAdapterUtil.getInstance(false);
        // The bubble column fills the space between the main video and the student area. For
        // example, 600 px minus 200 px gives a column 100 dp wide and 400 px tall, pinned to the
        // bottom end of the parent. If the difference is zero or less, the layout's own params are
        // kept.
        int bubbleHeight = videoSizeAdapterUtil.getMainVideoHeight(getContext()) - videoSizeAdapterUtil.getStudentAreaHeight(getContext());

        if (bubbleHeight > 0) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(DensityUtil.dip2px(getContext(), 100), bubbleHeight);
            layoutParams.endToEnd = R.id.yes_no_parent;
            layoutParams.bottomToBottom = R.id.yes_no_parent;
            bubbleView.setLayoutParams(layoutParams);
        }


        adapter = new QuestionYesNoAdapter(getContext(), itemBundles);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this::answerItemClick);
        ivYesNoSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                // When this tracking switch is set, the click stops after the tracking calls and
                // nothing is submitted.
                if (MethodAgent.trackSwitch) {
                    return;
                }
                LogUtil.e(TAG, () -> "是否题提交点击：" + (mQuestionYesNoItemBundle != null ? mQuestionYesNoItemBundle.item : "") + "，actId = " + actId);
                AliyunLogManager.logger().addMainModule(TAG).addSubModule("bindclik").addContent("是否题提交点击:" + (mQuestionYesNoItemBundle != null ? mQuestionYesNoItemBundle.item : "") + "，actId = " + actId).log();
                // Can pass null before any selection; submitYesNoAnswer turns that into a prompt
                // toast.
                submitYesNoAnswer(mQuestionYesNoItemBundle);
            }
        });
        isHide = true;
    }

    @Override
    public void initLiveData() {
        super.initLiveData();
        // Results arrive after postChoiceAnswer and are handled by the state checks in the success
        // and error handlers.
        viewModel.getPostAnswerResultLiveData().observe(this, result -> {
            if (result.isSuccess) {
                onPostAnswerSuccess();
            } else {
                onPostAnswerErr(result.message);
            }
        });
        viewModel.getShowErrorView().observe(this, o -> {
            onErr();
        });

        viewModel.getStartView().observe(this, questionYesNoBundle -> {
            // A question with a choices list resets the state to INIT, so a new question can be
            // submitted even after an earlier one finished. A null bundle or missing choices is
            // only logged, and the panel stays as it was.
            if (questionYesNoBundle != null && questionYesNoBundle.choices != null) {
                mChooseAnswerState = ChooseAnswerState.INIT;
                mQuestionYesNoBundle = questionYesNoBundle;
                rightAnswer = mQuestionYesNoBundle.answer;
                setChoice(mQuestionYesNoBundle.choices);
                moveUpLive();
                InteractUtility.alLog(TAG, "start", "成功");
            } else {
                InteractUtility.alLog(TAG, "start", "数据异常");
            }
        });
    }

    /**
     * Lays all choices out in a single row: the span count equals the list size, so two choices
     * give two columns. Null entries are skipped but still count toward the span count.
     */
    private void setChoice(List<QuestionYesNoBundle.ChoiceModel> questionYesNoItemBundleList) {
        itemBundles.clear();

        int ySize = questionYesNoItemBundleList.size();
        if (mGridItemDecoration != null) {
            recyclerView.removeItemDecoration(mGridItemDecoration);
        }

        GridLayoutManager manager = new GridLayoutManager(getContext(), ySize);
        mGridItemDecoration = new GridItemTRDecoration(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 19), ySize);
        recyclerView.addItemDecoration(mGridItemDecoration);
        recyclerView.setLayoutManager(manager);

        for (int i = 0; i < ySize; i++) {
            QuestionYesNoBundle.ChoiceModel yesNoBundle = questionYesNoItemBundleList.get(i);
            if (yesNoBundle != null) {
                QuestionYesNoItemBundle itemBundle = new QuestionYesNoItemBundle();
                itemBundle.item = yesNoBundle.key;
                itemBundles.add(itemBundle);
            }
        }
        // The whole list is refreshed because it was cleared and rebuilt.
        adapter.notifyDataSetChanged();
    }

    /**
     * Slides the panel down, stops bubbles when they are enabled, then sends the no-answer
     * feedback if nothing was submitted.
     */
    private void dealStopEvent() {
        moveDownLive(500);
        if (isOpenBubbleChoice) {
            bubbleView.stopBubble();
        }
        dealNoAnswerEncourage();
    }

    private void dealFinishEvent() {
        // The stop steps run only if the panel is still showing. The second dealNoAnswerEncourage
        // call does nothing once the first has moved the state off INIT.
        if (mRootView.getVisibility() == View.VISIBLE) {
            dealStopEvent();
        }
        removeFragment();
        dealNoAnswerEncourage();
    }

    private void dealNoAnswerEncourage() {
        // Only a student still in INIT gets this feedback. Switching to ENCOURAGE first means it
        // is posted at most once per question.
        if (mChooseAnswerState == ChooseAnswerState.INIT) {
            mChooseAnswerState = ChooseAnswerState.ENCOURAGE;
            AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
            answerFeedbackBundle.actionType = InteractEventType.QUESTION_YES_NO.getType();
            answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
            answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_JOIN;
            answerFeedbackBundle.winEnergy = true;
            // Other parts of the class read this through the bus key, so the key string must match
            // theirs.
            LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
        }
    }

    @Override
    public void start(InteractModel interactModel) {
        // The question itself appears only when the view model emits on getStartView; this call
        // just makes the root visible.
        viewModel.start(interactModel);
        actId = interactModel.getActId();
        mRootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void stop(InteractModel interactModel) {
        dealStopEvent();
    }

    @Override
    public void finish(InteractModel interactModel) {
        dealFinishEvent();
    }

    @Override
    public void clear(InteractModel interactModel) {
        dealClearInteract();
    }

    @Override
    public void answer(InteractModel interactModel) {
        Map data = interactModel.getData();
        dealAnswerEvent(data);
    }


    private void dealAnswerEvent(Map data) {
        // Only the ANSWER command is handled, and only while bubbles are enabled; all other
        // commands are ignored.
        if ("ANSWER".equals((String) data.get("command"))) {
            if (isOpenBubbleChoice) {
                addBubbleView(data);
            }
        }
    }

    private void addBubbleView(Map data) {
        if (data != null) {
            // Expects a nested stuInfo map carrying stuName and avatar. Without stuInfo no bubble
            // is shown.
            Map stuInfo = (Map) data.get("stuInfo");
            if (stuInfo != null) {
                BubbleBean bubbleBean = new BubbleBean();
                bubbleBean.name = (String) stuInfo.get("stuName");
                bubbleBean.pathUrl = (String) stuInfo.get("avatar");
                bubbleView.startBubble(bubbleBean);
            }
        }
    }

    private void answerItemClick(QuestionYesNoItemBundle questionYesNoItemBundle) {
        // Tapping toggles the item and clears every other item, so at most one is selected. Tap A:
        // A is selected and the icon is light. Tap A again: nothing is selected and the icon goes
        // dark, but mQuestionYesNoItemBundle still points to A.
        questionYesNoItemBundle.isSelected = !questionYesNoItemBundle.isSelected;
        LogUtil.e(TAG, () -> "是否题选项点击：" + questionYesNoItemBundle.item + "，selected = " + questionYesNoItemBundle.isSelected + "，actId = " + actId);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("bindclik").addContent("是否题选项点击:" + questionYesNoItemBundle.item + "，selected = " + questionYesNoItemBundle.isSelected + "，actId = " + actId).log();
        for (QuestionYesNoItemBundle itemBundle : itemBundles) {
            if (itemBundle != questionYesNoItemBundle) {
                itemBundle.isSelected = false;
            }
        }

        if (questionYesNoItemBundle.isSelected) {
            mQuestionYesNoItemBundle = questionYesNoItemBundle;
            ivYesNoSubmit.setImageResource(R.drawable.online_xolsc_answer_panel_choice_submit_light);
        } else {
            ivYesNoSubmit.setImageResource(R.drawable.online_xolsc_answer_panel_choice_submit_dark);
        }
        adapter.notifyDataSetChanged();
    }


    private void submitYesNoAnswer(QuestionYesNoItemBundle itemBundle) {
        // No item, or a deselected one, only shows a toast and changes no state.
        if (itemBundle == null || !itemBundle.isSelected) {
            Toasty.showToast(OnlineApplication.APPLICATION, "请您先做出选择，再提交!");
        } else {
            // SUBMITTING, SUCCESS and ENCOURAGE all block the click, so a double tap posts only
            // once.
            if (mChooseAnswerState != ChooseAnswerState.INIT) {
                InteractUtility.alLog(TAG, "click", "mChooseAnswerState:" + mChooseAnswerState);
                return;
            }
            InteractUtility.alLog(TAG, "click", "");
            mChooseAnswerState = ChooseAnswerState.SUBMITTING;
            // The loading flag is cleared by resetChooseLoading if the post fails.
            itemBundle.isLoading = true;
            adapter.notifyDataSetChanged();
            List<String> answer = new ArrayList<>();
            answer.add(itemBundle.item);
            // The user answer is replaced by a single nested list holding the one key, for example
            // [["A"]].
            mQuestionYesNoBundle.userAnswerBundle.answer.clear();
            mQuestionYesNoBundle.userAnswerBundle.answer.add(answer);
            // Stays NoAnswer whenever the incentive block below is skipped.
            IncentiveBundle.AnswerResult answerResult = IncentiveBundle.AnswerResult.NoAnswer;

            // isSubmitting is set below and cleared when a post fails, so each resubmit works out
            // the incentive again for the current choice.
            if (!isSubmitting) {
                IncentiveBundle incentiveBundle = new IncentiveBundle();

                Result incentive;
                // With no right answer, the submission counts as Complete and uses the finish
                // incentive. Otherwise it is graded Correct or Error against rightAnswer and uses
                // the right-or-wrong incentive.
                if (TextUtils.isEmpty(rightAnswer)) {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Complete;

                    incentive = ((IIncentiveManagerService) ARouter.getInstance()
                            .build("/online_incentive/incentive/incentivemanager")
                            .navigation()).getFinishModelResult(true);
                } else {
                    incentiveBundle.answerResult = isRight(mQuestionYesNoBundle.getUserAnswer())
                            ? IncentiveBundle.AnswerResult.Correct : IncentiveBundle.AnswerResult.Error;

                    incentive = ((IIncentiveManagerService) ARouter.getInstance()
                            .build("/online_incentive/incentive/incentivemanager")
                            .navigation()).getRightModelResult(true, isRight(mQuestionYesNoBundle.getUserAnswer()));
                }
                answerResult = incentiveBundle.answerResult;

                // The service returns either points or likes. The amount goes on the question
                // bundle, which is posted, and into the matching field of incentiveBundle, which
                // is applied on success.
                if (incentive.isPoint) {
                    mQuestionYesNoBundle.number = incentive.num;
                    mQuestionYesNoBundle.incentiveType = "point";
                    incentiveBundle.pointNum = incentive.num;
                } else {
                    mQuestionYesNoBundle.number = incentive.num;
                    mQuestionYesNoBundle.incentiveType = "like";
                    incentiveBundle.likeNum = incentive.num;
                }
                this.incentiveBundle = incentiveBundle;
            }

            isSubmitting = true;
            // The outcome comes back through getPostAnswerResultLiveData, to onPostAnswerSuccess
            // or onPostAnswerErr.
            viewModel.postChoiceAnswer(mQuestionYesNoBundle, answerResult);
        }
    }

    private boolean isRight(String answer) {
        // Exact string match: rightAnswer "A" and answer "A" give true, and a null rightAnswer
        // always gives false.
        return rightAnswer != null ? rightAnswer.equals(answer) : false;
    }

    @Override
    protected void revert(InteractModel interactModel) {
        // Rebuilds the view from the class history, acting only on the last recorded interaction
        // message.
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            return;
        }
        int index = revertInteractMessage.interaction.size() - 1;
        RevertInteractMessage.InteractMessage interactMessage = revertInteractMessage.interaction.get(index);
        // A START that already has an answer marks the question SUCCESS and keeps it hidden.
        // Without an answer, the question is shown and started again as if new.
        if (interactMessage.module.equals(InteractEventState.START.getState())) {
            if (isAnswer(revertInteractMessage)) {
                mChooseAnswerState = ChooseAnswerState.SUCCESS;
                mRootView.setVisibility(View.GONE);
                return;
            }
            mRootView.setVisibility(View.VISIBLE);
            moveUpLive();
            viewModel.start(interactModel);
            InteractUtility.alLog(TAG, "revert()", InteractUtility.getLogString(interactModel));
        } else if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            dealFinishEvent();
            InteractUtility.alLog(TAG, "revert()", InteractUtility.getLogString(interactModel));
        }

    }

    /**
     * Counts as answered when upMessage holds an ANSWER map whose own ANSWER list is not empty. A
     * wrong type anywhere is caught and gives false.
     */
    private boolean isAnswer(RevertInteractMessage revertInteractMessage) {
        try {
            if (revertInteractMessage.upMessage != null) {
                Map answerMsg = (Map) revertInteractMessage.upMessage.get("ANSWER");
                if (answerMsg != null) {
                    List msg = (List) answerMsg.get("ANSWER");
                    if (msg != null && msg.size() > 0) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    private void dealClearInteract() {
        mRootView.setVisibility(View.GONE);
        // Setting ENCOURAGE directly, without posting, means a cleared question never sends the
        // no-answer feedback, even on a later stop or finish.
        mChooseAnswerState = ChooseAnswerState.ENCOURAGE;
        moveDownLive(500);
        if (isOpenBubbleChoice) {
            bubbleView.stopBubble();
        }
        removeFragment();
    }

    private void moveDownLive(int top) {
        if (yesNoAnswerView != null) {
            // Shifts the panel down by the given pixels over 300 ms; every caller here passes 500.
            yesNoAnswerView.animate().setDuration(300).translationY(top);
        }
    }

    private void moveUpLive() {
        if (yesNoAnswerView != null) {
            // The view's own show animation brings the panel back after moveDownLive has pushed it
            // down.
            yesNoAnswerView.startAnimHolderShowAnim();
        }
    }


    private void onErr() {
        Toasty.showToast(getActivity(), "互动异常");
        InteractUtility.alLog(TAG, "onChooseQuestionErr", "");
    }

    private void onPostAnswerSuccess() {
        // Results that arrive when no submit is pending are ignored, for example after a clear or
        // a revert.
        if (mChooseAnswerState != ChooseAnswerState.SUBMITTING) {
            return;
        }
        mChooseAnswerState = ChooseAnswerState.SUCCESS;

        // Uses the incentiveBundle stored on the latest submit. It is null if no submit ever got
        // past the isSubmitting check.
        processSummitAnswerSuccess();

        // When there is a right answer, it is shown next to the user's answer for 2 seconds, then
        // hidden and the panel slides away. Without one, the panel slides away at once.
        if (!TextUtils.isEmpty(rightAnswer)) {
            showAnswerToast.setRightTextViewDisplay(true, rightAnswer, mQuestionYesNoBundle.getUserAnswer(), isRight(mQuestionYesNoBundle.getUserAnswer()));
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showAnswerToast.setRightTextViewDisplay(false, "", "", false);
                    moveDownLive(500);
                }
            }, 2000);
        } else {
            moveDownLive(500);
        }
        if (isOpenBubbleChoice) {
            bubbleView.stopBubble();
        }
        // The bubble view is hidden even when bubbles were never enabled.
        bubbleView.setVisibility(View.GONE);
        // The state was set to SUCCESS above, so it always ends as ENCOURAGE here. That blocks
        // further submits and stops the no-answer feedback on a later stop.
        if (mChooseAnswerState == ChooseAnswerState.SUCCESS) {
            mChooseAnswerState = ChooseAnswerState.ENCOURAGE;
        }
        InteractUtility.alLog(TAG, "onPostChoiceAnswerSuccess", "");
    }


    private void onPostAnswerErr(String msg) {
        // Only a pending submit is rolled back: INIT and a cleared isSubmitting let the student
        // tap submit again and have the incentive worked out afresh. The network hint is shown in
        // every case.
        if (mChooseAnswerState == ChooseAnswerState.SUBMITTING) {
            mChooseAnswerState = ChooseAnswerState.INIT;
            isSubmitting = false;
            resetChooseLoading();
        }
        // The hint is drawn over the activity's content view for 2000 ms.
        SystemHintManager mHintManager = new SystemHintManager((ViewGroup) getActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        mHintManager.showToast(getString(R.string.online_business_question_once_submit_net_err), 2000);
        InteractUtility.alLog(TAG, "onPostChoiceAnswerErr", msg);
    }


    private void processSummitAnswerSuccess() {
        IIncentiveManagerService incentiveService = ((IIncentiveManagerService) ARouter.getInstance()
                .build("/online_incentive/incentive/incentivemanager")
                .navigation());
        // Credits the incentive stored at submit time to this question type.
        incentiveService.addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_YES_NO);
    }

    private void resetChooseLoading() {
        // A submit marks only one item as loading, so the loop stops at the first match and
        // refreshes once.
        for (QuestionYesNoItemBundle itemBundle : itemBundles) {
            if (itemBundle.isLoading) {
                itemBundle.isLoading = false;
                adapter.notifyDataSetChanged();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if (bubbleView != null) {
            bubbleView.stopBubble();
        }
        if (handler != null) {
            // Drops the pending 2-second answer-hide task so it cannot run on a destroyed view.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }

}
