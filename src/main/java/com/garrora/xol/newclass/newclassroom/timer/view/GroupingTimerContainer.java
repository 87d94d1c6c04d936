/*
 * Shows a "discussion duration" label over the courseware area and keeps it counting up once per
 * second. The label only starts working after setBaseVM is called and the view was built with a
 * FragmentActivity context. After that, courseware-rect LiveData sizes the root view, and the
 * sticky "group_sticky_time_event" bus event controls the timer. A start or enter event derives
 * the elapsed seconds from synced server time and schedules a one-second AbTimerTask. Each tick is
 * forwarded through TimerHandler to refresh on the handler's thread. Any other event, or detaching
 * from the window, stops the count.
 */
package com.garrora.xol.newclass.newclassroom.timer.view;

import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.R;
import androidx.fragment.app.FragmentActivity;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatDiscussModel;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * 讨论计时器的容器
 */
public class GroupingTimerContainer extends FrameLayout {

    private View mRootView;
    private TextView text_group_time;

    /**
     * 是否已经调整了计时文本的位置.
     */
    private boolean isTimeViewResized = false;

    /**
     * 计时上限（秒），超过后停止计时.
     */
    private static final long TIMER_MAXIMUM_TIMING_TIME = 359999;

    /**
     * 秒除数为分钟
     */
    private static final long SECOND_DIVISOR_TO_MINUTE = 60;

    private BaseClassVM baseClassVM;
    private FragmentActivity activity;
    /**
     * Elapsed seconds being shown. It is overwritten by each start event, incremented once per
     * tick, and reset to 0 by stopTimer.
     */
    private long mCurrentTime;
    /**
     * Guards against scheduling the task twice. It is cleared only inside stopTimer's task branch.
     */
    private boolean mIsStart = false;
    /**
     * Created on the thread that builds the view, so handleMessage and refresh run there.
     */
    private Handler mHandler = new TimerHandler(this);
    private AbTimerTask mTimerTask;

    public GroupingTimerContainer(Context context) {
        this(context, null);
    }

    public GroupingTimerContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GroupingTimerContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
        }

        // Inflated with no parent and added with default params. The courseware-rect observers
        // replace those params later.
        mRootView = View.inflate(getContext(), R.layout.online_xolsc_group_view_timer, null);
        text_group_time = mRootView.findViewById(R.id.text_group_time);
        // Hidden until a start or enter event arrives.
        text_group_time.setVisibility(INVISIBLE);
        if(TextUtils.equals(OnlineApplication.TERMINAL,"pad")){
            text_group_time.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
        }else {
            text_group_time.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        }
        addView(mRootView);
    }

    /**
     * LiveData needs a lifecycle owner, so without a FragmentActivity context only the view model
     * is stored and nothing is observed.
     */
    public void setBaseVM(BaseClassVM baseClassVM) {
        this.baseClassVM = baseClassVM;
        if (activity == null) {
            return;
        }

        baseClassVM.getCourseWarePosLiveData().observe(activity, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                // The root view takes the rect's size and offset. For example, rect (100, 50, 900,
                // 500) gives 800x450 placed at left 100, top 50.
                FrameLayout.LayoutParams layoutParams = new LayoutParams((int) (rectF.right - rectF.left),
                        (int) (rectF.bottom - rectF.top));
                layoutParams.leftMargin = (int) rectF.left;
                layoutParams.topMargin = (int) rectF.top;
                mRootView.setLayoutParams(layoutParams);
                requestLayout();
            }
        });
        groupStickyTimeEvent();
    }

    /**
     * A sticky event delivers the last posted state on subscription, so a container created
     * mid-discussion starts at the right elapsed time.
     */
    private void groupStickyTimeEvent() {
        // 获取粘性小组讨论状态
        LiveDataBus.get().withSticky("group_sticky_time_event", SeatDiscussModel.class)
                .observe(activity, response -> {
                    LogUtil.e(() -> " 收到 GROUP_STICKY_TIME_EVENT =" + response.toString());
                    // 收到粘性小组讨论状态事件
                    if("start".equals(response.action)
                            || response.isEnter()) {
                        // 开始
                        mCurrentTime = Long.valueOf(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp()
                                - response.timestamp)/1000;
                        // Elapsed time is (synced now − response.timestamp)/1000 with truncation,
                        // so a 65,500 ms gap gives 65. startTimer does nothing if already running,
                        // but mCurrentTime was just overwritten, so a repeated start event
                        // re-syncs the count.
                        startTimer();
                        // Renders at once instead of waiting a second for the first tick.
                        updateTimer();
                        text_group_time.setVisibility(VISIBLE);
                    } else {
                        // 结束
                        stopTimer();
                        // GONE rather than INVISIBLE, so the label takes no layout space while no
                        // discussion runs.
                        text_group_time.setVisibility(GONE);
                    }
                });
    }

    /**
     * This overload stores no view model. It also sets no margins, so the root view keeps the
     * container's origin and only takes the rect's size.
     */
    public void setBaseVM(BaseCourseWareViewModel baseClassVM) {
        if (activity == null) {
            return;
        }

        if (baseClassVM == null) {
            return;
        }

        baseClassVM.getCourseWarePosLiveData().observe(activity, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                FrameLayout.LayoutParams layoutParams = new LayoutParams((int) (rectF.right - rectF.left),
                        (int) (rectF.bottom - rectF.top));
                mRootView.setLayoutParams(layoutParams);
                requestLayout();
            }
        });
        groupStickyTimeEvent();
    }

    /**
     * 重新调整计时文本的位置
     */
    public void reSizeTimeView() {
        // isTimeViewResized is cleared by startTimer and set by updateTimer, so only the first
        // render after each start repositions the label.
        if (isTimeViewResized) {
            return;
        }

        // Deferred with post, so the label's width is read later on the UI thread rather than
        // during this call.
        text_group_time.post(new Runnable() {
            @Override
            public void run() {
                // Pins the label 24dp from the root's right edge and 24dp from its top. For
                // example, root width 800 px, label 150 px and 24dp = 48 px gives left 602.
                float UIleftMargin = mRootView.getLayoutParams().width - text_group_time.getWidth() - dp2px(24);
                float UItopMargin = dp2px(24);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.leftMargin = (int) UIleftMargin;
                layoutParams.topMargin = (int) UItopMargin;
                text_group_time.setLayoutParams(layoutParams);
                requestLayout();
            }
        });
    }

    /**
     * start timer
     */
    public void startTimer() {

        if (mIsStart) {
            return;
        }

        // A new run lets the next updateTimer reposition the label once more.
        isTimeViewResized = false;
        if (mTimerTask == null) {
            // Fires every 1000 ms after a 1000 ms delay. The task does not touch views itself and
            // only posts a message to mHandler.
            mTimerTask = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, 1000, 1000, TimeUnit.MILLISECONDS) {
                @Override
                public void run() {
                    mHandler.sendEmptyMessage(0);
                }
            };
        }

        mIsStart = true;
        AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(mTimerTask);
    }

    /**
     * refresh
     */
    private void refresh() {
        // Increments before checking, so the count stops once it passes the cap and the last value
        // shown stays on screen.
        mCurrentTime++;
        if (mCurrentTime > TIMER_MAXIMUM_TIMING_TIME) {
            stopTimer();
            return;
        }
        updateTimer();
    }

    private void updateTimer() {
        // For example, 125 s gives minute 2 and second 5, displayed as "讨论时长 02:05". When there
        // are more than 99 minutes, minute0 itself has several digits.
        long elapsedSeconds = mCurrentTime;
        long minute = (elapsedSeconds / SECOND_DIVISOR_TO_MINUTE); //获取分钟
        long second = (elapsedSeconds % SECOND_DIVISOR_TO_MINUTE); // 获取秒
        long minute0 = minute / 10; //分钟十位
        long minute1 = minute % 10; //分钟个位
        long second0 = second / 10; //秒十位
        long second1 = second % 10; //秒个位
        // 显示讨论时长
        text_group_time.setText("讨论时长 " + minute0 + minute1 + ":" + second0 + second1);
        reSizeTimeView();
        // Set only after reSizeTimeView has checked it, so the first render of a run still posts
        // the reposition.
        isTimeViewResized = true;
    }

    /**
     * stop timer
     */
    private void stopTimer() {
        if (!mIsStart) {
            return;
        }

        // Reset here, so stopping and then starting without a new start event counts from zero.
        mCurrentTime = 0;

        if (mTimerTask != null) {
            // The task is dropped so the next startTimer builds a fresh one.
            AppTaskServiceMan.getInstance().getTimerService().cancel(mTimerTask);
            mTimerTask = null;
            mIsStart = false;
        }

        if (mHandler != null) {
            // Removes ticks already queued, so none can increment after the stop.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTimer();
        super.onDetachedFromWindow();
    }

    /**
     * Static and holding only a WeakReference, so queued messages do not keep the detached view
     * alive. Ticks arriving after the view is collected are ignored.
     */
    static class TimerHandler extends Handler {

        WeakReference<GroupingTimerContainer> timerView;

        public TimerHandler(GroupingTimerContainer timerView) {
            this.timerView = new WeakReference<>(timerView);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (timerView != null && timerView.get() != null) {
                timerView.get().refresh();
            }
        }
    }

    /**
     * dp 2 px
     */
    protected int dp2px(int dpVal) {
        // Converts dp to pixels using the current display density. The result is truncated to int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpVal,
                getResources().getDisplayMetrics());
    }
}
