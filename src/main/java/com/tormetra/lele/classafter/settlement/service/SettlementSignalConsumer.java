/*
 * Receives signal messages of the two types it declares and routes them to the settlement service.
 * A class status of end opens the live settlement flow, and note judgement results are passed to
 * the panel.
 */
package com.tormetra.lele.classafter.settlement.service;

import android.text.TextUtils;

import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class SettlementSignalConsumer extends AbsSignalMessageConsumer {

    private static final String TAG = "SettlementSignalConsume";
    private SettlementServiceImpl service;

    public SettlementSignalConsumer(SettlementServiceImpl service) {
        this.service = service;
    }

    @Override
    public void consumeMessage(JSONObject allData, String signalType, String sessionId) {
        JSONObject bodyData = allData.optJSONObject("body");
        switch (signalType) {
            case "liveStatus":
                //下课信息通知
                String status = bodyData == null ? "" : bodyData.optString("status");
                if (TextUtils.isEmpty(status)){
                    SettlementLog.serverLog(TAG,"课堂状态通知 error:"+status);
                }else{
                    SettlementLog.serverLog(TAG,"课堂状态通知 :"+status);
                    if (status.equals("end")){
                        service.showLiveSettlementFragment();
                    }
                }
                break;
            case "noteSeal":
                // judgeResult is true only for the exact text successful; any other value, or a
                // missing key, counts as false. The token is passed on as the image token.
                boolean judgeResult = "successful".equals(bodyData.optString("judgeResult"));
                String token = bodyData.optString("token");
                String actId = bodyData.optString("actId");
                String imageUrl = bodyData.optString("url");
                service.handleSettlementNoteSeal(actId, judgeResult, token, imageUrl);
                break;
            default:
                break;
        }
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"liveStatus","noteSeal"};
    }
}
