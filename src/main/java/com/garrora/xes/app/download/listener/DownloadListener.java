package com.garrora.xes.app.download.listener;

import com.garrora.xes.app.download.model.FilePoint;

/**
 * What a download task reports, on the main thread: start, progress, pause, cancel, the md5 check,
 * the diff merge and unzip results, the end of the download (onDownloadOver) and of all its work (onFinished),
 * failure (code, message, progress text, cause) and too little storage.
 */
public interface DownloadListener {

    void onStart(FilePoint point);

    void onProgress(long soFarBytes, long totalBytes, FilePoint point);

    void onPause(FilePoint point);

    void onCancel(FilePoint point);

    void onFinished(FilePoint point);

    void onFailed(FilePoint point, int code, String message, String progress, String errorInfo);

    void onDownloadOver(FilePoint point);

    void onVerifyResult(FilePoint point, int result);

    void onUnZipResult(FilePoint point, int result);

    void onMergeResult(FilePoint point, int result);

    void onStorageSpaceNotEnough(FilePoint point);
}
