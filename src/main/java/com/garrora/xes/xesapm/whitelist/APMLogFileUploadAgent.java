/*
 * Uploads a set of log files to COS one at a time and reports the collected download URLs.
 * uploadFiles fills the queue and calls uploadFilePath, which takes one entry, uploads it and,
 * from the upload callback, calls itself again, so files go strictly in sequence. The busy flag,
 * queue, URL list and failure count are shared by that chain; a second uploadFiles call during a
 * run returns without doing anything.
 */
package com.garrora.xes.xesapm.whitelist;

import android.text.TextUtils;

import com.garrora.xes.xesapm.ApmInstance;
import com.garrora.xes.xesapm.cos.COSManager;
import com.garrora.xes.xesapm.cos.COSUploadCallBack;
import com.garrora.xes.xesapm.logreport.IFileCallback;
import com.garrora.xes.xesapm.logreport.LogModel;
import com.garrora.xes.xesapm.logreport.xlog.XLogHelper;
import com.garrora.xes.xesapm.utils.LogFileUtil;
import com.garrora.xes.xesapm.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

/**
 * 文件上传统一代理类
 */
public class APMLogFileUploadAgent {

    /**
     * Set while a run is active and cleared when the queue drains or a run gives up after three
     * consecutive failures.
     */
    private boolean isUploading;
    private final Queue<LogModel> blockingQueue = new LinkedList<>();
    /**
     * Counts consecutive failed uploads; each success resets it to zero.
     */
    private int failedCount = 0;
    /**
     * URLs of files uploaded in the current run, cleared at the start of each run.
     */
    private final List<String> updateFileUrlList = new ArrayList<>();

    /**
     * @return 返回当前实例化的对象
     */
    public static APMLogFileUploadAgent getInstance() {
        return Inner.sInstance;
    }

    public void uploadFiles(HashSet<LogModel> logList, final IFileCallback callback, final String date) {
        if (isUploading) {
            return;
        }
        failedCount = 0;
        isUploading = true;
        blockingQueue.addAll(logList);
        updateFileUrlList.clear();
        uploadFilePath(callback, date);
    }

    private void uploadFilePath(final IFileCallback callback, final String date) {
        if (blockingQueue.size() > 0) {
            final LogModel logModel = blockingQueue.poll();
            File loggerFile = new File(logModel.filePath);
            // A path that no longer exists is skipped and does not count as a failure.
            if (loggerFile.exists()) {
                // 远端路径：环境/平台/用户ID/文件名
                String remotePath = (ApmInstance.INSTANCE.getConfiguration().getDebugging() ? "test" : "release")
                        + "/" + ApmInstance.INSTANCE.getConfiguration().getPlatform()
                        + "/" + ApmInstance.INSTANCE.getConfiguration().getUserId() + "/" + loggerFile.getName();
                COSManager.getInstance().uploadFile(logModel.filePath, remotePath, new COSUploadCallBack() {
                    @Override
                    public void onSuccess(String url) {
                        failedCount = 0;
                        updateFileUrlList.add(url);
                        // The local file is deleted only after its upload succeeds, and XLogHelper
                        // is opened again before the next file starts.
                        LogFileUtil.delete(logModel.filePath);
                        XLogHelper.INSTANCE.open();
                        uploadFilePath(callback, date);
                    }

                    @Override
                    public void onProgress(long progress) {

                    }

                    @Override
                    public void onFailure() {
                        LogUtil.i("文件上传失败");
                        onUploadFileFailed(callback, date, logModel);
                    }
                });
            } else {
                uploadFilePath(callback, date);
            }
        } else {
            isUploading = false;
            // The list's text form "[u1, u2]" loses its brackets to give "u1, u2"; a run with no
            // successful uploads yields "".
            onUploadFileSuccess(callback, date, updateFileUrlList.toString().replace("[", "").replace("]", ""));
        }
    }

    private void onUploadFileSuccess(final IFileCallback callback, final String date, String urls) {
        LogUtil.i("文件日志全部上传成功: " + urls);
        // A specific date other than "all" goes straight to the callback; with no callback and a
        // date that is empty or "all", completion is reported through WhiteList.completeTask with
        // source "1".
        if (!TextUtils.isEmpty(date) && !date.equals("all")) {
            if (callback != null) {
                callback.onSuccess(urls);
            }
        } else if (callback != null && blockingQueue.size() == 0) {
            callback.onSuccess(urls);
        } else {
            WhiteList.completeTask(date, "", urls, "1");
        }
    }

    private void onUploadFileFailed(final IFileCallback callback, final String date, final LogModel logFile) {
        LogUtil.i("文件日志上传失败，路径 " + logFile.filePath);
        // callback.onFailed fires on every failed attempt, not only when the run gives up.
        failedCount++;
        if (failedCount >= 3) {
            blockingQueue.clear();
            isUploading = false;
            if (callback != null) {
                callback.onFailed(logFile.filePath);
            }
        } else {
            // The failed file goes to the back of the queue, so the remaining files are tried
            // before it is retried.
            blockingQueue.offer(logFile);
            if (callback != null) {
                callback.onFailed(logFile.filePath);
            }
            uploadFilePath(callback, date);
        }
    }

    /**
     * Holder class: sInstance is created when Inner is first loaded, which the first getInstance
     * call triggers.
     */
    private static class Inner {
        private static final APMLogFileUploadAgent sInstance = new APMLogFileUploadAgent();
    }
}
