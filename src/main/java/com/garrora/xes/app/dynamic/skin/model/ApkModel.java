package com.garrora.xes.app.dynamic.skin.model;

import android.content.res.Resources;

/** One loaded resource package (skin apk): its file, package name and resources. */
public class ApkModel {
    public String apkPath;
    public String apkPackageName;
    public Resources apkResources;

    public ApkModel(String apkPath, String apkPackageName, Resources apkResources) {
        this.apkPath = apkPath;
        this.apkPackageName = apkPackageName;
        this.apkResources = apkResources;
    }
}
