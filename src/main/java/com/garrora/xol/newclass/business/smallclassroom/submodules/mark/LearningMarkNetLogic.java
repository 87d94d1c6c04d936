/*
 * Wraps four learning-mark requests on the API returned by AnyNetWorkManager: fetching the mark
 * list, reporting a mark through reportLearningMark or reportLearningMarkPlayBack, and deleting a
 * mark. Each method enqueues a Retrofit call and answers through the caller's LearningMarkCallBack
 * instead of returning a value. Each response handler reads the first body line, parses it with
 * org.json and turns the envelope into onSuccess or onError. HTTP failures, read errors and parse
 * errors end in onError, with an empty text for list and delete and a fixed failure message for
 * the two reports. The class keeps no state.
 */
package com.garrora.xol.newclass.business.smallclassroom.submodules.mark;

import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.utility.GsonUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 学习标记
 */
public class LearningMarkNetLogic {

    public static void getMarkList(final LearningMarkNetLogic.LearningMarkCallBack<MarkListBean> callBack) {

        Map<String, Object> params = new HashMap<>();
        // Asks for page 0 with a page size of 10000 and mark type 4, so up to 10000 marks arrive
        // in one call; no other page is requested.
        params.put("markType", 4);
        params.put("pageNum", 0);
        params.put("pageSize", 10000);

        Call<ResponseBody> call = AnyNetWorkManager.getInstance().getApi().queryMarkList(params);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    String result = null;
                    try {
                        // Only the first line of the body is read as UTF-8, so the JSON envelope
                        // has to sit on that line.
                        result = response.body().source().readUtf8Line();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            // getString throws JSONException when data is absent, which leads to
                            // onError with an empty text. An object value comes back as its JSON
                            // text, which Gson then parses into MarkListBean.
                            String data = jsonObject.getString("data");
                            MarkListBean markBean = GsonUtils.parseJsonWithGson(data, MarkListBean.class);
                            callBack.onSuccess(markBean);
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
                // onFailure covers network errors and cancellation, before any response exists,
                // and gives the same empty error text.
                callBack.onError("");
            }
        });
    }

    public static void reportLearningMark(final LearningMarkNetLogic.LearningMarkCallBack<String> callBack,
                                          Map<String, Object> params) {

        // params goes to the API unchanged; the caller chooses its keys.
        Call<ResponseBody> call1 = AnyNetWorkManager.getInstance().getApi().reportLearningMark(params);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String result = null;
                    try {
                        result = response.body().source().readUtf8Line();
                        JSONObject jsonObject = null;

                        try {
                            jsonObject = new JSONObject(result);
                            // This code is a field inside the body, separate from the HTTP status
                            // that isSuccessful already checked.
                            int httpCode = jsonObject.getInt("code");
                            // message is read before code is tested, so a body without message
                            // gets the fixed failure text even when code is 200.
                            String message = jsonObject.getString("message");
                            if (httpCode == 200) {
                                // The success value is the constant "1"; the body's data is not
                                // read.
                                callBack.onSuccess("1");

                            } else {
                                callBack.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("系统异常,标记失败");
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.onError("系统异常,标记失败");
                    }
                } else {
                    callBack.onError("系统异常,标记失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onError("系统异常,标记失败");
            }
        });
    }

    public static void reportLearningMarkPlayback(final LearningMarkNetLogic.LearningMarkCallBack<String> callBack,
                                                  final Map<String, Object> params) {

        Call<ResponseBody> call1 = AnyNetWorkManager.getInstance()
                .getApi().reportLearningMarkPlayBack(params);
        call1.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String result = null;
                    try {
                        result = response.body().source().readUtf8Line();
                        JSONObject jsonObject = null;

                        try {
                            jsonObject = new JSONObject(result);
                            int httpCode = jsonObject.getInt("code");
                            String message = jsonObject.getString("message");
                            if (httpCode == 200) {
                                try {
                                    // optJSONObject returns null when data is missing or is not an
                                    // object. The optString call then throws, and the catch still
                                    // reports success, with an empty markId.
                                    JSONObject data = jsonObject.optJSONObject("data");
                                    callBack.onSuccess(data.optString("markId", ""));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    callBack.onSuccess("");
                                }
                            } else {
                                callBack.onError(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBack.onError("系统异常,标记失败");
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        callBack.onError("系统异常,标记失败");
                    }
                } else {
                    callBack.onError("系统异常,标记失败");
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                callBack.onError("系统异常,标记失败");
            }
        });
    }

    public static void deleteMarkItem(final LearningMarkNetLogic.LearningMarkCallBack<Integer> callBack, String id) {

        Call<ResponseBody> call = AnyNetWorkManager.getInstance().getApi().deleteMark(id);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    String result = null;
                    try {
                        result = response.body().source().readUtf8Line();
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String dataResult = jsonObject.getString("data");
                            // Only the exact text SUCCESS counts; any other data value, including
                            // a different letter case, gives onError with an empty text.
                            if (dataResult.equals("SUCCESS")) {
                                callBack.onSuccess(1);
                            } else {
                                callBack.onError("");
                            }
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

    /**
     * Receives the outcome of each request above on the thread where the Retrofit callback runs.
     * Depending on the method, onError gets the server's message, a fixed failure text or an empty
     * string.
     */
    public interface LearningMarkCallBack<T> {
        void onSuccess(T data);

        void onError(String errorMessage);
    }

}
