/*
 * Receives the fetched list of download items and hands it straight to the shared resource
 * downloader to begin downloading.
 */
package com.tormetra.lele.courseware.service;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;

import java.util.List;

class StartDownloadCallback implements DownloadResourcesFetcher.Callback {
    final StartDownloadClickListener owner;

    StartDownloadCallback(final StartDownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(List<DownloadItemPoint> itemPoints) {
        // The item list is passed on as received; no filtering happens here.
        ResourcesDownloader.getInstance().startDownload(itemPoints);
    }
}
