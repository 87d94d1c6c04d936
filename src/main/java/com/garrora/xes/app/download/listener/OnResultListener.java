package com.garrora.xes.app.download.listener;

/** Result of one step of a download task (file size request, storage check). */
public interface OnResultListener {
    void onResult(boolean isSuccess, Throwable e);
}
