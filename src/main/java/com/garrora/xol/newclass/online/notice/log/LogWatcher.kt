package com.garrora.xol.newclass.online.notice.log

/**
 *@desc : LOG 信息回调
 */
interface LogWatcher {
    /**
     * name is the source tag; LottieManager passes its class simple name.
     */
    fun d(name: String, msg: String)
    fun e(name: String, msg: String)

    /**
     * A badge animation that could not be shown: its type and the failure reason ("1" download failed, "2" image
     * missing).
     */
    fun onError(type: String, msg: String)
}
