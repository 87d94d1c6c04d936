/*
 * Fetches the course key-point list for a video resource through the shared Retrofit API and
 * reports the result through a two-method callback. The request is queued asynchronously. The
 * response body is read as text, its "data" field is pulled out as a string, and that string is
 * mapped to CourseKeyPointListBean with Gson. Every failure path (HTTP error status, network
 * failure, unreadable body or missing field) ends in onError with an empty message.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.coursekeypoint;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseKeyPointNetLogic {

    public interface CourseKeyPointNetCallback<T>{
        void onSuccess(T bean);
        void onError(String errorInfo);
    }

    public static void getCourseKeyPointList(final CourseKeyPointNetCallback<CourseKeyPointListBean> callBack,String videoResourceId){
        AnyNetWorkManager.getInstance().getApi().getCourseKeyPointList(videoResourceId).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()){
                    try {
                        // Only the first line of the body is read, so the JSON must arrive on a
                        // single line to parse.
                        String json = response.body().source().readUtf8Line();
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            // getString throws JSONException when "data" is absent, which routes
                            // the caller to onError. A nested object value is returned as its JSON
                            // text, which Gson then parses.
                            String data = jsonObject.getString("data");
                            CourseKeyPointListBean bean = GsonUtils.parseJsonWithGson(data, CourseKeyPointListBean.class);
                            callBack.onSuccess(bean);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.onError("");
                    }
                } else {
                    callBack.onError("");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onError("");
            }
        });
    }
}
