/*
 * Splits stage signals into one time range per student per on/off cycle. Each signal's
 * stageInfoList is walked student by student, and an IdHolder counter in the executor's
 * idCountCacheMap supplies the cycle index in the key. An offStage advances that counter, so the
 * student's next onStage opens a new range. Stored signals are copies narrowed to the single
 * student they concern.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

import com.tormetra.lele.signal_simulator.cache.model.OpTimeRangeModel;
import com.tormetra.lele.signal_simulator.cache.parser.holder.IdHolder;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StageParser implements OpParser {

    /**
     * The body of the signal being parsed and its key list, set at the start of parse and read by
     * copyCurrent, so copyCurrent only works during a parse call.
     */
    JSONObject tempBodyObj;
    String[] tempBodyKeys;

    @Override
    public void parse(OpParserExecutor executor, SignalModel originModel) throws JSONException {
        Map<String, OpTimeRangeModel> cacheMap = executor.rangeCacheMap;
        JSONObject data = originModel.data;
        if (data == null) return;

        String type = data.optString("type");

        JSONObject body = new JSONObject(data.optString("body"));
        this.tempBodyObj = body;

        List<String> keys = new ArrayList<>();
        Iterator<String> iterator = tempBodyObj.keys();
        while (iterator.hasNext()){
            keys.add(iterator.next());
        }
        this.tempBodyKeys = keys.toArray(new String[0]);

        String action = body.optString("action");
        JSONArray stageInfoList = body.optJSONArray("stageInfoList");
        if (stageInfoList == null || stageInfoList.length() == 0){return;}

        for (int index = 0; index < stageInfoList.length(); index++) {
            JSONObject currentStuItem = stageInfoList.getJSONObject(index);
            String userId = currentStuItem.optString("userId");

            String tmpKey = "stage?userId=" + userId;

            /*
             * 老师将一个学生上台、下台统称为 “舞台开关”，一个 “舞台开关” 可对应一个  #stageTimeRange
             * 对于同一个学生，需要保证每个 “舞台开关” 不一样，以便区分所对应的时间段 #stageTimeRange
             * 因此使用用 #idCountCacheMap 记录每一个学生的 “舞台开关” 的状态（上下台），如：
             *   101 - 张三 上了第 1 次舞台  -> stage?userId=1001@index=1
             *   102 - 张三 下了第 1 次舞台  -> stage?userId=1001@index=1
             *   107 - 张三 上了第 2 次舞台  -> stage?userId=1001@index=2
             *   141 - 张三 下了第 2 次舞台  -> stage?userId=1001@index=2
             *   166 - 张三 上了第 3 次舞台  -> stage?userId=1001@index=3
             *   177 - 张三 下了第 3 次舞台  -> stage?userId=1001@index=3
             * */
            String stuStatus = "offStage".equals(action) ? "off" : "on";
            // The holder is created once per student with num 1 and then reused; its status
            // changes only on offStage.
            if (!executor.idCountCacheMap.containsKey(tmpKey)) {
                // 初始化每个的舞台状态
                executor.idCountCacheMap.put(tmpKey, new IdHolder(stuStatus, 1));
            }
            IdHolder idHolder = ((IdHolder)executor.idCountCacheMap.get(tmpKey));

            // timeRange key
            tmpKey = tmpKey + "@index=" + idHolder.num;
            OpTimeRangeModel timeRange = cacheMap.get(tmpKey);
            if(timeRange == null){
                timeRange = new OpTimeRangeModel();
                cacheMap.put(tmpKey, timeRange);
            }
            timeRange.bizType   = type;
            timeRange.bizId     = userId;

            // A second onStage before the offStage hits the same index and is ignored. An offStage
            // with no earlier onStage still closes index 1 and advances num, which leaves a range
            // with only end data.
            if ("onStage".equals(action)) {
                // 只保留第一次上台事件
                if (timeRange.startData == null) {
                    timeRange.startData = copyCurrent(originModel, currentStuItem);
                    timeRange.startTime = originModel.offset;
                }
            } else if ("offStage".equals(action)) {
                // 只保留第一次下台事件
                if (timeRange.endData == null) {
                    timeRange.endData = copyCurrent(originModel, currentStuItem);
                    timeRange.endTime = originModel.offset;
                    // 当前计数器状态为下台 (off)，更新 num
                    idHolder.status = stuStatus;
                    idHolder.num ++;
                }
            } else {
                // 仅在已上台后记录处理事件
                if (timeRange.startData != null) {
                    // After an offStage advances num, later process signals go to the new index
                    // and are dropped until that index gets its onStage.
                    timeRange.processSignals.add(copyCurrent(originModel, currentStuItem));
                }
            }
        }
    }

    /**
     * Returns a clone whose body keeps all original fields but lists one student in stageInfoList,
     * e.g. a body with students 1001 and 1002 yields two copies, each naming one of them.
     */
    private SignalModel copyCurrent(SignalModel sourceOriginModel, JSONObject currentStuItem) throws JSONException {
        SignalModel clone = sourceOriginModel.clone();
        JSONArray tempArray = new JSONArray().put(currentStuItem);
        // This constructor copies only the named keys, which is why parse collects tempBodyKeys
        // first; stageInfoList is then replaced with the one-item array.
        JSONObject cloneBody = new JSONObject(tempBodyObj, tempBodyKeys).put("stageInfoList", tempArray);
        clone.data.put("body", cloneBody);
        return clone;
    }
}
