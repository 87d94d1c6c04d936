package com.tormetra.lele.signal_simulator;

import com.tormetra.lele.signal_simulator.model.ResultModel;

import java.util.List;

public interface SignalCallback{
    /**
     * Optional hook with an empty default, so implementers need only provide onSignals.
     */
    default void onInitialized(){

    }

    /**
     * 虚拟信令回调数据 给外部处理.
     * @param key 虚拟信令的key
     * @param signals 虚拟信令data数据
     */
	void onSignals(String key, List<ResultModel> signals);
}
