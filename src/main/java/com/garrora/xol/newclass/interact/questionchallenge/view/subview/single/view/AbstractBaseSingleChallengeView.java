/*
 * Base view for a timed single-question challenge. It loads one question either as a paper page or
 * through a config adapter, counts down the answer time and submits through
 * SingleChallengePresenter. setData starts a fresh session and revert restores a saved one; both
 * pass the ids to the presenter before building the question UI and starting the timer. Submission
 * always goes through commitAll, triggered from the top bar, the question's own submit button or
 * the end of the timer. isCommitSuccess, set by the presenter through setCommitStatus, blocks
 * repeat submissions. Subclasses supply the time-update toast and how the timer layout is hidden.
 */
package com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.view;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.DateUtil;
import com.tormetra.lele.lib_base.business.utility.KeyBoardUtils;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.BaseChallengeView;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.presenter.SingleChallengePresenter;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.presenter.SingleChallengePresenterable;
import com.garrora.xol.newclass.interact.questiontopbar.view.AbstractTopBarView;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.QuestionGameAdapter;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;

import java.util.List;
import java.util.Map;

public abstract class AbstractBaseSingleChallengeView extends BaseChallengeView<SingleChallengePresenter>
        implements SingleChallengeViewable {

    private static final String TAG="AbstractBaseSingleChallengeView";

    protected TextView mTxtName, mTxtTimer;
    protected CustomViewPager mViewPager;
    protected CountDownTimer mTimer;
    protected QuestionGameAdapter mAdapter;
    protected IQuestionPagerViewHolder mQuestionViewPagerHolder;
    /**
     * Receives setInfo, onCommit and destroy calls from this view.
     */
    protected SingleChallengePresenterable mPresenter;
    protected String mActId,mActTempId;
    protected Map<String,String> mExt;
    protected long mAnswerTime;//单位是秒
    /**
     * Holds the last value reported by the countdown tick; updateAnswerTime restarts the timer
     * from it.
     */
    protected long timeRemaining;//单位是毫秒
    protected BaseQuestionBundle.QueSource mQueSource = BaseQuestionBundle.QueSource.CONFIG;
    /**
     * True once the presenter reports a commit. It stops commitAll from submitting again and
     * disables the top bar submit button.
     */
    protected boolean isCommitSuccess;
    protected AbstractTopBarView topBarView;
    protected static final String SUBMIT_TEXT = "交题";
    protected CallBack mCallBack;

    /**
     * Becomes 2 once a paper-source commit is requested, otherwise stays 1.
     */
    protected int departureTime = 1;

    /**
     * When true, no countdown is created, the time layout is hidden, and updateAnswerTime only
     * adjusts mAnswerTime.
     */
    protected boolean isUnlimitedPauseInteract = false;


    protected abstract void showTimeUpdateToast(int seconds);
    protected abstract void hideTimeLayout();

    public interface CallBack {
        void close();
    }


    public AbstractBaseSingleChallengeView(Context context) {
        super(context);
    }

    public AbstractBaseSingleChallengeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractBaseSingleChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    @Override
    public void initView(){
        topBarView.updateView(0, mViewPager);
        // The top bar submit uses the same commitAll path as the in-question submit and the
        // timeout.
        topBarView.setCallBack(() -> commitAll());
    }



    @Override
    public void setData(Map map, List<BaseQuestionBundle> listData, String id){
        // A null or empty list aborts before the view is shown, and no state is reset.
        if(null == listData || listData.size() == 0){
            aLiYunLog("setData","setData error return Map :"+CommonUtils.nullableToString(map)+" list :"+CommonUtils.nullableToString(listData));
            return;
        }
        // Parse failures, such as a missing or non-numeric answerTime, are logged but do not stop
        // setup; later steps run with whatever fields were assigned before the failure.
        try{
            mActId = (String) map.get("actId");
            mActTempId = (String) map.get("actTempId");
            mExt = (Map) map.get("ext");
            mAnswerTime = Long.parseLong(mExt.get("answerTime"));
            isUnlimitedPauseInteract = isUnlimitedPauseInteract(map);
        }catch (Exception e){
            aLiYunLog("setData","setData Exception return "+ Log.getStackTraceString(e));
            e.printStackTrace();
        }

        setVisibility(VISIBLE);
        // Clearing the flag re-enables submission for the new session.
        isCommitSuccess = false;
        mTxtName.setText("单题闯关");
        mPresenter.setInfo(mActId,mActTempId,mExt);
        // Drops page listeners left from the previous question set before new ones are attached.
        mViewPager.clearOnPageChangeListeners();

        // The first bundle decides the source type for the whole list.
        mQueSource = listData.get(0).queSource;

        startTimer(mAnswerTime);

        if (mQueSource == BaseQuestionBundle.QueSource.PAPER) {
            //配卷
            initPaperHolder(listData);
        } else if (mQueSource == BaseQuestionBundle.QueSource.CONFIG) {
            //组卷
            initConfigAdapter(listData);
        } else {
            aLiYunLog("setData","不支持的题目类型");
        }
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.CHALLENGESINGLE, mActId, mAnswerTime, isUnlimitedPauseInteract);
        topBarView.updateTopBarView(0);
        topBarView.updateSingleData(isCommitSuccess, listData);
    }

    public void revert(RevertAnswerStateMode revertMode,Map amendStateMap,List<BaseQuestionBundle> listData){
        if(listData == null || listData.size() ==0){
            aLiYunLog("revert","revert error return "+" Map :"+CommonUtils.nullableToString(amendStateMap)+" list :"+CommonUtils.nullableToString(listData));
            return;
        }
        setVisibility(VISIBLE);
        mActId = revertMode.actId;
        mActTempId = revertMode.actTempId;
        mExt = revertMode.ext;
        mPresenter.setInfo(mActId,mActTempId,mExt);
        mViewPager.clearOnPageChangeListeners();
        // The paper branch below builds another holder, which replaces this one.
        mQuestionViewPagerHolder = new QuestionPaperViewHolder(mViewPager);
        mTxtName.setText("单题闯关");

        long answerTime = revertMode.answerTime;

        // 加上互动时间更新中追加的答题时间
        if(amendStateMap != null) {
            // The extension is stored as a Double, so a value of 30.0 adds 30 seconds and any
            // fraction is dropped.
            Map updateInterActionTimeMap = (Map) amendStateMap.get("updateInteractionTime");
            if(updateInterActionTimeMap != null) {
                Double dAnswerTime = (Double) updateInterActionTimeMap.get("answerTime");
                answerTime+= dAnswerTime.longValue();
            }
        }

        mAnswerTime = answerTime;
        mQueSource = listData.get(0).queSource;
        // An isCommitAll of 0 counts as already committed, so the first question opens with
        // analysis shown and submission stays blocked.
        isCommitSuccess = revertMode.isCommitAll == 0;
        listData.get(0).isShowAnalysis = isCommitSuccess;
        if (mQueSource == BaseQuestionBundle.QueSource.PAPER) {
            //配卷
            initPaperHolder(listData);
        } else if (mQueSource == BaseQuestionBundle.QueSource.CONFIG) {
            //组卷
            initConfigAdapter(listData);
        } else {
            aLiYunLog("revert","不支持的题目类型");
        }

        // Remaining seconds equal the total answer time minus the seconds elapsed since
        // actStartTime. For example, 120 s total with a start 45,000 ms ago gives 75 s. A result
        // of 0 or less makes the countdown finish at once, which submits. isUnlimitedPauseInteract
        // is not re-read here, so the value from the last setData applies.
        startTimer(answerTime - (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp()-revertMode.actStartTime)/1000);

        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.CHALLENGESINGLE, mActId, mAnswerTime, isUnlimitedPauseInteract);
        topBarView.updateTopBarView(0);
        topBarView.updateSingleData(isCommitSuccess, listData);
    }



    protected void initPaperHolder(final List<BaseQuestionBundle> bundleList) {
        mQuestionViewPagerHolder = new QuestionPaperViewHolder(mViewPager);
        mQuestionViewPagerHolder.setData(bundleList, getContext(), SUBMIT_TEXT,false);
        mQuestionViewPagerHolder.setQuestionPagerListener(new QuestionPaperViewHolder.QuestionPagerListener() {
            @Override
            public void onClickSubmit(PaperQuestionBundle bundle) {
                // Quick repeated taps are logged and dropped before they reach commitAll.
                if (ClickUtils.isFastClick()) {
                    aLiYunLog("commitAll","多次提交");
                    return;
                }
                commitAll();

                AliyunLogManager.logger().
                        addMainModule("AbstractBaseSingleChallengeView").
                        addSubModule("single-challenge-click").
                        addContent("黑底单题闯关提交点击:actId = " + mActId).
                        log();
            }

            @Override
            public void onLoadFinish(int itemCount) {
                QuestionTrackLogic.questionLoadSuccess(QuestionTrackLogic.QuestionType.CHALLENGESINGLE, mActId, itemCount);
            }

            @Override
            public void onDataChange() {
                // Keeps the top bar's answered state in step as the answer on the page changes.
                topBarView.updateSingleData(isCommitSuccess, bundleList);
            }
        });
    }

    protected void initConfigAdapter(final List<BaseQuestionBundle> bundleList) {
        mAdapter = new QuestionGameAdapter(bundleList, getContext());
        mAdapter.setCallBack(new QuestionGameAdapter.CallBack() {
            @Override
            public void onCommit() {
                super.onCommit();
                commitAll();
            }
        });
        mViewPager.setAdapter(mAdapter);
        // Starts the adapter at page 0, the only page this view commits.
        mAdapter.start(0);
    }

    protected void startTimer(long time) {
        // Any running countdown is cancelled and cleared first, so the null check below always
        // creates a new timer for the given number of seconds.
        stopTimer();
        if (isUnlimitedPauseInteract) {
            hideTimeLayout();
        } else {
            if (mTimer == null) {
                // Ticks once a second. On finish it calls stop, which submits and closes the view
                // 3 seconds later.
                mTimer = new CountDownTimer(time * 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        timeRemaining = millisUntilFinished;
                        if (mTxtTimer != null) {
                            mTxtTimer.setText(DateUtil.timeFormat4(millisUntilFinished));
                        }
                        topBarView.setCountDownTime(DateUtil.timeFormat4(millisUntilFinished));
                    }

                    @Override
                    public void onFinish() {
                        stop();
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

    @Override
    public void stop() {
        //计时结束直接提交
        commitAll();

        // finish runs 3 seconds after the submission is triggered. If the view was detached in the
        // meantime, mCallBack is null and only the visibility changes.
        new Handler().postDelayed(this::finish, 3000);
    }

    @Override
    public void finish() {
        setVisibility(GONE);
        if (mCallBack != null) {
            mCallBack.close();
        }
    }

    @Override
    public void destroy() {
        // The presenter is destroyed first so that a pending reward bundle is handed to the
        // incentive service.
        if(mPresenter!= null) {
            mPresenter.destroy();
        }
        super.destroy();
        stopTimer();

        if (mQuestionViewPagerHolder != null) {
            if (mContext != null) {
                mQuestionViewPagerHolder.destroy(mContext);
            }
        }
        if (mAdapter!=null) {
            mAdapter.release();
        }
    }

    protected void commitAll() {
        // processRes runs first, so the keyboard is closed and page 0 is reset through the holder
        // or adapter before the answers are read.
        processRes();
        if (mQueSource == BaseQuestionBundle.QueSource.PAPER) {
            // Paper answers arrive asynchronously through getUserData, and the presenter is called
            // from that callback with the page data and the reported position.
            if (!isCommitSuccess && mQuestionViewPagerHolder != null) {
                mQuestionViewPagerHolder.getUserData(0, new GetUserDataCallBack() {
                    @Override
                    public void userData(BaseQuestionBundle bundle, int position) {
                        mPresenter.onCommit(mQuestionViewPagerHolder.getPagerData(), position);
                        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGESINGLE, mActId, position);
                    }
                });
                // Set as soon as the request is made, before the callback has fired.
                departureTime = 2;
            }
        } else if (mQueSource == BaseQuestionBundle.QueSource.CONFIG) {
            if (!isCommitSuccess && mAdapter != null) {
                // Config answers are read directly from the adapter and always committed at
                // position 0.
                mPresenter.onCommit(mAdapter.getData(), 0);
                QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGESINGLE, mActId, 0);
            }
        }
    }

    public void processRes() {
        // The cast needs the view's context to be an Activity; any other context throws
        // ClassCastException.
        KeyBoardUtils.hintKeyBoard((Activity) getContext());
        if (mQueSource == BaseQuestionBundle.QueSource.PAPER) {
            if (mQuestionViewPagerHolder != null) {
                mQuestionViewPagerHolder.resetPaper(0);
            }
        } else if (mQueSource == BaseQuestionBundle.QueSource.CONFIG) {
            if (mAdapter != null) {
                mAdapter.reset(0);
            }
        }
    }

    public void updateAnswerTime(int deltaTime) {
        // deltaTime is in seconds and may be negative. mAnswerTime changes even when no timer is
        // running.
        long deltaMillTime = deltaTime * 1000;

        mAnswerTime += deltaTime;
        // No timer exists in unlimited mode or after stopTimer or destroy, so only the total is
        // adjusted then.
        if (mTimer == null) {
            return;
        }

        timeRemaining += deltaMillTime;
        // For example, 20,000 ms left and a delta of -30 gives -10,000, so the timer is cancelled
        // and onFinish submits at once. A delta of +15 gives 35,000, and the countdown restarts at
        // 35 s.
        if (timeRemaining <= 0) {
            mTimer.cancel();
            mTimer.onFinish();
        } else {
            showTimeUpdateToast(deltaTime);

            stopTimer();
            startTimer(timeRemaining / 1000);
        }
    }

    @Override
    protected SingleChallengePresenter createPresenter() {
        return new SingleChallengePresenter();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // With the callback dropped, a delayed finish after detach only hides the view.
        mCallBack = null;
    }

    @Override
    public void showAnalysis() {
        // Both branches touch page 0 only and rely on setData or revert having built the holder or
        // adapter.
        if (mQueSource == BaseQuestionBundle.QueSource.PAPER) {
            mQuestionViewPagerHolder.showPaperAnalysis(0);
        } else if (mQueSource == BaseQuestionBundle.QueSource.CONFIG) {
            mAdapter.showAnalysis(0);
        }
    }

    @Override
    public void setCommitStatus(boolean isSuccess){
        isCommitSuccess = isSuccess;
        // The top bar submit button is disabled exactly while a commit is recorded.
        topBarView.getSubmitAnswerTv().setEnabled(!isCommitSuccess);
    }

    protected void aLiYunLog(String subModule,String content){
        AliyunLogModel model = new AliyunLogModel();
        // Every entry uses this class's TAG as the main module.
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

}
