/*
 * Immutable event saying a video call has been set up, with the chronometer base from which a call
 * timer can start and whether the call is established.
 */
package com.garrora.xes.app.message.model;

/**
 * 发起视频成功，用来起定时器
 */

public class AVChatEstablished {
    /**
     * The zero and false initial values are always replaced by the constructor arguments.
     */
    private long chronometerBase = 0;
    private boolean established = false;

    public AVChatEstablished(long chronometerBase, boolean established) {
        this.chronometerBase = chronometerBase;
        this.established = established;
    }

    public boolean isEstablished() {
        return established;
    }

    public long getChronometerBase() {
        return chronometerBase;
    }

    @Override
    public String toString() {
        return "AVChatEstablished{" +
                "chronometerBase=" + chronometerBase +
                ", established=" + established +
                '}';
    }
}
