/*
 * Declares abstract entry points for refresh, a question list request by type and class id, the
 * full-screen background and the download screen.
 */
package com.synenix.services.api.ai;

import com.garrora.service_provider.IService;

public interface IAIExpressionInitService extends IService {

    void onRefresh();

    void requestQueList(String quesType, String classId);

    /**
     * 发送schema，打开全屏的背景页
     */
    void setFullScreenBg();

    void showDownloadFragment();

}
