/*
 * Builds text snippets from thread stacks for crash, block and native-crash reports.
 * getOtherThreadStackInfo samples the main thread first, then other threads, and renders each
 * stack through stacksToStr. The three message getters reduce frames to one identifying frame via
 * getStackIdentificationStr, which prefers frames from the prefix held in packageName, so that
 * field should be set before reports are built. getCrashMessage uses the throwable's own message
 * whenever it is non-empty.
 */
package com.garrora.xes.xesapm.utils

import android.os.Looper
import android.text.TextUtils
import com.garrora.xes.xesapm.analytics.anr.BlockStackAnalysisBean
import org.json.JSONException
import org.json.JSONObject

internal object ThreadStackInfoUtil {
    /**
     * Cap on entries in the map returned by getOtherThreadStackInfo, main thread included.
     */
    private const val threadMaxSize = 2
    /**
     * A frame whose class starts with this prefix wins outright in getStackIdentificationStr;
     * while null or empty, that check is skipped.
     */
    var packageName: String ? = null
    /**
     * 获取其它线程的堆栈信息，最多获取threadMaxSize个
     */
    fun getOtherThreadStackInfo(excludeT: Thread?): HashMap<String, String> {
        val mainThread = Looper.getMainLooper().thread // 保证一定有主线程
        val threadHashMap = HashMap<String, String>()
        val threadMap: MutableMap<Thread, Array<StackTraceElement>> ? = Thread.getAllStackTraces()
        if (threadMap == null || threadMap.isEmpty()) {
            return threadHashMap
        }
        try {
            // The main thread is stored first so it always gets a slot within the cap, unless it
            // is the excluded thread.
            if (excludeT != mainThread && threadMap.containsKey(mainThread)) {
                val jsonObject = JSONObject()
                val stackTraceElements: Array<StackTraceElement> = threadMap[mainThread]!!
                threadHashMap[mainThread.name] = stacksToStr(stackTraceElements)
            }
            for (item in threadMap.keys) {
                if (item == null) continue
                if (excludeT != null && excludeT == item) continue
                if (item == mainThread) continue
                val stacks: Array<StackTraceElement>? = threadMap[item]
                if (null != stacks && stacks.isNotEmpty()) {
                    // Threads are keyed by name, so two threads sharing a name keep only the later
                    // one's stack.
                    threadHashMap[item.name] = stacksToStr(stacks)
                }
                // 最多获取threadMaxSize个线程堆栈信息
                if (threadHashMap.size >= threadMaxSize) {
                    // The check runs after every thread, added or not; with the main thread
                    // already stored, one more thread fills the cap of 2.
                    break
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return threadHashMap
    }

    /**
     * 将StackTraceElement数组转成字符串,最多获取60个堆栈信息
     */
    fun stacksToStr(stacks: Array<StackTraceElement>?): String {
        if (stacks == null || stacks.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        var startIndex = 0
        val n: Int = stacks.size
        for (i in 0 until n) {
            val stack: StackTraceElement? = stacks[i]
            if (stack == null) {
                continue
            }
            val stackStr = stack.toString()
            if (TextUtils.isEmpty(stackStr)) continue
            // startIndex counts only frames actually written, so skipped null or empty frames do
            // not use up the 60-frame limit.
            startIndex++
            val msg = "at $stackStr"
            // Output stops at the 60th written frame or at the array's last index without a
            // trailing newline, but if the final elements are null or empty the text ends with
            // one.
            if (startIndex == 60 || i == stacks.size -1) {
                sb.append(msg)
                break
            }
            sb.append(msg).append('\n')
        }
        return sb.toString()
    }


    fun getCrashMessage(e: Throwable ?): String {
        if(e == null){
            return ""
        }
        val message = e.message
        return if(TextUtils.isEmpty(message)){
            // notNull is true here, so the call yields a string: empty for an empty stack,
            // otherwise a chosen frame.
            getStackIdentificationStr(e.stackTrace, true)!!
        }else{
            message!!
        }
    }

    fun getBlockMessage(stacks: List<BlockStackAnalysisBean>): String?{
        if(stacks.isEmpty()){
            return null
        }

        val list = ArrayList<StackTraceElement>()
        stacks.forEach {
            // Frames from all beans are joined in list order, so frames of earlier beans are
            // considered first.
            list.addAll(it.stackArray)
        }
        // notNull is false, so null comes back when the list is empty or no frame passes the
        // filters.
        return getStackIdentificationStr(list.toTypedArray(), false)
    }

    fun getNativeCrashMessage(stackTraceElements: Array<StackTraceElement>?): String?{
       return if(stackTraceElements.isNullOrEmpty()){
           null
       }else{
            getStackIdentificationStr(stackTraceElements, true)
       }
    }

    /**
     * 获取堆栈的标识符
     */
    private fun getStackIdentificationStr(stacks: Array<StackTraceElement>?, notNull: Boolean): String? {
        // notNull picks the fallback: an empty string or stacks[0] when true, null when false.
        if (stacks == null || stacks.isEmpty()) {
            return if(notNull) "" else null
        }
        try {
            var xcrashMessage: String? = null
            var message: String? = null
            // Example: with packageName null and frames java.lang.Thread.run, a
            // com.garrora.xes.xesapm class, then com.foo.Bar, the first is skipped, the second
            // becomes xcrashMessage, the third becomes message and is returned.
            stacks.forEach mail@{
                val className = it.className
                if (TextUtils.isEmpty(className) || TextUtils.isEmpty(it.fileName)) {
                    return@mail
                }
                // These are plain string prefixes, so "java" also drops javax frames.
                if (className.startsWith("java") || className.startsWith("android")
                        || className.startsWith("androidx")
                        || className.startsWith("com.android")) {
                    return@mail
                }
                if(xcrashMessage.isNullOrEmpty()){
                    // Only the first xesapm or xcrash frame is kept, and it is used only when no
                    // other frame qualifies.
                    if (className.contains("xesapm") || className.startsWith("xcrash")) {
                        xcrashMessage = it.toString()
                    }
                }
                if(packageName.isNullOrEmpty().not() && className.startsWith(packageName!!)){
                    // forEach is inline, so this return leaves getStackIdentificationStr itself:
                    // the first app-prefix frame ends the search.
                    return it.toString()
                }
                if (message.isNullOrEmpty() && !className.contains("xesapm") && !className.startsWith("xcrash")) {
                    message = it.toString()
                }
            }
            if(message.isNullOrEmpty().not()){
                return message
            }
            if(xcrashMessage.isNullOrEmpty().not()){
                return xcrashMessage
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Also reached when an exception is caught or every frame was filtered out.
        return if(notNull) stacks[0].toString() else null
    }
}
