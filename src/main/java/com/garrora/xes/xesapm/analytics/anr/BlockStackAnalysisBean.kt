package com.garrora.xes.xesapm.analytics.anr

import com.garrora.xes.xesapm.utils.ThreadStackInfoUtil
import java.util.concurrent.atomic.AtomicInteger

/**
 * One main-thread stack caught during a block, and how many samples repeated it
 * (duplicateSize). A stack whose frames are all framework code (android, java, kotlin, dalvik)
 * says nothing of what the app was doing and is filtered out (isStacksEnable false).
 */
class BlockStackAnalysisBean(val stackArray: Array<StackTraceElement>) {
    val duplicateSize = AtomicInteger(1)

    val isStacksEnable: Boolean
        get() = stackArray.any { element -> FRAMEWORK_PREFIXES.none { element.className.startsWith(it) } }

    val stackOutputStr: String?
        get() = if (stackArray.isEmpty()) null else ThreadStackInfoUtil.stacksToStr(stackArray)

    fun duplicateSizeIncrement() {
        duplicateSize.incrementAndGet()
    }

    companion object {
        private val FRAMEWORK_PREFIXES = listOf("android.", "androidx.", "java.", "javax.", "kotlin.", "dalvik.",
            "com.android.", "libcore.", "sun.", "jdk.")
    }
}
