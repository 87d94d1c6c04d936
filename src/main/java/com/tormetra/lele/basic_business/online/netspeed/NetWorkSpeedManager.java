/*
 * Runs a download-based speed test and passes its results to an INetworkSpeedCallBack on the main
 * thread. startSpeed starts ReadFile on an IO task, and ReadFile writes the byte count and speed
 * into a shared NetWorkSpeedInfo. A timer task reads that record and posts messages to a
 * main-looper handler, which turns them into onSpeed, onFinish or onErr. A delayed post gives
 * onTimeout after 5 seconds. Finish, error and timeout each end by calling stop().
 */
package com.tormetra.lele.basic_business.online.netspeed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.AbTimerTask;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.concurrent.TimeUnit;

public class NetWorkSpeedManager {
    private static final String TAG = "NetWorkSpeedManager";
    private Handler handler;
    private INetworkSpeedCallBack iNetworkSpeedCallBack;
    /**
     * Replaced on each startSpeed and shared by the download, timer and main threads.
     */
    NetWorkSpeedInfo netWorkSpeedInfo = null;
    /**
     * Set by stop() on any thread and read by the timer task, hence volatile.
     */
    private volatile boolean isStop;
    private AbTimerTask task;
    private final int UPDATE_SPEED = 1;
    private final int UPDATE_FINISH = 2;
    private final int UPDATE_ERR = 3;

    public NetWorkSpeedManager(INetworkSpeedCallBack iNetworkSpeedCallBack) {
        this.iNetworkSpeedCallBack = iNetworkSpeedCallBack;
    }

    /**
     * Order matters: the handler and the info record must exist before the timer and download
     * tasks start, since both use them at once.
     */
    public void startSpeed(final String url) {
        LogUtil.d(TAG, "startSpeed url " + url);
        initHandler();
        netWorkSpeedInfo = new NetWorkSpeedInfo();

        (task = new AbTimerTask(AbTimerTask.TimerTaskType.IO, 0, 1000, TimeUnit.MILLISECONDS) {
            @Override
            public void run() {
                if (!isStop) {
                    // Percent of the content length read, e.g. 512 of 1024 bytes gives 50. If the
                    // length is unknown and stored as -1, the result is negative.
                    netWorkSpeedInfo.downloadPercent = (int) (netWorkSpeedInfo.hadFinishedBytes / (double) netWorkSpeedInfo.totalBytes * 100);
                    LogUtil.d(TAG, "updateThread run");
                    handler.sendEmptyMessage(UPDATE_SPEED);
                }
                // This check runs even after isStop and catches a byte count that reached the
                // content length. onSuccess may also send UPDATE_FINISH; the first one handled
                // calls stop(), which drops messages still queued.
                if (netWorkSpeedInfo.hadFinishedBytes == netWorkSpeedInfo.totalBytes) {
                    netWorkSpeedInfo.downloadPercent = (int) (netWorkSpeedInfo.hadFinishedBytes / (double) netWorkSpeedInfo.totalBytes * 100);
                    handler.sendEmptyMessage(UPDATE_FINISH);
                    LogUtil.e(TAG, ",send the message to end");
                }
            }
        }).setName("NetWorkSpeed");

        AppTaskServiceMan.getInstance().getTimerService().scheduleTimerTask(task);

        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("NetSpeed") {
            @Override
            public void runTask() {
                ReadFile.getFileByUrl(url, netWorkSpeedInfo, new ReadFile.DownloadCallback() {
                    @Override
                    public void onProgress(int progress) {
                        LogUtil.d(TAG, "readFileThread progress" + progress);
                    }

                    @Override
                    public void onError(String errorMessage) {
                        LogUtil.d(TAG, "readFileThread  errorMessage" + errorMessage);
                        if (handler != null) {
                            //有异常了 结束掉
                            handler.sendEmptyMessage(UPDATE_ERR);
                        }
                    }

                    @Override
                    public void onSuccess() {
                        LogUtil.d(TAG, "readFileThread onSuccess");
                        if (handler != null) {
                            handler.sendEmptyMessage(UPDATE_FINISH);
                        }
                    }
                });

                LogUtil.d(TAG, "readFileThread end");

            }

        });
    }

    private void initHandler() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case UPDATE_SPEED:
                        sendData();
                        break;
                    case UPDATE_FINISH:
                        sendFinish();
                        break;
                    case UPDATE_ERR:
                        sendErr();
                        break;
                }

            }
        };
        // Times out the whole test after 5 seconds. stop() removes this pending post, so it fires
        // only if no finish or error was handled first.
        handler.postDelayed(this::setTimeOut, 5000);
    }

    private void sendData() {
        // Checking isStop here skips speed reports that reach the handler after stop().
        if (iNetworkSpeedCallBack != null && !isStop) {
            iNetworkSpeedCallBack.onSpeed(netWorkSpeedInfo.speed);
        }
    }

    private void sendFinish() {
        if (iNetworkSpeedCallBack != null) {
            iNetworkSpeedCallBack.onFinish(netWorkSpeedInfo.speed);
        }
        stop();
    }

    private void setTimeOut() {
        if (iNetworkSpeedCallBack != null) {
            // Speed is zeroed first, so onTimeout always receives 0.
            netWorkSpeedInfo.speed = 0;
            iNetworkSpeedCallBack.onTimeout(netWorkSpeedInfo.speed);
        }
        stop();
    }

    private void sendErr() {
        if (iNetworkSpeedCallBack != null) {
            // ReadFile filled msg from the IOException before the error message was sent.
            iNetworkSpeedCallBack.onErr(netWorkSpeedInfo.msg);
        }
        stop();
    }


    /**
     * Cancels the timer and sets both stop flags, so the read loop exits after its current block.
     * It also clears the pending timeout and queued messages. ReadFile's flag is static, so this
     * ends any download in ReadFile's loop.
     */
    public void stop() {
        AppTaskServiceMan.getInstance().getTimerService().cancel(task);
        isStop = true;
        ReadFile.stop();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public boolean isStop() {
        return isStop;
    }
}
