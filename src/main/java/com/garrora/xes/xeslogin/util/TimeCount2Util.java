/*
 * Counts down on a CommonGetCodeButton, showing the remaining seconds and disabling it on each
 * tick. When the countdown ends, it restores a retry label and enables the button.
 */
package com.garrora.xes.xeslogin.util;

import android.os.CountDownTimer;

import com.garrora.xes.xeslogin.R;
import com.garrora.xes.xeslogin.widget.CommonGetCodeButton;
import com.elbevio.business.Business;

/**
 * 使用自定义button
 */
public class TimeCount2Util extends CountDownTimer {
    /**
     * -1 until the first tick, then the remaining milliseconds from the latest tick.
     */
    private long timer = -1;
    private CommonGetCodeButton getCode;

    public TimeCount2Util(long millisInFuture, long countDownInterval, CommonGetCodeButton btn) {
        super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        getCode = btn;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        getCode.setText(R.string.retry_get_code);
        getCode.setButtonEnable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        timer = millisUntilFinished;
        // Integer division truncates, so 59500 ms remaining shows 59s.
        getCode.setText(Business.getInstance().getApplication().getString(R.string.hk_wait) + millisUntilFinished / 1000 + "s");
        getCode.setButtonEnable(false);
    }

    public long getTimer() {
        return timer;
    }
}
