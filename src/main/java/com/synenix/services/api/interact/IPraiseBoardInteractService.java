/*
 * Extends InteractService for the honour display and adds no members.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface IPraiseBoardInteractService extends InteractService {

    // 荣誉展示
}
