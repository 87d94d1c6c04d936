package com.elbevio.jazhanghui.activity.utils;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;

/**
 * Countdown for a get-code button. The button is disabled and gray while running, then enabled and
 * blue again once finished.
 */
public class GetCodeCountUtil extends CountDownTimer {

    private TextView getCode;

    /**
     * @param millisInFuture    The number of millis in the future from the call to {@link #start()}
     *                          until the countdown is done and {@link #onFinish()} is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public GetCodeCountUtil(long millisInFuture, long countDownInterval, TextView getCode) {
        super(millisInFuture, countDownInterval);
        this.getCode = getCode;
    }

    @Override
    public void onFinish() {
        getCode.setText(R.string.retry_get_code);
        getCode.setTextColor(Color.parseColor("#4CAFFD"));
        getCode.setBackgroundResource(R.drawable.xeslogin_border_line_blue);
        getCode.setEnabled(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Shows whole seconds left, truncated, so 59,400 ms shows as 59s.
        getCode.setText(XesApplicationUtil.application.getString(R.string.hk_wait) + millisUntilFinished / 1000 + "s");//设置倒计时时间
        getCode.setBackgroundResource(R.drawable.xeslogin_gray_gradient_shape_radius_17);
        getCode.setTextColor(Color.parseColor("#FFFFFF"));
        getCode.setEnabled(false);//设置按钮为灰色，这时是不能点击的
    }


}
