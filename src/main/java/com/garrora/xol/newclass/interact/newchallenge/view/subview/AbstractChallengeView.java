/*
 * Runs a challenge-style question screen in two states, answering and analysis, with concrete
 * subclasses supplying the results panel through setAnalysisView. A fresh load starts answering at
 * the first question, while revert rebuilds either state from saved progress. Both outcomes of the
 * submit-all request open a results overlay whose callbacks switch every question into analysis,
 * jump to a chosen question, or leave the interaction. Elapsed answer time is measured against the
 * synchronized clock and capped at the configured limit.
 */
package com.garrora.xol.newclass.interact.newchallenge.view.subview;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.newchallenge.vm.QuestionNewChallengeVM;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionTrackUtils;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractAnalysisView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractFrameView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractLabelView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;

import java.util.List;
import java.util.Map;

public abstract class AbstractChallengeView extends AbstractQuestionView<QuestionNewChallengeVM> {

    private static final String TAG = "AbstractChallengeView";

    protected AbstractAnalysisView analysisView;

    public AbstractChallengeView(Context context) {
        this(context, null);
    }

    public AbstractChallengeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractChallengeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置数据，把UI全部拉起来
     */
    @Override
    public void setData(InteractModel interactModel, List<BaseQuestionBundle> mListQuestions) {
        super.setData(interactModel, mListQuestions);
        // The base class runs first; if it leaves interactEventType null, the frame, label and
        // pager are not set up.
        if (interactEventType == null) {
            InteractUtility.alLog(TAG, "setData", "数据异常");
            return;
        }

        if (frameView != null) {
            // When the payload marks the interaction as both paused and unlimited, the frame
            // receives -3 instead of the answer limit.
            long time = isUnlimitedPauseInteract(interactModel.getData()) ? -3 : mAnswerTime;
            frameView.setData(mListQuestions, AbstractFrameView.State.ANSWER, interactEventType, 0, time);
        }
        if (labelView != null) {
            labelView.setData(mListQuestions, 0, interactEventType);
        }
        initViewPager();
    }

    private boolean isUnlimitedPauseInteract(Map map) {
        //是否是暂停互动 true 就是暂停
        boolean unlimited = false;
        boolean pause = false;
        // Both keys must be present; a missing value or a non-Boolean one makes a cast throw,
        // which is logged, and any flag not yet read stays false, so the result is false.
        if (map != null && map.containsKey("pause") && map.containsKey("unlimited")) {
            try {
                unlimited = (boolean) map.get("unlimited");
                pause = (boolean) map.get("pause");
            } catch (Exception e) {
                InteractUtility.alLog("ManyChallengeView", "isUnlimitedPauseInteract", InteractUtility.getLogString(e));
            }
        }
        return pause && unlimited;
    }

    /**
     * 回退，把UI全部拉起来
     */
    @Override
    public void revert(InteractModel interactModel, List<BaseQuestionBundle> mListQuestions) {
        super.revert(interactModel, mListQuestions);
        // 错误的回退数据
        if (revertMode == null) {
            InteractUtility.alLog(TAG, "数据异常", interactModel.toString());
            return;
        }

        // In this branch the submit-all state is restored as successful, the frame gets -1 for
        // time, and every bundle is flagged to show its analysis.
        if (revertMode.isCommitAll == 0) {//全部提交了
            commitAllState = CommitAllState.SUCCESS;

            frameView.setData(mListQuestions, AbstractFrameView.State.ANALYSIS, interactEventType, currentPosition, -1);
            labelView.setData(mListQuestions, currentPosition, interactEventType);
            labelView.setState(AbstractLabelView.State.ANALYSIS);
            for (BaseQuestionBundle bundle : this.mListQuestions) {
                bundle.isShowAnalysis = true;
            }
        } else {//没提交
            commitAllState = CommitAllState.INIT;
            currentPosition = GetAnswerLogic.getPosition(revertMode, mListQuestions);
            // Remaining seconds equal the limit minus whole seconds since the activity started:
            // with a 60-second limit and 15000 ms elapsed, 60 - 15 = 45; this value is not clamped
            // and goes negative once the limit has passed.
            long rangeTime = mAnswerTime - (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - revertMode.actStartTime) / 1000;
            frameView.setData(mListQuestions, AbstractFrameView.State.ANSWER, interactEventType, currentPosition, rangeTime);
            labelView.setData(mListQuestions, currentPosition, interactEventType);
            labelView.setState(AbstractLabelView.State.ANSWER);
        }
        // The pager is built before selecting the page so the restored position points into
        // populated items.
        initViewPager();
        viewPager.setCurrentItem(currentPosition);
    }

    /**
     * 显示解析页面
     */
    private void showAnalysisView() {
        //停止计时器
        if (frameView != null) {
            // The countdown is stopped before the results overlay is shown.
            frameView.stopTimer();
        }

        // The subclass supplies the panel each time the overlay opens, and it is filled with the
        // capped elapsed time in milliseconds.
        AbstractAnalysisView view = setAnalysisView();
        view.setData(mListQuestions, getAnswerTime());

        overlayView.showView(view);
        view.setCallBack(new AbstractAnalysisView.CallBack() {
            /**
             * 列表点击开始解析
             */
            @Override
            public void onItemClick(int position) {
                // The position is stored first because intoAnalysisState reads currentPosition.
                currentPosition = position;
                hideOverlayView();
                intoAnalysisState();
            }

            @Override
            public void onItemCompoundClick(int position, int childPosition, String mQueId) {
                currentPosition = position;
                hideOverlayView();
                intoAnalysisState();
                // After switching state, the adapter scrolls to the sub-question identified by
                // mQueId inside that page.
                adapter.scrollToQuestion(mQueId, position);
            }

            /**
             * 返回课堂点击事件
             */
            @Override
            public void onGoClass() {
                // Playback and live classes post to different bus channels, one with true and the
                // other with an empty string.
                if (isPlayback) {
                    LiveDataBus.get().with("playback_leave_interact").setValue(true);//回放课堂点击离开互动事件
                } else {
                    LiveDataBus.get().with("live_leave_interact").setValue("");//直播课堂点击离开互动事件
                }
                QuestionTrackUtils.toClassroom(mActId, interactEventType.getType());//点击回课堂
            }

            /**
             * 开始解析点击事件
             */
            @Override
            public void onAnalysis() {
                hideOverlayView();
                currentPosition = 0;
                intoAnalysisState();
            }
        });
    }

    /**
     * 进入解析状态
     */
    private void intoAnalysisState() {
        QuestionTrackUtils.toAnalysis(mActId, interactEventType.getType());//点击解析
        // Every bundle is flagged and the adapter refreshed so already built pages rebind with
        // their analysis before the page, frame and label move to currentPosition.
        for (BaseQuestionBundle bundle : mListQuestions) {
            bundle.isShowAnalysis = true;
        }
        adapter.notifyDataSetChanged();//刷新所有已答题的解析
        viewPager.setCurrentItem(currentPosition);
        frameView.setState(AbstractFrameView.State.ANALYSIS, currentPosition);
        labelView.setState(AbstractLabelView.State.ANALYSIS);
        labelView.upDateState(currentPosition);
    }

    /**
     * 获得答题时长（毫秒），回退且已全部提交时取回退数据，否则从mActStartTime到当前时间，限制在0到mAnswerTime之间
     */
    private long getAnswerTime() {
        long answer = 0;
        if (revertMode != null && revertMode.isCommitAll == 0) {
            // For a restored, fully submitted activity the duration runs from start to the
            // recorded submit time; otherwise it runs to the current synced time.
            answer = revertMode.commitAllTime - revertMode.actStartTime;
        } else {
            answer = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - mActStartTime;
        }
        // mAnswerTime is in seconds, so it is scaled to milliseconds as a long: with a 60-second
        // limit and 75000 ms elapsed the result is 60000, and a negative span becomes 0.
        answer = answer > mAnswerTime * 1000L ? mAnswerTime * 1000L : answer;
        answer = answer < 0 ? 0 : answer;
        return answer;
    }

    abstract protected AbstractAnalysisView setAnalysisView();

    /**
     * 提交失败回调
     */
    @Override
    protected void commitAllFail() {
        // A failed submission still opens the results overlay, the same as success.
        showAnalysisView();
    }

    /**
     * 提交成功回调
     */
    @Override
    protected void commitAllSuccess() {
        showAnalysisView();
    }

    /**
     * 点击一键提交按钮的时候的埋点
     */
    @Override
    protected void commitAllButtonTrack(int submit_mode) {
        super.commitAllButtonTrack(submit_mode);
        if (interactEventType != null) {
            // The tracking call receives the limit in seconds and the capped elapsed time in
            // milliseconds.
            QuestionTrackUtils.commitAllButton(mActId, submit_mode, interactEventType.getType(), mAnswerTime, getAnswerTime());//点击提交答案
        }

    }

    /**
     * 计时结束时自动全部提交
     */
    @Override
    protected void onTimerFinishCallBack() {
        // Expiry of the countdown submits every answer through the same path as the submit-all
        // button.
        commitAll(true);
    }
}
