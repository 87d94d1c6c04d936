/*
 * Samples the main thread's stack on a dedicated HandlerThread while a block is being watched.
 * doStartCollect clears the shared BlockStackCollectInfoBean and schedules run on the collect
 * thread. run stores one main-thread stack trace and reposts itself, so sampling goes on until
 * doEndCollect removes the pending callback. getCollectData hands the collected stacks to a
 * callback. The sampling interval comes from TimeThreshold.THRESHOLD_ANR, whose setters reject
 * values that break the order short < long < ANR.
 */
package com.garrora.xes.xesapm.analytics.anr

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlin.LazyThreadSafetyMode


/**
 * 抓取主线程方法堆栈任务：用于在主动检测方法阻塞的情况下，抓取堆栈
 * */
class BlockStackCollectTask private constructor() :Runnable{

    companion object {

        private const val SIZE_STACK_CACHE_START = 5
        private const val SIZE_STACK_CACHE_END = 3

        /**
         * Held in the companion, so every start of the singleton clears and refills the same
         * buffer.
         */
        private val blockStackInfo: BlockStackCollectInfoBean =
            BlockStackCollectInfoBean(
                SIZE_STACK_CACHE_START,
                SIZE_STACK_CACHE_END
            )

        val instance by lazy(
            mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BlockStackCollectTask()
        }

        private const val LOG_TAG: String = "AnrStackCollectTask"
    }

    private var collectThread: HandlerThread? = null

    private var collectHandler: Handler? = null

    fun doStartCollect(){
        // Drops any pending run, so a repeated start does not leave two self-reposting chains
        // running at once.
        collectHandler?.removeCallbacksAndMessages(null)
        blockStackInfo.doClear()
        // The first sample comes after half an interval: with the default 5000 ms threshold that
        // is after 500 ms, then every 1000 ms.
        getCollectThreadHandler()?.postDelayed(this, getCollectInterval() / 2)

    }

    fun getCollectData(callback:(List<Array<StackTraceElement>>?,Boolean,Int)->Unit){
        blockStackInfo.getCollectData(callback)
    }

    fun doEndCollect(){
        collectHandler?.removeCallbacksAndMessages(null)
    }

    /**
     * Synchronized so that the HandlerThread is created and started only once even if a start and
     * run race; the handler is bound to that thread's looper.
     */
    @Synchronized
    private  fun getCollectThreadHandler(): Handler? {
        if (collectHandler != null) {
            return collectHandler
        }
        collectThread = HandlerThread("xes_stack_collect_thread")
        collectThread?.start()
        collectThread?.looper?.let {
            collectHandler = Handler(it)
        }

        return collectHandler
    }


    private fun getCollectInterval():Long{
        return TimeThreshold.THRESHOLD_ANR / SIZE_STACK_CACHE_START
    }

    object TimeThreshold{
        /**
         * 主线程阻塞超时阈值
         */
        var THRESHOLD_ANR = 5000L
            set(value) {
                // Only values above 5000 and above THRESHOLD_BLOCK_LONG are kept; anything else is
                // silently ignored, e.g. setting 4000 leaves the field at 5000.
                if (value <= 5000L) {
                    //禁止修改为小于等于5秒阈值。
                    return
                }
                if (value <= THRESHOLD_BLOCK_LONG) {
                    //禁止修改为小于等于长时间阻塞阈值。
                    return
                }
                field = value
            }

        /**
         * 主线程长时间阻塞阈值：
         * 须小于主线程阻塞ANR阈值
         */
        var THRESHOLD_BLOCK_LONG = 3000L
            set(value) {
                if (value >= THRESHOLD_ANR) {
                    return
                }
                if (value <= THRESHOLD_BLOCK_SHORT) {
                    return
                }
                field = value
            }

        /**
         * 主线程短时间阻塞阈值
         */
        var THRESHOLD_BLOCK_SHORT = 2000L
            set(value) {
                if (value >= THRESHOLD_BLOCK_LONG) {
                    return
                }
                field = value
            }
    }

    override fun run() {
        blockStackInfo.addStack(Looper.getMainLooper().thread.stackTrace)
        getCollectThreadHandler()?.postDelayed(this, getCollectInterval())
    }


}
