/*
 * Extends InteractService for the end-of-class interaction and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractRestClassService extends InteractService {
    // 下课啦
}
