/*
 * Declares a preview download service, which also carries the enlighten common contract, with
 * no-argument calls to remove a fragment, load it and run the download action.
 */
package com.synenix.services.api.preview;

import com.synenix.services.api.abs.IEnlightenCommon;
import com.garrora.service_provider.IService;

public interface IPreviewDownLoadService extends IService, IEnlightenCommon {

	void handleRemoveFragment();

	void handleLoadFragment();

	void handleDownloadAction();

}
