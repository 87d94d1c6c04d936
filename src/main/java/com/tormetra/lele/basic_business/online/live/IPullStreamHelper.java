/*
 * Declares the pulling side of a stream room: tracking remote users by id, subscribing to or
 * stopping their audio and video, volume and speaker control, audio mixing, and placing their
 * views through doQueuePush and doQueuePop, keyed by user id and PlayViewKey. Listeners registered
 * here receive per-stream quality, first-frame, add, remove, start, stop, volume, side info and
 * background events. Queries such as isUserStreamAdd, isInPlayList and isUserRenderFirstFrame let
 * callers check a user's state before acting on it.
 */
package com.tormetra.lele.basic_business.online.live;

import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.annotation.StringDef;

import com.cytato.livecore.model.WcrUser;
import com.cytato.livecore.viewmodel.PlayingViewModel;
import com.cytato.livesdk.wrapper.zego.IMiracastAudioPostpCallback;

public interface IPullStreamHelper extends IStreamBaseHelper<PlayingViewModel> {

    /**
     * 用户角色：老师、助教、学生
     */
    @StringDef({UserRole.ROLE_TEACHER, UserRole.ROLE_ASSISTANT, UserRole.ROLE_STUDENT})
    public @interface UserRole {
        String ROLE_TEACHER = "teacher";
        String ROLE_ASSISTANT = "assistant";
        String ROLE_STUDENT = "student";
    }

    WcrUser findWcrUserWithUserId(String userId);

    boolean isUserRenderFirstFrame(String userId);

    boolean isPlayingVideo(String userId);

    boolean isPlayingAudio(String userId);

    boolean isUserStreamAdd(String uid);

    void setPlayVolume(int value);

    /**
     * Each subscription setter comes in a uid form and a WcrUser form, so callers holding either
     * one can change it.
     */
    void setUserVideoPlayStatus(String uid, boolean isSubscribeVideo);

    void setUserVideoPlayStatus(WcrUser wcrUser, boolean isSubscribeVideo);

    void setUserAudioPlayStatus(String uid, boolean isSubscribeAudio);

    void setUserAudioPlayStatus(WcrUser wcrUser, boolean isSubscribeAudio);

    /**
     * The three addUser overloads add, in turn, a wide-screen flag and a need-big-stream flag; the
     * shorter forms leave those values to the implementation.
     */
    void addUser(String uid, String streamType, String userName, String strRole, String strRoleName);

    void addUser(String uid, String streamType, String userName, String strRole, String strRoleName, boolean isWideScreen);

    void addUser(String uid, String streamType, String userName, String strRole, String strRoleName, boolean isWideScreen, boolean isNeedBigStream);

    void removeUser(String uid);

    void removeUser(String uid, boolean isAddUserOnly);

    boolean setAudioMixMode(boolean open, String[] stream);

    /**
     * 设置扬声器
     *
     * @param speakerEnabled 扬声器状态，true开启，false关闭，
     */
    void enableSpeaker(boolean speakerEnabled);

    void unableAudioPost();

    void enableAudioPost();

    void goBackground();

    void backForeground();

    void doQueuePush(String uid, IStreamLiveManager.PlayViewKey li, FrameLayout frameLayout, int adjustAlphaValue);

    void doQueuePop(String uid, IStreamLiveManager.PlayViewKey li);

    void registPullStreamStatusListener(IPullStreamStatusListener listener);

    void removePullStreamStatusListener(IPullStreamStatusListener listener);

    void onPingUpdate(PingCallback pingListener);

    void setMiracastAudioPostCallBack(IMiracastAudioPostpCallback callBack);

    /** Tells the playing stream that the screen is being cast (true) or no longer (false). */
    void toggleScreenCasting(boolean isCasting);

    void startUserPlay(String uid);

    /**
     * Takes the target TextureView, a mode and the user's id, name, role and type in one call,
     * where startUserPlay takes only a uid.
     */
    void startUserPlayWithCreate(TextureView textureView, int mode, String id, String name, String role, String type);

    boolean isInPlayList(String uid);

    void stopUserPlay(String uid);

    void pausePullAllAudio();

    /**
     * Empty adapter for IPullStreamStatusListener, so callers override only the events they need.
     */
    class SimplePullStreamStatusListener implements IPullStreamStatusListener {

        @Override
        public void onPlayQualityUpdate(String uid, double kbit_rate) {

        }

        @Override
        public void onPlayRenderFirstFrame(String uid) {

        }

        @Override
        public void onPlayUserAdd(String uid) {

        }

        @Override
        public void onPlayUserRemove(String uid) {

        }

        @Override
        public void onUserPlayStop(String uid, int i) {

        }

        @Override
        public void onUserPlayStart(String uid) {

        }

        @Override
        public void onRecvMediaSideInfo(WcrUser wcrUser, String info) {

        }

        @Override
        public void onPlayUserVolumeChange(String id, String user_name, int currVolume) {

        }

        @Override
        public void onUserBackground(String streamId, String videoDevicesStatus) {

        }
    }

    /**
     * Every callback keys its event by a stream or user id string, except onRecvMediaSideInfo,
     * which passes the WcrUser itself.
     */
    interface IPullStreamStatusListener {

        void onPlayQualityUpdate(String streamId, double kbit_rate);

        void onPlayRenderFirstFrame(String streamId);

        void onPlayUserAdd(String streamId);

        void onPlayUserRemove(String streamId);

        void onUserPlayStop(String streamId, int reason);

        void onUserPlayStart(String streamId);

        void onRecvMediaSideInfo(WcrUser wcrUser, String extraInfo);

        void onPlayUserVolumeChange(String id, String user_name, int currVolume);

        void onUserBackground(String userId, String videoDevicesStatus);

    }
}
