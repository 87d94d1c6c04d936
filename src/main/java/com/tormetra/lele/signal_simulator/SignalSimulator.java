/*
 * Wraps a SignalSimulatorInner behind the ISignalSimulator interface and forwards each call to it.
 * The inner instance is created with this object and dropped by release. After release every
 * forwarding method does nothing, and the queries report not initialized, an empty handler type
 * array and no supported type. Init, callback, logger and SEI dispatch therefore reach the inner
 * instance only before release.
 */
package com.tormetra.lele.signal_simulator;

import com.tormetra.lele.signal_simulator.impl.ISignalSimulator;
import com.tormetra.lele.signal_simulator.impl.SignalSimulatorInner;
import com.tormetra.lele.signal_simulator.log.ILogger;

import org.json.JSONObject;

public class SignalSimulator implements ISignalSimulator {
    private ISignalSimulator simulator = new SignalSimulatorInner();

    @Override
    public void init(String signalRootDir, String mapperFilePath, JSONObject mapper, boolean isRecordType, String[] handlersType) {
        if (simulator != null) {
            simulator.init(signalRootDir, mapperFilePath, mapper, isRecordType, handlersType);
        }
    }

    @Override
    public boolean isInitialized() {
        return simulator != null && simulator.isInitialized();
    }

    @Override
    public void dispatchSEI(boolean isSeek, long offset) {
        if (simulator != null) {
            simulator.dispatchSEI(isSeek, offset);
        }
    }

    @Override
    public String[] getSupportedHandlersType() {
        return simulator != null ? simulator.getSupportedHandlersType() : new String[]{};
    }

    @Override
    public boolean isSupportedHandlerType(String type) {
        return simulator != null && simulator.isSupportedHandlerType(type);
    }

    @Override
    public void setSignalCallback(SignalCallback callback) {
        if (simulator != null) {
            simulator.setSignalCallback(callback);
        }
    }

    @Override
    public void setLogger(ILogger callback) {
        if (simulator != null) {
            simulator.setLogger(callback);
        }
    }

    @Override
    public void release() {
        if (simulator != null) {
            simulator.release();
            // Nulling the field makes release one-way: this wrapper cannot be set up again, and a
            // second release does nothing.
            simulator = null;
        }
    }
}
