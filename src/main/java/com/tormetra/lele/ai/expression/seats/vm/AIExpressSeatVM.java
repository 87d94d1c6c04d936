/*
 * ViewModel for the AI expression seat that tracks camera, microphone and storage permissions and
 * hands room work to an AISeatModelRoom and stream work to an AISeatItemStream. pushVideoStream
 * uses the container passed to setRtcView, so that call must come first. startAigcProcess and
 * stopAigcProcess switch room-side AIGC, robot audio playback and local publishing on and off
 * together, and handleAppStatusChanged forwards foreground changes to the publisher. onRelease
 * closes push and pull, pops the preview view and drops both helpers; after that only pullStream
 * still guards against them being null.
 */
package com.tormetra.lele.ai.expression.seats.vm;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;

import org.json.JSONObject;

public class AIExpressSeatVM extends BaseViewModel {

    private static final String TAG = "AIExpressSeatVM";

    private FrameLayout mRtcView;

    public MutableLiveData<JSONObject> setAigcTextEvent = new MutableLiveData<>();

    public MutableLiveData<JSONObject> setDialogueAnswerEvent = new MutableLiveData<>();

    public MutableLiveData<Boolean> showKickDialog = new MutableLiveData<>();
    
    /**
     * The three permission flags start false and only change in checkPermissionOnResume, so they
     * read false until it has run once.
     */
    private boolean hasCameraPermission = false;

    private boolean hasMicPermission = false;

    private boolean hasExternalStorage = false;

    private AISeatModelRoom mSeatModelRoom = new AISeatModelRoom(this);

    private AISeatItemStream mSeatItemStream = new AISeatItemStream();

    public AIExpressSeatVM(@NonNull Application application) {
        super(application);
    }

    /**
     * resume方式监听权限状态
     */
    public void checkPermissionOnResume() {
        // checkSelfPermission returns either granted or denied, so "not denied" means granted.
        boolean curHasCamera = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_DENIED;

        boolean curHasMic = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_DENIED;

        boolean externalStorage = ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_DENIED;

        // The fields are updated and logged only when one of the three results differs from the
        // stored one. For example, if the camera is newly granted while mic and storage are
        // unchanged, all three fields are still refreshed and one log line is written.
        if (curHasCamera != hasCameraPermission
                || curHasMic != hasMicPermission
                || externalStorage != hasExternalStorage) {
            hasCameraPermission = curHasCamera;
            hasMicPermission = curHasMic;
            hasExternalStorage = externalStorage;
            AiExpressionLog.logI(TAG, "权限检测 hasCamera : [ " + hasCameraPermission + " ] ,hasMicPermission [ " + hasMicPermission + " ]  , hasExternalStorage [ " + hasExternalStorage + " ]");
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

    public void setRtcView(FrameLayout rtcView) {
        mRtcView = rtcView;
    }

    public void pushVideoStream() {
        // The order is: register the seat preview container with the publisher, set the camera
        // state, then start preview and publishing if they are not already running.
        mSeatItemStream.setVideoView(mRtcView, IStreamLiveManager.PlayViewKey.SeatPreView);
        mSeatItemStream.updateCameraState();
        mSeatItemStream.openPushVideoStream(true);
    }

    public void pushAudioStream(boolean enable) {
        mSeatItemStream.openPushAudioStream(enable);
    }

    public void pullStream(boolean enable) {
        if (null != mSeatItemStream) {
            // Video from the robot user is always off here; enable only toggles its audio.
            mSeatItemStream.openPullStream(false, enable);
        }
    }

    public void handleAppStatusChanged(boolean isForeground) {
        if (isForeground) {
            mSeatItemStream.backForeground();
        } else {
            mSeatItemStream.goBackground();
        }
    }

    /**
     * 发送AI聊天消息
     */
    public void handleAigcMessage(JSONObject data, int msgType) {
        mSeatModelRoom.sendAigcMessage(data, msgType);
    }

    /**
     * 处理AI字幕消息
     */
    public void handleAiSubtitle() {
        mSeatModelRoom.stopSubtitleController();
    }

    /**
     * 启动Aigc流程
     */
    public void startAigcProcess() {
        // Starts the room-side AIGC work, then plays the robot's audio and makes sure camera
        // preview and publishing are on. stopAigcProcess undoes these three steps in the same
        // order.
        mSeatModelRoom.startAigc();
        pullStream(true);
        mSeatItemStream.openPushVideoStream(true);
    }

    /**
     * 停止Aigc流程
     */
    public void stopAigcProcess() {
        mSeatModelRoom.stopAigc();
        pullStream(false);
        mSeatItemStream.closePushStream();
    }

    public void onRelease() {
        AiExpressionLog.logD(TAG, "AIExpressSeatVM onRelease");
        if (null != mSeatItemStream) {
            mSeatItemStream.clear();
            mSeatItemStream.removeVideoView(IStreamLiveManager.PlayViewKey.SeatPreView);
            mSeatItemStream = null;
        }
        if (null != mSeatModelRoom) {
            mSeatModelRoom.clear();
            mSeatModelRoom = null;
        }
    }
}
