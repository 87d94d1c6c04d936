package com.garrora.xes.app.message.common.util.sys;

import android.content.Context;

/**
 * The message kit's name for the app's clipboard helper (common.ktx.utils.ClipboardUtil): copying
 * text for the user to paste, and opening WeChat to paste it in.
 */
public class ClipboardUtil {

    public static void clipboardCopyText(Context context, String text) {
        com.garrora.xes.app.common.ktx.utils.ClipboardUtil.clipboardCopyText(context, text);
    }

    public static void toWX(Context context) {
        com.garrora.xes.app.common.ktx.utils.ClipboardUtil.toWX(context);
    }
}
