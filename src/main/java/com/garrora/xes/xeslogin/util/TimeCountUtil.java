/*
 * Drives a resend-code countdown on a TextView: each tick shows the remaining seconds and disables
 * it, and finishing restores the retry text and enables it. isLogin picks between two colour and
 * background schemes. The text-change watchers read timer through getTimer() to pause their checks
 * while a countdown runs. The optional ITimer listener is told when it ends.
 */
package com.garrora.xes.xeslogin.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.garrora.xes.xeslogin.R;

public class TimeCountUtil extends CountDownTimer {

    private TextView getCode;
    private boolean isLogin = false;
    private Context mContext;
    /**
     * -1 means idle; set to the remaining milliseconds on each tick and back to -1 in onFinish.
     */
    private long timer = -1;
    private ITimer iTimer;

    public void setiTimer(ITimer iTimer) {
        this.iTimer = iTimer;
    }

    /**
     * @param millisInFuture    总时长
     * @param countDownInterval 时间间隔
     * @param btn               work控件
     */

    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView btn, boolean isLogin, Context mContext) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        this.getCode = btn;
        this.isLogin = isLogin;
        this.mContext = mContext;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        getCode.setText(R.string.retry_get_code);
        if (isLogin) {
            getCode.setTextColor(mContext.getResources().getColor(R.color.COLOR_FF4B4B));
        } else {
            getCode.setTextColor(mContext.getResources().getColor(R.color.COLOR_2567FF));
            getCode.setBackgroundResource(R.drawable.xeslogin_border_line_blue);
        }
        getCode.setEnabled(true);
        // Reset before notifying the listener, so the callback already sees getTimer() == -1 and
        // the watchers resume checking.
        timer = -1;
        if (iTimer != null) {
            iTimer.finis();
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        timer = millisUntilFinished;
        // millisUntilFinished / 1000 is integer division, so 4999 ms shows 4s.
        getCode.setText(mContext.getResources().getString(R.string.hk_wait) + millisUntilFinished / 1000 + "s");
        if (isLogin) {
            getCode.setTextColor(mContext.getResources().getColor(R.color.COLOR_C2C6D0));
        } else {
            getCode.setBackgroundResource(R.drawable.xeslogin_gray_gradient_shape_radius_17);
            getCode.setTextColor(mContext.getResources().getColor(R.color.COLOR_FFFFFF));
        }
        getCode.setEnabled(false);
    }

    public long getTimer() {
        return timer;
    }

    /**
     * Callback run from onFinish when one has been set through setiTimer.
     */
    public interface ITimer {
        void finis();
    }
}
