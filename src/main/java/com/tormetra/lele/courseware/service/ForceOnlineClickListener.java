/*
 * Handles a test-panel button that tells the activity-scoped courseware view model to switch to
 * online loading mode.
 */
package com.tormetra.lele.courseware.service;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;
import com.elbevio.basedatasupport.asm.MethodAgent;

class ForceOnlineClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;

    ForceOnlineClickListener(final TestPanelRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) return;
        // Fetched from the activity's view model store, so it is the same instance the mode label
        // and the other panel buttons read.
        SmallClassCourseWareViewModel toInnerCommunicateVM = ViewModelProviders.of(outer.activity).get(SmallClassCourseWareViewModel.class);
        toInnerCommunicateVM.switch2LoadOnlineCourseMode();
    }
}
