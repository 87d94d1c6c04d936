/*
 * Player contract that takes untyped render views. Callers attach a view, set a URL and call play
 * and stop, then tune volume, audio muting, content mode, snapshots, buffering time and listeners.
 */
package com.cytato.livesdk.wrapper.rtc;

public interface IBaseLivePlayer{
    Object getView();

    boolean setView(Object renderView);

    void updatePlayerView(Object renderSurfaceView, int mode);

    void setURL(String url);
    void play();
    void stop();

    boolean isMuted();

    boolean isPlaying();

    void setVolume(int playVolume);

    void SetPlayerViewContentMode(int i); //0为ASPECT_FIT;1为ASPECT_FILL

    // 扬声器开关
    boolean muteStreamAudio(boolean bMute);

    // 扬声器开关功能
    @Deprecated
    void mute(boolean bMute);

    // 扬声器状态
    boolean isStreamAudioMuted();

    // 设置播放完毕是否清屏
    void setClearWindowWhenStop(boolean value);

    // 设置拉流截图回调
    void setSnapshotListener(WCRRtcCommon.SnapshotListener snapshotListener);

    // 拉流截图
    int snapshot(int width);

    // 设置最大的缓冲时间
    void setMaxBufferingTime(int timeout);
    /**
     * Listeners are added one at a time but can only be removed all together.
     */
    void addListener(WCRLivePlayerListener playerListener);
    void removeAllListeners();
}
