package com.garrora.xes.app.share.listener;

/** An image fetched for sharing: the local file it was saved to, or a failure. */
public interface BitmapCallBack {
    void onSuccess(String path);

    void onFailed();
}
