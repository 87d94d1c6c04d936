/*
 * For each response with a body, parses the text as JSON and broadcasts its status code and
 * message within the app when the request belongs to the stored student. It then returns a copy
 * whose JSON body carries an added requestId field taken from the x-request-id header. Any
 * exception while reading or parsing is printed and the response is returned as received.
 */
package com.garrora.xes.app.netbusiness.interceptor;

import android.content.Intent;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.netbusiness.utils.ResponseUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

public class ServerStatusInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return responseCast(chain.proceed(chain.request()));
    }

    private Response responseCast(Response response) throws IOException {
        if (HttpHeaders.hasBody(response)) {
            ResponseBody body = response.body();
            try {
                String bodyText = ResponseUtil.getResponseString(response);
                Gson gson = new Gson();
                BaseResponse baseResponse = gson.fromJson(bodyText, BaseResponse.class);
                if (baseResponse != null) {
                    baseResponse.setRequestId(response.header("x-request-id"));
                    String currentStuId = PreferenceUtil.getStr("student_id");
                    String requestStuId = response.request().header("stu_id");
                    // A request without a stu_id header counts as "", so it matches only an empty
                    // stored student_id; the broadcast goes out whatever the status code is.
                    if (currentStuId.equals(requestStuId != null ? requestStuId : "")) {
                        Intent intent = new Intent();
                        intent.putExtra("status", baseResponse.getStatusCode());
                        intent.putExtra("msg", baseResponse.getMsg());
                        intent.putExtra("url", response.request().url().url().toString());
                        intent.setAction("com.garrora.xes.app.error_status_action");
                        // setPackage limits delivery to receivers in this app's own package.
                        intent.setPackage(NetHelper.getContext().getPackageName());
                        NetHelper.getContext().sendBroadcast(intent);
                    }
                }
                // Parsed again as a generic object so that fields BaseResponse does not map stay
                // in the rebuilt body; a body that is not a JSON object ends in the catch below.
                JsonObject jsonObject = gson.fromJson(bodyText, JsonObject.class);
                jsonObject.addProperty("requestId", response.header("x-request-id"));
                bodyText = jsonObject.toString();
                // The rebuilt body keeps the original content type.
                return response.newBuilder().body(ResponseBody.create(body.contentType(), bodyText)).build();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

}
