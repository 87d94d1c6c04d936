/*
 * Describes one place where a user's stream can be shown: a key carrying a name and priority, the
 * user id, the container layout and a view mode. LivePlayViewQueue orders these by key priority
 * and uses reset to refresh an entry whose key name is already queued.
 */
package com.garrora.xol.newclass.online.live;

import android.widget.FrameLayout;

public class PlayViewInfo {
    // 播放视图的key，含名称与优先级
    private IStreamLiveManager.PlayViewKey key;
    private String userId;
    private FrameLayout playview;
    private int viewMode;

    public PlayViewInfo() {
    }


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
     * Copies only the container and view mode; key and userId stay as they are, which keeps the
     * entry's name and place in its queue.
     */
    public void reset(PlayViewInfo playViewInfo) {
        setPlayview(playViewInfo.getPlayview());
        setViewMode(playViewInfo.getViewMode());
    }
}
