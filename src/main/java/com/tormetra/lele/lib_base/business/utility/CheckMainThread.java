/*
 * Measures main-thread delay by posting a message to the main looper every second and recording
 * how late each one arrives. startCheck resets the state and starts the cycle. Each handled
 * message records one lag and schedules the next, and when the count reaches 20 the lags are
 * logged as one string.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class CheckMainThread {

    private Handler mHandle;

    private int count = 0;
    private List<Integer> lags = new ArrayList<>();

    public CheckMainThread() {
        mHandle = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 174) {
                    long time = ((Long) msg.obj).longValue();
                    // Lag is the arrival time minus the send time minus the 1000 ms delay, so a
                    // message handled 1030 ms after sending records 30.
                    lags.add((int) (System.currentTimeMillis() - time - 1000));
                    sendBag();
                }
            }
        };
    }

    private static class Holder {
        private static final CheckMainThread INSTANCE = new CheckMainThread();
    }

    public static CheckMainThread getInstance() {
        return Holder.INSTANCE;
    }

    private void sendBag() {

        count++;

        // startCheck's first call brings count to 1, so messages go out at counts 1 to 19 and the
        // call at count 20 logs 19 lags.
        if (count < 20) {
            Message message = mHandle.obtainMessage(174, System.currentTimeMillis());
            mHandle.sendMessageDelayed(message, 1000);
        } else {

            StringBuilder s = new StringBuilder("-");

            for (int l : lags) {
                s.append(l + "--");
            }

            LogUtil.e("tester---CheckMainThread--sendBag", "---" + s);
        }
    }

    public void startCheck() {
        lags.clear();
        count = 0;
        sendBag();
    }


    public void onRelease() {

    }
}
