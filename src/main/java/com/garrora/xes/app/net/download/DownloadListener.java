package com.garrora.xes.app.net.download;

/** What a DownloadHelper download reports, on the main thread. */
public interface DownloadListener {

    /** The download began; the file's size in bytes (-1 when the server does not say). */
    void onStart(long fileSize);

    /** Percent done, 0-100. */
    void onProgress(int progress);

    /** The file is complete; its size in bytes. */
    void onFinish(long fileSize);

    void onError(String error);

    void onCancel();
}
