/*
 * Extends InteractService with one handler that takes the teacher's speaking state as a boxed
 * Boolean, which may be null.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractScreenShareService extends InteractService {
    void handleTeacherMicStatus(Boolean teacherSpeaking);
}
