/*
 * Extends InteractService for giving number cards and declares no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractCalculateService extends InteractService{
    // 赠送数字卡片
}
