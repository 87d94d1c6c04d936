/*
 * Phone version of an in-class timed practice. openOnlineTest plays a start image and then, after
 * mAnimTime, builds the question pages and starts a per-question countdown. When the countdown
 * ends, the timer stops and the answers are submitted. revertOnlineTest restores state after a
 * rejoin, using the saved answer state and the question list. openReportCardView shows the results
 * card with the elapsed time clamped. Finishing the interaction hides, destroys and drops the
 * card. onDestroy destroys the card only if that has not already happened.
 */
package com.garrora.online_new_phone.newclassroom.interact.onlinetest.view;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.databinding.OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questiononlinetest.model.RevertQuesBean;
import com.garrora.xol.newclass.interact.questiononlinetest.view.AbstractQuestionOnlineTestFragment;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.AbstractReportCardView;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.ReportCardViewPhoneImpl;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * Desc: 课堂练习的样式
 */

public class QuestionOnlineTestFragmentPhoneImpl extends AbstractQuestionOnlineTestFragment<OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding> {
    /**
     * Holds the start image shown during the opening delay.
     */
    private ImageView mLottieView;
    /**
     * Nulled in interactFinish, which lets onDestroy skip a second destroy.
     */
    private ReportCardViewPhoneImpl mReportCardView;

    @Override
    protected void startTimer(long time) {
        // A timer only starts while mTimer is null. A second call leaves the running countdown
        // alone.
        if (mTimer == null) {
            mTxtTimer.setTextColor(Color.parseColor("#ffffff"));
            // time is in seconds and the timer ticks every second. For example, time 30 gives a
            // 30000 ms countdown.
            mTimer = new CountDownTimer(time * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (mTxtTimer != null) {
                        // Below 4000 ms the text turns red and stays red, because the color is
                        // never set back inside the timer.
                        if (millisUntilFinished < 4000) {
                            mTxtTimer.setTextColor(Color.parseColor("#F34C4C"));
                        }
                        mTxtTimer.setText(DateUtil.timeFormat(millisUntilFinished));
                    }
                }

                @Override
                public void onFinish() {
                    // When time runs out, the timer stops first and then the answers are
                    // submitted.
                    stopTimer();
                    processCommit();
                }
            };
            mTimer.start();
        }
    }

    @Override
    protected void openOnlineTest() {
        // With no questions, nothing is shown and no tracking call is made.
        if (mListQuestions == null || mListQuestions.size() == 0) {
            return;
        }
        mLottieView.setImageResource(R.drawable.online_image_question_challenge_many_start);
        mLottieView.setVisibility(View.VISIBLE);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLottieView.setVisibility(View.GONE);
                processSeekBar();
                // Swiping is switched off, so the pager does not move between questions by swipe.
                mViewPager.setSlide(false);
                // The question source picks how the pages are built: an adapter for generated
                // questions, or a holder for paper-based ones.
                switch (mQueSource) {
                    case CONFIG://系统生成
                        initAdapter();
                        break;
                    case PAPER://基于试卷
                        initHolder();
                        break;
                }
                // The timer only starts when the position is a valid index into the list. It uses
                // that question's answerTime in seconds.
                if (mCurrentPosition >= 0 && mCurrentPosition < mListQuestions.size()) {
                    startTimer(mListQuestions.get(mCurrentPosition).answerTime);
                }
            }
        }, mAnimTime);
        // This tracking call runs at once and does not wait for the delayed setup.
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.ONLINETEST, mActId, mAnswerTime);
    }

    @Override
    protected void initView() {
        mRootView = binding.getRoot();
        mViewPager = mRootView.findViewById(R.id.viewPager);
        mTxtTimer = mRootView.findViewById(R.id.txt_timer);
        mTxtCurrent = mRootView.findViewById(R.id.txt1);
        mTxtAll = mRootView.findViewById(R.id.txt3);
        mReportCardView = mRootView.findViewById(R.id.reportCardView);
        mLottieView = mRootView.findViewById(R.id.startView);
        // Closing the report card through its callback ends the interaction with interactFinish.
        mReportCardView.setCallBack(this::interactFinish);
        // Clicks on the root are passed to MethodAgent.onViewClicked.
        mRootView.setOnClickListener(view -> MethodAgent.onViewClicked(view));
    }

    @Override
    protected void openReportCardView() {
        if (mReportCardView != null) {
            mReportCardView.setVisibility(View.VISIBLE);

            // Elapsed time is server-synced now minus mActStartTime, clamped to between 0 and
            // mAnswerTime seconds. For example, with mAnswerTime 60 and 75000 ms elapsed, it
            // becomes 60000.
            long time = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - mActStartTime;
            if (time < 0) {
                time = 0;
            }
            if (time > mAnswerTime * 1000) {
                time = mAnswerTime * 1000;
            }
            mReportCardView.setDate(mListQuestions, time, false, AbstractReportCardView.Type.OnLine_Test);
            mReportCardView.setTimerData(0);
            mReportCardView.setIsCanShowAnalysis(false);

            // Stops the countdown so it cannot fire a commit while the card is showing.
            stopTimer();
        }
    }

    @Override
    protected void revertOnlineTest(RevertAnswerStateMode revertAnswerStateMode, List<BaseQuestionBundle> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // If reading these fields throws, for example when revertAnswerStateMode is null, the
        // method returns. The view model and the question list are then left untouched.
        try {
            mExt = revertAnswerStateMode.ext;
            mActId = revertAnswerStateMode.actId;
            mActTempId = revertAnswerStateMode.actTempId;
            mActStartTime = revertAnswerStateMode.actStartTime;
            mAnswerTime = revertAnswerStateMode.answerTime;
        } catch (Exception e) {
            return;
        }
        viewModel.setInfo(mActId, mActTempId, mExt);

        mListQuestions = list;
        // The whole list takes its source from its first element.
        mQueSource = list.get(0).queSource;
        if (revertAnswerStateMode.isCommitAll == 1) {
            mCurrentPosition = GetAnswerLogic.getPosition(revertAnswerStateMode, list);
            RevertQuesBean revertQuesBean = GetAnswerLogic.dealAnswerTime(revertAnswerStateMode, list);
            // If the saved time is already used up, the root stays hidden and nothing more is
            // restored.
            if (revertQuesBean.timeFinish) {// 倒计时
                return;
            }
            mRootView.setVisibility(View.VISIBLE);
            // The index from the time calculation replaces the one set by getPosition above.
            mCurrentPosition = revertQuesBean.curQuesIndex;
            setRevertStatus(revertQuesBean);
        }
    }

    @Override
    public void interactStop() {
        // If the report card is showing, stopping only closes it. Otherwise stopping commits all
        // answers.
        if (mReportCardView.isShow()) {
            mReportCardView.close();
        } else {
            commitAll();
        }
    }

    @Override
    protected void interactFinish() {
        if (mReportCardView != null) {
            mReportCardView.setVisibility(View.GONE);
            // The card is destroyed here and the field is nulled, so onDestroy does not destroy it
            // again.
            mReportCardView.destroy();
            mReportCardView = null;
        }
        super.interactFinish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This destroys the card only if interactFinish has not already dropped it.
        if (mReportCardView != null) {
            mReportCardView.destroy();
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.online_xolsc_phone_small_fragment_question_online_test;
    }

    @Override
    protected OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding getViewBinding(LayoutInflater inflater,
            ViewGroup container) {
        // The container is ignored, so the binding is inflated without a parent.
        return OnlineXolscPhoneSmallFragmentQuestionOnlineTestBinding.inflate(inflater);
    }
}
