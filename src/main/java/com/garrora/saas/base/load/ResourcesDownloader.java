/*
 * Exposes one shared downloader that forwards every IResourcesDownloader call to a
 * ResourcesDownloaderInner created on first use. release drops that inner object, so the next call
 * to any method, cancelDownload included, creates a new one.
 */
package com.garrora.saas.base.load;

import com.garrora.xes.app.common.utils.storeage.FileUtil;

import java.io.File;
import java.util.List;

/**
 * 对外资源下载代理
 */
public class ResourcesDownloader implements IResourcesDownloader {
    private static final String TAG = "ResourcesDownloader";

    private static ResourcesDownloader instance;

    private ResourcesDownloaderInner impl;

    private ResourcesDownloader() {
    }

    private ResourcesDownloaderInner getImpl() {
        // Reads the field once, creates an inner object only when it is null and stores it back.
        ResourcesDownloaderInner impl = this.impl;
        if (impl == null) {
            impl = new ResourcesDownloaderInner();
        }


        this.impl = impl;
        return this.impl;
    }

    public static ResourcesDownloader getInstance() {
        if (instance == null) {
            // Double-checked locking creates the single instance once.
            synchronized (ResourcesDownloader.class) {
                if (instance == null) {
                    instance = new ResourcesDownloader();
                }
            }
        }
        return instance;
    }

    @Override
    public void startDownload(List<DownloadItemPoint> downloadItemPointList) {
        getImpl().startDownload(downloadItemPointList);
    }

    @Override
    public void reset() {
        getImpl().reset();
    }

    @Override
    public void retryDownload() {
        getImpl().retryDownload();
    }

    @Override
    public boolean checkHasFail() {
        return getImpl().checkHasFail();
    }

    /**
     * 删除下载目录
     */
    public void deleteZipDir() {
        // The zip root depends on the current class-after-game type, so this targets the download
        // folder of that type.
        File file = new File(DownloadConfig.getDownloadZipRootPath());
        FileUtil.deleteDir(file.getPath());
    }

    /**
     * 关闭资源下载
     */
    @Override
    public void cancelDownload() {
        getImpl().cancelDownload();
    }

    @Override
    public void setDownloadCallback(DownloadListener downloadCallback) {
        getImpl().setDownloadCallback(downloadCallback);
    }

    @Override
    public void release() {
        getImpl().release();
        impl = null;
    }
}
