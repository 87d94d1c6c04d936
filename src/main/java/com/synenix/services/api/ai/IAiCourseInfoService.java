/*
 * Adds record control, upload, status and sync handlers to IAiRecordCommonService, so an
 * implementer also supplies every inherited method.
 */
package com.synenix.services.api.ai;

import org.json.JSONObject;

public interface IAiCourseInfoService extends IAiRecordCommonService {

    /**
     * The final modifier on an interface parameter does not bind implementers, and they may
     * declare the parameter without it.
     */
    void startAiRecord(final boolean isPlayNow);
    void reRecord();
    void upLoadRecordFile();
    void stopAiRecord();
    void cancelUpload();
    void getRecordStatus();
    void updateMccSyncData(JSONObject json);
    void updateMccEventData(JSONObject json);
    boolean isPreview();
    void handleAppStatusChanged(boolean isForeground);
}
