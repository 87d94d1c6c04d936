/*
 * Tracks timers named in the body's timers array, one range per timer type and id. The signal's
 * action applies to every listed timer: start and stop set the range's start and end, overwriting
 * earlier ones, and any other action appends the signal to each timer's process signals, so one
 * signal can be stored in several ranges.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

import com.tormetra.lele.signal_simulator.cache.model.OpTimeRangeModel;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TimerParser implements OpParser {
    @Override
    public void parse(OpParserExecutor executor, SignalModel originModel) throws JSONException {
        Map<String, OpTimeRangeModel> cacheMap = executor.rangeCacheMap;
        JSONObject data = originModel.data;
        if(data == null)return;

        String type = data.optString("type");
        JSONObject body = new JSONObject(data.optString("body"));
        String action = body.optString("action");
        JSONArray timers = body.optJSONArray("timers");
        if(timers == null || timers.length() == 0){
            return;
        }

        int length = timers.length();
        for (int i = 0; i < length; i++) {
            JSONObject timer = timers.optJSONObject(i);
            // get throws JSONException when type or id is missing, which ends the loop and leaves
            // the later timers in this signal unprocessed.
            String timerType = (String)timer.get("type");
            String timerId = (String)timer.get("id");

            String tmpKey = "countDown?timerType=" + timerType + "&timerId=" + timerId;

            OpTimeRangeModel timeRange = cacheMap.get(tmpKey);
            if(timeRange == null){
                timeRange = new OpTimeRangeModel();
                cacheMap.put(tmpKey, timeRange);
            }
            // bizType is the signal's type, not the timer's own type, which appears only in the
            // key.
            timeRange.bizType   = type;
            timeRange.bizId     = timerId;

            if("start".equals(action)){
                timeRange.startData = originModel;
                timeRange.startTime = originModel.offset;
            }else if("stop".equals(action)){
                timeRange.endData = originModel;
                timeRange.endTime = originModel.offset;
            }else { //中间为处理事件
                timeRange.processSignals.add(originModel);
            }
        }
    }
}
