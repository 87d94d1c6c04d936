/*
 * Service contract, also IEnlightenCommon, that takes resume data as a type string plus an info
 * string.
 */
package com.synenix.services.api.enlighten;

import com.synenix.services.api.abs.IEnlightenCommon;
import com.garrora.service_provider.IService;

public interface IEnlightenSettlementService extends IService, IEnlightenCommon {
    void handResumeData(String type, String resumeInfo);
}
