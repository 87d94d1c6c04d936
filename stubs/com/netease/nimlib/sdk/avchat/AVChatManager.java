// Stand-in for the NetEase NIM SDK (3.2.0 is not fetchable): only the members this tree calls. Audio/video calls are
// RTC, a device and a server not rebuilt: a call placed here is placed (it gets a chat id and is the current call),
// but no peer is reached, so nobody answers or calls in; a taken call is the current call until it is hung up.
package com.netease.nimlib.sdk.avchat;

import android.os.Handler;
import android.os.Looper;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<Observer<AVChatData>> incomingCallObservers = new CopyOnWriteArrayList<>();
    private final List<AVChatStateObserverLite> stateObservers = new CopyOnWriteArrayList<>();
    private long nextChatId = 1;
    /** The chat id of the call in progress (placed or taken), 0 when there is none. */
    private long currentChatId;

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** Registers (or removes) an observer of calls from others; the call server would announce them. */
    public void observeIncomingCall(Observer<AVChatData> observer, boolean register) {
        if (observer == null) return;
        if (register) {
            if (!incomingCallObservers.contains(observer)) incomingCallObservers.add(observer);
        } else {
            incomingCallObservers.remove(observer);
        }
    }

    /** Registers (or removes) an observer of the current call's state. */
    public void observeAVChatState(AVChatStateObserverLite observer, boolean register) {
        if (observer == null) return;
        if (register) {
            if (!stateObservers.contains(observer)) stateObservers.add(observer);
        } else {
            stateObservers.remove(observer);
        }
    }

    public synchronized long getCurrentChatId() {
        return currentChatId;
    }

    /**
     * Places a call to account: answers the new call's data, which is the current call from now on. Not logged in:
     * fails with 403; while another call is in progress: fails with 9103 (the call is answered elsewhere).
     */
    public void call2(String account, AVChatType type, String extra, AVChatCallback<AVChatData> callback) {
        AVChatData data = null;
        int code = NIMClient.CODE_SUCCESS;
        synchronized (this) {
            if (NIMClient.getStatus() != StatusCode.LOGINED) {
                code = NIMClient.CODE_UNLOGIN;
            } else if (currentChatId != 0) {
                code = 9103;
            } else {
                currentChatId = nextChatId++;
                data = new AVChatData(account, currentChatId, type, extra);
            }
        }
        answer(callback, code, data);
    }

    /** Takes the incoming call chatId: it is the current call from now on, connected to its caller. */
    public void accept2(long chatId, AVChatCallback<Void> callback) {
        int code;
        synchronized (this) {
            if (currentChatId != 0 && currentChatId != chatId) {
                code = 9103;
            } else {
                currentChatId = chatId;
                code = NIMClient.CODE_SUCCESS;
            }
        }
        answer(callback, code, null);
        if (code == NIMClient.CODE_SUCCESS) {
            MAIN.post(() -> {
                for (AVChatStateObserverLite o : stateObservers) o.onCallEstablished();
            });
        }
    }

    /** Ends the call chatId (placed, taken or still ringing). */
    public void hangUp2(long chatId, AVChatCallback<Void> callback) {
        synchronized (this) {
            if (currentChatId == chatId) currentChatId = 0;
        }
        answer(callback, NIMClient.CODE_SUCCESS, null);
    }

    /** Sends a control command (busy, reject a switch, ...) to the peer of chatId: no peer is reached here. */
    public void sendControlCommand(long chatId, byte command, AVChatCallback<Void> callback) {
        answer(callback, NIMClient.CODE_SUCCESS, null);
    }

    private static <T> void answer(AVChatCallback<T> callback, int code, T data) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (code == NIMClient.CODE_SUCCESS) callback.onSuccess(data);
            else callback.onFailed(code);
        });
    }
}
