/*
 * Strategy that turns a signal file path into a list of signal models.
 */
package com.tormetra.lele.signal_simulator.cache.loader;

import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.List;

public interface SignalPageLoader {
    List<SignalModel> load(String filePath);
}
