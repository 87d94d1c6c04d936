package com.garrora.xes.app.share.listener;

import com.garrora.xes.app.share.bean.SHARE_MEDIA;

/** The course of one share to a target. */
public interface ShareListener {
    void onStart(SHARE_MEDIA media);

    void onResult(SHARE_MEDIA media);

    void onError(SHARE_MEDIA media, Throwable t);

    void onCancel(SHARE_MEDIA media);
}
