package com.synenix.signal.dispatcher.filter;

import com.synenix.signal.dispatcher.SignalModel;

import java.util.Map;

/**
 * Des：SignalMessage的过滤器。<br/>
 */
public interface ISignalMessageFilter {

    /**
     * Interface constant, so every filter implementation shares this log tag.
     */
    String TAG = "Signal-Filter";

    /**
     * 过滤MSG
     *
     * @param signalModel SignalMessage，MSG
     * @param extraParams 携带的扩展参数
     * @return
     *       true - 不可以被发送，被过滤器过滤了；
     *       false - 可以正常发送。
     */
    boolean filter(SignalModel signalModel, Map<String, Object> extraParams);

}
