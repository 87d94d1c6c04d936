/*
 * Declares two playback settlement calls: one resets it and one shows it.
 */
package com.synenix.services.api.system;

import com.garrora.service_provider.IService;

public interface SettlementService extends IService {

	void resetPlaybackSettlement();

	void showPlaybackSettlement();
}
