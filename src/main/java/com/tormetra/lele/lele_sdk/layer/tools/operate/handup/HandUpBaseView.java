/*
 * Provides shared raise-hand button behaviour for concrete layouts: subclasses inflate views in
 * initView, then call setClickOption, which binds the activity-scoped HandUpVewModel, wires the
 * touch and tip listeners and shows the lowered state. A tap toggles the state, updates the icons
 * at once, starts a two-minute auto-lower timer when raising, and sends the request through the
 * view model. The callback then commits the requested state or restores the last committed one.
 * Server pushes arrive through updateHandUpState, and release cancels a pending timer.
 */
package com.tormetra.lele.lele_sdk.layer.tools.operate.handup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.handup.HandUpState;
import com.tormetra.lele.basic_business.newclassroom.handup.HandUpVewModel;
import com.tormetra.lele.basic_business.newclassroom.handup.OnlineNetCallBack;
import com.tormetra.lele.lele_sdk.layer.tools.operate.handup.utils.TimerUtil;
import com.tormetra.lele.lele_sdk.layer.tools.operate.view.CountDownTimerButton;
import com.tormetra.lele.lele_sdk.layer.tools.operate.view.MessageLayerButton;
import com.tormetra.lele.lele_sdk.track.TrackConstant;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.SpUtil;

import java.util.HashMap;
import java.util.Objects;

public abstract class HandUpBaseView extends MessageLayerButton {
    private static final String TAG = "HandUpBaseView";
    protected CountDownTimerButton tvTips;
    protected ImageView ivHandUp;
    protected TextView ivHandUpTv;
    protected Activity activity;
    protected View rootView;
    protected ConstraintLayout handUpLayout;
    /**
     * Read from the server hand-up config in setClickOption; stays at 3 when that config is
     * missing or not a number.
     */
    protected long countDownDuration = 3;
    private TimerUtil mTimerUtil;
    protected HandUpVewModel handUpVewModel;
    /**
     * Time of the last accepted ACTION_DOWN, used for the one-second tap throttle.
     */
    private long lastClickTimeStamp;

    public HandUpBaseView(Context context) {
        super(context);
        initView();
    }

    public HandUpBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public HandUpBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Runs from every constructor after this class's field initializers, so the listener fields
     * already exist; implementations must assign the view fields before calling setClickOption.
     */
    protected abstract void initView();

    public void setClickOption() {
        try {
            String content = AppGlobal.getInstance().getServerConfig().mClassConfig.handUpConfig.content;
            if (content != null) {
                // Non-numeric content throws NumberFormatException and a null link in the config
                // chain throws NullPointerException; both are swallowed and the duration is left
                // unchanged.
                long number = Long.parseLong(content);
                countDownDuration = number;
            }
        } catch (Exception e) {
        }


        // Fails unless the view's context is a FragmentActivity; the view model is shared with
        // anything else obtaining HandUpVewModel from that activity.
        handUpVewModel = ViewModelProviders.of((FragmentActivity) Objects.requireNonNull(getContext())).get(HandUpVewModel.class);
        tvTips.setCountDownStateChangeListener(tipsCountDown);
        handUpLayout.setOnTouchListener(handUpOnTouch);
        updateState("down");
    }

    //刷新按钮状态
    public void updateHandUpState(HandUpState handUpState) {
        if (handUpState == null) {
            return;
        }

        // A pushed tip shows only when the view model's current state equals the state it targets,
        // and clearing isShow keeps the same HandUpState object from showing it twice.
        if (handUpState.isShow && TextUtils.equals(handUpVewModel.handState, handUpState.showMsgState)) {
            showTips(handUpState.msg, handUpState.time);
            handUpState.isShow = false;
        }
        updateState(handUpState.state);
    }

    /**
     * 更新举手状态
     */
    private void updateState(String state) {
        // Commits a confirmed state to the view model and icons only, without timers or events;
        // strings other than up and down are ignored.
        if (TextUtils.equals(state, "up")) {
            handUpVewModel.handState = "up";
            setImageState(true);
        } else if (TextUtils.equals(state, "down")) {
            handUpVewModel.handState = "down";
            setImageState(false);
        }
    }

    /**
     * Optimistic local change before the request result: raising starts the auto-lower timer,
     * lowering cancels it, then the state is forwarded as an event.
     */
    private void sendMsgState(String msgState) {
        if (TextUtils.equals(msgState, "up")) {
            startCancelHandUpTimer();
            setImageState(true);
        } else if (TextUtils.equals(msgState, "down")) {
            releaseCancelHandUpTimer();
            setImageState(false);
        }
        handUpVewModel.sendStateEvent(msgState);
    }

    private void setImageState(boolean up) {
        ivHandUp.setSelected(up);
        ivHandUpTv.setSelected(up);
    }

    /**
     * 自动时间到将按钮恢复
     */
    private void startCancelHandUpTimer() {
        if (mTimerUtil != null) {
            releaseCancelHandUpTimer();
        }
        // 120 seconds times 1000 gives 120000 ms, passed as both arguments; on finish the hand is
        // lowered through the same path as a tap.
        long millisUtilCancel = getHandUpCancelTime() * 1000L;
        mTimerUtil = new TimerUtil(millisUtilCancel, millisUtilCancel);
        mTimerUtil.setCountDownTimerListener(new TimerUtil.CountDownTimerListener() {
            @Override
            public void startCount(long millsUtilFinished) {
                LogUtil.e(TAG, "startCancelCount");
            }

            @Override
            public void finishCount() {
                LogUtil.e(TAG, "finishCancelCount");
                changeHandUpState("down");
            }
        });
        mTimerUtil.start();
    }

    private void releaseCancelHandUpTimer() {
        if (mTimerUtil != null) {
            mTimerUtil.cancel();
            mTimerUtil = null;
        }
    }

    private int getHandUpCancelTime() {
        return 2 * 60;
    }

    /**
     * Updates the UI first, then sends the request; handUpCallback receives the requested status
     * as option.
     */
    private void changeHandUpState(String status) {
        sendMsgState(status);
        handUpVewModel.handUdOrDown(status, handUpCallback);
        AliyunLogManager.logger().addMainModule(TAG).addSubModule("HandUp").addContent(status).log();
    }

    public void showFirstTips() {
        // Keyed by live id and defaulting to true, so the hint appears once per live session,
        // after which the flag is stored as false.
        if (SpUtil.getInstance(OnlineApplication.APPLICATION).getBooleanValue("HAND_UP_FIRST_TIPS_" + AppGlobal.getInstance().getmLiveInfo().liveId, true)) {
            showTips("再次点击可以取消举手", 2000);
            SpUtil.getInstance(OnlineApplication.APPLICATION).put("HAND_UP_FIRST_TIPS_" + AppGlobal.getInstance().getmLiveInfo().liveId, false);
        }
    }

    public void showTips(String msg, int time) {
        tvTips.setStartCountDownText(msg);
        tvTips.setVisibility(View.VISIBLE);
        tvTips.startCountDownTimer(time, 1000);
    }

    private CountDownTimerButton.CountDownStateChangeListener tipsCountDown = new CountDownTimerButton.CountDownStateChangeListener() {
        @Override
        public void onStartCount(long millsUtilFinished) {

        }

        @Override
        public void onFinishCount() {
            tvTips.setVisibility(View.GONE);
        }
    };

    /**
     * 按钮点击事件，不能重复点击 1秒一次
     */
    private final View.OnTouchListener handUpOnTouch = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Taps under 1000 ms after the last accepted one are consumed and ignored,
                    // e.g. an accepted tap at 5000 ms blocks one at 5800 ms.
                    if (System.currentTimeMillis() - lastClickTimeStamp < 1000) {
                        return true;
                    }
                    lastClickTimeStamp = System.currentTimeMillis();
                    boolean isUp = !handUpVewModel.isHandUp();
                    if (isUp) {
                        showFirstTips();
                    }
                    String state = isUp ? "up" : "down";
                    clickTrackView(state);
                    changeHandUpState(state);
                    break;
                default:
                    // Only ACTION_UP is reported as handled; other actions such as move or cancel
                    // return false.
                    return event.getAction() == MotionEvent.ACTION_UP;
            }
            return true;
        }
    };

    /**
     * 举手返回
     */
    private OnlineNetCallBack<String> handUpCallback = new OnlineNetCallBack<String>() {
        @Override
        public void onSuccess(String data, String option) {
            // option carries the requested state, so success commits it.
            updateState(option);
        }

        @Override
        public void onError(Throwable throwable, String option) {
            if ("up".equals(option))
                showTips("举手失败，尝试重按", 4000);
            // Restores icons and timer to the last committed state and re-sends it as an event.
            sendMsgState(handUpVewModel.handState);
        }
    };

    private void clickTrackView(String status) {
        LogUtil.e(TAG, "clickTrackView==" + status);
        HashMap<String, String> params = new HashMap<>();
        //点击状态：1举手、2取消举手
        params.put("status", status.equals("up") ? "1" : "2");
        TrackManager.clickTrackNew(TrackConstant.TOOL_CLICK_RAISE_HAND.name, params, null, false);
    }

    public void release() {
        // Cancels a pending auto-lower timer so it cannot lower the hand afterwards.
        releaseCancelHandUpTimer();
    }
}
