/*
 * Process-wide singleton that forwards every IResourcesDownloader call to a
 * ResourcesDownloaderInner built on first use. It also deletes the zip download folder itself.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import com.tormetra.lele.lib_base.business.utility.FileUtil;

import java.io.File;
import java.util.List;

public class ResourcesDownloader implements IResourcesDownloader{

    private static final String TAG = "ResourcesDownloader";

    private static ResourcesDownloader instance;

    private ResourcesDownloaderInner impl;

    /**
     * Created on first call, with a class lock around the null check.
     */
    public static ResourcesDownloader getInstance(){
        if (instance == null){
            synchronized (ResourcesDownloader.class){
                if (instance == null){
                    instance = new ResourcesDownloader();
                }
            }
        }
        return instance;
    }

    private ResourcesDownloader(){
    }

    /**
     * Builds a new inner downloader when none is held, so calls made after release start from a
     * fresh one.
     */
    private ResourcesDownloaderInner getImpl(){
        ResourcesDownloaderInner impl = this.impl;
        if (impl == null){
            impl = new ResourcesDownloaderInner();
        }

        this.impl = impl;
        return impl;
    }

    public void startDownload(List<DownloadItemPoint> urlList) {
        getImpl().startDownload(urlList);
    }

    public void reset() {
        getImpl().reset();
    }

    public void retryDownload() {
        getImpl().retryDownload();
    }

    @Override
    public boolean checkHasFail() {
        return getImpl().checkHasFail();
    }

    /**
     * Deletes the whole zip root directory, not just one item's zip, without going through the
     * inner downloader.
     */
    public void deleteZipDir(){
        File file = new File(DownloadConfig.getDownloadZipRootPath());
        FileUtil.deleteFile(file);
    }

    @Override
    public void cancelDownload() {
        getImpl().cancelDownload();
    }

    @Override
    public void setDownloadCallback(DownloadListener callback) {
        getImpl().setDownloadCallback(callback);
    }

    public void release(){
        getImpl().release();
        // Dropping the reference makes the next call build a new inner downloader.
        impl = null;
    }
}
