/*
 * Implements an ask-for-help button that sends a private help message to the tutor, with a
 * countdown tip bubble for feedback. A subclass assigns tvTips and ivAskHelp in initView, after
 * which initListener wires the countdown-finish hide and the button click. A click that comes
 * longer than the configured interval after the previous click only shows a prompt tip; a click
 * within that interval sends the message over LiveDataBus. While attached, the view also shows any
 * non-null string posted on the help-toast channel as a 2-second tip.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.askhelp;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model.TutorMsgModel;
import com.tormetra.lele.lele_sdk.layer.tools.operate.view.CountDownTimerButton;
import com.garrora.xol.newclass.business.smallclassroom.submodules.base.MessageLayerButton;
import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * description:向助教老师求助
 */
public abstract class AskHelpBaseView extends MessageLayerButton {
    /**
     * Zero until the first click, so the first interval is the whole epoch time and the first
     * click always gets the prompt tip.
     */
    private long lastClickTimeStamp;//上次点击时间
    protected CountDownTimerButton tvTips;
    protected FrameLayout ivAskHelp;
    protected View rootView;
    private boolean isAnimation = false;
    private static final String TAG = "AskHelpBaseView";
    /**
     * Null posts are ignored; any other string is shown as a tip for 2000 ms.
     */
    private final Observer<String> askHelpToastObserver = str -> {
        if (str != null) {
            showTips(str, 2000);
        }
    };

    public AskHelpBaseView(Context context) {
        super(context);
        initBaseView();
    }

    public AskHelpBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBaseView();
    }

    public AskHelpBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initBaseView();
    }

    /**
     * initView must run first because initListener skips any view that is still null.
     */
    public void initBaseView() {
        initView();
        //必须在子类initView()之后
        initListener();
    }

    public void initListener() {
        if (tvTips != null) {
            tvTips.setCountDownStateChangeListener(new CountDownTimerButton.CountDownStateChangeListener() {
                @Override
                public void onStartCount(long millsUtilFinished) {

                }

                @Override
                public void onFinishCount() {
                    // Hides the tip once its countdown ends, so each tip disappears by itself
                    // after the time given to showTips.
                    tvTips.setVisibility(GONE);
                }
            });
        }

        if (ivAskHelp != null) {
            ivAskHelp.setOnClickListener(view -> {
                MethodAgent.onViewClicked(view);
                // Updates lastClickTimeStamp as a side effect, so each click restarts the interval
                // measured for the next one.
                if (lastTipsThanSettingTime()) {
                    showTips("点击向助教老师求助", 2000);
                    return;
                }
                // A running tip is cancelled before sending so the prompt does not stay on screen
                // after the request goes out.
                stopTips();
                sendHelpMessage();
                TrackManager.clickTrackNew("click_helpbutton", null, null, false);
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The view's context must be a LifecycleOwner, or this cast throws. The observer follows
        // that owner's lifecycle while the view is attached.
        LiveDataBus.get().with("show_ask_help_toast", String.class).observe((LifecycleOwner) getContext(), askHelpToastObserver);
    }

    protected abstract void initView();

    /**
     * 本次点击”举手“ 与 上次提示最后一次点击”举手“时间差 大于设置时长
     */
    public boolean lastTipsThanSettingTime() {
        // Default interval is 180000 ms; a server value in seconds replaces it, e.g. "60" becomes
        // 60000 ms.
        int settingTime = 3 * 60 * 1000;//3分钟
        ServerConfig.ClassConfig.AskHelpInfoConfig askHelpInfoConfig = getServerConfigAskHelpInfo();
        if (askHelpInfoConfig != null && !TextUtils.isEmpty(askHelpInfoConfig.maxSeconds)) {
            //后端返回秒数，这里转换为毫秒
            try {
                // An unparsable value leaves the 3-minute default; values above 2147483 seconds
                // overflow int and wrap.
                int maxSeconds = Integer.parseInt(askHelpInfoConfig.maxSeconds) * 1000;
                settingTime = maxSeconds;
            } catch (Exception e) {
            }
        }

        aliyunLog("设置的提示间隔时间" + settingTime);
        // A negative interval makes every click send at once, and the click time is not recorded.
        if (settingTime < 0) {
            return false;
        }
        long times = (System.currentTimeMillis() - lastClickTimeStamp);
        lastClickTimeStamp = System.currentTimeMillis();
        aliyunLog("点击间隔时间" + times);
        // E.g. with 180000 ms, clicks 10 s apart return false and send; a click 4 minutes after
        // the last returns true and only shows the prompt.
        return times > settingTime;
    }

    private void stopTips() {
        if (tvTips != null) {
            tvTips.stopTimer();
            tvTips.setVisibility(GONE);
        }
    }

    /**
     * 显示倒计时提示
     *
     * @param tip  提示文字
     * @param time 显示时长（毫秒）
     */
    public void showTips(String tip, int time) {
        if (tvTips != null) {
            tvTips.setStartCountDownText(tip);
            tvTips.setVisibility(VISIBLE);
            tvTips.startCountDownTimer(time, 1000);
        }
    }

    public void sendHelpMessage() {
        LogUtil.i(TAG, () -> "发送求助消息");
        //默认值
        String defaultMsg = "老师，我想请求帮助";
        ServerConfig.ClassConfig.AskHelpInfoConfig askHelpInfoConfig = getServerConfigAskHelpInfo();
        // The server message replaces the default only when it is non-empty; a missing config
        // keeps the default text.
        if (askHelpInfoConfig != null && !TextUtils.isEmpty(askHelpInfoConfig.msg)) {
            defaultMsg = askHelpInfoConfig.msg;
        }
        // Handed to the tutor private-message channel as an ask-help typed message rather than
        // sent here directly.
        LiveDataBus.get().with("send_tutor_private_message").setValue(new TutorMsgModel(MESSAGEBOXTYP.MESSAGEBOXTYPE_ASK_HELP, defaultMsg));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the running countdown and the toast observer when the view leaves the window.
        stopTips();
        LiveDataBus.get().with("show_ask_help_toast", String.class).removeObserver(askHelpToastObserver);
    }

    private ServerConfig.ClassConfig.AskHelpInfoConfig getServerConfigAskHelpInfo() {
        // Returns null when the global server config or its class config is absent, which callers
        // treat as "use defaults".
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().mClassConfig != null) {
            return AppGlobal.getInstance().getServerConfig().mClassConfig.askHelpInfo;
        }
        return null;
    }

    private void aliyunLog(String msg) {
        AliyunLogManager.logger().addMainModule(TAG).addSubModule(TAG).addContent(msg).log();
    }
}
