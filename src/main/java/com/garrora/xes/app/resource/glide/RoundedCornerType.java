package com.garrora.xes.app.resource.glide;

/** Which corners of an image are rounded. */
public enum RoundedCornerType {
    ALL, TOP, BOTTOM, LEFT, RIGHT
}
