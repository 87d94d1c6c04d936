package com.garrora.xes.app.common.ktx.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent

/** Copying text for the user to paste, and opening WeChat to paste it in. */
object ClipboardUtil {
    private const val WECHAT_PACKAGE = "com.tencent.mm"

    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun clipboardCopyText(context: Context?, text: String?) {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text ?: ""))
    }

    /** Opens WeChat's start screen; nothing happens when WeChat is not installed. */
    @JvmStatic
    fun toWX(context: Context?) {
        val intent = context?.packageManager?.getLaunchIntentForPackage(WECHAT_PACKAGE) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
