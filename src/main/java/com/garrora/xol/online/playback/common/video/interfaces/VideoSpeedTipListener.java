/*
 * Callback pair to hide a speed pop tip, passing a speed, or show it.
 */
package com.garrora.xol.online.playback.common.video.interfaces;

public interface VideoSpeedTipListener {
    void hidePopTip(float speed);

    void showPopTip();
}
