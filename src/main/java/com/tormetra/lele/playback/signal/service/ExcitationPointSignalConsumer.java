/*
 * Turns "point" signals into a call to the excitation API. The body's fields are copied into a
 * Gson JsonObject with a nested ext object, and the parameters are logged. The request goes
 * through AnyNetWorkManager with a subscriber that only logs the response or the error. Messages
 * without a body object are dropped.
 */
package com.tormetra.lele.playback.signal.service;

import com.google.gson.JsonObject;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.log.OnlineLog;
import com.synenix.services.api.playback.ISignalSimulatorService;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;

import org.json.JSONObject;

public class ExcitationPointSignalConsumer extends AbsSignalMessageConsumer {
    private ISignalSimulatorService simulatorService;

    public ExcitationPointSignalConsumer(ISignalSimulatorService simulatorService) {
        this.simulatorService = simulatorService;
    }

    @Override
    public String[] configConsumedSignalType() {
        return new String[]{"point"};
    }

    @Override
    public void consumeMessage(final JSONObject data, String type, String channel) {
        // optJSONObject returns null when "body" is missing or is not an object, so such messages
        // end here.
        JSONObject json = data.optJSONObject("body");
        if (json == null) {
            return;
        }
        postPoint(json);
    }

    private static void postPoint(final JSONObject json) {

        // optString turns a missing key into an empty string instead of failing, and a numeric
        // top-level point such as 5 is sent as the string "5".
        JsonObject requestParam = new JsonObject();
        requestParam.addProperty("actId", json.optString("actId"));
        requestParam.addProperty("actType", json.optString("actType"));
        requestParam.addProperty("taskId", json.optString("taskId"));
        requestParam.addProperty("point", json.optString("point"));

        final JSONObject jsonExt = json.optJSONObject("ext");

        JsonObject objExt = new JsonObject();
        // Without ext, defaults fill in empty strings for command and practiceType and 0 for
        // point, so ext always carries all three keys. Inside ext, point is read with optInt and
        // sent as a number, unlike the top-level point.
        objExt.addProperty("command", jsonExt == null ? "" : jsonExt.optString("command"));
        objExt.addProperty("point", jsonExt == null ? 0 : jsonExt.optInt("point"));
        objExt.addProperty("practiceType", jsonExt == null ? "" : jsonExt.optString("practiceType"));

        requestParam.add("ext", objExt);

        OnlineLog.logI("录播", "金币条件", " api 参数 " + requestParam);

        AnyNetWorkManager manager = AnyNetWorkManager.getInstance();
        // The request runs through the network manager's subscriber, and neither callback changes
        // any state. Errors are only logged, with "null" when no throwable is given.
        manager.request(manager.getApi().postExcitation(requestParam), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                OnlineLog.logI("金币条件", "金币条件", " api  onResponse" + result);
            }

            @Override
            public void onErr(Throwable throwable) {
                OnlineLog.logI("金币条件", "金币条件", " api onErr " + ((throwable == null) ? "null" : throwable.getMessage()));
            }
        });
    }


}
