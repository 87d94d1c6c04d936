/*
 * Voice-answer model that adds nothing to its base voice info type.
 */
package com.tormetra.lele.interact.interact.voiceanswer.model;

import com.tormetra.lele.interact.base.voice.BaseVoiceInfo;

public class VoiceAnswerInfo extends BaseVoiceInfo {
}
