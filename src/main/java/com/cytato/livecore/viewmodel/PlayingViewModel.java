/*
 * Sets out how the other users' streams are played. The setters take the signalling channel, the
 * stream engine, the room context and one app listener. Users are kept by user id, in a map that
 * can be read whole, searched by id or added to. Each user's stream is started into a view,
 * stopped, and has its audio and video switched on or off. SimpleListener gives every callback an
 * empty body, so a caller overrides only the ones it needs.
 */
package com.cytato.livecore.viewmodel;

import android.graphics.Bitmap;
import android.view.TextureView;
import android.widget.FrameLayout;

import com.cytato.livecore.WcrContext;
import com.cytato.livecore.model.LiveStreamQuality;
import com.cytato.livecore.model.WcrUser;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;
import com.cytato.livesdk.wrapper.zego.WCRZegoPlayStreamQuality;
import com.cytato.livestream.interfaces.ILiveStreamEngine;
import com.cytato.msgchannel.IChannelService;

import java.util.Map;

/**
 * The other users' streams in the live room: the users known (by user id), playing a user's stream into a view,
 * their audio and video on or off, the mix, speaker and volume, and the listener told of what happens.
 */
public interface PlayingViewModel extends ViewModel {
    void setChannelService(IChannelService channelService);

    void setStreamEngine(ILiveStreamEngine liveStreamEngine);

    void setWcrContext(WcrContext wcrContext);

    /**
     * Takes a single listener (a setter, not an add), so the listener given last is the one in
     * place; compare the list-based addListener of RecordingViewModel.
     */
    void setListener(Listener listener);

    /**
     * The keys are user ids, the same kind of key that findUserWithUserId looks up and
     * addWcrUserToUserMap stores under.
     */
    Map<String, WcrUser> getAllUserMap();

    /**
     * There are two overloads for the render target: a FrameLayout container, or a TextureView
     * given directly. playMode is an int that this interface defines no constants for.
     */
    void startPlaying(FrameLayout playView, int playMode, WcrUser wcrUser);

    void startPlaying(TextureView playView, int playMode, WcrUser wcrUser);

    /**
     * Returns nothing; the picture comes back through Listener.onUserSnapshot, which carries the
     * Bitmap together with the user it belongs to.
     */
    void takeUserSnapshot(WcrUser wcrUser);

    WcrUser findUserWithUserId(String userId);

    void addWcrUserToUserMap(String userId, WcrUser wcrUser);

    void stopPlaying(WcrUser wcrUser);

    /**
     * Switches one user's audio; the listener's onPlayUserAudioStatusChanged and
     * onPlayUserVideoStatusChanged carry only the user, not the new on/off value.
     */
    void setPlayUserAudio(WcrUser wcrUser, boolean open);

    void setPlayUserVideo(WcrUser wcrUser, boolean open);

    void muteAllPlayerAudio(boolean mute, boolean save);

    void activeControlAudioFocus(boolean focus);

    void reset();

    void beginChangeStream();

    /**
     * Takes the mix mode and the users it covers as an array, and reports its outcome as a
     * boolean, unlike the other setters, which return void.
     */
    boolean setAudioMixMode(int mixMode, WcrUser[] wcrUsers);

    void setAudioPostCallBack(IMiracastAudioPostpCallback audioPostpCallback);

    /**
     * Unlike the per-user calls, this one names its target by stream id.
     */
    void enablePostP(String postPStreamId, boolean enable);

    /** Tells the stream engine that the screen is being cast (true) or no longer (false). */
    void toggleScreenCasting(boolean isCasting);

    void enableSpeaker(boolean enable);

    void setPlayVolume(int volume);

    void goBackground();

    void backForeground();

    /** What the played streams report: users added or removed, playing, stopped, quality, volume, snapshots. */
    interface Listener {
        void onPlaying(WcrUser user);

        void onPlayStop(int errorCode, WcrUser user);

        void onUserSnapshot(Bitmap bitmap, WcrUser user);

        void onPlayRenderFirstFrame(WcrUser user);

        void onRecvMediaSideInfo(WcrUser user, String mediaSideInfo);

        /**
         * There are three overloads of this callback: one with no user that takes a
         * LiveStreamQuality, and two per user that take a WCRLiveStreamQuality or a
         * WCRZegoPlayStreamQuality. An implementer who overrides only one of them gets nothing
         * from the other two.
         */
        void onPlayQualityUpdate(LiveStreamQuality quality);

        void onPlayQualityUpdate(WcrUser user, WCRLiveStreamQuality quality);

        void onPlayQualityUpdate(WcrUser user, WCRZegoPlayStreamQuality quality);

        /**
         * Reports the played video's width and height for that user, so a view can resize to the
         * stream's aspect.
         */
        void onVideoSizeChanged(WcrUser user, int width, int height);

        void onPlayUserVolume(WcrUser user, int volume);

        void onPlayUserAdd(WcrUser user);

        void onPlayUserRemove(WcrUser user);

        void onPlayUserAudioStatusChanged(WcrUser user);

        void onPlayUserVideoStatusChanged(WcrUser user);
    }

    /** A Listener that ignores what it is not overridden for. */
    class SimpleListener implements Listener {
        @Override
        public void onPlaying(WcrUser user) {
        }

        @Override
        public void onPlayStop(int errorCode, WcrUser user) {
        }

        @Override
        public void onUserSnapshot(Bitmap bitmap, WcrUser user) {
        }

        @Override
        public void onPlayRenderFirstFrame(WcrUser user) {
        }

        @Override
        public void onRecvMediaSideInfo(WcrUser user, String mediaSideInfo) {
        }

        @Override
        public void onPlayQualityUpdate(LiveStreamQuality quality) {
        }

        @Override
        public void onPlayQualityUpdate(WcrUser user, WCRLiveStreamQuality quality) {
        }

        @Override
        public void onPlayQualityUpdate(WcrUser user, WCRZegoPlayStreamQuality quality) {
        }

        @Override
        public void onVideoSizeChanged(WcrUser user, int width, int height) {
        }

        @Override
        public void onPlayUserVolume(WcrUser user, int volume) {
        }

        @Override
        public void onPlayUserAdd(WcrUser user) {
        }

        @Override
        public void onPlayUserRemove(WcrUser user) {
        }

        @Override
        public void onPlayUserAudioStatusChanged(WcrUser user) {
        }

        @Override
        public void onPlayUserVideoStatusChanged(WcrUser user) {
        }
    }
}
