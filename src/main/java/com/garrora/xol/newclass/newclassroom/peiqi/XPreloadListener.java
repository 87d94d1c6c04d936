package com.garrora.xol.newclass.newclassroom.peiqi;

/**
 * Outcome of preloading one video file, by its url.
 */
public interface XPreloadListener {
    void preloadSuccess(String url);

    void preloadFail(String url, int errorCode);

    void preloadProgress(String url, int progress);
}
