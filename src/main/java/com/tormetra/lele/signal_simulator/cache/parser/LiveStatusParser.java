/*
 * Records class status signals from the body's status field into the shared range map, with one
 * range per distinct status value. A "start" or "end" status sets that range's start data and
 * offset, replacing whatever was stored before.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

import com.tormetra.lele.signal_simulator.cache.model.OpTimeRangeModel;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LiveStatusParser implements OpParser {
    @Override
    public void parse(OpParserExecutor executor, SignalModel originModel) throws JSONException {

        Map<String, OpTimeRangeModel> cacheMap = executor.rangeCacheMap;
        JSONObject data = originModel.data;
        if(data == null)return;

        String type = data.optString("type");
        JSONObject body = new JSONObject(data.optString("body"));
        String status = body.optString("status");

        // The key includes the status, so "start" and "end" land in separate entries:
        // liveStatus?status=start and liveStatus?status=end.
        String tmpKey = "liveStatus?status=" + status;
        OpTimeRangeModel timeRange = cacheMap.get(tmpKey);
        if(timeRange == null){
            timeRange = new OpTimeRangeModel();
            timeRange.shouldClosed = false;
            cacheMap.put(tmpKey, timeRange);
        }
        timeRange.bizType   = type;
        timeRange.bizId     = status;

        // A status that is neither value still creates an entry, but only its bizType and bizId
        // are set.
        if("start".equals(status)){
            timeRange.startData = originModel;
            timeRange.startTime = originModel.offset;
        }else if("end".equals(status)){
            timeRange.startData = originModel;
            timeRange.startTime = originModel.offset;
        }
    }
}
