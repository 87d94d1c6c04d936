/*
 * Runs a head-to-head quiz round on a phone screen by switching among three child views inflated
 * from one layout: a match view, an answer view and a result view. start, or revertStart when
 * resuming, fills a shared QuestionBean from the start event and asks the host callback for rival
 * info. After MATCHVIEW_SHOWTIME it moves on to the answer view, whose status listener then
 * reports commits, page changes and when to show the result. mViewPage records the current page,
 * and receiveRivalMsg, stop and the result timer read it to choose the next transition. Every
 * delayed step is posted on one main-looper Handler, so finishView, start and detaching can cancel
 * them together before state is reset.
 */
package com.garrora.online_new_phone.newclassroom.interact.pk.view.subview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.newclass.interact.questionpk.view.subview.AbstractAnswerView;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.MyStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.PkResult;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.RivalStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view.PKView;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * desc   : PKView的门户视图，控制三个子视图的显示和逻辑顺序
 */

public class PKSmallPhoneView extends FrameLayout {

    /**
     * Every delayed transition is posted here, so one removeCallbacksAndMessages(null) call
     * cancels all pending match, result and stop-retry runnables at once.
     */
    private Handler mHandler;
    /**
     * Hooks back to the host. Each use is null-checked, so until setCallBack is called, commits,
     * rival requests and close notices are dropped.
     */
    private OnCommitCallBack mCallBack;

    private PKModelMatchSmallPhoneView mPkModelMatchView;
    //答题视图
    private AnswerViewPhoneImpl mPkModelStudentAnwserView;


    private PKModelResultSmallPhoneView mPkModelPkResultView;


    private View mRootView;

    /**
     * Set true once rival info has been applied by receiveRivalMsg or revertReceiveRivalMsg.
     * toAnwserView reads it to choose between the received rival and the fallback default. start
     * and revertStart set it back to false.
     */
    private boolean gotRivalAvatar;

    private String mActId;
    private String mActTempId;
    private long mAnswerTime;
    /**
     * Overwritten only when the start event carries "online_client_tutor". It is handed to the
     * answer view together with the act ids.
     */
    private String mActSource = "0";
    /**
     * Shared round state: question type, timer mode and the bundle list. The revert methods
     * replace the whole object with the one they are given.
     */
    private QuestionBean mQuestionBean;
    private RivalStatusBean mRivalStatusBean;
    /**
     * Read by the result timer to decide whether to close after the result is shown. stop sets
     * gotStopMsg, and start and revertStart clear both flags.
     */
    private boolean gotFinishMsg, gotStopMsg;
    /**
     * Counts stop retries while the commit-all callback is pending. The first call makes it 1, and
     * the sixth call makes it 6, which is over 5 and forces the result. That means five 200 ms
     * retries, about one second of waiting. clearAndCloseView zeroes it.
     */
    private int tryGetReceiveCommitAllCallBackNum = 0;

    private PKView.ViewPage mViewPage = PKView.ViewPage.Closed;

    //结果展示页面停留时间 ms
    private int RESULTVIEW_SHOWTIME = 4000;
    //匹配展示页面停留时间 ms
    private int MATCHVIEW_SHOWTIME = 3000;

    public PKSmallPhoneView(Context context) {
        this(context, null);
    }

    public PKSmallPhoneView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PKSmallPhoneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    /**
     * The Handler must exist before any posting, and the layout must be inflated and added before
     * initView, because the lookups search mRootView. initListener needs the answer view that
     * initView found.
     */
    private void init() {
        mHandler = new Handler(Looper.getMainLooper());
        mRootView = View.inflate(getContext(), R.layout.online_xolsc_phone_small_view_question_game_pk, null);
        addView(mRootView);

        initView();
        initData();
        initListener();
    }

    private void initData() {
        mQuestionBean = new QuestionBean();
    }

    private void initView() {
        // The casts assume these ids hold these exact view classes in the layout; any other type
        // throws ClassCastException here.
        mPkModelMatchView = (PKModelMatchSmallPhoneView) mRootView.findViewById(R.id.pk_match_view);
        mPkModelStudentAnwserView = (AnswerViewPhoneImpl) mRootView.findViewById(R.id.pk_anwser_view);
        mPkModelPkResultView =    (PKModelResultSmallPhoneView)mRootView.findViewById(R.id.pk_result);
    }

    private void initListener() {

        // The answer view drives this whole class through this listener: it asks for the result
        // page, reports time-out and commits, sets the page and can trigger stop.
        mPkModelStudentAnwserView.setOnStatusListener(new AbstractAnswerView.OnStatusListener() {
            @Override
            public void openPkResultView(PkResult pkResult, int correctNumOfMe, int correctNumOfOther) {
                // The views are swapped even when no rival is known. The early return then skips
                // both the result data and the close timer, and it leaves mViewPage unchanged.
                mPkModelStudentAnwserView.setVisibility(GONE);
                mPkModelPkResultView.setVisibility(VISIBLE);
                //没有对手信息时不展示结果
                if (mRivalStatusBean == null) {
                    return;
                }
                mPkModelPkResultView.showPkResult(pkResult, correctNumOfMe, correctNumOfOther, mRivalStatusBean.rivalAvatar, mRivalStatusBean.rivalName,mQuestionBean );
                // After RESULTVIEW_SHOWTIME (4000 ms), the answer view comes back showing the
                // player's own results. The round is closed only if the countdown ended, a stop or
                // finish flag is set, or the timer is per question; otherwise the own-results page
                // stays up.
                mHandler.postDelayed(() -> {
                    AliyunLogManager.logger()
                            .addMainModule("PKView")
                            .addSubModule("run").addObjContent("IsCountDownFinished()", mPkModelStudentAnwserView.getIsCountDownFinished())
                            .addObjContent("gotStopMsg", gotStopMsg)
                            .addObjContent("gotFinishMsg", gotFinishMsg)
                            .addObjContent("mTimerType", mQuestionBean.mTimerType)
                            .log();

                    toMyPkAndAnswerResult();

                    if (mPkModelStudentAnwserView.getIsCountDownFinished()
                            || gotStopMsg
                            || gotFinishMsg
                            || mQuestionBean.mTimerType == QuestionBean.TimerType.SINGLE_TIMER) {
                        //倒计时结束、收到stop或finish、或单题计时时，自动关闭该界面
                        finishView();//finishView内部会清空mViewPage
                    }

                },RESULTVIEW_SHOWTIME);
                // This is set right away, and the posted runnable later replaces it with
                // AnswerResultView_All_commited through toMyPkAndAnswerResult.
                mViewPage = PKView.ViewPage.PkResultView;
            }

            @Override
            public void timeFinished() {
                // While the result view is showing, closing is left to the result timer above;
                // otherwise time-out closes the round at once.
                if (mPkModelPkResultView.getVisibility() != VISIBLE) {
                    finishView();
                }
            }

            @Override
            public void commitSingle(BaseQuestionBundle baseQuestionBundle, int anwserType) {
                // The act ids recorded by start or a revert method are attached so the host can
                // match the commit to the round.
                if (mCallBack != null) {
                    mCallBack.commitMyAnwserInfo(baseQuestionBundle, anwserType, mActId, mActTempId);
                }
            }

            @Override
            public void commitAll(QuestionBean questionBean, int answerTime) {
                if (mCallBack != null) {
                    mCallBack.commitMyAnwserInfoAll(questionBean, answerTime, mActId, mActTempId);
                }
            }

            @Override
            public void setViewPage(PKView.ViewPage viewPage) {
                mViewPage = viewPage;
            }

            @Override
            public void performStop() {
                stop();
            }

        });
    }

    /**
     * Sets the page that stop checks, so a stop arriving on this page closes the round directly.
     */
    private void toMyPkAndAnswerResult() {
        mPkModelPkResultView.setVisibility(GONE);
        mPkModelStudentAnwserView.setVisibility(VISIBLE);
        mPkModelStudentAnwserView.showMyPkResult();
        mViewPage = PKView.ViewPage.AnswerResultView_All_commited;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {

            // Pending runnables are removed before clearAndCloseView so that none runs later
            // against child views that have already been cleared.
            mHandler.removeCallbacksAndMessages(null);
        }

        clearAndCloseView();

    }

    /**
     * 启动pk小游戏
     */
    public void start(Map startEvent, List<BaseQuestionBundle> mQuestionBundlesList) {
        // The log call uses startEvent.toString() and the list size, so a null event or list
        // throws before any of the checks below.
        AliyunLogManager.logger()
                .addMainModule("PKView")
                .addSubModule("start").addObjContent("data", startEvent.toString())
                .addObjContent("list.size", mQuestionBundlesList.size())
                .addObjContent("list", mQuestionBundlesList)
                .log();

        // Without "ext", nothing is changed and no page is shown; the view keeps its previous
        // state.
        Map ext = (Map) startEvent.get("ext");
        if (ext == null) {
            return;
        }

        if (mQuestionBundlesList.size() == 0) {
            return;
        } else {
            // The first bundle alone decides voice or non-voice for the whole set, and a null
            // queType would throw here.
            String queType = mQuestionBundlesList.get(0).queType;
            if (queType.equals("sayItLoudly")) {
                mQuestionBean.questionType = QuestionBean.QuestionType.VOICEQUES;
            } else {
                mQuestionBean.questionType = QuestionBean.QuestionType.NO_VOICEQUES;
            }
        }

        // "interaction" means one timer for the whole set, and "answerTime" must then be a String
        // of digits or this line throws. "question" leaves mAnswerTime as it was, which is 0 after
        // a close. Any other mode leaves mTimerType unchanged.
        if (TextUtils.equals("interaction", (CharSequence) ext.get("timerMode"))) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.ALL_TIMER;
            mAnswerTime = Long.parseLong((String) Objects.requireNonNull(ext.get("answerTime")));
        } else if (TextUtils.equals("question", (CharSequence) ext.get("timerMode"))) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.SINGLE_TIMER;
        }

        mActId = (String) startEvent.get("actId");
        mActTempId = (String) startEvent.get("actTempId");
        Object data = startEvent.get("online_client_tutor");
        if (data != null) {
            mActSource = (String) data;
        }
        // The caller's list is stored by reference, so clearAndCloseView later empties that same
        // list object.
        mQuestionBean.mQuestionBundlesList = mQuestionBundlesList;

        QuestionTrackLogic.receiveQuestionInfo(QuestionTrackLogic.QuestionType.BATTLE, mActId);

        // Cancels any timers still pending from an earlier round before this round posts its own.
        mHandler.removeCallbacksAndMessages(null);
        mPkModelMatchView.show();
        mViewPage = PKView.ViewPage.MatchView;

        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.BATTLE, mActId, mAnswerTime);

        // The reply arrives later through receiveRivalMsg, while the match view is on screen.
        getPkRivalMsg();
        // During playback, the match view is given a fixed default rival.
        if (AppGlobal.getInstance().isPlayBack() && mPkModelMatchView != null) {
            //回放时使用默认对手
            mPkModelMatchView.setRivalMsg("https://assets.example/interaction/robot_avatar.png", "王小明");
        }
        // The answer view opens after the match delay whether or not rival info has arrived;
        // receiveRivalMsg refreshes it if the info comes later.
        mHandler.postDelayed(() -> {
            mPkModelMatchView.close();
            toAnwserView();
        }, MATCHVIEW_SHOWTIME);

        gotRivalAvatar = false;
        gotStopMsg = false;
        gotFinishMsg = false;
    }

    /**
     * 收到stop指令或需要结束作答时执行：未提交全部答案时先提交，否则等待提交回调后切换至结果页
     */
    public void stop() {
        // The flag is set first, so a result timer that is already pending will close the round
        // once it fires.
        gotStopMsg = true;
        mPkModelStudentAnwserView.setStopMsg();
        // If not everything is committed yet, a commit-all is started. Moving on to the result is
        // then left to the answer view's callbacks.
        if (!mPkModelStudentAnwserView.getIsMyCommitedAll()) {
            mPkModelStudentAnwserView.handleMyCommitAll();
        } else {
            if (mPkModelStudentAnwserView.getMyReceiveCommitAllCallBack()) {
                //已完成全部提交并收到回调，切换至结果页
                mPkModelStudentAnwserView.toPkResult();
                // The round closes here only when the own-results page is already showing;
                // otherwise the result timer closes it.
                if (mViewPage == PKView.ViewPage.AnswerResultView_All_commited) {
                    finishView();
                }
            } else {
                //尚未收到全部提交的回调，延迟重试stop，超过次数直接切换至结果页
                tryGetReceiveCommitAllCallBackNum++;
                // Trace: calls 1 to 5 each post a retry 200 ms later, and call 6 goes straight to
                // the result without any further retry.
                if (tryGetReceiveCommitAllCallBackNum > 5) {
                    mPkModelStudentAnwserView.toPkResult();
                    return;
                } else {
                    mHandler.postDelayed(() -> {
                        stop();
                    }, 200);
                }
            }
        }
        AliyunLogManager.logger()
                .addMainModule("PKView")
                .addSubModule("stop")
                .addObjContent("myCommitedAll()", mPkModelStudentAnwserView.getIsMyCommitedAll())
                .addObjContent("mMyReceiveCommitAllCallBack", mPkModelStudentAnwserView.getMyReceiveCommitAllCallBack())
                .addObjContent("mViewPage", mViewPage)
                .addObjContent("tryGetReceiveCommitAllCallBackNum", tryGetReceiveCommitAllCallBackNum)
                .log();

    }

    /**
     * 收到finish的指令后执行
     */

    public void finishView() {
        // Pending timers are cancelled first, so a queued match or result step cannot reopen a
        // page after the close.
        mHandler.removeCallbacksAndMessages(null);

        //尚未提交全部答案时先提交
        if (!mPkModelStudentAnwserView.getIsMyCommitedAll()) {
            // Any unsent answers are committed before the children are cleared, so they are not
            // lost.
            mPkModelStudentAnwserView.handleMyCommitAll();
        }
        clearAndCloseView();
        setVisibility(GONE);
    }

    /**
     * Resets to Closed, clears all three children, empties the bundle list, tells the host, and
     * zeroes the answer time and retry count. The rival bean and gotRivalAvatar keep their values.
     */
    private void clearAndCloseView() {
        mViewPage = PKView.ViewPage.Closed;
        mPkModelStudentAnwserView.clearAndCloseView();
        mPkModelPkResultView.clearAndCloseView();
        mPkModelMatchView.clearAndCloseView();
        // Guards a QuestionBean whose bundle list was never assigned.
        if (mQuestionBean.mQuestionBundlesList != null) {
            mQuestionBean.mQuestionBundlesList.clear();
        }

        if (mCallBack != null) {
            mCallBack.closePkView();
        }
        mAnswerTime = 0;
        tryGetReceiveCommitAllCallBackNum = 0;
    }

    /**
     * Can run twice in one round, once from the match timer and once from receiveRivalMsg; each
     * call shows the answer view again with the current rival.
     */
    private void toAnwserView() {
        mPkModelStudentAnwserView.setVisibility(VISIBLE);

        //未收到对手信息时使用默认对手
        if (gotRivalAvatar) {
            mPkModelStudentAnwserView.showAnswerView(mRivalStatusBean, mAnswerTime, mQuestionBean, mActId, mActSource);
        } else {
            // The fallback reuses any existing bean, so a rival from an earlier round is
            // overwritten in place with the default avatar and name.
            if (mRivalStatusBean == null) {
                mRivalStatusBean = new RivalStatusBean();
            }

            mRivalStatusBean.rivalAvatar = "";
            mRivalStatusBean.rivalName = "王小明";
            mPkModelStudentAnwserView.showAnswerView(mRivalStatusBean, mAnswerTime, mQuestionBean, mActId, mActSource);
        }
        mViewPage = PKView.ViewPage.AnswerView;
    }


    private void getPkRivalMsg() {
        if (mCallBack != null) {
            mCallBack.getPkRivalMsg(mActId);
        }
    }


    /**
     * Expects a nested "partnerInfo" map holding "avatar" and a "stuNames" map keyed "ch". If that
     * inner map is missing, the match view gets blank values and the bean keeps whatever it held
     * before.
     */
    public void receiveRivalMsg(Map partnerInfo) {

        if (mRivalStatusBean == null) {
            mRivalStatusBean = new RivalStatusBean();
        }
        Map partnerInfoMap = (Map) partnerInfo.get("partnerInfo");
        if (partnerInfoMap == null) {
            mPkModelMatchView.setRivalMsg("", "");
        } else {
            mRivalStatusBean.rivalAvatar = (String) partnerInfoMap.get("avatar");
            Map nameMap = (Map) partnerInfoMap.get("stuNames");
            if (nameMap != null) {
                mRivalStatusBean.rivalName = (String) nameMap.get("ch");
            }
            mPkModelMatchView.setRivalMsg(mRivalStatusBean.rivalAvatar, mRivalStatusBean.rivalName);
        }

        gotRivalAvatar = true;
        // If the match timer has already opened the answer view, it is shown again with the real
        // rival. If the view is closed, the answer view is opened directly. While on MatchView,
        // the pending timer does the switch.
        if (mViewPage == PKView.ViewPage.AnswerView) {
            mPkModelMatchView.close();
            toAnwserView();
        } else if (mViewPage == PKView.ViewPage.Closed) {
            toAnwserView();
        }
        AliyunLogManager.logger()
                .addMainModule("PKView")
                .addSubModule("receiveRivalMsg")
                .addObjContent("mViewPage", mViewPage)
                .log();

    }

    public void setCallBack(OnCommitCallBack callback) {
        this.mCallBack = callback;
    }

    public interface OnCommitCallBack {

        void commitMyAnwserInfo(BaseQuestionBundle bundle, int answerIds, String actId, String actTempId);

        void commitMyAnwserInfoAll(QuestionBean mQuestionBean, int answerTime, String actId, String actTempId);


        void getPkRivalMsg(String actId);

        void closePkView();

    }


    /**
     * A list with more than one entry, or any list for a one-question set, counts as a whole-set
     * commit. For example, a single entry in a three-question set is a single commit. An empty
     * list in a multi-question set is ignored.
     */
    public void updateRivalStatus(Map map) {
        List answerList = (List) map.get("answerList");
        if (answerList == null) {
            return;
        }

        if (answerList.size() > 1 || mQuestionBean.mQuestionBundlesList.size() == 1) //整套题
        {
            handleWholeCommit(map);
        } else if (answerList.size() == 1) //单道题
        {
            handleSingleCommit((Map) answerList.get(0));
        }
    }

    private void handleSingleCommit(Map map) {
        // Rival updates that arrive while the answer view is hidden are dropped.
        if (mPkModelStudentAnwserView.getVisibility() == View.VISIBLE) {
            mPkModelStudentAnwserView.handleRivalSingleCommit(map);
        }

    }

    private void handleWholeCommit(Map map) {
        if (mPkModelStudentAnwserView.getVisibility() == View.VISIBLE) {
            mPkModelStudentAnwserView.handleRivalCommitAll(map);
        }

    }


    //恢复进行中的pk的作答状态
    public void revertPkAnsweringStatus(MyStatusBean myStatusBean, QuestionBean questionBean, RivalStatusBean rivalStatusBean) {
        // The timer is forced to whole-set mode whatever the saved mode was, unlike
        // revertReceiveRivalMsg, which reads timerMode.
        questionBean.mTimerType = QuestionBean.TimerType.ALL_TIMER;
        mActId = myStatusBean.actId;
        mActTempId = myStatusBean.actTempId;
        mPkModelMatchView.setVisibility(GONE);
        mPkModelStudentAnwserView.setVisibility(VISIBLE);
        this.mRivalStatusBean = rivalStatusBean;
        this.mQuestionBean = questionBean;
        this.mAnswerTime = myStatusBean.answerTime;
        mPkModelStudentAnwserView.setVisibility(VISIBLE);
        mPkModelStudentAnwserView.revertAnwserView(myStatusBean, rivalStatusBean, mQuestionBean, mAnswerTime);
        mPkModelStudentAnwserView.showRevertAnwserViewRivalStatus();
        mViewPage = PKView.ViewPage.AnswerView;
    }

    public void revertReceiveRivalMsg(MyStatusBean myStatusBean, QuestionBean questionBean, RivalStatusBean rivalStatusBean) {
        // Saved timer modes other than these two leave the bean's timer type as it was.
        if ("interaction".equals(myStatusBean.timerMode)) {
            questionBean.mTimerType = QuestionBean.TimerType.ALL_TIMER;
        } else if ("question".equals(myStatusBean.timerMode)) {
            questionBean.mTimerType = QuestionBean.TimerType.SINGLE_TIMER;
        }
        mActId = myStatusBean.actId;
        mActTempId = myStatusBean.actTempId;

        mRivalStatusBean = rivalStatusBean;
        mQuestionBean = questionBean;
        mAnswerTime = myStatusBean.answerTime;

        // Assumes a non-null rival bean, since its fields are read right away.
        mPkModelMatchView.setRivalMsg(mRivalStatusBean.rivalAvatar, mRivalStatusBean.rivalName);

        gotRivalAvatar = true;

        mPkModelMatchView.setVisibility(GONE);
        mPkModelStudentAnwserView.setVisibility(VISIBLE);
        mPkModelStudentAnwserView.revertAnwserView(myStatusBean, rivalStatusBean, questionBean, myStatusBean.answerTime);
        mViewPage = PKView.ViewPage.AnswerView;
    }

    public void revertPkStop(MyStatusBean mMyStatusBean, RivalStatusBean mRivalStatusBean, QuestionBean mQuestionBean) {
        mPkModelStudentAnwserView.revertStop(mMyStatusBean, mRivalStatusBean, mQuestionBean);
    }

    public void revertPkFinish() {
        finishView();
    }

    public void judgePkSubmitAnswerStatus(boolean isSignal) {
        mPkModelStudentAnwserView.judgePkSubmitAnswerStatus(isSignal);
    }

    public void updateAnswerTime(Map map) {
        // Per-question timers ignore teacher time changes. The value must be a boxed Double or the
        // cast throws, and fractions are truncated, so 90.7 becomes 90 seconds.
        if ((map != null && mQuestionBean.mTimerType != QuestionBean.TimerType.SINGLE_TIMER)) {
            double change = (double) map.get("answerTime");
            mPkModelStudentAnwserView.updateAnswerTime((int) change);

            showTimeUpdateToast((int) change);

        }
    }

    public void updateAnswerTime(int change) {
        mPkModelStudentAnwserView.updateAnswerTime(change);

        showTimeUpdateToast(change);
    }

    /**
     * The increase wording is used only when change is positive, so 0 reads as a decrease. Trace
     * for -75: abs gives 75, which is 1 minute and 15 seconds. Minutes appear only when above 0,
     * seconds always, so 30 shows only seconds.
     */
    private void showTimeUpdateToast(int change) {

        StringBuilder sb = new StringBuilder();
        sb.append("老师");
        if (change > 0) {
            sb.append("增加");
        } else {
            sb.append("减少");
        }
        sb.append("了");

        change = Math.abs(change);
        int minute = change / 60;
        int second = change % 60;
        if (minute > 0) {
            sb.append(minute);
            sb.append("分");
        }

        sb.append(second);
        sb.append("秒");

        View toastLayout = View.inflate(getContext(), R.layout.online_xolsc_view_toast, null);
        TextView tvContent = toastLayout.findViewById(R.id.tv_content);
        tvContent.setText(sb.toString());

        // Shown as a single popup centred on this view.
        PopupManager.getInstance().showSingle(this, toastLayout, PopupManager.Dirextion.CENTER, 0, -50, true, 2000, true);

    }

    public void hadJudgedAnswer(boolean isClearAnswers) {
        mPkModelStudentAnwserView.hadJudgedAnswer(isClearAnswers);
    }

    /**
     * Passes a lifecycle stop on to the answer view, which clears its question view.
     */
    public void handleLifecycleStop() {
        mPkModelStudentAnwserView.handleClearQuestionView();
    }


    /**
     * Unlike the other revert methods, this one changes neither mViewPage nor the match view's
     * visibility.
     */
    public void revertPkAnswerResult(MyStatusBean myStatusBean, RivalStatusBean rivalStatusBean, QuestionBean questionBean) {
        mPkModelStudentAnwserView.setVisibility(VISIBLE);
        this.mRivalStatusBean = rivalStatusBean;
        mPkModelStudentAnwserView.revertPkAnswerResult(myStatusBean, rivalStatusBean, questionBean);
    }

    /**
     * 恢复pk：作答过程中退出后重新进入
     */
    public void revertStart(Map startEvent, List<BaseQuestionBundle> mQuestionBundlesList, MyStatusBean myStatusBean) {
        // Mirrors start, but reads "actExt" instead of "ext", skips the match view and tracking,
        // and does not cancel earlier timers first.
        AliyunLogManager.logger()
                .addMainModule("PKView")
                .addSubModule("start").addObjContent("data", startEvent.toString())
                .addObjContent("list.size", mQuestionBundlesList.size())
                .addObjContent("list", mQuestionBundlesList)
                .log();

        Map ext = (Map) startEvent.get("actExt");
        if (ext == null) {
            return;
        }

        if (mQuestionBundlesList.size() == 0) {
            return;
        } else {
            String queType = mQuestionBundlesList.get(0).queType;
            if (queType.equals("sayItLoudly")) {
                mQuestionBean.questionType = QuestionBean.QuestionType.VOICEQUES;
            } else {
                mQuestionBean.questionType = QuestionBean.QuestionType.NO_VOICEQUES;
            }
        }

        if (TextUtils.equals("interaction", (CharSequence) ext.get("timerMode"))) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.ALL_TIMER;
            mAnswerTime = Long.parseLong((String) Objects.requireNonNull(ext.get("answerTime")));
        } else if (TextUtils.equals("question", (CharSequence) ext.get("timerMode"))) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.SINGLE_TIMER;
        }

        mActId = (String) startEvent.get("actId");
        mActTempId = (String) startEvent.get("actTempId");
        Object data = startEvent.get("online_client_tutor");
        if (data != null) {
            mActSource = (String) data;
        }
        mQuestionBean.mQuestionBundlesList = mQuestionBundlesList;


        getPkRivalMsg();
        // After the match delay, the answer view is restored unless something has already moved to
        // AnswerView. An empty rival bean stands in if no rival info has arrived.
        mHandler.postDelayed(() -> {
            if (mViewPage == PKView.ViewPage.AnswerView) {
                return;
            }

            mPkModelStudentAnwserView.setVisibility(VISIBLE);
            //尚未收到对手信息时使用空的对手数据恢复作答
            if (mRivalStatusBean == null) {
                mRivalStatusBean = new RivalStatusBean();
            }
            mPkModelStudentAnwserView.revertAnwserView(myStatusBean, mRivalStatusBean, mQuestionBean, mAnswerTime);
        }, MATCHVIEW_SHOWTIME);

        gotRivalAvatar = false;
        gotStopMsg = false;
        gotFinishMsg = false;
    }

    /**
     * The answer view may be null here only if this is called during construction, before initView
     * has set it.
     */
    public void closeFragmentEvent() {
        if (mPkModelStudentAnwserView != null) {
            mPkModelStudentAnwserView.closeFragmentEvent();
        }

    }
}
