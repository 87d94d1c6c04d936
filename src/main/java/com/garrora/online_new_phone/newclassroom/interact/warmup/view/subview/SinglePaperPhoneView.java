/*
 * Shows a single-question warm-up paper on a phone: one page in a question pager, a count-up
 * answer timer and a top bar with a submit action. setData loads the questions into the pager
 * holder, hooks pager events and registers a soft keyboard listener. It also restores whether the
 * first question was already submitted; start then runs the timers. Submitting takes the user's
 * answer for page 0, marks it to show analysis, sends it through the warm-up view model and
 * switches the page to its analysis. A submit can come from the pager button, the top bar, or
 * stop() when page 0 has no analysis yet. finish and destroy stop the timer, cancel posted work
 * and drop the keyboard listener.
 */
package com.garrora.online_new_phone.newclassroom.interact.warmup.view.subview;

import android.app.Activity;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrora.online_new_phone.R;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.newclass.interact.questiontopbar.view.AbstractTopBarView;
import com.garrora.xol.newclass.interact.questionwarmup.vm.QuestionWarmUpVM;
import com.garrora.xol.newclass.interact.ui.question.paper.IQuestionPagerViewHolder;
import com.garrora.xol.newclass.interact.ui.question.paper.QuestionPaperViewHolder;
import com.garrora.xol.newclass.interact.ui.question.view.CustomViewPager;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.PaperQuestionBundle;
import com.garrora.xol.newclass.online.softkeyboardlistener.SoftKeyBoardListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机版本暖问卷
 */
public class SinglePaperPhoneView extends FrameLayout {

    private CustomViewPager mQuestionViewPager;
    private CountDownTimer mCountDownTimer;
    /**
     * Time already spent answering; it is added as is to the local timer's elapsed milliseconds
     * and passed to the top bar timer.
     */
    private int mAnswerTime = 0;

    /**
     * True once page 0 has been submitted here, or was found already showing analysis; it is sent
     * to the top bar with each data update.
     */
    private boolean isCommitSuccess;

    private static final String SUBMIT_TEXT = "交题";
    private TextView mTvTime;
    /**
     * Carries the delayed paperHide posted by stop(); destroy clears it, so a destroyed view does
     * not call back.
     */
    private Handler mHandler;
    private CallBack mCallBack;
    private IQuestionPagerViewHolder mQuestionViewPagerHolder;
    private List<BaseQuestionBundle> dataList;

    private QuestionWarmUpVM mQuestionWarmUpVM;
    protected AbstractTopBarView topBarView;

    /**
     * Debounces keyboard-hide events; removeListener sets it to null, after which keyboard-hide
     * callbacks do nothing.
     */
    private Handler handler = new Handler();

    public SinglePaperPhoneView(@NonNull Context context) {
        this(context, null);
    }

    public SinglePaperPhoneView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePaperPhoneView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with attach set to true makes the layout's views children of this frame, so
        // initView can find them.
        LayoutInflater.from(context).inflate(R.layout.online_xolsc_phone_small_view_question_warmup_single, this, true);
        initView();
    }

    public void setCallBack(CallBack callBack) {
        this.mCallBack = callBack;
    }

    private void initView() {
        mHandler = new Handler();
        mQuestionViewPager = findViewById(R.id.view_pager);
        mTvTime = findViewById(R.id.txt_timer);
        topBarView = findViewById(R.id.topBarView);
        mQuestionViewPagerHolder = new QuestionPaperViewHolder(mQuestionViewPager);

        // The top bar starts at page 0 bound to the pager, and its submit action runs the same
        // commitAll as the pager's submit button.
        topBarView.updateView(0, mQuestionViewPager);
        topBarView.setCallBack(this::commitAll);
    }

    public void setData(List<BaseQuestionBundle> data, int answerTime, QuestionWarmUpVM questionWarmUpVM) {

        Context context = getContext();
        // Without a context the call returns before any field or listener is set.
        if (context == null) {
            return;
        }

        this.dataList = data;
        setKeyBoardListener();

        this.mAnswerTime = answerTime;
        this.mQuestionWarmUpVM = questionWarmUpVM;
        mQuestionViewPagerHolder.setData(data, getContext(), SUBMIT_TEXT, false);
        mQuestionViewPagerHolder.setQuestionPagerListener(new QuestionPaperViewHolder.QuestionPagerListener() {

            @Override
            public void onClickSubmit(PaperQuestionBundle mPaperData) {
                commitAll();
            }

            @Override
            public void onLoadFinish(int firstPosition) {
                if (mQuestionWarmUpVM != null) {
                    QuestionTrackLogic.questionLoadSuccess(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), firstPosition);
                }
            }

            @Override
            public void onDataChange() {
                super.onDataChange();
                // Refreshes the top bar with the list passed to this setData call each time the
                // pager reports a change.
                topBarView.updateSingleData(isCommitSuccess, data);
            }
        });

        topBarView.updateTopBarView(0);
        topBarView.updateSingleData(isCommitSuccess, data);

        // Reads the pager's first page after loading, so a paper that was already submitted opens
        // in its submitted state.
        getAnswerStatus();
    }

    private void commitAll() {
        // The remaining steps run inside the callback that the holder calls with page 0's bundle
        // and its position.
        mQuestionViewPagerHolder.getUserData(0, (bundle, position) -> {
            QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), position);

            bundle.isShowAnalysis = true;
            // Only the returned bundle is submitted, wrapped in a one-item list with index 0.
            List<BaseQuestionBundle> list = new ArrayList<>(1);
            list.add(bundle);
            mQuestionWarmUpVM.submitAllAnswer(list, 0);
            mQuestionViewPagerHolder.resetPaper(0);
            try {
                // The flag is set before the analysis is shown, so it stays true even if showing
                // the analysis throws.
                isCommitSuccess = true;
                mQuestionViewPagerHolder.showPaperAnalysis(0);
                topBarView.updateSingleData(isCommitSuccess, dataList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * 获取当前自己的答题状态
     */
    public void getAnswerStatus() {
        // Does nothing until setData has supplied a view model.
        if (mQuestionWarmUpVM == null) {
            return;
        }
        List<BaseQuestionBundle> data = mQuestionViewPagerHolder.getPagerData();
        //获取最新答题状态
        if (data != null && data.size() > 0) {
            // The first page's isShowAnalysis flag tells whether the paper was already submitted.
            isCommitSuccess = data.get(0).isShowAnalysis;
            topBarView.updateSingleData(isCommitSuccess, dataList);
        }
    }

    /**
     * Auto-submits page 0 only when it is not yet showing analysis; after 3000 ms it asks the
     * callback to hide the paper, whether or not a submission happened.
     */
    public void stop() {
        if (mQuestionWarmUpVM == null) {
            return;
        }
        final List<BaseQuestionBundle> dataList = mQuestionViewPagerHolder.getPagerData();
        if (dataList != null && dataList.size() > 0 && !dataList.get(0).isShowAnalysis) {
            mQuestionViewPagerHolder.getUserData(0, (bundle, position) -> {
                QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.WARMUP, mQuestionWarmUpVM.getActId(), position);

                bundle.isShowAnalysis = true;
                // Unlike commitAll, this sends the pager's whole list rather than only the
                // returned bundle.
                mQuestionWarmUpVM.submitAllAnswer(dataList, 0);
                try {
                    mQuestionViewPagerHolder.resetPaper(0);
                    mQuestionViewPagerHolder.showPaperAnalysis(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        }
        // The 3000 ms delay leaves the analysis on screen before paperHide; destroy cancels this
        // task if it runs first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mCallBack != null) {
                    mCallBack.paperHide();
                }
            }
        }, 3000);
    }


    public void start() {
        // stopTimer sets the timer to null, so a new CountDownTimer is always built below and
        // every start counts from its own beginning.
        stopTimer();
        setVisibility(VISIBLE);
        setTimeContent("00:00");
        if (mCountDownTimer == null) {
            // Runs for 24 h with 1 s ticks and counts up: elapsed = 86,400,000 −
            // millisUntilFinished + mAnswerTime. For example, after 5 s this is 5,000 +
            // mAnswerTime, which DateUtil.timeFormat turns into text.
            mCountDownTimer = new CountDownTimer(24 * 60 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setTimeContent(DateUtil.timeFormat((24 * 60 * 60 * 1000 - millisUntilFinished + mAnswerTime)));
                }

                @Override
                public void onFinish() {

                }
            };
        }
        mCountDownTimer.start();
        // The top bar runs its own timer from mAnswerTime; the value -2 is passed as is.
        topBarView.startTimer(-2, mAnswerTime);
    }


    private void setTimeContent(String timeText) {
        if (mTvTime != null) {
            mTvTime.setText(timeText);
        }
    }

    private void stopTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    /**
     * Hides the view, runs destroy, then releases the top bar and clears its children.
     */
    public void finish() {
        setVisibility(GONE);
        destroy();
        if (topBarView != null) {
            topBarView.release();
            topBarView.removeAllViews();
        }
    }

    public void destroy() {
        stopTimer();
        // Removes any paperHide still pending from stop().
        mHandler.removeCallbacksAndMessages(null);

        if (mQuestionViewPagerHolder != null && getContext() != null) {
            mQuestionViewPagerHolder.destroy(getContext());
        }
        removeListener();
    }

    /**
     * 设置软键盘监听
     */
    private void setKeyBoardListener() {

        Activity activity = (Activity) getContext();
        if (activity == null) {
            return;
        }
        // Clears any earlier listener first, because setData may run more than once.
        SoftKeyBoardListener.removeListener();
        SoftKeyBoardListener.setListener(activity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

            @Override
            public void keyBoardShow(int height) {
                if (mQuestionViewPagerHolder != null) {
                    mQuestionViewPagerHolder.processBtnStatus(true, 0);
                }

            }

            @Override
            public void keyBoardHide(int height) {
                if (mQuestionViewPagerHolder != null && handler != null) {
                    // Cancels any earlier pending reset and posts a new one 10 ms later, so quick
                    // successive hide events end in one processBtnStatus(false, 0).
                    handler.removeCallbacksAndMessages(null);
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            mQuestionViewPagerHolder.processBtnStatus(false, 0);
                        }
                    }, 10);
                }
            }
        });

    }

    private void removeListener() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            // After this, keyBoardHide skips its work because it checks this handler for null.
            handler = null;
        }
        SoftKeyBoardListener.removeListener();
    }

    public interface CallBack {
        void paperHide();
    }
}
