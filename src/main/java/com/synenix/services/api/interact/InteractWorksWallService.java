/*
 * Extends InteractService for the works wall and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractWorksWallService extends InteractService {
    // 作品墙
}
