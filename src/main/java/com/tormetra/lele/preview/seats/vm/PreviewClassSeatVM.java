/*
 * Activity-scoped view model for the preview seat. It keeps the last-seen permission state and
 * routes commands to two helpers: PreviewSeatModelRoom for joining the room, AIGC messages and
 * subtitles, and PreviewSeatItemStream for publishing and playing audio. Starting AIGC starts the
 * room process, then enables playback of the robot's audio. Stopping reverses that and also stops
 * publishing. The three public LiveData fields are never set in this class; the seat service
 * observes them. After onRelease only pullStream tolerates the missing helpers.
 */
package com.tormetra.lele.preview.seats.vm;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.preview.log.PreviewClassLog;

import org.json.JSONObject;

public class PreviewClassSeatVM extends BaseViewModel {

    private static final String TAG = "PreviewClassSeatVM";
    public MutableLiveData<JSONObject> setAigcTextEvent = new MutableLiveData<>();
    public MutableLiveData<JSONObject> setDialogueAnswerEvent = new MutableLiveData<>();
    public MutableLiveData<Boolean> showKickDialog = new MutableLiveData<>();
    /**
     * All three start false and change only in checkPermissionOnResume, so they read false until
     * the first resume.
     */
    private boolean hasCameraPermission = false;
    private boolean hasMicPermission = false;
    private boolean hasExternalStorage = false;
    /**
     * The room helper is handed this view model. Both helpers are created with the view model and
     * nulled in onRelease.
     */
    private PreviewSeatModelRoom mSeatModelRoom = new PreviewSeatModelRoom(this);
    private PreviewSeatItemStream mSeatItemStream = new PreviewSeatItemStream();
    public PreviewClassSeatVM(@NonNull Application application) {
        super(application);
    }

    public void checkPermissionOnResume() {
        // A permission counts as held unless it is exactly PERMISSION_DENIED. checkSelfPermission
        // returns only GRANTED or DENIED, so this is the same as testing for GRANTED.
        boolean hasCamera = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED;
        boolean hasMic = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED;
        boolean hasStorage = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED;

        // The fields are written and logged only when at least one result changed. On a first
        // resume with only the camera granted, this logs once. Later resumes with the same results
        // log nothing, and a first resume with all three denied also logs nothing.
        if (hasCamera != hasCameraPermission || hasMic != hasMicPermission || hasStorage != hasExternalStorage) {
            this.hasCameraPermission = hasCamera;
            this.hasMicPermission = hasMic;
            this.hasExternalStorage = hasStorage;
            PreviewClassLog.logI(TAG, "权限检测 hasCamera : [ " + this.hasCameraPermission + " ] ,"
                    + "hasMicPermission [ " + this.hasMicPermission +" ]  ,"
                    + " hasExternalStorage [ " + this.hasExternalStorage +" ]") ;
        }
    }

    public boolean hasCameraPermission() {
        return hasCameraPermission;
    }

    public boolean hasMicPermission() {
        return hasMicPermission;
    }

    public boolean hasExternalStorage() {
        return hasExternalStorage;
    }

    public void joinRoom() {
        mSeatModelRoom.startJoinRoom();
    }

    public void pushVideoStream(boolean startPush) {
        mSeatItemStream.openPushVideoStream(startPush);
    }

    public void pushAudioStream(boolean startPush) {
        mSeatItemStream.openPushAudioStream(startPush);
    }

    /**
     * 拉取机器人音频流
     */
    public void pullStream(boolean startPlay) {
        // The null check ignores a pull request made after onRelease.
        if (mSeatItemStream != null) {
            // Video is always passed as false; only the robot's audio play status follows
            // startPlay.
            mSeatItemStream.openPullStream(false, startPlay);
        }
    }

    public void handleAppStatusChanged(boolean appIsForeground) {
        if (appIsForeground) {
            mSeatItemStream.backForeground();
        } else {
            mSeatItemStream.goBackground();
        }
    }
    public void handleAigcMessage(JSONObject object, int status) {
        mSeatModelRoom.sendAigcMessage(object, status);
    }

    public void handleAiSubtitle() {
        mSeatModelRoom.stopSubtitleController();
    }

    public void startAigcProcess() {
        // The room side starts AIGC before robot audio playback is enabled.
        mSeatModelRoom.startAigc();
        pullStream(true);
    }

    public void stopAigcProcess() {
        mSeatModelRoom.stopAigc();
        pullStream(false);
        // After robot audio is muted, publishing is stopped entirely, not just the microphone.
        mSeatItemStream.closePushStream();
    }

    public void onRelease() {
        PreviewClassLog.logD(TAG, "PreviewSeatVM onRelease");
        // Stream cleanup runs first, stopping publishing and robot playback, then the room helper
        // is cleared. Nulling both makes a repeated call harmless.
        if (mSeatItemStream != null) {
            mSeatItemStream.clear();
            mSeatItemStream = null;
        }
        if (mSeatModelRoom != null) {
            mSeatModelRoom.clear();
            mSeatModelRoom = null;
        }
    }
}
