/*
 * Drives one answer-battle round inside a single frame, switching between a match screen, an
 * answer screen and a result screen, and reporting each step through OnCommitCallBack. start (or
 * revertStart when restoring) reads the round settings, asks the host for rival info and posts a
 * timer that opens the answer screen after the match delay. receiveRivalMsg and updateRivalStatus
 * feed rival data in, while answer-view events drive the result screen and closing. mViewPage, the
 * got* flags and the main-thread Handler carry state across these calls, and finishView or
 * detaching cancels every pending post before everything is cleared.
 */
package com.garrora.xol.newclass.interact.questionpk.view.subview.pk.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.questionpk.view.subview.AbstractAnswerView;
import com.garrora.xol.newclass.interact.questionpk.view.subview.AnswerViewPadImpl;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.MyStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.PkResult;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.RivalStatusBean;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.ui.prompt.PopupManager;

import java.util.List;
import java.util.Map;
import java.util.Objects;

public class PKView extends FrameLayout {

    public final static String TAG = "PKView";

    /**
     * Screen the battle is on; receiveRivalMsg, stop and revertStart branch on it, and it starts
     * and ends at Closed.
     */
    public enum ViewPage {
        MatchView,
        AnswerView,
        PkResultView,
        AnswerResultView_RivalAnswering,
        AnswerResultView_All_commited,
        Closed
    }

    private String mActId;
    private String mActTempId;
    private View                   mRootView;
    private AnswerViewPadImpl       mAnswerView;
    private PKModelMatchView       mPkModelMatchView;
    private PKModelResultView      mPkModelPkResultView;
    /**
     * Bound to the main looper so the delayed screen changes and stop retries run on the UI
     * thread; every post goes through this one handler, so removeCallbacksAndMessages(null)
     * cancels them all at once.
     */
    private Handler                mHandler = new Handler(Looper.getMainLooper());
    private QuestionBean           mQuestionBean;
    private RivalStatusBean        mRivalStatusBean;
    private long                   mAnswerTime;
    private OnCommitCallBack       mCallBack;
    /**
     * Set once rival info has arrived, so toAnwserView knows whether to use the received rival or
     * fill in a placeholder.
     */
    private boolean                gotRivalAvatar;
    private boolean                gotStopMsg;
    private boolean                gotFinishMsg;
    /**
     * Source tag passed to the answer view; it keeps "0" unless the start data carries
     * "online_client_tutor".
     */
    private String                 mActSource = "0";

    /**
     * Host-side hooks: submitting one or all answers, asking for rival info by activity id, and
     * learning that the view has closed.
     */
    public interface OnCommitCallBack {
        void commitMyAnwserInfo(BaseQuestionBundle questionInfo, int type, String mActId, String mActTempId);

        void commitMyAnwserInfoAll(QuestionBean mQuestionBean, int anwserTime, String actId, String actTempId);

        void closePkView();

        void getPkRivalMsg(String moduleId);
    }

    /**
     * Counts stop() retries spent waiting for the submit-all callback; only clearAndCloseView
     * resets it.
     */
    private int tryGetReceiveCommitAllCallBackNum = 0;

    public PKView(Context context) {
        this(context, null);
    }

    public PKView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Every constructor ends here, so the layout and listeners exist before any public method can
     * be called.
     */
    public PKView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Inflation must come first because initView looks the child views up in mRootView, and
     * initListener needs mAnswerView already found.
     */
    private void init() {
        mRootView = View.inflate(getContext(), R.layout.online_xolsc_business_view_question_game_pk_view, null);
        addView(mRootView);
        initView();
        initData();
        initListener();
    }

    private void initData() {
        // Gives start a bean to fill; the revert methods may later replace it with the caller's
        // bean.
        mQuestionBean = new QuestionBean();
    }

    private void initView() {
        mPkModelMatchView = (PKModelMatchView) mRootView.findViewById(R.id.pk_match_view);
        mAnswerView = (AnswerViewPadImpl) mRootView.findViewById(R.id.pk_anwser_view);
        mPkModelPkResultView = (PKModelResultView) mRootView.findViewById(R.id.pk_result);
    }

    private void initListener() {
        mAnswerView.setOnStatusListener(new AbstractAnswerView.OnStatusListener() {
            @Override
            public void openPkResultView(PkResult pkResult, int myCorrectNum, int rivalCorrectNum) {
                mAnswerView.setVisibility(GONE);
                mPkModelPkResultView.setVisibility(VISIBLE);
                if (mRivalStatusBean == null) {
                    LogUtil.e(TAG,() ->"openPkResultView: mRivalStatusBean is null");
                    return;
                }
                mPkModelPkResultView.showPkResult(pkResult, myCorrectNum, rivalCorrectNum,
                        mRivalStatusBean.rivalAvatar, mRivalStatusBean.rivalName,
                        mQuestionBean);
                // After RESULTVIEW_SHOWTIME (4000 ms) the answer screen comes back with my own
                // result, and the whole view closes if the countdown ended, a stop or finish
                // message came, or each question has its own timer.
                mHandler.postDelayed(() -> {
                    AliyunLogManager.logger().addMainModule(TAG).addSubModule("run").addObjContent(
                            "IsCountDownFinished()", mAnswerView.getIsCountDownFinished()).addObjContent
                            ("gotStopMsg",gotStopMsg).addObjContent("gotFinishMsg",gotFinishMsg).addObjContent
                            ("mTimerType",mQuestionBean.mTimerType).log();
                    toMyPkAndAnswerResult();
                    if (mAnswerView.getIsCountDownFinished() || gotStopMsg || gotFinishMsg || mQuestionBean
                            .mTimerType == QuestionBean.TimerType.SINGLE_TIMER) {
                        finishView();
                    }
                }, RESULTVIEW_SHOWTIME);
                // Set after posting, so the page reads PkResultView until the delayed task moves
                // it to AnswerResultView_All_commited.
                mViewPage = ViewPage.PkResultView;
            }

            @Override
            public void timeFinished() {
                // While the result screen is showing, its own delayed task decides when to close,
                // so the timer ending only closes the view from other screens.
                if (mPkModelPkResultView.getVisibility() != VISIBLE) {
                    finishView();
                }
            }

            @Override
            public void commitSingle(BaseQuestionBundle questionInfo, int anwserTime) {
                if (mCallBack != null) {
                    mCallBack.commitMyAnwserInfo(questionInfo, anwserTime, mActId, mActTempId);
                }
            }

            @Override
            public void commitAll(QuestionBean mQuestionBean, int anwserTime) {
                if (mCallBack != null) {
                    mCallBack.commitMyAnwserInfoAll(mQuestionBean, anwserTime, mActId, mActTempId);
                }
            }

            @Override
            public void setViewPage(ViewPage viewPage) {
                mViewPage = viewPage;
            }

            @Override
            public void performStop() {
                stop();
            }
        });
    }

    /**
     * Returns from the result screen to the answer screen in its own-result mode; stop() later
     * checks the resulting page to decide whether to close.
     */
    private void toMyPkAndAnswerResult() {
        // 跳转到答题结果/战况
        LogUtil.e(TAG,() ->"toMyPkAndAnswerResult: ");
        mPkModelPkResultView.setVisibility(GONE);
        mAnswerView.setVisibility(VISIBLE);
        mAnswerView.showMyPkResult();
        mViewPage = ViewPage.AnswerResultView_All_commited;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mHandler != null) {
            // Drops pending match, result and retry posts so none run against a detached view,
            // then clears state and tells the host the view closed.
            mHandler.removeCallbacksAndMessages(null);
        }
        clearAndCloseView();
    }

    /**
     * 开始PK
     *
     * @param data
     * @param QuestionBundleList
     */
    public void start(Map data, List<BaseQuestionBundle> QuestionBundleList) {
        // Logs the raw start data and question list before any checks, so aborted starts still
        // appear in the log.
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("start").addObjContent
                ("data", data.toString()).addObjContent("list.size", QuestionBundleList.size()).addObjContent("list", QuestionBundleList)
                .log();
        Map acExt;
        // Without an "ext" map or with an empty question list the round never starts and no state
        // is changed.
        if ((acExt = (Map) data.get("ext")) == null) {
            return;
        }
        if (QuestionBundleList.size() == 0) {
            return;
        }
        // Only the first question's type decides whether the whole round is treated as a voice
        // round.
        if (QuestionBundleList.get(0).queType.equals("sayItLoudly")) {
            mQuestionBean.questionType = QuestionBean.QuestionType.VOICEQUES;
        } else {
            mQuestionBean.questionType = QuestionBean.QuestionType.NO_VOICEQUES;
        }
        // "interaction" means one timer for the whole round, whose length comes from ext
        // "answerTime" as a numeric string, e.g. "120" gives 120; a missing value throws.
        // "question" means a timer per question and leaves mAnswerTime as it was.
        if (TextUtils.equals("interaction", (CharSequence) acExt.get("timerMode"))) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.ALL_TIMER;
            Object answerTime = acExt.get("answerTime");
            Objects.requireNonNull(answerTime);
            mAnswerTime = Long.parseLong((String) answerTime);
        } else if (TextUtils.equals("question", (CharSequence) acExt.get("timerMode"))) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.SINGLE_TIMER;
        }
        mActId = (String) data.get("actId");
        mActTempId = (String) data.get("actTempId");
        Object online_client_tutor = data.get("online_client_tutor");
        if(online_client_tutor != null) {
            mActSource = (String) online_client_tutor;
        }


        // The list is stored by reference, so clearAndCloseView later empties the caller's list as
        // well.
        mQuestionBean.mQuestionBundlesList = QuestionBundleList;
        QuestionTrackLogic.receiveQuestionInfo(QuestionTrackLogic.QuestionType.BATTLE, mActId);
        // 显示匹配界面，3S后进入pk界面
        mHandler.removeCallbacksAndMessages(null);
        mPkModelMatchView.show();
        mViewPage = ViewPage.MatchView;
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.BATTLE, mActId, mAnswerTime);
        // Asks the host for rival info; the reply comes back through receiveRivalMsg.
        getPkRivalMsg();
        // In playback there is no live rival, so the match screen gets a fixed robot avatar and
        // placeholder name straight away.
        if (AppGlobal.getInstance().isPlayBack()) {
            if (mPkModelMatchView != null) {
                mPkModelMatchView.setRivalMsg
                        ("https://cdn.example/interaction/robot_avatar.png", "王小明");
            }
        }

        // After MATCHVIEW_SHOWTIME (3000 ms) the match screen closes and the answer screen opens
        // whether or not rival info has arrived.
        mHandler.postDelayed(() -> {
            mPkModelMatchView.close();
            toAnwserView();
        }, MATCHVIEW_SHOWTIME);
        // Per-round flags are cleared for the new round.
        gotRivalAvatar = false;
        gotStopMsg = false;
        gotFinishMsg = false;
    }

    /**
     * 信号停止，展示自己的答案和战况
     */
    public void stop() {
        // Marks that a stop arrived so the result screen's delayed task will close the view
        // afterwards.
        gotStopMsg = true;
        // 由于答题的时候无论主动/被动提交都会等到回调后再关闭页面，所以此时需要判断是否提交过，没提交则需主动提交答案
        mAnswerView.setStopMsg();
        // If my answers were never submitted, submit them now; otherwise show the result once the
        // submit-all callback has come, and close straight away if the own-result page is already
        // up.
        if (!mAnswerView.getIsMyCommitedAll()) {
            mAnswerView.handleMyCommitAll();
        } else {
            if (mAnswerView.getMyReceiveCommitAllCallBack()) {
                mAnswerView.toPkResult();
                if (mViewPage == ViewPage.AnswerResultView_All_commited) {
                    finishView();
                }
            } else {
                // Without the callback yet, stop() retries every 200 ms; calls one to five post a
                // retry, the sixth gets the count to 6 and shows the result anyway, about one
                // second after the first, returning before the log below.
                if (++tryGetReceiveCommitAllCallBackNum > 5){
                    mAnswerView.toPkResult();
                    return;
                }
                mHandler.postDelayed(() -> stop(), 200);
            }
        }
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("stop").addObjContent
                ("myCommitedAll()",mAnswerView.getIsMyCommitedAll()).addObjContent
                ("mMyReceiveCommitAllCallBack",mAnswerView.getMyReceiveCommitAllCallBack()).addObjContent
                ("mViewPage",mViewPage).addObjContent("tryGetReceiveCommitAllCallBackNum",tryGetReceiveCommitAllCallBackNum).log();
    }

    /**
     * 隐藏pk界面
     */
    public void finishView() {
        // Cancels pending posts first so a delayed match or result task cannot reopen a screen
        // after the view is hidden.
        mHandler.removeCallbacksAndMessages(null);
        // Submits unsent answers before clearing, since clearing tears the answer view down.
        if (!mAnswerView.getIsMyCommitedAll()) {
            mAnswerView.handleMyCommitAll();
        }
        clearAndCloseView();
        setVisibility(View.GONE);
    }

    /**
     * Puts the view back to Closed, empties all three child screens and the question list,
     * notifies the host, and resets the time and retry count so the next start begins fresh.
     */
    private void clearAndCloseView() {
        mViewPage = ViewPage.Closed;
        mAnswerView.clearAndCloseView();
        mPkModelPkResultView.clearAndCloseView();
        mPkModelMatchView.clearAndCloseView();
        if (mQuestionBean.mQuestionBundlesList != null) {
            mQuestionBean.mQuestionBundlesList.clear();
        }
        if (mCallBack != null) {
            mCallBack.closePkView();
        }
        mAnswerTime = 0;
        tryGetReceiveCommitAllCallBackNum = 0;
    }

    private void toAnwserView() {
        mAnswerView.setVisibility(VISIBLE);
        // With real rival info the answer screen uses it; otherwise a placeholder rival is made
        // with a fixed name, and an avatar only in playback.
        if (gotRivalAvatar) {
            mAnswerView.showAnswerView(mRivalStatusBean, mAnswerTime, mQuestionBean,mActId,mActSource);
        } else {
            if (mRivalStatusBean == null) {
                mRivalStatusBean = new RivalStatusBean();
            }
            mRivalStatusBean.rivalAvatar = "";
            if (AppGlobal.getInstance().isPlayBack()){
                mRivalStatusBean.rivalAvatar = "https://cdn.example/interaction/robot_avatar.png";
            }
            mRivalStatusBean.rivalName = "王小明";
            mAnswerView.showAnswerView(mRivalStatusBean, mAnswerTime, mQuestionBean,mActId,mActSource);
        }
        // receiveRivalMsg reads this page to tell that the placeholder rival is on screen and
        // should be replaced.
        mViewPage = ViewPage.AnswerView;
    }

    private void getPkRivalMsg() {
        if (mCallBack != null) {
            mCallBack.getPkRivalMsg(mActId);
        }
    }

    /**
     * Fills the rival from "partnerInfo": avatar from "avatar" and name from the "ch" entry of
     * "stuNames"; with no partnerInfo the match screen shows empty values and the stored rival is
     * left unchanged.
     */
    public void receiveRivalMsg(Map map) {
        if (mRivalStatusBean == null) {
            mRivalStatusBean = new RivalStatusBean();
        }
        final Map mapData = (Map) (map.get("partnerInfo"));
        if (mapData == null) {
            mPkModelMatchView.setRivalMsg("", "");
        } else {
            mRivalStatusBean.rivalAvatar = (String) (mapData.get("avatar"));
            Map hashMap = ((Map) mapData.get("stuNames"));
            if (hashMap != null) {
                mRivalStatusBean.rivalName = (String) hashMap.get("ch");
            }
            mPkModelMatchView.setRivalMsg(mRivalStatusBean.rivalAvatar, mRivalStatusBean.rivalName);
        }
        // Set even when partnerInfo was missing, so the answer screen then uses whatever rival
        // bean exists instead of the placeholder.
        gotRivalAvatar = true;
        // If the match delay already opened the answer screen with a placeholder, it is rebuilt
        // with this rival; on Closed it is opened too; on MatchView the pending delayed task will
        // open it.
        if (mViewPage == ViewPage.AnswerView) {
            mPkModelMatchView.close();
            toAnwserView();
        } else if (mViewPage == ViewPage.Closed) {
            toAnwserView();
        }
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("receiveRivalMsg").addObjContent("mViewPage", mViewPage).log();
    }

    public void setCallBack(OnCommitCallBack callBack) {
        mCallBack = callBack;
    }

    /**
     * 在PK比赛时，更新对手的状态
     *
     * @param data
     */
    public void updateRivalStatus(Map data) {
        // Messages without "answerList" are ignored.
        List answerlist;
        if ((answerlist = (List) data.get("answerList")) == null) {
            return;
        }
        // Several answers at once, or a round of only one question, count as the rival's full
        // submission; exactly one answer in a longer round is a single step, and an empty list
        // does nothing.
        if (answerlist.size() > 1 || mQuestionBean.mQuestionBundlesList.size() == 1) {
            handleWholeCommit(data);
        } else if (answerlist.size() == 1) {
            Map answer = (Map) answerlist.get(0);
            handleSingleCommit(answer);
        }
    }

    private void handleSingleCommit(Map map) {
        // Rival updates are dropped unless the answer screen is on show.
        if (mAnswerView.getVisibility() == VISIBLE) {
            mAnswerView.handleRivalSingleCommit(map);
        }
    }

    private void handleWholeCommit(Map data) {
        if (mAnswerView.getVisibility() == VISIBLE) {
            mAnswerView.handleRivalCommitAll(data);
        }
    }

    /**
     * 恢复PK，直接重新进入答题页面
     *
     * @param mMyStatusBean
     * @param mQuestionBean
     * @param mRivalStatusBean
     */
    public void revertPkAnsweringStatus(MyStatusBean mMyStatusBean, QuestionBean mQuestionBean, RivalStatusBean
            mRivalStatusBean) {
        // Restoring mid-answer always uses one round timer and writes that into the given bean,
        // then takes over the caller's rival, question bean and time, skipping the match screen.
        mQuestionBean.mTimerType = QuestionBean.TimerType.ALL_TIMER;
        mActId = mMyStatusBean.actId;
        mActTempId = mMyStatusBean.actTempId;
        mPkModelMatchView.setVisibility(GONE);
        mAnswerView.setVisibility(VISIBLE);
        this.mRivalStatusBean = mRivalStatusBean;
        this.mQuestionBean = mQuestionBean;
        this.mAnswerTime = mMyStatusBean.answerTime;
        mAnswerView.setVisibility(VISIBLE);
        mAnswerView.revertAnwserView(mMyStatusBean, mRivalStatusBean, this.mQuestionBean, this.mAnswerTime);
        // Unlike revertReceiveRivalMsg, this also redraws the rival's restored progress.
        mAnswerView.showRevertAnwserViewRivalStatus();
        mViewPage = ViewPage.AnswerView;
    }

    /**
     * 恢复对手信息并进入答题界面
     *
     * @param mMyStatusBean
     * @param mQuestionBean
     * @param mRivalStatusBean
     */
    public void revertReceiveRivalMsg(MyStatusBean mMyStatusBean, QuestionBean mQuestionBean, RivalStatusBean
            mRivalStatusBean) {
        // Timer type comes from the saved "interaction"/"question" mode; any other value leaves
        // the bean's type untouched.
        if ("interaction".equals(mMyStatusBean.timerMode)) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.ALL_TIMER;
        } else if ("question".equals(mMyStatusBean.timerMode)) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.SINGLE_TIMER;
        }
        mActId = mMyStatusBean.actId;
        mActTempId = mMyStatusBean.actTempId;
        this.mRivalStatusBean = mRivalStatusBean;
        this.mQuestionBean = mQuestionBean;
        this.mAnswerTime = mMyStatusBean.answerTime;

        mPkModelMatchView.setRivalMsg(this.mRivalStatusBean.rivalAvatar, this.mRivalStatusBean.rivalName);

        // Marks rival info as present so a later toAnwserView uses the restored rival rather than
        // the placeholder.
        gotRivalAvatar = true;
        mPkModelMatchView.setVisibility(GONE);
        mAnswerView.setVisibility(VISIBLE);
        mAnswerView.revertAnwserView(mMyStatusBean, mRivalStatusBean, mQuestionBean, mMyStatusBean.answerTime);
        mViewPage = ViewPage.AnswerView;
    }

    /**
     * 一直在答题界面时候，pk停止
     *
     * @param mMyStatusBean
     * @param mRivalStatusBean
     * @param mQuestionBean
     */
    public void revertPkStop(MyStatusBean mMyStatusBean, RivalStatusBean mRivalStatusBean, QuestionBean mQuestionBean) {
        // Only passes the saved states on to the answer view; this view's page and flags stay as
        // they are.
        mAnswerView.revertStop(mMyStatusBean, mRivalStatusBean, mQuestionBean);
    }

    /**
     * 一直在战况界面，需要调用此方法关闭pk结果界面
     */
    public void revertPkFinish() {
        // Restored onto the result screen, the battle just closes, with unsent answers submitted
        // first.
        finishView();
    }

    /**
     * 提交答案结果回调，回调后需要对UI进行处理
     *
     * @param isSucceed
     */
    public void judgePkSubmitAnswerStatus(boolean isSucceed) {
        // Passes the host's submit result to the answer view, which updates its UI from it.
        mAnswerView.judgePkSubmitAnswerStatus(isSucceed);
    }

    /**
     * 更新答题时间
     *
     * @param data 更新消息参数
     */
    public void updateAnswerTime(Map data) {
        // Time changes are ignored when each question has its own timer.
        if (data == null) return;
        if (mQuestionBean.mTimerType == QuestionBean.TimerType.SINGLE_TIMER) return;
        // The value must be a Double; the int cast drops the fraction, e.g. 90.7 becomes 90
        // seconds.
        double time = (Double) data.get("answerTime");
        mAnswerView.updateAnswerTime(((int) time));
        showTimeUpdateToast((int) time);
    }

    /**
     * Applies the change with no timer-type check, unlike the Map overload.
     */
    public void updateAnswerTime(int time) {
        mAnswerView.updateAnswerTime(time);
        showTimeUpdateToast(time);
    }

    /**
     * Builds the teacher-changed-time message, e.g. 75 gives 增加了1分15秒 and -30 gives 减少了30秒, with
     * minutes shown only when at least one, and pops it up centred 50 px above middle for 2000 ms.
     */
    private void showTimeUpdateToast(int time) {
        StringBuilder sb = new StringBuilder();
        sb.append("老师");
        if (time > 0) {
            sb.append("增加");
        } else {
            sb.append("减少");
        }
        sb.append("了");
        time = Math.abs(time);
        int minute = time / 60;
        int second = time % 60;
        if (minute > 0) {
            sb.append(minute);
            sb.append("分");
        }
        sb.append(second);
        sb.append("秒");
        View view = View.inflate(getContext(), R.layout.online_xolsc_view_toast, null);
        TextView tv = view.findViewById(R.id.tv_content);
        tv.setText(sb.toString());
        PopupManager.getInstance().showSingle(this, view, PopupManager.Dirextion.CENTER, 0, -50, true, 2000L, true);
    }

    /**
     * Passes on that the answers (all when isAll is true) have been judged.
     */
    public void hadJudgedAnswer(boolean isAll) {
        mAnswerView.hadJudgedAnswer(isAll);
    }

    /***
     * 生命周期执行onStop的时候，需要关闭答题界面的一些东西
     */
    public void handleLifecycleStop() {
        // Called when the host stops; only the answer view's question area is cleared and the page
        // state is kept.
        mAnswerView.handleClearQuestionView();
    }

    /***
     * 恢复pk的战况结果页面
     * @param mQuestionBean
     * @param mRivalStatusBean
     * @param mMyStatusBean
     */
    public void revertPkAnswerResult(MyStatusBean mMyStatusBean, RivalStatusBean mRivalStatusBean, QuestionBean
            mQuestionBean) {
        // Restores the rival but not the question bean or page state here; the answer view draws
        // the result from the given states.
        mAnswerView.setVisibility(VISIBLE);
        this.mRivalStatusBean = mRivalStatusBean;
        mAnswerView.revertPkAnswerResult(mMyStatusBean, mRivalStatusBean, mQuestionBean);
    }

    /***
     * 恢复pk时画面
     * @param data 消息信息
     * @param QuestionBundleList 题目信息
     * @param mMyStatusBean
     */
    public void revertStart(Map data, List<BaseQuestionBundle> QuestionBundleList, MyStatusBean mMyStatusBean) {
        // Same set-up as start, but the settings sit under "actExt" and no match screen is shown,
        // nor is the page set to MatchView.
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("start").addObjContent("data", data.toString()).addObjContent("list.size", QuestionBundleList
                .size()).addObjContent("list", QuestionBundleList).log();
        Map acExt;
        if ((acExt = (Map) data.get("actExt")) == null) {
            return;
        }
        if (QuestionBundleList.size() == 0) {
            return;
        }
        if (QuestionBundleList.get(0).queType.equals("sayItLoudly")) {
            mQuestionBean.questionType = QuestionBean.QuestionType.VOICEQUES;
        } else {
            mQuestionBean.questionType = QuestionBean.QuestionType.NO_VOICEQUES;
        }
        if (TextUtils.equals("interaction", (CharSequence) acExt.get("timerMode"))) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.ALL_TIMER;
            Object answerTime = acExt.get("answerTime");
            Objects.requireNonNull(answerTime);
            mAnswerTime = Long.parseLong((String) answerTime);
        } else if (TextUtils.equals("question", (CharSequence) acExt.get("timerMode"))) {
            mQuestionBean.mTimerType = QuestionBean.TimerType.SINGLE_TIMER;
        }
        mActId = (String) data.get("actId");
        mActTempId = (String) data.get("actTempId");
        Object online_client_tutor = data.get("online_client_tutor");
        if(online_client_tutor != null) {
            mActSource = (String) online_client_tutor;
        }

        mQuestionBean.mQuestionBundlesList = QuestionBundleList;

        getPkRivalMsg();
        // 3S后恢复答题界面
        mHandler.postDelayed(() -> {
            if (mViewPage == ViewPage.AnswerView) {
                return;
            }
            mAnswerView.setVisibility(VISIBLE);
            if (mRivalStatusBean == null) {
                mRivalStatusBean = new RivalStatusBean();
            }
            mAnswerView.revertAnwserView(mMyStatusBean, mRivalStatusBean, mQuestionBean, mAnswerTime);
        }, MATCHVIEW_SHOWTIME);
        gotRivalAvatar = false;
        gotStopMsg = false;
        gotFinishMsg = false;
    }

    //匹配进入pk阶段时间
    private int MATCHVIEW_SHOWTIME = 3000;
    //结果界面展示时间
    private int RESULTVIEW_SHOWTIME = 4000;
    private ViewPage mViewPage      = ViewPage.Closed;

    public void closeFragmentEvent() {
        if (mAnswerView != null) {
            mAnswerView.closeFragmentEvent();
        }
    }
}
