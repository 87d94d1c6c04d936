/*
 * Contract for starting, retrying, cancelling and releasing a batch download of DownloadItemPoint
 * resources, with results reported to a DownloadListener.
 */
package com.garrora.saas.base.load;

import java.util.List;

/**
 * 资源下载器
 */
public interface IResourcesDownloader {

    /**
     * 开始下载
     */
    void startDownload(List<DownloadItemPoint> downloadItemPointList);

    /**
     * 重置
     */
    void reset();

    /**
     * 重试下载
     */
    void retryDownload();

    /**
     * 检测下载结果是否有失败
     * @return true/false
     */
    boolean checkHasFail();

    /**
     * 取消下载
     */
    void cancelDownload();


    void setDownloadCallback(DownloadListener downloadCallback);

    void release();
}
