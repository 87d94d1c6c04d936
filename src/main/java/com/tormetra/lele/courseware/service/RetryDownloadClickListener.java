/*
 * Handles a test-panel button that asks the shared resource downloader to retry its download.
 */
package com.tormetra.lele.courseware.service;

import android.view.View;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesDownloader;
import com.elbevio.basedatasupport.asm.MethodAgent;

class RetryDownloadClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;

    RetryDownloadClickListener(final TestPanelRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        // While the tracking switch is set, the click ends after the agent calls and no retry
        // starts.
        if (MethodAgent.trackSwitch) return;
        ResourcesDownloader.getInstance().retryDownload();
    }
}
