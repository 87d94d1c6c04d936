/*
 * Puts one local file into the COS bucket with an asynchronous HTTP PUT and reports the outcome
 * through COSUploadCallBack. init must run first: it stores the bucket settings and creates the
 * HTTP client.
 */
package com.garrora.xes.xesapm.cos;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.xesapm.ApmInstance;
import com.garrora.xes.xesapm.config.ApmConfiguration;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads the APM's log files to the Tencent COS bucket of ApmConfiguration.cosConfig (bucket
 * and region set before init): an HTTP PUT of the file to the object's address in the bucket.
 */
public class COSManager {
    private static final COSManager INSTANCE = new COSManager();
    private Context context;
    private ApmConfiguration.CosConfig cosConfig;
    private OkHttpClient client;

    public static COSManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        // Keeps the application context when there is one, otherwise the given context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.cosConfig = ApmInstance.INSTANCE.getConfiguration().getCosConfig();
        this.client = new OkHttpClient();
    }

    /** The object's address: https://<bucket>.cos.<region>.myqcloud.com/<remotePath>. */
    public String objectUrl(String remotePath) {
        return "https://" + cosConfig.getBucketName() + ".cos." + cosConfig.getCosRegion() + ".myqcloud.com/" + remotePath;
    }

    public void uploadFile(String localPath, String remotePath, final COSUploadCallBack callBack) {
        final File file = new File(localPath);
        // Before init, with no bucket name, or when the path is not a regular file, onFailure runs
        // at once on the caller's thread and nothing is sent.
        if (client == null || cosConfig == null || TextUtils.isEmpty(cosConfig.getBucketName()) || !file.isFile()) {
            callBack.onFailure();
            return;
        }
        final String url = objectUrl(remotePath);
        Request request = new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), file)).build();
        // enqueue returns at once. The callbacks below run later on the HTTP client's worker
        // thread, not on the caller's thread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onFailure();
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closing the body first still leaves the status code readable, because no body is
                // read.
                response.close();
                if (response.isSuccessful()) {
                    // Progress is reported only once, with the full file length, just before
                    // onSuccess receives the object's address.
                    callBack.onProgress(file.length());
                    callBack.onSuccess(url);
                } else {
                    callBack.onFailure();
                }
            }
        });
    }
}
