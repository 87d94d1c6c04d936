/*
 * Measures elapsed milliseconds per string tag in one shared map. start records the current time,
 * and end returns the delta once and then resets the entry.
 */
package com.elbevio.jazhanghui.activity.utils

class FinishTimeHelper {

    companion object {

        private val timeMap = mutableMapOf<String, Long>()

        /**
         * 开始记时
         */
        fun start(tag: String) {
            timeMap[tag] = System.currentTimeMillis()
        }


        /**
         * 结束计时,返回计时的消耗时长,此方法可以多次调用
         */
        fun end(tag: String): Long {
            timeMap[tag]?.let {
                // Zero marks a tag that has already ended, so a repeated end returns -1 until
                // start runs again. For example, start at 1000 and end at 1250 gives 250, and the
                // next end gives -1.
                if (it == 0L) {
                    return -1L
                }
                timeMap[tag] = 0L
                return System.currentTimeMillis() - it
            }
            return -1L
        }
    }
}
