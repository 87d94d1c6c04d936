/*
 * A phone view for a timed exam paper. setData or revert loads the question bundles and timing
 * from a map or a restore state, then starts a seconds-based countdown and hands the list to a
 * pager holder. Leaving a question commits that question's answer through the presenter. The
 * answer sheet's commit, and the countdown running out via stop, both lead to commitAll. commitAll
 * sends every answer and schedules a delayed finish. The presenter reports back through
 * commitAllStatus, and status 1 or 2 finishes at once. finish passes the list to the callback,
 * clears it, and drops the handler and the keyboard listener.
 */
package com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.exam;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.challenge.base.BaseChallengePhoneView;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes.NotesPhoneView;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionexam.view.subview.exam.presenter.ExamPresenter;
import com.garrora.xol.newclass.interact.questionexam.view.subview.exam.presenter.ExamPresenterable;
import com.garrora.xol.newclass.interact.questionexam.view.subview.exam.view.ExamViewable;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.AnswerSheetLoadingPhoneView;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExamPaperSmallPhoneView extends BaseChallengePhoneView<ExamPresenterable> implements ExamViewable, View.OnClickListener {

    /**
     * Label handed to the pager holder as its submit text in both setData and revert.
     */
    private static final String SUBMIT_TEXT = "完成";
    /**
     * Index of the question on screen. onPageSlide reassigns it only after the old index has been
     * committed.
     */
    private int mCurrentPosition = 0;
    private List<BaseQuestionBundle> mListQuestions = new ArrayList<>();
    /**
     * Read from the info map keys "actId"/"actTempId" or from the restore state. Both go to the
     * presenter, and actId also goes to tracking.
     */
    private String mActId, mActTempId;//全局试卷id
    /**
     * Set to the start timestamp in setData and to revertMode.timestamp in revert. onCommit
     * subtracts it from the synced clock to get the elapsed time it reports.
     */
    private long mActInTime;//进入交互题时间戳
    /**
     * Allotted time in seconds (startTimer multiplies by 1000), including mAddTime. It is also
     * passed to the notes view and to tracking.
     */
    private long mAnswerTime;
    private long mActStartTime;
    private ExamPresenterable mPresenter;
    private IQuestionPagerViewHolder mQuestionViewPagerHolder;
    private CustomViewPager mViewPager;
    private LinearLayout mAnswerSheet;
    private TextView mTxtTimer;
    private CountDownTimer mTimer;
    private TextView mTxtCurrent;
    private TextView mTxtAll;
    private AnswerSheetLoadingPhoneView mAnswerSheetView;
    private CallBack mCallBack;
    private ImageView mImgPageLeft;
    private ImageView mImgPageRight;
    private ImageView mImgNotes;
    private NotesPhoneView mNotesView;
    /**
     * Starts at 3 and is replaced by commitAllStatus. commitAll sends only while it is 3 or 2, and
     * finish reports the list as committed only when it is 1.
     */
    private int commitStatus = 3;
    /**
     * Running total of seconds added by updateExamTime. setData and revert add it onto the time
     * they read, so an extension that arrives before data loads is still counted.
     */
    private long mAddTime;
    /**
     * removeListener sets this to null, which is why later uses check it first.
     */
    private Handler handler = new Handler();
    /**
     * Posted one second after commitAll sends the answers. commitAllStatus removes it when a
     * result arrives first, so finish does not run twice.
     */
    private Runnable closeRun = new Runnable() {
        @Override
        public void run() {
            finish();
        }
    };
    /**
     * Posted 10 ms after the keyboard hides, to restore the button state of the current question.
     */
    private Runnable btnRun = new Runnable() {
        @Override
        public void run() {
            if (mQuestionViewPagerHolder != null) {
                mQuestionViewPagerHolder.processBtnStatus(false, mCurrentPosition);
            }
        }
    };

    /**
     * finish passes the same list object it clears right afterwards, so an implementation that
     * keeps it must copy it.
     */
    public interface CallBack {
        /**
         * @param isCommit true:表示已全部提交
         */
        void close(List<BaseQuestionBundle> list, boolean isCommit);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public ExamPaperSmallPhoneView(Context context) {
        super(context);
    }

    public ExamPaperSmallPhoneView(Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamPaperSmallPhoneView(Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_phone_small_view_question_exam;
    }

    @Override
    public void initView() {
        // createPresenter returns an ExamPresenter, so this cast holds.
        mPresenter = (ExamPresenter) getPresenter();

        mViewPager = (CustomViewPager) mRootView.findViewById(R.id.viewPager);
        mAnswerSheet = (LinearLayout) mRootView.findViewById(R.id.ll_answer_sheet);
        mTxtTimer = (TextView) mRootView.findViewById(R.id.txt_timer);
        mTxtCurrent = (TextView) mRootView.findViewById(R.id.txt1);
        mTxtAll = (TextView) mRootView.findViewById(R.id.txt3);
        mAnswerSheetView = (AnswerSheetLoadingPhoneView) mRootView.findViewById(R.id.answerSheetView);
        mImgPageLeft = (ImageView) mRootView.findViewById(R.id.img_left);
        mImgPageRight = (ImageView) mRootView.findViewById(R.id.img_right);
        mNotesView = (NotesPhoneView) mRootView.findViewById(R.id.notesView1);
        mImgNotes = (ImageView) mRootView.findViewById(R.id.img_notes);

        mAnswerSheet.setOnClickListener(this);
        mImgPageLeft.setOnClickListener(this);
        mImgPageRight.setOnClickListener(this);
        mImgNotes.setOnClickListener(this);

        mQuestionViewPagerHolder = new QuestionPaperViewHolder(mViewPager);
        mQuestionViewPagerHolder.setQuestionPagerListener(new QuestionPaperViewHolder.QuestionPagerListener() {
            @Override
            public void onPageSlide(int position, PaperQuestionBundle bundle) {
                // Order matters here. processRes and commit run while mCurrentPosition still holds
                // the old index. Sliding from 2 to 3 commits question 2 and then sets the index to
                // 3.
                if (position != mCurrentPosition) {
                    processRes();
                    commit(mCurrentPosition);
                    mCurrentPosition = position;
                }
                // Runs even when the position is unchanged, keeping the counter and arrow images
                // in sync.
                processSeekBar();
            }

            @Override
            public void onClickSubmit(PaperQuestionBundle bundle) {
                // An out-of-range index does nothing.
                if (mCurrentPosition < 0 || mCurrentPosition >= mListQuestions.size()) {

                } else if (mCurrentPosition == mListQuestions.size() - 1) {//是最后一条
                    openAnswerSheetView();
                } else {//是否存在未作答
                    if (QuestionUtils.isAllAnswer(mListQuestions)) {
                        openAnswerSheetView();
                    } else {
                        mQuestionViewPagerHolder.setPosition(mCurrentPosition + 1);
                    }
                }
            }

            @Override
            public void onLoadFinish(int position) {
                QuestionTrackLogic.questionLoadSuccess(
                        QuestionTrackLogic.QuestionType.EXAM,
                        mActId,
                        position);
            }
        });
        mAnswerSheetView.setListener(new AnswerSheetLoadingPhoneView.ClickListener() {
            @Override
            public void onClick(int position) {
                // Sheet items outside the list are ignored. Valid ones move the pager, which then
                // fires onPageSlide and commits the question being left.
                if (position < 0 || position >= mListQuestions.size()) {

                } else {
                    mQuestionViewPagerHolder.setPosition(position);
                    QuestionTrackLogic.clickAnswerSheetIn(
                            mActId, position);
                }
            }

            @Override
            public void onCommit() {
                // Milliseconds since mActInTime, used only for tracking.
                long answerTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - mActInTime;
                QuestionTrackLogic.testSubmitForward(
                        QuestionTrackLogic.QuestionType.EXAM,
                        mActId,
                        answerTime);
                commitAll();
            }
        });
    }


    @Override
    public void setData(final Map info, final List<BaseQuestionBundle> list, final String actTempId) {
        // A null or empty list leaves the view untouched.
        if (list == null || list.size() == 0) {
            return;
        }
        setVisibility(View.VISIBLE);
        try {
            // A missing key or an unexpected type throws here, for example a timestamp that is not
            // a Double or a non-numeric answerTime. The catch then returns before the list, timer
            // and pager are set.
            final Map ext = (Map) info.get("ext");
            mActId = (String) info.get("actId");
            mActTempId = (String) info.get("actTempId");
            String answerTime = (String) ext.get("answerTime");
            // Example: "600" with mAddTime 60 gives 660, and startTimer then counts down 660000
            // ms.
            mAnswerTime = Long.parseLong(answerTime);
            mAnswerTime += mAddTime;

            // The timestamp arrives as a double and is truncated to long.
            double timestamp = (double) info.get("timestamp");
            mActStartTime = (long) timestamp;

            mPresenter.setInfo(mActId, mActTempId, ext);
            mActInTime = mActStartTime;
        } catch (Exception e) {
            return;
        }

        mListQuestions = list;
        processSeekBar();
        mCurrentPosition = 0;
        mViewPager.setSlide(true);
        // Has no effect if a countdown is already running.
        startTimer(mAnswerTime);
        mQuestionViewPagerHolder.setData(mListQuestions, getContext(), SUBMIT_TEXT,false);
        mQuestionViewPagerHolder.setPosition(mCurrentPosition);
        setKeyBoardListener();
        QuestionTrackLogic.receiveInteraction(
                QuestionTrackLogic.QuestionType.EXAM,
                mActId,
                mAnswerTime);
    }

    /**
     * Restores an exam from revertMode. mAnswerTime gets mAddTime plus any extension in extMap's
     * "updateInteractionTime", but the countdown itself starts from answerTimeLength plus
     * mAddTime. The view is shown only when isCommitAll equals 1. Otherwise the list is stored and
     * the view stays as it was.
     */
    public void revert(final RevertAnswerStateMode revertMode, final List<BaseQuestionBundle> list, final Map extMap, final long answerTimeLength) {
        if (list == null || list.size() == 0) {
            return;
        }
        try {
            Map ext = revertMode.ext;
            mActId = revertMode.actId;
            mActTempId = revertMode.actTempId;
            mAnswerTime = revertMode.answerTime;
            mActStartTime = revertMode.actStartTime;
            mAnswerTime += mAddTime;

            if (extMap != null) {
                Map updateInteractionTime = (Map) extMap.get("updateInteractionTime");
                if (updateInteractionTime != null) {
                    // A value that is not a Double throws ClassCastException, which the catch
                    // turns into a silent return.
                    double answerTime = (double) updateInteractionTime.get("answerTime");
                    mAnswerTime += (long) answerTime;
                }
            }

            mPresenter.setInfo(mActId, mActTempId, ext);
            mActInTime = revertMode.timestamp;
        } catch (Exception e) {
            return;
        }
        mListQuestions = list;
        if (revertMode.isCommitAll != 1) {
            return;
        }
        setVisibility(View.VISIBLE);
        processSeekBar();
        // GetAnswerLogic computes the restored index from the restore state and the list.
        mCurrentPosition = GetAnswerLogic.getPosition(revertMode, list);
        mViewPager.setSlide(true);
        startTimer(answerTimeLength + mAddTime);
        mQuestionViewPagerHolder.setData(mListQuestions, getContext(), SUBMIT_TEXT,false);
        mQuestionViewPagerHolder.setPosition(mCurrentPosition);
        setKeyBoardListener();

        QuestionTrackLogic.receiveInteraction(
                QuestionTrackLogic.QuestionType.EXAM,
                mActId,
                mAnswerTime);
    }

    /**
     * Called when the countdown finishes. It sends all answers rather than closing directly.
     */
    @Override
    public void stop() {
        LogUtil.d("HB", () -> ("stop"));
        commitAll();
    }

    public void close() {
        LogUtil.d("HB", () -> ("close"));
        finish();
    }

    /**
     * Stops the countdown and hides the view before notifying the callback. The list is cleared
     * only after the callback has read it. removeListener runs last and nulls the handler, so a
     * pending closeRun or btnRun is dropped.
     */
    @Override
    public void finish() {
        LogUtil.d("HB", () -> ("finish"));
        stopTimer();
        mCurrentPosition = 0;
        mAnswerSheetView.close();
        mAnswerSheetView.setVisibility(View.GONE);
        setVisibility(View.GONE);
        if (mQuestionViewPagerHolder != null && mContext != null) {
            mQuestionViewPagerHolder.destroy(mContext);
        }
        if (mCallBack != null) {
            mCallBack.close(mListQuestions, commitStatus == 1);
        }
        mListQuestions.clear();
        removeListener();
    }

    /**
     * Unlike finish, this does not call the callback or clear the list.
     */
    @Override
    public void destroy() {
        LogUtil.d("HB", () -> ("destroy"));
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.destroy();
        stopTimer();
        removeListener();
        if (mQuestionViewPagerHolder != null && mContext != null) {
            mQuestionViewPagerHolder.destroy(mContext);
        }
    }


    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When the tracking switch is on, the click is only reported and no action is taken.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.ll_answer_sheet) {
            openAnswerSheetView();
            QuestionTrackLogic.clickAnswerSheet(mActId);
        } else if (v.getId() == R.id.img_left) {
            // The page arrows and notes do nothing while the answer sheet is showing.
            if (mAnswerSheetView.isShow()) {
                return;
            }
            // Moves back only from index 1 or higher. Moving right likewise stops at size - 1.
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
        } else if (v.getId() == R.id.img_notes) {
            if (mAnswerSheetView.isShow()) {
                return;
            }
            // Resets the current paper and hides the keyboard before the notes view opens over it.
            processRes();
            mNotesView.show(false, mListQuestions.size(), mAnswerTime);
        }
    }

    /**
     * Milliseconds left, refreshed on every tick so updateExamTime can restart from it.
     */
    private long timeRemaining; //剩余时间

    /**
     * time is in seconds. If a timer already exists this is a no-op, so a restart needs stopTimer
     * first, which updateExamTime does.
     */
    private void startTimer(long time) {
        if (mTimer == null) {
            timeRemaining = time * 1000;
            mTimer = new CountDownTimer(timeRemaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeRemaining = millisUntilFinished;
                    if (mTxtTimer == null) {
                        return;
                    }
                    // Text stays white above 300 s and changes color below 301 s, 181 s and 61 s.
                    // For example, 200000 ms falls in the first warning band.
                    if (millisUntilFinished < 301 * 1000 && millisUntilFinished >= 181 * 1000) {
                        mTxtTimer.setTextColor(Color.parseColor("#FAC422"));
                    } else if (millisUntilFinished < 181 * 1000 && millisUntilFinished >= 61 * 1000) {
                        mTxtTimer.setTextColor(Color.parseColor("#F25D15"));
                    } else if (millisUntilFinished < 61 * 1000) {
                        mTxtTimer.setTextColor(Color.parseColor("#F34C4C"));
                    } else {
                        mTxtTimer.setTextColor(Color.parseColor("#ffffff"));
                    }
                    mTxtTimer.setText(DateUtil.timeFormat4(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // stopTimer clears mTimer, and stop then sends all answers through commitAll.
                    stopTimer();
                    stop();
                }
            }.start();
        }
    }

    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * 延长测试时长
     *
     * @param time 增加的秒数
     */
    @Override
    public void updateExamTime(int time) {
        // The int seconds are converted to milliseconds.
        long timeLong = time * 1000;
        mAddTime += time;
        // With no countdown running, the extension is stored in mAnswerTime and applied when the
        // timer starts.
        if (mTimer == null) {
            mAnswerTime += time;
            return;
        }
        // A negative time can shorten the exam. With 30 s left and time -40, the remainder becomes
        // -10000, so onFinish runs at once. Otherwise, 90500 ms plus 60000 ms restarts at 150 s,
        // dropping the sub-second 500 ms.
        timeRemaining += timeLong;
        if (timeRemaining <= 0) {
            mTimer.cancel();
            mTimer.onFinish();
        } else {
            stopTimer();
            startTimer(timeRemaining / 1000);
        }
    }

    @Override
    public void commitAllStatus(int commitStatus) {
        this.commitStatus = commitStatus;
        LogUtil.d("HB", () -> ("commitAllStatus:" + commitStatus));
        if (commitStatus == 2) {
            if (mAnswerSheetView != null && mAnswerSheetView.isShow()) {
                mAnswerSheetView.setCommitStatus(false);
            }
            if (handler != null) {
                handler.removeCallbacks(closeRun);
            }
            this.finish();
        } else if (commitStatus == 1) {
            if (mAnswerSheetView != null && mAnswerSheetView.isShow()) {
                mAnswerSheetView.setCommitStatus(true);
            }
            if (handler != null) {
                handler.removeCallbacks(closeRun);
            }
            this.finish();
        }
    }

    /**
     * The counter shows the index plus one over the total. Index 0 takes the first branch, so a
     * single-question list shows the first-question images.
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
    }

    /**
     * Commits the current question before showing the sheet, so the sheet's data includes it. The
     * sheet is filled and shown only if it is not already visible.
     */
    private void openAnswerSheetView() {
        processRes();
        IQuestionPagerViewHolder holder = mQuestionViewPagerHolder;
        if (holder != null) {
            holder.getUserData(mCurrentPosition, new GetUserDataCallBack() {
                @Override
                public void userData(BaseQuestionBundle bundle, int position) {
                    QuestionTrackLogic.testJudge(
                            QuestionTrackLogic.QuestionType.EXAM,
                            mActId,
                            position);
                    if (position >= 0 && position < mListQuestions.size()) {
                        mPresenter.commit(bundle, position);
                    }
                }
            });
        }
        if (mAnswerSheetView != null && !mAnswerSheetView.isShow()) {
            mAnswerSheetView.setData(mListQuestions, mCurrentPosition);
            mAnswerSheetView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The holder hands back the bundle and index, and an index outside the list is not sent.
     */
    private void commit(int position) {
        IQuestionPagerViewHolder holder = mQuestionViewPagerHolder;
        if (holder != null) {
            holder.getUserData(position, new GetUserDataCallBack() {
                @Override
                public void userData(BaseQuestionBundle bundle, final int position) {
                    if (position >= 0 && position < mListQuestions.size()) {
                        mPresenter.commit(bundle, position);
                        QuestionTrackLogic.testJudge(
                                QuestionTrackLogic.QuestionType.EXAM,
                                mActId,
                                position);
                    }
                }
            });
        }
    }

    /**
     * 全部提交
     */
    private void commitAll() {
        LogUtil.d("HB", () -> ("commitAll    commitStatus:" + commitStatus));
        // After status 1, repeated calls skip sending. Once the answers are sent, closeRun
        // finishes the view one second later unless commitAllStatus arrives first.
        if (commitStatus == 3 || commitStatus == 2) {
            IQuestionPagerViewHolder holder = mQuestionViewPagerHolder;
            if (holder != null) {
                holder.getUserData(mCurrentPosition, new GetUserDataCallBack() {
                    @Override
                    public void userData(BaseQuestionBundle bundle, final int position) {
                        LogUtil.d("HB", () -> ("getUserData"));
                        QuestionTrackLogic.testJudge(
                                QuestionTrackLogic.QuestionType.EXAM,
                                mActId,
                                position);
                        mPresenter.commitAll(mListQuestions, mCurrentPosition);
                        handler.postDelayed(closeRun, 1000);
                    }
                });
            }
        }

        // Runs whether or not anything was sent.
        processRes();
    }

    public void processRes() {
        IQuestionPagerViewHolder holder = mQuestionViewPagerHolder;
        if (holder != null) {
            // Resets the paper at the current index, then hides the soft keyboard for the
            // Activity.
            holder.resetPaper(mCurrentPosition);
        }
        KeyBoardUtils.hintKeyBoard((Activity) getContext());
    }

    private void setKeyBoardListener() {
        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        // Any previously registered listener is removed first.
        SoftKeyBoardListener.removeListener();
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (mQuestionViewPagerHolder != null) {
                    mQuestionViewPagerHolder.processBtnStatus(true, mCurrentPosition);
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (mQuestionViewPagerHolder != null && handler != null) {
                    handler.removeCallbacks(btnRun);
                    handler.postDelayed(btnRun, 10);
                }
            }
        });
    }

    private void removeListener() {
        if (handler != null) {
            // A null token removes every pending callback and message, including closeRun and
            // btnRun.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        SoftKeyBoardListener.removeListener();
    }

    @Override
    protected ExamPresenterable createPresenter() {
        return new ExamPresenter();
    }
}
