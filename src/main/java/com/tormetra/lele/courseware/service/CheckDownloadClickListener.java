/*
 * Handles a test-panel button that asks the resource checker whether every courseware resource is
 * already on disk and shows the answer as a toast.
 */
package com.tormetra.lele.courseware.service;

import android.view.View;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesChecker;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.elbevio.basedatasupport.asm.MethodAgent;

class CheckDownloadClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;

    CheckDownloadClickListener(final TestPanelRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        // When the tracking switch is set, the click ends after the two agent calls and no check
        // is made.
        if (MethodAgent.trackSwitch) return;
        // 检测是否已全部下载
        boolean allResourcesDownloaded = ResourcesChecker.isAllResourcesDownloaded();
        Toasty.showToast(outer.container.getContext(), allResourcesDownloaded ? "已全部下载" : "未全部下载");
    }
}
