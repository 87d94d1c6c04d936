/*
 * Sends the partner request through the shared AnyNetWorkManager and turns its String result or
 * error into a plain success or error callback.
 */
package com.garrora.xol.newclass.business.classroom.submodules.teamsettlement.model.logics;

import com.google.gson.JsonObject;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;

public class TeamSettlementNetLogic {

    public interface PartnerNetCallBack {
        void onSuccess();
        void onErr(String msg);
    }

    public static void postPartner(JsonObject jsonObject, PartnerNetCallBack callBack){
        // The response body is ignored, so success only means the request completed without error;
        // the error path passes on only the throwable's message, which may be null.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().postPartner(jsonObject), new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String result) {
                if(callBack!=null){
                    callBack.onSuccess();
                }
            }

            @Override
            public void onErr(Throwable t) {
                if(callBack!=null){
                    callBack.onErr(t.getMessage());
                }
            }
        });
    }
}
