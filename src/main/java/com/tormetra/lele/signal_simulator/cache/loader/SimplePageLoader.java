/*
 * Reads a whole signal file as UTF-8 text and parses it with fastjson as a JSON array, building
 * one SignalModel per usable element. Each element supplies offset and client timestamp. Its data
 * field is reparsed into an org.json object as originData. The message inside that object becomes
 * data and is tagged as offline playback. The durations of the read, parse and conversion steps go
 * to the debug log.
 */
package com.tormetra.lele.signal_simulator.cache.loader;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tormetra.lele.signal_simulator.log.SignalSimulatorLog;
import com.tormetra.lele.signal_simulator.model.SignalModel;
import com.tormetra.lele.signal_simulator.utils.SignalFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

public class SimplePageLoader implements SignalPageLoader {

    private static final String key_offline = "_from_offline_file";
    private static final int value_offline = -1;

    @Override
    public List<SignalModel> load(String filePath) {
        long start = System.currentTimeMillis();
        String jsonStr = SignalFileUtil.readFile2String(new File(filePath), "utf8");
        SignalSimulatorLog.debugLog("文件读取耗时=" + (System.currentTimeMillis() - start));
        // A null or blank read returns a shared empty list that callers cannot add to.
        if (jsonStr == null || jsonStr.trim().isEmpty()) {
            return Collections.emptyList();
        }

        List<SignalModel> resultList = new ArrayList<>();
        // Only org.json errors are caught. A record that fails is skipped and the loop goes on
        // with the next one. A fastjson failure on the whole file propagates.
            long jsonArr = System.currentTimeMillis();
            JSONArray jsonArray = JSON.parseArray(jsonStr);
            SignalSimulatorLog.debugLog("fastjson-JSONArray=" + (System.currentTimeMillis() - jsonArr));

            long jsonObj = System.currentTimeMillis();

            for (int j = 0; j < jsonArray.size(); j++) {
                JSONObject jsonObject = jsonArray.getJSONObject(j);
                if (jsonObject == null) {
                    continue;
                }
                SignalModel signalModel = new SignalModel();
                // getLongValue gives 0 when the key is missing, so elements without offset or
                // timestamp still load with zeros.
                signalModel.offset = jsonObject.getLongValue("offset");
                signalModel.clientTimestamp = jsonObject.getLongValue("clientTimestamp");
                Object originDataObj = jsonObject.get("data");
                // Elements with no data field, or a null one, are dropped entirely.
                if (originDataObj == null || org.json.JSONObject.NULL == originDataObj) {
                    continue;
                }
                try {
                // data may be a nested object or a JSON string; either way it is turned into text
                // and reparsed, so originData is an org.json object whenever it is set.
                if (!TextUtils.isEmpty(originDataObj.toString())) {
                    signalModel.originData = new org.json.JSONObject(originDataObj.toString());
                }
                if (signalModel.originData != null) {
                    Object msgObj = signalModel.originData.opt("msg");
                    // content is tried only when msg is absent; a msg holding JSON null is not
                    // null here, so content is skipped and data stays unset.
                    if (msgObj == null) {
                        msgObj = signalModel.originData.opt("content");
                    }
                    // A msg that is neither a string nor an object, such as a number, leaves data
                    // null, but the model is still added.
                    if (msgObj instanceof String) {
                        signalModel.data = new org.json.JSONObject(msgObj.toString());
                    } else if (msgObj instanceof org.json.JSONObject) {
                        signalModel.data = (org.json.JSONObject) msgObj;
                    }
                    if (signalModel.data != null) {
                        //标识此信令为离线回放类型的
                        signalModel.data.put(key_offline, value_offline);
                    }
                }
                } catch (JSONException e) {
                    e.printStackTrace();
                    continue;
                }
                resultList.add(signalModel);
            }
            SignalSimulatorLog.debugLog("信令转换Model耗时=" + (System.currentTimeMillis() - jsonObj));

        return resultList;
    }
}
