/*
 * Shows a timed exam, one question per page, on a phone layout. setData (live) or revert (restore)
 * reads the activity ids and answer time, starts the countdown and builds the pager adapter.
 * Moving off a page stops it and commits that page's answers through the presenter. When the
 * countdown ends or the answer sheet is submitted, commitAll asks the presenter to commit
 * everything and schedules finish one second later as a fallback; commitAllStatus cancels that
 * fallback and finishes at once. Teacher time changes arrive through updateExamTime and restart
 * the countdown from the adjusted remaining time.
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

import androidx.viewpager.widget.ViewPager;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.exam.view.subview.notes.NotesPhoneView;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.BaseChallengeView;
import com.garrora.xol.newclass.interact.questionexam.view.subview.exam.presenter.ExamPresenter;
import com.garrora.xol.newclass.interact.questionexam.view.subview.exam.presenter.ExamPresenterable;
import com.garrora.xol.newclass.interact.questionexam.view.subview.exam.view.ExamViewable;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.QuestionGameAdapter;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.AnswerSheetLoadingPhoneView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ExamSmallPhoneView extends BaseChallengeView<ExamPresenterable> implements ExamViewable, View.OnClickListener {

    private CustomViewPager mViewPager;
    /*答题卡按钮*/
    private LinearLayout mAnswerSheet;
    //倒计时
    private TextView mTxtTimer;
    private CountDownTimer mTimer;

    private AnswerSheetLoadingPhoneView mAnswerSheetView;
    //上下翻页按钮
    private ImageView mImgPageLeft, mImgPageRight;

    private TextView mTxtCurrent, mTxtAll; //当前第几页 总分页数目
    private NotesPhoneView mNotesView;
    //笔记按钮
    private ImageView mImgNotes;

    /**
     * Index into mListQuestions of the page on screen. The pager listener commits the page at this
     * index before overwriting it, so it must only change after that commit.
     */
    private int mCurrentPosition = 0;
    //答题活动时间
    private long mAnswerTime;
    private QuestionGameAdapter mAdapter;
    //关闭组件时回调
    private CallBack mCallBack;
    private ExamPresenterable mPresenter;
    private List<BaseQuestionBundle> mListQuestions = new ArrayList<>();

    //活动创建时间
    private long mActStartTime;
    //活动加入时间
    private long mActInTime;
    //提交状态：1 用户提交，2 强制提交，3 默认状态
    private int commitStatus = 3;
    /**
     * Milliseconds left on the countdown. It is refreshed on every tick so updateExamTime can
     * shift it and restart the timer from the new value.
     */
    private long timeRemaining;
    /**
     * Set by finish so that destroy does not stop the teacher view a second time.
     */
    private boolean isClose;
    private String mActId, mActTempId;
    //由老师增加的时间
    private long mAddTime;


    public ExamSmallPhoneView(Context context) {
        super(context);
    }

    public ExamSmallPhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExamSmallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_phone_small_view_question_exam;
    }

    @Override
    public void initView() {
        // createPresenter always returns an ExamPresenter, so this cast holds.
        mPresenter = (ExamPresenter) getPresenter();
        mViewPager =  mRootView.findViewById(R.id.viewPager);
        mAnswerSheet =  mRootView.findViewById(R.id.ll_answer_sheet);
        mTxtTimer =  mRootView.findViewById(R.id.txt_timer);
        mTxtCurrent =  mRootView.findViewById(R.id.txt1);
        mTxtAll =  mRootView.findViewById(R.id.txt3);
        mAnswerSheetView =  mRootView.findViewById(R.id.answerSheetView);
        mImgPageLeft =  mRootView.findViewById(R.id.img_left);
        mImgPageRight =  mRootView.findViewById(R.id.img_right);
        mNotesView =  mRootView.findViewById(R.id.notesView1);
        mImgNotes =  mRootView.findViewById(R.id.img_notes);

        mAnswerSheet.setOnClickListener(this);
        //上一题
        mImgPageLeft.setOnClickListener(this);
        //下一题
        mImgPageRight.setOnClickListener(this);
        //查看笔记
        mImgNotes.setOnClickListener(this);

        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // Stops the page being left and commits its answers while mCurrentPosition still
                // names it. The new position is stored only after that. Re-selecting the same page
                // skips the commit.
                if (position != mCurrentPosition) {
                    processRes();
                    mPresenter.commit(mListQuestions.get(mCurrentPosition), mCurrentPosition);
                    mCurrentPosition = position;
                }
                // Runs on every selection, including a repeat of the current page, so the shown
                // page is restarted and the page indicator is refreshed.
                mAdapter.start(mCurrentPosition);
                processSeekBar();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mAnswerSheetView.setListener(new AnswerSheetLoadingPhoneView.ClickListener() {
            @Override
            public void onClick(int position) {
                // Positions from the answer sheet outside the list are ignored, so the pager is
                // never asked for a missing page.
                if (position >= 0 && position < mListQuestions.size()) {
                    mViewPager.setCurrentItem(position);
                    QuestionTrackLogic.clickAnswerSheetIn(mActId,position);
                }

            }

            @Override
            public void onCommit() {
                // Time spent is measured from mActInTime to the synced clock, not the device
                // clock. For example, entering at 1,000,000 and submitting at 1,600,000 reports
                // 600,000.
                long mActEndTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                long actTime = mActEndTime - mActInTime;
                //交完卷前端运营统计
                QuestionTrackLogic.testSubmitForward(QuestionTrackLogic.QuestionType.EXAM,mActId,actTime);
                commitAll();
            }
        });


    }

    @Override
    public void setData(Map bodyMap, List<BaseQuestionBundle> questionBundlelist,String actTempId) {
        // With no questions the view stays as it is and no timer starts.
        if (questionBundlelist == null || questionBundlelist.size() == 0) {
            return;
        }
        setVisibility(VISIBLE);

        try {
            Map ext = (Map) bodyMap.get("ext");
            mActId= (String) bodyMap.get("actId");
            mActTempId= (String)bodyMap.get("actTempId");
            mAnswerTime = Long.parseLong((String) ext.get("answerTime"));
            // The answer time from ext is in seconds. Teacher additions received before the data
            // arrived (mAddTime) are added here; for example, 600 plus 30 gives a 630-second
            // countdown.
            mAnswerTime += mAddTime;
            mPresenter.setInfo(mActId, mActTempId, ext);
            // The timestamp must be a Double in the map. Any other type, or a missing ext or
            // answerTime, throws and lands in the catch below.
            double timestamp = (Double) bodyMap.get("timestamp");
            mActStartTime = (long) timestamp;
            mActInTime = mActStartTime;
        } catch (Exception e) {
            return;
        }
        mPresenter.setIsLive(isLive);
        this.mListQuestions = questionBundlelist;
        //开始计时
        startTimer(mAnswerTime);
        initAdapter();
        //题目拉取成功前端运营统计
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.EXAM,mActId,mAnswerTime);
    }

    public void revert(RevertAnswerStateMode revertAnswerStateMode, List<BaseQuestionBundle> questionBundlelist,  Map titleReadMap, long revertTime) {
        // A null mode or an empty list restores nothing.
        if (questionBundlelist == null || questionBundlelist.size() == 0 || revertAnswerStateMode == null) {
            return;
        }
        try {
            Map ext = revertAnswerStateMode.ext;
            mActId = revertAnswerStateMode.actId;
            mActTempId = revertAnswerStateMode.actTempId;
            mAnswerTime = revertAnswerStateMode.answerTime;
            mActStartTime = revertAnswerStateMode.actStartTime;
            mAnswerTime += mAddTime;
            // A teacher time change made before the restore sits under updateInteractionTime. Its
            // answerTime is a Double of seconds added to the total; if answerTime is missing, the
            // unboxing throws and the restore stops in the catch.
            if (titleReadMap != null) {
                Map updataInteractionTime = (Map) titleReadMap.get("updateInteractionTime");
                if (updataInteractionTime != null) {
                    Double aadAnswerTime = (Double)updataInteractionTime.get("answerTime");
                    mAnswerTime += aadAnswerTime.longValue();
                }
            }

            mPresenter.setInfo(mActId, mActTempId, ext);
            mActInTime = revertAnswerStateMode.timestamp;
        } catch (Exception e) {
            return;
        }
        //统一提交
        if (revertAnswerStateMode.isCommitAll == 1) {
            mPresenter.setIsLive(isLive);
            this.mListQuestions = questionBundlelist;
            setVisibility(VISIBLE);
            // Resumes on the question that GetAnswerLogic picks from the saved state, not on the
            // first page.
            mCurrentPosition = GetAnswerLogic.getPosition(revertAnswerStateMode, questionBundlelist);
            //开始计时
            startTimer(revertTime + mAddTime);
            initAdapter();
            //题目拉取成功前端运营统计
            QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.EXAM,mActId,mAnswerTime);
        }
    }

    /**
     * Builds the adapter for mListQuestions and shows mCurrentPosition. It runs only after the
     * list and position are set.
     */
    private void initAdapter() {
        processSeekBar();
        mViewPager.setSlide(true);
        //设置跳题逻辑的回调
        mAdapter = new QuestionGameAdapter(mListQuestions, getContext());
        mAdapter.setCallBack(new QuestionGameAdapter.CallBack() {
            @Override
            public void onCommit() {
                super.onCommit();
                // Answering a page either opens the answer sheet or moves on. On the last page, or
                // when QuestionUtils reports every question answered, the current page is
                // committed and the sheet opens. Otherwise the pager goes to the next page. With 5
                // questions at index 2, all answered gives the sheet; one unanswered gives index
                // 3.
                if (mCurrentPosition >= 0 && mCurrentPosition < mListQuestions.size()) {
                    //最后一页则获取答题卡
                    if (mCurrentPosition == mListQuestions.size() - 1) {
                        //提交当前答案 页面跳转答题卡页面
                        mPresenter.commit(mListQuestions.get(mCurrentPosition), mCurrentPosition);
                        if (mAnswerSheetView != null && !mAnswerSheetView.isShow()) {
                            mAnswerSheetView.setData(mListQuestions, mCurrentPosition);
                            mAnswerSheetView.setVisibility(VISIBLE);
                        }
                    } else {
                        boolean status = QuestionUtils.isAllAnswer(mListQuestions);
                        if (status) {
                            //提交当前答案 页面跳转答题卡页面
                            mPresenter.commit(mListQuestions.get(mCurrentPosition), mCurrentPosition);
                            if (mAnswerSheetView != null && !mAnswerSheetView.isShow()) {
                                mAnswerSheetView.setData(mListQuestions, mCurrentPosition);
                                mAnswerSheetView.setVisibility(VISIBLE);
                            }
                        } else {
                            //不是最后一页则跳转下一页
                            mViewPager.setCurrentItem(mCurrentPosition + 1);
                        }

                    }
                }
            }
        });

        // The adapter is attached before jumping to the restored position, and start is called
        // directly so the first page runs even if no selection event fires.
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentPosition);
        mAdapter.start(mCurrentPosition);
        startTeacherView();

    }

    @Override
    public void stop() {
        // Reached when the countdown ends, through onFinish.
        commitAll();
    }

    @Override
    public void finish() {
        // Teardown order: timer, answer sheet, visibility, adapter refresh, then the owner's
        // callback.
        stopTimer();
        isClose = true;
        stopTeacherView();
        mAnswerSheetView.close();
        setVisibility(GONE);
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mCallBack != null) {
            // isSubmit is true only when the server reported a user submit (status 1).
            mCallBack.close(mListQuestions, commitStatus == 1);
        }

        // The callback gets this same list object, which is cleared right after. A receiver that
        // keeps it must copy it inside close.
        mListQuestions.clear();
    }

    //打开答题卡
    private void openAnswerSheetView() {
        // Does nothing if the sheet is already open. Otherwise it stops the current page and
        // commits its answers before giving the sheet the list and position.
        if (mAnswerSheetView != null && !mAnswerSheetView.isShow()) {
            processRes();
            mPresenter.commit(mListQuestions.get(mCurrentPosition), mCurrentPosition);
            mAnswerSheetView.setData(mListQuestions, mCurrentPosition);
            mAnswerSheetView.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // While the agent's trackSwitch flag is set, clicks are only recorded and the view takes
        // no action.
        if (MethodAgent.trackSwitch) {
            return;
        }
        if (v.getId() == R.id.ll_answer_sheet) {
            openAnswerSheetView();
            QuestionTrackLogic.clickAnswerSheet(mActId);
        } else if (v.getId() == R.id.img_left) {
            // Previous is ignored on the first page or when the position is out of range.
            if (mCurrentPosition <= 0 || mCurrentPosition >= mListQuestions.size()) {
                return;
            }
            mViewPager.setCurrentItem(mCurrentPosition - 1);
        } else if (v.getId() == R.id.img_right) {
            // Next is ignored on the last page. With an empty list, size() - 1 is -1, so it is
            // ignored too.
            if (mCurrentPosition < 0 || mCurrentPosition >= mListQuestions.size() - 1) {
                return;
            }
            mViewPager.setCurrentItem(mCurrentPosition + 1);
        } else if (v.getId() == R.id.img_notes) {
            // Opening notes also stops the current page and hides the keyboard.
            mNotesView.show(false,mListQuestions.size(),mAnswerTime);
            processRes();
        }
    }

    //答题计时器

    private void startTimer(long answerTime) {

        // A timer that is already running is kept and the new time is ignored, so callers that
        // change the time must call stopTimer first.
        if (mTimer == null) {
            // answerTime is in seconds; the CountDownTimer counts milliseconds and ticks once a
            // second.
            timeRemaining = answerTime * 1000;
            //设置总时间和计时间隔
            mTimer = new CountDownTimer(timeRemaining, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    timeRemaining = millisUntilFinished;
                    if (mTxtTimer == null) {
                        return;
                    }
                    // The text colour switches at 301, 181 and 61 seconds left. For example,
                    // 200,000 ms falls in the second band and 45,000 ms in the last.
                    if (millisUntilFinished < 301000L && millisUntilFinished >= 181000L) {
                        mTxtTimer.setTextColor(Color.parseColor("#FAC422"));
                    } else if (millisUntilFinished < 181000L && millisUntilFinished >= 61000L) {
                        mTxtTimer.setTextColor(Color.parseColor("#F25D15"));
                    } else if(millisUntilFinished < 61000L) {
                        mTxtTimer.setTextColor(Color.parseColor("#F34C4C"));
                    } else {
                        mTxtTimer.setTextColor(Color.parseColor("#ffffff"));
                    }
                    mTxtTimer.setText(DateUtil.timeFormat(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Time is up: the same path as an external stop commits all answers.
                    stop();
                }
            }.start();
        }
    }

    private void stopTimer() {
        if(mTimer!=null){
            // Nulled so a later startTimer creates a new timer instead of being skipped.
            mTimer.cancel();
            mTimer = null;
        }

    }


    //答题组件

    private void processSeekBar() {
        // The page number is shown 1-based: index 0 of 5 questions shows "1" and "5".
        String currentIndex = (mCurrentPosition + 1) + "";
        String allCount = (mListQuestions.size()) + "";
        mTxtCurrent.setText(currentIndex);
        mTxtAll.setText(allCount);
        //设置上一页 下一页按钮是否可用
        if (mCurrentPosition == 0) {
            mImgPageLeft.setImageResource(R.drawable.online_image_question_challenge_left_1);
            mImgPageRight.setImageResource(R.drawable.online_image_question_challenge_right_normal_1);
        } else if (mCurrentPosition == mListQuestions.size() - 1) {
            mImgPageLeft.setImageResource(R.drawable.online_image_question_challenge_left_normal_1);
            mImgPageRight.setImageResource(R.drawable.online_image_question_challenge_right_1);
        } else {
            mImgPageLeft.setImageResource(R.drawable.online_image_question_challenge_left_normal_1);
            mImgPageRight.setImageResource(R.drawable.online_image_question_challenge_right_normal_1);
        }

    }

    //提交全部的答案
    private Handler handler = new Handler();
    /**
     * Answers are committed only while the status is default (3) or forced (2). After a user
     * submit (1) a repeat call only stops the page.
     */
    private void commitAll() {
        if (commitStatus == 3 ||
                commitStatus == 2) {
            //提交题目的答案
            mPresenter.commitAll(mListQuestions, mCurrentPosition);
             // Fallback close: if no commitAllStatus reply arrives within 1000 ms, closeRun
             // finishes the view anyway.
             handler.postDelayed(closeRun, 1000);
        }
        // Runs even when no commit was made, so the current page is always stopped and the
        // keyboard hidden.
        processRes();
    }

    public void processRes() {
        if (mAdapter != null) {
            mAdapter.stop(mCurrentPosition);
        }
        // The context must be an Activity, or this cast throws.
        KeyBoardUtils.hintKeyBoard((Activity) getContext());
    }

    //子类回调

    public interface CallBack {
        //关闭组件
        void close(List<BaseQuestionBundle> questionBundleList, boolean isSubmit);
    }

    @Override
    protected ExamPresenterable createPresenter() {
        return new ExamPresenter();
    }

    @Override
    public void startTeacherView() {

    }

    @Override
    public void stopTeacherView() {

    }

    @Override
    public void updateExamTime(int addAnswerTime) {
        // addAnswerTime is in seconds and may be negative. mAddTime keeps the running total so a
        // later setData or revert still applies it.
        long add = addAnswerTime * 1000;
        mAddTime += addAnswerTime;
        // With no timer running yet, the change only adjusts the stored answer time.
        if (mTimer == null) {
            mAnswerTime += addAnswerTime;
        } else {
            // For example, 90,500 ms left plus 30 s gives 120,500 ms, and the restart below uses
            // 120 s.
            timeRemaining += add;
            // A cut that uses up all remaining time ends the exam at once through the same
            // onFinish path as expiry.
            if (timeRemaining <= 0) {
                mTimer.cancel();
                mTimer.onFinish();
            } else {
                showTimeUpdateToast(addAnswerTime);
                stopTimer();
                // The restart rounds down to whole seconds, so any sub-second remainder is lost.
                startTimer(timeRemaining/1000);
            }
        }
    }

    private void showTimeUpdateToast(int addAnswerTime) {
        StringBuilder builder = new StringBuilder();
        builder.append("老师");
        if (addAnswerTime > 0) {
            builder.append("增加");
        } else {
            builder.append("减少");
        }
        builder.append("了");
        // The sign picks the verb and the absolute value is split into minutes and seconds. For
        // example, -75 gives a decrease of 1 minute 15 seconds, 45 gives an increase of 45
        // seconds, and 0 takes the decrease branch.
        int time = Math.abs(addAnswerTime);
        int minute = time / 60;
        int second = time % 60;
        if (minute > 0) {
            builder.append(minute);
            builder.append("分");
        }
        builder.append(second);
        builder.append("秒");
        View view = View.inflate(getContext(), R.layout.online_xolsc_view_toast, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_content);
        textView.setText(builder.toString());
        // Shown centred through PopupManager, shifted 50 up, with a duration of 2000.
        PopupManager.getInstance().showSingle(this, view, PopupManager.Dirextion.CENTER, 0, -50, true, 2000, true);
    }

    @Override
    public void destroy() {
        // Removes the pending fallback so finish cannot run on a destroyed view.
        handler.removeCallbacks(closeRun);
        if(mPresenter!=null){
            mPresenter.destroy();
        }
        super.destroy();
        // finish already stopped the teacher view, so it is stopped here only when the view was
        // never closed.
        if (!isClose) {
            stopTeacherView();
        }
        stopTimer();
    }

    @Override
    public void commitAllStatus(int commitStatus) {
        this.commitStatus = commitStatus;
        // Both server statuses cancel the fallback and finish at once. The answer sheet, if open,
        // is told true for a user submit (1) and false for a forced one (2). Other values are only
        // stored.
        if (commitStatus == 2) {
            if (mAnswerSheetView != null && mAnswerSheetView.isShow()) {
                mAnswerSheetView.setCommitStatus(false);
            }
            handler.removeCallbacks(closeRun);
            finish();
        } else if (commitStatus == 1) {
            if (mAnswerSheetView != null && mAnswerSheetView.isShow()) {
                mAnswerSheetView.setCommitStatus(true);
            }
            handler.removeCallbacks(closeRun);
            finish();
        }
    }


    //delay到时间后执行强制关闭
    private Runnable closeRun = new Runnable() {
        @Override
        public void run() {
            // Fires 1000 ms after commitAll unless commitAllStatus or destroy removed it first.
            finish();
        }
    };

}
