/*
 * Extends InteractService for ABC choice questions and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractAbcChoiceService extends InteractService {
    // abc 选择题
}
