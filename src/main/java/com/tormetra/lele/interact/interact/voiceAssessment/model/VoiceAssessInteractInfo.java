/*
 * Extends the base voice info with one public string field and adds no logic of its own.
 */
package com.tormetra.lele.interact.interact.voiceAssessment.model;

import com.tormetra.lele.interact.base.voice.BaseVoiceInfo;

public class VoiceAssessInteractInfo extends BaseVoiceInfo {

    public String speechParam;//判题参数
}
