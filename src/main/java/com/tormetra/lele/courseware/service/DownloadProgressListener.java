/*
 * Turns downloader progress callbacks into a text line and a progress bar value on the
 * start-download listener's widgets.
 */
package com.tormetra.lele.courseware.service;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadListener;

class DownloadProgressListener implements DownloadListener {
    final StartDownloadClickListener owner;

    DownloadProgressListener(final StartDownloadClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onProgress(int stage, int progress) {
        final String stageText = stage == 1 ? "解压中" : "下载中";
        // Stage 1 reads as unzipping and any other stage as downloading; at 100 the ready text
        // replaces both, e.g. stage 0 at 42 shows the downloading label with 42%.
        final String downloadTip = progress == 100 ? "准备完成" : stageText + " " + progress + "%";
        owner.progressText.setText(downloadTip);
        owner.progressBar.setProgress(progress);
    }
}
