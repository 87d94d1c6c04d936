/*
 * Shows a multiple-choice question during a live interaction, brings back earlier selections, and
 * after submission shows the user's answer against the correct one. initViewModel gets a
 * fragment-scoped AbcChoiceVM and an activity-scoped InteractMessageViewModel. initData observes
 * the VM's question and recovered-answer streams, and start and revert push the InteractModel into
 * the VM to make those streams fire. A submit from the choice view posts the answer, slides up the
 * bottom result panel and may ask for wrong-answer feedback. stop hides the views but keeps the
 * fragment; finish, or a revert whose last event is STOP, hides the root and removes the fragment.
 */
package com.tormetra.lele.interact.interact.abcchoice.view;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.RevertInteractMessage;
import com.tormetra.lele.interact.base.vm.InteractMessageViewModel;
import com.tormetra.lele.interact.databinding.LeleInteractAbcChoiceFragmentBinding;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcAdapterChoiceBundle;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcChoiceBundle;
import com.tormetra.lele.interact.interact.abcchoice.view.subview.InteractAbcChoiceView;
import com.tormetra.lele.interact.interact.abcchoice.vm.AbcChoiceVM;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownFragment;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.model.incentive.AnswerFeedbackBundle;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * ABC选择题
 *
 */
public class AbcChoiceFragment extends BaseCountDownFragment<LeleInteractAbcChoiceFragmentBinding, AbcChoiceVM> {

    private static final String TAG = "AbcChoiceFragment";

    /**
     * Pixel offset that pushes the bottom answer panel below its resting place. It is set in
     * initView and reused by stop; showAnswerResult animates the panel back to 0.
     */
    private float bottomHeight;

    @Override
    protected void initData() {
        super.initData();

        // Questions with a null or empty choice list are ignored. Otherwise the selections cached
        // under this actionId are copied onto the new choices before display, so a reshown
        // question keeps the user's picks.
        viewModel.getOnChoiceQuestion().observe(this, questionBundle -> {
            if (questionBundle.choices != null && !questionBundle.choices.isEmpty()) {
                if (interactMessageViewModel != null) {
                    List<AbcAdapterChoiceBundle> local = (List<AbcAdapterChoiceBundle>) interactMessageViewModel.tryRestoreLocalCache(questionBundle.actionId);
                    if (local != null && local.size() > 0) {
                        List<AbcAdapterChoiceBundle> choices = questionBundle.choices;
                        for (int i = 0; i < choices.size(); i++) {
                            for (int k = 0; k < local.size(); k++) {
                                // Choices are matched to cached entries by item value. If several
                                // cached entries share an item, the last one's selected state
                                // wins.
                                if (Objects.equals(choices.get(i).getItem(), local.get(k).getItem())) {
                                    choices.get(i).setSelected(local.get(k).isSelected());
                                }
                            }
                        }
                    }
                }

                // The bundle's choices have already been changed in place at this point, so the
                // view receives the restored state.
                binding.abcChoiceView.showChoiceQuestion(questionBundle);

                moveUpLive(questionBundle.actionId);
            }
        });
        viewModel.getOnRecoverAnswer().observe(this, new Observer<AbcChoiceBundle>() {
            @Override
            public void onChanged(AbcChoiceBundle abcChoiceBundle) {
                // A recovered answer skips the question and goes straight to the result panel.
                showAnswerResult(abcChoiceBundle, true);
            }
        });
    }

    @Override
    protected void initViewModel() {
        // The fragment scope gives each fragment its own question state. The activity scope lets
        // the message cache outlive this fragment and be shared with others in the same activity.
        viewModel = ViewModelProviders.of(this).get(AbcChoiceVM.class);
        // Throws if the fragment is not attached to an activity.
        FragmentActivity activity = Objects.requireNonNull(getActivity());
        interactMessageViewModel = ViewModelProviders.of(activity).get(InteractMessageViewModel.class);
    }

    @Override
    protected LeleInteractAbcChoiceFragmentBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return LeleInteractAbcChoiceFragmentBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        countDownLottieView = binding.countDownLottieView;
        ConstraintLayout.LayoutParams ansView = (ConstraintLayout.LayoutParams) binding.abcChoiceView.getLayoutParams();
        ConstraintLayout.LayoutParams ansLayout = (ConstraintLayout.LayoutParams) binding.consBottomAnswer.getLayoutParams();
        // The base size is 12 on phones and 16 on other devices, scaled to pixels. It is then
        // turned back into sp because setTextSize takes sp by default.
        float textSize = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 12 : 16);
        if (AppGlobal.getInstance().isPhoneDevice()) {
            binding.tvRightAnswers.setTextSize(DensityUtil.px2sp(Objects.requireNonNull(getContext()), textSize));
            binding.tvMyAnswers.setTextSize(DensityUtil.px2sp(getContext(), textSize));
            // Phones give the choice view 26% and the answer panel 17.4% of the parent height;
            // other devices get 23% and 15.4%.
            ansView.matchConstraintPercentHeight = 0.26f;
            ansLayout.matchConstraintPercentHeight = 0.174f;
        } else {
            binding.tvRightAnswers.setTextSize(DensityUtil.px2sp(Objects.requireNonNull(getContext()), textSize));
            binding.tvMyAnswers.setTextSize(DensityUtil.px2sp(getContext(), textSize));
            ansView.matchConstraintPercentHeight = 0.23f;
            ansLayout.matchConstraintPercentHeight = 0.154f;
        }
        initListener();
        // The offset is a base of 64 on phones or 88 elsewhere, scaled. A positive translationY
        // moves the panel down, out of view, until an answer is shown.
        bottomHeight = LayerSizeAdapterUtil.getInstance().getRatioViewPx(AppGlobal.getInstance().isPhoneDevice() ? 64 : 88);
        binding.consBottomAnswer.animate().translationY(bottomHeight);
    }

    @Override
    protected void start(InteractModel interactModel) {
        super.start(interactModel);
        // The root is made visible again because dealFinishEvent may have set it to GONE.
        binding.getRoot().setVisibility(View.VISIBLE);
        viewModel.start(interactModel);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        super.stop(interactModel);
        binding.consBottomAnswer.animate().translationY(bottomHeight);
        // Unlike finish, stop keeps the fragment attached, so a later start can reuse it.
        binding.abcChoiceView.hideView();
    }

    @Override
    protected void finish(InteractModel interactModel) {
        dealFinishEvent();
    }

    @Override
    protected void revert(InteractModel interactModel) {
        super.revert(interactModel);
        RevertInteractMessage revert = interactModel.getRevertInteractMessage();
        if (revert == null) return;
        // Only the latest interaction event counts, so the list must hold at least one entry.
        // START rebuilds the screen, STOP closes it, and any other state does nothing.
        RevertInteractMessage.InteractMessage interactMessage = revert.interaction.get(revert.interaction.size() - 1);
        if (interactMessage.module.equals(InteractEventState.START.getState())) {
            binding.getRoot().setVisibility(View.VISIBLE);
            // If the user already answered before the revert, the result is recovered rather than
            // asking the question again.
            boolean isAnswer = isAnswer(revert);
            if (!isAnswer) viewModel.start(interactModel);
            else viewModel.recoverAnswer(interactModel);
            // 倒计时
            revertCountDownTime(interactModel);
        } else if (interactMessage.module.equals(InteractEventState.STOP.getState())) {
            dealFinishEvent();
        }
    }

    private boolean isAnswer(RevertInteractMessage revert) {
        boolean isAnswer = false;
        try {
            if (revert.upMessage != null) {
                // The expected shape is upMessage["ANSWER"] as a map whose own "ANSWER" key holds
                // a list of strings. A non-empty list means the user answered.
                Map<String, List<String>> upMessage = (Map<String, List<String>>) revert.upMessage.get("ANSWER");
                if (upMessage != null) {
                    List<String> answers = upMessage.get("ANSWER");
                    if (answers != null && answers.size() > 0) isAnswer = true;
                }
            }
        } catch (Exception e) {
            // Any failure, such as a cast that doesn't fit the payload's shape, is logged and
            // leaves false, so revert falls back to showing the question.
            e.printStackTrace();
        }
        return isAnswer;
    }

    private void dealFinishEvent() {
        if (binding.getRoot().getVisibility() == View.VISIBLE) {
            binding.getRoot().setVisibility(View.GONE);
        }
        binding.abcChoiceView.destroy();
        // The choice view is destroyed before the fragment is removed.
        removeFragment();
    }

    /**
     * 上移
     */
    private void moveUpLive(String actionId) {
        //上移教室
        if (binding != null) {
            // Animates the root back to its untranslated place over 200 ms.
            binding.getRoot().animate().setDuration(200).translationY(0);
            boolean isShowBoard = true;
            if (interactMessageViewModel != null) {
                /**
                 * key值由 学生ID_actionID组合而得
                 */
                String key = AppGlobal.getInstance().getUserInfo().stuId + "_" + actionId;
                // This UI cache is separate from the choice cache and holds a Boolean for whether
                // the board was shown. With no entry the board is shown by default.
                Object localCache = interactMessageViewModel.tryUIRestoreLocalCache(key);
                if (localCache != null) isShowBoard = (boolean) localCache;
            }
            if (isShowBoard) binding.abcChoiceView.showBoardBack();
            else binding.abcChoiceView.updateSlideUpIcon();
        }
    }

    @Override
    protected void normal(int countDownNum) {
        super.normal(countDownNum);
    }

    private void showAnswerResult(AbcChoiceBundle abcChoiceBundle, boolean isRevert) {
        binding.abcChoiceView.setVisibility(View.GONE);
        // The choice view is hidden even when there is no answer; the result panel appears only
        // when an answer exists.
        if (abcChoiceBundle.userAnswerBundle == null || abcChoiceBundle.userAnswerBundle.answer == null) return;
        binding.consBottomAnswer.setVisibility(View.VISIBLE);
        binding.consBottomAnswer.animate().setDuration(200).translationY(0);
        setAnswersDisplay(abcChoiceBundle);
    }

    private void setAnswersDisplay(AbcChoiceBundle abcChoiceBundle) {
        if (abcChoiceBundle.userAnswerBundle == null || abcChoiceBundle.userAnswerBundle.answer == null || abcChoiceBundle.userAnswerBundle.answer.size() < 1)
            return;

        // Only the first answer group is shown, joined by single spaces: ["A","C"] becomes "A C".
        // The last item is found by value, so an earlier item equal to it also gets no trailing
        // space.
        StringBuilder myAnswer = new StringBuilder();
        List<String> myAnswers = abcChoiceBundle.userAnswerBundle.answer.get(0);
        if (myAnswers != null && myAnswers.size() > 0) {
            for (String temp : myAnswers) {
                if (Objects.equals(temp, myAnswers.get(myAnswers.size() - 1))) {
                    myAnswer.append(temp);
                } else {
                    myAnswer.append(temp).append(" ");
                }
            }
        }
        // The label "我的答案: " is 6 characters long. With one-letter answers and single spaces,
        // answer i sits at index 6+2i, which is where the span ranges below point.
        SpannableString answerSpannable = new SpannableString("我的答案: " + myAnswer);
        String abcQuestionRightAnswer = abcChoiceBundle.getRightAnswer();
        if (TextUtils.isEmpty(abcQuestionRightAnswer)) {
            binding.tvRightAnswers.setVisibility(View.GONE);
            ConstraintLayout.LayoutParams myAnswerParams = (ConstraintLayout.LayoutParams) binding.tvMyAnswers.getLayoutParams();
            // With the correct-answer text gone, my answer is centred horizontally by tying both
            // sides to the parent.
            myAnswerParams.startToStart = ConstraintSet.PARENT_ID;
            myAnswerParams.endToEnd = ConstraintSet.PARENT_ID;
            binding.tvMyAnswers.setLayoutParams(myAnswerParams);
            for (int i = 0; i < myAnswers.size(); i++) {
                ForegroundColorSpan answerForegroundColorSpan = new ForegroundColorSpan(Color.parseColor("#FFFFFF"));
                // When no correct answer is known, each letter is coloured white with no
                // right/wrong marking.
                answerSpannable.setSpan(answerForegroundColorSpan, 6 + i * 2, 7 + i * 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        } else {
            binding.tvRightAnswers.setVisibility(View.VISIBLE);
            // Commas become spaces for display, so "A,C" shows as "A C".
            binding.tvRightAnswers.setText("正确答案: " + abcQuestionRightAnswer.replace(",", " "));
            for (int i = 0; i < myAnswers.size(); i++) {
                // Uses a substring check. With a correct answer of "A,C", a letter "C" turns green
                // (#41CF6F) and "B" turns red (#F2555F).
                ForegroundColorSpan answerForegroundColorSpan = new ForegroundColorSpan(Color.parseColor(abcQuestionRightAnswer.contains(myAnswers.get(i)) ? "#41CF6F" : "#F2555F"));
                answerSpannable.setSpan(answerForegroundColorSpan, 6 + i * 2, 7 + i * 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }
        binding.tvMyAnswers.setText(answerSpannable);
    }

    /**
     * 触发涌动反馈
     */
    private void showFeedBackView(AbcChoiceBundle abcChoiceBundle) {
        if (abcChoiceBundle == null) return;
        // Feedback is asked for only on wrong answers; correct answers trigger nothing here.
        if (abcChoiceBundle.isAnswerError()) {
            if (null != iInteractRequestIncentiveListener) { //错了才有反馈
                iInteractRequestIncentiveListener.handleAnswerFeedBack(AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_WRONG);
            }
        }
    }

    private void initListener() {
        binding.abcChoiceView.setQuestionEventListener(new InteractAbcChoiceView.InteractAbcChoiceListener() {
            @Override
            public void onMultiSelect() {

            }

            @Override
            public void onMultiUnselect() {

            }

            @Override
            public void onSubmit(AbcChoiceBundle abcChoiceBundle) {
                // The answer is posted first, then the result panel is shown locally. The user
                // sees the outcome without waiting for a reply.
                viewModel.postChoiceAnswer(abcChoiceBundle);

                showAnswerResult(abcChoiceBundle, false);
                showFeedBackView(abcChoiceBundle);
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
