/*
 * Reacts to the "_type_onKick" signal on channel "2" by pausing the given video player service. It
 * does this only when that service is set and the global course status reports a playback or
 * recorded lesson. The video player service creates and registers this consumer, and unregisters
 * it on release.
 */
package com.tormetra.lele.playback.player.service;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class PlayerKickOutSignalConsumer extends AbsSignalMessageConsumer {
    private static final String TAG = "PlayerKickOutSignalConsumer";

    VideoPlayerServiceImpl mService;

    public PlayerKickOutSignalConsumer(VideoPlayerServiceImpl service) {
        this.mService = service;
    }

    @Override
    public String[] configConsumedSignalType() {
        // 被踢下线
        return new String[] {"_type_onKick"};
    }

    @Override
    public String[] configSignalChannels() {
        // 通道 2
        return new String[] {"2"};
    }

    @Override
    public void consumeMessage(final JSONObject data, String type, String channel) {

        if (mService == null) {
            return;
        }

        // Other lesson types are ignored here, so only playback or recorded lessons get paused.
        if (!AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            return;
        }

        LogUtil.d(TAG, "signalType == " + type + ", channel == " + channel);

        // The message data is never read. Pause is skipped when nothing is playing.
        if (mService.isPlaying()) {
            mService.pause();
        }

    }

}
