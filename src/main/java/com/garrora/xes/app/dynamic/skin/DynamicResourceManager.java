package com.garrora.xes.app.dynamic.skin;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Resources;

import com.garrora.xes.app.dynamic.skin.model.ApkModel;
import com.garrora.xes.app.dynamic.skin.utils.SkinResourcesUtils;

import java.io.File;
import java.util.Arrays;

/**
 * Dynamic resources: resource packages (apk files) kept in the app's files/dynamic folder replace
 * the app's own resources of the same type and name (see SkinResourcesUtils, ProxyResources).
 * init loads the packages found there, in name order; the first package's assets serve
 * getAssetManager (null while none is loaded).
 */
public class DynamicResourceManager {
    public static final String DYNAMIC_DIR = "dynamic";
    private static Context context;
    private static AssetManager assetManager;

    public static void init(Application application) {
        context = application;
        File[] files = new File(application.getFilesDir(), DYNAMIC_DIR).listFiles((dir, name) -> name.endsWith(".apk"));
        if (files == null) {
            return;
        }
        Arrays.sort(files);
        for (File file : files) {
            loadApk(file.getAbsolutePath());
        }
    }

    /** Adds one resource package; returns it, or null when the file is no readable package. */
    public static ApkModel loadApk(String apkPath) {
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(apkPath, 0);
        if (info == null || info.applicationInfo == null) {
            return null;
        }
        info.applicationInfo.sourceDir = apkPath;
        info.applicationInfo.publicSourceDir = apkPath;
        try {
            Resources resources = pm.getResourcesForApplication(info.applicationInfo);
            ApkModel apk = new ApkModel(apkPath, info.packageName, resources);
            SkinResourcesUtils.getInstance().addApk(apk);
            if (assetManager == null) {
                assetManager = resources.getAssets();
            }
            return apk;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static Context getContext() {
        return context;
    }

    public static AssetManager getAssetManager() {
        return assetManager;
    }
}
