/*
 * Provides a base for the question-overview panel of an interactive quiz. It holds the question
 * list, a State, a grid of question cells drawn by FrameViewAdapter, a countdown or count-up
 * timer, and one action button. setData is the full entry point: it stores its inputs, switches
 * the panels, may start the timer and builds a fresh adapter. setState and upDateState only
 * restyle the panels and refresh the adapter that already exists. Timer expiry, cell taps and
 * button taps leave through CallBack. release() stops the timer and then calls the subclass's
 * releasePreView().
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.DateUtil;
import com.garrora.xol.base.business.utility.DensityUtil;
import com.garrora.xol.newclass.interact.R;
import com.garrora.xol.newclass.interact.newquestion.adapter.FrameViewAdapter;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionUtils;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.elbevio.basedatasupport.asm.MethodAgent;

import java.util.List;

public abstract class AbstractFrameView extends FrameLayout {

    /**
     * startTimer has no branch for this value, so passing it leaves the timer display untouched
     * and starts nothing. The same holds for zero and any other negative value except the two
     * constants below.
     */
    public static final long TIMER_NO           = -1L;
    /**
     * Passed to startTimer to run a count-up timer that shows elapsed time instead of time left.
     */
    public static final long IS_THE_TIMING      = -2L;
    //记录时间不限
    public static final long RECORD_UNLIMITED = -3L;
    protected boolean isPlayback = AppGlobal.getInstance().isPlayBack();
    protected TextView          txt_score;
    protected TextView          txt_accuracy;
    protected ConstraintLayout  ll_state2;
    protected ConstraintLayout ll_state1;
    protected Context           mContext;
    protected View              mRootView;
    private   State             state;
    /**
     * Non-null only while a timer runs. stopTimer resets it to null, and both timer builders
     * depend on that reset.
     */
    private   CountDownTimer    mTimer;
    private   CallBack          callBack;
    protected TextView          txt_num;
    protected View              txt_num_container;
    protected TextView          txt_timer;
    protected View              txt_timer_container;
    protected RecyclerView      recyclerView;
    protected RelativeLayout rl_click;
    protected TextView          txt_click;
    private   InteractEventType interactEventType;
    protected List<BaseQuestionBundle> list;
    private   int               currentPosition;
    private   FrameViewAdapter        mAdapter;
    /**
     * Kept so that initRecyclerView can remove the previous decoration before adding a new one.
     * Otherwise spacing would pile up each time setData is called.
     */
    private   RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Holds the milliseconds left, as written by the countdown's onTick. The count-up timer never
     * updates it, and stopTimer does not reset it.
     */
    private   long                    timeRemaining;


    public enum State {
        /**
         * 没开始，回答，分析
         */
        INIT, ANSWER, ANALYSIS
    }

    public interface CallBack {
        /**
         * 时间到
         */
        void onTimerFinish();

        /**
         * item点击
         *
         * @param position
         */
        void onItemClick(int position);

        void onItemCompoundClick(int compoundPosition, int subPosition, String queId);

        /**
         * 交卷
         */
        void onCommitAll();

        /**
         * 作答完成
         *
         * @param isAnswerAll 是不是所有的题目都已经做了
         */
        void onAnswerDone(boolean isAnswerAll);

        /**
         * 退出互动
         */
        void onExitInteract();

        void onShowAddTimeView(String context);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public AbstractFrameView(Context context) {
        this(context, null);
    }

    public AbstractFrameView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractFrameView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(context)
                .inflate(setLayout(), this, false);
        addView(mRootView);
        initView();
        initListener();
    }

    /**
     * time is in seconds for a countdown, or one of the constants above. ANALYSIS ignores time,
     * because intoAnalysisState stops any running timer.
     */
    public void setData(List<BaseQuestionBundle> list, State state,
            InteractEventType interactEventType, int currentPosition,long time) {
        this.list = list;
        this.state = state;
        this.interactEventType = interactEventType;
        this.currentPosition = currentPosition;
        switch (state) {

            case INIT:
                // On the first call mAdapter is still null, so the into-state method skips its
                // refresh, and initRecyclerView below creates the adapter. On later calls the old
                // adapter is refreshed first and then replaced.
                intoInitState();
                startTimer(time);
                initRecyclerView(FrameViewAdapter.Type.INIT);
                break;
            case ANSWER:
                intoAnswerState();
                startTimer(time);
                initRecyclerView(FrameViewAdapter.Type.ANSWER_OR_NOANSWER);
                break;
            case ANALYSIS:
                intoAnalysisState();
                initRecyclerView(FrameViewAdapter.Type.RIGHT_OR_WRONG);
                break;
        }
    }

    private void intoAnalysisState() {
        // The accuracy is read before the panels switch and shown as a percentage string, for
        // example "80%".
        String s = QuestionUtils.getAccuracy(list) + "%";
        stopTimer();
        if(mAdapter != null) {
            mAdapter.setType(FrameViewAdapter.Type.RIGHT_OR_WRONG);
            mAdapter.refresh(list, currentPosition);
            recyclerView.smoothScrollToPosition(currentPosition);
        }
        ll_state1.setVisibility(GONE);
        ll_state2.setVisibility(VISIBLE);
        dealTextScore();
        txt_accuracy.setText(s);
        if (interactEventType == InteractEventType.QUESTION_ONLINE_TEST) {
            // Online tests hide the button. In every other event type it becomes the clickable
            // go-to-class button.
            rl_click.setVisibility(GONE);
        } else {
            rl_click.setVisibility(VISIBLE);
            // initListener matches this exact text to choose onExitInteract, so the label decides
            // what a tap does.
            txt_click.setText(getResources().getString(R.string.online_new_interact_go_class));
            txt_click.setTextColor(Color.parseColor("#FFFFFF"));
            txt_click.setBackgroundResource(R.drawable.online_shape_analysis_click_bg);
            txt_click.setClickable(true);
        }
    }

    private void intoInitState() {
        ll_state1.setVisibility(VISIBLE);
        ll_state2.setVisibility(GONE);
        // Shows the number of answered questions followed by the 题 suffix, for example "3题".
        String s = QuestionUtils.getAnswerCount(list) + "题";
        txt_num.setText(s);
        if(mAdapter != null) {
            mAdapter.setType(FrameViewAdapter.Type.INIT);
            mAdapter.refresh(list, currentPosition);
            recyclerView.smoothScrollToPosition(currentPosition);
        }
        if (interactEventType == InteractEventType.QUESTION_ONLINE_TEST) {
            rl_click.setVisibility(GONE);
        } else {
            rl_click.setVisibility(VISIBLE);
            txt_click.setText(getResources().getString(R.string.online_new_interact_commit_all));
            txt_click.setTextColor(Color.parseColor("#33262626"));
            txt_click.setBackgroundResource(R.drawable.online_shape_frame_no_click_bg);
            // The button shows the commit-all text but is greyed out. setClickable(false) runs
            // after initListener has set the listener, which switches off touch clicks until the
            // ANSWER state turns them back on.
            txt_click.setClickable(false);
        }
    }

    private void intoAnswerState() {
        ll_state1.setVisibility(VISIBLE);
        ll_state2.setVisibility(GONE);
        String s = QuestionUtils.getAnswerCount(list) + "题";
        txt_num.setText(s);
        if(mAdapter != null) {
            mAdapter.setType(FrameViewAdapter.Type.ANSWER_OR_NOANSWER);
            mAdapter.refresh(list, currentPosition);
            recyclerView.smoothScrollToPosition(currentPosition);
        }
        if (interactEventType == InteractEventType.QUESTION_ONLINE_TEST) {
            rl_click.setVisibility(GONE);
        } else {
            rl_click.setVisibility(VISIBLE);
            txt_click.setText(getResources().getString(R.string.online_new_interact_commit_all));
            txt_click.setTextColor(Color.parseColor("#FA9E00"));
            txt_click.setBackgroundResource(R.drawable.online_shape_frame_click_bg);
            txt_click.setClickable(true);
        }
    }

    /**
     * Unlike setData, this neither starts the timer nor rebuilds the adapter. setData must have
     * run before it, because the state methods read list.
     */
    public void setState(State state, int currentPosition) {
        this.state = state;
        this.currentPosition = currentPosition;
        switch (state) {
            case INIT:
                intoInitState();
                break;
            case ANALYSIS:
                intoAnalysisState();
                break;
            case ANSWER:
                intoAnswerState();
                break;
        }
    }

    /**
     * Each call builds a new decoration, adapter and grid layout manager. initColumns() is called
     * twice and must return the same column count both times, or the spacing and the grid will
     * disagree.
     */
    private void initRecyclerView(FrameViewAdapter.Type showImgType) {
        if (mItemDecoration != null) {
            recyclerView.removeItemDecoration(mItemDecoration);
        }
        // Uses 0 dp and 5 dp spacing values, converted to pixels for the current screen density.
        mItemDecoration = new FrameViewAdapter.GridItemDecoration(
                DensityUtil.dip2px(getContext(), 0),
                DensityUtil.dip2px(getContext(), 5),
                initColumns());
        recyclerView.addItemDecoration(mItemDecoration);
        mAdapter = new FrameViewAdapter(mContext,
                        list,
                        currentPosition, showImgType,
                        interactEventType);
        FrameViewAdapter.MyGridLayoutManager layoutManager = new FrameViewAdapter.MyGridLayoutManager(mContext,
                initColumns());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mAdapter);
        recyclerView.smoothScrollToPosition(currentPosition);
        // Cell taps go to the callback only when one has been set. Taps before setCallBack are
        // dropped.
        mAdapter.setListener(new FrameViewAdapter.ItemClickListener() {
            @Override
            public void itemClick(int position) {
                if(callBack != null){
                    callBack.onItemClick(position);
                }
            }

            @Override
            public void itemCompoundClick(int position, int subPosition, String queId) {
                if(callBack != null){
                    callBack.onItemCompoundClick(position, subPosition, queId);
                }
            }
        });
    }

    /**
     * setData must have supplied list, or the bounds check throws. Positions outside the range 0
     * to size−1 are ignored.
     */
    public void upDateState(int position) {
        if (position < 0 || position >= list.size()) {
            return;
        }
        currentPosition = position;
        // The answered count is refreshed only in ANSWER. In INIT the count shown keeps its
        // setData value.
        if (state == State.ANSWER) {
            String s = QuestionUtils.getAnswerCount(list) + "题";
            txt_num.setText(s);
        }
        if(mAdapter != null) {
            mAdapter.refresh(list, position);
            recyclerView.smoothScrollToPosition(currentPosition);
        }
    }

    /**
     * time is a change in seconds and may be negative. Nothing happens unless a timer is running.
     * For example, with 30000 ms left and time = 60, the total becomes 90000, a toast is shown and
     * a 90-second countdown restarts. With time = -40, the total becomes -10000 and the timer
     * finishes.
     */
    public void updateTime(int time) {
        // The product is computed in int and then widened to long.
        long timerTime = time * 1000;
        if (mTimer== null) {
            return;
        }
        timeRemaining += timerTime;
        if (timeRemaining <= 0) {
            // cancel() stops the timer's own finish, so onFinish() is called directly. It clears
            // mTimer and notifies onTimerFinish.
            mTimer.cancel();
            mTimer.onFinish();
        } else {
            showTimeUpdateToast(time);
            stopTimer();
            // Integer division can reach 0 when less than a second is left, for example 500 ms.
            // Clamping to 1 keeps startTimer on its countdown branch.
            startTimer(Math.max(1L, timeRemaining / 1000));
        }
    }

    /**
     * Builds the message from a sign word, the minutes, the seconds and a suffix. For example, 90
     * gives "已增加1分30秒作答时长", and -45 gives "已减少45秒作答时长". The minute or second part is left out when
     * it is zero.
     */
    private void showTimeUpdateToast(int addAnswerTime) {
        StringBuilder contentSb = new StringBuilder();
        contentSb.append("已");
        if (addAnswerTime > 0) {
            contentSb.append("增加");
        } else {
            contentSb.append("减少");
        }
        addAnswerTime = Math.abs(addAnswerTime);
        int mintue = addAnswerTime / 60;
        int second = addAnswerTime % 60;
        if (mintue > 0) {
            contentSb.append(mintue);
            contentSb.append("分");
        }
        if (second > 0) {
            contentSb.append(second);
            contentSb.append("秒");
        }
        contentSb.append("作答时长");
        if (callBack != null) {
            callBack.onShowAddTimeView(contentSb.toString());
        }
    }

    /**
     * A positive time starts a countdown of that many seconds. The two named constants choose the
     * count-up timer or a hidden timer.
     */
    public void startTimer(long time) {
        if (time > 0) {
            dealNegativeTimer(time);
        } else if (time == IS_THE_TIMING) {
            dealPositiveTimer();
        } else if (time == RECORD_UNLIMITED) {
            txt_timer_container.setVisibility(GONE);
        }
    }

    private void dealNegativeTimer(long time) {
        // stopTimer() leaves mTimer null, so the check below always passes and any old timer is
        // replaced.
        stopTimer();
        if (mTimer == null) {
            long mTime = time * 1000;
            String s = DateUtil.timeFormat(mTime);
            // The full time is shown at once, because the first tick does not arrive immediately.
            setTimerContent(s);
            mTimer = new CountDownTimer(mTime, 1000) {

                public void onTick(long mills) {
                    timeRemaining = mills;
                    String s = DateUtil.timeFormat(mills);
                    setTimerContent(s);
                }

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

    /**
     * Simulates a count-up with a 24-hour CountDownTimer, showing total minus remaining as the
     * elapsed time. For example, 86,395,000 ms remaining displays 5,000 ms. After 24 hours the
     * display stops changing, because onFinish does nothing.
     */
    private void dealPositiveTimer() {
        stopTimer();
        if (mTimer == null) {
            setTimerContent("00:00");
            mTimer = new CountDownTimer(60 * 60 * 24 * 1000, 1000) {

                public void onTick(long mills) {
                    long mTime = 60 * 60 * 24 * 1000 - mills;
                    String s = DateUtil.timeFormat(mTime);
                    setTimerContent(s);
                }

                public void onFinish() {

                }
            };
            mTimer.start();
        }
    }

    private void setTimerContent(String s) {
        // Guards against a subclass layout that has no timer text view.
        if(txt_timer != null) {
            txt_timer.setText(s);
        }
    }

    protected abstract void initView();

    protected abstract int setLayout();

    public abstract void initPreView(LifecycleOwner lifecycleOwner);

    public abstract void releasePreView();

    public void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Stops the timer first so that no tick or finish callback reaches a view that is being torn
     * down.
     */
    public void release() {
        stopTimer();
        releasePreView();
    }

    protected abstract int initColumns();

    protected abstract void dealTextScore();


    /**
     * Runs from the constructor after initView(), which must already have set txt_click. The
     * action is chosen by comparing the button's current text with the two string resources, and
     * any other text does nothing.
     */
    private void initListener() {
        txt_click.setOnClickListener(view -> {
            MethodAgent.onViewClicked(view);
            if (callBack != null) {
                if (TextUtils.equals(txt_click.getText(),
                        getResources().getString(R.string.online_new_interact_commit_all))) {
                    callBack.onCommitAll();
                } else if (TextUtils.equals(txt_click.getText(),
                        getResources().getString(R.string.online_new_interact_go_class))) {
                    callBack.onExitInteract();
                }
            }
        });
    }
}
