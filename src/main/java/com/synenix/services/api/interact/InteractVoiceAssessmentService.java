/*
 * Extends InteractService for read-along assessment and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractVoiceAssessmentService extends InteractService{
    // 跟读评测
}
