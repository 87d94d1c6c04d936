/*
 * Base view for a question report card: it shows accuracy and time used, lays out a grid of the
 * questions, opens the analysis for a tapped question, and runs a countdown bar that closes the
 * card. Subclasses supply the binding and wire the view fields in initView, which the constructor
 * calls only when the binding is non-null; setDate and the timer methods need those fields set.
 * Every timer goes through mTimer, and releaseTimer cancels the old one before a new one starts.
 * Because of this, close's three-second delay replaces any running countdown before onClose and
 * destroy run.
 */
package com.garrora.xol.newclass.interact.ui.question.view.reportcard;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.base.business.utility.GetLanguageUtil;
import com.garrora.xol.base.business.utility.LanguageTranslation;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.newclass.interact.ui.challenge.view.ChallengeAnalysisView;
import com.garrora.xol.newclass.interact.ui.challenge.view.PkSeekBar;
import com.garrora.xol.newclass.interact.ui.challenge.view.adapter.ReportCardAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.online.ui.messagebox.chatinput.view.ChatInputView.GridItemDecoration;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 课堂题统计抽象view
 */
public abstract class AbstractReportCardView<T extends ViewBinding> extends FrameLayout {
    /**
     * Chooses the scoring: OnLine_Test shows the exact percentage and hides the leave button,
     * while other types round the percentage.
     */
    public enum Type {
        Challenge_Many,//挑战
        OnLine_Test,//课中测试
        Question_WarmUp //课件暖场题
    }

    protected T mBinding;
    protected Context mContext;
    /**
     * 题目列表
     */
    protected List<BaseQuestionBundle> mList = new ArrayList<>();

    protected RecyclerView mRecyclerView;
    protected ChallengeAnalysisView mAnalysisView;
    protected TextView mTxtScore, mTxtAccuracy, mTxtTime,mTxtLeave;
    protected View mLayoutScore, mDiv;
    protected LinearLayout mLlSeekBar;
    protected PkSeekBar mSeekBar;
    protected TextView mSeekBarTime;
    /**
     * Gates grid taps; when false, tapping a question opens no analysis.
     */
    protected boolean isCanShowAnalysis = true;
    /**
     * Milliseconds elapsed and total of the running countdown, kept so increaseAnswerTime can
     * extend it from where it is.
     */
    protected long currentTime = 0, totalTime = 0;
    protected ReportCardAdapter mAdapter;
    protected CountDownTimer mTimer;
    //互动题id
    protected String actId;

    protected abstract int getColumn();

    public AbstractReportCardView(Context context) {
        this(context, null);
    }

    public AbstractReportCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The binding's root is added before initView, so subclasses can look up views inside it
     * there.
     */
    public AbstractReportCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        mBinding = initBinding();
        if (mBinding != null) {
            addView(mBinding.getRoot());
            initView();
        }
    }

    protected abstract T initBinding();

    protected abstract void initView();

    /**
     * Cancels any timer and stops the analysis view; close calls this after its delay.
     */
    public void destroy() {
        releaseTimer();
        mAnalysisView.stop();
    }

    /**
     * A null or empty list returns without changing anything. Every bundle passed in is marked to
     * show analysis and hide its commit button, so the caller's objects are changed.
     */
    public void setDate(List<BaseQuestionBundle> list, long answerTime, boolean isPoint, Type currentType) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Stored first because processLeaveClick reads it at the end of this method.
        this.mCurrentType=currentType;
        mList.clear();
        mList.addAll(list);
        // The analysis stays hidden until a question cell is tapped.
        mAnalysisView.setVisibility(View.GONE);
        for (BaseQuestionBundle bundle : mList) {
            bundle.isShowAnalysis = true;
            bundle.isShowCommit = false;
        }
        // The adapter, grid and decoration are built once; later calls only refresh the same list.
        if (mAdapter == null) {
            mAdapter = new ReportCardAdapter(mContext, mList);
            // Fits 60dp cells into 70% of the courseware width, capped at 7, with 7 used when the
            // result is 0. For example, a width of 1000px at density 3 gives 700 / 180 = 3.88, so
            // 3 columns.
            float countRow = (float) (LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width() * 0.7) / DensityUtil.dip2px(getContext(), 60);
            int column = (int) (countRow);
            if (column <= 0) {
                column = 7;
            }
            column = Math.min(column, 7);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, column);
            mRecyclerView.addItemDecoration(new GridItemDecoration(DensityUtil.dip2px(getContext(), 20), column));
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mRecyclerView.setAdapter(mAdapter);
            // The tapped index points into mList, the same list handed to the analysis view.
            mAdapter.setListener(index -> {
                if (isCanShowAnalysis) {
                    mAnalysisView.setData(mList, index);

                    QuestionTrackLogic.clickAnalysisIn(actId,index);


                }
            });
        } else {
            mAdapter.refresh(mList);
        }
        // Counts the right answers for the accuracy percentage.
        int right = 0, point = 0;
        for (BaseQuestionBundle bundle : mList) {
            if (bundle.isRight) {
                right++;
                point = point + bundle.point;
            }
        }
        mLayoutScore.setVisibility(View.GONE);
        mDiv.setVisibility(View.GONE);
        String perfect;
        //课中测试分数修正
        float score = 100;
        // OnLine_Test keeps the exact share, later truncated to an int; for example, 2 of 3 right
        // gives 66.67, shown as 66%.
        if (currentType == Type.OnLine_Test) {
            score = (right * 100f) / mList.size();
        } else {
            boolean isEn = GetLanguageUtil.isEnglish();
            // Other types round up, but any value from 99 to below 100 stays 99 and any value
            // above 0 up to 1 becomes 1, so only all right shows 100 and only none right shows 0.
            // For example, 2 of 3 right gives 66.67, which becomes 67.
            float tempScore = (float) right / (float) mList.size() * 100f;
            if (99f <= tempScore && tempScore < 100f) {
                score = 99f;
            } else if (0 < tempScore && tempScore <= 1) {
                score = 1;
            } else if (0f == tempScore) {
                score = 0;
            } else if (100f == tempScore) {
                score = tempScore;
            } else {
                score = (float) Math.ceil(tempScore);
            }
            int pagerJudgeFirst, pagerJudgeSecond, pagerJudgeThird, pagerJudgeFourth, pagerJudgeFifth;
            try {
                pagerJudgeFirst = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFirst.down);
                pagerJudgeSecond = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeSecond.down);
                pagerJudgeThird = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeThird.down);
                pagerJudgeFourth = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFourth.down);
                pagerJudgeFifth = Integer.parseInt(AppGlobal.getInstance().getServerConfig().mInteactionConfig.judgeChallengeConfig.pagerJudge.judgeFifth.down);

            } catch (Exception e) {
                pagerJudgeFirst = 100;
                pagerJudgeSecond = 80;
                pagerJudgeThird = 60;
                pagerJudgeFourth = 1;
                pagerJudgeFifth = 0;

            }
            if (score == pagerJudgeFirst) {
                perfect = LanguageTranslation.PERFECT.getValue(isEn);
            } else if (score >= pagerJudgeSecond && score < pagerJudgeFirst) {
                perfect = LanguageTranslation.WONDERFUL.getValue(isEn);
            } else if (score >= pagerJudgeThird && score < pagerJudgeSecond) {
                perfect = LanguageTranslation.GOOD_JOB.getValue(isEn);
            } else if (score >= pagerJudgeFourth && score < pagerJudgeThird) {
                perfect = LanguageTranslation.NICE_JOB.getValue(isEn);
            } else if (score == pagerJudgeFifth) {
                perfect = LanguageTranslation.TRY_HARDER_NEXT_TIME.getValue(isEn);
            } else {
                perfect = LanguageTranslation.WONDERFUL.getValue(isEn);
            }
        }
        // The int cast drops any fraction; the span sets the trailing '%' to 16dp.
        String score_str = (int) score + "%";

        SpannableString newscore = new SpannableString(score_str);
        newscore.setSpan(new AbsoluteSizeSpan(16, true),
                score_str.length() - 1,
                score_str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        mTxtAccuracy.setText(newscore);

        // Sets the character at index 2 and the last character of the formatted time to 16dp.
        String time = DateUtil.timeFormat1(answerTime);
        SpannableString time_str = new SpannableString(time);
        time_str.setSpan(new AbsoluteSizeSpan(16, true),
                2,
                3,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        time_str.setSpan(new AbsoluteSizeSpan(16, true),
                time.length() - 1,
                time.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTxtTime.setText(time_str);
        // Runs after mCurrentType is set, so the leave button matches the current type.
        processLeaveClick();
    }

    /**
     * -2 不显示
     * -1 显示满进度
     * 0 结束
     * 其他 开始倒计时
     */
    public void setTimerData(final long time) {
        // A value of -1 shows a full bar without starting a timer.
        if (time == -2) {
            mLlSeekBar.setVisibility(View.GONE);
        } else if (time == 0) {
            close();
        } else if (time == -1) {
            mLlSeekBar.setVisibility(View.VISIBLE);
            mSeekBar.setProgress(100);
        } else {
            mLlSeekBar.setVisibility(View.VISIBLE);
            releaseTimer();
            totalTime = time;
            // Ticks every second. Progress is the share elapsed: with time 60000 and 45000 ms
            // left, it shows 100 - 75 = 25.
            mTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Recorded so that increaseAnswerTime can continue from the elapsed point.
                    currentTime = time - millisUntilFinished;
                    if (mSeekBarTime != null) {
                        mSeekBarTime.setText(DateUtil.timeFormat(millisUntilFinished));
                        int progressNow = (int) (100 - (millisUntilFinished * 100 / time));
                        mSeekBar.setProgress(progressNow);
                    }
                }

                @Override
                public void onFinish() {
                    close();
                }
            }.start();
        }
    }

    /**
     * 延长答题时间
     */
    public void increaseAnswerTime(long time) {
        // Does nothing unless time is positive and a timer exists. It adds time to the total and
        // restarts for the remainder: with 60000 total, 20000 elapsed and 30000 added, the new
        // timer runs 70000 ms, and progress starts at 100 - 70000 * 100 / 90000 = 23.
        if (time > 0 && mTimer != null) {
            releaseTimer();
            final long indexTime = currentTime;
            totalTime = time + totalTime;
            mTimer = new CountDownTimer(totalTime - currentTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long index = millisUntilFinished;
                    // Elapsed time is measured against the new total, so a later extension adds on
                    // correctly.
                    currentTime = totalTime - index;
                    if (mSeekBarTime != null) {
                        mSeekBarTime.setText(DateUtil.timeFormat(index));
                        int progressNow = (int) (100 - (index * 100 / totalTime));
                        mSeekBar.setProgress(progressNow);
                    }
                }

                @Override
                public void onFinish() {
                    close();
                }
            }.start();
        }
    }

    /**
     * Hides the bar and replaces any countdown with a three-second delay, after which the callback
     * gets onClose and then the view is destroyed.
     */
    public void close() {
        mLlSeekBar.setVisibility(View.GONE);
        releaseTimer();
        mTimer = new CountDownTimer(3000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    if (mCallBack != null) {
                        mCallBack.onClose();
                    }
                    destroy();
                }
            }.start();
    }


    public boolean isShow() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Cancels and clears mTimer, and does nothing when no timer exists.
     */
    protected void releaseTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    protected CallBack mCallBack;

    public interface CallBack {
        void onClose();
    }

    public void setCallBack(CallBack mCallBack) {
        this.mCallBack = mCallBack;
    }


    /**
     * Grid manager that catches and prints any exception thrown while laying out children, rather
     * than letting it reach the caller.
     */
    public static class MyGridLayoutManager extends GridLayoutManager {

        public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }

        public MyGridLayoutManager(Context context, int spanCount) {
            super(context, spanCount);
        }

        public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
            super(context, spanCount, orientation, reverseLayout);
        }


        @Override
        public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
            try {
                super.onLayoutChildren(recycler, state);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 课中测试不能退出
     */
    private Type mCurrentType;
    /**
     * Hides the leave button during an in-class test or playback. Otherwise, a click posts an
     * empty string on the "live_leave_interact" bus.
     */
    private void processLeaveClick() {
        //是回放模式隐藏按钮
        if(mCurrentType == Type.OnLine_Test || AppGlobal.getInstance().isPlayBack()){
            //课中测试不可以关闭报告卡
            mTxtLeave.setVisibility(GONE);
        }else {
            mTxtLeave.setVisibility(VISIBLE);
            mTxtLeave.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    MethodAgent.onViewClicked(v);
                    MethodAgent.visualizedOnViewClicked(v);
                    // When MethodAgent.trackSwitch is on, the click is only reported and the leave
                    // event is not posted.
                    if (MethodAgent.trackSwitch) {
                        return;
                    }
                    LiveDataBus.get().with("live_leave_interact").setValue("");
                }
            });
        }
    }


    /**
     * Read on each grid tap, so a change applies to later taps.
     */
    public void setIsCanShowAnalysis(boolean isCanShowAnalysis) {
        this.isCanShowAnalysis = isCanShowAnalysis;
    }

    /**
     * Sent with the question index when a tap opens the analysis.
     */
    public void setTrackInfo(String actId) {
        this.actId = actId;
    }
}
