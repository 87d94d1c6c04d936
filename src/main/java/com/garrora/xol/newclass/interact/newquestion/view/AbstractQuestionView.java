/*
 * Base screen for a multi-question paper: it inflates the subclass layout, turns frame-view and
 * label-view events into page switches, and submits single questions or the whole paper through
 * the view model. Data arrives through setData or revert, and initViewPager then builds the
 * adapter over mListQuestions. Each page switch commits the question being left; the answer is
 * fetched through getCurrentQuestionAnswer, which races the adapter's reply against a 5-second
 * timeout on the shared handler. Whole-paper submission is guarded by commitAllState, and the
 * sure, loading and auto-commit panels are shown in overlayView. setViewModel should come before
 * setData or revert, or the view model gets no act info.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;
import com.garrora.xol.newclass.interact.newquestion.adapter.QuestionNewPaperAdapter;
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle;
import com.garrora.xol.newclass.interact.newquestion.paper.QuestionPaperRecycleManager;
import com.garrora.xol.newclass.interact.newquestion.pop.AddTimePop;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionTrackUtils;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.GetUserDataCallBack;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractQuestionView<T extends BaseQuestionVM> extends FrameLayout {

    /**
     * Whole-paper submit progress: INIT means nothing is pending, SURE means the confirm dialog is
     * being prepared or shown, DOING means the request has been sent, and SUCCESS or FAIL is set
     * only by the active-submit result callback.
     */
    public enum CommitAllState {
        INIT,

        SURE,

        DOING,

        SUCCESS,

        FAIL,
    }

    /**
     * onClose is fired by closeView; onAnswerDone is relayed unchanged from the frame view.
     */
    public interface CallBack {
        void onClose();
        default void onAnswerDone(boolean isSeekBackWhenAnswerFinished){}
    }

    /**
     * Index into mListQuestions of the page on screen; the navigation handlers keep viewPager,
     * labelView and frameView in step with it.
     */
    protected int currentPosition = 0;

    /**
     * Milliseconds taken from ext answerTime or the revert state, then increased by updateTime
     * until the paper is submitted successfully.
     */
    protected long mAnswerTime;

    protected String mActId;

    protected String mActTempId;

    protected QuestionNewPaperAdapter adapter;

    protected List<BaseQuestionBundle> mListQuestions = new ArrayList<>();

    protected View mRootView;

    protected AbstractLabelView labelView;

    protected AbstractFrameView frameView;

    protected Context mContext;

    protected T mViewModel;

    protected OverlayView overlayView;

    protected CommitAllState commitAllState = CommitAllState.INIT;

    protected AbstractCommitLoadingView loadingView;

    protected AbstractCommitAllSureView commitAllSureView;

    protected AbstractCommitAutoView commitAutoView;

    protected String mVersion;

    protected InteractEventType interactEventType;

    private CallBack callBack;

    protected long mActStartTime;

    /**
     * Equals mActStartTime after setData, but takes the revert message's timestamp after revert.
     */
    protected long mActInTime;

    protected CustomViewPager viewPager;

    /**
     * Read once, when the view is constructed.
     */
    protected boolean isPlayback = AppGlobal.getInstance().isPlayBack();

    /**
     * Holds only the answer-timeout task; each answer request clears it first, and release sets it
     * to null so later requests return without calling back.
     */
    private Handler handler = new Handler();

    protected RevertAnswerStateMode revertMode;

    private final long updateFrameDelayTime = 250;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public AbstractQuestionView(Context context) {
        this(context, null);
    }

    public AbstractQuestionView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs before initListener, so the subclass must assign frameView and labelView
     * there. By Java rules, this runs before the subclass's own field initializers, which can
     * overwrite values set in initView.
     */
    public AbstractQuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, false);
        addView(mRootView);
        initView();
        initListener();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    private void initListener() {
        // 展开卷面监听
        this.frameView.setCallBack(new AbstractFrameView.CallBack() {
            @Override
            public void onItemClick(int position) {
                commit(currentPosition);
                currentPosition = position;
                viewPager.setCurrentItem(position);
                labelView.upDateState(position);

                // Switch source codes: 1 is the per-question submit, 2 is the frame view, 3 is the
                // label view.
                QuestionTrackUtils.switch_question(mActId, interactEventType.getType(), 2);
            }

            @Override
            public void onExitInteract() {
                if (isPlayback) {
                    LiveDataBus.get().with("playback_leave_interact").setValue(true);
                } else {
                    LiveDataBus.get().with("live_leave_interact").setValue("");
                }

                // Third argument 2 marks an exit from the frame view (closeFragmentCallBack uses
                // 1); the last argument is 2 only after a successful whole-paper submit.
                QuestionTrackUtils.skipInteract(mActId,interactEventType.getType(), 2,commitAllState == CommitAllState.SUCCESS ? 2 : 1);
            }

            @Override
            public void onCommitAll() {
                // commitAllButtonTrack source codes: 1 is the frame view, 2 is the label view, 3
                // is the submit on the last question.
                commitAllButtonTrack(1);
                commitAll(false);
            }

            @Override
            public void onTimerFinish() {
                onTimerFinishCallBack();
            }

            @Override
            public void onItemCompoundClick(int position,int count, String queId) {

            }

            @Override
            public void onShowAddTimeView(String queId) {
                showAddTimeView(queId);
            }

            @Override
            public void onAnswerDone(boolean isSeekBackWhenAnswerFinished) {
                if (callBack != null){
                    callBack.onAnswerDone(isSeekBackWhenAnswerFinished);
                }
            }
        });

        this.labelView.setCallBack(new AbstractLabelView.CallBack() {
            @Override
            public void onPosition(int position) {
                // Once the paper is submitted, nothing more is committed; media is stopped and the
                // frame synced directly. Otherwise commit does both itself.
                if(commitAllState == CommitAllState.SUCCESS) {
                    shutdownAudioAndVideo(currentPosition);
                    if (frameView != null) {
                        frameView.upDateState(position);
                    }
                } else {
                    commit(currentPosition);
                }
                currentPosition = position;
                viewPager.setCurrentItem(currentPosition);

                if (interactEventType != null) {
                    QuestionTrackUtils.switch_question(mActId, interactEventType.getType(), 3);
                }
            }

            @Override
            public void onCommitAll() {
                commitAllButtonTrack(2);
                commitAll(false);
            }
        });

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                MethodAgent.onViewClicked(v);
            }
        });
    }

    /**
     *  显示获取时间弹窗
     */
    private void showAddTimeView(String queId) {
        // Popup offset in px, chosen by device type; any other device type leaves it at 0,0.
        int x = 0;
        int y = 0;
        switch (AppGlobal.getInstance().getmDeviceType()) {
            case PAD:
                x = DensityUtil.dip2px(mContext, 15);
                y = DensityUtil.dip2px(mContext, 170);
                break;
            case PHONE:
                x = DensityUtil.dip2px(mContext, 15);
                y = DensityUtil.dip2px(mContext, 77);
                break;
            default:
                break;
        }
        new AddTimePop(getContext()).showPopupWindow(frameView,queId,x,y);
    }

    /**
     * No-op hook for subclasses to track which button started a whole-paper submit.
     */
    protected void commitAllButtonTrack(int pos) {

    }

    /**
     * Needs interactEventType, so call it after setData or revert. The adapter keeps the list
     * object current at this call, and revert replaces that field.
     */
    public void initViewPager() {
        adapter = new QuestionNewPaperAdapter(mListQuestions, mContext);
        adapter.setInfo(mActId, interactEventType.getType(), mVersion);
        adapter.setQuestionPaperAdapterListener(new QuestionNewPaperAdapter.PaperAdapterListener() {
            @Override
            public void onTakePhoto(String s) {
                // 拍照回调
            }

            @Override
            public void onSubmitClick(PaperNewQuestionBundle paperQuestionBundle) {
                // 小客观提交
                if (interactEventType == InteractEventType.QUESTION_ONLINE_TEST) {
                    // 在线测试不处理
                } else {
                    // With 3 questions, a submit at position 0 or 1 commits that question and
                    // moves forward one page, while a submit at position 2 starts an active
                    // whole-paper submit.
                    if(currentPosition < mListQuestions.size() - 1 && currentPosition >= 0) {
                        commit(currentPosition);
                        currentPosition ++;
                        labelView.upDateState(currentPosition);
                        viewPager.setCurrentItem(currentPosition);
                    } else if(currentPosition == mListQuestions.size() - 1) {
                        // 最后一题提交整卷
                        commitAllButtonTrack(3);
                        commitAll(false);
                    }

                    QuestionTrackUtils.switch_question(mActId, interactEventType.getType(), 1);
                }
            }

            @Override
            public void switchSubQues(String s) {
                // 切换子题回调
            }

            @Override
            public void onPreviewPhoto(String data) {
                // 图片预览回调
            }

            @Override
            public void onLoadFinish(int position){
                // 题目加载完成
            }
        });
        // 将适配器设置 ViewPager 中
        viewPager.setAdapter(adapter);
    }

    /**
     * Returns without change on a null model or on null or empty questions. A bad or missing
     * answerTime is logged and leaves mAnswerTime unchanged. The timestamp must be a Double; it is
     * truncated to long.
     */
    public void setData(InteractModel interactModel, List<BaseQuestionBundle> questions) {
        if(interactModel == null || questions == null || questions.size() == 0){
            return;
        }
        mActId = interactModel.getActId();
        mVersion = interactModel.getVersion();

        mActTempId = interactModel.getActTempId();

        Map map = (Map) interactModel.getData().get("ext");

        try {
            mAnswerTime = Long.parseLong(getAnswerTime(map.get("answerTime")));
        } catch (Exception e) {
            // 后台数据异常时记录日志
            OnlineLog.logI("AbstractQuestionView", "setData", "exception:" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
        mActStartTime = ((Double) interactModel.getData().get("timestamp")).longValue();
        mActInTime = mActStartTime;

        // Resets position and submit state, and refills the list in place, so an existing adapter
        // still sees the same list object.
        currentPosition = 0;
        commitAllState = CommitAllState.INIT;
        mListQuestions.clear();
        mListQuestions.addAll(questions);

        interactEventType = interactModel.getInteractEventType();
        InteractVersion interactVersion = new InteractVersion(interactEventType, interactModel.getVersion());
        if (null != mViewModel) {
            mViewModel.setInfo(mActId, mActTempId, map, interactVersion);
        }
        // 禁止滑动
        viewPager.setSlide(false);
    }

    /**
     * A Number is cut to its int part as text, so 90000.0 becomes "90000" and 12.7 becomes "12";
     * anything else uses toString. A null value throws, and setData's try block catches it.
     */
    private String getAnswerTime(Object o){
        return o instanceof Number ? String.valueOf(((Number) o).intValue()) : o.toString();
    }

    /**
     * Restores an in-progress act from its revert message. It returns early if there are no
     * questions, no revert message or no curInteraction. Unlike setData, it leaves currentPosition
     * and commitAllState unchanged.
     */
    public void revert(InteractModel interactModel, List<BaseQuestionBundle> questions) {
        if(questions == null || questions.size() == 0){
            return;
        }
        RevertInteractMessage revertMsg = interactModel.getRevertInteractMessage();
        if(revertMsg == null) {
            return;
        }
        Map map = revertMsg.curInteraction;
        Map ext = revertMsg.ext;

        if (map == null) return;

        revertMode = QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(map);

        mActId = revertMode.actId;
        mVersion = interactModel.getVersion();
        mActTempId = revertMode.actTempId;
        mAnswerTime = revertMode.answerTime;

        // 存在 ext.updateInteractionTime.answerTime 时累加到答题时间
        if (ext != null) {
            Map updateInteractionTime = (Map) ext.get("updateInteractionTime");
            if (updateInteractionTime != null) {
                Double answerTime = (Double) updateInteractionTime.get("answerTime");
                mAnswerTime += answerTime.longValue();
            }
        }
        mActStartTime = revertMode.actStartTime;
        mActInTime = revertMode.timestamp;

        interactEventType = interactModel.getInteractEventType();
        InteractVersion interactVersion = new InteractVersion(interactEventType, interactModel.getVersion());
        if (null != mViewModel) {
            mViewModel.setInfo(mActId, mActTempId, revertMode.ext, interactVersion);
        }

        mListQuestions = questions;
        // 禁止滑动
        viewPager.setSlide(false);
    }

    /**
     * Media is stopped even after a successful submit; only the answer fetch and upload are
     * skipped.
     */
    public void commit(int position) {
        shutdownAudioAndVideo(position);

        if(commitAllState == CommitAllState.SUCCESS) {
            return;
        }

        // The view model receives the index the adapter reports, not the requested position; an
        // out-of-range index skips the upload but still refreshes the frame.
        getCurrentQuestionAnswer(position, new GetAnswerCallBack() {
            @Override
            public void onSuccess(BaseQuestionBundle bundle, int index) {
                Log.d("PAPER", "收到答案回调，执行单题提交：" + index);

                if (frameView != null) {
                    frameView.upDateState(currentPosition);
                }

                // position 可能超出集合的范围
                if (index < 0 || index >= mListQuestions.size()) {
                    return;
                }

                if(mViewModel != null) {
                    mViewModel.commit(bundle, index);
                }

                QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY,mActId,index);

            }

            @Override
            public void onError(String error) {
                if(mViewModel != null) {
                    mViewModel.aLiYunLog("AbstractQuestionView", "onError", "获取答案超时");
                }
                if (frameView != null) {
                    frameView.upDateState(currentPosition);
                }
            }
        });
    }

    /**
     * Passive submits (true) go straight to sending and the auto-commit countdown. From SURE, the
     * confirm panel is dropped first and the state reset to INIT, because sendCommitAllRunnable
     * acts only in INIT. Any later state just closes the view. Active submits act only from INIT:
     * they move to SURE and commit the current question first.
     */
    public void commitAll(boolean isCallBackCommit) {
        LogUtil.d("QuestionPomeloLogic", () -> "commitAll(boolean isPassivity) : isPassivity = " + isCallBackCommit + "; commitAllState = " + commitAllState + "; currentPosition = " + currentPosition);
        shutdownAudioAndVideo(currentPosition);

        if(isCallBackCommit) {
            // 被动提交整卷
            if(commitAllState == CommitAllState.INIT) {
                sendCommitAllRunnable(isCallBackCommit);
                showAutoCommitAllView();
            } else if(commitAllState == CommitAllState.SURE) {
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                sendCommitAllRunnable(isCallBackCommit);
                showAutoCommitAllView();
            } else {
                // doing success fail状态直接退出
                closeView();
            }
        } else {
            // 主动提交整卷
            if(commitAllState == CommitAllState.INIT) {
                commitAllState = CommitAllState.SURE;
                if(mListQuestions.size() >= 1) {
                    commit(currentPosition);
                }
                // Posted on its own Handler, so clearing the shared handler in
                // getCurrentQuestionAnswer or release does not cancel it. The SURE check skips the
                // dialog if a passive submit changed the state during the 250 ms.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (commitAllState == CommitAllState.SURE) {
                            showCommitAllSureView(isCallBackCommit);
                        }
                    }
                }, 250);
            }
        }
    }

    protected void closeView() {
        if(callBack != null) {
            callBack.onClose();
        }
    }

    /**
     * The shared handler is cleared and nulled, so any answer request still pending never calls
     * back. The recycle manager's release is a global call, not limited to this view.
     */
    public void release(){
        if (mViewModel != null){
            mViewModel.destroy();
            mViewModel = null;
        }
        hideOverlayView();
        if(frameView != null) {
            frameView.release();
            frameView = null;
        }

        if (handler != null){
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        shutdownAudioAndVideo(currentPosition);

        // 小客观 图片，视频资源释放
        QuestionPaperRecycleManager.getInstance().release();
    }

    /**
     * Closing the panel or picking a question returns to INIT. onCommit also resets to INIT first,
     * since sendCommitAllRunnable ignores any other state. Picking a question jumps there without
     * committing the page being left.
     */
    private void showCommitAllSureView(boolean isCallBackCommit) {
        AbstractCommitAllSureView sureView = setCommitAllSureView();
        sureView.setData(mListQuestions);
        overlayView.showView(sureView);
        sureView.setCallBack(new AbstractCommitAllSureView.CallBack() {
            @Override
            public void onClose() {
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
            }

            @Override
            public void onCommit() {
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                sendCommitAllRunnable(isCallBackCommit);
            }

            @Override
            public void onItemClick(int position){
                QuestionTrackUtils.toQuestion(mActId,interactEventType.getType());
                commitAllState = CommitAllState.INIT;
                hideOverlayView();
                currentPosition = position;
                if (frameView != null) {
                    frameView.upDateState(position);
                }
                labelView.upDateState(position);
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onItemCompoundClick(int position, int count, String queId) {

            }
        });
    }

    public interface GetAnswerCallBack {
        void onSuccess(BaseQuestionBundle bundle, int position);

        void onError(String error);
    }

    /**
     * 从本地获取答案，5秒内未返回则回调超时
     */
    private void getCurrentQuestionAnswer(int position, GetAnswerCallBack callBack) {
        if (adapter == null || handler == null) {
            return;
        }

        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (callBack != null) {
                    callBack.onError("超时");
                }
            }
        }, 5000);

        adapter.getUserData(false, position, new GetUserDataCallBack() {
            @Override
            public void userData(BaseQuestionBundle bundle, int position) {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                if (callBack != null) {
                    callBack.onSuccess(bundle, position);
                }
            }
        });
    }

    /**
     * The countdown panel's only callback closes the whole view.
     */
    private void showAutoCommitAllView() {
        AbstractCommitAutoView autoView = setCommitAutoView();

        overlayView.showView(autoView);
        autoView.startTimer();
        autoView.setCallBack(() -> closeView());
    }

    /**
     * 隐藏覆盖层的View
     */
    protected void hideOverlayView() {
        if(overlayView != null) {
            overlayView.removeAllViews();
            overlayView.setVisibility(GONE);
        }
    }

    /**
     * Acts only in INIT and moves straight to DOING, so repeated calls are ignored. An active
     * submit shows the loading panel and gets a result callback that sets SUCCESS or FAIL. A
     * passive submit passes null, so here the state stays DOING.
     */
    private void sendCommitAllRunnable(boolean isCallBackCommit) {

        if(commitAllState == CommitAllState.INIT) {
            commitAllState = CommitAllState.DOING;
            if(!isCallBackCommit) {
                // 避免两个loading覆盖
                showLoadingView();
            }

            BaseQuestionVM.CommitAllCallBack commitAllCallBack = null;
            if(!isCallBackCommit) {
                commitAllCallBack = isSuccess -> {
                    hideOverlayView();
                    if(isSuccess) {
                        commitAllState = CommitAllState.SUCCESS;
                        commitAllSuccess();
                    } else {
                        commitAllState = CommitAllState.FAIL;
                        commitAllFail();
                    }
                };
            }

            if(interactEventType != null) {
                QuestionTrackUtils.showReportCard(mActId, interactEventType.getType());
            }

            BaseQuestionVM.CommitAllCallBack finalCommitAllCallBack = commitAllCallBack;
            // Fetches the current answer first so the page on screen is included; on timeout the
            // whole paper is still sent.
            getCurrentQuestionAnswer(currentPosition, new GetAnswerCallBack() {
                @Override
                public void onSuccess(BaseQuestionBundle bundle, int position) {
                    Log.d("PAPER", "收到答案回调，执行整卷提交：" + position);
                    if(mViewModel != null) {
                        mViewModel.commitAll(mListQuestions, currentPosition, finalCommitAllCallBack);
                    }
                }

                @Override
                public void onError(String error) {
                    if(mViewModel != null) {
                        mViewModel.commitAll(mListQuestions, currentPosition, finalCommitAllCallBack);
                    }
                }
            });
        }

    }

    private void showLoadingView() {
        AbstractCommitLoadingView commitLoadingView = setCommitLoadingView();
        overlayView.showView(commitLoadingView);
    }

    /**
     * Adds the tick to the total. The frame view receives only this tick's delta, cast to int, not
     * the running total.
     */
    public void updateTime(long time) {
        if(commitAllState == CommitAllState.SUCCESS) {
            // 整卷提交成功停止计时
            return;
        }

        mAnswerTime += time;
        if(frameView != null) {
            long mCurTime = time;
            frameView.updateTime((int)mCurTime);
        }
    }

    protected abstract void commitAllSuccess();

    protected abstract void commitAllFail();

    protected void onTimerFinishCallBack() {

    }

    protected abstract AbstractCommitLoadingView setCommitLoadingView();

    protected abstract AbstractCommitAllSureView setCommitAllSureView();

    protected abstract AbstractCommitAutoView setCommitAutoView();

    /**
     * 停止音视频
     */
    private void shutdownAudioAndVideo(int currentPosition) {
        if(adapter != null) {
            adapter.shutdownAudioAndVideo(currentPosition);
        }
    }

    /**
     * 弹窗关闭回调
     */
    public void closeFragmentCallBack() {
        if(interactEventType!=null){
            QuestionTrackUtils.skipInteract(mActId,interactEventType.getType(), 1,commitAllState == CommitAllState.SUCCESS ? 2 : 1);
        }
    }

    /**
     * Does nothing if frameView is null, for example after release.
     */
    public void initPreView(LifecycleOwner owner) {
        if (frameView != null) {
            frameView.initPreView(owner);
        }
    }

    /**
     * A null view model makes commits and whole-paper submits skip their uploads silently.
     */
    public void setViewModel(T viewModel) {
        mViewModel = viewModel;
    }
}
