/*
 * Requests the history messages for a session-id string through the shared AnyNetWorkManager API
 * and hands the outcome to a caller-supplied PlaybackHistoryNetCall: the response string goes to
 * onHistorySuccess unchanged, the throwable to onErr.
 */
package com.garrora.xol.online.playback.common.model.logics;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

public class PlaybackChatNetLogic {


    //获取历史弹幕
    public static void getPlaybackHistoryMessages(String sessionIds, PlaybackHistoryNetCall playbackHistoryNetCall) {
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().getPlaybackHistoryMessages(sessionIds),
                new CustomResourceSubscriber<String>() {

                    @Override
                    public void onResponse(String baseResponse) {
                        playbackHistoryNetCall.onHistorySuccess(baseResponse);
                    }

                    @Override
                    public void onErr(Throwable throwable) {
                        playbackHistoryNetCall.onErr(throwable);
                    }
                });
    }

    /**
     * Callers implement this to receive the request outcome; the history string arrives unparsed,
     * so decoding it is the caller's job.
     */
    public interface PlaybackHistoryNetCall {
        void onHistorySuccess(String historyMsg);

        void onErr(Throwable throwable);
    }

}
