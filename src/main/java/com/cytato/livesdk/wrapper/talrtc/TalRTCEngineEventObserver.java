/*
 * Callbacks for local publishing, capture size, speaker volume and local snapshots. The class is
 * concrete and every method body is empty, so a subclass overrides just the events it handles.
 */
package com.cytato.livesdk.wrapper.talrtc;

import android.graphics.Bitmap;

public class TalRTCEngineEventObserver {
    /**
     * 本地推流状态回调
     */
    public void onRtmpStreamingStateChanged(String streamUrl, int state, int errorCode) {

    }

    /**
     * 本地推流回调
     */
    public void onStreamPublished(String streamUrl) {

    }

    /**
     * 本地停止推流回调
     */
    public void onStreamUnpublished(String streamUrl) {

    }

    /**
     * 采集大小通知回调
     */
    public void onCaptureVideoSize(int width, int height, String videoSSRC) {

    }

    /**
     * 说话声音大小回调
     */
    public void reportAudioVolumeOfSpeaker(String channelId, long peerId, int change) {

    }

    /**
     * 本地截图回调
     */
    public void onTakeLocalViewSnapshot(Bitmap bitmap, String videoSSRC) {

    }
}
