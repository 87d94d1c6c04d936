/*
 * Started service that fetches a result page template from the url extra into a folder named by
 * the version extra, working on a worker thread. A zip is unpacked into that folder; anything else
 * is saved as the page itself. The version is written to shared preferences only once the page
 * file exists, and resultPage reads that record to find the stored page. A start whose version
 * folder already holds the page stops at once.
 */
package com.garrora.photo.util;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the result page template the service names at init (extras url_param, version_param) and keeps it as
 * files/psdk_result_tpl/&lt;version&gt;/index.html (a zip is unpacked there). A version already on the device is not
 * downloaded again. QZUrl.h5url then points at the page of the latest version.
 */
public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    private static final String SP = "SdkSP";
    private static final String KEY_VERSION = "result_tpl_version";
    private static final String DIR = "psdk_result_tpl";
    private static final String PAGE = "index.html";

    private final OkHttpClient client = new OkHttpClient();

    /** The page of the latest downloaded template, null when none was downloaded. */
    public static File resultPage(Context context) {
        // This is null until a download has produced a page; the file it names may still be gone
        // if storage was cleared.
        String version = context.getSharedPreferences(SP, Context.MODE_PRIVATE).getString(KEY_VERSION, null);
        if (TextUtils.isEmpty(version)) {
            return null;
        }
        return new File(versionDir(context, version), PAGE);
    }

    private static File versionDir(Context context, String version) {
        return new File(new File(context.getFilesDir(), DIR), version);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        final String url = intent == null ? null : intent.getStringExtra("url_param");
        final String version = intent == null ? null : intent.getStringExtra("version_param");
        // stopSelf(startId) ends the service only if no newer start has arrived in the meantime.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(version) || new File(versionDir(this, version), PAGE).isFile()) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        // Network access is not allowed on the main thread, so the call runs on its own thread,
        // and the service stops in finally whether it succeeds or not.
        new Thread(() -> {
            try {
                download(url, version);
            } finally {
                stopSelf(startId);
            }
        }, TAG).start();
        return START_NOT_STICKY;
    }

    void download(String url, String version) {
        File dir = versionDir(this, version);
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                LogUtils.i(TAG, "download " + url + " failed: " + response.code());
                return;
            }
            try (InputStream in = response.body().byteStream()) {
                // The query is cut off before the extension is tested, so a url ending tpl.ZIP?v=2
                // is treated as a zip.
                if (url.toLowerCase().split("\\?")[0].endsWith(".zip")) {
                    unzip(in, dir);
                } else {
                    copy(in, new File(dir, PAGE));
                }
            }
            // A zip without index.html at its top level leaves the preference unchanged, so the
            // previous version stays in use.
            if (new File(dir, PAGE).isFile()) {
                getSharedPreferences(SP, MODE_PRIVATE).edit().putString(KEY_VERSION, version).apply();
            }
        } catch (IOException e) {
            // Removing a partial page makes the check in onStartCommand download this version
            // again on the next start.
            new File(dir, PAGE).delete();
            LogUtils.i(TAG, "download " + url + " failed: " + e.getMessage());
        }
    }

    private static void unzip(InputStream in, File dir) throws IOException {
        // The trailing separator stops a sibling folder whose name starts with the same text from
        // passing the prefix test.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(in)) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // Entries that resolve outside the folder, such as ../x, are skipped.
                if (!out.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    out.getParentFile().mkdirs();
                    copy(zip, out);
                }
            }
        }
    }

    private static void copy(InputStream in, File file) throws IOException {
        // Only the output is closed; the input stays open, which unzip relies on to read the
        // entries that follow.
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
