/*
 * Abstract base joining AbsService with the AbsSeatService contract for subclasses to implement.
 */
package com.tormetra.lele.seats.service;

import com.synenix.services.api.seats.AbsSeatService;
import com.garrora.service_provider.AbsService;

public abstract class AbsSeatServiceImpl extends AbsService implements AbsSeatService {
}
