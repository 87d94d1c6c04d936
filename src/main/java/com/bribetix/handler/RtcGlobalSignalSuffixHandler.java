/*
 * Reports remote video state to the parent callback and the engine once device lists are known.
 * For joins and device updates, each device in the given list is reported from the fields of its
 * own config. On a user leaving, a stopped state is sent for every device still recorded in that
 * channel's device manager.
 */
package com.bribetix.handler;

import com.bribetix.api.RtcDeviceManager;
import com.bribetix.jni.callback.RtcGlobalSignalCallBackImpl;
import com.bribetix.library.GlobalHolder;
import com.bribetix.library.UserDeviceConfig;
import com.bribetix.utils.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class RtcGlobalSignalSuffixHandler {

    private static final String TAG = RtcGlobalSignalSuffixHandler.class.getSimpleName();

    private final WeakReference<RtcGlobalSignalCallBackImpl> mParentRef;

    public RtcGlobalSignalSuffixHandler(RtcGlobalSignalCallBackImpl parentRef) {
        mParentRef = new WeakReference<>(parentRef);
    }

    /**
     * channelName and remoteUserID are not passed on; each device config supplies its own channel
     * and uid.
     */
    public void handleUserJoined(String channelName, long remoteUserID, List<UserDeviceConfig> deviceList) {
        reportRemoteVideoState(deviceList);
    }

    public void handleUserVideoDevUpdate(String channelName, long remoteUserID, List<UserDeviceConfig> userDeviceConfigList) {
        reportRemoteVideoState(userDeviceConfigList);
    }

    /**
     * It relies on the user's devices still being in the manager; a null or empty list dispatches
     * nothing, and null entries are skipped.
     */
    public void handleUserOffline(String channelName, long remoteUserID) {
        RtcDeviceManager rtcDeviceManager = GlobalHolder.getInstance()
                .getDeviceManager(channelName);
        if (rtcDeviceManager == null) {
            return;
        }

        List<UserDeviceConfig> userDeviceConfigs = rtcDeviceManager.getVideoDeviceListByUid(remoteUserID);
        if (userDeviceConfigs == null || userDeviceConfigs.size() <= 0) {
            return;
        }

        String deviceID;
        for (UserDeviceConfig userDeviceConfig : userDeviceConfigs) {
            if (userDeviceConfig == null) {
                continue;
            }

            deviceID = userDeviceConfig.getDeviceId();
            // state 0 (stopped), reason 7 (remote offline)
            dispatchMessage("onGlobalRemoteVideoStateChanged", channelName, remoteUserID,
                     deviceID, 0,
                     7, 0);
        }
    }

    /**
     * A "starting" message is sent only for devices in use, but both engine events are sent for
     * every device with isUse as their flag. For example, an unused device yields no message and
     * two events carrying false. The stream id comes from the device id via CommonUtils.
     */
    private void reportRemoteVideoState(List<UserDeviceConfig> userDeviceConfigs) {
        if (userDeviceConfigs == null || userDeviceConfigs.size() <= 0) {
            return;
        }

        String channelName;
        String deviceID;
        long remoteUserID;
        boolean isUse;
        int videoState;
        for (UserDeviceConfig userDeviceConfig : userDeviceConfigs) {
            channelName = userDeviceConfig.getChannelName();
            deviceID = userDeviceConfig.getDeviceId();
            remoteUserID = userDeviceConfig.getUid();
            isUse = userDeviceConfig.isUse();
            if (isUse) {
                // state 1 (starting)
                videoState = 1;

                dispatchMessage("onGlobalRemoteVideoStateChanged", channelName, remoteUserID,
                        deviceID, videoState, 0, 0);
            }

            String streamId = CommonUtils.mediaIdTransformStreamId(deviceID);

            GlobalHolder.getInstance().sendRtcEngineEvent(59,
                    remoteUserID, streamId, isUse);

            GlobalHolder.getInstance().sendRtcEngineEvent(69,
                    remoteUserID, streamId, userDeviceConfig.getVideoType(), isUse);
        }
    }

    /**
     * Messages are dropped without error once the parent has been collected.
     */
    private void dispatchMessage(final String message, final Object... args) {
        RtcGlobalSignalCallBackImpl parent = mParentRef.get();
        if (parent == null) {
            return;
        }

        parent.dispatchMessage(message, args);
    }
}
