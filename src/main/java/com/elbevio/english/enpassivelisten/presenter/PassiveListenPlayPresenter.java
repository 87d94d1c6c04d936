/*
 * Fetches an audio's LRC text file into the app cache and reports the result to the page on the
 * main thread. downloadLrcFile rejects an empty address or one that cannot be parsed at once, on
 * the caller's thread. Otherwise it queues an OkHttp request, writes the body into a file named
 * after the address's hash, and then posts the file path or the error message to the view.
 */
package com.elbevio.english.enpassivelisten.presenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.english.enpassivelisten.contract.PassiveListenPlayContract;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The play page's original text: the audio's LRC file fetched into the app's cache (one file per address), then
 * handed to the page by its path.
 */
public class PassiveListenPlayPresenter {
    /**
     * One client is shared by every presenter instance, so connections and threads are pooled.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private final PassiveListenPlayContract.View mView;
    /**
     * OkHttp calls back on its own worker threads. Every view callback is posted through this
     * handler so that it runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PassiveListenPlayPresenter(PassiveListenPlayContract.View view) {
        this.mView = view;
    }

    public void downloadLrcFile(String url) {
        // A null or empty address fails at once, synchronously, without a request.
        if (TextUtils.isEmpty(url)) {
            mView.downloadLrcFailed("原文地址为空");
            return;
        }
        // Name is the hex form of the address's hashCode. For example, a hash of 255 gives
        // "ff.lrc" in cache/passive_lrc. The same address always maps to the same file.
        final File file = new File(new File(BcmptInitor.context.getCacheDir(), "passive_lrc"),
                Integer.toHexString(url.hashCode()) + ".lrc");
        Request request;
        try {
            // The builder rejects a malformed address with IllegalArgumentException, and that
            // message is passed to the view.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            mView.downloadLrcFailed(e.getMessage());
            return;
        }
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                mainHandler.post(() -> mView.downloadLrcFailed(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response, and with it the body, on every path.
                try (Response r = response) {
                    // A non-2xx status or a missing body becomes an IOException, so every failure
                    // goes through the single catch below.
                    if (!r.isSuccessful() || r.body() == null) {
                        throw new IOException("HTTP " + r.code());
                    }
                    // Creates the cache subfolder on first use. Its result is not checked, and a
                    // failure surfaces when the file is opened.
                    file.getParentFile().mkdirs();
                    // Overwrites any earlier copy. Bytes are copied in 8192-byte chunks until read
                    // returns -1.
                    try (InputStream in = r.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                        byte[] buffer = new byte[8192];
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                        }
                    }
                    // Posted only after the streams have closed, so the file is complete when the
                    // page opens it.
                    mainHandler.post(() -> mView.downLoadLrcSucceed(file.getAbsolutePath()));
                } catch (IOException e) {
                    mainHandler.post(() -> mView.downloadLrcFailed(e.getMessage()));
                }
            }
        });
    }
}
