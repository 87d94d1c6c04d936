/*
 * Process-wide singleton holding the context that reports attach: user, room, project, client and
 * media SDK versions, stream recording flags, cloud and channel endpoints, a time difference and
 * the publish stream id. It also buffers publish volume levels and reaches playing-user data
 * through a registered PlayingDataGetListener; the heartbeat task reads and resets both. App
 * process memory use is read on demand from Android memory APIs. release drops the listener and
 * the singleton, so the next getInstance builds fresh state with a new reporter.
 */
package com.cytato.livecore.network.reporter;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Debug;
import android.os.Process;
import android.text.TextUtils;

import com.cytato.commonutils.ApplicationUtils;
import com.cytato.livecore.model.RoomLevelConfigInfo;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.model.WcrUser;

import java.util.ArrayList;
import java.util.List;

public class ReportDataManager {
    public static final int FIRST_VIDEO = 1;
    public static final int FIRST_AUDIO = 2;
    private static volatile ReportDataManager sReportDataManager;
    //缓存自定义信息
    private String userName = "-";
    private String userId = "-";
    private String userRole = "-";
    private String projectId = "-";
    private String roomId = "-";
    private String clientVersion = "-";
    private String currentStreamType = "-";
    private String liveId = "-";
    /**
     * These defaults make getStreamType return "video" before any setter runs.
     */
    private boolean isVideoRecord = true;
    private boolean isAudioRecord = false;

    private ActivityManager mActivityManager;
    private int mMaxMemory;
    private String cloudUrl = "";
    private String cloudResponse = "";
    private long timeDiff;
    private PlayingDataGetListener mPlayingDataGetListener;
    private final IGroupLogReporter mReporter;
    private StringBuilder mPublishVolume = new StringBuilder();
    private String serviceStatus = "-";
    private String publishStreamId;
    private String currentMediaSdkVersion = "-";
    private String chatUrl;

    private ReportDataManager() {
        // Each instance creates its own reporter, so release followed by getInstance yields a
        // different reporter object.
        mReporter = new WCRAliyunLogReporter();
    }
    public static ReportDataManager getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock keeps two threads from both
        // creating one.
        if (sReportDataManager == null) {
            synchronized (ReportDataManager.class) {
                if (sReportDataManager == null) {
                    sReportDataManager = new ReportDataManager();
                }
            }
        }
        return sReportDataManager;
    }

    public IGroupLogReporter getReporter() {
        return mReporter;
    }

    public void setPlayingDataGetListener(PlayingDataGetListener listener) {
        mPlayingDataGetListener = listener;
    }

    public String getStreamType(){
        // Example: audio on and video off gives "audio"; both off gives "none".
        return isAudioRecord && isVideoRecord ? "both" :(isAudioRecord && !isVideoRecord ? "audio": (isVideoRecord && !isAudioRecord ? "video" : "none"));
    }

    public void setVideoRecord(boolean recordAble){
        isVideoRecord = recordAble;
    }

    public void setAudioRecord(boolean recordAble){
        isAudioRecord = recordAble;
    }

    public boolean isAudioRecord(){
        return isAudioRecord;
    }

    public boolean isVideoRecord(){
        return isVideoRecord;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserId() {
        return userId;
    }

    public void setCurrentMediaSdkVersion(String version){
        currentMediaSdkVersion = version;
    }

    public void updateInfo(WcrClassJoinInfo info){
        // Any missing part leaves every field unchanged rather than updating only some of them.
        if (info == null || info.getClassInfo() == null || info.getUser() == null){
            return;
        }
        userId = info.getUser().getUserId();
        userName = info.getUser().getUserName();
        userRole = info.getUser().getUserRole();
        roomId = info.getClassInfo().getRealClassID();
        clientVersion = info.getClientVersion();
        liveId = info.getClassInfo().getLiveId();
        serviceStatus = info.getClassInfo().getServiceStatus();
    }

    public void updateRoomConfigInfo(RoomLevelConfigInfo info){
        if (info== null){
            return;
        }
        projectId = info.getProjectId();
        currentStreamType = info.getSdkName();
    }

    public String getUserRole() {
        return userRole;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getCurrentStreamType() {
        return currentStreamType;
    }

    public String getLiveId() {
        return liveId;
    }

    public String getServiceStatus() {
        return serviceStatus;
    }

    public String getPublishStreamId() {
        return publishStreamId;
    }

    public void setPublishStreamId(String publishStreamId) {
        this.publishStreamId = publishStreamId;
    }

    public List<WcrUser> getPlayingUsers() {
        // Reading the field once means the null check and the call use the same listener even if
        // release clears the field meanwhile.
        PlayingDataGetListener listener = mPlayingDataGetListener;
        if (listener != null) {
            return listener.getPlayingUsers();
        }
        return new ArrayList<>();
    }

    public void release() {
        // Existing references to this instance keep working; only later getInstance calls see a
        // new one.
        mPlayingDataGetListener = null;
        sReportDataManager = null;
    }

    public void setCloudUrl(String url) {
        cloudUrl = url;
    }

    public void setCloudResponse(String type) {
        cloudResponse = type;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public String getCloudResponse() {
        return cloudResponse;
    }


    public void resetPlayingUser() {
        PlayingDataGetListener listener = mPlayingDataGetListener;
        if (listener != null) {
            listener.resetUserReportData();
        }
    }

    public void publishSoundLeveUpdate(int expressionLevel) {
        // The first level is written bare and later ones get a leading comma, e.g. updates 3 then
        // 7 give "3,7".
        if (TextUtils.isEmpty(mPublishVolume.toString())) {
            mPublishVolume.append(expressionLevel);
        } else {
            mPublishVolume.append(",").append(expressionLevel);
        }

    }

    public void resetPublishSoundLeve() {
        // A new builder is created, so a builder obtained earlier from getPublishVolume keeps its
        // old contents.
        mPublishVolume = new StringBuilder();
    }

    /**
     * Returns the live builder, not a copy, so appending to it changes the buffered levels.
     */
    public StringBuilder getPublishVolume() {
        return mPublishVolume;
    }

    public double getCurrentAppMem() {
        // The ActivityManager and the memory class are fetched on the first call and cached for
        // later calls.
        if (mActivityManager == null) {
            mActivityManager =
                    (ActivityManager) ApplicationUtils.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
            mMaxMemory = mActivityManager.getMemoryClass();
        }
        return getMemoryData();
    }

    private double getMemoryData() {
        Debug.MemoryInfo memoryInfo = null;
        try {
            // Above API 28 the current process is read directly; otherwise the ActivityManager is
            // queried with this process id.
            if (Build.VERSION.SDK_INT > 28) {
                memoryInfo = new Debug.MemoryInfo();
                Debug.getMemoryInfo(memoryInfo);
            } else {
                Debug.MemoryInfo[] memInfo = null;
                int pid = Process.myPid();
                memInfo = mActivityManager.getProcessMemoryInfo(new int[]{pid});
                if (memInfo != null && memInfo.length > 0) {
                    memoryInfo = memInfo[0];
                }
            }
            // Total PSS is in kilobytes, so dividing by 1024 gives megabytes, e.g. 204800 becomes
            // 200.0; a negative total yields 0.
            int totalPss = memoryInfo.getTotalPss();
            double memSize = 0d;
            if (totalPss >= 0) {
                memSize = totalPss / 1024.0F;
            }
            return memSize;
        } catch (Exception e) {

            // Any exception while reading makes the method return 0 after printing the stack
            // trace.
            e.printStackTrace();
            return 0d;
        }

    }

    public String getMediaSdkVersion() {
        return currentMediaSdkVersion;
    }

    public void setChannelHost(String channelHost) {
        chatUrl = channelHost;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public void setUnixTimeDiff(long unixTimeDiff) {
        timeDiff = unixTimeDiff;
    }

    public long getTimeDiff() {
        return timeDiff;
    }

}
