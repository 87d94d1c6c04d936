package com.jiuzhang.picture.lib.config;

/** Stand-in for the picture selector library's mime type checks. */
public class PictureMimeType {
    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }
}
