/*
 * Runs one hot-fix check per process: getInstance sets up Tinker and the network client, then a
 * request on the io scheduler fetches the patch info, and onPatchInfo cleans a rolled-back patch,
 * skips a recorded version, or downloads the file and asks Tinker to load it.
 */
package com.garrora.xes.app.hotfix.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.hotfix.TinkerManager;
import com.garrora.xes.app.hotfix.ValueMap;
import com.garrora.xes.app.hotfix.net.API;
import com.garrora.xes.app.hotfix.net.NetManager;
import com.garrora.xes.app.netbusiness.NetBusinessHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import io.reactivex.schedulers.Schedulers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Asks the hot-fix server for the patch of the current app version (server chosen by build
 * type), downloads a new patch to cache/patch/tinkerPatch.zip and hands it to Tinker; a rolled
 * back patch is cleaned instead. The first getInstance starts the check; later calls return the
 * same instance.
 */
public class TinkerDownPatchUtils {
    public static final String PATCH_FILE = "patch/tinkerPatch.zip";
    @SuppressLint("StaticFieldLeak")
    private static TinkerDownPatchUtils instance;

    private final Context context;

    private TinkerDownPatchUtils(Context context) {
        // The application context is kept because the instance sits in a static field.
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two first callers cannot both start a check; the buildType of later calls is
     * ignored.
     */
    public static synchronized TinkerDownPatchUtils getInstance(Context context, String buildType) {
        if (instance == null) {
            instance = new TinkerDownPatchUtils(context);
            instance.checkPatch(buildType);
        }
        return instance;
    }

    private void checkPatch(String buildType) {
        // TinkerManager.initTinker runs here, before any cleanPatch or loadPatch in onPatchInfo.
        TinkerManager.initTinker(context, TinkerManager.getIsDebug());
        NetManager.getInstance().init(context, buildType);
        final String appVersion = PreferenceUtil.getStr(ValueMap.APP_VERSION);
        NetManager.getInstance().getApi().getPatchInfo(appVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(response -> {
                    // Only status code 0 goes on; an IOException thrown by onPatchInfo reaches the
                    // error consumer, which prints the stack trace.
                    if (response != null && response.getStatusCode() == 0) {
                        onPatchInfo(appVersion, response.getData());
                    }
                }, Throwable::printStackTrace);
    }

    void onPatchInfo(String appVersion, API.PatchInfo info) throws IOException {
        if (info == null) {
            return;
        }
        // A rollback cleans the applied patch and clears the recorded patch version, so a version
        // published later is downloaded again.
        if (info.isRollBack == ValueMap.IS_ROLL_BCCK) {
            TinkerManager.cleanPatch(context);
            PreferenceUtil.clearKey(ValueMap.APP_PATCH_VERSION + appVersion);
            return;
        }
        // The record key is APP_PATCH_VERSION plus the app version, so each app version keeps its
        // own record; a patchVersion equal to it means nothing to do.
        if (TextUtils.isEmpty(info.patchUrl) || TextUtils.isEmpty(info.patchVersion)
                || info.patchVersion.equals(PreferenceUtil.getStr(ValueMap.APP_PATCH_VERSION + appVersion))) {
            return;
        }
        File patch = download(info.patchUrl);
        // Records the downloaded version under APP_PATCH_DOWN_VERSION for this app version before
        // the file goes to Tinker.
        PreferenceUtil.put(ValueMap.APP_PATCH_DOWN_VERSION + appVersion, info.patchVersion);
        TinkerManager.loadPatch(patch.getAbsolutePath());
    }

    private File download(String url) throws IOException {
        // External cache is preferred; the internal cache is used when shared storage is
        // unavailable.
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, PATCH_FILE);
        if (!file.getParentFile().exists() && !file.getParentFile().mkdirs()) {
            throw new IOException("cannot create " + file.getParent());
        }
        OkHttpClient client = NetBusinessHelper.getOkHttpClient();
        // The call blocks, and this runs on an io scheduler thread; try-with-resources closes the
        // response on every path.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("patch download failed: HTTP " + response.code());
            }
            // FileOutputStream truncates, so each download replaces the previous tinkerPatch.zip;
            // a failure midway leaves a partial file.
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }
}
