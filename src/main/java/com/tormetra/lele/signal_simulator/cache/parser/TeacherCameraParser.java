/*
 * Splits teacher camera signals into one time range per teacher per open/close cycle, using the
 * same IdHolder counter scheme as stage signals. The teacher id comes from lecturerId or tutorId
 * depending on actionTarget. A close advances the counter so the next open starts a new range.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

import com.tormetra.lele.signal_simulator.cache.model.OpTimeRangeModel;
import com.tormetra.lele.signal_simulator.cache.parser.holder.IdHolder;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class TeacherCameraParser implements OpParser {
    @Override
    public void parse(OpParserExecutor executor, SignalModel originModel) throws JSONException {
        Map<String, OpTimeRangeModel> cacheMap = executor.rangeCacheMap;
        JSONObject data = originModel.data;
        if(data == null)return;

        String type = data.optString("type");
        JSONObject body = new JSONObject(data.optString("body"));
        String actionTarget = body.optString("actionTarget");
        String action = body.optString("action");

        // Targets other than lecturer or tutor keep an empty id, so all signals with the same such
        // target share one key.
        String id = "";
        if("lecturer".equals(actionTarget)){
            id = body.optString("lecturerId");
        }else if("tutor".equals(actionTarget)){
            id = body.optString("tutorId");
        }

        String tmpKey = "teacherCamera?actionTarget=" + actionTarget + "&id=" + id;

        String stuStatus = "close".equals(action) ? "close" : "open";
        if (!executor.idCountCacheMap.containsKey(tmpKey)) {
            // 初始化每个摄像头的开关状态
            executor.idCountCacheMap.put(tmpKey, new IdHolder(stuStatus, 1));
        }
        IdHolder idHolder = ((IdHolder)executor.idCountCacheMap.get(tmpKey));

        // timeRange key
        tmpKey = tmpKey + "&index=" + idHolder.num;
        OpTimeRangeModel timeRange = cacheMap.get(tmpKey);
        if(timeRange == null){
            timeRange = new OpTimeRangeModel();
            cacheMap.put(tmpKey, timeRange);
        }
        timeRange.bizType = type;
        timeRange.bizId = id;

        if ("open".equals(action)) {
            // 只保留第一次事件
            if (timeRange.startData == null) {
                timeRange.startData = originModel;
                timeRange.startTime = originModel.offset;
            }
        } else if ("close".equals(action)) {
            // 只保留第一次事件
            if (timeRange.endData == null) {
                timeRange.endData = originModel;
                timeRange.endTime = originModel.offset;
                // 当前计数器状态为关闭 (close)，更新 num
                idHolder.status = stuStatus;
                idHolder.num ++;
            }
        } else {
            // Unlike stage signals, these are kept even when no open has arrived. After a close,
            // they go to the next index.
            timeRange.processSignals.add(originModel);
        }
    }
}
