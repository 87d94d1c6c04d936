/*
 * Serializable public-field set of RTC parameters: SDK identity, encoding, preview and
 * screen-share settings, and record, report and chat endpoints. Frame rates, bitrates and
 * resolutions are strings that callers must parse. The int fields read 0 when never assigned, so
 * an unset value and a real 0 look the same.
 */
package com.tormetra.lele.lib_base.business.global;

import java.io.Serializable;

public class RtcAccompanyInfo  implements Serializable {
    public String sdkName;
    public String projectId;
    public String appId;
    public String appKey;

    public int businessType;
    public String userType;

    public String encodedResolution;
    public String encodedFps;
    public String encodedBitrate;

    public String previewFps;
    public String previewResolution;

    public String screenShareBitrate;
    public String screenCaptureFps;
    public String screenMaxEncodedResolution;

    public String screenSameBitrate;
    public String screenSameFps;
    public String screenSameResolution;

    public String recordUrl;

    public int videoMirrormode;

    public String reportServerUrl;

    public String chatUrl;
    public int chatType;
    public int audioCollectMode;

    public String txRtcKey;

}
