package com.garrora.xes.plugin.classgroup.avchatkit.controll;

import android.content.Context;
import android.media.AudioManager;
import android.os.SystemClock;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.plugin.classgroup.avchatkit.AVChatProfile;
import com.garrora.xes.plugin.classgroup.avchatkit.module.AVChatControllerCallback;
import com.garrora.xes.plugin.classgroup.avchatkit.module.AVSwitchListener;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.video.AVChatVideoCapturer;

/**
 * One call's actions on the IM SDK (place, take, hang up) and on the device's audio (speaker, microphone). The time
 * base is the moment the call was connected, on the clock a Chronometer counts from.
 */
public class AVChatController {
    private static final String TAG = "AVChatController";

    private final AudioManager audioManager;
    private AVChatData avChatData;
    private long timeBase;

    public AVChatController(Context context, AVChatData avChatData) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.avChatData = avChatData;
        this.timeBase = SystemClock.elapsedRealtime();
    }

    /** Places the call; content is the text the callee is notified with. */
    public void doCalling(String account, AVChatType callType, AVChatVideoCapturer capturer, String content,
                          final AVChatControllerCallback<AVChatData> callback) {
        AVChatManager.getInstance().call2(account, callType, content, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                avChatData = data;
                callback.onSuccess(data);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code, "call failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailed(-1, String.valueOf(exception));
            }
        });
    }

    /** Takes the incoming call; once taken, the call counts from now. */
    public void receive(AVChatType callType, final AVChatControllerCallback<Void> callback) {
        AVChatManager.getInstance().accept2(avChatData.getChatId(), new AVChatCallback<Void>() {
            @Override
            public void onSuccess(Void v) {
                timeBase = SystemClock.elapsedRealtime();
                callback.onSuccess(null);
            }

            @Override
            public void onFailed(int code) {
                callback.onFailed(code, "accept failed: " + code);
            }

            @Override
            public void onException(Throwable exception) {
                callback.onFailed(-1, String.valueOf(exception));
            }
        });
    }

    /** Takes the peer's switch of this call to video. */
    public void receiveAudioToVideo(AVSwitchListener listener) {
        if (listener != null) {
            listener.onAudioToVideoAgree();
        }
    }

    /**
     * Ends the call at the SDK (a call never placed has nothing to end there) and ends the profile's call state;
     * type is the hang-up reason (2 after connecting, 20 a cancel before it).
     */
    public void hangUp(int type) {
        LogUtil.i(TAG, "hang up, reason " + type);
        if (avChatData != null) {
            AVChatManager.getInstance().hangUp2(avChatData.getChatId(), null);
        }
        AVChatProfile.getInstance().setAVChatting(false);
    }

    public void toggleSpeaker() {
        audioManager.setSpeakerphoneOn(!audioManager.isSpeakerphoneOn());
    }

    public void toggleMute() {
        audioManager.setMicrophoneMute(!audioManager.isMicrophoneMute());
    }

    public AVChatData getAvChatData() {
        return avChatData;
    }

    public void setAvChatData(AVChatData avChatData) {
        this.avChatData = avChatData;
    }

    public long getTimeBase() {
        return timeBase;
    }
}
