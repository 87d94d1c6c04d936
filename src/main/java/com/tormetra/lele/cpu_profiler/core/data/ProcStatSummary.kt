/*
 * Holds one process's stat fields and derives its total CPU time from utime plus stime.
 */
package com.tormetra.lele.cpu_profiler.core.data

import com.tormetra.lele.cpu_profiler.util.CpuUtils

class ProcStatSummary {
    /*进程号*/
    var pid = ""

    /*进程名称*/
    var name = ""

    /*进程状态*/
    var state = ""

    /*nice值*/
    var nice = ""

    /*开始时间*/
    var startTime = ""

    /*当前进程占用的虚拟内存的大小*/
    var vsize : Long = 0

    /*用户态占用cpu时间，单位Jiffie*/
    var utime : Long = 0

    /*内核态占用cpu时间，单位Jiffie*/
    var stime : Long = 0

    /*进程中的 thread数*/
    var numThreads : Int = 0

    /**
     * Lazy, so this is computed once on first read; set utime and stime before reading it.
     */
    val totalCpuTime : Long by lazy {
        utime + stime
    }
    
    /**
     * Also cached after first read; if millSecondsPerTicks were 10, utime 30 plus stime 20 gives
     * 50 ticks, or 500 ms.
     */
    val totalCpuMillSecondsTime : Long by lazy {
        totalCpuTime * CpuUtils.millSecondsPerTicks
    }
}
