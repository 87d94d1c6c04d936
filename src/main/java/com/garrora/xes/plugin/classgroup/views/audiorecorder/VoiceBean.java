/*
 * Holds one recorded voice clip: its local address, duration, resulting URL and the upload and
 * playback state that callers change through the setters. Upload state is a plain int compared
 * against the constants; isNeedUpload, isOss and isOssUploadSuccess read it, some together with
 * ossUrl. The id, ossUrl, upload and play state are transient, so Java serialization keeps only
 * the other fields.
 */
package com.garrora.xes.plugin.classgroup.views.audiorecorder;

import com.garrora.xes.plugin.classgroup.utils.StringUtil;

import java.io.Serializable;

public class VoiceBean implements Serializable {
    public static final int UPLOADING = 1;
    public static final int UPLOAD_FAILED = 0; // 上传失败
    public static final int UPLOAD_SUCESS = 2; // 上传成功
    public long voiceDuration; // 录制的音频长度
    public String voiceUrl; // 获得的Url地址

    /**
     * Shares the value 0 with UPLOAD_FAILED, so a new clip and a failed one hold the same status.
     */
    public static final int NO_UPLOAD = 0; // 未上传

    public String voiceAddress;
    public transient String voiceId;
    public transient String ossUrl; // oss回调地址
    /**
     * Not serialized, so a deserialized bean reads 0 here, which isNeedUpload counts as needing
     * upload.
     */
    public transient int uploadStatus;

    public int getPlayStatus() {
        return playStatus;
    }

    public void setPlayStatus(int playStatus) {
        this.playStatus = playStatus;
    }

    public transient int playStatus;
    public long curDuration;

    public long getCurDuration() {
        return curDuration;
    }

    public void setCurDuration(long curDuration) {
        this.curDuration = curDuration;
    }

    public VoiceBean() {
    }

    public static final int PLAY_IDLE = 0;
    public static final int PLAYING = 1;
    public static final int PAUSE = 2;

    /**
     * Gives the clip a fresh id from StringUtil.get32UUID and starts it not uploaded and idle.
     */
    public VoiceBean(long voiceDuration, String voiceAddress) {
        this.voiceDuration = voiceDuration;
        this.voiceId = StringUtil.get32UUID();
        this.voiceAddress = voiceAddress;
        this.uploadStatus = NO_UPLOAD;
        this.playStatus = PLAY_IDLE;
    }

    /**
     * oss上传成功
     */
    public boolean isOssUploadSuccess() {
        // A status of UPLOAD_SUCESS alone is not enough; ossUrl must also be non-empty.
        return !StringUtil.isNullOrEmpty(ossUrl) && uploadStatus == UPLOAD_SUCESS;
    }

    public boolean isNeedUpload() {
        // True for statuses 0 and 1, so a clip still uploading also counts as needing upload.
        return uploadStatus != UPLOAD_SUCESS;
    }

    public void setUploadSucessStatus() {
        uploadStatus = UPLOAD_SUCESS;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public void setUploadUploadingStatus() {
        uploadStatus = UPLOADING;
    }

    public void setUploadFaildStatus() {
        uploadStatus = UPLOAD_FAILED;
    }

    public boolean isOss() {
        return !StringUtil.isNullOrEmpty(ossUrl);
    }

    @Override
    public String toString() {
        return "VoiceBean{" +
                "voiceAddress='" + voiceAddress + '\'' +
                ", voiceDuration='" + voiceDuration + '\'' +
                ", voiceUrl='" + voiceUrl + '\'' +
                "voiceId='" + voiceId + '\'' +
                ", uploadStatus='" + uploadStatus + '\'' +
                '}';
    }
}
