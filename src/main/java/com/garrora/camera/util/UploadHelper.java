/*
 * Checks the file, then builds the multipart body and the request on the caller's thread, then
 * enqueues the call on one shared OkHttp client, whose callbacks run on its own threads. Every
 * listener call is posted to the main looper through one handler, so onStart always arrives before
 * the outcome. A missing file, a malformed URL or a bad header ends in onError without any request
 * being sent.
 */
package com.garrora.camera.util;

import android.os.Handler;
import android.os.Looper;

import com.garrora.xes.app.net.download.UploadListener;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads one file as a multipart form (the file under its field name, the other fields beside it) with the
 * given headers, and tells its listener, on the main thread, the start, the answer's body or the error.
 */
public class UploadHelper {
    /**
     * Every helper shares this one client, so all uploads use one connection pool and one
     * dispatcher.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final UploadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public UploadHelper(UploadListener listener) {
        this.listener = listener;
    }

    public void upload(String url, String fileKey, File file, Map<String, String> headers, Map<String, String> params) {
        if (file == null || !file.isFile()) {
            // A null file gives the message "file not found: null".
            deliverError("file not found: " + file);
            return;
        }
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> e : params.entrySet()) {
                // the file goes under fileKey below; a text field of the same name would repeat it
                if (e.getValue() != null && !e.getKey().equals(fileKey)) {
                    body.addFormDataPart(e.getKey(), e.getValue());
                }
            }
        }
        // The part is always labelled image/jpeg, whatever the file holds, and is named after the
        // file.
        body.addFormDataPart(fileKey, file.getName(), RequestBody.create(MediaType.parse("image/jpeg"), file));
        Request built;
        // Request.Builder.url and Headers.Builder.add throw IllegalArgumentException on a
        // malformed URL or header, and that exception becomes onError here.
        try {
            Request.Builder request = new Request.Builder().url(url).post(body.build());
            if (headers != null) {
                Headers.Builder h = new Headers.Builder();
                for (Map.Entry<String, String> e : headers.entrySet()) {
                    if (e.getValue() != null) {
                        h.add(e.getKey(), e.getValue());
                    }
                }
                // headers() replaces the builder's whole header set; entries with null values were
                // left out above.
                request.headers(h.build());
            }
            built = request.build();
        } catch (IllegalArgumentException e) {
            deliverError(e.getMessage());
            return;
        }
        // The length is read once, before sending, and is reported both as the start size and as
        // the final progress.
        long total = file.length();
        main.post(() -> listener.onStart(total));
        CLIENT.newCall(built).enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(e.getMessage());
            }

            @Override
            public void onResponse(Call c, Response response) throws IOException {
                String data;
                try {
                    // The body is read in full before the status is checked, so a failed status is
                    // reported only by its code and never by its body.
                    data = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliverError(e.getMessage());
                    return;
                }
                if (!response.isSuccessful()) {
                    deliverError("HTTP " + response.code());
                    return;
                }
                // Progress comes only at the end: (total, total), then 100, then the body text.
                // Nothing is reported while the bytes are being sent.
                main.post(() -> {
                    listener.onProgress(total, total);
                    listener.onProgress(100);
                    listener.onFinish(data);
                });
            }
        });
    }

    private void deliverError(String msg) {
        main.post(() -> listener.onError(msg));
    }
}
