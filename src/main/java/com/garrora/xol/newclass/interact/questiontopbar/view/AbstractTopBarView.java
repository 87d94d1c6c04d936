/*
 * Shows a paged strip of question numbers, an answered-count label, page arrows, a submit button
 * and a timer, over a ViewPager of questions. Subclasses supply the layouts and bind the view
 * fields in initView, which the constructor runs before initListener. Callers pass the position
 * and ViewPager through updateView, then a list through initList or updateList. That refresh
 * derives the five-item page, feeds the adapter and sets the controls' visibility. Clicks move the
 * ViewPager and report the position through CallBack. One CountDownTimer field runs either a
 * countdown or a count-up display, and stopTimer clears it before another is built.
 */
package com.garrora.xol.newclass.interact.questiontopbar.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtil;
import com.garrora.xol.newclass.interact.questiontopbar.adapter.AnswerTopBarAdapter;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTopBarView extends FrameLayout {

    protected Context mContext;
    protected View mRootView;

    protected RecyclerView numRecyclerview;
    protected TextView answerSumSubjectTv;
    protected TextView countdownTimeTv;
    protected AppCompatImageView answerLeftArrow;
    protected AppCompatImageView answerRightArrow;
    protected TextView submitAnswerTv;

    private List<BaseQuestionBundle> mListQuestions = new ArrayList<>();
    private AnswerTopBarAdapter answerTopBarAdapter;
    /**
     * mCurrentPageNum is the index of the five-item page holding mCurrentPosition, for example
     * position 7 is on page 1.
     */
    private int mCurrentPageNum = 0, mCurrentPosition;
    private ViewPager mViewPager;
    private boolean isCanCommitBlank = false;
    private CallBack callBack;
    private State currentState = State.ANSWER;
    private CountDownTimer mTimer;
    /**
     * Milliseconds left on the countdown, updated on every tick, so updateTime can add to or
     * subtract from it.
     */
    private long timeRemaining;
    /**
     * When true, a list of at most one question hides the submit button.
     */
    public boolean isBlackSubject = true;
    /**
     * Millisecond offset added to the count-up display, taken from startTimer's recordTime.
     */
    private long currentTime = 0;

    //定时器持续时长
    public static final long TIMER_NO = -1;//无定时器
    /**
     * Passing this as durationTime selects the count-up timer. TIMER_NO and RECORD_UNLIMITED start
     * nothing, because startTimer handles only positive values and this one.
     */
    public static final long IS_THE_TIMING = -2;//是正在计时
    public static final long RECORD_UNLIMITED = -3;//持续时间不限


    public enum State {
        INIT, ANSWER, ANALYSIS
    }

    public AbstractTopBarView(Context context) {
        this(context, null);
    }

    public AbstractTopBarView(final Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractTopBarView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        // The layout is inflated with attachToRoot false and then added, so its layout params come
        // from this FrameLayout.
        mRootView = LayoutInflater.from(context).inflate(setLayout(), this, false);
        addView(mRootView);

        // initView runs inside the superclass constructor, before subclass field initializers, and
        // must assign the views that initListener dereferences.
        initView();
        initListener();
    }

    protected abstract int setLayout();

    protected abstract int setAdapterLayout();

    protected abstract void initView();

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public interface CallBack {
        void submitClick();

        default void onItemClick(int postion) {

        }

        //点击退出互动按钮
        default void onExitInteract() {

        }

        //定时结束回调
        default void onTimerFinish() {

        }

        //增加时间提示
        default void onShowAddTimeView(String content) {

        }
    }

    /**
     * Only stores the values. The bar refreshes on the next updateList, initList or
     * updateTopBarView call.
     */
    public AbstractTopBarView updateView(int currentPosition, ViewPager viewPager) {
        this.mCurrentPosition = currentPosition;
        this.mViewPager = viewPager;
        return this;
    }

    /**
     * A null list is ignored and the previous list kept.
     */
    public AbstractTopBarView updateList(List<BaseQuestionBundle> list) {
        if (list != null) {
            this.mListQuestions = list;
            updateTopBarView(mCurrentPosition);
        }
        return this;
    }

    /**
     * The state is set before the refresh so the adapter receives it.
     */
    public AbstractTopBarView initList(List<BaseQuestionBundle> list, State currentState) {
        this.currentState = currentState;
        if (list != null) {
            this.mListQuestions = list;
            updateTopBarView(mCurrentPosition);
        }
        return this;
    }

    /**
     * 更新分页箭头按钮
     */
    public AbstractTopBarView setNumArrowVisible() {
        // Hides both arrows for five or fewer questions. It never makes them visible, so with more
        // questions the visibility set in updateTopBarView stands.
        if (mListQuestions == null || mListQuestions.size() <= 5) {
            answerRightArrow.setVisibility(GONE);
            answerLeftArrow.setVisibility(GONE);
        }

        return this;
    }

    public AbstractTopBarView setCanCommitBlank(boolean isCanCommitBlank) {
        this.isCanCommitBlank = isCanCommitBlank;
        return this;
    }

    public void updateTopBarView(int currentPosition) {
        this.mCurrentPosition = currentPosition;
        mCurrentPageNum = currentPosition / 5;
        if (answerTopBarAdapter == null) {
            // The adapter is created once. Later calls reuse it through refresh.
            answerTopBarAdapter = new AnswerTopBarAdapter(setAdapterLayout(), mContext, mListQuestions, currentPosition, mCurrentPageNum, currentState);
            numRecyclerview.setAdapter(answerTopBarAdapter);
            answerTopBarAdapter.setListener(new AnswerTopBarAdapter.ItemClickListener() {
                @Override
                public void itemClick(int pagePosition) {
                    // pagePosition is relative to the shown page: item 2 on page 1 maps to 2 + 1*5
                    // = 7. The bounds check covers a short last page.
                    int position = pagePosition + mCurrentPageNum * 5;
                    if (position >= 0 && position < mListQuestions.size()) {
                        if (callBack != null) {
                            callBack.onItemClick(position);
                        }
                        // Requires mViewPager from updateView.
                        mViewPager.setCurrentItem(position);

                    }
                }
            });
        } else {
            answerTopBarAdapter.refresh(mListQuestions, currentPosition, mCurrentPageNum, currentState);
        }

        int num = 0;
        for (BaseQuestionBundle baseQuestionBundle : mListQuestions) {
            if (baseQuestionBundle.isAnswer()) {
                num++;
            }
        }
        // The format receives the total count first and the answered count second.
        answerSumSubjectTv.setText(String.format(mContext.getString(R.string.online_business_sum_subject_complete_subject), mListQuestions.size(), num));

        submitAnswerTv.setEnabled(true);
        setArrowEnableStatus();
        // && binds tighter than ||, so the button is hidden either for a single question with
        // isBlackSubject, or in the ANALYSIS state.
        submitAnswerTv.setVisibility(mListQuestions != null && mListQuestions.size() <= 1 && isBlackSubject ||
                currentState == State.ANALYSIS ? GONE : VISIBLE);

        boolean singleSubjectFlag = mListQuestions != null && mListQuestions.size() <= 1;

        answerLeftArrow.setVisibility(singleSubjectFlag ? View.INVISIBLE : View.VISIBLE);
        answerRightArrow.setVisibility(singleSubjectFlag ? View.INVISIBLE : View.VISIBLE);
        numRecyclerview.setVisibility(singleSubjectFlag ? View.INVISIBLE : View.VISIBLE);

        // Runs last so, for five or fewer questions, it overrides the VISIBLE arrows set just
        // above.
        setNumArrowVisible();
    }

    public void updateSingleData(boolean isCommitSuccess, List<BaseQuestionBundle> list) {
        // Reads only the first element, so list must be non-empty, and always reports one question
        // in total.
        answerSumSubjectTv.setText(String.format(mContext.getString(R.string.online_business_sum_subject_complete_subject), 1, list.get(0).isAnswer() ? 1 : 0));
        submitAnswerTv.setEnabled(true);
        answerLeftArrow.setVisibility(View.INVISIBLE);
        answerRightArrow.setVisibility(View.INVISIBLE);
        numRecyclerview.setVisibility(View.INVISIBLE);
        if (isBlackSubject) {
            submitAnswerTv.setVisibility(GONE);
        }
    }

    private void initListener() {
        submitAnswerTv.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (callBack != null) {
                // The action is chosen by the button's current text. Text matching neither
                // resource does nothing.
                if (TextUtils.equals(submitAnswerTv.getText(), getResources().getString(R.string.online_message_answer_sheet_commit))) {
                    callBack.submitClick();
                } else if (TextUtils.equals(submitAnswerTv.getText(), getResources().getString(R.string.online_new_interact_go_class))) {
                    callBack.onExitInteract();
                }
            }
        });

        answerLeftArrow.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            // A rapid repeat click shows a toast and is dropped.
            if (ClickUtil.isFastClick()) {
                Toasty.showToast(OnlineApplication.APPLICATION, "点击过于频繁，请慢一些操作哦~");
                return;
            }
            if (callBack != null) {
                // Moves to the last item of the previous page: from page 2 the page becomes 1 and
                // the item (1+1)*5-1 = 9. Nothing happens without a callback.
                if (mCurrentPageNum > 0) {
                    mCurrentPageNum--;
                    mViewPager.setCurrentItem((mCurrentPageNum + 1) * 5 - 1);
                    callBack.onItemClick((mCurrentPageNum + 1) * 5 - 1);
                }
            }
        });
        answerRightArrow.setOnClickListener(v -> {
            MethodAgent.onViewClicked(v);
            if (ClickUtil.isFastClick()) {
                Toasty.showToast(OnlineApplication.APPLICATION, "点击过于频繁，请慢一些操作哦~");
                return;
            }
            if (callBack != null) {
                if (mCurrentPageNum >= 0) {
                    int nextPageNum = mCurrentPageNum + 1;
                    // Advances only if the next page has an item. With 12 questions, page 1 goes
                    // to item 10, and page 2 stops because 15 is not below 12.
                    if (nextPageNum * 5 < mListQuestions.size()) {
                        mCurrentPageNum = nextPageNum;
                        mViewPager.setCurrentItem(mCurrentPageNum * 5);
                        callBack.onItemClick(mCurrentPageNum * 5);
                    }
                }
            }
        });
    }

    public void setCountDownTime(String countdownTime) {
        if (countdownTimeTv != null && !TextUtils.isEmpty(countdownTime)) {
            countdownTimeTv.setText(countdownTime);
        }
    }

    public void setArrowEnableStatus() {
        // Pages are rounded up: 12 questions give 12/5 = 2 plus one for remainder 2, so 3 pages.
        int position = mCurrentPosition / 5;
        int totalPage = mListQuestions.size() / 5;
        int totalRemainder = mListQuestions.size() % 5;

        if (totalRemainder > 0) {
            totalPage++;
        }
        // The first-page branch wins even when it is also the last page, so 3 questions leave the
        // left arrow disabled and the right arrow enabled.
        if (position == 0) {
            answerLeftArrow.setEnabled(false);
            answerRightArrow.setEnabled(totalPage > 0 ? true : false);
        } else if ((position + 1) == totalPage) {
            answerLeftArrow.setEnabled(totalPage > 0 ? true : false);
            answerRightArrow.setEnabled(false);
        } else {
            answerLeftArrow.setEnabled(true);
            answerRightArrow.setEnabled(true);
        }
    }

    public TextView getCountdownTimeTv() {
        return countdownTimeTv;
    }

    public TextView getSubmitAnswerTv() {
        return submitAnswerTv;
    }

    //开始计时
    public void startTimer(long durationTime) {
        startTimer(durationTime, 0);
    }

    //开始计时
    public void startTimer(long durationTime, long recordTime) {
        // A positive value is a countdown in seconds. IS_THE_TIMING counts up from recordTime
        // milliseconds.
        if (durationTime > 0) {//倒计时
            dealNegativeTimer(durationTime);
        } else if (durationTime == IS_THE_TIMING) {//正计时
            dealPositiveTimer(recordTime);
        }
    }


    /**
     * <p> 重新启动定时器 </p>
     *
     */
    public void updateTime(int delayTime) {
        // delayTime is in seconds and may be negative to shorten the remaining time.
        long endTime = delayTime * 1000;
        // Without a running timer the call has no effect.
        if (mTimer == null) {
            return;
        }
        timeRemaining = timeRemaining + endTime;
        // If the remaining time reaches zero, onFinish is called directly, which stops the timer
        // and notifies the callback.
        if (timeRemaining <= 0) {
            mTimer.cancel();
            mTimer.onFinish();
        } else {
            showTimeUpdateToast(delayTime);
            stopTimer();
            // Restarts with the new total in whole seconds, so the sub-second part is dropped.
            dealNegativeTimer((timeRemaining / 1000));
        }
    }

    private void showTimeUpdateToast(int delayTime) {
        StringBuilder stringBuilderDelayTime = new StringBuilder();
        stringBuilderDelayTime.append("已");
        if (delayTime > 0) {
            stringBuilderDelayTime.append("增加");
        } else {
            stringBuilderDelayTime.append("减少");
        }

        // The sign is already in the text, so only the magnitude is split: -90 gives 1 minute and
        // 30 seconds, "已减少1分30秒作答时长".
        delayTime = Math.abs(delayTime);
        int minute = delayTime / 60;
        int second = delayTime % 60;
        if (minute > 0) {
            stringBuilderDelayTime.append(minute);
            stringBuilderDelayTime.append("分");
        }
        if (second > 0) {
            stringBuilderDelayTime.append(second);
            stringBuilderDelayTime.append("秒");
        }
        stringBuilderDelayTime.append("作答时长");
        if (callBack != null) {
            callBack.onShowAddTimeView(stringBuilderDelayTime.toString());
        }
    }

    //负定时器
    public void dealNegativeTimer(long duration) {
        //停止计时器
        stopTimer();

        // stopTimer has just nulled mTimer, so a new timer is always built here.
        if (mTimer == null) {
            duration = duration * 1000;
            // Shows the full duration at once instead of waiting for the first tick.
            setTimerContent(DateUtil.timeFormat(duration));
            mTimer = new CountDownTimer(duration, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Kept current so updateTime can work from the remaining time.
                    timeRemaining = millisUntilFinished;
                    setTimerContent(DateUtil.timeFormat(millisUntilFinished));
                }

                @Override
                public void onFinish() {
                    stopTimer();
                    if (callBack != null) {
                        callBack.onTimerFinish();
                    }

                }
            };
            mTimer.start();
        }
    }

    //正定时器
    private void dealPositiveTimer(long recordTime) {
        currentTime = recordTime;
        // The count-up reuses a one-day CountDownTimer. Elapsed time is oneDayTime minus
        // millisUntilFinished, plus currentTime, so a recordTime of 60000 after 5000 ms shows
        // 65000 ms. onFinish is empty, so the display stops after a day.
        long oneDayTime = 24 * 60 * 60 * 1000L;
        //停止计时器
        stopTimer();

        if (mTimer == null) {
            setTimerContent("00:00");
            mTimer = new CountDownTimer(oneDayTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    setTimerContent(DateUtil.timeFormat(oneDayTime - millisUntilFinished + currentTime));
                }

                @Override
                public void onFinish() {
                }
            };
            mTimer.start();
        }
    }

    //更新计时器view
    private void setTimerContent(String content) {
        if (countdownTimeTv != null) {
            countdownTimeTv.setText(content);
        }
    }

    /**
     * 停止定时器
     */
    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            // Nulling the field lets the deal methods build a new timer and lets updateTime see
            // that none is running.
            mTimer = null;
        }
    }


    /**
     * Cancels any running timer so it stops ticking.
     */
    public void release() {
        //停止计时器
        stopTimer();
    }
}
