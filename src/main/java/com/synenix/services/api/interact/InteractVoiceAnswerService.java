/*
 * Extends InteractService for voice answering and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractVoiceAnswerService extends InteractService {
    // 语音答题
}
