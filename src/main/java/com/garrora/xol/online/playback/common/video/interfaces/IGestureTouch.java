/*
 * Touch-gesture callbacks: down, horizontal seek by percent and its end, brightness and volume
 * percent for the two screen sides, long press start and end, and single and double tap.
 */
package com.garrora.xol.online.playback.common.video.interfaces;

import android.view.View;

public interface IGestureTouch {
    View getView();

    void onGestureDown();
    //左右移动-在按住进度条时
    void onGestureHorizontal(float percent);

    //左右移动结束
    void onGestureHorizontalEnded();

    //屏幕左侧上下滑动，亮度调节
    void onGestureBrightness(float pPercent);

    //屏幕右侧上下滑动，音量调节
    void onGestureVolume(float pPercent);

    //长按收到触摸事件，右边倍速调节
    void onLongPress();

    //长按收到松开的事件，右边倍速调节
    void onLongPressEnd();

    void onDoubleTap();

    void onSingleTap();
}
