/*
 * Extends InteractService for in-class practice and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractPracticeService extends InteractService {
    // 随堂练习
}
