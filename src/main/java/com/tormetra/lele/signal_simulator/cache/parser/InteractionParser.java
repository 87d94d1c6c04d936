/*
 * Groups interaction signals into one time range per actId in the executor's shared range map,
 * creating the entry the first time an actId is seen. START and FINISH modules set the range's
 * start and end, replacing any earlier value, and every other module is appended as a process
 * signal whatever its order.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

import com.tormetra.lele.signal_simulator.cache.model.OpTimeRangeModel;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InteractionParser implements OpParser{
    @Override
    public void parse(OpParserExecutor executor, SignalModel originModel) throws JSONException {

        Map<String, OpTimeRangeModel> cacheMap = executor.rangeCacheMap;
        JSONObject data = originModel.data;
        if(data == null)return;

        String type = data.optString("type");
        String module = data.optString("module");
        // The body arrives as a JSON string, so an absent or malformed body makes this constructor
        // throw JSONException, which the executor catches.
        JSONObject body = new JSONObject(data.optString("body"));
        String actId = body.optString("actId");
        // Keyed by actId alone, so different interaction types with the same actId share one range
        // and bizType ends up as the latest type.
        String tmpKey = "interaction?actId=" + actId;
        OpTimeRangeModel timeRange = cacheMap.get(tmpKey);
        if(timeRange == null){
            timeRange = new OpTimeRangeModel();
            cacheMap.put(tmpKey, timeRange);
        }
        timeRange.bizType   = type;
        timeRange.bizId     = actId;

        if("START".equals(module)){
            timeRange.startData = originModel;
            timeRange.startTime = originModel.offset;
        }else if("FINISH".equals(module)){
            timeRange.endData = originModel;
            timeRange.endTime = originModel.offset;
        }else { //中间为处理事件
            timeRange.processSignals.add(originModel);
        }
    }
}
