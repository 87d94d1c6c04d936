package com.cytato.livecore.network.request;

import com.cytato.livecore.model.WcrClassJoinInfo;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Bodies of the live-room API's requests.
 */
public class RequestParam {
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /** The room configuration request: who asks, for which class and institution, with which app version. */
    public static RequestBody getRoomInfoReq(WcrClassJoinInfo info) {
        JSONObject body = new JSONObject();
        try {
            if (info != null) {
                if (info.getUser() != null) {
                    body.put("userId", info.getUser().getUserId());
                    body.put("userRole", info.getUser().getUserRole());
                }
                if (info.getClassInfo() != null) {
                    body.put("classId", info.getClassInfo().getRealClassID());
                    body.put("institutionId", info.getClassInfo().getInstitutionID());
                    body.put("liveId", info.getClassInfo().getLiveId());
                }
                body.put("clientVersion", info.getClientVersion());
            }
        } catch (JSONException e) {
            // the values are strings: put does not fail
        }
        return RequestBody.create(JSON, body.toString());
    }
}
