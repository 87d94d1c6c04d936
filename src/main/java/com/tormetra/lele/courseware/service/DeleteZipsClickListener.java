/*
 * Handles a test-panel button that removes downloaded courseware files through a newly created
 * resource remover.
 */
package com.tormetra.lele.courseware.service;

import android.view.View;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesRemover;
import com.elbevio.basedatasupport.asm.MethodAgent;

class DeleteZipsClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;

    DeleteZipsClickListener(final TestPanelRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        // With the tracking switch set, the click stops after the agent calls and nothing is
        // removed.
        if (MethodAgent.trackSwitch) return;
        ResourcesRemover resRemover = new ResourcesRemover();
        resRemover.removeDownloadFiles(null, null);
    }
}
