/*
 * Extends the shared record contract with progress update, seek and preview handlers, all of them
 * abstract.
 */
package com.synenix.services.api.ai;

public interface IAiCourseRecordTimeLineService extends IAiRecordCommonService {

    void handleUpdateProgress(long currentPosition ,long playerTotalDuration);

    void handleSeekToPosition(long seekDuration, boolean isSeek);

    void handlePreView();
}
