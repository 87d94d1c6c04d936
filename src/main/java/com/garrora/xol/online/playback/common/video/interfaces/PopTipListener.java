/*
 * Pop tip contract: show it on a SeekBar with title, position and time, update the title, time,
 * total time or image, and hide it.
 */
package com.garrora.xol.online.playback.common.video.interfaces;

import android.graphics.Bitmap;
import android.widget.SeekBar;

public interface PopTipListener {

    //退出
    void hide();
    //关闭弹幕
    void hidePopTip();

    void show(SeekBar view, String title, double position, String time);

    void showTtile(String title);
    void showTime(String time);

    void showTotalTime(String time);
    void showImage(Bitmap bitmap);
}
