/*
 * Extends InteractService for the star relay game and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractStarRainGameService extends InteractService {
    // 飞星接力游戏
}
