/*
 * Builds one time range per privateChatId from private chat signals: "start" sets the range's
 * start, "stop" sets its end, and a repeat overwrites the earlier one. Other actions only create
 * the entry and refresh its bizType and bizId.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

import com.tormetra.lele.signal_simulator.cache.model.OpTimeRangeModel;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PrivateChatParser implements OpParser{
    @Override
    public void parse(OpParserExecutor executor, SignalModel originModel) throws JSONException {
        Map<String, OpTimeRangeModel> cacheMap = executor.rangeCacheMap;
        JSONObject data = originModel.data;
        if(data == null)return;

        String type = data.optString("type");

        JSONObject body = new JSONObject(data.optString("body"));
        String action = body.optString("action");
        // opt returns the raw value, so toString accepts a numeric id as well as a string, e.g. 42
        // becomes "42".
        String privateChatId = body.opt("privateChatId").toString();

        String tmpKey = "privateChat?privateChatId=" + privateChatId;

        OpTimeRangeModel timeRange = cacheMap.get(tmpKey);
        if(timeRange == null){
            timeRange = new OpTimeRangeModel();
            cacheMap.put(tmpKey, timeRange);
        }
        timeRange.bizType   = type;
        timeRange.bizId = privateChatId;

        if("start".equals(action)){
            timeRange.startData = originModel;
            timeRange.startTime = originModel.offset;
        }else if("stop".equals(action)){
            timeRange.endData = originModel;
            timeRange.endTime = originModel.offset;
        }
    }
}
