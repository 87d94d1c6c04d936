/*
 * A Serializable bundle of audio and video settings: app and project identifiers, chat, record and
 * report URLs, echo, noise and mirror modes, and separate capture, encode and screen-share
 * parameters. Resolutions, frame rates and bitrates are all held as strings, while the modes and
 * types are ints. Code that uses them must parse these strings into numbers. The class does no
 * validation and sets no defaults, so unset strings are null and unset ints are 0.
 */
package com.garrora.xol.base.business.global;

import java.io.Serializable;

/**
 * 音视频配置信息
 */
public class RtcAccompanyInfo implements Serializable {
    public String appId; // 业务Id
    public String chatUrl;
    public String recordUrl;
    public int businessType; // 业务类型
    public String projectId;
    public String appKey;
    public int chatType;
    public int aecMode;                //回音消除模式
    public int noiseSuppressMode;    //噪音抑制模式
    public int videoMirrormode;      //视频镜像模式
    public String sdkName;
    public String previewResolution; //采集分辨率
    public String previewFps; //采集帧率
    public String encodedResolution; //编码分辨率
    public String encodedFps; //编码帧率
    public String encodedBitrate; //编码码率
    public String userType; //展示类型
    public String txRtcKey; //腾讯的key
    public String screenSameResolution; // 桌面共享分辨率
    public String screenSameFps; // 桌面共享帧率
    public String screenMaxEncodedResolution; // 桌面共享分辨率2
    public String screenCaptureFps; // 桌面共享帧率2
    public int audioCollectMode; // 音频采集模式
    public String screenSameBitrate; // 桌面共享码率
    public String screenShareBitrate; // 白板共享码率
    public String reportServerUrl;//音视频日志上报域名

}
