/*
 * Moves each signal from page-relative time onto the overall timeline by adding the page's start
 * offset. It does this only when the shared record flag is set; otherwise the list comes back
 * untouched. The same list and the same models are changed and returned.
 */
package com.tormetra.lele.signal_simulator.cache.transfer;

import com.tormetra.lele.signal_simulator.log.SignalSimulatorLog;
import com.tormetra.lele.signal_simulator.ls.GlobalShareData;
import com.tormetra.lele.signal_simulator.model.SignalModel;

import java.util.List;

public class DefaultSignalTransferImpl implements ISignalTransfer {
    @Override
    public List<SignalModel> transformSignalModel(String pageId, List<SignalModel> signalModels, long timeRangeStart, long timeRangeEnd) {
        if (!GlobalShareData.getInstance().isRecordType) {
            return signalModels;
        }
        for (SignalModel signalModel : signalModels) {
            long offset = signalModel.offset;
            // This changes the model in place, so shifting the same models twice adds the start
            // twice. For example, offset 1000 with start 120000 becomes 121000.
            signalModel.offset += timeRangeStart;
            // A signal past the page end is only logged, with its offset before the shift, and it
            // stays in the returned list.
            if (signalModel.offset > timeRangeEnd) {
                SignalSimulatorLog.serverLogE("SignalTransfer", "[warning!!!]数据超出页码范围 " + offset);
            }
        }
        return signalModels;
    }
}
