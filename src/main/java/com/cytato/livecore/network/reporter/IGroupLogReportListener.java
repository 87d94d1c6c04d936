/*
 * Receives each heartbeat: the publish volume string, drained publish samples or null, and
 * per-user pull JSON.
 */
package com.cytato.livecore.network.reporter;

import com.google.gson.JsonArray;
import com.cytato.livereporter.IBaseLogReportListener;
import com.cytato.livesdk.entity.WCRLiveStreamQuality;

public interface IGroupLogReportListener extends IBaseLogReportListener {

    void reportHeartBeat(String volumeArray,WCRLiveStreamQuality[] publishQualitys, JsonArray pullInfoList);
}
