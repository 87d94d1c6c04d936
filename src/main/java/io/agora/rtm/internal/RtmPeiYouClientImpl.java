/*
 * Connects to a native messaging service and turns its results into asynchronous callbacks. Each
 * request method calls a native function while holding mRtmLock and then mRtmCallbackLock. The
 * caller's callback is stored only if the native code returns its OK code: login and logout keep
 * it in a field, and other requests keep it in a cache keyed by channel id, room id or request id.
 * Results come back through onEvent or onSendRoomBinMessage, which remove the matching callback
 * under mRtmCallbackLock and then call it after releasing the lock. A synchronous rejection, or a
 * client whose construction never initialized, calls onFailure right away.
 */
package io.agora.rtm.internal;

import android.text.TextUtils;

import io.agora.common.AgoraServiceJNI;
import io.agora.common.Logging;
import io.agora.common.LruCache;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.FetchMessageRequest;
import io.agora.rtm.FetchMessageResponseCollection;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RoomBinMessage;
import io.agora.rtm.RtmPeiYouClient;
import io.agora.rtm.RtmPeiYouListener;
import io.agora.rtm.RtmRequestId;
import io.agora.rtm.SendRoomBinMessageResp;
import io.agora.rtm.jni.CHANNEL_MESSAGE_ERR_CODE;
import io.agora.rtm.jni.GET_HISTORY_BIN_MESSAGE_ERR_CODE;
import io.agora.rtm.jni.JOIN_CHANNEL_ERR;
import io.agora.rtm.jni.LEAVE_CHANNEL_ERR;
import io.agora.rtm.jni.LOGIN_ERR_CODE;
import io.agora.rtm.jni.LOGOUT_ERR_CODE;

import java.util.List;

class RtmPeiYouClientImpl extends RtmPeiYouClient {
    private static final String TAG = "RtmPeiYouClientImpl";
    /**
     * When nativeInit returns this value the constructor sets faulted, and from then on login
     * reports LOGIN_ERR_PEIYOU_FAULTED for every failed attempt.
     */
    private static final int PEIYOU_FAULT_ERROR_CODE = 104;

    /**
     * onEvent switches on these type codes, one handler per code; it ignores any other value.
     */
    public static final int EVT_LOGIN = 4386;
    public static final int EVT_LOGOUT = 4387;
    public static final int EVT_JOIN_CHANNEL = 4388;
    public static final int EVT_LEAVE_CHANNEL = 4389;
    public static final int EVT_SEND_ROOMBIN = 4390;
    public static final int EVT_GET_HISTORY = 4391;
    public static final int EVT_RECV_ROOMBIN= 4392;
    public static final int EVT_NET_CHANGE = 4393;
    public static final int EVT_JOIN_ROOM = 4394;
    public static final int EVT_LEAVE_ROOM = 4395;

    private Object callbackLock = new Object();

    private ResultCallback<Void> loginCallback;
    private ResultCallback<Void> logoutCallback;
    private RtmPeiYouListener peiYouListener = null;
    /**
     * Callbacks waiting on a native result. Each cache is created with capacity 50. An entry is
     * added only after the native call returned OK and is removed when its result arrives, keyed
     * by the request id written as a decimal string.
     */
    private final LruCache<String, ResultCallback<SendRoomBinMessageResp>> sendRoomBinMessageRespCallbacks = new LruCache<>(50);
    private final LruCache<String, ResultCallback<FetchMessageResponseCollection>> fetchMessageResponseCollectionCallbacks = new LruCache<>(50);
    /**
     * Keyed by the channel or room id. The result event passes that id back as its data, which is
     * how the handler finds the entry. Rooms use their own caches, so a room and a channel with
     * the same id do not share an entry.
     */
    private final LruCache<String, ResultCallback<String>> joinChannelCallbacks = new LruCache<>(50);
    private final LruCache<String, ResultCallback<String>> leaveChannelCallbacks = new LruCache<>(50);
    private final LruCache<String, ResultCallback<String>> joinRoomCallbacks = new LruCache<>(50);
    private final LruCache<String, ResultCallback<String>> leaveRoomCallbacks = new LruCache<>(50);
    /**
     * True only when nativeInit returned 0. While it is false, every request method skips native
     * code and fails its callback with a fallback error code.
     */
    private boolean initSuccess = false;
    private boolean faulted = false;
    /**
     * Set only while nativeRelease runs, so onEvent drops any event that arrives during release.
     */
    private boolean doRelease = false;
    /**
     * Zero-length arrays that serve only as monitors. Request methods take mRtmLock and then
     * mRtmCallbackLock, in that order; event handlers take only mRtmCallbackLock, so they can run
     * while mRtmLock is held.
     */
    private final byte[] mRtmLock = new byte[0];
    private final byte[] mRtmCallbackLock = new byte[0];

    /**
     * Throws before any native work if context is null or appId is null or empty. A failed
     * nativeInit does not throw: the object is still built with initSuccess false, so later
     * requests fail through their callbacks instead.
     */
    RtmPeiYouClientImpl(RtmSdkContext context, String appId, RtmPeiYouListener listener) throws IllegalArgumentException {
        if (context == null || appId == null || appId.isEmpty()) {
            Logging.e(TAG, "empty context or appId!");
            throw new IllegalArgumentException();
        }

        String configDir = context.getConfigDir();
        String dataDir = context.getDataDir();
        String pluginDir = context.getPluginDir();
        String deviceId = context.getDeviceId();
        String deviceInfo = context.getDeviceInfo();
        String systemInfo = context.getSystemInfo();
        Logging.i(TAG, "Initialize Agora RTM service " + "deviceId '" + deviceId+ "' deviceInfo '" + deviceInfo + "' systemInfo '" + systemInfo + "' dir '" + configDir);

        synchronized (mRtmLock) {
            AgoraServiceJNI.ensureNativeInitialized();
            AgoraServiceJNI.createRtmService(appId, deviceId, deviceInfo, systemInfo, configDir, dataDir, pluginDir);
            Logging.d(TAG, "init done. appId: " +  Logging.desensetize(appId) + " this: " + this);
            peiYouListener = listener;

            // For example, ret 0 sets initSuccess and ret 104 sets faulted. Any other nonzero
            // value leaves both false, so the client can make no requests and login reports
            // LOGIN_ERR_UNKNOWN.
            int ret = nativeInit(appId);
            if (ret == 0) {
                initSuccess = true;
            }

            if (PEIYOU_FAULT_ERROR_CODE == ret) {
                faulted = true;
            }
        }
    }

    @Override
    public void login(String userId, String token, ResultCallback<Void> listener) {
        LOGIN_ERR_CODE err = null;

        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    err = RtmSdkContext.swigValueToEnumSafe(nativeLogin(userId, token),LOGIN_ERR_CODE.class);
                    if (err == LOGIN_ERR_CODE.LOGIN_ERR_OK) {
                        loginCallback = listener;
                    }
                }
            }
        }

        // If initSuccess was false, err is still null here. A faulted client reports
        // LOGIN_ERR_PEIYOU_FAULTED even when native returned a specific error code. Otherwise a
        // null err becomes LOGIN_ERR_UNKNOWN. A null listener just ends the call silently.
        if (err != LOGIN_ERR_CODE.LOGIN_ERR_OK && listener != null) {
            if (faulted) {
                err = LOGIN_ERR_CODE.LOGIN_ERR_PEIYOU_FAULTED;
            } else if ( err == null) {
                err = LOGIN_ERR_CODE.LOGIN_ERR_UNKNOWN;
            }
            listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void logout(ResultCallback<Void> listener) {
        LOGOUT_ERR_CODE err = null;

        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    err = RtmSdkContext.swigValueToEnumSafe(nativeLogout(), LOGOUT_ERR_CODE.class);
                    if (err == LOGOUT_ERR_CODE.LOGOUT_ERR_OK) {
                        logoutCallback = listener;
                    }
                }
            }
        }

        if (err != LOGOUT_ERR_CODE.LOGOUT_ERR_OK && listener != null) {
            if (err == null) {
                err = LOGOUT_ERR_CODE.LOGOUT_ERR_REJECTED;
            }
            listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void release() {
        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    doRelease = true;
                    nativeRelease();
                    doRelease = false;
                }
            }
        }
    }

    @Override
    public void joinChannel(String channelId, ResultCallback<String> listener) {
        JOIN_CHANNEL_ERR err = null;

        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    err = RtmSdkContext.swigValueToEnumSafe(nativeJoinChannel(channelId), JOIN_CHANNEL_ERR.class);
                    if (err == JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK && listener != null) {
                        joinChannelCallbacks.put(channelId, listener);
                    }
                }
            }
        }

        if (err != JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK && listener != null) {
            if (err == null) {
                err = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_INVALID_ARGUMENT;
            }
            listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void leaveChannel(String channelId, ResultCallback<String> listener) {
        LEAVE_CHANNEL_ERR err = null;

        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    err = RtmSdkContext.swigValueToEnumSafe(nativeLeaveChannel(channelId), LEAVE_CHANNEL_ERR.class);
                    if (err == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK && listener != null) {
                        leaveChannelCallbacks.put(channelId, listener);
                    }
                }
            }
        }

        if (err != LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK && listener != null) {
            if (err == null) {
                err = LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_REJECTED;
            }
            listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void joinRoom(String roomId, ResultCallback<String> listener) {
        JOIN_CHANNEL_ERR err = null;

        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    err = RtmSdkContext.swigValueToEnumSafe(nativeJoinRoom(roomId), JOIN_CHANNEL_ERR.class);
                    if (err == JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK && listener != null) {
                        joinRoomCallbacks.put(roomId, listener);
                    }
                }
            }
        }

        if (err != JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_OK && listener != null) {
            if (err == null) {
                err = JOIN_CHANNEL_ERR.JOIN_CHANNEL_ERR_INVALID_ARGUMENT;
            }
            listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void leaveRoom(String roomId, ResultCallback<String> listener) {
        LEAVE_CHANNEL_ERR err = null;

        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    err = RtmSdkContext.swigValueToEnumSafe(nativeLeaveRoom(roomId), LEAVE_CHANNEL_ERR.class);
                    if (err == LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK && listener != null) {
                        leaveRoomCallbacks.put(roomId, listener);
                    }
                }
            }
        }

        if (err != LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_OK && listener != null) {
            if (err == null) {
                err = LEAVE_CHANNEL_ERR.LEAVE_CHANNEL_ERR_REJECTED;
            }
            listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void sendRoomBinMessage(RoomBinMessage message, int flags, ResultCallback<SendRoomBinMessageResp> listener) {
        CHANNEL_MESSAGE_ERR_CODE err = null;

        // Only a single, non-empty room id is accepted
        if (message.roomIds == null || message.roomIds.length != 1 || message.roomIds[0] == null || message.roomIds[0] == "") {
            if (listener != null) {
                listener.onFailure(new ErrorInfo(CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE.swigValue(), CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE.toString()));
            }
            return;
        }
        // TextUtils.isEmpty treats both null and a zero-length id as empty, so an empty room id is
        // rejected here too.
        for (String channelId : message.roomIds) {
            if (TextUtils.isEmpty(channelId)) {
                if (listener != null) {
                    listener.onFailure(new ErrorInfo(CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE.swigValue(), CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE.toString()));
                }
                return;
            }
        }

        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    // A one-element out-parameter that the native call fills with the request id.
                    // For example, if native writes 42, the callback is stored under "42", and
                    // onSendRoomBinMessage later finds it from requestId 42.
                    long[] requestId = new long[1];
                    err = RtmSdkContext.swigValueToEnumSafe(nativeSendRoomBinMessage(message.roomIds, message.content, message.nickname, message.psid, message.keyMsgId, message.timeStamp, message.dbKey, flags, requestId, message.rawData), CHANNEL_MESSAGE_ERR_CODE.class);
                    if (err == CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK) {
                        sendRoomBinMessageRespCallbacks.put(String.valueOf(requestId[0]), listener);
                    }
                }
            }
        }

        if (err != CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_OK && listener != null) {
            if (err == null) {
                err = CHANNEL_MESSAGE_ERR_CODE.CHANNEL_MESSAGE_ERR_FAILURE;
            }
            listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    @Override
    public void getBatchGetHistoryMessage(List<FetchMessageRequest> fetchMessageRequests, RtmRequestId requestIds, ResultCallback<FetchMessageResponseCollection> listener) {
        GET_HISTORY_BIN_MESSAGE_ERR_CODE err = null;

        boolean isInvalid = false;
        for (FetchMessageRequest request : fetchMessageRequests) {
            if (TextUtils.isEmpty(request.dbKey)) {
                isInvalid = true;
                err = GET_HISTORY_BIN_MESSAGE_ERR_CODE.GET_HISTORY_BIN_MESSAGE_ERR_FAILURE;
                break;
            }
        }
        if (isInvalid) {
            if (listener != null) {
                listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
            }
            return;
        }

        synchronized (mRtmLock) {
            if (initSuccess) {
                synchronized (mRtmCallbackLock) {
                    // The native call fills in requestIds. Its getRequestId value, read after the
                    // call, becomes the cache key that onGetHistoryMessageEvent later matches
                    // against the response's requestCollectionId.
                    err = RtmSdkContext.swigValueToEnumSafe(nativeGetBatchGetHistoryMessage(fetchMessageRequests.toArray(new FetchMessageRequest[0]), requestIds), GET_HISTORY_BIN_MESSAGE_ERR_CODE.class);
                    if (err == GET_HISTORY_BIN_MESSAGE_ERR_CODE.GET_HISTORY_BIN_MESSAGE_ERR_OK) {
                        fetchMessageResponseCollectionCallbacks.put(String.valueOf(requestIds.getRequestId()), listener);
                    }
                }
            }
        }

        if (err != GET_HISTORY_BIN_MESSAGE_ERR_CODE.GET_HISTORY_BIN_MESSAGE_ERR_OK && listener != null) {
            if (err == null) {
                err = GET_HISTORY_BIN_MESSAGE_ERR_CODE.GET_HISTORY_BIN_MESSAGE_ERR_FAILURE;
            }
            listener.onFailure(new ErrorInfo(err.swigValue(), err.toString()));
        }
    }

    /**
     * Single dispatch point for native results. It reads doRelease without taking a lock and
     * returns early while release is running.
     */
    protected void onEvent(int type, int result, Object data) {
        if (doRelease) {
            return;
        }

        switch (type) {
            case EVT_LOGIN:
                onLoginEvent(result, data);
                break;

            case EVT_LOGOUT:
                onLogoutEvent(result, data);
                break;

            case EVT_JOIN_CHANNEL:
                onJoinChannelEvent(result, data);
                break;

            case EVT_LEAVE_CHANNEL:
                onLeaveChannelEvent(result, data);
                break;

            case EVT_SEND_ROOMBIN:
                onSendRoomBinMessageEvent(result, data);
                break;

            case EVT_GET_HISTORY:
                onGetHistoryMessageEvent(result, data);
                break;

            case EVT_RECV_ROOMBIN:
                onReceiveRoomBinMessage(result, data);
                break;

            case EVT_NET_CHANGE:
                onNetStatusChanged(result , data);
                break;

            case EVT_JOIN_ROOM:
                onJoinRoomEvent(result, data);
                break;

            case EVT_LEAVE_ROOM:
                onLeaveRoomEvent(result, data);
                break;

            default:
        }
    }

    /**
     * Removing the entry means each request id completes at most once, and an unknown or repeated
     * id is ignored. errorCode 0 means success; any other value is passed to onFailure as the
     * code, with a null message.
     */
    protected void onSendRoomBinMessage(long requestId, SendRoomBinMessageResp resp) {
        ResultCallback<SendRoomBinMessageResp> callback;
        synchronized (mRtmCallbackLock) {
            callback = sendRoomBinMessageRespCallbacks.remove(String.valueOf(requestId));
        }
        if (callback == null) {
            return;
        }
        if (resp.errorCode == 0) {
            callback.onSuccess(resp);
        } else {
            callback.onFailure(new ErrorInfo(resp.errorCode, null));
        }
    }

    private void onSendRoomBinMessageEvent(int result, Object data) {
    }

    /**
     * Result 0 means success with a null value. Any other result becomes the error code, with a
     * null message.
     */
    private void onLoginEvent(int result, Object data) {
        // The listener is read with mRtmCallbackLock held and runs after releasing it, like the
        // keyed handlers.
        ResultCallback<Void> callback;
        synchronized (mRtmCallbackLock) {
            callback = loginCallback;
        }
        if (callback == null) {
            return;
        }
        if (result == 0) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(new ErrorInfo(result, null));
        }
    }

    /**
     * Same as onLoginEvent: logoutCallback is read but not cleared, so a later logout event calls
     * it again.
     */
    private void onLogoutEvent(int result, Object data) {
        ResultCallback<Void> callback;
        synchronized (mRtmCallbackLock) {
            callback = logoutCallback;
        }
        if (callback == null) {
            return;
        }
        if (result == 0) {
            callback.onSuccess(null);
        } else {
            callback.onFailure(new ErrorInfo(result, null));
        }
    }

    /**
     * data must be the channel id String; it is both the lookup key and the value passed to
     * onSuccess. On failure the id becomes the ErrorInfo message and result becomes the code.
     */
    private void onJoinChannelEvent(int result, Object data) {
        ResultCallback<String> callback;

        synchronized (mRtmCallbackLock) {
            callback = joinChannelCallbacks.remove((String)data);
        }
        if (callback == null) {
            return;
        }
        if (result == 0) {
            callback.onSuccess((String)data);
        } else {
            callback.onFailure(new ErrorInfo(result, (String)data));
        }
    }

    /**
     * Same contract as onJoinChannelEvent, but it looks up joinRoomCallbacks with the room id
     * carried in data.
     */
    private void onJoinRoomEvent(int result, Object data) {
        ResultCallback<String> callback;

        synchronized (mRtmCallbackLock) {
            callback = joinRoomCallbacks.remove((String)data);
        }
        if (callback == null) {
            return;
        }
        if (result == 0) {
            callback.onSuccess((String)data);
        } else {
            callback.onFailure(new ErrorInfo(result, (String)data));
        }
    }

    /**
     * Takes the callback out of leaveChannelCallbacks using the channel id in data, then reports
     * result 0 as success and anything else as failure.
     */
    private void onLeaveChannelEvent(int result, Object data) {
        ResultCallback<String> callback;

        synchronized (mRtmCallbackLock) {
            callback = leaveChannelCallbacks.remove((String)data);
        }
        if (callback == null) {
            return;
        }
        if (result == 0) {
            callback.onSuccess((String)data);
        } else {
            callback.onFailure(new ErrorInfo(result, (String)data));
        }
    }

    /**
     * Takes the callback out of leaveRoomCallbacks using the room id in data, then reports the
     * result in the same way as the channel leave handler.
     */
    private void onLeaveRoomEvent(int result, Object data) {
        ResultCallback<String> callback;

        synchronized (mRtmCallbackLock) {
            callback = leaveRoomCallbacks.remove((String)data);
        }
        if (callback == null) {
            return;
        }
        if (result == 0) {
            callback.onSuccess((String)data);
        } else {
            callback.onFailure(new ErrorInfo(result, (String)data));
        }
    }

    private void onGetHistoryMessageEvent(int result, Object data) {
        ResultCallback<FetchMessageResponseCollection> callback;

        // The cache key comes from the collection's requestCollectionId. With no data, the pending
        // callback cannot be found, so it is never called and stays in the cache.
        if (data == null) {
            return;
        }
        synchronized (mRtmCallbackLock) {
            callback = fetchMessageResponseCollectionCallbacks.remove(String.valueOf(((FetchMessageResponseCollection) data).requestCollectionId));
        }

        if (callback == null) {
            return;
        }
        if (result == 0) {
            callback.onSuccess((FetchMessageResponseCollection) data);
        } else {
            // On failure only the result code is reported; the collection in data is not passed to
            // the callback.
            callback.onFailure(new ErrorInfo(result, null));
        }
    }

    /**
     * Forwards each incoming message to the listener given at construction. result is ignored, and
     * data must be a RoomBinMessage or the cast throws.
     */
    private void onReceiveRoomBinMessage(int result, Object data) {
        if (peiYouListener == null) {
            return;
        }
        peiYouListener.onRecvRoomBinMessage((RoomBinMessage) data);
    }

    private void onNetStatusChanged(int result, Object data) {
        if (peiYouListener == null) {
            return;
        }
        // result is passed through unchanged, and data is cast to Integer as the second argument.
        peiYouListener.onNetStatusChange(result, (Integer) data);
    }

    /**
     * Native counterparts of the request methods. Each int return is a raw code that the callers
     * turn into their error enum with swigValueToEnumSafe. nativeInit receives the appId.
     */
    private native int nativeInit(String src);
    private native int nativeLogin(String userId, String token);
    private native int nativeLogout();
    private native void nativeRelease();
    private native int nativeJoinChannel(String channelId);
    private native int nativeLeaveChannel(String channelId);
    private native int nativeJoinRoom(String roomId);
    private native int nativeLeaveRoom(String roomId);
    private native int nativeSendRoomBinMessage(String[] roomIds, String content, String nickname, String psid, int keyMsgId, long timeStamp, String dbKey, int flags, long[] requestIds, byte[] rawData);
    private native int nativeGetBatchGetHistoryMessage(FetchMessageRequest[] fetchMessageRequest, RtmRequestId requestIds);
}
