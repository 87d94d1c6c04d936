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

    /** A size to show an image at, in pixels. */
    public static class ImageSize {
        public int width;
        public int height;

        public ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /**
     * The size at which a chat shows an image of width x height: its short side at least minEdge (scaled up to it),
     * its long side at most maxEdge (scaled down to it, the short side kept at least minEdge); an image of unknown
     * size shows as a minEdge square.
     */
    public static ImageSize getThumbnailDisplaySize(float width, float height, float maxEdge, float minEdge) {
        if (width <= 0 || height <= 0) {
            return new ImageSize((int) minEdge, (int) minEdge);
        }
        boolean tall = height >= width;
        float shortSide = Math.min(width, height);
        float longSide = Math.max(width, height);
        int shortResult;
        int longResult;
        if (shortSide < minEdge) {
            shortResult = (int) minEdge;
            longResult = (int) Math.min(longSide * (minEdge / shortSide), maxEdge);
        } else if (longSide > maxEdge) {
            longResult = (int) maxEdge;
            shortResult = (int) Math.max(shortSide * (maxEdge / longSide), minEdge);
        } else {
            longResult = (int) longSide;
            shortResult = (int) shortSide;
        }
        return tall ? new ImageSize(shortResult, longResult) : new ImageSize(longResult, shortResult);
    }
}
