/*
 * Routes each signal to a parser chosen by its data type and collects the time ranges the parsers
 * build. State builds up in the two maps here, so one session's signals go through one instance in
 * order before getResult is read.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

import com.tormetra.lele.signal_simulator.cache.model.OpTimeRangeModel;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

public class OpParserExecutor {

    /**
     * Insertion order makes getResult list ranges in the order their keys first appeared.
     */
    protected final Map<String, OpTimeRangeModel> rangeCacheMap = new LinkedHashMap<>();
    /**
     * Holds IdHolder counters for the stage and camera parsers.
     */
    protected final Map<String, Object> idCountCacheMap = new HashMap<>();

    public void parse(SignalModel sourceOriginModel){
        if(sourceOriginModel == null || sourceOriginModel.data== null)return;
        String type = sourceOriginModel.data.optString("type");
        OpParser parser = ParserMapper.getParser(type);
        if(parser == null){
            return;
        }
        try {
            // On JSONException, changes the parser made before the throw stay in the maps.
            parser.parse(this, sourceOriginModel);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public List<OpTimeRangeModel> getResult() {
        // The list is new, but it holds the same model objects as the map.
        return new ArrayList<>(rangeCacheMap.values());
    }
}
