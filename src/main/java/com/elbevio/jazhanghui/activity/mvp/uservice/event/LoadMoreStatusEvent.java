/*
 * Carries one public flag telling receivers whether load-more is enabled.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.event;

public class LoadMoreStatusEvent {
    public boolean loadMoreEnable;

    public LoadMoreStatusEvent(boolean loadMoreEnable){
        this.loadMoreEnable=loadMoreEnable;
    }
}
