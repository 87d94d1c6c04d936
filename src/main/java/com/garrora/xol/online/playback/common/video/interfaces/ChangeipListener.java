/*
 * Callback pair to hide a pop tip, passing a speed, or show it.
 */
package com.garrora.xol.online.playback.common.video.interfaces;

public interface ChangeipListener {
    void hidePopTip(float speed);

    void showPopTip();
}
