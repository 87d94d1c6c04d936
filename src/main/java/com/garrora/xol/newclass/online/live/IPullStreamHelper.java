/*
 * Declares the pulling side of a live room on top of IStreamBaseHelper typed with
 * PlayingViewModel. It keeps a roster of remote users keyed by user id, with per-user play start
 * and stop, audio and video play switches, and first-frame and membership queries. It also has
 * room-wide volume, speaker, audio mix, audio post-processing and screen-casting controls. A user
 * is added with its stream id and url, then played, queried and removed by the same user id. Views
 * are attached per user and PlayViewKey. IPullStreamStatusListener instances receive add, remove,
 * play, first-frame, background and volume events.
 */
package com.garrora.xol.newclass.online.live;

import android.view.TextureView;
import android.widget.FrameLayout;

import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.viewmodel.PlayingViewModel;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;
import com.tormetra.lele.basic_business.online.live.PingCallback;

public interface IPullStreamHelper extends IStreamBaseHelper<PlayingViewModel> {

    /**
     * An annotation type that declares no elements and serves as a holder of role strings; its
     * fields are implicitly public static final constants.
     */
    @interface UserRole {
        String ROLE_TEACHER = "teacher";
        String ROLE_ASSISTANT = "assistant";
        String ROLE_STUDENT = "student";
    }

    void registPullStreamStatusListener(IPullStreamStatusListener listener);

    void removePullStreamStatusListener(IPullStreamStatusListener listener);

    void onPingUpdate(PingCallback pingCallback);

    /**
     * Unlike the publish side, pushes and pops take the user id alongside the key, so a view slot
     * is named by both the remote user and the PlayViewKey.
     */
    void doQueuePush(String userId, IStreamLiveManager.PlayViewKey key, FrameLayout view, int viewMode);

    void doQueuePop(String userId, IStreamLiveManager.PlayViewKey key);

    void addUser(String userId, String userName, String token, String streamId, String streamUrl, boolean needStartPlay, boolean needDelay);

    /**
     * This shorter overload takes no needStartPlay and needDelay arguments, leaving those choices
     * to the implementation.
     */
    void addUser(String userId, String userName, String token, String streamId, String streamUrl);

    void removeUser(String userId);

    /**
     * The extra needSuffix flag is the only difference from the single-argument removeUser.
     */
    void removeUser(String userId, boolean needSuffix);

    void startUserPlayWithCreate(TextureView playView, int playViewCount, String userId, String userName, String streamId, String token);

    void startUserPlay(String userId);

    void stopUserPlay(String userId);

    void setMiracastAudioPostCallBack(IMiracastAudioPostpCallback miracastAudioPostCallBack);

    boolean isInPlayList(String userId);

    boolean isUserStreamAdd(String userId);

    boolean isUserRenderFirstFrame(String userId);

    boolean isPlayingAudio(String userId);

    boolean isPlayingVideo(String userId);

    void setUserAudioPlayStatus(String userId, boolean play);

    void setUserVideoPlayStatus(String userId, boolean play);

    /**
     * These WcrUser overloads mirror the userId ones for callers already holding the user object,
     * such as one returned by findWcrUserWithUserId.
     */
    void setUserAudioPlayStatus(WcrUser user, boolean play);

    void setUserVideoPlayStatus(WcrUser user, boolean play);

    WcrUser findWcrUserWithUserId(String userId);

    void toggleScreenCasting(boolean isScreenCasting);

    void pausePullAllAudio();

    void setPlayVolume(int vol);

    void enableSpeaker(boolean enable);

    /**
     * Unlike the other setters this returns a boolean, and it takes an array of user ids rather
     * than a single one.
     */
    boolean setAudioMixMode(boolean enable, String[] userIds);

    void enableAudioPost();

    void unableAudioPost();

    void goBackground();

    void backForeground();

    interface IPullStreamStatusListener {
        void onUserPlayStart(String userId);

        void onUserPlayStop(String userId, int errorCode);

        void onUserBackground(String userId, String backInfo);

        void onPlayUserAdd(String userId);

        void onPlayUserRemove(String userId);

        void onPlayUserVolumeChange(String user, String nickName, int volume);

        void onPlayRenderFirstFrame(String userId);
    }

    /**
     * Every callback has an empty body, so a subclass overrides only the events it needs and
     * ignores the rest.
     */
    class SimplePullStreamStatusListener implements IPullStreamStatusListener {
        @Override
        public void onUserPlayStart(String userId) {
        }

        @Override
        public void onUserPlayStop(String userId, int errorCode) {
        }

        @Override
        public void onUserBackground(String userId, String backInfo) {
        }

        @Override
        public void onPlayUserAdd(String userId) {
        }

        @Override
        public void onPlayUserRemove(String userId) {
        }

        @Override
        public void onPlayUserVolumeChange(String userId, String nickName, int volume) {
        }

        @Override
        public void onPlayRenderFirstFrame(String userId) {
        }
    }

}
