/*
 * Reports, by URL, whether a download succeeded or failed.
 */
package com.garrora.xol.newclass.online.notice.log

/**
 *@desc : 动态下载回调
 */
interface DownloadWatcher {
    fun onSucceed(url: String)
    fun onFail(url: String)
}
