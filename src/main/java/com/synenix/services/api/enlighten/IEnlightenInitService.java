/*
 * Service contract, also IEnlightenCommon, for download status, two backgrounds and the download
 * fragment. It can also request a question list by class id and stage, and refresh.
 */
package com.synenix.services.api.enlighten;

import com.synenix.services.api.abs.IEnlightenCommon;
import com.garrora.service_provider.IService;

public interface IEnlightenInitService extends IService, IEnlightenCommon {
    void downloadStatusDispenser();

    void setCorrectionAnswerBg();

    void setFullScreenBg();

    void showDownloadFragment();

    void requestQueList(String classId, String stage);

    void onRefresh();
}
