/*
 * Stand-in for the live pull-stream player SDK (com.cytato.weiduan, not served by any registry). The pull
 * servers and the decoder are not here: the player keeps its lines, view and settings, reports Started when it
 * plays and Stopped when it stops, switches lines on request (ManualChangeLineSuccess), and a snapshot is a
 * picture of its view; no frame, buffering or statistics report comes, since no stream arrives. Reports are
 * posted to the main thread.
 */
package com.cytato.weiduan.player;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.cytato.weiduan.listener.TALLivePlayerListener;

import java.util.ArrayList;
import java.util.List;

public class MediaFactory {

    private final ITALLivePlayer player;

    private MediaFactory(Builder builder) {
        player = new Player(builder);
    }

    public ITALLivePlayer getLivePlayer() {
        return player;
    }

    public static class Builder {
        final List<LineInfo> lines;
        final View view;
        final int fillMode;
        final TALLivePlayerListener listener;
        String userId;
        String instId;
        String instKey;
        String roomId;
        String teacherId;
        String projectId;
        String version;
        String liveId;
        String guid;
        String deviceType;
        String osVersion;
        boolean clearWhenStop = true;

        public Builder(List<LineInfo> lines, View view, int fillMode, TALLivePlayerListener listener) {
            this.lines = lines;
            this.view = view;
            this.fillMode = fillMode;
            this.listener = listener;
        }

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setInstId(String instId, String instKey) {
            this.instId = instId;
            this.instKey = instKey;
            return this;
        }

        public Builder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder setTeacherId(String teacherId) {
            this.teacherId = teacherId;
            return this;
        }

        public Builder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public Builder setVersion(String version) {
            this.version = version;
            return this;
        }

        public Builder setLiveId(String liveId) {
            this.liveId = liveId;
            return this;
        }

        public Builder setGuid(String guid) {
            this.guid = guid;
            return this;
        }

        public Builder setDevice_type(String deviceType) {
            this.deviceType = deviceType;
            return this;
        }

        public Builder setOs_version(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setIsClearWhenStop(boolean clearWhenStop) {
            this.clearWhenStop = clearWhenStop;
            return this;
        }

        public MediaFactory build() {
            return new MediaFactory(this);
        }
    }

    private static final class Player implements ITALLivePlayer {
        private final Handler main = new Handler(Looper.getMainLooper());
        private final TALLivePlayerListener listener;
        private final List<LineInfo> lines = new ArrayList<>();
        private LineInfo current;
        private View view;
        private int fillMode;
        private boolean playing;
        private boolean destroyed;
        private boolean muted;
        private boolean autoChangeLine;
        private boolean bufferReport;
        private String entryMode;
        private String teacherId;
        private String userId;
        private String roomId;
        private WCRPlayerStatisticsListener statisticsListener;

        Player(Builder b) {
            this.listener = b.listener;
            this.view = b.view;
            this.fillMode = b.fillMode;
            this.teacherId = b.teacherId;
            this.userId = b.userId;
            this.roomId = b.roomId;
            if (b.lines != null) {
                lines.addAll(b.lines);
            }
            current = lines.isEmpty() ? null : lines.get(0);
            post(() -> listener.onLivePlayerCreated(this));
        }

        private void post(Runnable r) {
            if (listener != null) {
                main.post(() -> {
                    if (!destroyed) {
                        r.run();
                    }
                });
            }
        }

        @Override
        public void play() {
            if (destroyed || playing) {
                return;
            }
            if (current == null) {
                post(() -> listener.onPlayError(new TALLivePlayerError(-1, "no pull line")));
                return;
            }
            playing = true;
            post(() -> listener.onStatusChanged(TALLivePlayerStatus.TALLivePlayerStatusStarted));
        }

        @Override
        public void stop() {
            if (!playing) {
                return;
            }
            playing = false;
            post(() -> listener.onStatusChanged(TALLivePlayerStatus.TALLivePlayerStatusStopped));
        }

        @Override
        public boolean isPlaying() {
            return playing;
        }

        @Override
        public void destroy() {
            playing = false;
            destroyed = true;
            view = null;
        }

        @Override
        public View getPlayerView() {
            return view;
        }

        @Override
        public void updatePlayView(View view, int fillMode) {
            this.view = view;
            this.fillMode = fillMode;
        }

        @Override
        public void setAutoChangeLineEnable(boolean enable) {
            this.autoChangeLine = enable;
        }

        @Override
        public void setBufferReportEnable(boolean enable) {
            this.bufferReport = enable;
        }

        @Override
        public void setEntryMode(String entryMode) {
            this.entryMode = entryMode;
        }

        @Override
        public void setTeacherId(String teacherId) {
            this.teacherId = teacherId;
        }

        @Override
        public void setUserId(String userId) {
            this.userId = userId;
        }

        @Override
        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        @Override
        public boolean isBufferReportEnable() {
            return bufferReport;
        }

        @Override
        public void setStatisticsListener(WCRPlayerStatisticsListener listener) {
            this.statisticsListener = listener;
        }

        @Override
        public void manualChangeLine(LineInfo lineInfo) {
            current = lineInfo;
            post(() -> listener.onPlayerEvent(TALLivePlayerEvent.TALLivePlayerEventManualChangeLineSuccess));
        }

        @Override
        public void updateLineInfoList(List<LineInfo> lineInfoList) {
            lines.clear();
            lines.addAll(lineInfoList);
            if (!lines.contains(current)) {
                current = lines.isEmpty() ? null : lines.get(0);
            }
        }

        @Override
        public LineInfo getCurrentLineInfo() {
            return current;
        }

        @Override
        public void muteStreamAudio(boolean mute) {
            this.muted = mute;
        }

        @Override
        public void snapshot() {
            final View v = view;
            if (v == null || v.getWidth() <= 0 || v.getHeight() <= 0) {
                return;
            }
            Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
            v.draw(new Canvas(bitmap));
            post(() -> listener.onSnapshot(bitmap));
        }
    }
}
