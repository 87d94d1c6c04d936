/*
 * Runs a timed, multi-question challenge on a phone: questions are shown in a swipeable pager,
 * with a countdown, an answer sheet and a report card. Data arrives through setData for a fresh
 * challenge or through revert when one is restored. Each path sets the ids and the answer time,
 * loads the pager, starts the countdown and installs a soft-keyboard listener. Leaving a page
 * commits that page's answer through the presenter. A full submission goes through commitAll,
 * which is triggered by the answer sheet, by the timer running out or by stop(), and mCommitType
 * records which of these it was. The presenter's replies come back through setCommitStatus and
 * openReportCardView, and destroy releases the timer, the listeners and the child views.
 */
package com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.challenge.base.BaseChallengePhoneView;
import com.garrora.online_new_phone.newclassroom.wiget.AnswerDialogListenerAdapter;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.persenter.ManyChallengePresenter;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.persenter.ManyChallengePresenterable;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.view.ManyChallengeViewable;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.AnswerSheetPhoneView;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.smallclass.AnswerSheetSmallPhoneView;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.AbstractReportCardView;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.ReportCardViewPhoneImpl;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Handles its own clicks for the answer-sheet bar and the two page arrows, and reacts to presenter
 * results through the ManyChallengeViewable callbacks.
 */
public class ManyPaperChallengePhoneView extends BaseChallengePhoneView<ManyChallengePresenter> implements ManyChallengeViewable, View.OnClickListener {
    /**
     * Receives close() from finish(), after the view has already been hidden.
     */
    public interface CallBack {
        void close();
    }

    /**
     * Label passed to the pager holder as the submit-button text whenever question data is loaded.
     */
    private static final String SUBMIT_TEXT = "完成";
    /**
     * Index into mListQuestions of the page on screen. It is reset by setData and revert, and
     * otherwise changes only in onPageSlide, after the previous page has been committed.
     */
    private int mCurrentPosition = 0;
    private String mActTempId;
    private String mActId;
    /**
     * Last millisUntilFinished reported by onTick; updateAnswerTime adds to it and restarts the
     * countdown from it.
     */
    private long timeRemaining;
    /**
     * Set by setCommitStatus; while it is true, commitAll does not submit again.
     */
    private boolean isCommitSuccess;

    private CustomViewPager mViewPager;
    private ImageView mImgPageLeft, mImgPageRight;
    private LinearLayout mAnswerSheet;
    private AnswerSheetSmallPhoneView mAnswerSheetView;
    private CountDownTimer mTimer;
    private TextView mTxtCurrent, mTxtTime, mTxtAll, mTxtTimer;
    /**
     * After setData or revert this field holds the caller's own list instance, not a copy, so
     * destroy's clear() empties that list.
     */
    private List<BaseQuestionBundle> mListQuestions = new ArrayList<>();
    private ReportCardViewPhoneImpl mReportCardView;
    private ManyChallengePresenterable mPresenter;
    /**
     * Parsed from the "pointNecessary" string in ext and forwarded to the report card.
     */
    private boolean mPointNecessary = false;
    private IQuestionPagerViewHolder mQuestionViewPagerHolder;
    // 0,正常结束；1,倒计时结束；2,老师提前结束
    private int mCommitType = 0;
    private CallBack mCallBack;
    /**
     * Answer duration in seconds: startTimer multiplies it by 1000, and openReportCardView
     * compares milliseconds against mAnswerTime * 1000.
     */
    private long mAnswerTime;
    /**
     * Millisecond timestamp of the challenge start; the deadline is mActStartTime + mAnswerTime *
     * 1000.
     */
    private long mActStartTime;
    private long mActInTime; // 用户进入直接互动的时间
    private boolean isStartAnim; // 是否播放入场动画
    private RevertAnswerStateMode revertMode;
    /**
     * When true, the countdown texts are hidden, no timer is created, and the report card receives
     * -2 as timer data.
     */
    private boolean isUnlimitedPauseInteract = false;

    private QuestionTopBarViewPhoneImpl topBarView;
    //软键盘弹出、隐藏监听事件
    private Handler handler = new Handler();

    public ManyPaperChallengePhoneView(Context context) {
        super(context);
    }

    public ManyPaperChallengePhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManyPaperChallengePhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_phone_small_view_question_challenge_many;
    }

    @Override
    public void initView() {
        // Cast to the presenter interface that receives setInfo, commit, commitAll and destroy.
        mPresenter = (ManyChallengePresenterable) getPresenter();
        mViewPager = (CustomViewPager) mRootView.findViewById(R.id.viewPager);
        mAnswerSheet = (LinearLayout) mRootView.findViewById(R.id.ll_answer_sheet);
        mTxtTime = (TextView) mRootView.findViewById(R.id.txt_time);
        mTxtTimer = (TextView) mRootView.findViewById(R.id.txt_timer);
        mTxtCurrent = (TextView) mRootView.findViewById(R.id.txt1);
        mTxtAll = (TextView) mRootView.findViewById(R.id.txt3);
        mAnswerSheetView = (AnswerSheetSmallPhoneView) mRootView.findViewById(R.id.answerSheetView);
        mReportCardView = (ReportCardViewPhoneImpl) mRootView.findViewById(R.id.reportCardView);
        mImgPageLeft = (ImageView) mRootView.findViewById(R.id.img_left);
        mImgPageRight = (ImageView) mRootView.findViewById(R.id.img_right);
        topBarView = mRootView.findViewById(R.id.topBarView);

        mAnswerSheet.setOnClickListener(this);
        mImgPageLeft.setOnClickListener(this);
        mImgPageRight.setOnClickListener(this);
        // The top bar starts at position 0 and is given the pager so that it can drive page
        // changes itself.
        topBarView.updateView(mCurrentPosition, mViewPager);
        // The top bar's submit action takes the same path as tapping the answer-sheet bar.
        topBarView.setCallBack(this::submitAnswer);

        mQuestionViewPagerHolder = new QuestionPaperViewHolder(mViewPager);
        mQuestionViewPagerHolder.setQuestionPagerListener(new QuestionPaperViewHolder.QuestionPagerListener() {
            @Override
            public void onPageSlide(int position, PaperQuestionBundle bundle) {
                // The old page is reset and committed before the index moves, because commit reads
                // the user data at mCurrentPosition. Assigning the new position first would commit
                // the newly shown page instead of the one being left.
                if (position != mCurrentPosition) {
                    processRes();
                    commit(mCurrentPosition);
                    mCurrentPosition = position;
                }
                processSeekBar();
                topBarView.updateTopBarView(mCurrentPosition);
                topBarView.setArrowEnableStatus();
            }

            @Override
            public void onClickSubmit(PaperQuestionBundle bundle) {
                // With 5 questions, index 4 opens the answer sheet. Index 2 also opens it if every
                // question is answered; otherwise it moves to index 3.
                if (mCurrentPosition >= 0 && mCurrentPosition < mListQuestions.size()) {
                    if (mCurrentPosition == mListQuestions.size() - 1) { //最后一題
                        openAnswerSheetView();
                    } else if (QuestionUtils.isAllAnswer(mListQuestions)) { // 全部做完
                        openAnswerSheetView();
                    } else {
                        mQuestionViewPagerHolder.setPosition(mCurrentPosition + 1);
                    }
                }
            }

            @Override
            public void onLoadFinish(int position) {
                QuestionTrackLogic.questionLoadSuccess(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, position);
            }
        });

        mAnswerSheetView.setAnswerDialogListener(new AnswerDialogListenerAdapter() {
            @Override
            public void onOpenDialog(String title, String content, String left, DialogInterface.OnClickListener leftListener, String right, DialogInterface.OnClickListener rightListener) {
                // Builds a phone dialog from the texts and button listeners supplied by the answer
                // sheet and keeps it in customDialog.
                customDialog = new PhoneCustomDialog.Builder(mContext)
                        .setTitle(title)
                        .setMessage(content)
                        .setNegativeButton(left, leftListener)
                        .setPositiveButton(right, rightListener)
                        .create();
                customDialog.show();
            }
        });

        mAnswerSheetView.setListener(new AnswerSheetPhoneView.ClickListener() {
            @Override
            public void onClick(int position) {
                // Taps outside the current list are ignored, so a stale sheet cannot move the
                // pager past its pages.
                if (position >= 0 && position < mListQuestions.size()) {
                    mQuestionViewPagerHolder.setPosition(position);
                    QuestionTrackLogic.clickAnswerSheetIn(mActId, position);
                }
            }

            @Override
            public void onCommit() {
                // Milliseconds since the user entered the interaction, sent for tracking. Type 0
                // marks a button submission, which is the only kind that may later show analysis.
                long duringTime = (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - mActInTime);
                QuestionTrackLogic.testSubmitForward(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, duringTime);
                mCommitType = 0;
                commitAll();
            }
        });

        // Closing the report card hides this view and notifies the CallBack.
        mReportCardView.setCallBack(() -> {
            finish();
        });
    }

    @Override
    public void setData(Map map, List list, String videoId) {
        // With no questions the view stays as it was: it is not made visible, and no timer or
        // listener is installed.
        if (null == list || list.size() == 0) {
            ChallengLog.aLiYunLog("ManyPaperChallengeSmallPhoneView", "setData error return Map :" + CommonUtils.nullableToString(map) + " list :" + CommonUtils.nullableToString(list));
            return;
        }
        // A missing ext, a non-String answerTime or a timestamp that is not a Double throws here.
        // The error is logged and the method returns before the list is stored, though fields
        // assigned earlier in the block keep their new values.
        try {
            Map ext = (Map) map.get("ext");
            // Boolean.parseBoolean yields true only for "true" in any letter case; null or any
            // other text gives false.
            mPointNecessary = Boolean.parseBoolean((String) ext.get("pointNecessary"));
            mActId = (String) map.get("actId");
            mActTempId = (String) map.get("actTempId");
            // The answer time arrives as a decimal string of seconds; text that cannot be parsed
            // ends up in the catch block.
            mAnswerTime = Long.parseLong((String) ext.get("answerTime"));
            isUnlimitedPauseInteract = isUnlimitedPauseInteract(map);
            mPresenter.setInfo(mActId, mActTempId, ext);
            mActInTime = mActStartTime = ((Double) map.get("timestamp")).longValue();
        } catch (Exception e) {
            ChallengLog.aLiYunLog("ManyPaperChallengeSmallPhoneView", "setData Exception error " + Log.getStackTraceString(e));
            return;
        }
        mListQuestions = list;
        isStartAnim = true;

        setVisibility(VISIBLE);
        mViewPager.setSlide(true);
        processSeekBar();
        mCurrentPosition = 0;
        mQuestionViewPagerHolder.setData(mListQuestions, getContext(), SUBMIT_TEXT, false);

        // startTimer only creates a timer when none exists, so a timer still running from earlier
        // keeps its old duration.
        startTimer(mAnswerTime);
        setKeyBoardListener();

        topBarView.updateList(mListQuestions);
        topBarView.setNumArrowVisible();
        topBarView.getSubmitAnswerTv().setEnabled(true);

        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, mAnswerTime, isUnlimitedPauseInteract);
    }

    /**
     * Restores a challenge that was already in progress. When updateInteractionTimeMap carries an
     * "updateInteractionTime" entry, its answerTime extends the stored duration.
     */
    public void revert(RevertAnswerStateMode revertMode, List<BaseQuestionBundle> list, Map updateInteractionTimeMap, boolean isStartAnim) {
        if (list == null || list.size() == 0) {
            ChallengLog.aLiYunLog("ManyPaperChallengeSmallPhoneView", "revert error return Map :" + CommonUtils.nullableToString(revertMode) + " list :" + CommonUtils.nullableToString(list));
            return;
        }
        try {
            this.revertMode = revertMode;
            Map ext = revertMode.ext;
            mPointNecessary = Boolean.parseBoolean((String) ext.get("pointNecessary"));
            mActId = revertMode.actId;
            mActTempId = revertMode.actTempId;
            mAnswerTime = revertMode.answerTime;
            if (updateInteractionTimeMap != null) {
                Map timeMap = (Map) updateInteractionTimeMap.get("updateInteractionTime");
                if (null != timeMap) {
                    // With a stored 300 s and an extension of 60, the answer time becomes 360 s.
                    mAnswerTime += ((Double) timeMap.get("answerTime")).longValue();
                }
            }
            mPresenter.setInfo(mActId, mActTempId, ext);
            mActStartTime = revertMode.actStartTime;
            mActInTime = revertMode.timestamp;
        } catch (Exception e) {
            ChallengLog.aLiYunLog("ManyPaperChallengeSmallPhoneView", "revert Exception error " + Log.getStackTraceString(e));
            return;
        }
        mListQuestions = list;
        this.isStartAnim = isStartAnim;
        setVisibility(VISIBLE);
        mViewPager.setSlide(true);
        processSeekBar();

        // Whole seconds elapsed since the act started: with 360 s allowed and 100 s gone, the
        // countdown runs for 260 s. Android's CountDownTimer finishes at once when the duration is
        // not positive, so a restore past the deadline submits right away with type 1.
        long tempTime = (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - revertMode.actStartTime) / 1000;
        startTimer(mAnswerTime - tempTime);

        if (revertMode.isCommitAll == 0) {//提交过
            // A restored submission opens the report card, which then uses revertMode's commit and
            // start times.
            openReportCardView();
        } else {//没提交
            if (null != mAnswerSheetView) {
                mAnswerSheetView.setVisibility(GONE);
            }
            if (null != mReportCardView) {
                mReportCardView.setVisibility(GONE);
            }

            // 有答案的是当前条目
            mCurrentPosition = GetAnswerLogic.getPosition(revertMode, list);
            // Cleared so that a later commitAll submits the restored answers again.
            isCommitSuccess = false;

            processSeekBar();
            mQuestionViewPagerHolder.setData(mListQuestions, getContext(), SUBMIT_TEXT, false);
            // Moves the pager to the same index that was just stored in mCurrentPosition.
            mQuestionViewPagerHolder.setPosition(GetAnswerLogic.getPosition(revertMode, list));
            setKeyBoardListener();
        }

        topBarView.updateList(mListQuestions);
        topBarView.setNumArrowVisible();
        topBarView.getSubmitAnswerTv().setEnabled(true);

        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, mAnswerTime, isUnlimitedPauseInteract);
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // Click tracking runs first; while the tracking switch is on, the click does not change
        // the page or open the sheet.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.ll_answer_sheet) {
            submitAnswer();
        } else if (v.getId() == R.id.img_left) {
            // The arrows do nothing while the answer sheet is open.
            if (mAnswerSheetView.isShow()) {
                return;
            }
            // Left needs an index above 0 and right needs one below size - 1, so neither arrow can
            // leave the list.
            if (mCurrentPosition > 0 && mCurrentPosition < mListQuestions.size()) {
                mQuestionViewPagerHolder.setPosition(mCurrentPosition - 1);
            }
        } else if (v.getId() == R.id.img_right) {
            if (mAnswerSheetView.isShow()) {
                return;
            }
            if (mCurrentPosition >= 0 && mCurrentPosition < mListQuestions.size() - 1) {
                mQuestionViewPagerHolder.setPosition(mCurrentPosition + 1);
            }
        }
    }

    private void submitAnswer() {
        openAnswerSheetView();
        QuestionTrackLogic.clickAnswerSheet(mActId);
    }

    /**
     * Takes seconds and ticks once per second. Because it does nothing when a timer exists, any
     * caller that needs a new duration must call stopTimer first, as updateAnswerTime does.
     */
    private void startTimer(long second) {
        if (isUnlimitedPauseInteract) {
            mTxtTime.setVisibility(GONE);
            mTxtTimer.setVisibility(GONE);
        } else {
            if (mTimer == null) {
                mTimer = new CountDownTimer(second * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Saved so that an extension can restart the countdown from the true
                        // remaining time.
                        timeRemaining = millisUntilFinished;
                        if (mTxtTimer != null) {
                            mTxtTimer.setText(DateUtil.timeFormat4(millisUntilFinished));
                        }
                        topBarView.setCountDownTime(DateUtil.timeFormat(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        // Running out of time counts as commit type 1, so the report card will not
                        // offer analysis.
                        stopTimer();
                        mCommitType = 1;
                        commitAll();
                    }
                }.start();
            }
        }
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Shows the 1-based index and the total, and chooses arrow images by edge. With a single
     * question, index 0 is also size - 1, and the first branch wins.
     */
    private void processSeekBar() {
        mTxtCurrent.setText(mCurrentPosition + 1 + "");
        mTxtAll.setText(mListQuestions.size() + "");
        if (mCurrentPosition == 0) {
            mImgPageLeft.setImageResource(R.drawable.online_phone_image_question_challenge_left);
            mImgPageRight.setImageResource(R.drawable.online_phone_image_question_challenge_right_normal);
        } else if (mCurrentPosition == mListQuestions.size() - 1) {
            mImgPageLeft.setImageResource(R.drawable.online_phone_image_question_challenge_left_normal);
            mImgPageRight.setImageResource(R.drawable.online_phone_image_question_challenge_right);
        } else {
            mImgPageLeft.setImageResource(R.drawable.online_phone_image_question_challenge_left_normal);
            mImgPageRight.setImageResource(R.drawable.online_phone_image_question_challenge_right_normal);
        }
        topBarView.setArrowEnableStatus();
    }

    @Override
    public boolean enableAnaylsis() {
        return true;
    }

    /**
     * Extends or shortens the answer time by the given seconds. When the report card is open, the
     * change goes to the report card instead. For example, 30000 ms left plus 60 s gives 90000 ms,
     * and the countdown restarts at 90 s.
     */
    public void updateAnswerTime(int second) {
        long millis = second * 1000;
        if (mReportCardView != null && mReportCardView.isShow()) {
            mReportCardView.increaseAnswerTime(millis);
        } else {
            mAnswerTime += second;
            if (mTimer == null) {
                return;
            }
            timeRemaining += millis;
            if (timeRemaining <= 0) {
                // A total that is not positive ends the challenge at once: onFinish stops the
                // timer and submits with type 1.
                mTimer.cancel();
                mTimer.onFinish();
            } else {
                stopTimer();
                // Integer division drops leftover milliseconds: 90500 ms restarts at 90 s.
                startTimer(timeRemaining / 1000);
            }
        }
    }

    //    0,正常结束；1,倒计时结束；2,老师提前结束
    @Override
    public void stop() {
        if (mReportCardView.isShow()) { // 关闭报告查看
            mReportCardView.close();
        } else {
            mCommitType = 2;
            commitAll();
        }
    }

    @Override
    public void finish() {
        this.setVisibility(GONE);
        if (mCallBack != null) {
            mCallBack.close();
        }
    }

    /**
     * The presenter is released first, then the base view, the timer, the keyboard listener and
     * the child views.
     */
    @Override
    public void destroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.destroy();
        stopTimer();
        removeListener();
        if (mReportCardView != null) {
            mReportCardView.destroy();
        }
        if (mListQuestions != null) {
            mListQuestions.clear();
        }
        if (mQuestionViewPagerHolder != null && getContext() != null) {
            mQuestionViewPagerHolder.destroy(getContext());
        }
        if (mAnswerSheetView != null) {
            mAnswerSheetView.close();
        }
    }

    /**
     * Used time is the commit time minus the start time, less 2000 ms when the entry animation
     * played, capped at the answer time and floored at 0. For example, 125000 ms becomes 123000
     * ms, and with 120 s allowed it is capped to 120000.
     */
    @Override
    public void openReportCardView() {
        if (null != mAnswerSheetView && mAnswerSheetView.isShow()) {
            mAnswerSheetView.close();
            mAnswerSheetView.setVisibility(GONE);
        }
        if (null != mReportCardView) {
            mReportCardView.setVisibility(VISIBLE);

            long commitTime;
            long startTime;
            // A restored submission uses the stored commit time and act start time. Otherwise the
            // current synced time is measured against the user's entry time.
            if (null != revertMode && revertMode.isCommitAll == 0) { // 提交过需要用提交时间
                commitTime = revertMode.commitAllTime;
                startTime = revertMode.actStartTime;
            } else {
                commitTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                startTime = mActInTime;
            }
            long tempTime = commitTime - startTime;
            Log.d("flag", "answerTime:" + tempTime + ",,," + SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
            if (isStartAnim) {
                tempTime -= 2000;
            }
            // 用时不超过答题时长
            if (tempTime > mAnswerTime * 1000) {
                tempTime = mAnswerTime * 1000;
            }
            if (tempTime < 0) {
                tempTime = 0;
            }
            mReportCardView.setTrackInfo(mActId);
            mReportCardView.setDate(mListQuestions, tempTime, mPointNecessary, AbstractReportCardView.Type.Challenge_Many);

            // Untimed challenges always allow analysis and send -2 instead of a remaining time.
            if (isUnlimitedPauseInteract) { // 无时限暂停题目
                mReportCardView.setTimerData(-2L);
                mReportCardView.setIsCanShowAnalysis(true);
            } else {
                if (mCommitType == 0) {//按钮提交才会显示解析
                    long millis = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                    // Analysis also requires the deadline not to have passed. Starting at T with
                    // 300 s allowed and the time now T + 200000 ms, 100000 ms is passed as the
                    // remaining countdown.
                    if (millis < mActStartTime + mAnswerTime * 1000) {
                        mReportCardView.setTimerData(((mActStartTime + mAnswerTime * 1000) - SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp())); //倒计时时间
                        mReportCardView.setIsCanShowAnalysis(true);
                    } else {
                        mReportCardView.setTimerData(0);
                        mReportCardView.setIsCanShowAnalysis(false);
                    }
                } else {
                    mReportCardView.setTimerData(0);
                    mReportCardView.setIsCanShowAnalysis(false);
                }
            }
            // The countdown is stopped once the report card takes over.
            stopTimer();
        }
    }

    @Override
    public void showSubmitDoneView() {

    }

    @Override
    public void setCommitStatus(boolean isCommitted) {
        isCommitSuccess = isCommitted;
    }

    /**
     * Resets the current paper and hides the keyboard, then, unless a commit has already
     * succeeded, collects the current page's data. Inside the callback the presenter receives the
     * whole list and the current index, not the single bundle.
     */
    private void commitAll() {
        processRes();
        if (!isCommitSuccess && mQuestionViewPagerHolder != null) {
            mQuestionViewPagerHolder.getUserData(mCurrentPosition, new GetUserDataCallBack() {

                @Override
                public void userData(BaseQuestionBundle bundle, int position) {
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, position);
                    mPresenter.commitAll(mListQuestions, mCurrentPosition);
                }
            });
        }
    }

    /**
     * The bounds check uses the position reported by the callback, which shadows the method's
     * parameter.
     */
    private void commit(int position) {
        if (mQuestionViewPagerHolder != null) {
            mQuestionViewPagerHolder.getUserData(position, new GetUserDataCallBack() {

                @Override
                public void userData(BaseQuestionBundle bundle, int position) {
                    if (position >= 0 && position < mListQuestions.size()) {
                        mPresenter.commit(bundle, position);
                        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, position);
                    }
                }
            });
        }
    }

    /**
     * Commits the current page first, then shows the sheet with the list and the current index,
     * unless the sheet is already showing.
     */
    private void openAnswerSheetView() {
        processRes();
        if (mQuestionViewPagerHolder != null) {
            mQuestionViewPagerHolder.getUserData(mCurrentPosition, new GetUserDataCallBack() {

                @Override
                public void userData(BaseQuestionBundle bundle, int position) {
                    if (position >= 0 && position < mListQuestions.size()) {
                        mPresenter.commit(bundle, position);
                        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, position);
                    }
                }
            });
        }
        // 打开答题纸
        if (null != mAnswerSheetView && !mAnswerSheetView.isShow()) {
            mAnswerSheetView.setData(mListQuestions, mCurrentPosition);
            mAnswerSheetView.setVisibility(VISIBLE);
        }
    }

    /**
     * Resets the paper at the current index and hides the soft keyboard; the view's context must
     * be an Activity for the cast to succeed.
     */
    public void processRes() {
        if (null != mQuestionViewPagerHolder) {
            mQuestionViewPagerHolder.resetPaper(mCurrentPosition);
        }
        KeyBoardUtils.hintKeyBoard((Activity) getContext());
    }

    /**
     * Clears any earlier registration on SoftKeyBoardListener before installing this view's
     * listener.
     */
    private void setKeyBoardListener() {
        Activity context = (Activity) getContext();
        if (context == null) {
            return;
        }
        SoftKeyBoardListener.removeListener();
        SoftKeyBoardListener.setListener(context,
                new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                    @Override
                    public void keyBoardShow(int height) {
                        if (mQuestionViewPagerHolder != null) {
                            // A keyboard appearing changes the current page's button state through
                            // the pager holder.
                            mQuestionViewPagerHolder.processBtnStatus(true, mCurrentPosition);
                        }
                    }

                    @Override
                    public void keyBoardHide(int height) {
                        if (mQuestionViewPagerHolder != null && handler != null) {
                            // Repeated hide events cancel the pending update, so only the last one
                            // runs, 10 ms later.
                            handler.removeCallbacksAndMessages(null);
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mQuestionViewPagerHolder.processBtnStatus(false, mCurrentPosition);
                                }
                            }, 10);
                        }
                    }
                });

    }

    /**
     * Pending delayed button updates are dropped, and nulling the handler stops any keyboard-hide
     * event that still arrives from posting work.
     */
    private void removeListener() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SoftKeyBoardListener.removeListener();
    }

    /**
     * Each call returns a new presenter instance.
     */
    @Override
    protected ManyChallengePresenter createPresenter() {
        return new ManyChallengePresenter();
    }
}
