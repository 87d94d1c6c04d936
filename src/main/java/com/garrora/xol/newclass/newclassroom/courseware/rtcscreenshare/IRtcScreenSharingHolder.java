/*
 * Contract for receiving screen-share commands and placing the shared-screen view on a rectangle.
 */
package com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare;

import android.graphics.RectF;

public interface IRtcScreenSharingHolder {

    void command(RtcScreenShareAction rtcScreenShareAction);

    void updateRectF(RectF rectF);
}
