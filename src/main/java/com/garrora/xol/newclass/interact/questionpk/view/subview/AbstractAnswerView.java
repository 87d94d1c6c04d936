/*
 * Runs one timed question duel between the student and a rival inside a frame view. The show or
 * revert methods load a question set and start a countdown. The answer area and title view are
 * wired to each other through listeners, and commit and page events are passed up to an outer
 * OnStatusListener. The rival's progress is fed in from message maps, and the shared flags (stop,
 * finish, countdown ended, both sides committed) decide when calculatePkResult picks a winner. The
 * show or revert methods must run before the commit, timer and result methods, because those read
 * mQuestionBean and mQueList.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.MyStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.PkResult;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.RivalStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.PKView;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.subview.AnswerViewTitleView;
import com.garrora.xol.newclass.interact.ui.challenge.view.ChallengeAnalysisView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.keyboard.SubmitButtonType;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public abstract class AbstractAnswerView<T extends ViewBinding> extends FrameLayout {
    /**
     * Binding returned by the subclass's initBinding; when it is null the constructor skips the
     * rest of setup.
     */
    protected T mBinding;
    protected Context mContext;

    protected List<BaseQuestionBundle> mQueList;

    protected CountDownTimer mCountDownTimer;
    protected boolean isCountDownFinished;
    protected boolean gotStopMsg;
    protected boolean gotFinishMsg;
    protected MyStatusBean mMyStatusBean;
    protected RivalStatusBean mRivalStatusBean;
    protected QuestionBean mQuestionBean;
    protected OnStatusListener mOnStatusListener;
    /**
     * Guard that lets toPkResult open the result view once; only clearStatus sets it back to
     * false.
     */
    protected boolean hadToPkResult;

    protected Handler mHandler;
    /**
     * Becomes true when my own commit-all has been judged, or on a restored result; from then on a
     * rival commit-all jumps straight to the result view.
     */
    protected boolean mMyReceiveCommitAllCallBack = false;
    protected PkResult mPkResult;

    protected ChallengeAnalysisView mAnalysisView;

    /**
     * Seconds added to the restored countdown in revertAnwserView, on top of the answer time.
     */
    protected int matchViewShowTime = 3;
    protected String mActSource;
    protected TextView mTxtLeave;
    protected AnswerViewTitleView mTitleView;
    protected AbstractAnswerAreaView mAnswerArea;

    public AbstractAnswerView(Context context) {
        this(context, null);
    }

    public AbstractAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Setup runs from this constructor, so initBinding and initView run before any field
     * initializers declared in a subclass. initView must assign mAnswerArea, mTitleView, mTxtLeave
     * and mAnalysisView, because initListener and later calls use them without null checks.
     */
    public AbstractAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mBinding = initBinding();
        if (mBinding != null) {
            addView(mBinding.getRoot());
            initView();
            initData();
            initListener();
        }
    }

    /**
     * Connects the parts in both directions: answer-area events either update the title and
     * analysis views or are passed to mOnStatusListener when one is set, and title-view buttons
     * drive the answer area's paging.
     */
    private void initListener() {
        mAnswerArea.setOnStatusListener(new AbstractAnswerAreaView.OnStatusListener() {
            @Override
            public void commitSingle(BaseQuestionBundle baseQuestionBundle, int pos) {
                if (mOnStatusListener != null) {
                    mOnStatusListener.commitSingle(baseQuestionBundle, pos);
                }
            }

            @Override
            public void commitAll(QuestionBean questionBean, int type) {
                if (mOnStatusListener != null) {
                    mOnStatusListener.commitAll(questionBean, type);
                }
            }

            @Override
            public void setAnalysisViewData(List<BaseQuestionBundle> queList, int pos) {
                mAnalysisView.setData(queList, pos);
            }

            @Override
            public void setTitleTotalTextView(String result) {
                mTitleView.getTotalTime().setText(result);
                // Each time the total-time text changes, the leave text is hidden again and its
                // click handler is set again.
                processLeave();
            }

            @Override
            public void setViewPage(PKView.ViewPage viewPage) {
                if (mOnStatusListener != null) {
                    mOnStatusListener.setViewPage(viewPage);
                }
            }

            @Override
            public void setPageNum(int currentPage, int total, String tpye) {
                mTitleView.setPageNum(currentPage, total, tpye);
            }

            @Override
            public void setNewAnalysisView() {
                mTitleView.setNewAnalysisView();
            }
        });
        mTitleView.setAnswerTitleListener(new AnswerViewTitleView.AnswerTitleListener() {
            @Override
            public void pre() {
                mAnswerArea.pre();
            }

            @Override
            public void next() {
                mAnswerArea.next();
            }

            @Override
            public void replaceAnwser2Result() {
                mAnswerArea.replaceAnwser2Result();
            }
        });
    }


    protected abstract T initBinding();

    protected abstract void initView();


    /**
     * Creates fresh status beans for both sides and a handler bound to the main thread.
     */
    private void initData() {
        mMyStatusBean = new MyStatusBean();
        mRivalStatusBean = new RivalStatusBean();
        mHandler = new Handler(Looper.getMainLooper());
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops every pending callback and message on the handler once the view leaves the window.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Starts a new duel. The remote log call runs questionBean.toString first, so a null
     * questionBean throws before anything else happens.
     */
    public void showAnswerView(RivalStatusBean rivalStatusBean, double timer, QuestionBean questionBean, String actId, String actSource) {
        AliyunLogManager.logger().addMainModule("PKModelStudentAnswerView").addSubModule("showAnswerView").addObjContent(questionBean.toString()).log();
        // State is reset before the null check, so a bean without a question list leaves a reset
        // but empty view.
        clearStatus(false);
        if (questionBean.mQuestionBundlesList == null) {
            return;
        }
        LogUtil.d("questionBundlesList", () -> questionBean.mQuestionBundlesList.size() + " , " + questionBean.mQuestionBundlesList.toString());
        mQueList = questionBean.mQuestionBundlesList;
        // The fractional part of the timer is dropped: 29.9 seconds becomes 29.
        mMyStatusBean.answerTime = Double.valueOf(timer).intValue();
        mQuestionBean = questionBean;
        questionBean.isFromRevert = false;
        mMyStatusBean.actId = actId;
        mActSource = actSource;
        mRivalStatusBean = rivalStatusBean;
        mQuestionBean.mRemainingTimeSeconds = (int) mMyStatusBean.answerTime;
        mTitleView.initStatus(mMyStatusBean, mRivalStatusBean, mQuestionBean, mQuestionBean.mRemainingTimeSeconds);
        // ALL_TIMER counts down the whole set at once, while SINGLE_TIMER counts down only the
        // current question's own answerTime. Other timer types start no countdown.
        if (mQuestionBean.mTimerType == QuestionBean.TimerType.ALL_TIMER) {
            startTimer(mQuestionBean.mRemainingTimeSeconds);
        } else if (mQuestionBean.mTimerType == QuestionBean.TimerType.SINGLE_TIMER) {
            startTimer(mQueList.get(mMyStatusBean.myCurrentAnswerPosition).answerTime);
        }
        setCommitButtonType();
        setCommitButtonVisible();
        mAnswerArea.initStatus(mMyStatusBean, mRivalStatusBean, mQuestionBean);
        mAnswerArea.setPageNum(mMyStatusBean.myCurrentAnswerPosition + 1, mQueList.size());
    }

    /**
     * Only ALL_TIMER gives every question the hand-in submit type; other timer types leave each
     * bundle's button type as it was.
     */
    private void setCommitButtonType() {
        if (mQuestionBean.mTimerType == QuestionBean.TimerType.ALL_TIMER) {
            for (BaseQuestionBundle baseQuestionBundle : mQueList) {
                baseQuestionBundle.submitButtonType = SubmitButtonType.Hand_in_question;
            }
        }
    }

    /**
     * Shows the commit button on every question for ALL_TIMER and hides it on every question for
     * SINGLE_TIMER; other types leave the flag unchanged.
     */
    private void setCommitButtonVisible() {
        if (mQuestionBean.mTimerType == QuestionBean.TimerType.ALL_TIMER) {
            for (BaseQuestionBundle baseQuestionBundle : mQueList) {
                baseQuestionBundle.isShowCommit = true;
            }
        } else if (mQuestionBean.mTimerType == QuestionBean.TimerType.SINGLE_TIMER) {
            for (BaseQuestionBundle baseQuestionBundle : mQueList) {
                baseQuestionBundle.isShowCommit = false;
            }
        }
    }

    /**
     * Replaces any running countdown with a new one of time seconds that ticks each second; a time
     * of 0 goes straight to the finish handling.
     */
    private void startTimer(long time) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
        mCountDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division rounds down, so 12,400 ms left shows as 12 seconds.
                mQuestionBean.mRemainingTimeSeconds = (int) (millisUntilFinished / 1000);
                mTitleView.setTotalTimeSeconds(mQuestionBean.mRemainingTimeSeconds);
                mAnswerArea.setRivalRemainingNum();
            }

            @Override
            public void onFinish() {
                if (mQuestionBean.mTimerType == QuestionBean.TimerType.ALL_TIMER) {
                    isCountDownFinished = true;
                    mQuestionBean.mRemainingTimeSeconds = 0;
                    mAnswerArea.setRivalRemainingNum();
                    if (!mMyStatusBean.isMyCommitAll) {
                        mAnswerArea.handleMyCommitAll();
                    }
                } else if (mQuestionBean.mTimerType == QuestionBean.TimerType.SINGLE_TIMER) {
                    // With three questions, positions 0 and 1 take this branch: the current answer
                    // is committed and a new countdown starts, using the answerTime at
                    // myCurrentAnswerPosition as it stands after that commit. Position 2, the
                    // last, takes the next branch.
                    if (mMyStatusBean.myCurrentAnswerPosition >= 0 && mMyStatusBean.myCurrentAnswerPosition < mQueList.size() - 1) {
                        mAnswerArea.handleMyConfigSingleCommit();
                        startTimer(mQueList.get(mMyStatusBean.myCurrentAnswerPosition).answerTime);
                    } else if (mMyStatusBean.myCurrentAnswerPosition == mQueList.size() - 1) {
                        // On the last question the adapter is stopped and, unless already done,
                        // everything is committed.
                        mAnswerArea.stopAdapter();
                        if (!mMyStatusBean.isMyCommitAll) {
                            mAnswerArea.handleMyCommitAll();
                        }
                    }
                }
            }
        };
        mCountDownTimer.start();
    }

    public void showRevertAnwserViewRivalStatus() {
        mTitleView.setRivalRightNumTextSize(mRivalStatusBean.rivalCorrectNumOrScore);
    }

    /**
     * Records one answered question for the rival, counting each queId once. The map must hold a
     * non-null "queId" string, otherwise requireNonNull throws. Once the rival has committed
     * everything, further single commits are ignored.
     */
    public void handleRivalSingleCommit(Map data) {
        if (mRivalStatusBean.isRivalCommitAll) {
            return;
        }
        String id = (String) Objects.requireNonNull(data.get("queId"));
        if (mRivalStatusBean.rivalFinishQueList == null) {
            mRivalStatusBean.rivalFinishQueList = new ArrayList<>();
        }
        if (mRivalStatusBean.rivalFinishQueList.contains(id)) {
            return;
        }
        mRivalStatusBean.rivalFinishQueList.add(id);
        mRivalStatusBean.rivalCurrentPosition++;
        mTitleView.setRivalCorrectNumOrScore(data);
        mAnswerArea.setRivalRemainingNum();
    }

    /**
     * The rival's commit time is stored before the null check on answerList, so calculatePkResult
     * can use the timestamp even when the list is missing. The timestamp entry must be a Double.
     */
    public void handleRivalCommitAll(Map data) {
        mRivalStatusBean.rivalCommitAllTime = ((Double) data.get("timestamp")).longValue();
        List answerList = (List) data.get("answerList");
        AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("handleRivalCommitAll").addObjContent("answerList", answerList).addObjContent("mMyStatusBean.isMyCommitAll", mMyStatusBean.isMyCommitAll).log();
        if (answerList == null) {
            return;
        }
        mTitleView.setRivalCommitAllCorrectNumOrScore(data, answerList);
        mRivalStatusBean.isRivalCommitAll = true;
        // If my own commit-all has already been judged, both sides are done now and the result
        // view opens at once.
        if (mMyReceiveCommitAllCallBack) {
            toPkResult();
        }
        if (mRivalStatusBean.rivalFinishQueList == null) {
            mRivalStatusBean.rivalFinishQueList = new ArrayList<>();
        }
        // Adds the rival's submitted ids to the finished list without duplicates; entries that are
        // not strings are skipped.
        for (int i = 0; i < answerList.size(); i++) {
            if (answerList.get(i) instanceof String) {
                String queId = (String) answerList.get(i);
                if (!mRivalStatusBean.rivalFinishQueList.contains(queId)) {
                    mRivalStatusBean.rivalFinishQueList.add(queId);
                }
            }
        }
        mAnswerArea.setRivalRemainingNum();
    }

    /**
     * Does nothing while no questions are loaded.
     */
    public void handleClearQuestionView() {
        if (mQueList == null || mQueList.size() == 0) {
            return;
        }
        mAnswerArea.clearQuestionView();
    }

    /**
     * Restores a duel that had already ended: the board is rebuilt, both scores are shown and my
     * commit-all is marked as received. A result is computed only if the rival had also committed,
     * and the winner badge appears only when mPkResult is non-null.
     */
    public void revertPkAnswerResult(MyStatusBean myStatusBean, RivalStatusBean rivalStatusBean, QuestionBean questionBean) {
        revertAnwserView(myStatusBean, rivalStatusBean, questionBean, myStatusBean.answerTime);
        showRevertAnwserViewRivalStatus();
        mMyReceiveCommitAllCallBack = true;
        if (rivalStatusBean.isRivalCommitAll) {
            mPkResult = calculatePkResult();
            mAnswerArea.setHadToPkResultView(true);
        }
        showMyPkResult();
    }

    /**
     * Called after my commit-all under ALL_TIMER. It opens the result view if the rival finished,
     * a stop or finish message arrived, or the countdown ran out; otherwise it only swaps the
     * answers for their results while the duel goes on.
     */
    private void showResultAndjudgeToPkResultView() {
        if (mRivalStatusBean.isRivalCommitAll || gotStopMsg || gotFinishMsg || isCountDownFinished) {
            //显示结果页
            toPkResult();
        } else {
            //替换为结果视图
            mAnswerArea.replaceAnwser2Result();
        }
        AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("delayToPkResultView").addObjContent("mRivalStatusBean.isRivalCommitAll", mRivalStatusBean.isRivalCommitAll).addObjContent("gotStopMsg", gotStopMsg).addObjContent("gotFinishMsg", gotFinishMsg).addObjContent("isCountDownFinished", isCountDownFinished).log();
    }

    /**
     * Only the first call after clearStatus has any effect. The listener is told before
     * hadToPkResult is set, and the answer area is marked as showing the result.
     */
    public void toPkResult() {
        if (hadToPkResult) {
            return;
        }
        mPkResult = calculatePkResult();
        if (mOnStatusListener != null) {
            mOnStatusListener.openPkResultView(mPkResult, mMyStatusBean.myCorrectNumOrScore, mRivalStatusBean.rivalCorrectNumOrScore);
        }
        AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("toPkResult").addObjContent("hadToPkResult", hadToPkResult).addObjContent("mPkResult", mPkResult).addObjContent("mMyStatusBean.myCorrectNumOrScore", mMyStatusBean.myCorrectNumOrScore).addObjContent("mRivalStatusBean.rivalCorrectNumOrScore", mRivalStatusBean.rivalCorrectNumOrScore).log();
        hadToPkResult = true;
        mAnswerArea.setHadToPkResultView(true);
    }

    private void processLeave() {
        mTxtLeave.setVisibility(GONE);
        // The click hooks run first; while their tracking flag is set the click stops there,
        // otherwise an empty value is posted on the live_leave_interact bus channel.
        mTxtLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch) {
                    return;
                }
                LiveDataBus.get().with("live_leave_interact").setValue("");
            }
        });
    }

    /**
     * A higher count or score wins outright. On a tie, a stop message makes it a draw, otherwise
     * the commit times decide. Tie with my time 40 and rival time 55 gives MyWin. My time 0 and
     * rival time 55 also gives MyWin, because 0 < 55. Rival time 0 with my time 40 gives Pingju.
     * Equal non-zero times give Pingju as well.
     */
    private PkResult calculatePkResult() {
        PkResult result;
        if (mMyStatusBean.myCorrectNumOrScore > mRivalStatusBean.rivalCorrectNumOrScore) {
            result = PkResult.MyWin;
        } else if (mMyStatusBean.myCorrectNumOrScore < mRivalStatusBean.rivalCorrectNumOrScore) {
            result = PkResult.RivalWin;
        } else {
            if (gotStopMsg) {
                return PkResult.Pingju;
            }
            if (mMyStatusBean.myCommitAllTime < mRivalStatusBean.rivalCommitAllTime) {
                result = PkResult.MyWin;
            } else {
                if (mRivalStatusBean.rivalCommitAllTime == 0) {
                    return PkResult.Pingju;
                } else {
                    if (mMyStatusBean.myCommitAllTime > mRivalStatusBean.rivalCommitAllTime) {
                        result = PkResult.RivalWin;
                    } else {
                        result = PkResult.Pingju;
                    }
                }
            }
        }
        return result;
    }

    public void setOnStatusListener(OnStatusListener onStatusListener) {
        mOnStatusListener = onStatusListener;
    }

    public boolean getIsCountDownFinished() {
        return isCountDownFinished;
    }

    public boolean getIsMyCommitedAll() {
        return mMyStatusBean.isMyCommitAll;
    }

    public boolean getMyReceiveCommitAllCallBack() {
        return mMyReceiveCommitAllCallBack;
    }

    /**
     * Tears the view down and hides it. mQueList is the same list object as the question bean's
     * mQuestionBundlesList, so clearing it empties that bean's list too.
     */
    public void clearAndCloseView() {
        mAnswerArea.resetStatus();
        mAnalysisView.stop();
        mTitleView.resetStatus();
        setVisibility(GONE);
        if (mQueList != null) {
            mQueList.clear();
        }
        if (mMyStatusBean.mMyAnwserNum != null) {
            mMyStatusBean.mMyAnwserNum.clear();
        }
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mAnswerArea.destroy();
    }

    /**
     * A revert keeps the two status beans, because revertAnwserView replaces them right away with
     * the restored ones. Every other flag and the title view are reset in both cases.
     */
    private void clearStatus(boolean isFromRevert) {
        if (!isFromRevert) {
            mMyStatusBean.resetStatus();
            mRivalStatusBean.resetStatus();
        }
        isCountDownFinished = false;
        hadToPkResult = false;
        mAnswerArea.setHadToPkResultView(false);
        gotStopMsg = false;
        gotFinishMsg = false;
        mMyReceiveCommitAllCallBack = false;
        mTitleView.resetStatus();
    }

    public void showMyPkResult() {
        //替换为结果视图
        mAnswerArea.replaceAnwser2Result();
        if (mPkResult != null) {
            mTitleView.showWinStatus(mPkResult);
        }
    }

    /**
     * Only logs whether the submit succeeded; the view's state does not change.
     */
    public void judgePkSubmitAnswerStatus(boolean isSubmitSuccess) {
        AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("judgePkSubmitAnswerStatus").addObjContent(isSubmitSuccess).log();
    }

    /**
     * Recomputes my tally from the question bundles and shows it in the title view. Objective sets
     * count the questions marked right. Other sets add up the non-negative userAnswerBundle
     * scores. Returns after logging when no duel is loaded.
     */
    public void hadJudgedAnswer(boolean isCommitAll) {
        if (mQuestionBean == null) {
            AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("hadJudgedAnswer").addObjContent("mQuestionBean == null").log();
            return;
        }
        int correctNum = 0;
        if (mQuestionBean.questionType == QuestionBean.QuestionType.NO_VOICEQUES) {
            for (int i = 0; i < mQueList.size(); i++) {
                if (mQueList.get(i).isRight) {
                    correctNum += 1;
                }
            }
            mTitleView.updateCorrectNum(correctNum);
        } else {
            //主观题
            int score = 0;
            // If reading any bundle throws, the stack trace is printed and the score summed so far
            // is still shown.
            try {
                for (int i = 0; i < mQueList.size(); i++) {
                    if (mQueList.get(i).userAnswerBundle != null && mQueList.get(i).userAnswerBundle.score >= 0) {
                        score += mQueList.get(i).userAnswerBundle.score;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mTitleView.updateCorrectNum(score);
        }
        // A judged commit-all under ALL_TIMER may still wait for the rival; any other timer type
        // opens the result view directly.
        if (isCommitAll) {
            mMyReceiveCommitAllCallBack = true;
            if (mQuestionBean.mTimerType == QuestionBean.TimerType.ALL_TIMER) {
                //替换为结果视图
                showResultAndjudgeToPkResultView();
            } else {
                //显示结果页
                toPkResult();
            }
        }
        AliyunLogManager.logger().addMainModule("PKModelStudentAnwserView").addSubModule("hadJudgedAnswer").addObjContent("correctNum", correctNum).addObjContent("mMyStatusBean.isMyCommitAll", mMyStatusBean.isMyCommitAll).log();
    }

    /**
     * Rebuilds a duel that is still running from saved status, keeping the saved beans instead of
     * resetting them.
     */
    public void revertAnwserView(MyStatusBean myStatusBean, RivalStatusBean rivalStatusBean, QuestionBean questionBean, long answerTime) {
        clearStatus(true);
        if (questionBean.mQuestionBundlesList == null) {
            return;
        }
        mQueList = questionBean.mQuestionBundlesList;
        mQuestionBean = questionBean;
        mMyStatusBean = myStatusBean;
        mRivalStatusBean = rivalStatusBean;
        // revertHasPassedTime is divided by 1000, so it is read as milliseconds. With answerTime
        // 60, matchViewShowTime 3 and 20,000 ms passed, revertTime = 60 + 3 - 20 = 43 seconds.
        int revertTime = (int) (myStatusBean.answerTime + matchViewShowTime - myStatusBean.revertHasPassedTime / 1000);
        questionBean.mRemainingTimeSeconds = revertTime;
        mTitleView.initStatus(mMyStatusBean, mRivalStatusBean, mQuestionBean, mQuestionBean.mRemainingTimeSeconds);
        if (mQuestionBean.mTimerType == QuestionBean.TimerType.ALL_TIMER) {
            // A negative remaining time starts a zero-length countdown, so the finish handling
            // runs and ends the answering.
            if (mQuestionBean.mRemainingTimeSeconds < 0) {
                //时间已用完，结束做题并显示pk结果
                startTimer(0);
            } else {
                startTimer(mQuestionBean.mRemainingTimeSeconds);
            }
        } else if (mQuestionBean.mTimerType == QuestionBean.TimerType.SINGLE_TIMER) {
            // SINGLE_TIMER restarts the full answerTime of the current question, not the time that
            // was left on it.
            startTimer(mQueList.get(mMyStatusBean.myCurrentAnswerPosition).answerTime);
        }
        setCommitButtonType();
        setCommitButtonVisible();
        mAnswerArea.initStatus(mMyStatusBean, mRivalStatusBean, mQuestionBean);
        mAnswerArea.setPageNum(mMyStatusBean.myCurrentAnswerPosition + 1, mQueList.size());
        mTitleView.setMyRightNumTextSize(mMyStatusBean.myCorrectNumOrScore);
    }

    public void revertStop(MyStatusBean myStatusBean, RivalStatusBean rivalStatusBean, QuestionBean questionBean) {
        mMyStatusBean = myStatusBean;
        mRivalStatusBean = rivalStatusBean;
        mQuestionBean = questionBean;
        if (!myStatusBean.isMyCommitAll) {
            mAnswerArea.handleMyCommitAll();
        } else {
            if (mOnStatusListener != null) {
                mOnStatusListener.timeFinished();
            }
        }
    }

    /**
     * Moves the countdown by a signed number of seconds. With 10 seconds left, +30 restarts at 40.
     * With -15, the remainder becomes -5, so the countdown ends at 0 and either commits my answers
     * or, if they were already committed, asks the listener to stop.
     */
    public void updateAnswerTime(int updateTimeSeconds) {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mMyStatusBean.answerTime += updateTimeSeconds;
        mQuestionBean.mRemainingTimeSeconds += updateTimeSeconds;
        if (mQuestionBean.mRemainingTimeSeconds > 0) {
            startTimer(mQuestionBean.mRemainingTimeSeconds);
        } else {
            isCountDownFinished = true;
            mQuestionBean.mRemainingTimeSeconds = 0;
            mAnswerArea.setRivalRemainingNum();
            if (!mMyStatusBean.isMyCommitAll) {
                mAnswerArea.handleMyCommitAll();
            } else {
                if (mOnStatusListener != null) {
                    mOnStatusListener.performStop();
                }
            }
        }
    }

    /**
     * The stop flag makes a tie a draw in calculatePkResult and lets a judged commit-all open the
     * result view.
     */
    public void setStopMsg() {
        gotStopMsg = true;
    }

    public void handleMyCommitAll() {
        mAnswerArea.handleMyCommitAll();
    }

    public void closeFragmentEvent() {
        // The null check lets this run even when initBinding returned null and setup was skipped.
        if (mAnswerArea != null) {
            mAnswerArea.closeFragmentEvent();
        }
    }

    /**
     * Callbacks to the host: answer commits are forwarded up, along with the result view to open,
     * stop and time-over events, and page changes.
     */
    public interface OnStatusListener {
        void commitAll(QuestionBean questionBean, int commitType);

        void commitSingle(BaseQuestionBundle questionBundle, int myAnwserType);

        void openPkResultView(PkResult pkResult, int myCorrectNumOrScore, int rivalCorrectNumOrScore);

        void performStop();

        void setViewPage(PKView.ViewPage viewPage);

        void timeFinished();
    }
}
