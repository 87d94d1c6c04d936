/*
 * Extends InteractService for pre-class assessment and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface IPreClassAssessmentService extends InteractService {
    // 课前测评
}
