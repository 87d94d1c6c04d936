/*
 * Handles a test-panel button that refreshes courseware through whichever courseware services are
 * registered: the regular one, the introductory one, or both.
 */
package com.tormetra.lele.courseware.service;

import android.view.View;

import com.synenix.services.api.courseware.CoursewareService;
import com.synenix.services.api.introductory.IntroductoryClassCoursewareService;
import com.elbevio.basedatasupport.asm.MethodAgent;

class RefreshClickListener implements View.OnClickListener {
    final TestPanelRunnable outer;

    RefreshClickListener(final TestPanelRunnable outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) return;

        // Each lookup may return null, so an absent service is skipped while the other one still
        // refreshes.
        CoursewareService coursewareService = outer.testService.findService(CoursewareService.class);
        if (coursewareService != null) coursewareService.handleRefresh("");

        IntroductoryClassCoursewareService introductoryClassCoursewareService = outer.testService.findService(IntroductoryClassCoursewareService.class);
        if (introductoryClassCoursewareService != null) introductoryClassCoursewareService.handleRefresh("");
    }
}
