/*
 * Hosts one TimerView over the courseware area and drives it from TimerAction events published by
 * the activity-scoped TimerViewViewModel. Start, stop, transform, extend and recovery actions are
 * dispatched to handlers. Timer size and position are derived by scaling the sender's window
 * coordinates from CoursewareInfo dimensions to the local courseware rect. Start and extend set
 * the view's end and server times and schedule an automatic stop through mHandler. Actions whose
 * timer id is numerically lower than the running one are ignored. Observers are registered with
 * observeForever during construction and removed in onDetachedFromWindow.
 */
package com.garrora.xol.newclass.newclassroom.timer.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.utility.LogUtil;
import androidx.fragment.app.FragmentActivity;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.newclassroom.timer.model.CoursewareInfo;
import com.garrora.xol.newclass.newclassroom.timer.model.TimerAction;
import com.garrora.xol.newclass.newclassroom.timer.model.TimerInfo;
import com.garrora.xol.newclass.newclassroom.timer.model.Window;
import com.garrora.xol.newclass.newclassroom.timer.utils.TimerLogUtil;
import com.garrora.xol.newclass.newclassroom.timer.viewmodel.TimerViewViewModel;
import com.garrora.xol.newclass.newclassroom.vm.BaseClassVM;

/**
 * 课堂定时器控制容器类
 */
public class TimerToolContainer extends FrameLayout {

    /**
     * Grace period of 10 s after a countdown ends, or after an extended end time, before the timer
     * is stopped automatically.
     */
    private static final long DELAY_CLOSE_TIME = 10000;
    /**
     * 课堂定时器View 类
     */
    private TimerView mTimerView;

    /**
     * TimerView 设置的父容器布局大小
     */
    private RectF mCourseWareRect;

    /**
     * 延时处理定时器销毁任务
     */
    private Handler mHandler = new Handler();

    public TimerToolContainer(Context context) {
        this(context, null);
    }

    public TimerToolContainer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimerToolContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * observeForever has no lifecycle, so these removals are what detach this view from the
     * activity-scoped view model. The pending delayed stops are also cancelled here.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (mTimerView != null) {
            mTimerView.stopTimer();
        }

        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

        if (mViewModel != null) {

            if (mViewModel.getCourseWareRectLiveData() != null) {
                mViewModel.getCourseWareRectLiveData().removeObserver(courseWareRectObserver);
            }

            if (mViewModel.getTimerActionMutableLiveData() != null) {
                mViewModel.getTimerActionMutableLiveData().removeObserver(timerActionObserver);
            }
        }
    }

    /**
     * Only a FragmentActivity context gets the view model. With any other context, no actions are
     * ever observed.
     */
    private void initView(Context context) {
        if (context instanceof FragmentActivity) {
            activity = (FragmentActivity) context;
            mViewModel = ViewModelProviders.of(activity).get(TimerViewViewModel.class);
            initLiveData();
        }

        if (null == mTimerView) {
            mTimerView = new TimerView(getContext());
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            addView(mTimerView, lp);
            // Stays invisible until a start action arrives.
            mTimerView.setVisibility(View.INVISIBLE);
            TimerLogUtil.logI("initView", "添加定时器view");
        }
    }

    /**
     * 取同步的服务器时间与消息中服务器时间的较大值
     */
    private long getRealServerTime(long mTimerActionServerTime) {
        // Never lets the server time fall behind the message's own time. For example, synced 1000
        // and message 1200 gives 1200.
        return Math.max(SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp(), mTimerActionServerTime);
    }

    private FragmentActivity activity;

    private TimerViewViewModel mViewModel;

    /**
     * Dispatches on the action string. Null actions and unknown strings are ignored.
     */
    private Observer<TimerAction> timerActionObserver = new Observer<TimerAction>() {
        @Override
        public void onChanged(TimerAction action) {
            if (action == null) {
                return;
            }

            switch (action.getAction()) {
                case "timer_state_start":
                    dealTimerStart(action);
                    break;
                case "timer_state_stop":
                    dealTimerStop(action);
                    break;
                case "timer_state_transform":
                    dealPositionMove(action, false);
                    break;
                case "timer_state_extend":
                    dealExtend(action);
                    break;
                case "timer_state_recovery":
                    dealRecovery(action);
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Stores the rect for later scaling and sizes the container to it without margins. Until the
     * first rect arrives, sizing and positioning are skipped.
     */
    private Observer<RectF> courseWareRectObserver = new Observer<RectF>() {
        @Override
        public void onChanged(RectF rectF) {
            mCourseWareRect = rectF;
            FrameLayout.LayoutParams layoutParams = new LayoutParams((int) (rectF.right - rectF.left),
                    (int) (rectF.bottom - rectF.top));
            setLayoutParams(layoutParams);
            requestLayout();
        }
    };

    /**
     * Observers are registered forever here, so onDetachedFromWindow must remove them.
     */
    private void initLiveData() {
        if (mViewModel == null) {
            return;
        }
        //观察定时器动作
        mViewModel.getTimerActionMutableLiveData().observeForever(timerActionObserver);
        //获取课件的宽高
        mViewModel.getCourseWareRectLiveData().observeForever(courseWareRectObserver);
    }

    /**
     * 处理定时器恢复的动作
     */
    private void dealRecovery(TimerAction timerAction) {
        // Recovery with timer info behaves like a start. Without info, it stops the timer only if
        // one is running.
        TimerInfo info = timerAction.getTimerInfo();
        if (info == null) {
            if (mTimerView != null && mTimerView.isStart()) {
                dealTimerStop(timerAction);
            }

        } else {
            dealTimerStart(timerAction);
        }

    }

    /**
     * 处理停止
     */
    private void dealTimerStop(TimerAction timerAction) {
        TimerLogUtil.logI("dealTimerStop", "处理定时器停止 -> %s", timerAction);
        if (mTimerView != null) {
            TimerInfo timerInfo = timerAction.getTimerInfo();
            if (timerInfo != null) {
                try {
                    // Ids are compared as numbers. If parsing fails, the error is logged and the
                    // stop still proceeds, as it does when timerInfo is null.
                    if (!TextUtils.isEmpty(timerInfo.getId()) && !TextUtils.isEmpty(mTimerView.getTimerId())) {
                        if (Long.parseLong(timerInfo.getId()) < Long.parseLong(mTimerView.getTimerId())) {
                            //收到的消息的计时器id小于当前正在运行的计时器id 不处理
                            return;
                        }
                    }

                } catch (Exception e) {
                   TimerLogUtil.logE("dealTimerStop", "计时器id 对比异常 e -> %s", e);
                }
            }
            mTimerView.stopTimer();
            mTimerView.setVisibility(INVISIBLE);
            if (mCourseWareRect != null) {
                // Centres the hidden view in the courseware. For example, 800x450 with a 200x100
                // view gives left 300, top 175.
                float UIleftMargin = (mCourseWareRect.right - mCourseWareRect.left)/2  - mTimerView.getWidth()/2;
                float UItopMargin = (mCourseWareRect.bottom - mCourseWareRect.top)/2 - mTimerView.getHeight()/2;
                dealViewAnim(mTimerView, UIleftMargin, UItopMargin, 1);
            }
        }

        // Cancels any pending automatic stop.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * 处理开始
     */
    private void dealTimerStart(TimerAction timerAction) {
        TimerInfo timerInfo = timerAction.getTimerInfo();
        if (timerInfo == null || mTimerView == null) {
            return;
        }
        // Makes the container visible even when sizing below is skipped.
        setVisibility(VISIBLE);
        //大小
        int[] rect;
        rect = getTimerRect(timerAction);
        // getTimerRect returns an empty array when the rect or info is missing, so the size is
        // then left unchanged.
        if (rect.length == 2) {
            ViewGroup.LayoutParams lp = mTimerView.getLayoutParams();
            lp.width = rect[0];
            lp.height = rect[1];
            mTimerView.setLayoutParams(lp);
            // Text size follows the computed height.
            mTimerView.updateTextSize(rect[1]);
            post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }

        try {
            // The stale-id check applies only while a timer runs. A parse failure is logged and
            // the start proceeds, unlike dealExtend, which returns.
            if (mTimerView.isStart()) {
                //当前在计时
                if (Long.valueOf(timerInfo.getId()) < Long.valueOf(mTimerView.getTimerId())) {
                    //收到的消息的计时器id小于当前正在运行的计时器id 不处理
                    TimerLogUtil.logI("dealTimerStart", "收到的计时器但正在计时，并且收到的消息的计时器id 比 当前的id 小 -> %s", timerAction);
                    return;
                }
            }
        } catch (Exception e) {
            TimerLogUtil.logE("dealTimerStart", "定时器ID 对比异常 e -> %s", e);
        }
        //记录定时器ID
        mTimerView.setTimerId(timerInfo.getId());
        //设置开始时间
        mTimerView.setStartTime(timerInfo.getStartTime());
        //设置结束时间
        long endTime = timerInfo.getEndTime() + timerInfo.getExtendTime();
        // The end includes any extension. For example, end 60,000 plus extend 30,000 gives 90,000.
        mTimerView.setEndTime(endTime);
        //设置当前服务器时间
        mTimerView.setCurrentServerTime(getRealServerTime(timerAction.getmCurrServerTime()));
        //设置是否是倒计时
        mTimerView.setCountDown(TextUtils.equals("countdown", timerInfo.getType())
                || timerInfo.isControllableCountdown());

        //先重置
        if (mTimerView.isStart()) {
            // A running timer is stopped first, so it is restarted with the values just set.
            mTimerView.stopTimer();
        }

        mTimerView.setVisibility(VISIBLE);

        //设置扩展考试时间显示
        mTimerView.setShowView(timerInfo.getExtendTime() > 0 && timerInfo.isControllableCountdown());

        //如果有正在延时,就不执行计时
        if (timerAction.getTimerInfo().getExtendTime() <= 0) {
            // With a positive extension, startTimer is not called here. delayClose then schedules
            // the stop from the end time instead of from the countdown finishing.
            mTimerView.startTimer();
        }

        delayClose(timerAction);

        //先移动
        dealPositionMove(timerAction, true);

        TimerLogUtil.logI("dealTimerStart", "计时器开始 -> %s", timerAction);

    }

    private void delayClose(TimerAction timerAction) {
        if (mHandler != null) {
            // Drops earlier scheduled stops, so only the newest action's close applies.
            mHandler.removeCallbacksAndMessages(null);
        }

        if (timerAction.getTimerInfo().getExtendTime() > 0) {
            // For example, end 10,000 and server 4,000 gives 6,000, so the stop fires after 16,000
            // ms. When runTimer is not positive, no stop is scheduled.
            long runTimer = mTimerView.getEndTime() - mTimerView.getCurrentServerTime();
            if(runTimer > 0) {
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dealTimerStop(timerAction);
                    }
                }, runTimer + DELAY_CLOSE_TIME);
            }
        } else {
            //倒计时结束后延迟10秒关闭
            mTimerView.setOnTimerCountdownOverListener(new TimerView.OnTimerCountdownOverListener() {
                @Override
                public void onOver() {
                    // Runs on mHandler, so a later delayClose or dealTimerStop cancels this
                    // pending stop.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dealTimerStop(timerAction);
                        }
                    }, DELAY_CLOSE_TIME);
                }
            });

        }
    }

    /**
     * 处理位置移动
     */
    private void dealPositionMove(TimerAction timerAction, boolean initAnim) {
        // Positioning needs the local rect, the view and a visible timer. A missing rect or a
        // hidden view makes this a logged no-op.
        if (mCourseWareRect == null) {
            TimerLogUtil.logI("dealPositionMove", "当前未收到课件的宽高无法计算 -> %s", timerAction);
            return;
        }

        if (mTimerView == null) {
            return;
        }

        if (mTimerView.getVisibility() != VISIBLE) {
            TimerLogUtil.logI("dealPositionMove", "移动失败 -> isStart [ %s ] Visibility [ %s ] timerAction -> %s", mTimerView.isStart(), mTimerView.getVisibility(), timerAction);
            return;
        }

        TimerInfo timerInfo = timerAction.getTimerInfo();
        if (timerInfo == null) {
            TimerLogUtil.logE("dealPositionMove", "timerInfo == null return");
            return;
        }

        // Transform actions, where initAnim is false, cannot move a controllable countdown, while
        // the start path still positions it.
        if (!initAnim) {
            if (timerInfo.isControllableCountdown()) {
                TimerLogUtil.logE("dealPositionMove", "可控倒计时 不可移动 return");
                return;
            }
        }

        Window window = timerInfo.getWindow();
        int timerInfoLeft = window.getX();
        int timerInfoTop = window.getY();

        CoursewareInfo coursewareInfo = timerAction.getmCoursewareInfo();
        if (coursewareInfo == null) {
            return;
        }
        int coursewareWidth = coursewareInfo.getWidth();
        int coursewareHeight = coursewareInfo.getHeight();

        //课件的宽高
        float studentCoursewareWidth = mCourseWareRect.right - mCourseWareRect.left;
        float studentCoursewareHeight = mCourseWareRect.bottom - mCourseWareRect.top;

        // Scales the sender's coordinates to the local courseware. For example, x 300 on width
        // 1200 with a local width of 800 gives 200.
        float UIleftMargin = timerInfoLeft * studentCoursewareWidth / coursewareWidth;
        float UItopMargin = timerInfoTop * studentCoursewareHeight / coursewareHeight;

        TimerLogUtil.logI("dealPositionMove", "处理位置移动 timerActiion -> %s " +
                        "studentCoursewareWidth [ %s ] studentCoursewareHeight [ %s ] " +
                        "positionX [ %s ] positionY [ %s ]",
                timerAction, studentCoursewareWidth, studentCoursewareHeight, UIleftMargin, UItopMargin);
        // A 1 ms animation, so the move is effectively instant.
        dealViewAnim(mTimerView, UIleftMargin, UItopMargin, 1);
    }

    /**
     * 处理扩展时间
     */
    private void dealExtend(TimerAction timerAction) {
        // Extensions without a positive extendTime are ignored.
        TimerInfo timerInfo = timerAction.getTimerInfo();
        if (timerInfo == null || timerInfo.getExtendTime() <= 0) {
            return;
        }
        try {
            // Unlike dealTimerStart, a parse failure returns here without applying the extension.
            if (mTimerView.isStart()) {
                //当前在计时
                if (Long.valueOf(timerInfo.getId()) < Long.valueOf(mTimerView.getTimerId())) {
                    //收到的消息的计时器id小于当前正在运行的计时器id 不处理
                    TimerLogUtil.logI("dealTimerStart", "收到的计时器但正在计时，并且收到的消息的计时器id 比 当前的id 小 -> %s", timerAction);
                    return;
                }
            }
        } catch (Exception e) {
            TimerLogUtil.logE("dealTimerStart", "定时器ID 对比异常 e -> %s", e);
            return;
        }


        //先重置
        if (mTimerView.isStart()) {
            // The timer is stopped and not restarted here. It keeps the new end time while
            // delayClose schedules the final stop.
            mTimerView.stopTimer();
        }

        //设置结束时间
        long endTime = timerInfo.getEndTime() + timerInfo.getExtendTime();
        mTimerView.setEndTime(endTime);
        //设置当前服务器时间
        mTimerView.setCurrentServerTime(getRealServerTime(timerAction.getmCurrServerTime()));

        //设置是否是倒计时
        mTimerView.setCountDown(TextUtils.equals("countdown", timerInfo.getType())
                || timerInfo.isControllableCountdown());

        //设置扩展考试时间显示
        mTimerView.setShowView(timerInfo.getExtendTime() > 0 && timerInfo.isControllableCountdown());

        delayClose(timerAction);
    }

    /**
     * 处理计时器大小
     */
    private int[] getTimerRect(TimerAction timerAction) {
        // Returns an empty array when data is missing. Callers apply a size only when the length
        // is 2.
        if (mCourseWareRect == null) {
            TimerLogUtil.logI("getTimerRect", "当前未收到课件的宽高无法计算 -> %s", timerAction);
            return new int[0];
        }

        //计算等比例的宽高
        TimerInfo timerInfo = timerAction.getTimerInfo();
        if (timerInfo == null) {
            return new int[0];
        }
        int[] rect = new int[2];
        //window的宽高
        Window window = timerInfo.getWindow();
        int timerInfoWindowWidth = window.getWidth();
        int timerInfoWindowHeight = window.getHeight();
        //课件的宽高
        CoursewareInfo coursewareInfo = timerAction.getmCoursewareInfo();
        if (coursewareInfo == null) {
            return new int[0];
        }
        int coursewareWidth = coursewareInfo.getWidth();
        int coursewareHeight = coursewareInfo.getHeight();

        //课件的宽高
        float studentCoursewareWidth = mCourseWareRect.right - mCourseWareRect.left;
        float studentCoursewareHeight = mCourseWareRect.bottom - mCourseWareRect.top;

        // For example, a window of 240x120 on 1200x675 with a local size of 800x450 gives 160x80.
        rect[0] = (int) (timerInfoWindowWidth * studentCoursewareWidth / coursewareWidth);
        rect[1] = (int) (timerInfoWindowHeight * studentCoursewareHeight / coursewareHeight);

        // A controllable countdown is further multiplied by the action's scale. For example, 0.5
        // turns 160x80 into 80x40.
        if (timerInfo.isControllableCountdown()) {
            TimerLogUtil.logI("getTimerRect", " 可控倒计时 计算缩放系数 Scale = " + timerAction.getScale());
            rect[0] = (int) (rect[0] * timerAction.getScale());
            rect[1] = (int) (rect[1] * timerAction.getScale());
        }

        return rect;
    }

    /**
     * Moves the view so its x and y become the targets. getX already includes translation, so
     * adding (target − getX) to the current translation lands exactly on the target. The work is
     * posted so the position is read later on the UI thread.
     */
    public void dealViewAnim(View view, float x, float y, long time) {
        if(view == null) {
            return;
        }

        view.bringToFront();
        view.post(new Runnable() {
            @Override
            public void run() {
                final float translationX = x - view.getX();
                final float translationY = y - view.getY();
                ObjectAnimator anim = ObjectAnimator.ofFloat(view, "TranslationX", view.getTranslationX() + translationX);
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(view, "TranslationY", view.getTranslationY() + translationY);
                AnimatorSet set = new AnimatorSet();
                set.playTogether(anim, anim2);
                set.setDuration(time);
                set.start();
            }
        });

    }

    /**
     * Forwards the message source to the view model. This does nothing when the view was not built
     * with a FragmentActivity context.
     */
    public void setBaseVM(BaseClassVM baseClassVM) {
        if (mViewModel != null) {
            mViewModel.setMessageObserver(activity, baseClassVM);
        }
    }


    public void setBaseVM(BaseCourseWareViewModel baseClassVM) {
        LogUtil.e("chatMessageObserver", () -> "setBaseVM");
        if (mViewModel != null) {
            mViewModel.setMessageObserver(activity, baseClassVM);
        }
    }

}
