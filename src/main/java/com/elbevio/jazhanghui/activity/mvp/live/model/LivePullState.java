/*
 * Serializable holder for one isStop flag, set at construction.
 */
package com.elbevio.jazhanghui.activity.mvp.live.model;

import java.io.Serializable;

public class LivePullState implements Serializable {

    public LivePullState(boolean isStop) {
        this.isStop = isStop;
    }

    public boolean isStop;
}
