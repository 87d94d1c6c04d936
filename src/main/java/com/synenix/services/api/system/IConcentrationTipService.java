/*
 * Declares a single call that shows a concentration tip with the given text.
 */
package com.synenix.services.api.system;

import com.garrora.service_provider.IService;

public interface IConcentrationTipService extends IService {
	
	void showConcentrationTips(String text);
}
