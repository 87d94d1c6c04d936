/*
 * Contract for signal parsers: fold one signal into the executor's shared maps, possibly throwing
 * JSONException.
 */
package com.tormetra.lele.signal_simulator.cache.parser;

import com.tormetra.lele.signal_simulator.model.SignalModel;

import org.json.JSONException;

public interface OpParser {

    void parse(OpParserExecutor executor, SignalModel originModel) throws JSONException;

}
