/*
 * Reads a URL's response body and throws it away, recording the running byte count and average
 * speed in the caller's NetWorkSpeedInfo. A static volatile flag lets stop() from another thread
 * end the read loop, and getFileByUrl clears it on entry. The result goes through
 * DownloadCallback: onSuccess after a full, unstopped read, and onError on any IOException,
 * including a malformed URL.
 */
package com.tormetra.lele.basic_business.online.netspeed;

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class ReadFile {
    private static final String TAG = "ReadFile";
    private static final int BUFFER_SIZE = 4096;
    /**
     * Static, so one stop() ends whichever download is in its read loop; volatile so the reading
     * thread sees it.
     */
    private static volatile boolean isStop;

    public static void stop() {
        isStop = true;
        LogUtil.e(TAG, "action stop ");

    }

    public static void getFileByUrl(String urlString, NetWorkSpeedInfo netWorkSpeedInfo, DownloadCallback callback) {
        // Because the flag is cleared here, a stop() made before this call has no effect on this
        // read.
        isStop = false;
        HttpURLConnection connection = null;
        InputStream inputStream = null;

        try {
            URL url = new URL(urlString);
            connection = (HttpURLConnection) HttpInstrumentation.openConnection(url.openConnection());
            connection.setConnectTimeout(20000);
            connection.setReadTimeout(20000); // 设置请求完后，读取数据超时时间
            // getContentLength returns -1 when the length is unknown. It is stored as is, so the
            // manager's finish check by byte count then never matches.
            long totalFileSize = connection.getContentLength();
            netWorkSpeedInfo.totalBytes = totalFileSize;

            inputStream = new BufferedInputStream(connection.getInputStream(), BUFFER_SIZE);

            byte[] buffer = new byte[BUFFER_SIZE];
            long bytesRead;
            long totalBytesRead = 0;
            // Speed is cumulative: all bytes so far over the time since this point, not per block.
            long startTime = System.currentTimeMillis();

            // read() runs before the flag check, so one more block may be counted after stop().
            // Leaving the loop by stop() reports no success.
            while ((bytesRead = inputStream.read(buffer)) != -1 && !isStop) {
                totalBytesRead += bytesRead;
                long endTime = System.currentTimeMillis();
                long time = endTime - startTime;
                if (time > 0) {
                    // Bytes per second, with the multiply before the division: 50000 bytes in
                    // 300 ms gives 50000000 / 300 = 166666.
                    long speed = (totalBytesRead * 1000 / time);
                    netWorkSpeedInfo.speed = speed;
                }else{
                    //意味着一毫秒下载完成
                    netWorkSpeedInfo.speed = 1000;
                }
                netWorkSpeedInfo.hadFinishedBytes = totalBytesRead;
            }
            if (callback != null && !isStop) {
                callback.onSuccess();
            }

        } catch (IOException e) {

            if (callback != null) {
                // msg is set before onError because the manager reads it when it handles the error
                // message.
                netWorkSpeedInfo.msg = e.getMessage();
                callback.onError(e.getMessage());
            }

        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    LogUtil.e(TAG, "Error closing input stream: " + e.getMessage());
                }
            }
            if (connection != null) {
                connection.disconnect();
            }
            // A read that ended short, whether stopped or failed, leaves speed 0. With an unknown
            // length of -1 this never triggers, so the last speed is kept.
            if (netWorkSpeedInfo.hadFinishedBytes < netWorkSpeedInfo.totalBytes) {
                netWorkSpeedInfo.speed = 0;
            }
        }
    }

    public interface DownloadCallback {
        void onProgress(int progress);

        void onError(String errorMessage);

        void onSuccess();
    }
}
