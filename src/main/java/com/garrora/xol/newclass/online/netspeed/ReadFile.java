/*
 * Downloads the resource at a URL one byte at a time, updating the caller's NetWorkSpeedInfo as it
 * goes. The totalBytes, hadFinishedBytes and speed fields are written on the calling thread, and
 * another thread can end the loop early with stop(). Exceptions are only logged, so the caller
 * sees whatever progress was reached before a failure.
 */
package com.garrora.xol.newclass.online.netspeed;

import android.util.Log;

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.netspeed.NetWorkSpeedInfo;

import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

public class ReadFile {

    private static final String TAG = "ReadFile";

    /**
     * Volatile, so a stop() made on another thread is seen by the loop in getFileFromUrl.
     */
    private static volatile boolean isStop;
    public static void getFileFromUrl(String urlStr, NetWorkSpeedInfo netWorkSpeedInfo) {
        // Cleared at the start, so a stop() made before this call has no effect.
        isStop = false;
        InputStream is = null;
        try {
            LogUtil.d(TAG, ()-> "URL: " + urlStr);
            URL url = new URL(urlStr);
            // Both the connect and read timeouts are 20000 ms.
            URLConnection conn = HttpInstrumentation.openConnection(url.openConnection());
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);

            // This is -1 when the server sends no length, and totalBytes then holds -1.
            int fileSize = conn.getContentLength();
            is = conn.getInputStream();

            netWorkSpeedInfo.totalBytes = fileSize;
            long start = System.currentTimeMillis();
            // read() runs before isStop is checked, so on the pass that sees the stop one byte is
            // consumed but not counted. hadFinishedBytes adds to whatever the object already held.
            while (is.read() != -1 && !isStop) {
                netWorkSpeedInfo.hadFinishedBytes += 1;

                long now = System.currentTimeMillis();
                long diff = now - start;
                if (diff == 0) {
                    // A fixed 1000 stands in for the speed while no millisecond has passed yet,
                    // which avoids dividing by zero.
                    netWorkSpeedInfo.speed = 1000L;
                } else {
                    // Bytes per second, with the multiply before the long division. For example,
                    // 5000 bytes in 2000 ms gives 5000000 / 2000 = 2500.
                    netWorkSpeedInfo.speed = netWorkSpeedInfo.hadFinishedBytes * 1000L / diff;
                }
            }
        } catch (Exception e) {
            LogUtil.e(TAG, ()-> "exception : " + Log.getStackTraceString(e));
        } finally {
            if (is != null) {
                try {
                    LogUtil.d(TAG, ()-> "stream close:");
                    is.close();
                } catch (Exception e) {
                    LogUtil.e(TAG, ()-> "exception : " + Log.getStackTraceString(e));
                }
            }
        }
    }
    public static void stop() {
        isStop = true;
    }



}
