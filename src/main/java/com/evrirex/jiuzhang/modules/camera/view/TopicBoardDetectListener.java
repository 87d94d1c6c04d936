package com.evrirex.jiuzhang.modules.camera.view;

import android.graphics.RectF;

/** Result of looking for the question box in a camera frame: the box and the frame's rotation, or why it failed. */
public interface TopicBoardDetectListener {
    void onSuccess(RectF rect, int rotate);

    void onFail(String message, int code);
}
