/*
 * Declares a service that turns a refresh function on or off by flag and handles automatic
 * navigation visibility.
 */
package com.synenix.services.api.preview;

import com.garrora.service_provider.IService;

public interface IPreviewClassNavService extends IService {

	void enableRefreshFunction(boolean shouldEnable);

	void handleAutoNavVisible();

}
