/*
 * Holds one shared XLogBuilder and forwards open, close, flush and log calls to the Xlog Log
 * facade, prefixing each message with a timestamp and a numeric level.
 */
package com.garrora.xes.xesapm.logreport.xlog

import com.garrora.xes.xesapm.utils.LogUtil

import com.garrora.xes.xesapm.ApmInstance
import com.elbevio.lib.xlog.Log
import java.text.SimpleDateFormat
import java.util.Date

object XLogHelper {

    @Volatile
    private var builder: XLogBuilder? = null

    fun create(): XLogBuilder {
        // Double-checked locking on the volatile field gives concurrent first callers the same
        // builder. open() does nothing until create() has run.
        return builder ?: synchronized(this) {
            if (builder == null) {
                builder = XLogBuilder()
            }
            return builder!!
        }
    }

    fun close() {
        Log.appenderClose()
    }

    fun open() {
        builder?.open()
    }

    fun flush(isSync: Boolean) {
        Log.appenderFlush(isSync)  //为true时同步写入文件
    }

    fun putLog(content: String, level: Int) {
        val log = formatLog(content, level)
        // Outside debugging, messages go out at info level, so they pass the INFO level that
        // XLogBuilder sets in that mode.
        if (ApmInstance.configuration.debugging) {
            Log.d("XES_APM__", log)
        } else {
            Log.i("XES_APM__", log)
        }
    }

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z")

    private fun formatLog(content: String, level: Int): String {
        // SimpleDateFormat is not thread-safe, so formatting locks it. A level 2 message becomes
        // "[<time> <zone>][2]text".
        return "[" + synchronized(dateFormat) { dateFormat.format(Date()) } + "][" + level + "]" + content
    }

    init {
        //先加载 c++_shared 共享库,再加载 xesxlog
        // The build's Xlog (com.elbevio.lib.xlog) writes from Java; the native libraries are loaded
        // where the app ships them and are not needed otherwise.
        try {
            System.loadLibrary("c++_shared")
            System.loadLibrary("xesxlog")
        } catch (e: UnsatisfiedLinkError) {
            // A missing library is only logged, so loading XLogHelper still succeeds.
            LogUtil.i("xlog native libraries not present: " + e.message)
        }
    }
}
