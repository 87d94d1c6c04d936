package com.garrora.xes.app.net.download;

/**
 * Progress and end of a file upload: its start with the total size, progress in bytes or in percent, the
 * server's answer when it finishes, an error or a cancel.
 */
public interface UploadListener {
    void onStart(long totalSize);

    void onProgress(long completeSize, long totalSize);

    void onProgress(int progress);

    void onFinish(String data);

    void onError(String msg);

    void onCancel();
}
