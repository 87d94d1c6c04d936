/*
 * A CountDownTimer that drives a code-request TextView. Each tick disables the view and shows the
 * seconds left, and finishing re-enables it with retry text. The isLogin flag picks between two
 * styles, and the optional ITimer is told when the count ends.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.elbevio.jazhanghui.activity.R;

public class TimeCountUtil extends CountDownTimer {
    private TextView getCode;
    private boolean mIsLogin;
    /**
     * Holds the last millisUntilFinished seen by onTick. It is -1 before the first tick and again
     * after onFinish.
     */
    private long timer = -1;
    private ITimer iTimer;

    public TimeCountUtil(long millisInFuture, long countDownInterval, TextView getCode,boolean isLogin) {
        super(millisInFuture, countDownInterval);
        this.getCode = getCode;
        this.mIsLogin = isLogin;
    }

    @Override
    public void onFinish() {
        getCode.setText(R.string.retry_get_code);
        if (mIsLogin) {
            getCode.setTextColor(XesApplicationUtil.application.getResources().getColor(R.color.COLOR_FF6F0C));
        } else {
            getCode.setTextColor(XesApplicationUtil.application.getResources().getColor(R.color.COLOR_2567FF));
            getCode.setBackgroundResource(R.drawable.xeslogin_border_line_blue);
        }
        getCode.setEnabled(true);
        timer = -1;
        if (iTimer != null) {
            // The callback fires only if setiTimer was called before the count ended.
            iTimer.finis();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        timer = millisUntilFinished;
        // Integer division truncates, e.g. 59999 ms left shows as 59s.
        getCode.setText(XesApplicationUtil.application.getString(R.string.hk_wait) + millisUntilFinished / 1000 + "s");
        // In login mode only the text color changes. Otherwise the background is swapped too, and
        // onFinish puts back a blue border only in that mode.
        if (mIsLogin) {
            getCode.setTextColor(XesApplicationUtil.application.getResources().getColor(R.color.COLOR_C2C6D0));
        } else {
            getCode.setBackgroundResource(R.drawable.xeslogin_gray_gradient_shape_radius_17);
            getCode.setTextColor(XesApplicationUtil.application.getResources().getColor(R.color.COLOR_FFFFFF));
        }
        getCode.setEnabled(false);
    }

    public long getTimer() {
        return timer;
    }

    public void setiTimer(ITimer iTimer) {
        this.iTimer = iTimer;
    }

    public interface ITimer {
        void finis();
    }
}
