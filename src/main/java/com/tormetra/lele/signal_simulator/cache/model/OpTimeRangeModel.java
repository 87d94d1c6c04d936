/*
 * Holds one time range produced when signals are processed: its start and end, a business type and
 * id, the signals that open and close it, and the signals involved in between. Both the
 * interaction check and the printed label look up bizType through ParserMapper.
 */
package com.tormetra.lele.signal_simulator.cache.model;

import com.tormetra.lele.signal_simulator.cache.parser.ParserMapper;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于信令加工处理后的映射模型.
 */
public class OpTimeRangeModel {
    public long startTime = 0;
    /**
     * Defaults to Integer.MAX_VALUE widened to long, 2147483647, not Long.MAX_VALUE.
     */
    public long endTime = Integer.MAX_VALUE;

    public String bizType;//业务类型
    public String bizId;  //业务id
    public boolean shouldClosed = true;//阶段是否需要闭合.

    public SignalModel startData; //开始时间信令
    public SignalModel endData;   //结束时间信令
    public List<SignalModel> processSignals = new ArrayList<>();//本次互动涉及信令

    public boolean isInteractionType() {
        return ParserMapper.isInteractionType(bizType);
    }

    @Override
    public String toString() {
        // processSignals is left out of the printed text.
        return "TimeRangeModel[" + ParserMapper.tryFindInteractionEtcDesc(bizType) + "]" + "{" +
                "\n" +
                "  startTime=" + startTime +
                ", endTime=" + endTime +
                ", bizType=" + bizType +
                ", bizId=" + bizId +
                ", shouldClosed=" + shouldClosed +
                "\n" +
                ", startData=" + startData +
                "\n" +
                ", endData=" + endData +
                "\n" +
                '}';
    }
}
