package com.garrora.xes.app.picker.album.helper;

import android.content.Context;

import com.garrora.xes.app.common.utils.ScreenUtil;

/** Sizes of the images a chat shows. */
public class NimImageUtil {

    /**
     * The longest edge, in pixels, at which a chat shows an image: 210dp, as the message view
     * holders lay out their thumbnails; the IM SDK makes its thumbnails at this size.
     */
    public static int getImageMaxEdge(Context context) {
        return ScreenUtil.dip2px(context, 210);
    }
}
