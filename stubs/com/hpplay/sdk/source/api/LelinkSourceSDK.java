package com.hpplay.sdk.source.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.hpplay.sdk.source.bean.AudioFrameBean;
import com.hpplay.sdk.source.bean.BrowserConfigBean;
import com.hpplay.sdk.source.browse.api.IBrowseListener;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import java.util.Collections;

/**
 * Stand-in for the HPPlay (Lelink) cast SDK's entry point: binding the app (its id and secret),
 * searching for cast receivers, connecting to one, mirroring the screen to it and handing it the
 * audio the app plays. The SDK's authorisation service and its receivers are not reachable here:
 * binding is refused (no id passes), a search can't run and finds no receiver, a connection
 * ends at once, mirroring reports the receiver offline, and a frame handed on is not sent
 * anywhere; frames are counted, so a caller can tell they arrived. Results come on the main
 * looper, as the SDK's callbacks do.
 */
public class LelinkSourceSDK {
    /** The error a mirroring request gets when its receiver is not online. */
    public static final int ERROR_RECEIVER_OFFLINE = 210004;
    /** The reason a connection ends when its receiver can't be reached. */
    public static final int CONNECT_UNREACHABLE = -1;

    private static final LelinkSourceSDK INSTANCE = new LelinkSourceSDK();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private long framesReceived;
    private IBindSdkListener bindListener;
    private IBrowseListener browseListener;
    private IConnectListener connectListener;
    private ILelinkPlayerListener playListener;
    private String appId;
    private boolean bound;
    private boolean browsing;
    private boolean externalAudio;

    public static LelinkSourceSDK getInstance() {
        return INSTANCE;
    }

    public LelinkSourceSDK setBindSdkListener(IBindSdkListener listener) {
        bindListener = listener;
        return this;
    }

    public LelinkSourceSDK setBrowseResultListener(IBrowseListener listener) {
        browseListener = listener;
        return this;
    }

    public LelinkSourceSDK setConnectListener(IConnectListener listener) {
        connectListener = listener;
        return this;
    }

    public LelinkSourceSDK setPlayListener(ILelinkPlayerListener listener) {
        playListener = listener;
        return this;
    }

    public LelinkSourceSDK setSdkInitInfo(Context context, String appId, String appSecret) {
        this.appId = appId;
        return this;
    }

    /** Asks the authorisation service to accept the app's id: it is not reachable, so it is refused. */
    public void bindSdk() {
        mainHandler.post(() -> {
            bound = false;
            if (bindListener != null) {
                bindListener.onBindCallback(false);
            }
        });
    }

    public void unBindSdk() {
        bound = false;
        browsing = false;
    }

    public boolean isBound() {
        return bound;
    }

    /** Searches for receivers the ways the config names; without a bound SDK the search can't run. */
    public void startBrowse(BrowserConfigBean config) {
        browsing = bound;
        mainHandler.post(() -> {
            if (browseListener != null) {
                browseListener.onBrowse(bound ? IBrowseListener.BROWSE_SUCCESS : IBrowseListener.BROWSE_ERROR,
                        Collections.<LelinkServiceInfo>emptyList());
            }
        });
    }

    public void stopBrowse() {
        browsing = false;
    }

    /** Connects to a receiver: none can be reached, so the connection ends at once. */
    public void connect(LelinkServiceInfo info) {
        mainHandler.post(() -> {
            if (connectListener != null) {
                connectListener.onDisconnect(info, CONNECT_UNREACHABLE, 0);
            }
        });
    }

    /** Mirrors the screen to the request's receiver: it is not online. */
    public void startMirror(LelinkPlayerInfo info) {
        mainHandler.post(() -> {
            if (playListener != null) {
                playListener.onError(0, ERROR_RECEIVER_OFFLINE);
            }
        });
    }

    /** Stops mirroring; nothing is being mirrored here. */
    public void stopPlay() {
    }

    /** The app hands the receiver its own audio (updateAudioData) instead of the captured sound. */
    public void enableExternalAudio() {
        externalAudio = true;
    }

    /** Hands one PCM frame on to the connected receiver; with none connected it is dropped. */
    public synchronized void updateAudioData(byte[] data, AudioFrameBean frame) {
        if (data != null && frame != null) {
            framesReceived++;
        }
    }

    public synchronized long getFramesReceived() {
        return framesReceived;
    }
}
