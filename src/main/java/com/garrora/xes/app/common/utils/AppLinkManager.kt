/*
 * Stores the latest incoming Intent and, if it carries data, notifies the one listener set through
 * setListener. The listener is held only weakly.
 */
package com.garrora.xes.app.common.utils

import android.content.Intent
import java.lang.ref.WeakReference
import kotlin.jvm.JvmStatic

object AppLinkManager {

    private var callback: WeakReference<AppLinkCallback>? = null
    @Volatile
    var intent: Intent? = null
        set(value) {
            field = value
            // An Intent that is null or has no data is stored silently; the callback runs after
            // the field is set, so it can read intent.
            if(value != null && value.data != null){
                callback?.get()?.onReceiveAppLink()
            }
        }

    @JvmStatic
    fun setListener(callback: AppLinkCallback?) {
        if (callback != null) {
            AppLinkManager.callback = WeakReference(callback)
        } else {
            AppLinkManager.callback = null
        }
    }

    interface AppLinkCallback {

        fun onReceiveAppLink()
    }
}
