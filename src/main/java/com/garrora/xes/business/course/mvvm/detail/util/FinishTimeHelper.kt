/*
 * Times work by tag: start stores the current wall-clock time in a shared map, and end returns the
 * milliseconds since then.
 */
package com.garrora.xes.business.course.mvvm.detail.util

/**
 * 耗时操作统计
 */
class FinishTimeHelper {

    companion object{

        private val timeMap = mutableMapOf<String,Long>()

        /**
         * 耗时计时开始点
         */
        fun start(tag:String){
            timeMap[tag] = System.currentTimeMillis()
        }

        /**
         * 耗时结束点，返回时间差
         */
        fun end(tag:String):Long{
            val startTime = timeMap[tag]?:return -1
            if(startTime == 0L){
                return -1
            }
            // Zeroing the entry makes a repeated end return -1 until start runs again.
            timeMap[tag] = 0L
            val endTime = System.currentTimeMillis()
            return endTime - startTime
        }

    }

}
