/*
 * A view model for screen sharing that adds nothing of its own and passes the Application to
 * BaseCountDownVM.
 */
package com.tormetra.lele.interact.interact.screenshare.vm;

import android.app.Application;

import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownVM;

public class ScreenShareVM extends BaseCountDownVM {
    public ScreenShareVM(Application application) {
        super(application);
    }
}
