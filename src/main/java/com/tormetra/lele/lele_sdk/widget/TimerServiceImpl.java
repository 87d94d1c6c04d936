/*
 * Shows a countdown widget in a host container, driven by "timer" signals. The constructor
 * registers a TimerSignalConsumer, which passes each message to handleMessage. handleMessage reads
 * the first timer entry and hands it to handlerTimerView, which also serves recovery. A start
 * builds a fresh CountDownLottieView in the container's top-right corner and starts it; a stop
 * halts the current one. The cid field keeps stale timer ids from overriding newer ones. release
 * unregisters the consumer and drops the container.
 */
package com.tormetra.lele.lele_sdk.widget;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.online.countdown.AbsCountDownView;
import com.tormetra.lele.basic_business.online.countdown.CountDownLottieView;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.synenix.services.api.courseware.ITimerService;
import com.garrora.service_provider.AbsService;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 类描述: TimerService实现类
 *
 */
public class TimerServiceImpl extends AbsService implements ITimerService {
    public String TAG = TimerServiceImpl.class.getSimpleName();

    private static final String ACTION_START = "start";
    private static final String ACTION_STOP = "stop";
    private static final String TIMER_TYPE = "countdown";

    private CountDownLottieView countDownLottieView; //倒计时

    /**
     * Highest timer id accepted by a start; starts with a smaller id and stops with a smaller id
     * are ignored.
     */
    private long cid = 0L;


    /**
     * Becomes null after release, after which installView and unInstallView return at once.
     */
    private ViewGroup container;
    private TimerSignalConsumer timerSignalConsumer;

    public TimerServiceImpl(ViewGroup container) {
        this.container = container;
        init();
    }
    private void init() {
        registerSignalConsumer();
    }

    //卸载倒计时view
    private void unInstallView() {
        if (container == null) {
            return;
        }

        // The fixed view id means this lookup finds the single widget that installView adds.
        View oldTimerView = container.findViewById(R.id.lele_timer_widget);
        if (oldTimerView != null) {
            container.removeView(oldTimerView);
        }
    }

    //安装倒计时view
    private void installView() {
        if (container == null) {
            return;
        }

        // Any existing widget is removed before a new one is added, so repeated starts never stack
        // widgets.
        View oldTimerView = container.findViewById(R.id.lele_timer_widget);
        if (oldTimerView != null) {
            container.removeView(oldTimerView);
            countDownLottieView = null;
        }

        countDownLottieView = new CountDownLottieView(container.getContext());
        countDownLottieView.setId(R.id.lele_timer_widget);
        container.addView(countDownLottieView);

        // Side length in ratio units: 88 on phones, 120 otherwise, used for both width and height.
        int px88 = (int) (AppGlobal.getInstance().isPhoneDevice() ? LayerSizeAdapterUtil.getInstance().getRatioViewPx(88) : LayerSizeAdapterUtil.getInstance().getRatioViewPx(120));

        // The cast relies on addView having given the widget FrameLayout.LayoutParams, so the
        // container is expected to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) countDownLottieView.getLayoutParams();
        lp.gravity = Gravity.TOP | Gravity.RIGHT;
        lp.width = px88;
        lp.height = px88;
        countDownLottieView.setLayoutParams(lp);

        countDownLottieView.setTimeListener(new AbsCountDownView.OnTimeFinishListener() {
            @Override
            public void onTimeFinish() {

            }

            // The widget removes itself once its tick animation ends; onTimeFinish does nothing.
            @Override
            public void onTickAnimalFinish() {
                unInstallView();
            }
        });
    }

    private void registerSignalConsumer() {
        timerSignalConsumer = new TimerSignalConsumer(this);
        timerSignalConsumer.register();
    }

    public void  handleMessage(JSONObject mes,String channol) {
        LogUtil.d(TAG,mes.toString());
        JSONObject postData = mes.optJSONObject("body");
        // A message without a "body" object is logged and dropped.
        if (postData == null) {
            ServerLog.log(TAG,TAG,"倒计时数据异常");
            return;
        }
        JSONArray timers  = postData.optJSONArray("timers");
        String action = postData.optString("action");
        if (timers != null && timers.length() > 0) {
            // Only the first entry in "timers" is used; any later entries are skipped.
            JSONObject timerData = timers.optJSONObject(0);
            if (timerData == null) {
                return;
            }
            String timerType = timerData.optString("type");
            String timerId = timerData.optString("id");
            // optLong yields 0 when "startTime" or "endTime" is missing, which gives a duration of
            // 0 or less and shows no countdown.
            long startTime = timerData.optLong("startTime");
            long endTime = timerData.optLong("endTime");
            //指令处理
            handlerTimerView(action, timerType, timerId, startTime, endTime,false);


        }
    }

    private void handlerTimerView(String action, String type, String timerId, long start, long end, boolean isFromRecovery) {
        if (TIMER_TYPE.equals(type)) {
            // An empty id counts as 0; a non-numeric id makes Long.valueOf throw
            // NumberFormatException out of this method.
            long mTimerId = TextUtils.isEmpty(timerId) ? 0L : Long.valueOf(timerId);
            if (ACTION_START.equals(action)) {
                // With cid at 5, id 5 restarts the timer, id 7 is taken and sets cid to 7, and id
                // 3 is ignored; an empty or zero id is never taken.
                if (!TextUtils.isEmpty(timerId) && mTimerId > 0 && mTimerId >= cid) {
                    cid = mTimerId;
                    // Times are in milliseconds: start 1000 and end 61000 give a 60000 ms
                    // countdown.
                    long duration = end - start;
                    // Only an accepted start with time left replaces the view.
                    if (duration > 0) {
                        installView();
                    }
                    // When the duration is 0 or less, startCountDownTime returns early, so cid
                    // still advances but the old widget, if any, stays as it was.
                    startCountDownTime(duration, isFromRecovery);
                }
            } else if (ACTION_STOP.equals(action)) {
                // An empty stop id becomes 0, which passes only while cid is still 0.
                if (mTimerId >= cid) {
                    stopCountDownView();
                }
            }
        } else {
            ServerLog.log(TAG,TAG,"倒计时类型:" + type);
        }
    }

    @Override
    /**
     * 恢复时调用此接口对timer进行恢复
     */
    public void handleRecoveryMessages(ClassStateFunctionInfo msg) {
        LogUtil.d(TAG,"handleRecoveryMessages" + GsonUtils.toJsonWithSerializeNulls(msg));
        if (msg != null && msg.getTimer() != null) {
            List<ClassStateFunctionInfo.Timer.TimerItem> timers = msg.getTimer().getTimers();
            if (timers != null && !timers.isEmpty()) {
                ClassStateFunctionInfo.Timer.TimerItem timer = timers.get(0);
                if (timer != null) {
                    long currentMillSecondTimeStamp = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                    // Using the synced current time as the start makes the duration the time
                    // remaining: end 90000 and now 60000 give 30000 ms.
                    handlerTimerView(ACTION_START, timer.getType(), timer.getId(), currentMillSecondTimeStamp, timer.getEndTime(), false);
                }
            }
        }
    }

    private void startCountDownTime(long time, boolean isFromRecovery) {
        if (countDownLottieView != null && time > 0) {
            // The widget is reset before the new start and warning times are applied; the warning
            // time is 10 seconds.
            countDownLottieView.reset();
            countDownLottieView.setStartAndWarnTime(time, 10 * 1000, isFromRecovery);
        }
    }

    private void updateCountDownTime(int time) {

    }

    private void stopCountDownView() {
        if (countDownLottieView != null) {
            countDownLottieView.stop();
        }
    }

    @Override
    public void release() {
        // Unregistering first stops new signals from arriving; clearing the container then turns
        // later install and uninstall calls into no-ops.
        super.release();
        if (timerSignalConsumer != null) {
            timerSignalConsumer.unregister();
            timerSignalConsumer = null;
        }
        container = null;
    }
}
