/*
 * Replays "graffitiSync" signals by passing each body's offset to the simulator's dispatchSEI. An
 * offset is flagged as a seek when it goes backwards from the previous message.
 */
package com.tormetra.lele.playback.signal.service;

import com.synenix.services.api.playback.ISignalSimulatorService;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class GraffitiSyncSignalConsumer extends AbsSignalMessageConsumer {
    private ISignalSimulatorService simulatorService;
    /**
     * Starting at -1 means the first non-negative offset is never treated as a seek.
     */
    private long lastOffset = -1;

    public GraffitiSyncSignalConsumer(ISignalSimulatorService simulatorService) {
        this.simulatorService = simulatorService;
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"graffitiSync"};
    }

    @Override
    public void consumeMessage(final JSONObject data, String type, String channel) {
        JSONObject json = data.optJSONObject("body");
        if (json == null) {
            return;
        }
        // A missing offset reads as 0. Offsets 5000 then 3000 give seek true for 3000, and
        // lastOffset updates even when no simulator is set.
        long offset = json.optLong("offset");
        if (simulatorService != null) {
            simulatorService.dispatchSEI(offset < lastOffset, offset);
        }
        lastOffset = offset;
    }


}
