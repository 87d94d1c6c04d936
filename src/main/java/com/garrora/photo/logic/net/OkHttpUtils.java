/*
 * Lazily creates one shared OkHttp client (30 s read, 60 s connect and write) and uses it for
 * asynchronous GET, form POST, single-image multipart upload and file download. GET, POST and
 * upload requests carry headers from CommonUtil.dynamic(null) plus a User-Agent built from
 * QZPhotoService and device fields. OkHttp calls back on its own threads, and every outcome is
 * posted through a main-looper Handler so the ResultHandler runs on the UI thread. JSON replies
 * are unpacked by detailSuccessCallBack. Network errors, bad status, empty or unparsable bodies
 * and file write errors all end in failed(), which reports one fixed message.
 */
package com.garrora.photo.logic.net;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.util.CommonUtil;
import com.garrora.photo.util.LogUtils;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.Okio;

import org.json.JSONObject;

public class OkHttpUtils {
    /**
     * Volatile so the double-checked null test in getInstance() sees a fully constructed instance
     * published by another thread.
     */
    private static volatile OkHttpUtils mInstance;
    private OkHttpClient mOkHttpClient;
    /**
     * Handler bound to the main looper; each result is posted through it so the ResultHandler runs
     * on the UI thread rather than OkHttp's worker thread.
     */
    Handler mDelivery;

    private OkHttpUtils() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(30, TimeUnit.SECONDS);
        builder.connectTimeout(60, TimeUnit.SECONDS);
        builder.writeTimeout(60, TimeUnit.SECONDS);
        if (builder instanceof OkHttpClient.Builder) {
            mOkHttpClient = OkHttp3Instrumentation.build(builder);
        } else {
            mOkHttpClient =builder.build();
        }

        mDelivery=new Handler(Looper.getMainLooper());
    }

    /**
     * Lazy singleton: the second null check inside the LOCKER block stops two racing threads from
     * each building a client.
     */
    public static OkHttpUtils getInstance() {
        if (mInstance == null) {
            synchronized (LOCKER) {
                if (mInstance == null) {
                    mInstance = new OkHttpUtils();
                }
            }
        }
        return mInstance;
    }

    /**
     * Zero-length array used only as the lock object for getInstance().
     */
    private static final byte[] LOCKER = new byte[0];

    public void getDataAsyn(String url, Map<String, Object> requestParamsMap, final ResultHandler<String> resultHandler) {
        StringBuffer urlBuffer = new StringBuffer(url);
        if (requestParamsMap != null && requestParamsMap.size() > 0) {
            int pos = 0;
            for (String key : requestParamsMap.keySet()) {
                if (pos == 0) {
                    urlBuffer.append("?");
                } else {
                    urlBuffer.append("&");
                }
                urlBuffer.append(key + "=" + requestParamsMap.get(key));
                pos++;
            }
        }


        Request.Builder builder = new Request.Builder();
        // Dynamic headers are added first, then User-Agent; postDataAsyn and upLoadFile repeat the
        // same sequence.
        Map<String, String> header = CommonUtil.dynamic(null);
        for (Map.Entry<String, String> entity : header.entrySet()) {
            builder.addHeader(entity.getKey(), entity.getValue());
        }

        builder.addHeader("User-Agent", getUserAgent());

        final Request request = builder.get().url(urlBuffer.toString())
                .build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // The failure path logs the URL with its query string, while the success path
                // passes the bare url.
                failed(urlBuffer.toString(), resultHandler);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                detailSuccessCallBack(url, response, resultHandler);
            }
        });
    }


    /**
     * Sends the map as a form-urlencoded body built by setRequestBody; a null or empty map still
     * posts an empty form.
     */
    public void postDataAsyn(final String url, Map<String, Object> requestParamsMap, final ResultHandler<String> resultHandler) {
        RequestBody requestBody = setRequestBody(requestParamsMap);


        Request.Builder builder = new Request.Builder();
        Map<String, String> header = CommonUtil.dynamic(null);
        for (Map.Entry<String, String> entity : header.entrySet()) {
            builder.addHeader(entity.getKey(), entity.getValue());
        }

        builder.addHeader("User-Agent", getUserAgent());


        final Request request = builder
                .post(requestBody)
                .url(url)
                .build();
        Call call = mOkHttpClient.newCall(request);

        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(url,resultHandler);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                detailSuccessCallBack(url, response, resultHandler);
            }
        });
    }

    /**
     * Sends the file as one multipart part named image with type image/jpg, whatever its real
     * format; the reply goes through the same JSON envelope handling as GET and POST.
     */
    public void upLoadFile(final String url, File file, final ResultHandler resultHandler) {

        String fileType = "image/jpg";
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        RequestBody fileBody = RequestBody.create(MediaType.parse(fileType), file);
        builder.addFormDataPart("image", file.getName(), fileBody);
        Request.Builder builderHeader = new Request.Builder()
                .url(url)
                .post(builder.build());

        Map<String, String> header = CommonUtil.dynamic(null);
        for (Map.Entry<String, String> entity : header.entrySet()) {
            builderHeader.addHeader(entity.getKey(), entity.getValue());
        }

        builderHeader.addHeader("User-Agent", getUserAgent());

        final Request request = builderHeader.build();

        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(url, resultHandler);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                detailSuccessCallBack(url, response, resultHandler);
            }
        });
    }


    /**
     * Passes a fixed retry message to onFail on the main thread; with a null handler nothing is
     * reported and nothing is logged.
     */
    private void failed(final String url, final ResultHandler resultHandler) {
        mDelivery.post(new Runnable() {
            @Override
            public void run() {
                if (resultHandler != null) {
                    resultHandler.onFail("请检查网络重试");
                    LogUtils.d("http_request",url+"请求失败");
                }
            }
        });
    }

    /**
     * The body is read before the status check because string() consumes and closes it. On a 200,
     * error_code 0 (or absent, since optInt defaults to 0) means success, and anything else passes
     * error_msg to onFail. A 200 with an empty body is reported through failed().
     */
    private void detailSuccessCallBack(String url, Response response, final ResultHandler<String> resultHandler) {
        try {
            String result = response.body().string();
            if (response.code() == 200) {
                if (!TextUtils.isEmpty(result)) {

                    LogUtils.d("http_request","response:"+result);
                    // A body that is not valid JSON throws here and is caught below, ending in
                    // failed().
                    JSONObject jsonObject = new JSONObject(result);
                    int error_code = jsonObject.optInt("error_code");
                    String error_msg = jsonObject.optString("error_msg");
                    final String data = jsonObject.optString("data");


                    if (error_code == 0) {
                        // Missing or empty data becomes {}, so a reply of {"error_code":0}
                        // delivers {} to onSuccess.
                        final String successData = TextUtils.isEmpty(data) ? "{}" : data;
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultHandler != null) {
                                    resultHandler.onSuccess(successData);
                                }
                            }
                        });
                    } else {
                        mDelivery.post(new Runnable() {
                            @Override
                            public void run() {
                                if (resultHandler != null) {
                                    resultHandler.onFail(error_msg);
                                    LogUtils.d("http_request","url:"+url+"error_msg:"+error_msg);
                                }
                            }
                        });
                    }


                } else {
                    failed(url, resultHandler);
                }
            } else {
                failed(url, resultHandler);
            }
        } catch (Exception e) {
            failed(url, resultHandler);
        }


    }

    /**
     * Each value is converted with + "", so a null value is sent as the string null; every pair is
     * also logged.
     */
    private RequestBody setRequestBody(Map<String, Object> requestParamsMap) {
        FormBody.Builder builder = new FormBody.Builder();

        if (requestParamsMap != null && requestParamsMap.size() > 0
        ) {
            for (Object key : requestParamsMap.keySet()) {
                String k = key.toString();
                builder.add(k, requestParamsMap.get(k) + "");
                LogUtils.d("http_request",
                        "post_Params===" + k + "====" + requestParamsMap.get(k));
            }
        }
        return builder.build();
    }

    public void download(final String url, final String savePath, final ResultHandler<String> resultHandler) {
        // Download requests carry neither the dynamic headers nor the custom User-Agent.
        Request request = new Request.Builder().url(url).build();
        Call call = mOkHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    // Closing releases the unread body and its connection before the failure is
                    // reported.
                    response.close();
                    failed(url, resultHandler);
                    return;
                }
                saveFile(response, savePath, resultHandler);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                failed(url, resultHandler);
            }
        });
    }

    /**
     * Streams the body to filePath, creating missing parent directories, and reports success with
     * null data. A path with no parent makes getParentFile() null; that exception, like any write
     * error, ends in failed() with the path in place of the URL.
     */
    private void saveFile(Response response, String filePath, final ResultHandler<String> resultHandler) {
        try {
            File file=new File(filePath);
            if (!file.getParentFile().exists()){
                file.getParentFile().mkdirs();
            }
            BufferedSink sink = Okio.buffer(Okio.sink(file));
            try {
                sink.writeAll(response.body().source());
                sink.flush();
            } finally {
                // Closing in finally releases the file even when writeAll or flush throws.
                sink.close();
            }
            mDelivery.post(new Runnable() {
                @Override
                public void run() {
                    if (resultHandler != null) {
                        resultHandler.onSuccess(null);
                    }
                }
            });

        } catch (Exception e) {
            failed(filePath, resultHandler);
        }
    }


    /**
     * Example: version 2.1.0, code 5, brand B, model M, release 10 gives QzSDK/2.1.0(5) OSType/1(B
     * M;10) NetType/NONE, so NetType is always NONE on this path. If QZPhotoService throws, a
     * fixed string is returned instead.
     */
    private static String getUserAgent() {
        String str;
        try {
            int code = QZPhotoService.getInstance().getCode();
            String version = QZPhotoService.getInstance().getVersion();
            String mModel = Build.MODEL;

            str = "QzSDK/" + version + "(" + code + ")" + " OSType/1(" + Build.BRAND + " " + mModel + ";" + Build.VERSION.RELEASE + ") NetType/" + "NONE";
            LogUtils.d("==gyb==", str);


        } catch (Exception e) {
            e.printStackTrace();
            str = "QzSDK/1.0.0(1)  OSType/1(MI MIX 2;8.0) NetType/4G";
        }
        return str;
    }

}
