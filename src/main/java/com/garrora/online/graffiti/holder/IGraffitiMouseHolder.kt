/*
 * A module-internal cursor display, bound to an activity and a graffiti log, then released.
 */
package com.garrora.online.graffiti.holder

import androidx.fragment.app.FragmentActivity
import com.garrora.online.graffiti.log.IGraffitiLog

/**
 * 老师鼠标（光标）的显示承载
 */
internal interface IGraffitiMouseHolder {

    fun bindObservable(context: FragmentActivity, log: IGraffitiLog)

    fun release()
}
