/*
 * Extends IService and IEnlightenCommon, so an implementer also writes handlePracticeType besides
 * the fragment, header map and download handlers.
 */
package com.synenix.services.api.ai;

import com.synenix.services.api.abs.IEnlightenCommon;
import com.garrora.service_provider.IService;

import java.util.Map;

public interface IAiExpressionDownLoadService extends IService, IEnlightenCommon {
    void handleLoadFragment();
    void handleHeaderMap(Map<String, String> headerMap);
    void handleDownloadAction();
    public void handleRemoveFragment() ;
}
