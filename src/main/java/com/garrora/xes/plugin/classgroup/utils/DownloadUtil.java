/*
 * A lazily created shared instance holds one OkHttpClient with a 15 s connect timeout and a 30 s
 * read timeout. download builds the request, records the call as the current one and enqueues it.
 * OkHttp's callback thread then streams the body into the file in 8 KB chunks, reporting each
 * change of whole percent, then success or failure. cancle takes and clears the recorded call
 * under the same lock download uses to set it, so it reaches only the most recently started call.
 */
package com.garrora.xes.plugin.classgroup.utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one file at a time from a URL to a path, telling the listener the progress (0 to 100), the end or the
 * failure; the listener is called on the download's thread. cancle stops the download under way (it then fails).
 */
public class DownloadUtil {

    /**
     * volatile lets the double-checked get hand other threads a fully built instance.
     */
    private static volatile DownloadUtil sInstance;

    private final OkHttpClient okHttpClient;
    /**
     * Guarded by this object's lock; each download replaces it, so cancle can no longer reach an
     * earlier call.
     */
    private Call currentCall;

    private DownloadUtil() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static DownloadUtil get() {
        if (sInstance == null) {
            synchronized (DownloadUtil.class) {
                // Checked again under the lock so two threads that both passed the first check
                // still build only one instance.
                if (sInstance == null) {
                    sInstance = new DownloadUtil();
                }
            }
        }
        return sInstance;
    }

    /**
     * @param url      where the file is
     * @param savePath the file to write (its folder is made when missing)
     */
    public void download(String url, final String savePath, final OnDownloadListener listener) {
        Request request;
        try {
            // A malformed URL throws here, so the listener hears this failure on the caller's
            // thread, unlike every later callback.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            listener.onDownloadFailed(e);
            return;
        }
        Call call = okHttpClient.newCall(request);
        synchronized (this) {
            currentCall = call;
        }
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status counts as failure; the response is closed first so its
                // connection is released.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    listener.onDownloadFailed(new IOException("下载失败：" + response.code()));
                    return;
                }
                File file = new File(savePath);
                File parent = file.getParentFile();
                if (parent != null && !parent.exists()) {
                    parent.mkdirs();
                }
                // contentLength is -1 when the size is unknown; total > 0 then fails, and the
                // listener gets no progress, only the end.
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                byte[] buf = new byte[8192];
                try (InputStream is = body.byteStream(); OutputStream fos = new FileOutputStream(file)) {
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Done in long so sum * 100 cannot overflow; e.g. 8192 of 81920 bytes
                            // gives 10. Only a change of whole percent is reported, so at most 101
                            // calls (0 to 100).
                            int progress = (int) (sum * 100 / total);
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                listener.onDownloading(progress);
                            }
                        }
                    }
                    fos.flush();
                } catch (IOException e) {
                    // A cancle or timeout while reading lands here, so the download is reported as
                    // failed and never as a success.
                    listener.onDownloadFailed(e);
                    return;
                } finally {
                    // Runs on every path out of the try, before onDownloadSuccess.
                    response.close();
                }
                listener.onDownloadSuccess();
            }
        });
    }

    /** Stops the download under way. */
    public void cancle() {
        Call call;
        synchronized (this) {
            // Cleared under the lock so a second cancle finds nothing; the cancel itself runs
            // outside the lock.
            call = currentCall;
            currentCall = null;
        }
        if (call != null) {
            call.cancel();
        }
    }

    public interface OnDownloadListener {
        /** The whole file is written. */
        void onDownloadSuccess();

        /** @param progress how much is written, 0 to 100 */
        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }
}
