/*
 * Declares a service with two no-argument calls: one sets a full-screen background, one shows a
 * download fragment.
 */
package com.synenix.services.api.preview;

import com.garrora.service_provider.IService;

public interface IPreviewClassInitService extends IService {

	void setFullScreenBg();

	void showDownloadFragment();

}
