/*
 * Implements a hand-raise button that toggles between "up" and "down" on touch, updating the icon
 * at once and then asking the activity-scoped HandUpVewModel to send the change with
 * handUpCallback. The network result decides the stored state: success applies it through
 * updateState, and failure restores the icon and timer to the last confirmed state. A raised hand
 * starts a timer that lowers it after a server-configured number of seconds, 120 by default.
 * Events on the "HAND_UP_STATE" bus also drive the state, tips and tracking. Subclasses must
 * create the views in initView, and setClickOption must run before touches or bus events, because
 * it creates the view model.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.handup;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.SpUtil;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.TutorMsgModel;
import com.tormetra.lele.lele_sdk.layer.tools.operate.view.CountDownTimerButton;
import com.garrora.xol.newclass.business.smallclassroom.submodules.base.MessageLayerButton;
import com.garrora.xol.newclass.business.smallclassroom.submodules.handup.utils.TimerUtil;
import com.garrora.xol.newclass.newclassroom.handup.HandUpLogic;
import com.tormetra.lele.basic_business.newclassroom.handup.HandUpState;
import com.garrora.xol.newclass.newclassroom.handup.HandUpVewModel;
import com.tormetra.lele.basic_business.newclassroom.handup.OnlineNetCallBack;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

import java.util.Objects;

public abstract class HandUpBaseView extends MessageLayerButton {

    private static final String TAG = "HandUpBaseView";
    protected HandUpVewModel handUpVewModel;

    private long lastClickTimeStamp;
    protected ImageView ivHandUp;
    protected TextView ivHandUpTv;
    protected CountDownTimerButton tvTips;
    protected FrameLayout handUpLayout;
    protected View rootView;
    protected Activity activity;
    /**
     * Default of 3, replaced in setClickOption when the server's hand-up config string parses as a
     * long.
     */
    protected long countDownDuration = 3;


    /**
     * Hides the tip text once its countdown ends, so each tip shown by showTips disappears on its
     * own.
     */
    private CountDownTimerButton.CountDownStateChangeListener tipsCountDown = new CountDownTimerButton.CountDownStateChangeListener() {
        @Override
        public void onStartCount(long millsUtilFinished) {

        }

        @Override
        public void onFinishCount() {
            tvTips.setVisibility(View.GONE);
        }
    };

    private final View.OnTouchListener handUpOnTouch = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            int eventAction = event.getAction();
            switch (eventAction) {
                case MotionEvent.ACTION_DOWN:
                    // Debounces presses: a press within 1000 ms of the last accepted one is
                    // swallowed. For example, presses at 0 ms, 600 ms and 1100 ms give toggles at
                    // 0 and 1100 only.
                    if (System.currentTimeMillis() - lastClickTimeStamp < 1000) {
                        return true;
                    }
                    lastClickTimeStamp = System.currentTimeMillis();
                    // The toggle goes by the view model's confirmed state, not the icon, so a
                    // request still in flight does not change which way the next press goes.
                    boolean isClickHandUp = !handUpVewModel.isHandUp();
                    if (isClickHandUp) {
                        showFirstTips();
                    }
                    String upOrDown = isClickHandUp ? "up" : "down";
                    changeHandUpState(upOrDown);
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                // Returning true for DOWN and UP keeps this view receiving the gesture; other
                // actions are left unhandled.
                default:
                    return false;
            }
            return true;
        }
    };

    private OnlineNetCallBack<String> handUpCallback = new OnlineNetCallBack<String>() {
        @Override
        public void onSuccess(String value, String msg) {
            // Only "up" or "down" take effect in updateState; any other msg leaves both state and
            // icon unchanged.
            updateState(msg);

        }

        @Override
        public void onError(Throwable throwable, String msg) {

            if ("up".equals(msg)){
                showTips("举手失败，尝试重按", 4000);
            }
            // sendMsgState never writes handState, so this re-applies the state held before the
            // failed press: it resets the icon, restarts or cancels the auto-down timer and
            // re-broadcasts that state.
            sendMsgState(handUpVewModel.handState);
        }
    };


    public HandUpBaseView(Context context) {
        super(context);
        // initView runs during the superclass constructor, before any field initializers declared
        // in a subclass.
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

    @Override
    protected boolean isHandUp() {
        return true;
    }

    protected abstract void initView();

    public void setClickOption() {
        try {
            // A null at any level or an unparsable string throws, and the empty catch leaves
            // countDownDuration at its previous value.
            String durationString = AppGlobal.getInstance().getServerConfig().mClassConfig.handUpConfig.content;
            if (durationString != null) {
                long duration = Long.parseLong(durationString);
                countDownDuration = duration;
            }

        } catch (Exception e) {
        }

        // The context must be a FragmentActivity or the cast throws; the model is scoped to the
        // activity, so other views there share the same handState.
        handUpVewModel = ViewModelProviders.of((FragmentActivity) Objects.requireNonNull(getContext())).get(HandUpVewModel.class);

        tvTips.setCountDownStateChangeListener(tipsCountDown);

        handUpLayout.setOnTouchListener(handUpOnTouch);

        // Starts lowered, which sets handState and the icon without any network request or timer.
        updateState("down");
    }

    @Override
    protected void registerListener(LifecycleOwner mLifecycleOwner) {
        if (mLifecycleOwner != null) {
            LiveDataBus.get().with("HAND_UP_STATE", HandUpState.class).observe(mLifecycleOwner, new Observer<HandUpState>() {
                @Override
                public void onChanged(HandUpState handUpState) {
                    // 是否需要提示
                    if (handUpState.isShow && TextUtils.equals(handUpVewModel.handState, handUpState.showMsgState)) {
                        showTips(handUpState.msg, handUpState.time);
                        handUpState.isShow = false;
                    }

                    // 老师变换引起的问题需要埋点
                    if (handUpState.isTeacherChange){
                        // handState is read before updateState below, so this checks whether the
                        // hand was up before this event: "1" when all hands were lowered while it
                        // was raised, "2" otherwise.
                        if (handUpState.isDownAll && TextUtils.equals(handUpVewModel.handState, "up")){
                            HandUpLogic.trackHandDown("1");
                        }else {
                            HandUpLogic.trackHandDown("2");
                        }
                    }

                    updateState(handUpState.state);
                }
            });
        }
    }


    /**
     * 根据状态刷新UI
     *
     * @param state 状态
     */
    private void updateState(String state) {
        // The only writer of handState in this class, so it records confirmed states from the
        // server or the bus, not local presses.
        if (TextUtils.equals(state, "up")) {
            handUpVewModel.handState = "up";
            setImageState(true);
        } else if (TextUtils.equals(state, "down")) {
            handUpVewModel.handState = "down";
            setImageState(false);
        }
    }


    private void sendMsgState(String state) {
        // Updates the icon and timer at once, without waiting for the server, then passes the
        // state to the view model's event.
        if (TextUtils.equals(state, "up")) {
            // 手举起之后进行倒计时
            startCancelHandUpTimer();
            setImageState(true);
        } else if (TextUtils.equals(state, "down")) {
            // 取消计时器
            releaseCancelHandUpTimer();
            setImageState(false);
        }
        handUpVewModel.sendStateEvent(state);
    }

    /**
     * 切换举手图标的选中状态
     *
     * @param isHandUp 是否举手
     */
    private void setImageState(boolean isHandUp) {
        ivHandUp.setSelected(isHandUp);
        ivHandUpTv.setSelected(isHandUp);
    }

    private TimerUtil mTimerUtil;


    /**
     * 开始倒计时
     */
    private void startCancelHandUpTimer() {
        // Cancels any running timer first, so at most one auto-down timer exists.
        if (mTimerUtil != null) {
            releaseCancelHandUpTimer();
        }
        // Seconds to milliseconds, e.g. 120 becomes 120000; when it finishes,
        // changeHandUpState("down") sends a real lower request.
        long duration = getHandUpCancelTime() * 1000L;
        mTimerUtil = new TimerUtil(duration, duration);
        mTimerUtil.setCountDownTimerListener(new TimerUtil.CountDownTimerListener() {
            @Override
            public void startCount(long millsUtilFinished) {
                Log.e(TAG, "startCancelCount");
            }

            @Override
            public void finishCount() {
                Log.e(TAG, "finishCancelCount");
                changeHandUpState("down");
            }
        });
        mTimerUtil.start();
    }

    /**
     * 取消倒计时器
     */
    private void releaseCancelHandUpTimer() {
        if (mTimerUtil != null) {
            mTimerUtil.cancel();
            mTimerUtil = null;
        }
    }

    public void sendHelpMessage() {

        LogUtil.i(TAG, () -> "发送求助消息");

        String handUpContent = "老师，我想请求帮助";
        ServerConfig.ClassConfig.AskHelpInfoConfig askHelpInfoConfig = getServerConfigAskHelpInfo();
        // The built-in text is used when the config is missing or its msg is empty.
        if (askHelpInfoConfig != null && !TextUtils.isEmpty(askHelpInfoConfig.msg)){
            handUpContent = askHelpInfoConfig.msg;
        }
        // LiveData.setValue must be called on the main thread.
        LiveDataBus.get().with("send_tutor_private_message")
                .setValue(new TutorMsgModel(MESSAGEBOXTYP.MESSAGEBOXTYPE_ASK_HELP, handUpContent));
    }


    private ServerConfig.ClassConfig.AskHelpInfoConfig getServerConfigAskHelpInfo() {
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null){
            return AppGlobal.getInstance().getServerConfig().mClassConfig.askHelpInfo;
        }
        return null;
    }

    private void handleHandUpMsg(String msg) {
        LiveInfo liveInfo = AppGlobal.getInstance().getmLiveInfo();
        // A help message is sent only for raising a hand in combined small-class mode.
        if (liveInfo.getLiveType() == LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE && TextUtils.equals(msg, "up")) {
            sendHelpMessage();
        }
    }

    /**
     * 更新举手的状态
     *
     * @param state 手的状态 up or down
     */
    private void changeHandUpState(String state) {

        // 更新UI
        sendMsgState(state);

        // The request runs after the local UI change, and handUpCallback later confirms or rolls
        // back that change.
        handUpVewModel.handUdOrDown(state, handUpCallback);

        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("HandUp")
                .addContent(state)
                .log();
    }

    public void showFirstTips() {
        // The flag is keyed by liveId and defaults to true, so the tip shows once per live session
        // and is then stored as false.
        boolean isFirst = SpUtil.getInstance(OnlineApplication.APPLICATION).getBooleanValue("HAND_UP_FIRST_TIPS_" + AppGlobal.getInstance().getmLiveInfo().liveId, true);
        if (isFirst) {
            showTips("再次点击可以取消举手", 2000);
            SpUtil.getInstance(OnlineApplication.APPLICATION).put("HAND_UP_FIRST_TIPS_" + AppGlobal.getInstance().getmLiveInfo().liveId, false);
        }
    }


    public void showTips(String msg, int timeMillis) {
        tvTips.setStartCountDownText(msg);
        tvTips.setVisibility(VISIBLE);
        // The tip stays up for timeMillis with 1000 ms ticks, then tipsCountDown hides it.
        tvTips.startCountDownTimer(timeMillis, 1000L);
    }

    /**
     * 举手后自动放下的时间间隔
     *
     * @return 秒数
     */
    private int getHandUpCancelTime() {
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig != null
                && AppGlobal.getInstance().getServerConfig().mClassConfig.handUpShowConfig != null){
            return AppGlobal.getInstance().getServerConfig().mClassConfig.handUpShowConfig.autoHandDownSeconds;
        }
        // Falls back to 120 seconds when the server config or any nested section is null.
        return 120;
    }

    public void release(){
        // Cancels the auto-down timer so it cannot send a lower request after the owner is done
        // with this view.
        releaseCancelHandUpTimer();
    }

}
