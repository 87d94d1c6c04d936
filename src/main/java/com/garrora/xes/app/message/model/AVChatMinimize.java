/*
 * Serializable snapshot taken when a call view is minimized: the chronometer base for its timer
 * and whether the call was already connected, both fixed at construction.
 */
package com.garrora.xes.app.message.model;

import java.io.Serializable;

public class AVChatMinimize implements Serializable {
    /**
     * A fixed serial version keeps saved instances readable when this class is rebuilt without
     * changing its fields.
     */
    public static final long serialVersionUID=42L;
    private long chronometerBase;

    private boolean isCallEstablished;

    public AVChatMinimize(long chronometerBase, boolean isCallEstablished) {
        this.chronometerBase = chronometerBase;
        this.isCallEstablished = isCallEstablished;
    }

    public long getChronometerBase() {
        return chronometerBase;
    }

    public boolean isCallEstablished() {
        return isCallEstablished;
    }
}
