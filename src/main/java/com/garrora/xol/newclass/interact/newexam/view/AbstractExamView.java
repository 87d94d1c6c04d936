/*
 * Runs a timed exam screen. On start it shows a notice panel whose start button stays disabled
 * through a 20-second countdown; when the countdown ends, the button becomes clickable and a click
 * switches the frame to answering and hides the notice. updateNotice, finishNotice and revert
 * share the remaining notice time in noticeRemainMillSeconds. Detaching from the window cancels
 * the countdown, and reattaching restarts it from the last ticked value. revert either shows the
 * submitted result or rebuilds the notice using the server-synchronised clock, and each submit
 * outcome shows a subclass-supplied overlay and, three seconds later, posts a leave-interaction
 * event.
 */
package com.garrora.xol.newclass.interact.newexam.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.newexam.vm.QuestionNewExamVM;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitFailView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitSuccessView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractFrameView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

/**
 * 测评抽象类
 * 如果需要使用当前模板，请继承此类
 */
public abstract class AbstractExamView extends AbstractQuestionView<QuestionNewExamVM> {

    //变量
    //region
    private static final String TAG = "AbstractExamView";

    /**
     * Milliseconds left on the start notice. Each tick overwrites it, so a countdown restarted
     * after a detach resumes from the last whole tick instead of from 20 seconds.
     */
    private long noticeRemainMillSeconds;

    /** 提示倒计时 */
    private CountDownTimer mTimer;

    /** 提示倒计时因离开窗口而暂停，重新附加时继续 */
    private boolean mNoticePaused;

    //测评提示时间：20s
    public static final int EXAM_NOTICE_WAIT_MILLSECONDS = 20 * 1000;

    //end region

    //View
    //region
    /** 开始测评提示界面 */
    protected ViewGroup noticeView;
    /** 开始测评提示文本 */
    protected TextView exam_note;
    /** 开始测评提示详情 */
    protected TextView exam_detail;
    /** 测评提示摄像头使用文本 */
    protected TextView camera_note;
    /** 测评提示摄像头使用详情 */
    protected TextView camera_detail;
    /** 测评提示诚信答题文本 */
    protected TextView sincerity_note;
    /** 测评提示诚信答题详情 */
    protected TextView sincerity_detail;
    /** 开始测评提示文本: 正常显示是开始答题  默认显示正在准备答题） */
    protected TextView start_exam;

    /** 提交成功View */
    protected AbstractCommitSuccessView commitSuccessView;
    /** 提交失败View */
    protected AbstractCommitFailView commitFailView;

    //endregion

    //body
    //region
    public AbstractExamView(Context context) {
        this(context, null);
    }

    public AbstractExamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractExamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    //end region

    //setData: 1. 初始化
    //region
    @Override
    public void setData(@NonNull InteractModel interactModel, @NonNull List<BaseQuestionBundle> list) {
        super.setData(interactModel, list);
        // Adds 20 to the inherited answer time before it reaches frameView. The setup text later
        // shows this value divided by 60 as minutes.
        mAnswerTime += 20L;
        //提示等待时间
        noticeRemainMillSeconds = EXAM_NOTICE_WAIT_MILLSECONDS;
        LogUtil.d(TAG, () -> "setData() : list = " + list + "\n state = " + AbstractFrameView.State.INIT + "\n interactEventType = " + String.valueOf(interactEventType) + "\n position = " + 0 + "\n mAnswerTime = " + mAnswerTime + "\n noticeRemainMillSeconds = " + noticeRemainMillSeconds);
        // Without an event type, the method logs and returns before the frame, notice, label and
        // pager are set up.
        if (interactEventType == null) {
            InteractUtility.alLog(TAG, "数据异常", interactModel.toString());
            return;
        }
        //区分题型切换转态
        frameView.setData(list, AbstractFrameView.State.INIT, interactEventType, 0, mAnswerTime);
        //初始化提示的View
        updateNotice(list);
        //默认第一道题
        labelView.setData(list, 0, interactEventType);
        initViewPager();
    }

    /** 更新提示（提示可见可不见） */
    private void updateNotice(List<BaseQuestionBundle> list) {
        LogUtil.d(TAG, () -> "updateNotice() : list = " + list + "\n mAnswerTime = " + mAnswerTime);
        //如果提示正在显示
        if (noticeRemainMillSeconds / 1000 >= 1) {
            noticeView.setVisibility(VISIBLE);
            setNoteInfoFromServerConfig();
            start_exam.setTextColor(getResources().getColor(R.color.online_xolsc_new_exam_notice_wait));
            start_exam.setBackground(getResources().getDrawable(R.drawable.online_shape_frame_exam_notice_wait_bg));
            start_exam.setClickable(false);
            // Drops any listener an earlier finishNotice attached, so the button cannot start
            // answering while waiting.
            start_exam.setOnClickListener(null);
            start_exam.setText(getResources().getString(R.string.online_new_interact_question_wait_exam, noticeRemainMillSeconds / 1000));
            LogUtil.d(TAG, () -> "updateNotice() : list = " + list + "\n mAnswerTime = " + mAnswerTime + "\n start_exam = " + start_exam.getText());
            //启动倒计时
            if (mTimer != null) {
                mTimer.cancel();
            }
            // The timer ticks every second from the stored remainder. Starting at 20000 it shows
            // 20, then about 19, 18 and so on, and onFinish unlocks the button.
            mTimer = new CountDownTimer(noticeRemainMillSeconds, 1000L) {
                @Override
                public void onTick(long millSeconds) {
                    // Stored on every tick so onAttachedToWindow can resume from here after a
                    // pause.
                    noticeRemainMillSeconds = millSeconds;
                    //倒计时文本更新
                    start_exam.setText(getResources().getString(R.string.online_new_interact_question_wait_exam, noticeRemainMillSeconds / 1000));
                }

                @Override
                public void onFinish() {
                    finishNotice();
                }
            }.start();
            //如果提示已经不可见
        } else {
            finishNotice();
        }
    }

    /** 设置倒计时提示信息
     *  当需求变更时： 只需要更新后台配置就行
     */
    private void setNoteInfoFromServerConfig(){
        try {
            List<ServerConfig.ClassConfig.InteractQuestionExam> list = AppGlobal.getInstance().getServerConfig().mClassConfig.interactQuestionExams;
            // With fewer than three config entries, only the detail text is set, from the string
            // resource. Other texts keep their layout values, and minutes come from integer
            // division: 10 questions and 620 give "10" and "10".
            if (list == null || list.size() < 3) {
                exam_detail.setText(getResources().getString(R.string.online_new_interact_question_exam_detail, mListQuestions.size(), mAnswerTime / 60));
                return;
            }
            //region 作答说明
            exam_note.setText(list.get(0).title);
            // Each replacement matches the placeholder together with its surrounding double
            // quotes. For example, quoted ${n} becomes the question count and quoted ${m} becomes
            // answer time divided by 60.
            exam_detail.setText(list.get(0).text.replace("\"${n}\"", "" + mListQuestions.size()).replace("\"${m}\"", "" + mAnswerTime / 60));
            //endregion
            //region 摄像头须知
            camera_note.setText(list.get(1).title);
            camera_detail.setText(list.get(1).text);
            //endregion
            //region 诚信答题
            sincerity_note.setText(list.get(2).title);
            sincerity_detail.setText(list.get(2).text);
            //endregion
        } catch (Exception e) {
            exam_detail.setText(getResources().getString(R.string.online_new_interact_question_exam_detail, mListQuestions.size(), mAnswerTime / 60));
            e.printStackTrace();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The flag is set only when a detach actually cancelled a running timer. If less than a
        // second remained, updateNotice finishes the notice at once.
        if (mNoticePaused) {
            mNoticePaused = false;
            updateNotice(mListQuestions);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // After finishNotice the timer is null, so detaching after the notice has ended does not
        // mark it paused.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
            mNoticePaused = true;
        }
        super.onDetachedFromWindow();
    }

    //end region
    
    //其他：点击提交按钮，完成提示，定时器到
    //region
    
    /** 完成提示，点击或者定时器到
     *  直接将等待提示中的文本变为答题中并设置开始答题点击事件
     */
    private void finishNotice() {
        // Reapplied here because revert can reach finishNotice without passing through
        // updateNotice.
        setNoteInfoFromServerConfig();

        start_exam.setTextColor(Color.parseColor("#FFFFFF"));
        start_exam.setBackground(getResources().getDrawable(R.drawable.online_shape_analysis_click_bg));
        start_exam.setText(getResources().getString(R.string.online_new_interact_question_start_exam));
        start_exam.setClickable(true);
        start_exam.setEnabled(true);
        LogUtil.d(TAG, () -> "finishNotice() : mListQuestions = " + String.valueOf(mListQuestions) + "\n mAnswerTime = " + mAnswerTime + "\n start_exam = " + start_exam.getText());
        start_exam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If trackSwitch is true after these two agent calls, the click stops here and the
                // exam does not start.
                MethodAgent.onViewClicked(v);
                MethodAgent.visualizedOnViewClicked(v);
                if (MethodAgent.trackSwitch){
                    return;
                }
                LogUtil.d(TAG, () -> "finishNotice() : onClick() : mListQuestions = " + String.valueOf(mListQuestions) + "\n mAnswerTime = " + mAnswerTime + "\n start_exam = " + start_exam.getText() + "\n state = " + AbstractFrameView.State.ANSWER);
                // Opens answering at currentPosition: 0 after setData, or the position restored by
                // revert.
                frameView.setState(AbstractFrameView.State.ANSWER, currentPosition);
                noticeView.setVisibility(GONE);
            }
        });
        //清除定时器
        if (mTimer != null){
            mTimer.cancel();
            mTimer = null;
        }
    }

    //end region

    //revert: 3. 处理数据
    //region
    @Override
    public void revert(@NonNull InteractModel interactModel, @NonNull List<BaseQuestionBundle> list) {
        super.revert(interactModel, list);
        if (revertMode == null) {
            // 报错上报阿里云
            AliyunLogManager.logger().addMainModule(TAG).addSubModule("revert").addContent("revertMode is null").log();
            return;
        }
        // An isCommitAll of 0 is handled as everything already submitted, so the view goes
        // straight to the answer frame and the success overlay.
        if (revertMode.isCommitAll == 0) {
            commitAllState = CommitAllState.SUCCESS;
            frameView.setData(list, AbstractFrameView.State.ANSWER, interactEventType, currentPosition, -1L);
            commitSuccess();
        } else {
            commitAllState = CommitAllState.INIT;
            // From here on, the notice, frame, label and pager all use the restored question
            // position.
            currentPosition = GetAnswerLogic.getPosition(revertMode, list);
            //设置剩余时间
            noticeRemainMillSeconds = revertMode.actStartTime + EXAM_NOTICE_WAIT_MILLSECONDS - SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            noticeView.setVisibility(VISIBLE);
            // Adds the whole notice seconds still left to the answer time. For example, 620 plus
            // 15000/1000 passes 635.
            frameView.setData(list, AbstractFrameView.State.INIT, interactEventType, currentPosition, mAnswerTime + (noticeRemainMillSeconds / 1000));
            //如果提示依然显示
            if (noticeRemainMillSeconds / 1000 >= 1) {
                updateNotice(list);
            } else {
                finishNotice();
            }
        }
        // Runs in both branches so the label and pager match the restored position.
        labelView.setData(list, currentPosition, interactEventType);
        initViewPager();
        viewPager.setCurrentItem(currentPosition);
        LogUtil.d(TAG, () -> "revert() : interactModel = " + interactModel + "\n list = " + list + "\n interactEventType = " + String.valueOf(interactEventType) + "\n position = " + currentPosition + "\n mAnswerTime = " + mAnswerTime + "\n noticeRemainMillSeconds = " + noticeRemainMillSeconds);
    }
    //end region

    //============= 点击事件 =============//

    //region
    //失败弹窗
    @Override
    protected void commitAllFail() {
        // Bulk-commit failure uses the same overlay and delayed exit as a single failure.
        commitFail();
    }

    //提交成功弹窗
    @Override
    protected void commitAllSuccess() {
        commitSuccess();
    }

    protected void commitFail() {
        overlayView.showView(setCommitFailView());
        // The handler uses the calling thread's looper. After 3000 ms it posts an empty value on
        // the live_leave_interact channel.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.get().with("live_leave_interact").setValue("");
            }
        }, 3000);
    }

    /**
     * 答题成功弹窗
     */
    protected void commitSuccess() {
        // The subclass supplies the view, and it receives the question list before being shown.
        AbstractCommitSuccessView view = setCommitSuccessView();
        view.setData(mListQuestions);
        overlayView.showView(view);
        //答题成功后关闭答题卡
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.get().with("live_leave_interact").setValue("");
            }
        }, 3000);
    }
    //endregion

    //========== 定时器 ==========//

    //region

    /**
     * 答题计时器 -> 计时完成回调
     */
    @Override
    protected void onTimerFinishCallBack() {
        //测评时间到了 提交答案
        commitAll(true);
    }
    //endregion

    //========== override ==========//

    //region
    /** 提交失败 */
    @NonNull
    protected abstract AbstractCommitFailView setCommitFailView();

    /** 提交成功 */
    @NonNull
    protected abstract AbstractCommitSuccessView setCommitSuccessView();

}
//endregion
