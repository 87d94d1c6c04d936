/*
 * Checks network availability through NetworkUtil, runs the success or fail callback
 * synchronously, and returns the same Boolean to the caller.
 */
package com.garrora.xes.app.common.ktx.ext

import android.content.Context

import com.garrora.xes.app.common.utils.NetworkUtil

/**
 * 扩展 判断网络是否可用
 */

fun Any.isNetAvailableExt(
    context: Context,
    success: () -> Unit = {},
    fail: () -> Unit = {}
): Boolean {
    return NetworkUtil.isNetAvailable(context).apply {
        if (this) {
            success()
        } else {
            fail()
        }
    }
}
