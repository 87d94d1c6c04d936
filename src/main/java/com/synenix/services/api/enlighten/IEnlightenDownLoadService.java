/*
 * Service contract, also IEnlightenCommon, for a download action, a string-to-string header map
 * and fragment loading.
 */
package com.synenix.services.api.enlighten;

import com.synenix.services.api.abs.IEnlightenCommon;
import com.garrora.service_provider.IService;

import java.util.Map;

public interface IEnlightenDownLoadService extends IService, IEnlightenCommon {
    void handleDownloadAction();

    void handleHeaderMap(Map<String, String> map);

    void handleLoadFragment();
}
