/*
 * Countdown for a request-code button: while ticking it shows the wait text with the remaining
 * seconds and disables the TextView, and on finish it shows the retry text and enables it again.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;

public class TuifeiTimeCountUtil extends CountDownTimer {
    private TextView getCode;
    public TuifeiTimeCountUtil(long millisInFuture, long countDownInterval,
                               TextView getCode) {
        super(millisInFuture, countDownInterval);
        this.getCode=getCode;
    }
    @Override
    public void onFinish() { //倒计时结束后调用此方法
        getCode.setText(R.string.retry_get_code);
        // #C8000000 is a more opaque black than the ticking #66000000, marking the view as
        // clickable again.
        getCode.setTextColor(Color.parseColor("#C8000000"));
        getCode.setEnabled(true);
    }
    @Override
    public void onTick(long millisUntilFinished) { //计时过程中会一直调用此方法
        // Remaining seconds are truncated, so 59,600 ms shows 59s.
        getCode.setText(XesApplicationUtil.application.getString(R.string.hk_wait) + millisUntilFinished / 1000 + "s");
        getCode.setTextColor(Color.parseColor("#66000000"));
        getCode.setEnabled(false);
    }
}
