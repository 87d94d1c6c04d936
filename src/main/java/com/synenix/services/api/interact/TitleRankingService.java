/*
 * Extends InteractService for mini-game title ranking and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface TitleRankingService extends InteractService {
    // 小游戏标题排行
}
