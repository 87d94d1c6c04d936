/*
 * Describes one uploaded voice clip by its URL and size, both set through the constructor.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import java.io.Serializable;

public class UploadVoiceBean implements Serializable {
    public String voiceUrl;//语音地址
    public String size;

    public UploadVoiceBean (String voiceUrl, String size) {
        this.voiceUrl = voiceUrl;
        this.size = size;
    }
}
