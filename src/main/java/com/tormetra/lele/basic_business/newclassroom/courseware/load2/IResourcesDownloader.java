/*
 * Operations of a resource downloader: start with a list of items, retry, cancel, check for
 * failures, register a callback, reset and release.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import java.util.List;

public interface IResourcesDownloader {

    void startDownload(List<DownloadItemPoint> items);

    void reset();

    void retryDownload();

    boolean checkHasFail();

    void cancelDownload();

    void setDownloadCallback(DownloadListener callback);

    void release();
}
