/*
 * Common contract for per-category signal handlers. Each one returns the signals due at a trigger
 * time for a page mapper, supplies its page signal cache, and releases resources.
 */
package com.tormetra.lele.signal_simulator.handler;

import com.tormetra.lele.signal_simulator.cache.IPageSignalQuery;
import com.tormetra.lele.signal_simulator.model.ResultModel;
import com.tormetra.lele.signal_simulator.model.SignalFileMapperModel;

import java.util.List;

public interface ISignalHandler {
    List<ResultModel> querySignals(boolean isSeek, long triggerTime, SignalFileMapperModel mapperModel);

    IPageSignalQuery configPageSignalQuery();

    void release();
}
