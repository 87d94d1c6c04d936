/*
 * Single callback for closing a review pop tip.
 */
package com.garrora.xol.online.playback.common.video.interfaces;

public interface ReviewTipListener {
    //关闭弹幕
    void hidePopTip();
}
