package com.cytato.livecore.model;

import android.text.TextUtils;

/**
 * The room's configuration from the cloud control (the join info's room config JSON, or the server's answer for the
 * class): the signalling channel (chatUrl, chatType), the stream SDK (sdkName) and its keys, the capture and encoding
 * settings, the cloud and report addresses, and the user and class it was made for.
 */
public class RoomLevelConfigInfo {
    private String aecMode;
    private String appId;
    private String appKey;
    private int audioCollectMode;
    private int businessType;
    private String chatUrl;
    private int chatType;
    private WcrClassJoinInfo.ClassInfo classInfo;
    private WcrClassJoinInfo.User user;
    private String clientVersion;
    private String cloudUrl;
    private String rgid;
    private String encodedBitrate;
    private String encodedFps;
    private String encodedResolution;
    private String noiseSuppressMode;
    private String previewFps;
    private String previewResolution;
    private String projectId;
    private String sdkName;
    private String txRtcKey;
    private String reportServerUrl;
    private String recordUrl;

    public String getAecMode() {
        return aecMode;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppKey() {
        return appKey;
    }

    public int getAudioCollectMode() {
        return audioCollectMode;
    }

    public int getBusinessType() {
        return businessType;
    }

    public String getChatUrl() {
        return chatUrl;
    }

    public int getChatType() {
        return chatType;
    }

    public WcrClassJoinInfo.ClassInfo getClassInfo() {
        return classInfo;
    }

    public WcrClassJoinInfo.User getUser() {
        return user;
    }

    public String getClientVersion() {
        return clientVersion;
    }

    public String getCloudUrl() {
        return cloudUrl;
    }

    public String getRgid() {
        return rgid;
    }

    public String getEncodedBitrate() {
        return encodedBitrate;
    }

    public String getEncodedFps() {
        return encodedFps;
    }

    public String getEncodedResolution() {
        return encodedResolution;
    }

    public String getNoiseSuppressMode() {
        return noiseSuppressMode;
    }

    public String getPreviewFps() {
        return previewFps;
    }

    public String getPreviewResolution() {
        return previewResolution;
    }

    public String getProjectId() {
        return projectId;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getTxRtcKey() {
        return txRtcKey;
    }

    public String getReportServerUrl() {
        return reportServerUrl;
    }

    /** Where the server records a user's stream (the stream id is added to it). */
    public String getRecordUrl() {
        return recordUrl;
    }

    /** Usable to enter the room with: it names the signalling channel and the stream SDK. */
    public boolean isValid() {
        return !TextUtils.isEmpty(chatUrl) && !TextUtils.isEmpty(sdkName);
    }

    @Override
    public String toString() {
        return "RoomLevelConfigInfo{" +
                "aecMode=" + aecMode +
                ", appId=" + appId +
                ", audioCollectMode=" + audioCollectMode +
                ", businessType=" + businessType +
                ", chatUrl=" + chatUrl +
                ", chatType=" + chatType +
                ", clientVersion=" + clientVersion +
                ", cloudUrl=" + cloudUrl +
                ", rgid=" + rgid +
                ", encodedBitrate=" + encodedBitrate +
                ", encodedFps=" + encodedFps +
                ", encodedResolution=" + encodedResolution +
                ", noiseSuppressMode=" + noiseSuppressMode +
                ", previewFps=" + previewFps +
                ", previewResolution=" + previewResolution +
                ", projectId=" + projectId +
                ", sdkName=" + sdkName +
                ", reportServerUrl=" + reportServerUrl +
                "}";
    }
}
