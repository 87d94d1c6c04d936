/*
 * Runs the two-button true/false question inside a countdown fragment. start shows the root and
 * asks YesNoVM to load the question, and the VM's start LiveData delivers the bundle that
 * setChoice maps onto the green and pink item views. A tap locks both items and submits the tapped
 * key through the VM. mChooseAnswerState orders the flow: INIT, then SUBMITTING, then ENCOURAGE on
 * success or ERROR on failure. Only INIT accepts a tap, and only INIT gets the no-answer
 * encouragement when stop, finish or revert close the question.
 */
package com.tormetra.lele.interact.interact.yesorno.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.basic_business.online.utility.SystemHintManager;
import com.tormetra.lele.interact.R;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.databinding.LeleInteractFragmentQuestionYesNoBinding;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownFragment;
import com.tormetra.lele.interact.interact.yesorno.model.QuestionYesNoBundle;
import com.tormetra.lele.interact.interact.yesorno.model.QuestionYesNoItemBundle;
import com.tormetra.lele.interact.interact.yesorno.vm.YesNoVM;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.model.incentive.AnswerFeedbackBundle;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @Description: 判断题
 */
public class YesNoFragment extends BaseCountDownFragment<LeleInteractFragmentQuestionYesNoBinding, YesNoVM> implements YesNoItemView.IOnItemClickListener {

    private static final String TAG = "YesNoFragment";

    /**
     * Only INIT lets a tap submit or lets dealNoAnswerEncourage toast, so moving out of INIT makes
     * both one-shot.
     */
    private ChooseAnswerState mChooseAnswerState = ChooseAnswerState.INIT;

    private QuestionYesNoBundle mQuestionYesNoBundle;

    private String rightAnswer;//正确答案的key
    private boolean isSubmitting;

    @Override
    public void initLiveData() {
        super.initLiveData();
        // Both result handlers check the state, so a result arriving after the question was closed
        // or cleared does not reopen it.
        getBaseVM().getPostAnswerResultLiveData().observe(this, result -> {
            if (result.isSuccess) {
                onPostAnswerSuccess();
            } else {
                onPostAnswerErr(result.message);
            }
        });
        getBaseVM().getShowErrorView().observe(this, o -> onErr());

        getBaseVM().getStartView().observe(this, questionYesNoBundle -> {
            // A missing bundle or choice list is only logged, leaving the previous state and views
            // untouched.
            if (questionYesNoBundle == null || questionYesNoBundle.choices == null) {
                InteractUtility.alLog(TAG, "start", "数据异常");
                return;
            }
            // Reset to INIT so the freshly delivered question accepts a tap.
            mChooseAnswerState = ChooseAnswerState.INIT;
            mQuestionYesNoBundle = questionYesNoBundle;
            rightAnswer = mQuestionYesNoBundle.answer;
            setChoice(mQuestionYesNoBundle.choices);
            TrackManager.viewTrackNew(TrackConstant.YES_NO_VIEW_SMNHXIQ1.name, null, null, false);
            InteractUtility.alLog(TAG, "start", "成功");
        });
    }

    /**
     * Index 0 goes to the green item and every other index to the pink one; null entries are
     * skipped. setViewData ignores calls once an item is bound, so for choices [null, "A", "B"]
     * green stays empty, pink shows "A" with itemType 1, and "B" is dropped.
     */
    private void setChoice(List<QuestionYesNoBundle.ChoiceModel> choice) {
        int size = choice.size();
        for (int i = 0; i < size; i++) {
            QuestionYesNoBundle.ChoiceModel choiceModel = choice.get(i);
            if (null != choiceModel) {
                QuestionYesNoItemBundle questionYesNoItemBundle = new QuestionYesNoItemBundle();
                questionYesNoItemBundle.item = choiceModel.key;
                questionYesNoItemBundle.itemType = i;
                if (i == 0) {
                    binding.itemGreen.setViewData(questionYesNoItemBundle);
                } else {
                    binding.itemPink.setViewData(questionYesNoItemBundle);
                }
            }
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(YesNoVM.class);
    }

    @Override
    protected LeleInteractFragmentQuestionYesNoBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractFragmentQuestionYesNoBinding.inflate(inflater);
    }


    @Override
    public void initView() {
        binding.itemGreen.setOnItemClickListener(this);
        binding.itemPink.setOnItemClickListener(this);
    }

    /**
     * Stopping only encourages an unanswered user; the view stays on screen and the fragment is
     * not removed.
     */
    private void dealStopEvent() {
        //收卷提示
        dealNoAnswerEncourage();
    }

    //直接关闭
    private void dealFinishEvent() {
        //需要关闭显示界面
        if (binding.getRoot().getVisibility() == View.VISIBLE) {
            dealStopEvent();
        }

        removeFragment();

        // Runs even when the root was hidden; if the visible branch already ran, INIT has become
        // ENCOURAGE and this call does nothing, so the toast appears at most once.
        dealNoAnswerEncourage();
    }

    //如果没有提交答案 则鼓励一下
    private void dealNoAnswerEncourage() {
        // Moving to ENCOURAGE here both prevents a second toast and rejects any later submit.
        if (mChooseAnswerState == ChooseAnswerState.INIT) {
            mChooseAnswerState = ChooseAnswerState.ENCOURAGE;

            AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
            answerFeedbackBundle.actionType = InteractEventType.QUESTION_YES_NO.getType();
            answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_NOT_JOIN;
            answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_JOIN;
            answerFeedbackBundle.winEnergy = true;
            //显示鼓励内容
            Toasty.showToastCenter(OnlineApplication.APPLICATION, getContext().getString(R.string.lele_interact_no_answer));

            // Locks both items so no tap can submit after the question has been closed without an
            // answer.
            binding.itemPink.setHasSelect(true);
            binding.itemGreen.setHasSelect(true);
        }

    }

    /**
     * Base start runs first, then the VM loads the question, whose result arrives through the
     * start LiveData observed in initLiveData.
     */
    @Override
    public void start(InteractModel interactModel) {
        super.start(interactModel);
        getBaseVM().start(interactModel);
        binding.getRoot().setVisibility(View.VISIBLE);
    }

    /**
     * Unlike finish, stop keeps the fragment attached.
     */
    @Override
    public void stop(InteractModel interactModel) {
        dealStopEvent();
    }

    @Override
    public void finish(InteractModel interactModel) {
        dealFinishEvent();
    }

    @Override
    public void answer(InteractModel interactModel) {

    }

    @Override
    protected void initData() {

    }

    /**
     * Clear hides and removes the fragment without any encouragement toast.
     */
    @Override
    public void clear(InteractModel interactModel) {
        dealClearInteract();
    }

    private void submitYesNoAnswer(QuestionYesNoItemBundle itemModelBundle) {
        // Any state but INIT drops the tap, including ERROR, so a failed submit cannot be retried
        // from this view.
        if (mChooseAnswerState != ChooseAnswerState.INIT) {
            InteractUtility.alLog(TAG, "click", "mChooseAnswerState:" + mChooseAnswerState);
            return;
        }
        InteractUtility.alLog(TAG, "click", "");
        mChooseAnswerState = ChooseAnswerState.SUBMITTING;
        List<String> yesNoSelectedList = new ArrayList<>();
        yesNoSelectedList.add(itemModelBundle.item);
        //清空 保证单个答案
        mQuestionYesNoBundle.userAnswerBundle.answer.clear();
        // Clearing first leaves exactly one group holding one key, which is the shape
        // getUserAnswer reads.
        mQuestionYesNoBundle.userAnswerBundle.answer.add(yesNoSelectedList);
        isSubmitting = true;
        getBaseVM().postChoiceAnswer(mQuestionYesNoBundle);
    }

    private boolean isRight(String key) {
        if (rightAnswer != null) {
            return rightAnswer.equals(key);
        }
        return false;
    }

    /**
     * Restores the question after a reconnect from the interaction history; only the last message
     * decides whether the question is still running or has ended.
     */
    @Override
    protected void revert(InteractModel interactModel) {
        super.revert(interactModel);
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            return;
        }

        int lastPos = revertInteractMessage.interaction.size() - 1;
        RevertInteractMessage.InteractMessage interactMessage = revertInteractMessage.interaction.get(lastPos);
        //初始状态
        if (interactMessage.module.equals(InteractEventState.START.getState())) {

            // On START with an answer already recorded, the state becomes SUCCESS and the view is
            // hidden without starting the VM; otherwise the question starts as new.
            boolean isAnswer = isAnswer(revertInteractMessage);
            //如果已经有答题记录
            if (isAnswer) {
                //设置答题成功状态
                mChooseAnswerState = ChooseAnswerState.SUCCESS;
                binding.getRoot().setVisibility(View.GONE);

                return;
            }
            binding.getRoot().setVisibility(View.VISIBLE);
            viewModel.start(interactModel);

            InteractUtility.alLog(TAG, "revert()", InteractUtility.getLogString(interactModel));
        }
        //互动结束
        else if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            // On STOP the finish path runs, so the user is encouraged only if the state is still
            // INIT.
            dealFinishEvent();

            InteractUtility.alLog(TAG, "revert()", InteractUtility.getLogString(interactModel));
        }

    }

    //是否已经答题
    private boolean isAnswer(RevertInteractMessage msg) {
        // Reads upMessage["ANSWER"] as a map, then that map's "ANSWER" list; {"ANSWER": {"ANSWER":
        // ["k"]}} counts as answered, an empty list or a missing map does not, and any exception,
        // such as a failed cast, also gives false.
        try {
            if (msg.upMessage != null) {
                //得到上课回来的答案
                Map<String, List<String>> answerMap = (Map) msg.upMessage.get("ANSWER");

                //不是每次都带有上课答案 要注意空的情况
                if (null == answerMap) {
                    return false;
                }
                List<String> answerList = answerMap.get("ANSWER");
                if (null != answerList && answerList.size() > 0) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Setting ENCOURAGE directly skips the no-answer toast and blocks any submit still pending
     * from a tap.
     */
    private void dealClearInteract() {
        binding.getRoot().setVisibility(View.GONE);
        mChooseAnswerState = ChooseAnswerState.ENCOURAGE;

        removeFragment();
    }


    /**
     * 互动请求返回数据时的异常回调和对应处理UI
     */
    private void onErr() {
        Toasty.showToastCenter(OnlineApplication.APPLICATION, "互动异常");
        InteractUtility.alLog(TAG, "onChooseQuestionErr", "");

    }

    /*
     * 互动提交答案返回成功时的回调处理
     */
    private void onPostAnswerSuccess() {
        // Ignores success unless a submit is in flight, for example after clear already moved the
        // state to ENCOURAGE.
        if (mChooseAnswerState != ChooseAnswerState.SUBMITTING) {
            return;
        }
        mChooseAnswerState = ChooseAnswerState.ENCOURAGE;
        InteractUtility.alLog(TAG, "onPostChoiceAnswerSuccess", "");
    }

    /*
     * 互动提交答案返回失败时的回调处理
     */
    private void onPostAnswerErr(String msg) {
        // The error hint is shown in every state, but only a pending submit turns into ERROR.
        if (mChooseAnswerState == ChooseAnswerState.SUBMITTING) {
            mChooseAnswerState = ChooseAnswerState.ERROR;
        }
        // The hint is attached to the activity's content view, so getActivity must still be
        // non-null when the result arrives.
        SystemHintManager sHintManager = new SystemHintManager(getActivity().getWindow().getDecorView().findViewById(android.R.id.content));
        sHintManager.showToast(getString(R.string.lele_question_once_submit_net_err), 2000);
        InteractUtility.alLog(TAG, "onPostChoiceAnswerErr", msg);
    }

    /**
     * Both items are locked before submitting, so the second button ignores further touches while
     * the state check covers anything else.
     */
    @Override
    public void onItemClick(QuestionYesNoItemBundle bundle) {
        //任意一个选项变了状态   则置上互动已回答的标签
        binding.itemPink.setHasSelect(true);
        binding.itemGreen.setHasSelect(true);
        //提交选择题答案
        submitYesNoAnswer(bundle);
    }

    /**
     * Called by the tapped item when its submit animation ends; ENCOURAGE here means the answer
     * was accepted or the question had already closed, while a submit still pending shows no
     * toast.
     */
    @Override
    public void onCloseView() {
        //已提交答案时提示已作答
        if (mChooseAnswerState == ChooseAnswerState.ENCOURAGE) {
            Toasty.showToastCenter(OnlineApplication.APPLICATION, getContext().getString(R.string.lele_interact_already_answer));
        }
        dealFinishEvent();
    }
}
