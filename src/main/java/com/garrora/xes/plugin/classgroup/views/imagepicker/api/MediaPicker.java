/*
 * Starts the media picker and compresses picked images. Builder gathers options with defaults; its
 * start() hands them to the private start, which launches through DisplayManager by action code
 * and then stores the options there. compressBitmap scales an image to the screen size with
 * ViewUtil, rotates it by the degree ViewUtil.readPictureDegree reports, and writes it to the
 * given file.
 */
package com.garrora.xes.plugin.classgroup.views.imagepicker.api;

import android.app.Activity;
import android.graphics.Bitmap;

import com.garrora.xes.plugin.classgroup.views.imagepicker.exception.ActionExecption;
import com.garrora.xes.plugin.classgroup.views.imagepicker.manager.DisplayManager;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.ViewUtil;

import java.io.File;

public class MediaPicker {

    private static final String TAG = "ImagePicker";

    /**
     * Returns false for a null outFile or when scaling yields no bitmap; otherwise it returns what
     * compressImageToFile returns, with quality passed through unchanged.
     */
    public static boolean compressBitmap(String path, File outFile, int quality){
        if (outFile == null) {
            return false;
        }
        Bitmap bitmap = ViewUtil.compressBitmapSize(path, ViewUtil.getWidth(), ViewUtil.getHeight());
        if (bitmap == null) {
            return false;
        }
        int degree = ViewUtil.readPictureDegree(path);
        Bitmap bitmapNew = ViewUtil.rotaingImageView(degree, bitmap);
        return ViewUtil.compressImageToFile(bitmapNew, outFile, quality);
    }

    public static Builder build(Activity activity, String routePath) {
        return new Builder(activity, routePath);
    }

    /**
     * Action 2 calls startPicker and 3 calls startAction; any other value throws ActionExecption
     * before any DisplayManager option is stored. The options are stored only after the launch
     * call.
     */
    private static void start(Activity activity, String routePath, String otherJson, int action, int mediaType,
                                 boolean isMultiMode, boolean hasDir, int limitCount, int totalCount) {
        switch (action) {
            case 2:
                DisplayManager.startPicker(activity);
                break;
            case 3:
                DisplayManager.startAction(activity);
                break;
            default:
                throw new ActionExecption("action 参数异常");
        }
        DisplayManager.setActionData(mediaType, isMultiMode, hasDir, limitCount, totalCount);
        DisplayManager.setTargetActivity(routePath);
        DisplayManager.setOtherData(otherJson);
    }

    /**
     * Defaults: action 3, mediaType 3, multi mode and hasDir on, limitCount and totalCount 0,
     * otherJson null.
     */
    public static class Builder {
        private int action = 3;
        private int mediaType = 3;
        private boolean isMultiMode = true;
        private boolean hasDir = true;
        private int limitCount;
        private int totalCount;
        private String otherJson;

        private final Activity activity;
        private final String routePath;

        public Builder(Activity activity, String routePath) {
            this.activity = activity;
            this.routePath = routePath;
        }

        public Builder otherJson(String json) {
            this.otherJson = json;
            return this;
        }

        public Builder action(int action) {
            this.action = action;
            return this;
        }

        public Builder mediaType(int mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public Builder isMultiMode(boolean isMultiMode) {
            this.isMultiMode = isMultiMode;
            return this;
        }

        public Builder hasDir(boolean hasDir) {
            this.hasDir = hasDir;
            return this;
        }

        public Builder limitCount(int limitCount) {
            this.limitCount = limitCount;
            return this;
        }

        /**
         * Sets totalCount, which is passed as the last argument of setActionData.
         */
        public Builder total(int total) {
            this.totalCount = total;
            return this;
        }

        public void start() {
            MediaPicker.start(activity, routePath, otherJson, action, mediaType, isMultiMode, hasDir,
                    limitCount, totalCount);
        }
    }
}
