/*
 * Asks ActivityManager for this process's not-responding report and keeps its messages.
 * readNotRespondingInfo blocks the calling thread while block2GetNotRespondingInfo polls
 * processesInErrorState every 500 ms. Polling stops when a NOT_RESPONDING entry with this
 * process's pid appears or when the time budget from readerBlockTime runs out. On success, longMsg
 * and shortMsg take the report's text, with null replaced by an empty string; otherwise they keep
 * their initial values.
 */
package com.garrora.xes.xesapm.analytics.anr

import android.app.ActivityManager
import android.content.Context
import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.utils.LogUtil

class NotRespondingReader(private val readerBlockTime :Long) {
    private val limitSize = 50
    var longMsg = ""
        private set(value) {field = value}
    var shortMsg = "Dear developer,a slowly operation is blocking the main thread."
        private set(value) {field = value}

    /**
     * 获取anr异常的信息
     */
    private fun block2GetNotRespondingInfo(): ActivityManager.ProcessErrorStateInfo? {
        try {
            val activityManager = ApmInstance.application.getSystemService(
                Context.ACTIVITY_SERVICE) as ActivityManager
            // Poll budget: with readerBlockTime 5000, times is 10, so the loop checks the list 11
            // times and sleeps about 5.5 s in total before it gives up.
            val times = readerBlockTime / 500
            var current = 0
            //当没有获取到processErrorState ，延迟重试
            while (true) {
                val processErrorStateInfoList = activityManager.processesInErrorState
                if (processErrorStateInfoList != null) {
                    for (processErrorStateInfo in processErrorStateInfoList) {
                        // Returns the first NOT_RESPONDING entry of this process.
                        // readNotRespondingInfo checks the pid afterwards.
                        if (processErrorStateInfo != null && processErrorStateInfo.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING
                            && processErrorStateInfo.pid == android.os.Process.myPid()) {
                            return processErrorStateInfo
                        }
                    }
                }
                try {
                    Thread.sleep(500)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // The post-increment compares the old count, so the loop runs times + 1 rounds; a
                // readerBlockTime under 500 gives times 0, which means one check and one sleep.
                if (current++ >= times) {
                    break
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 获取anr异常的信息
     */
    fun readNotRespondingInfo() {
        LogUtil.d("TraceFileRunnable : 2222processAnrInfo.....")

        var processErrorStateInfo :ActivityManager.ProcessErrorStateInfo? = null
        try {
            processErrorStateInfo = block2GetNotRespondingInfo()
            // A null result means the polls ran out or an exception was caught inside the poll;
            // longMsg and shortMsg are left unchanged.
            if (processErrorStateInfo == null) {
                LogUtil.d("TraceFileRunnable : 3333processAnrInfo.....processErrorStateInfo 获取失败 ")
                LogUtil.d("can not find processErrorState")
            } else if (processErrorStateInfo.pid == android.os.Process.myPid()) {
                //判断是否是当前进程的anr异常
                longMsg = processErrorStateInfo.longMsg ?: ""
                shortMsg = processErrorStateInfo.shortMsg ?: ""
            }
        } catch (e: Throwable) {
            LogUtil.e(e.message)
        }

        if (processErrorStateInfo == null) {
            LogUtil.d("not catch ProcessErrorStateInfo")
        }

    }


}
