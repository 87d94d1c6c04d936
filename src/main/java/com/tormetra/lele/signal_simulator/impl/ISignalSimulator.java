package com.tormetra.lele.signal_simulator.impl;

import com.tormetra.lele.signal_simulator.SignalCallback;
import com.tormetra.lele.signal_simulator.log.ILogger;

import org.json.JSONObject;

/**
 * Entry point of the signal simulator: init prepares handlers and data, dispatchSEI looks up
 * signals for a playback time, and release tears everything down.
 */
public interface ISignalSimulator {
    
    /**
     * 初始化
     * @param signalRootDir 信令数据目录root
     * @param signalMapperFilePath 信令文件映射文件绝对路径（即配置文件）, 必传
     * @param signalTplMapper 信令映射模版及变量定义
     * @param isRecordType true: 录播, false:直播
     * @param handlerTypes 支持的处理器 {@link ISignalSimulator#getSupportedHandlersType()}, 为 null 时不创建任何处理器
     */
    void init(String signalRootDir, String signalMapperFilePath, JSONObject signalTplMapper, boolean isRecordType, String[] handlerTypes);
    
    /**
     * Becomes true only after background preprocessing finishes, not when init returns.
     */
    boolean isInitialized();
    
    /**
     * Does nothing until isInitialized is true; diffTime is the playback time used to find the
     * page.
     */
    void dispatchSEI(boolean isFromUser, long diffTime);
    
    /**
     * 返回支持的handler类型
     */
    String[] getSupportedHandlersType();
    
    boolean isSupportedHandlerType(String handlerType);
    
    void setSignalCallback(SignalCallback signalCallback);
    
    void setLogger(ILogger logger);
    
    void release();
    
}
