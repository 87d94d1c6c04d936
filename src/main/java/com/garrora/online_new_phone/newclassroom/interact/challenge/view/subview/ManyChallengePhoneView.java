/*
 * Runs a timed, multi-question challenge on phone layouts. It takes the question list and settings
 * from setData for a fresh activity, or from revert when resuming one, then pages through the
 * questions in a CustomViewPager with a countdown and an answer sheet. Each question is committed
 * to the presenter when the learner leaves its page; the whole set is committed through commitAll
 * from the answer sheet, the timer's end, or stop. After that, either the report card or a
 * submit-done overlay is shown, depending on the showSubmitAnswer flag. initView must run before
 * setData or revert, because both use the views and presenter it binds.
 */
package com.garrora.online_new_phone.newclassroom.interact.challenge.view.subview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.newclassroom.interact.newquestion.SubmitDoneViewPhoneImpl;
import com.garrora.online_new_phone.newclassroom.wiget.AnswerDialogListenerAdapter;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.BaseChallengeView;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.persenter.ManyChallengePresenter;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.persenter.ManyChallengePresenterable;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.view.ManyChallengeViewable;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.QuestionGameAdapter;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.AnswerSheetPhoneView;
import com.garrora.xol.newclass.interact.ui.challenge.view.phone.smallclass.AnswerSheetSmallPhoneView;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.AbstractReportCardView;
import com.garrora.xol.newclass.interact.ui.question.view.reportcard.ReportCardViewPhoneImpl;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ManyChallengePhoneView extends BaseChallengeView<ManyChallengePresenter> implements ManyChallengeViewable,View.OnClickListener {

    private CustomViewPager mViewPager;
    private LinearLayout mAnswerSheet;
    private TextView mTxtTime;
    private TextView mTxtTimer;
    private TextView mTxtCurrent;
    private TextView mTxtAll;
    private ImageView mImgPageLeft;
    private ImageView mImgPageRight;

    /**
     * Null whenever no countdown is running; startTimer only builds a new timer when this is null,
     * so a restart needs stopTimer first.
     */
    private CountDownTimer mTimer;
    private QuestionGameAdapter mAdapter;
    private ManyChallengePresenterable mPresenter;
    /**
     * Answer time in seconds; the code multiplies it by 1000 wherever it is compared with
     * millisecond timestamps.
     */
    private long mAnswerTime;
    /**
     * Index of the page whose answer is still open; it is committed before it moves to another
     * page.
     */
    private int mCurrentPosition = 0;
    private AnswerSheetSmallPhoneView mAnswerSheetView;
    private String mActTempId;
    private String mActId;
    private List<BaseQuestionBundle> mListQuestions = new ArrayList<>();
    /**
     * Millisecond timestamp the countdown runs from; setData sets it to the same value as
     * mActInTime, while revert takes it from revertMode.actStartTime.
     */
    private long mActStartTime;
    private boolean mPointNecessary = false;
    private ReportCardViewPhoneImpl mReportCardView;
    private CallBack mCallBack;
    /**
     * Set through setCommitStatus; while true, commitAll no longer asks the presenter to commit
     * the set.
     */
    private boolean isCommitSuccess;
    /**
     * 0 for a submit from the answer sheet, 1 when the countdown ends, 2 when stop is called;
     * openReportCardView keeps the analysis open only for 0.
     */
    private int mCommitType = 0;
    /**
     * Milliseconds left, refreshed on every tick; updateAnswerTime adds to it to restart the
     * countdown.
     */
    private long timeRemaining;
    /**
     * Only set by revert; when present with isCommitAll 0, the report and submit-done views use
     * its stored commit time instead of the current clock.
     */
    private RevertAnswerStateMode revertMode;
    private SubmitDoneViewPhoneImpl mSubmitDoneView;
    private RelativeLayout mRlSubmitDoneView;
    /**是否开启闭卷模式，默认不开启**/
    private boolean isUnlimitedPauseInteract = false;
    /**进入活动时间戳*/
    private long mActInTime;
    private QuestionTopBarViewPhoneImpl topBarView;
    private boolean enableAnalysis = true;
    /**
     * When true, the report and submit-done views subtract 2000 ms from the measured answer time.
     */
    private boolean isStartAnim;
    public ManyChallengePhoneView(Context context) {
        super(context);
    }

    public ManyChallengePhoneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ManyChallengePhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receiver of close when finish hides this view; it may stay null.
     */
    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    @Override
    public int setLayout() {
        return R.layout.online_xolsc_phone_small_view_question_challenge_many;
    }

    /**
     * Binds every child view, wires the pager, answer sheet, top bar and report card callbacks,
     * and takes the presenter from the base class.
     */
    @Override
    public void initView() {
        mPresenter = (ManyChallengePresenterable) getPresenter();
        mViewPager = (CustomViewPager) mRootView.findViewById(R.id.viewPager);
        mAnswerSheet = (LinearLayout) mRootView.findViewById(R.id.ll_answer_sheet);
        mTxtTime = (TextView) mRootView.findViewById(R.id.txt_time);
        mTxtTimer = (TextView) mRootView.findViewById(R.id.txt_timer);
        mTxtCurrent = (TextView) mRootView.findViewById(R.id.txt1);
        mTxtAll = (TextView) mRootView.findViewById(R.id.txt3);
        mAnswerSheetView = (AnswerSheetSmallPhoneView) mRootView.findViewById(R.id.answerSheetView);
        mReportCardView = (ReportCardViewPhoneImpl) mRootView.findViewById(R.id.reportCardView);
        mRlSubmitDoneView = (RelativeLayout) mRootView.findViewById(R.id.rlSubmitDoneView);
        // The full-screen overlay consumes clicks, so nothing under the submit-done view reacts
        // while it is shown.
        mRlSubmitDoneView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MethodAgent.onViewClicked(view);
                MethodAgent.visualizedOnViewClicked(view);
                //点击无效，拦截点击事件。全屏遮罩
            }
        });
        mSubmitDoneView = new SubmitDoneViewPhoneImpl(getContext());
        mImgPageLeft = (ImageView) mRootView.findViewById(R.id.img_left);
        mImgPageRight = (ImageView) mRootView.findViewById(R.id.img_right);
        topBarView = (QuestionTopBarViewPhoneImpl)mRootView.findViewById(R.id.topBarView);

        mAnswerSheet.setOnClickListener(this);
        mImgPageLeft.setOnClickListener(this);
        mImgPageRight.setOnClickListener(this);
        topBarView.updateView(mCurrentPosition,mViewPager);
        topBarView.setCallBack(new QuestionTopBarViewPhoneImpl.CallBack() {
            @Override
            public void submitClick() {
                ManyChallengePhoneView.this.submitAnswer();
            }
        });
        mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            // Order matters here: the old page is stopped and committed while mCurrentPosition
            // still points at it, and only then is the index moved.
            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // When the same page is reported again, nothing is committed, but the adapter is
                // still started and the counters are refreshed.
                if (position != mCurrentPosition) {
                    processRes();
                    mPresenter.commit(mListQuestions.get(mCurrentPosition), mCurrentPosition);
                    mCurrentPosition = position;
                }
                mAdapter.start(mCurrentPosition);
                processSeekBar();
                topBarView.updateTopBarView(mCurrentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        // The answer sheet asks for confirmation dialogs through this hook, which builds them as
        // PhoneCustomDialog instances.
        mAnswerSheetView.setAnswerDialogListener(new AnswerDialogListenerAdapter() {
            @Override
            public void onOpenDialog(String title, String message, String strCancel, DialogInterface.OnClickListener cancelListener, String strConfrim, DialogInterface.OnClickListener confrimListener) {
                customDialog = new PhoneCustomDialog.Builder(mContext)
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton(strCancel, cancelListener)
                        .setPositiveButton(strConfrim, confrimListener).create();
                customDialog.show();
            }
        });
        mAnswerSheetView.setListener(new AnswerSheetPhoneView.ClickListener() {
            @Override
            public void onClick(int position) {
                // Out-of-range indexes from the sheet are ignored; moving the pager fires
                // onPageSelected, which commits the page being left.
                if (position >= 0 && position < mListQuestions.size()) {
                    mViewPager.setCurrentItem(position);
                    QuestionTrackLogic.clickAnswerSheetIn(mActId, position);
                }
            }

            @Override
            public void onCommit() {
                // Reports the time spent since mActInTime, in milliseconds from the synced clock,
                // before the whole set is committed.
                long currentMillSecondTimeStamp = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                QuestionTrackLogic.testSubmitForward(QuestionTrackLogic.QuestionType.CHALLENGEMANY,mActId ,currentMillSecondTimeStamp - mActInTime);
                // Marks this as a learner submit, so the report card may still offer analysis
                // while time remains.
                mCommitType = 0;
                commitAll();
            }
        });
        mReportCardView.setCallBack(new ReportCardViewPhoneImpl.CallBack() {
            @Override
            public void onClose() {
                finish();
            }
        });
    }

    /**
     * Reads the activity settings from map and stores list as the question set, then starts the
     * countdown and the pager. On a null or empty list, or if any setting fails to parse, it logs
     * and returns with no timer and no pages.
     */
    @Override
    public void setData(Map map, List list,String modeId) {
        if (list == null || list.size() == 0) {
            ChallengLog.aLiYunLog("ManyChallengeSmallPhoneView", "setData error return Map :" + CommonUtils.nullableToString(map) + " list :" + CommonUtils.nullableToString(list));
            return;
        }
        // Any failure, such as a missing ext map or a showSubmitAnswer value that is not a number
        // string, leaves analysis enabled; any number other than 1 disables it.
        try{
            enableAnalysis = Integer.valueOf((String) ((Map)map.get("ext")).get("showSubmitAnswer"))==1; //0 code 不展示解析，1展示
        }catch (Exception e){
            enableAnalysis =true;
        }
        try {
            Map ext = (Map) map.get("ext");
            // A missing or non-"true" value gives false, since Boolean.parseBoolean returns false
            // for null.
            mPointNecessary = Boolean.parseBoolean((String) ext.get("pointNecessary"));
            mActId = (String) map.get("actId");
            mActTempId = (String) map.get("actTempId");
            mAnswerTime = Long.parseLong((String) ext.get("answerTime"));
            isUnlimitedPauseInteract = isUnlimitedPauseInteract(map);
            mPresenter.setInfo(mActId, mActTempId, ext);
            // The timestamp arrives as a Double and is truncated to milliseconds; it becomes both
            // the countdown start and the entry time.
            long msCurrentTime = ((Double) (map.get("timestamp"))).longValue();
            mActStartTime = msCurrentTime;
            mActInTime = mActStartTime;
        } catch (Exception e) {
            ChallengLog.aLiYunLog("ManyChallengeSmallPhoneView", "Exception error " + Log.getStackTraceString(e));
            return;
        }
        // The list object is kept, not copied, so destroy later empties the same object the caller
        // passed in.
        mListQuestions = list;
        isStartAnim = true;//显示中下一题的动画模式。
        startTimer(mAnswerTime);
        initAdapter();
        topBarView.updateList(mListQuestions);
        topBarView.setNumArrowVisible();
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, mAnswerTime, isUnlimitedPauseInteract);
    }

    /**
     * Restores an activity already in progress from revertMode. The countdown is resumed with the
     * time left, and the view either reopens the finished state or goes back to the question that
     * getPosition picks. It returns early on an empty list or a parse failure, like setData.
     */
    public void revert(RevertAnswerStateMode revertMode, List<BaseQuestionBundle> list, Map extMap, boolean isStartAnim) {
        if (list == null || list.size() == 0) {
            ChallengLog.aLiYunLog("ManyChallengeSmallPhoneView", "revert error return Map :" + CommonUtils.nullableToString(extMap) + " list :" + CommonUtils.nullableToString(list));
            return;
        }
        try{
            enableAnalysis = Integer.valueOf((String) (revertMode.ext.get("showSubmitAnswer")))==1; //0 code 不展示解析，1展示
        }catch (Exception e){
            enableAnalysis = true;
        }
        try {
            this.revertMode = revertMode;
            Map ext = revertMode.ext;
            mPointNecessary = Boolean.parseBoolean((String) ext.get("pointNecessary"));
            mActId = revertMode.actId;
            mActTempId = revertMode.actTempId;
            mAnswerTime = revertMode.answerTime;
            // A teacher time change carried in extMap is added to the stored answer time; for
            // example 300 s plus 60 gives 360 s.
            if (extMap != null) {
                Map map = (Map) extMap.get("updateInteractionTime");
                if (map != null) {
                    long changeTime = ((Double) map.get("answerTime")).longValue();
                    mAnswerTime = mAnswerTime + changeTime;
                }
            }
            mPresenter.setInfo(mActId, mActTempId, ext);
            mActInTime = revertMode.timestamp;
            mActStartTime = revertMode.actStartTime;
        } catch (Exception e) {
            ChallengLog.aLiYunLog("ManyChallengeSmallPhoneView", "revert Exception error " + Log.getStackTraceString(e));
            return;
        }
        mListQuestions = list;
        this.isStartAnim = isStartAnim;
        // Resumes the countdown with whole seconds left: with mAnswerTime 360 and a start 100,500
        // ms ago, 100 seconds are taken off, leaving 260.
        long curTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
        startTimer(mAnswerTime - ((curTime - revertMode.actStartTime) / 1000));
        // When isCommitAll is 0, the result screen is shown directly; both branches call
        // stopTimer, so the countdown started above is cancelled again.
        if (revertMode.isCommitAll == 0) {
            setVisibility(View.VISIBLE);
            if(enableAnalysis){
                openReportCardView();
            } else {
                showSubmitDoneView();
            }

        } else {
            if (mAnswerSheetView != null) {
                mAnswerSheetView.setVisibility(View.GONE);
            }
            if (mReportCardView != null) {
                mReportCardView.setVisibility(View.GONE);
            }
            // Clears the commit flag so that a later commitAll reaches the presenter again.
            isCommitSuccess = false;
            // Resumes at the question position that getPosition returns for this revert data,
            // instead of the first page.
            mCurrentPosition = GetAnswerLogic.getPosition(revertMode, list);
            initAdapter();
        }
        topBarView.updateList(mListQuestions);
        topBarView.setNumArrowVisible();
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.CHALLENGEMANY, mActId, mAnswerTime, isUnlimitedPauseInteract);
    }


    /**
     * Makes the view visible, builds a new adapter over mListQuestions and selects
     * mCurrentPosition once the pager has taken the adapter.
     */
    private void initAdapter() {
        setVisibility(View.VISIBLE);
        processSeekBar();
        mViewPager.setSlide(true);
        mAdapter = new QuestionGameAdapter(mListQuestions, getContext());
        mAdapter.setCallBack(new QuestionGameAdapter.CallBack() {

            // Runs when the learner finishes the current question inside the adapter.
            @Override
            public void onCommit() {
                super.onCommit();
                // On the last page, or once every question is answered, the current answer is
                // committed and the answer sheet opens if it is hidden; otherwise the pager moves
                // one page right, and onPageSelected commits the page being left.
                if (mCurrentPosition >= 0 && mCurrentPosition < mListQuestions.size()) {
                    if (mCurrentPosition == mListQuestions.size() - 1) {
                        mPresenter.commit(mListQuestions.get(mCurrentPosition), mCurrentPosition);
                        //点击答题卡处理
                        if (mAnswerSheetView != null && !mAnswerSheetView.isShow()) {
                            mAnswerSheetView.setData(mListQuestions, mCurrentPosition);
                            mAnswerSheetView.setVisibility(View.VISIBLE);
                        }
                    } else if (QuestionUtils.isAllAnswer(mListQuestions)) {
                        mPresenter.commit(mListQuestions.get(mCurrentPosition), mCurrentPosition);
                        if (mAnswerSheetView != null && !mAnswerSheetView.isShow()) {
                            mAnswerSheetView.setData(mListQuestions, mCurrentPosition);
                            mAnswerSheetView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        //非最后一项自动向右滑
                        mViewPager.setCurrentItem(mCurrentPosition + 1);
                    }
                    // Refreshes the top bar for the current index, which the branches above may
                    // have changed.
                    topBarView.updateTopBarView(mCurrentPosition);
                }
            }

            @Override
            public void onDataChange() {
                super.onDataChange();
                topBarView.updateTopBarView(mCurrentPosition);
            }
        });
        mViewPager.setAdapter(mAdapter);
        // Posted to the message queue, so the page change and adapter start run after setAdapter
        // has returned.
        mViewPager.post(new Runnable() {
            @Override
            public void run() {
                mViewPager.setCurrentItem(mCurrentPosition);
                mAdapter.start(mCurrentPosition);
            }
        });
        startTeacherView();
        topBarView.updateTopBarView(mCurrentPosition);
    }

    /**
     * Routes clicks from the answer-sheet button and both arrows; every click is first passed to
     * MethodAgent.
     */
    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if(MethodAgent.trackSwitch){
            return;
        }
        if (view.getId() == R.id.ll_answer_sheet) {
            //进入答题卡
          submitAnswer();
        } else if (view.getId() == R.id.img_left) {
            // Left moves back only when the current page is not the first.
            if (mCurrentPosition > 0 && mCurrentPosition < mListQuestions.size()) {
                mViewPager.setCurrentItem(mCurrentPosition - 1);
            }
        } else if (view.getId() == R.id.img_right) {
            // Right moves on only when the current page is before the last; for five questions,
            // index 4 stays put.
            if (mCurrentPosition >= 0 && (mCurrentPosition < mListQuestions.size() - 1)) {
                mViewPager.setCurrentItem(mCurrentPosition + 1);
            }
        }
    }

    /**
     * Opens the answer sheet once: only while it is hidden does it stop and commit the current
     * page and fill the sheet with the current index. The click is tracked either way.
     */
    private void submitAnswer() {
        if (mAnswerSheetView != null && !mAnswerSheetView.isShow()) {
            processRes();
            mPresenter.commit(mListQuestions.get(mCurrentPosition), mCurrentPosition);
            mAnswerSheetView.setData(mListQuestions, mCurrentPosition);
            mAnswerSheetView.setVisibility(View.VISIBLE);
        }
        // Tracking happens even when the sheet is already showing.
        QuestionTrackLogic.clickAnswerSheet(mActId);
    }

    /**
     * Starts a countdown of data seconds, for example 90 becomes 90,000 ms with a tick every 1000
     * ms. In closed-book mode it hides both time labels and creates no timer, so time never forces
     * a submit.
     */
    private void startTimer(long data) {
        //闭卷模式，不展示倒计时
        if (isUnlimitedPauseInteract) {
            mTxtTime.setVisibility(GONE);
            mTxtTimer.setVisibility(GONE);
            return;
        }
        // A running timer is left alone; callers that change the time stop it first.
        if (mTimer == null) {
            mTimer = new CountDownTimer(data * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Kept in milliseconds so updateAnswerTime can add to the exact remainder.
                    timeRemaining = millisUntilFinished;
                    if (mTxtTimer != null) {
                        mTxtTimer.setText(DateUtil.timeFormat(millisUntilFinished));
                    }
                    topBarView.setCountDownTime(DateUtil.timeFormat(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    // Marks the submit as time-driven, so the report card shows no analysis,
                    // before committing the whole set.
                    mCommitType = 1;
                    stopTimer();
                    commitAll();
                }
            }.start();
        }
    }
    /**
     * 收到消息更新时间
     */
    public void updateAnswerTime(int seconds) {
        // Converts the teacher's change from seconds to milliseconds for the report card and the
        // running countdown.
        long addTime = seconds * 1000;//换算成毫秒
        // Once the report card is open, the change goes only to the card, and neither mAnswerTime
        // nor the countdown is touched.
        if (mReportCardView != null && mReportCardView.isShow()){
            mReportCardView.increaseAnswerTime(addTime);
            return;
        }
        // Stored in seconds even when no timer runs, so later elapsed-time limits use the new
        // total.
        mAnswerTime = mAnswerTime + seconds;
        // No timer means closed-book mode or a countdown already stopped, so there is nothing to
        // restart.
        if (mTimer == null) {
            return;
        }
        // For example, 30,000 ms left plus 60 s gives 90,000 ms, shown in a toast and restarted as
        // 90 s; minus 45 s gives -15,000 ms and ends the countdown at once.
        timeRemaining += addTime;
        if (timeRemaining > 0) {
            showTimeUpdateToast(seconds);
            stopTimer();
            // Integer division drops any part of a second: 90,400 ms restarts as 90 s.
            startTimer(timeRemaining / 1000);
        } else {
            //剩余时间已用完，立即进入结束状态
            mTimer.cancel();
            // Calling onFinish directly runs the same time-up path: commit type 1, timer cleared,
            // and commitAll.
            mTimer.onFinish();
        }
    }

    /**
     * Builds a short notice of the teacher's change, with the minutes left out under 60 s. For
     * example, -75 gives 1 minute 15 seconds with the decrease wording; 0 also takes the decrease
     * wording.
     */
    private void showTimeUpdateToast(int seconds) {
        StringBuilder toastBuilder = new StringBuilder();//toast文案构造器
        toastBuilder.append("老师");
        if (seconds > 0) {
            toastBuilder.append("增加");
        } else {
            toastBuilder.append("减少");
        }
        toastBuilder.append("了");
        // The sign only chooses the wording, so minutes and seconds are split from the absolute
        // value.
        int minus = Math.abs(seconds);
        int min = minus / 60;
        int second = minus % 60;
        if (min > 0) {
            toastBuilder.append(min).append("分");
        }
        toastBuilder.append(second).append("秒");
        String showStr = toastBuilder.toString();
        View view = View.inflate(getContext(), R.layout.online_xolsc_view_toast, null);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(showStr);
        // Shown once in the center, 50 px above the middle, for 2000 ms.
        PopupManager.getInstance().showSingle(this, view, PopupManager.Dirextion.CENTER, 0, -50, true, 2000L, true);
    }

    /**
     * Cancels and forgets the countdown so startTimer can make a fresh one.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Shows the 1-based page number and total, and sets the arrow images for the current position.
     */
    private void processSeekBar() {
        mTxtCurrent.setText(mCurrentPosition + 1 + "");
        mTxtAll.setText(mListQuestions.size() + "");
        // With a single question, index 0 is also the last; this first branch wins, so the right
        // arrow keeps its normal image.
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
        topBarView.setArrowEnableStatus();
    }

    /**
     * If the report card is open, it only closes it; otherwise it commits everything with commit
     * type 2, which later hides analysis.
     */
    @Override
    public void stop() {
        if (mReportCardView.isShow()) {
            mReportCardView.close();
        } else {
            mCommitType = 2;
            commitAll();
        }
    }

    /**
     * Hides the view and lets the owner know through CallBack.close; mCallBack may be null.
     */
    @Override
    public void finish() {
        setVisibility(View.GONE);
        if (mCallBack != null) {
            mCallBack.close();
        }

    }

    /**
     * Releases the presenter, the countdown and the report card, empties the question list and
     * closes the answer sheet.
     */
    @Override
    public void destroy() {
        if (mPresenter != null) {
            mPresenter.destroy();
        }
        super.destroy();
        stopTimer();
        if (mReportCardView != null) {
            mReportCardView.destroy();
        }
        // This empties the same list object passed to setData or revert, and the adapter is then
        // told its data changed.
        if (mListQuestions != null) {
            mListQuestions.clear();
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        if (mAnswerSheetView != null) {
            mAnswerSheetView.close();
        }
    }

    /**
     * Closes the answer sheet, then fills the report card with the questions, the time spent and
     * the countdown left for viewing analysis. It ends by stopping the answer countdown.
     */
    @Override
    public void openReportCardView() {
        if (mAnswerSheetView != null && mAnswerSheetView.isShow()) {
            mAnswerSheetView.close();
            mAnswerSheetView.setVisibility(View.GONE);
        }
        if (mReportCardView != null) {
            mReportCardView.setVisibility(View.VISIBLE);
            /**
             * 答题时间在这里已经算好了
             * 答题卡直接传入答题时间到即可
             */
            long timeLong = 0;
            // A restored activity that is already committed uses the stored commit time; otherwise
            // the time runs from entry to now.
            if (revertMode != null && revertMode.isCommitAll == 0) {
                timeLong = revertMode.commitAllTime - revertMode.actStartTime;
            } else {
                //支持闭卷模式和非闭卷模式
                timeLong = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - mActInTime;
            }
            Log.d("flag","answerTime:"+timeLong+",,,"+SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
            //首页展示的时候，做的2秒过度动画，需减去
            if (isStartAnim) {
                timeLong = timeLong - 2000;
            }
            //答题时间多于倒计时时间时，取倒计时时间
            timeLong = (timeLong > mAnswerTime*1000) ? mAnswerTime*1000 : timeLong;
            // Example: 95,000 ms measured, minus 2000 for the animation, gives 93,000; with a 60 s
            // limit it is capped to 60,000, and negative results become 0.
            timeLong = (timeLong < 0) ? 0 : timeLong;
            mReportCardView.setDate(mListQuestions, timeLong, mPointNecessary, AbstractReportCardView.Type.Challenge_Many);
            /**
             * 提交倒计时
             * -2 是闭卷模式无需计时
             * 已经提交定时器需要停止，因此数据置为0
             * 无提交又要根据提交时间和结束时间差计算提交时间，因此为剩余答题时间
             */
            if (isUnlimitedPauseInteract) {
                mReportCardView.setTimerData(-2L);
                //闭卷模式下也可以展示解析
                mReportCardView.setIsCanShowAnalysis(true);
            } else if (mCommitType == 0) {
                // After a learner submit, analysis stays open only until the start time plus the
                // answer time. For example, a start of 1,000,000 ms, 300 s and a clock of
                // 1,200,000 ms leave 100,000 ms.
                long curTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                //终止时间未到
                if (curTime < mActStartTime + mAnswerTime * 1000) {
                    // The clock is read again here, so the value can be a few milliseconds below
                    // the one just compared.
                    long timer = mActStartTime + mAnswerTime * 1000 - SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                    mReportCardView.setTimerData(timer);
                    //终止时间内能展示解析
                    mReportCardView.setIsCanShowAnalysis(true);
                } else {
                    //终止时间到了就不能再展示解析
                    mReportCardView.setTimerData(0L);
                    mReportCardView.setIsCanShowAnalysis(false);
                }
            } else {
                // Time-driven or stop-driven submits get no remaining time and no analysis.
                mReportCardView.setTimerData(0L);
                mReportCardView.setIsCanShowAnalysis(false);
            }
            // Stops the answer countdown, so it cannot fire commitAll while the report card is
            // shown.
            stopTimer();
        }

    }

    /**
     * Covers the screen with the click-blocking overlay and adds the submit-done view, centered,
     * with the questions and the answer time.
     */
    @Override
    public void showSubmitDoneView() {
        /**
         * 显示提交成功的界面
         */
        mRlSubmitDoneView.setVisibility(View.VISIBLE);
        // The countdown is stopped so it cannot later call commitAll behind the submit-done view.
        stopTimer();
        //提交完成，计算答题用时
        long timeLong = 0;
        // Time spent is measured the same way as in openReportCardView: the stored commit time for
        // a committed revert, else entry time to now.
        if(revertMode!=null&& revertMode.isCommitAll == 0){
            timeLong = revertMode.commitAllTime - revertMode.actStartTime;
        } else {
            //支持闭卷模式和非闭卷模式
            timeLong = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - mActInTime;
        }
        Log.d("flag","answerTime:"+timeLong+",,,"+SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        //首页展示的时候，做的2秒过度动画，需减去
        if(isStartAnim){
            timeLong = timeLong - 2000;
        }
        //答题时间多于倒计时时间时，取倒计时时间
        timeLong = (timeLong > mAnswerTime*1000) ? mAnswerTime*1000 : timeLong;
        // The result is clamped to at most the answer limit in milliseconds and at least 0.
        timeLong = (timeLong < 0) ? 0 : timeLong;
        mSubmitDoneView.setData(mListQuestions,timeLong);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The view is added to the overlay each time this method runs.
        mRlSubmitDoneView.addView(mSubmitDoneView,layoutParams);
    }

    /**
     * Asks the presenter to commit the whole set unless an earlier commit already succeeded, then
     * always stops the current page and hides the keyboard.
     */
    private void commitAll() {
        if (!isCommitSuccess) {
            mPresenter.commitAll(mListQuestions, mCurrentPosition);
        }
        processRes();
    }

    /**
     * Stops the adapter's current page and hides the soft keyboard; the view's context must be an
     * Activity, or the cast here throws.
     */
    public void processRes() {
        if (mAdapter != null) {
            mAdapter.stop(mCurrentPosition);
        }
        KeyBoardUtils.hintKeyBoard((Activity) getContext());
    }

    /**
     * Called through ManyChallengeViewable; a true value makes later commitAll calls skip the
     * presenter.
     */
    @Override
    public void setCommitStatus(boolean isCommitSuccess) {
        this.isCommitSuccess = isCommitSuccess;
    }

    @Override
    protected ManyChallengePresenter createPresenter() {
        return new ManyChallengePresenter();
    }

    /**
     * Returns the flag read from showSubmitAnswer, true unless that value parsed to a number other
     * than 1.
     */
    @Override
    public boolean enableAnaylsis() {
        return enableAnalysis;
    }

    /**
     * Lets the owner react when finish hides this view.
     */
    public interface CallBack {
        public void close();
    }
}
