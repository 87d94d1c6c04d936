/*
 * Marker contract that extends InteractService and adds no members of its own.
 */
package com.synenix.services.api.interact;

import com.synenix.services.api.abs.InteractService;

public interface InteractRedBagService extends InteractService {
}
