/*
 * Keeps the per-channel user and video-device records in step with signalling events about remote
 * users and media links. Managers come from GlobalHolder, default-device flags are toggled through
 * VideoJni, media address, state and session data go to heartbeat reporters, and device changes
 * are sent to the parent callback. On a join, the user record is created before devices are
 * parsed. On a leave, devices are read and torn down before the user record is deleted. The device
 * list that the last parse produced stays in a field that getUpdatedDeviceList returns, so callers
 * read it after handleUserJoined or handleUserVideoDevUpdate.
 */
package com.bribetix.handler;

import android.text.TextUtils;
import android.util.LongSparseArray;

import com.bribetix.api.EnterConfApi;
import com.bribetix.api.ExternalVideoModule;
import com.bribetix.api.RtcDeviceManager;
import com.bribetix.api.RtcPublishStreamManager;
import com.bribetix.api.RtcUserManager;
import com.bribetix.constants.LocalSDKConstants;
import com.bribetix.constants.RtcGlobalServerMessage;
import com.bribetix.jni.VideoJni;
import com.bribetix.jni.callback.RtcGlobalSignalCallBackImpl;
import com.bribetix.library.GlobalChannelConfig;
import com.bribetix.library.GlobalConfig;
import com.bribetix.library.GlobalHolder;
import com.bribetix.library.GlobalVideoConfig;
import com.bribetix.library.User;
import com.bribetix.library.UserDeviceConfig;
import com.bribetix.log.ReportLogger;
import com.bribetix.log.RtcHeartbeatReporter;
import com.bribetix.utils.OmniLog;
import com.bribetix.utils.XMLParseUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class RtcGlobalSignalPreHandler {

    private static final String TAG = RtcGlobalSignalPreHandler.class.getSimpleName();

    /**
     * Held weakly so this handler does not keep the callback object alive; once it is collected,
     * dispatchMessage drops messages instead of failing.
     */
    private final WeakReference<RtcGlobalSignalCallBackImpl> mParentRef;
    /**
     * Set only by initUserDevices once parsing yields a list. If the device manager is missing or
     * the parse returns null, the field keeps its earlier value, so getUpdatedDeviceList can
     * return a previous call's list, or null before any.
     */
    private List<UserDeviceConfig> mUpdateDeviceConfigList;

    public RtcGlobalSignalPreHandler(RtcGlobalSignalCallBackImpl parentRef) {
        mParentRef = new WeakReference<>(parentRef);
    }

    public List<UserDeviceConfig> getUpdatedDeviceList() {
        return mUpdateDeviceConfigList;
    }

    /**
     * Order matters: the user is stored first so its cross-room flag exists, then devices are
     * parsed with event type 1, then guest audio is mixed, then the video config marks the user
     * online.
     */
    public void handleUserJoined(final String channelName, final long remoteUserID,
                               final String videoDeviceInfos, final int role, final boolean useSameTimeStamp,
                               final boolean isForwardMixedAudio) {
        initUser(channelName, remoteUserID, role, useSameTimeStamp, isForwardMixedAudio);

        // event type 1: user joined
        initUserDevices(1, channelName, remoteUserID, videoDeviceInfos);

        // The same flag is stored as the user's cross-room flag in initUser, and handleUserOffline
        // reads it back to turn this mixing off.
        if (isForwardMixedAudio) {
            EnterConfApi.getInstance()
                        .mixGuestAudio(channelName, remoteUserID, true, "");
        }

        GlobalVideoConfig globalVideoConfig = GlobalHolder.getInstance().getGlobalVideoConfig();
        if (globalVideoConfig != null) {
            globalVideoConfig.updateUserStatus(channelName, remoteUserID, true);
        }
    }

    /**
     * Without a device manager it logs and returns at once, so the user record and video-config
     * status are left untouched.
     */
    public void handleUserOffline(final String channelName, final long remoteUserID) {
        GlobalHolder globalHolder = GlobalHolder.getInstance();
        RtcDeviceManager rtcDeviceManager = globalHolder.getDeviceManager(channelName);
        if (rtcDeviceManager == null) {
            OmniLog.e("USER_WATCH|DEVICE_WATCH|DUAL_WATCH", TAG,
                 "Handle user leave channel failed... ot found user device Manager by channel's id... "
                    + channelName + " | " + remoteUserID);
            return;
        }

        // Both the default device and the device list are read here, before clearUserDevice runs
        // on the same manager further down.
        updateDefaultDeviceStatusForUserOffline(rtcDeviceManager, remoteUserID);
        List<UserDeviceConfig> userDeviceConfigs = rtcDeviceManager.getVideoDeviceListByUid(remoteUserID);
        if (userDeviceConfigs != null) {
            // Each of the user's video devices is disabled through EnterConfApi and its external
            // playback is stopped, keyed by the device id.
            for (UserDeviceConfig userDeviceConfig : userDeviceConfigs) {
                String videoDeviceId = userDeviceConfig.getDeviceId();
                EnterConfApi.getInstance()
                            .enableVideoDevice(channelName, remoteUserID, videoDeviceId, false);

                ExternalVideoModule.getInstance().stopPlay(channelName, videoDeviceId);
            }
        }

        RtcPublishStreamManager rtcPublishStreamManager = globalHolder.getRtcPublishStreamManager(channelName);
        if (rtcPublishStreamManager != null) {
            rtcPublishStreamManager.removeMixUserVideo(remoteUserID);
        }

        rtcDeviceManager.clearUserDevice(remoteUserID);

        RtcUserManager rtcUserManager = globalHolder.getUserManager(channelName);
        if (rtcUserManager == null) {
            OmniLog.e("USER_WATCH|DEVICE_WATCH|DUAL_WATCH", TAG,
                 "Handle user leave channel failed... Not found user Manager by channel's id... "
                    + channelName);
            return;
        }

        // The user is looked up before delUser, so the cross-room flag set at join still decides
        // whether guest audio mixing is switched off; an unknown uid skips that call.
        User user = rtcUserManager.getUser(remoteUserID);
        if (user != null) {
            if (user.isCrossRoomUser()) {
                EnterConfApi.getInstance()
                            .mixGuestAudio(channelName, remoteUserID, false, "");
            }
        }

        rtcUserManager.delUser(remoteUserID);

        GlobalVideoConfig globalVideoConfig = GlobalHolder.getInstance().getGlobalVideoConfig();
        if (globalVideoConfig != null) {
            globalVideoConfig.updateUserStatus(channelName, remoteUserID, false);
        }
    }

    /**
     * The address goes first into the channel config, then to every heartbeat reporter. The audio
     * info carries the channel name and the video info does not; audioIP reaches only the
     * reporters.
     */
    public void handleMediaAddress(String channelName, int audioPort, String audioIP,
                                    String videoIP, int videoPort, String videoExtra) {
        GlobalChannelConfig globalChannelConfig = GlobalHolder.getInstance().getGlobalChannelConfig();
        if (globalChannelConfig != null) {
            globalChannelConfig.setAVServerMediaInfo(channelName, audioPort, videoIP, videoPort);
        }

        List<RtcHeartbeatReporter> rtcHeartbeatReporters = GlobalHolder.getInstance()
                                                                       .getRtcHeartbeatReporterForAll();
        if (rtcHeartbeatReporters == null) {
            return;
        }
        for (RtcHeartbeatReporter reporter : rtcHeartbeatReporters) {
            reporter.setAudioMediaInfo(channelName, audioPort, audioIP);

            reporter.setVideoMediaInfo(videoIP, videoPort, videoExtra);
        }
    }

    /**
     * The reconnect reason and room are copied to every heartbeat reporter; a null reporter list
     * makes this a no-op.
     */
    public void handleMediaReconnect(int reconnectReason, String room) {
        List<RtcHeartbeatReporter> rtcHeartbeatReporters = GlobalHolder.getInstance()
                                                                       .getRtcHeartbeatReporterForAll();
        if (rtcHeartbeatReporters == null) {
            return;
        }
        for (RtcHeartbeatReporter reporter : rtcHeartbeatReporters) {
            reporter.setMediaReconnectInfo(reconnectReason, room);
        }
    }

    /**
     * The manager is checked here as well as in initUserDevices so that a miss is logged with the
     * uid and the raw device XML.
     */
    public void handleUserVideoDevUpdate(String channelName, long remoteUserID,
                                          String videoDeviceInfos) {
        RtcDeviceManager rtcDeviceManager = GlobalHolder.getInstance().getDeviceManager(channelName);
        if (rtcDeviceManager == null) {
            OmniLog.w("USER_WATCH", TAG,
                 "Init user video device list failed, RtcDeviceManager is null! channelName = "
                    + channelName + ", uid = " + remoteUserID + ", xml = " + videoDeviceInfos);
            return;
        }
        // event type 2: device list updated
        initUserDevices(2, channelName, remoteUserID, videoDeviceInfos);
    }

    /**
     * mediaState 0 selects the audio link and any other value the video link. A report whose
     * address or port differs from the currently linked one is dropped; for example, an audio
     * report for port 5000 while the linked audio port is 5001 returns before any state is stored.
     */
    public void handleUpdateMediaChannelState(int mediaState, int state, String address, int port,
                                               int errorCode) {
        GlobalChannelConfig globalChannelConfig = GlobalHolder.getInstance().getGlobalChannelConfig();
        if (globalChannelConfig == null) {
            return;
        }

        if (mediaState == 0) {
            if (!address.equals(globalChannelConfig.getAudioLinkedIp())
                    || port != globalChannelConfig.getAudioLinkedPort()) {
                return;
            }
        } else {
            if (!address.equals(globalChannelConfig.getVideoLinkedIp())
                    || port != globalChannelConfig.getVideoLinkedPort()) {
                return;
            }
        }

        // The state reaches the reporters for every matching report; the error code only gates the
        // server messages below.
        setMediaAVState(mediaState, state);

        // Only errorCode 1 together with state 2 raises a message. For example, mediaState 1,
        // state 2 and errorCode 1 sends the second message, while errorCode 0 stops here with the
        // state already stored.
        if (errorCode != 1) {
            return;
        }

        if (mediaState == 0 && state == 2) {
            // 音频断开, 报出断开提示
            GlobalHolder.getInstance()
                        .sendSyncGlobalServerMessage(RtcGlobalServerMessage.NETWORK_CONNECT_STATE_CHANGED,
                             3, 15);
        }

        if (mediaState == 1 && state == 2) {
            // 视频断开, 报出断开提示
            GlobalHolder.getInstance()
                        .sendSyncGlobalServerMessage(RtcGlobalServerMessage.NETWORK_CONNECT_STATE_CHANGED,
                             3, 16);
        }
    }

    /**
     * fromId is the channel key, used both for the reporter lookup and for the session-id cache.
     */
    public void handleSessionId(String fromId, String sessionId) {
        OmniLog.rw_i(TAG,
                "Recv session id = " + sessionId + ", channel = " + fromId + ", tag = SESSION_WATCH");

        GlobalHolder.getInstance().handleUserActionReport("", fromId, 7, sessionId);

        RtcHeartbeatReporter rtcHeartbeatReporter = GlobalHolder.getInstance()
                                                                .getRtcHeartbeatReporter(fromId);
        // If the channel has no reporter yet, the session id is parked in GlobalHolder's cache
        // under the same channel string instead of being set directly.
        if (rtcHeartbeatReporter != null) {
            rtcHeartbeatReporter.setSessionId(sessionId);
        } else {
            GlobalHolder.getInstance()
                        .putCacheForSessionId(String.valueOf(fromId), sessionId);
        }
    }

    /**
     * Only the interval is kept, in a static GlobalConfig field shared by the whole process.
     */
    public void handleReportLogConfig(boolean isReportTitle, boolean isReportContent,
                                       int reportInterval) {
        GlobalConfig.mLogReportInterval = reportInterval;
    }

    /**
     * A fresh User carrying the join's role, timestamp flag and cross-room flag is handed to
     * putOrUpdateUser on every join, including a repeat join for the same uid.
     */
    private void initUser(String channelName, long remoteUserID, int role,
                            boolean useSameTimeStamp, boolean isForwardMixedAudio) {
        RtcUserManager rtcUserManager = GlobalHolder.getInstance().getUserManager(channelName);
        if (rtcUserManager == null) {
            OmniLog.e("USER_WATCH", TAG,
                    "Handle user join channel failed... Not found user Manager by channel's id... "
                            + channelName);
            return;
        }

        User user = new User(channelName, remoteUserID, role);
        user.setTimestampTrusted(useSameTimeStamp);
        user.setCrossRoomUser(isForwardMixedAudio);
        rtcUserManager.putOrUpdateUser(user);

        OmniLog.i("USER_WATCH", TAG, "Add a new user = " + user.toString());
    }

    /**
     * eventType is passed through unchanged to every onGlobalUserDeviceUpdate message: 1 from a
     * join, 2 from a device-list update.
     */
    private void initUserDevices(int eventType, String channelName, long remoteUserID,
                                  String xmlContent) {
        RtcDeviceManager rtcDeviceManager = GlobalHolder.getInstance().getDeviceManager(channelName);
        if (rtcDeviceManager == null) {
            OmniLog.e("USER_WATCH", TAG,
                    "Init user device failed! RtcDeviceManager is null!");
            return;
        }

        OmniLog.i("USER_WATCH", TAG, "Video signal content = " + xmlContent);

        List<UserDeviceConfig> userDeviceConfigList = XMLParseUtils.parseUserDeviceInfo(channelName,
                remoteUserID, xmlContent);
        if (userDeviceConfigList == null) {
            return;
        }

        // The default device is the first entry with isDefaultDevice set. If none has it,
        // newConfig stays null and updateUserDefaultDevice only clears the old default's flags.
        if (userDeviceConfigList.size() > 0) {
            // 更新本地远端用户默认视频设备信息
            UserDeviceConfig newConfig = null;
            for (UserDeviceConfig userDeviceConfig : userDeviceConfigList) {
                if (userDeviceConfig.isDefaultDevice()) {
                    newConfig = userDeviceConfig;
                    break;
                }
            }
            // The old default is read before updateUserDevice replaces the user's records, so the
            // comparison sees the state from before this event.
            UserDeviceConfig oldConfig = rtcDeviceManager.getVideoDeviceForDefault(
                    remoteUserID);
            updateUserDefaultDevice(oldConfig, newConfig);
            updateUserDualEnableState(newConfig);

            mUpdateDeviceConfigList = rtcDeviceManager.updateUserDevice(
                    remoteUserID, userDeviceConfigList);
        } else {
            // A parse that succeeds but finds no devices marks the user's devices unavailable
            // through the manager; whatever list that call returns is dispatched below like an
            // update.
            OmniLog.e("USER_WATCH", TAG,
                    "Device not acquired, channelName = " + channelName + ", uid = "
                            + remoteUserID + ", content = " + xmlContent);
            mUpdateDeviceConfigList = rtcDeviceManager.clearUserDeviceAvailableStatus(
                    remoteUserID);
        }

        // A null or empty result dispatches nothing.
        if (mUpdateDeviceConfigList != null && mUpdateDeviceConfigList.size() > 0) {
            for (UserDeviceConfig userDeviceConfig : mUpdateDeviceConfigList) {
                dispatchMessage("onGlobalUserDeviceUpdate", eventType, userDeviceConfig);
            }
        }
    }

    private void updateUserDualEnableState(UserDeviceConfig newConfig) {
    }

    /**
     * Main and dual ids are compared separately, with an empty string standing for "none" when a
     * config is null. For example, old main "A" and new main "B" clears the flag on A and then
     * sets it on B; equal ids make no call, and two empty dual ids make no dual call.
     */
    private void updateUserDefaultDevice(UserDeviceConfig oldConfig, UserDeviceConfig newConfig) {
        String cameraId = "";
        String oldCameraId = "";
        String dualCameraId = "";
        String oldDualCameraId = "";
        if (oldConfig != null) {
            oldCameraId = oldConfig.getDeviceId();
            oldDualCameraId = oldConfig.getDualDeviceId();
        }

        if (newConfig != null) {
            cameraId = newConfig.getDeviceId();
            dualCameraId = newConfig.getDualDeviceId();
        }

        OmniLog.i("USER_WATCH", TAG, "Update user video default device, newDeviceId = "
                + cameraId + ", oldDeviceId = " + oldCameraId + ", newDualDeviceId = "
                + dualCameraId + ", oldDualDeviceId = " + oldDualCameraId);

        // 取消远端用户原默认视频设备的属性
        if (!oldCameraId.equals(cameraId)) {
            // The old id is cleared before the new one is set; an empty id on either side skips
            // only that side's call.
            if (!TextUtils.isEmpty(oldCameraId)) {
                VideoJni.getInstance().VideoUpdateDefaultDevice(oldCameraId, false);
            }

            if (!TextUtils.isEmpty(cameraId)) {
                VideoJni.getInstance().VideoUpdateDefaultDevice(cameraId, true);
            }
        }

        if (!oldDualCameraId.equals(dualCameraId)) {
            if (!TextUtils.isEmpty(oldDualCameraId)) {
                VideoJni.getInstance().VideoUpdateDefaultDevice(oldDualCameraId, false);
            }

            if (!TextUtils.isEmpty(dualCameraId)) {
                VideoJni.getInstance().VideoUpdateDefaultDevice(dualCameraId, true);
            }
        }
    }

    /**
     * Clears the default flag on both ids of the user's recorded default device; nothing happens
     * if no default is recorded.
     */
    private void updateDefaultDeviceStatusForUserOffline(RtcDeviceManager rtcDeviceManager, long remoteUserID) {
        UserDeviceConfig userDeviceForDefault = rtcDeviceManager.getVideoDeviceForDefault(remoteUserID);
        if (userDeviceForDefault == null) {
            return;
        }

        String cameraId = userDeviceForDefault.getDeviceId();
        String dualCameraId = userDeviceForDefault.getDualDeviceId();
        OmniLog.i("USER_WATCH",
                "Remove user video default device device, deviceId = " + cameraId + ", dualDeviceId = "
                        + dualCameraId);

        if (!TextUtils.isEmpty(cameraId)) {
            VideoJni.getInstance().VideoUpdateDefaultDevice(cameraId, false);
        }

        if (!TextUtils.isEmpty(dualCameraId)) {
            VideoJni.getInstance().VideoUpdateDefaultDevice(dualCameraId, false);
        }
    }

    /**
     * flag 0 sets the audio state and flag 1 the video state. Any other value passes the video
     * address check in handleUpdateMediaChannelState but stores nothing here; for example,
     * mediaState 2 leaves the reporters unchanged.
     */
    private void setMediaAVState(int flag, int state) {
        List<RtcHeartbeatReporter> rtcHeartbeatReporters = GlobalHolder.getInstance()
                                                                       .getRtcHeartbeatReporterForAll();
        if (rtcHeartbeatReporters == null) {
            return;
        }

        for (RtcHeartbeatReporter reporter : rtcHeartbeatReporters) {
            if (flag == 0) {
                reporter.setAudioMediaState(state);
            } else if (flag == 1) {
                reporter.setVideoMediaState(state);
            }
        }
    }

    private void updateIJKPlayerSeiContent(RtcUserManager rtcUserManager) {
        LongSparseArray<User> allUser_tmp = rtcUserManager.getUsers();
        if (allUser_tmp == null) {
            return;
        }

        int role;
        if (GlobalConfig.mBranch == LocalSDKConstants.BRANCH_CLIENT_NEW) {
            role = 1;
        } else {
            role = 3;
        }

        int audiences = 0;
        for (int i = 0; i < allUser_tmp.size(); i++) {
            User user = allUser_tmp.valueAt(i);
            if (user != null && user.getIdentity() == role) {
                audiences++;
            }
        }

        boolean removeVideoExtra;
        if (audiences > 0) {
            OmniLog.d("insertH264Content watcher : new user coming , stop insert.......... ");
            removeVideoExtra = false;
        } else {
            OmniLog.d("insertH264Content watcher : Only one broadcast left.......... ");
            removeVideoExtra = true;
        }

        // 重置H264视频信息注入标识
        GlobalHolder.getInstance()
                    .sendSyncGlobalMessage(2, removeVideoExtra);
    }

    /**
     * A missing user manager stops before any reporter is touched; after the role update, the
     * event reporter and the heartbeat reporter are each skipped on their own if absent.
     */
    public void handleUserRoleChanged(String channelName, long remoteUserID, int newRole) {
        RtcUserManager rtcUserManager = GlobalHolder.getInstance().getUserManager(channelName);
        if (rtcUserManager == null) {
            return;
        }

        rtcUserManager.updateRole(remoteUserID, newRole);

        OmniLog.i("USER_WATCH", "Change role successfully! " + newRole);

        GlobalHolder globalHolder = GlobalHolder.getInstance();
        ReportLogger rtcEventReporter = globalHolder.getRtcEventReporter(channelName);
        if (rtcEventReporter != null) {
            rtcEventReporter.setRole(newRole);
        }

        RtcHeartbeatReporter rtcHeartbeatReporter = globalHolder.getRtcHeartbeatReporter(
                channelName);
        if (rtcHeartbeatReporter != null) {
            rtcHeartbeatReporter.setRoleType(newRole);
        }
    }

    /**
     * Forwards to the parent only while the weak reference still resolves; otherwise the message
     * is silently dropped.
     */
    private void dispatchMessage(final String message, final Object... args) {
        RtcGlobalSignalCallBackImpl parent = mParentRef.get();
        if (parent == null) {
            return;
        }

        parent.dispatchMessage(message, args);
    }
}
