package com.garrora.xes.plugin.classgroup.imbuild.im.camera.listener;

/** A tap on one of the camera screen's side buttons. */
public interface ClickListener {
    void onClick();
}
