/*
 * Declares help calls for configuration, pop status, and whether the user is interacting.
 */
package com.synenix.services.api.system;

import com.garrora.service_provider.IService;

public interface IHelpService extends IService {

	void onConfig();

	void handlePopStatue();

	void handleOnInteractStatusChanged(boolean isMySelfInteract);
}
