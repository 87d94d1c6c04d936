/*
 * Subscribes to PK game signals and hands the JSON body of each group answer result message to the
 * owning service. Null messages and other module or command values are ignored. A matching message
 * without a body is only logged.
 */
package com.tormetra.lele.incentive.pkpanel.service;

import com.tormetra.lele.incentive.pkpanel.PKPanelLog;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import java.util.Objects;

import org.json.JSONObject;

public class IncentivePKPanelSignalConsumer extends AbsSignalMessageConsumer {

    private static final String TAG = "IncentivePKPanelSignalConsumer";
    private IncentivePKPanelServiceImpl service;

    public IncentivePKPanelSignalConsumer(IncentivePKPanelServiceImpl service) {
        this.service = service;
    }

    @Override
    public String[] configConsumedSignalType() {
        // Only the PK game signal type reaches consumeMessage.
        return new String[]{InteractEventType.PK_GAME.getType()};
    }

    @Override
    public void consumeMessage(JSONObject chatMessage, String messageType, String messageId) {
        if (checkIsGroupAnswerResult(chatMessage)) {
            PKPanelLog.serverLog(TAG, chatMessage.toString());
            JSONObject pkDat = chatMessage.optJSONObject("body");
            if (pkDat != null) {
                service.handlePkAnswerData(pkDat);
            } else {
                PKPanelLog.serverLog(TAG, "data = null");
            }
        }
    }

    /**
     * optString returns an empty string for a missing key, so a message lacking module or command
     * fails the check instead of throwing.
     */
    private boolean checkIsGroupAnswerResult(JSONObject chatMessage) {
        if (chatMessage == null) {
            return false;
        }
        return Objects.equals(chatMessage.optString("module"), "ANSWER")
                && Objects.equals(chatMessage.optString("command"), "GROUP_ANSWER_RESULT");
    }
}
