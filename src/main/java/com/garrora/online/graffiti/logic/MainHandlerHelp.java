/*
 * A plain Handler on whichever Looper the caller passes in; it adds no behaviour.
 */
package com.garrora.online.graffiti.logic;

import android.os.Handler;
import android.os.Looper;

/**
 * 把任务抛到给定线程（主线程）的Handler
 */
public class MainHandlerHelp extends Handler {

    public MainHandlerHelp(Looper looper) {
        super(looper);
    }
}
