package com.tormetra.lele.courseware.service;

import android.view.View;

import com.synenix.services.api.introductory.IntroductoryClassFinishService;
import com.elbevio.basedatasupport.asm.MethodAgent;

class IntroductoryFinishClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;

    IntroductoryFinishClickListener(final TestPanelRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) return;
        // Resolves the finish service through the panel's test service and marks the class view
        // complete directly.
        outer.testService.findService(IntroductoryClassFinishService.class).handleClassViewComplete();
    }
}
