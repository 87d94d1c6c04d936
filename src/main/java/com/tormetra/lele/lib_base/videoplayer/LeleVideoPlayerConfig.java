/*
 * Mutable settings holder for a player; unset fields keep Java defaults, so type starts null.
 */
package com.tormetra.lele.lib_base.videoplayer;

public class LeleVideoPlayerConfig {

    /**
     * 播放器类型
     */
    public enum VideoPlayerType {
        IJK
    }

    public VideoPlayerType type;

    public String url;
    public boolean autoPlay;
    public int progressTimeInterval; //进度回调时间间隔
}
