/*
 * Downloads a text resource over HTTP in the background and hands it to a caller's callback on the
 * Android main thread. request() builds a GET for either the answer-content URL or the
 * question-file URL of an ExciseBookInfo and stores it in a shared static field. call() then
 * enqueues it on one shared OkHttpClient that has 10-second timeouts. The response body is read as
 * UTF-8 into a single string and posted to onSuccess. Network failures, non-2xx status codes and
 * read errors are all posted to onError.
 */
package com.elbevio.cloudlearning.englishtools.utills.manager;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.apm.agent.instrumentation.OkHttp3Instrumentation;
import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.cloudlearning.englishtools.utills.bean.ExciseBookInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <pre>
 *     desc   : 下载文件使用http
 * </pre>
 */
public class DownloadHttpHelper {
    /**
     * Holds the request most recently built by request(); call() reads it from here rather than
     * taking a parameter, so it must be assigned before call() runs.
     */
    private static Request request;
    /**
     * Timeout in milliseconds, applied alike to read, write and connect.
     */
    public static final int DEFAULT_SO_TIMEOUT = 10000;
    public static OkHttpClient mOkHttpClient;

    static {
        final OkHttpClient.Builder client = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_SO_TIMEOUT, TimeUnit.MILLISECONDS)
                .writeTimeout(DEFAULT_SO_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_SO_TIMEOUT, TimeUnit.MILLISECONDS);
        // The client is built through OkHttp3Instrumentation.build and is shared by every download
        // made through this class.
        mOkHttpClient = !(client instanceof OkHttpClient.Builder) ? client.build() : OkHttp3Instrumentation.build((OkHttpClient.Builder) client);
    }

    /**
     * Both methods run on the main thread, because call() posts them through a main-looper
     * Handler.
     */
    public interface NetCallBack {
        void onSuccess(ExciseBookInfo downloadInfo, String s);

        void onError(ExciseBookInfo downloadInfo);
    }

    /**
     * 文件链接下载
     */
    public static Call request(final ExciseBookInfo downloadInfo, final boolean isQuestionAnswer, final NetCallBack callback) {
        // A true isQuestionAnswer downloads getQuestionAnswerContent(), a false one downloads
        // getQuestionFileUrl(); "Connection: close" asks the server not to keep the connection
        // open.
        request = new Request.Builder()
                .url(isQuestionAnswer ? downloadInfo.getQuestionAnswerContent() : downloadInfo.getQuestionFileUrl())
                .addHeader("Connection", "close")
                .build();
        if (request != null) {
            // The returned Call lets the caller cancel the enqueued download.
            return call(downloadInfo, callback);
        } else {
            callback.onError(downloadInfo);
            return null;
        }
    }

    /**
     * 异步请求到服务器
     */
    private static Call call(final ExciseBookInfo downloadInfo, final NetCallBack callback) {
        Call call = mOkHttpClient.newCall(request);
        // OkHttp calls these callbacks on its own worker thread, which is why each result is
        // posted to the main looper.
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Logger.e("下载失败 错误");
                        callback.onError(downloadInfo);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // A non-2xx status is thrown into the catch below, so a 404 reaches onError
                    // the same way a read failure does.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    InputStream inputStream = response.body().byteStream();//获取响应体的输入流
                    BufferedReader inputStreamReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                    StringBuilder stringBuilder = new StringBuilder();
                    String line;
                    // readLine strips line terminators and nothing is re-added, so a body "a\nb"
                    // arrives as "ab".
                    while ((line = inputStreamReader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    inputStreamReader.close();
                    final String content = stringBuilder.toString();

                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            callback.onSuccess(downloadInfo, content);
                        }
                    });
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            Logger.e("下载IO 错误");
                            callback.onError(downloadInfo);
                        }
                    });
                } finally {
                    // Runs after success or failure alike, releasing the body and its connection.
                    response.body().close();
                }
            }
        });
        return call;
    }

}
