/*
 * Stand-in for the live pull-stream player SDK (com.cytato.weiduan, not served by any registry): the player the
 * callers drive (play/stop on a line list, line changes, view, mute, snapshot) and its status, event and error
 * types, with the members the callers use.
 */
package com.cytato.weiduan.player;

import android.view.View;

import java.util.List;

public interface ITALLivePlayer {

    enum TALLivePlayerStatus {
        TALLivePlayerStatusStartBuffering,
        TALLivePlayerStatusStopBuffering,
        TALLivePlayerStatusNetworkConnected,
        TALLivePlayerStatusStarted,
        TALLivePlayerStatusStopped,
        TALLivePlayerRenderFirstFrame,
        TALLivePlayerStatusVideoSize
    }

    enum TALLivePlayerEvent {
        TALLivePlayerEventManualChangeLineSuccess,
        TALLivePlayerEventManualChangeLineTimeout,
        TALLivePlayerEventAutoChangeLineStart,
        TALLivePlayerEventAutoChangeLineSuccess,
        TALLivePlayerEventAutoChangeLineOverTimes,
        TALLivePlayerEventSeriousBuffer,
        TALivePlayerEventReplayTimeout
    }

    /** Why the player changed line by itself (the stand-in never does). */
    enum PlayerAutoChangeLineReason {
    }

    /** A playback failure: its code and what it says. */
    final class TALLivePlayerError {
        public final int code;
        public final String message;

        public TALLivePlayerError(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public String toString() {
            return "TALLivePlayerError{code=" + code + ", message='" + message + "'}";
        }
    }

    void play();

    void stop();

    boolean isPlaying();

    void destroy();

    View getPlayerView();

    void updatePlayView(View view, int fillMode);

    void setAutoChangeLineEnable(boolean enable);

    void setBufferReportEnable(boolean enable);

    void setEntryMode(String entryMode);

    void setTeacherId(String teacherId);

    void manualChangeLine(LineInfo lineInfo);

    void updateLineInfoList(List<LineInfo> lineInfoList);

    LineInfo getCurrentLineInfo();

    void muteStreamAudio(boolean mute);

    void setUserId(String userId);

    void setRoomId(String roomId);

    boolean isBufferReportEnable();

    /** The listener of the network statistics; the stand-in measures no network, so it is never told. */
    void setStatisticsListener(WCRPlayerStatisticsListener listener);

    void snapshot();
}
