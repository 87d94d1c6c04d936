/*
 * Builds the live-stream engine for the SDK type stored in SDKConfig and keeps the latest engine
 * of each kind in a field. On a switch, it destroys the engine of the current type before building
 * the new one. After the switch path builds the new engine, the caller's listener gets it first,
 * then every change callback that is still reachable. Change callbacks are soft references in one
 * list, shared by the add, remove and notify methods. One-shot callbacks are wrapped so they
 * unregister themselves on their first notification, and the single enum constant makes all
 * callers share this state.
 */
package com.cytato.livestream.manager;

import com.cytato.livesdk.constant.SDKConfig;
import com.cytato.livestream.engine.LiveStreamRTCEngine;
import com.cytato.livestream.engine.LiveStreamTalRTCEngine;
import com.cytato.livestream.engine.LiveStreamZegoEngine;
import com.cytato.livestream.interfaces.IEngineDestroyCallBack;
import com.cytato.livestream.interfaces.IGetLiveStreamEngineListener;
import com.cytato.livestream.interfaces.ILiveStreamChangeCallback;
import com.cytato.livestream.interfaces.ILiveStreamEngine;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public enum LiveStreamManager {
    instance;

    /**
     * Each field holds only the most recent engine built of its kind, and these are the engines
     * the switch method destroys.
     */
    LiveStreamTalRTCEngine talEngine = null;
    LiveStreamZegoEngine zegoEngine = null;
    LiveStreamRTCEngine rtcEngine = null;
    /**
     * Soft references let the garbage collector clear a callback that nothing else holds. Cleared
     * entries stay in the list and are skipped when notifying.
     */
    private List<SoftReference<ILiveStreamChangeCallback>> changeListeners = new ArrayList<>();

    public ILiveStreamEngine getLiveStreamEngine() {

        // A new engine is built on every call, even if the type has not changed. A type matching
        // no case falls to RTC, and a null type makes this switch throw NullPointerException.
        switch (SDKConfig.getCurrentSdkType()) {
            case "TALRTC":
                talEngine = new LiveStreamTalRTCEngine(
                        SDKConfig.TalSDKConfig.getEngineType(),
                        SDKConfig.TalSDKConfig.getAppID());
                return talEngine;
            case "ZEGO":
                zegoEngine = new LiveStreamZegoEngine(
                        SDKConfig.ZegoSDKConfig.getAppID(),
                        SDKConfig.ZegoSDKConfig.getSignKey(),
                        SDKConfig.ZegoSDKConfig.getBusinessType());
                return zegoEngine;
            case "RTC":
            default:
                rtcEngine = new LiveStreamRTCEngine(SDKConfig.RTCSDKConfig.getAppID());
                return rtcEngine;
        }
    }

    public ILiveStreamEngine getLiveStreamEngine(String sdkType) {

        // Switches on the value returned by setCurrentSdkType, so the type is stored before the
        // engine is built.
        switch (SDKConfig.setCurrentSdkType(sdkType)) {
            case "TALRTC":
                talEngine = new LiveStreamTalRTCEngine(
                        SDKConfig.TalSDKConfig.getEngineType(),
                        SDKConfig.TalSDKConfig.getAppID());
                return talEngine;
            case "ZEGO":
                zegoEngine = new LiveStreamZegoEngine(
                        SDKConfig.ZegoSDKConfig.getAppID(),
                        SDKConfig.ZegoSDKConfig.getSignKey(),
                        SDKConfig.ZegoSDKConfig.getBusinessType());
                return zegoEngine;
            case "RTC":
            default:
                rtcEngine = new LiveStreamRTCEngine(SDKConfig.RTCSDKConfig.getAppID());
                return rtcEngine;
        }
    }


    /**
     * The type must be stored before getLiveStreamEngine() runs, because that method reads it
     * back. The listener receives the engine before the change callbacks do.
     */
    private void recreateEngine(String sdkType, IGetLiveStreamEngineListener liveStreamEngineListener) {
        SDKConfig.setCurrentSdkType(sdkType);
        ILiveStreamEngine engine = getLiveStreamEngine();
        if (liveStreamEngineListener != null) {
            liveStreamEngineListener.onGetSuccess(engine);
        }
        changeSuccess(engine);
    }


    /**
     * 切换SDK
     */
    public void getLiveStreamEngine(String sdkType, IGetLiveStreamEngineListener liveStreamEngineListener) {
        // Destroys the engine of the current type and builds the new one only in destroySuccess. A
        // current type outside these cases is treated as RTC, as getLiveStreamEngine() does.
        if (SDKConfig.getCurrentSdkType()!=null) {
            switch (SDKConfig.getCurrentSdkType()) {
                case "TALRTC":
                    if (talEngine != null) {
                        // Recreation happens only when the engine calls destroySuccess. If it
                        // never does, no new engine is built and no callback fires.
                        talEngine.destroy(new IEngineDestroyCallBack() {
                            public void destroySuccess() {
                                recreateEngine(sdkType, liveStreamEngineListener);
                            }
                        });
                    } else {
                        recreateEngine(sdkType, liveStreamEngineListener);
                    }
                    break;
                // "TM" shares the RTC branch, so switching away from it destroys rtcEngine.
                case "TM":
                case "RTC":
                default:
                    if (rtcEngine != null) {
                        rtcEngine.destroy(new IEngineDestroyCallBack() {
                            public void destroySuccess() {
                                recreateEngine(sdkType, liveStreamEngineListener);
                            }
                        });
                    } else {
                        recreateEngine(sdkType, liveStreamEngineListener);
                    }

                    break;
                case "ZEGO":
                    if (zegoEngine != null) {
                        zegoEngine.destroy(new IEngineDestroyCallBack() {
                            public void destroySuccess() {
                                recreateEngine(sdkType, liveStreamEngineListener);
                            }
                        });
                    } else {
                        recreateEngine(sdkType, liveStreamEngineListener);
                    }

                    break;
            }
        } else {
            // No type has been set yet, so there is nothing to destroy and the new engine is built
            // directly.
            recreateEngine(sdkType, liveStreamEngineListener);
        }
    }


    @Deprecated
    public String getCurrentSdkType() {
        return SDKConfig.getCurrentSdkType();
    }

    private void changeSuccess(ILiveStreamEngine engine) {
        // iterate over a copy, one-shot callbacks remove themselves while being notified
        for (SoftReference<ILiveStreamChangeCallback> reference : new ArrayList<>(changeListeners)) {
            ILiveStreamChangeCallback callback = reference.get();
            // A cleared reference returns null here and that entry is skipped.
            if (callback != null) {
                callback.onChanged(engine);
            }
        }
    }

    public void addChangeSDKListener(final ILiveStreamChangeCallback callback) {
        if (callback == null) {
            return;
        }
        // Adding the same callback twice stores two entries, so it is notified twice per change.
        SoftReference<ILiveStreamChangeCallback> callbackRef = new SoftReference<>(callback);
        changeListeners.add(callbackRef);
    }

    public void changeOnceCall(final ILiveStreamChangeCallback callback) {
        if (callback == null) {
            return;
        }
        // Only the wrapper is stored, so passing the original callback to removeChangeCallback
        // finds nothing. Only the wrapper can remove itself.
        addChangeSDKListener(new OnceChangeCallback(callback));
    }

    public void removeChangeCallback(ILiveStreamChangeCallback callback) {
        if (callback == null) {
            return;
        }
        Iterator<SoftReference<ILiveStreamChangeCallback>> iterator = changeListeners.iterator();
        while (iterator.hasNext()) {
            SoftReference<ILiveStreamChangeCallback> next = iterator.next();
            ILiveStreamChangeCallback nextCallback = next.get();
            // Matches by identity rather than equals, and removes every entry that holds this
            // callback.
            if (nextCallback != null && nextCallback == callback) {
                iterator.remove();
            }
        }
    }

    /**
     * Only the listener list is cleared; the engine fields keep their engines.
     */
    public void destroy() {
        changeListeners.clear();
    }

    private class OnceChangeCallback implements ILiveStreamChangeCallback {
        private ILiveStreamChangeCallback callback;

        public OnceChangeCallback(ILiveStreamChangeCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onChanged(ILiveStreamEngine engine) {
            // Unregisters before delegating, so it is already out of the list even if the wrapped
            // callback throws.
            removeChangeCallback(this);
            callback.onChanged(engine);
        }
    }

}
