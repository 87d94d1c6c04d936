/*
 * Streams one HTTP response body to disk asynchronously with a shared OkHttpClient. It writes to a
 * .tmp file beside the target and renames it only after the whole body is copied. Listener
 * callbacks are posted to the main-thread Handler, and none are posted when no listener was given.
 * cancel shares the canceled flag and the current Call with the background callback: it sets the
 * flag and cancels the call. The failure path and the copy loop both check the flag and then
 * report onCancel instead of onError.
 */
package com.garrora.xes.app.net.download;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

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
 * Downloads one url into a file over HTTP: into "file.tmp" first, renamed to the file when complete (a folder as
 * target gets the url's file name inside it). The listener (may be null) hears start, progress, finish, error
 * and cancel on the main thread. One download at a time per helper; cancel stops it.
 */
public class DownloadHelper {

    /**
     * Created lazily once and shared by every helper instance, so all downloads use one connection
     * pool.
     */
    private static OkHttpClient client;

    private final DownloadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    /**
     * These are volatile because download sets them on the caller's thread, cancel may run on
     * another thread, and OkHttp's callback thread reads canceled.
     */
    private volatile Call call;
    private volatile boolean canceled;

    public DownloadHelper(DownloadListener listener) {
        this.listener = listener;
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    public void download(String url, File file) {
        // The flag is reset first so that a cancel from an earlier download does not stop this
        // one.
        canceled = false;
        final File target = targetOf(url, file);
        final Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException | NullPointerException e) {
            post(() -> listener.onError("illegal url: " + url));
            return;
        }
        call = client().newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                // A failure counts as a cancel when either the flag or the call's own cancel state
                // says so.
                if (canceled || c.isCanceled()) {
                    post(() -> listener.onCancel());
                } else {
                    post(() -> listener.onError(String.valueOf(e.getMessage())));
                }
            }

            @Override
            public void onResponse(Call c, Response response) {
                // try-with-resources closes the body on every path, including the early return on
                // an HTTP error.
                try (ResponseBody body = response.body()) {
                    // Any non-2xx status, such as 404, becomes onError("http 404") without
                    // creating any file.
                    if (!response.isSuccessful() || body == null) {
                        post(() -> listener.onError("http " + response.code()));
                        return;
                    }
                    save(body, target);
                } catch (IOException e) {
                    if (canceled) {
                        post(() -> listener.onCancel());
                    } else {
                        post(() -> listener.onError(String.valueOf(e.getMessage())));
                    }
                }
            }
        });
    }

    private void save(ResponseBody body, File target) throws IOException {
        // contentLength is -1 when the server sends no length. onStart receives that value as it
        // is, and no progress is reported in that case.
        final long total = body.contentLength();
        post(() -> listener.onStart(total));
        File parent = target.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        File tmp = new File(target.getPath() + ".tmp");
        long done = 0;
        int lastPercent = -1;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(tmp)) {
            byte[] buf = new byte[8192];
            int n;
            // The cancel check after each read aborts through the IOException path, which deletes
            // the temp file.
            while ((n = in.read(buf)) > 0) {
                if (canceled) {
                    throw new IOException("Canceled");
                }
                out.write(buf, 0, n);
                done += n;
                if (total > 0) {
                    // Progress is posted only when the whole percent changes. For example, 2500 of
                    // 10000 bytes gives 25, so there are at most 101 posts, from 0 to 100.
                    final int percent = (int) (done * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        post(() -> listener.onProgress(percent));
                    }
                }
            }
        } catch (IOException e) {
            tmp.delete();
            throw e;
        }
        // An old target is deleted first so the rename can take its name.
        if (target.exists()) {
            target.delete();
        }
        if (!tmp.renameTo(target)) {
            tmp.delete();
            throw new IOException("cannot write " + target);
        }
        // The reported size is read from the renamed file rather than from total, so it is right
        // even when the server sent no length.
        final long size = target.length();
        post(() -> listener.onFinish(size));
    }

    /** Stops the download; the listener hears onCancel. */
    public void cancel() {
        // The flag is set before the call is cancelled, so the callback that sees the resulting
        // failure already reads it as a cancel.
        canceled = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    private static File targetOf(String url, File file) {
        if (file.isDirectory()) {
            // For a folder target, the last URL path segment names the file, so .../files/a.zip
            // gives a.zip. A URL with no path segment falls back to the current time in
            // milliseconds.
            String name = url == null ? null : Uri.parse(url).getLastPathSegment();
            return new File(file, name == null || name.isEmpty() ? String.valueOf(System.currentTimeMillis()) : name);
        }
        return file;
    }

    private void post(Runnable r) {
        // Every callback passes through here, which is why a null listener does not fail.
        if (listener != null) {
            main.post(r);
        }
    }
}
