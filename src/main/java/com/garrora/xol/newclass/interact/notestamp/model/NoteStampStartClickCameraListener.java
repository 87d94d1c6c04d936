/*
 * Single no-argument callback that signals a camera tap. The capture itself is left to the
 * implementer.
 */
package com.garrora.xol.newclass.interact.notestamp.model;

public interface NoteStampStartClickCameraListener {

    void clickCamera();
}
