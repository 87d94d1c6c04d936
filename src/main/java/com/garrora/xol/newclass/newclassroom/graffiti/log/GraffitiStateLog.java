/*
 * Gathers the channel state and the graffiti manager's states into one GraffitiModeStateInfo,
 * waiting briefly on a latch for the asynchronous state callback.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.log;

import com.garrora.online.graffiti.holder.IGraffitiManager;
import com.garrora.xol.newclass.newclassroom.graffiti.model.GraffitiModeStateInfo;
import com.garrora.xol.newclass.online.mars.vm.ChannelViewModel;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * 涂鸦异常日志-状态上报
 */

public class GraffitiStateLog {
    public static GraffitiModeStateInfo graffitiModeStateInfo(IGraffitiManager graffitiManager,
                                                              ChannelViewModel channelViewModel) {
        if (graffitiManager == null || channelViewModel == null) {
            return null;
        }
        // The callback releases the latch, and await returns on the release or the timeout,
        // whichever comes first. The result may therefore lack graffiti states, and a late
        // callback still sets them on the returned object.
        final CountDownLatch countDownLatch = new CountDownLatch(1);
        GraffitiModeStateInfo graffitiModeStateInfo = new GraffitiModeStateInfo();
        graffitiModeStateInfo.setChannelState(channelViewModel.getChannelState());
        graffitiManager.getGraffitiState(graffitiListModeStates -> {
            graffitiModeStateInfo.setGraffitiStates(graffitiListModeStates);
            countDownLatch.countDown();
        });
        try {
            // 等待涂鸦状态回调，最多32毫秒
            countDownLatch.await(32L, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            // On interrupt the stack trace is printed and the possibly incomplete info is
            // returned.
            e.printStackTrace();
        }

        return graffitiModeStateInfo;
    }
}
