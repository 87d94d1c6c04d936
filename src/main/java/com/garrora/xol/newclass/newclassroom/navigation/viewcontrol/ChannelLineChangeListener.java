/*
 * Throttles line switches using the panel control's shared channelTime field. The first switch, or
 * one more than 6000 ms after the recorded time, only records the current time and returns. A
 * switch inside that window leaves the time unchanged and, if the application context exists,
 * shows a too-frequent toast.
 */
package com.garrora.xol.newclass.newclassroom.navigation.viewcontrol;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.garrora.xol.newclass.newclassroom.navigation.adapter.AbLineRecyclerAdapter;

class ChannelLineChangeListener implements AbLineRecyclerAdapter.OnChangeLineListener {
    final AbNavigationMoreSetViewControl moreSetControl;

    ChannelLineChangeListener(AbNavigationMoreSetViewControl abNavigationMoreSetViewControl) {
        this.moreSetControl = abNavigationMoreSetViewControl;
    }

    @Override
    public void onSwitchLine(int position, LectureLiveViewBundle lectureLiveViewBundle) {
        // 6 秒内重复切换只提示，不更新时间
        if (this.moreSetControl.channelTime == 0 || System.currentTimeMillis() - this.moreSetControl.channelTime > 6000) {
            this.moreSetControl.channelTime = System.currentTimeMillis();
            return;
        }
        if (AppGlobal.application != null) {
            Toasty.showToast(AppGlobal.application, "操作频繁,请稍后再试");
        }
    }
}
