/*
 * Every method is abstract, so an implementer must supply all of them. handleAppStatusChanged has
 * the same signature as in IAiCourseInfoService, so a class implementing both interfaces needs
 * only one such method.
 */
package com.synenix.services.api.ai;

import android.view.View;

import com.garrora.service_provider.IService;

import org.json.JSONObject;

public interface IAIExpressionSeatService extends IService {
    void initRtcRoom();
    void setStuName();
    View getRecordVideoView();
    void handleStartSpeech(JSONObject data);
    void handleEndSpeech(JSONObject jsonObject);
    void handleDiscontinueSpeech(JSONObject jsonObject);
    void handleStartAigc();
    void handleStopAigc();
    void handleRecodingViewStatus(boolean isPlayMode);

    void handleAppStatusChanged(boolean isForeground);
}
