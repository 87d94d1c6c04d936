/*
 * Contract for moving a page's signals onto the overall timeline, given where that page starts and
 * ends on it.
 */
package com.tormetra.lele.signal_simulator.cache.transfer;

import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.List;

public interface ISignalTransfer {

       /**
        *  假如时间轴10m,page1,page2,page3 , page2 中,录音从2m开始，时间长度3m，则
        *  page2中的时间triggerTime实际为时间轴上<= 2m + triggerTime
        *
        */
    List<SignalModel> transformSignalModel(String pageId, List<SignalModel> signalModels, long timeRangeStart, long timeRangeEnd);

}
