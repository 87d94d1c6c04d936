/*
 * Handles the test-panel start button: it requests the resource list, whose callback starts the
 * download, and installs a progress listener that writes to the panel's text view and progress
 * bar.
 */
package com.tormetra.lele.courseware.service;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher.DownloadResourcesFetcher;
import com.elbevio.basedatasupport.asm.MethodAgent;

class StartDownloadClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;
    /**
     * Both widgets are kept here so the progress listener created on each click can update them.
     */
    final TextView progressText;
    final ProgressBar progressBar;

    StartDownloadClickListener(final TestPanelRunnable outer, final TextView progressText, final ProgressBar progressBar) {
        this.outer = outer;
        this.progressText = progressText;
        this.progressBar = progressBar;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) return;
        DownloadResourcesFetcher.fetch(new StartDownloadCallback(this));
        // Installed right after the fetch is issued; each click replaces the downloader's callback
        // with a new listener bound to these widgets.
        ResourcesDownloader.getInstance().setDownloadCallback(new DownloadProgressListener(this));
    }
}
