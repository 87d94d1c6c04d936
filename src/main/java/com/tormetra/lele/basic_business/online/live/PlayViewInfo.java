/*
 * Describes one play view request: the key that names it and gives its priority, the owning user,
 * the container layout and a view mode. LivePlayViewQueue stores these entries and matches them by
 * key name. toString feeds the queue's log lines.
 */
package com.tormetra.lele.basic_business.online.live;

import android.widget.FrameLayout;

public class PlayViewInfo {
    private IStreamLiveManager.PlayViewKey key;
    private String userId;
    private FrameLayout playview;
    private int viewMode;

    public IStreamLiveManager.PlayViewKey getKey() {
        return key;
    }

    public void setKey(IStreamLiveManager.PlayViewKey key) {
        this.key = key;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public FrameLayout getPlayview() {
        return playview;
    }

    public void setPlayview(FrameLayout playview) {
        this.playview = playview;
    }

    public void setViewMode(int viewMode) {
        this.viewMode = viewMode;
    }

    public int getViewMode() {
        return viewMode;
    }

    @Override
    public String toString() {
        return "PlayViewInfo{" +
                "key=" + key +
                ", userId='" + userId + '\'' +
                ", playview=" + playview +
                ", viewMode=" + viewMode +
                '}';
    }

    /**
     * Copies only the layout and view mode. The key and user id stay the same because push calls
     * this only for an entry with the same key name in the same user's queue.
     */
    public void reset(PlayViewInfo playViewInfo) {
        setPlayview(playViewInfo.getPlayview());
        setViewMode(playViewInfo.getViewMode());
    }
}
