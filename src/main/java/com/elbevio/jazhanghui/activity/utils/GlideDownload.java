/*
 * Downloads images through Glide and finds files already in Glide's disk cache for a URL. The
 * shared instance is created when the class loads, but download uses the Application that
 * getInstance stores in a static field, so getInstance must be called first. Each download reports
 * once through OnStatusResult. getCacheFile rebuilds the cache key for a URL and scans the
 * internal cache directory, then the external one, for a file named with that key.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Application;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.cache.SafeKeyGenerator;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.EmptySignature;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.elbevio.jazhanghui.activity.common.IGlideModel;
import com.elbevio.jazhanghui.activity.utils.glidecache.DataCacheKey;

import java.io.File;

/**
 * 下载图片
 */

public class GlideDownload {
    private final String TAG = "ImageDownload";
    private static GlideDownload INSTANCE = new GlideDownload();

    private static Application mApplication;

    /**
     * 获取单例
     */
    public static GlideDownload getInstance(Application mApplication) {
        // Each call overwrites the stored Application, so every later download uses the value from
        // the most recent caller.
        GlideDownload.mApplication = mApplication;
        return INSTANCE;
    }

    /**
     * 下载
     */
    public <T extends IGlideModel> void download(T downLoadModel, final OnStatusResult result) {
        // downloadOnly fetches the resource into Glide's cache as a File instead of decoding it;
        // the success callback runs before the debug log line.
        Glide.with(mApplication).downloadOnly()
                .load(downLoadModel.getDownloadUrl())
                .into(new CustomTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {
                        result.onSuccess();
                        if (XesApplicationUtil.INSTANCE.getDEBUG()) {
                            LogUtil.i(TAG, "图片下载成功：url = " + downLoadModel.getDownloadUrl());
                        }
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        result.onFailure();
                        if (XesApplicationUtil.INSTANCE.getDEBUG()) {
                            LogUtil.i(TAG, "图片下载失败：url = " + downLoadModel.getDownloadUrl());
                        }
                    }

                    // Nothing from the File is kept, so there is nothing to release when the
                    // target is cleared.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {

                    }
                });


    }

    /**
     * 根据url获取本地缓存
     */
    public File getCacheFile(String url) {
        File cacheFile = null;
        try {
            //自定义缓存key
            DataCacheKey cacheKey = new DataCacheKey(new GlideUrl(url), EmptySignature.obtain());
            // The URL is paired with EmptySignature before hashing, so a lookup only matches
            // entries stored under that same key and signature.
            String safeKey = new SafeKeyGenerator().getSafeKey(cacheKey);

            //从internal cache查询
            File internalDir = new File(XesApplicationUtil.application.getCacheDir(), "image_manager_disk_cache");
            cacheFile = getCacheDiskFile(internalDir, safeKey);
            if (cacheFile != null) return cacheFile;

            //从external cache查询
            File externalDir = getDiskCacheFile();
            cacheFile = getCacheDiskFile(externalDir, safeKey);
            if (cacheFile != null) return cacheFile;
        } catch (Exception e) {
            // Any exception is printed and the method returns null, since a file found earlier
            // would already have been returned.
            e.printStackTrace();
        }
        return cacheFile;
    }


    private File getDiskCacheFile() {
        // The external glide directory is created if missing, so the scan that follows sees an
        // existing directory.
        File file = new File(XesApplicationUtil.application.getExternalCacheDir(), "glide");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    private File getCacheDiskFile(File dir, String safeKey) {
        if (dir.exists()) {
            for (String fileName : dir.list()) {
                // The match is by substring, so the first listed file whose name contains the key
                // is returned, whatever it adds around the key.
                if (fileName.contains(safeKey)) {
                    if (XesApplicationUtil.INSTANCE.getDEBUG()) {
                        LogUtil.i(TAG, "本地存在图片缓存 : fileName = " + dir + File.separator + fileName);
                    }
                    return new File(dir + File.separator + fileName);
                }
            }
        }
        return null;
    }


    /**
     * 下载的状态
     */
    public interface OnStatusResult {
        void onSuccess();

        void onFailure();
    }


}
