/*
 * Shows the courseware loading mode and player URL in a test-panel label, once when run and again
 * on each player URL change observed for the activity's lifecycle.
 */
package com.tormetra.lele.courseware.service;

import android.text.TextUtils;
import android.widget.TextView;

import com.tormetra.lele.courseware.components.viewmodel.SmallClassCourseWareViewModel;

class CourseModeRunnable implements Runnable {
    final TestPanelRunnable outer;
    final SmallClassCourseWareViewModel vm;

    void handleMode() {
        // An empty or null player URL means no courseware is bound, so the label shows the unbound
        // or error text instead of a mode.
        if (TextUtils.isEmpty(vm.getCurrentMccPlayerUrl())) {
            courseModeTv.setText("课件加载模式：未绑课件｜异常");
        } else {
            final String courseMode = vm.isOfflineCourseMode() ? "离线模式" : "在线模式";
            final String mccUrl = vm.getCurrentMccPlayerUrl();
            courseModeTv.setText("课件加载模式：" + courseMode + "\n" + mccUrl);
        }
    }

    CourseModeRunnable(final TestPanelRunnable outer, final SmallClassCourseWareViewModel vm, final TextView courseModeTv) {
        this.outer = outer;
        this.vm = vm;
        this.courseModeTv = courseModeTv;
    }

    final TextView courseModeTv;
    @Override
    public void run() {
        handleMode();
        vm.getMccUrlLiveData().observe(outer.activity, new CourseModeObserver(this));
    }
}
