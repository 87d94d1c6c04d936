package com.jiuzhang.picture.lib.config;

/** Stand-in for the picture selector library's choice of what the gallery lists. */
public class SelectMimeType {
    public static final int TYPE_IMAGE = 1;

    public static int ofImage() {
        return TYPE_IMAGE;
    }
}
