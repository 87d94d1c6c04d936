/*
 * Measures main-thread responsiveness by posting a message on the main Looper with a 1000 ms delay
 * and recording how late each one is handled. startCheck resets the counter and lag list, then
 * sendBag and handleMessage alternate until count reaches 20. At that point all lags are logged as
 * one dash-separated string.
 */
package com.garrora.xol.base.business.utility;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;

public class CheckMainThread {

    private int count = 0;

    private List<Integer> lags = new ArrayList<>();

    private static class Holder {
        private static final CheckMainThread INSTANCE = new CheckMainThread();
    }

    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0x00AE) {
                // delay beyond the scheduled 1000 ms since the message was posted
                long sentAt = (Long) msg.obj;
                // For example, a message posted at t and handled at t + 1012 records 12.
                lags.add((int) (System.currentTimeMillis() - sentAt - 1000));
                sendBag();
            }
        }
    };

    public static CheckMainThread getInstance() {
        return Holder.INSTANCE;
    }

    private void sendBag() {
        count++;
        // Counts 1 to 19 each post one message, so a full run records 19 lags before the log at
        // count 20.
        if (count < 20) {
            Message message = mHandle.obtainMessage(0x00AE, System.currentTimeMillis());
            mHandle.sendMessageDelayed(message, 1000);
        } else {
            StringBuilder sb = new StringBuilder("-");
            for (Integer lag : lags) {
                sb.append(lag+ "--");
            }
            LogUtil.e("caopan---CheckMainThread--sendBag", () -> "---" + sb);
        }
    }

    public void startCheck() {
        count = 0;
        lags.clear();
        sendBag();
    }

    public void onRelease() {

    }
}
