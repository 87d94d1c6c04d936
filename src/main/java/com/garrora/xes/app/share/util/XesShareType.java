package com.garrora.xes.app.share.util;

/** The share board's entries. */
public class XesShareType {
    public enum Type {
        QQ, WEIXIN, WEIXINCIRCLE, COPY, SAVEPICTURE
    }

    /** All entries the board can show, used when the caller names none. */
    public static Type[] getSupportedType() {
        return Type.values();
    }
}
