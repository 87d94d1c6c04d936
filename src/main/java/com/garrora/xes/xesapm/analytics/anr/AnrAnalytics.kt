/*
 * Watches main-looper message dispatch and reports blocks that last too long. A listener
 * registered with MainLooperMonitor gets BEGIN/END prints and moves each one onto a single-thread
 * executor. On BEGIN it records the start time and starts stack collection. On END it takes the
 * collected main-thread stacks and hands them to an AnrProcessingTask. That task classifies the
 * block by its duration, removes repeated stacks, filters the rest, attaches logcat and
 * not-responding text, then calls back into reportBlockMessage, which builds an AnrPacket.
 */
package com.garrora.xes.xesapm.analytics.anr

import android.os.Looper
import android.text.TextUtils
import com.garrora.xes.xesapm.analytics.base.AnalyticsType
import com.garrora.xes.xesapm.analytics.base.BaseAnalytics
import com.garrora.xes.xesapm.packet.AnrPacket
import com.garrora.xes.xesapm.task.OneTimeTaskRunnable
import com.garrora.xes.xesapm.task.TaskHelper
import com.garrora.xes.xesapm.utils.LogCatManager
import com.garrora.xes.xesapm.utils.LogUtil
import com.garrora.xes.xesapm.utils.ThreadStackInfoUtil
import java.util.concurrent.Executors

class AnrAnalytics : BaseAnalytics(AnalyticsType.ANR) {

    /**
     * Written on BEGIN and read on END, both on anrWorkSingleThreadPool, so submission order
     * guarantees the END task sees the matching start time.
     */
    private var startTimeMillis: Long = 0

    private val anrWorkSingleThreadPool = Executors.newSingleThreadExecutor()

    /**
     * Phase last accepted from the looper. It starts false, so an END arriving before any BEGIN is
     * dropped as a repeat.
     */
    @Volatile
    private var perReceivePrintBeginStatus = false

    private val looperDispatchListener = object : MainLooperMonitor.LooperDispatchListener() {
        override val isValid: Boolean
            get() = isRunning

        override fun println(isBegin: Boolean, x: String) {
            super.println(isBegin, x)
            // Only alternating phases are handled. For BEGIN, BEGIN, END the second BEGIN is
            // ignored, so the start time and collection are not restarted.
            if (isBegin == perReceivePrintBeginStatus) {
                LogUtil.w(
                    LOG_TAG,
                    "Repeat to receive : ${if (isBegin) "BEGIN" else "END"}"
                )
                return
            }
            perReceivePrintBeginStatus = isBegin
            // Everything below runs on the single worker thread in arrival order, not on the
            // thread that delivered the print.
            anrWorkSingleThreadPool.execute {
                if (isBegin) {
                    startTimeMillis = System.currentTimeMillis()
                    BlockStackCollectTask.instance.doStartCollect()
                } else {
                    //结束阻塞采集 & 交给线程池去处理阻塞信息
                    BlockStackCollectTask.instance.getCollectData { stacks, isOverFlow, overStackSize ->
                        if (stacks.isNullOrEmpty()) {
                            return@getCollectData
                        }
                        // The duration is measured when the END task runs. A start at 1000 ms with
                        // END handled at 1800 ms gives a blockTime of 800.
                        TaskHelper.exec(
                            AnrProcessingTask(
                                startTimeMillis,
                                System.currentTimeMillis() - startTimeMillis,
                                stacks,
                                isOverFlow,
                                overStackSize
                            ) { blockType: String, startTimestamp: Long, endTimestamp: Long, mulStacks: List<BlockStackAnalysisBean>, remarkInfo: Map<String, Any?>? ->
                                reportBlockMessage(
                                    blockType,
                                    startTimestamp,
                                    endTimestamp,
                                    mulStacks,
                                    remarkInfo
                                )
                            })
                    }
                    // Runs after getCollectData returns, whether or not a processing task was
                    // queued.
                    BlockStackCollectTask.instance.doEndCollect()
                }
            }
        }

    }

    /**
     * Decides how a finished dispatch is reported. Below THRESHOLD_BLOCK_SHORT nothing is
     * reported. At or above THRESHOLD_ANR it reports "anr". At or above THRESHOLD_BLOCK_LONG it
     * reports "LongBlock". Anything else reports "ShortBlock". The end timestamp is always
     * startTime + blockTime.
     */
    internal class AnrProcessingTask(
        val startTime: Long,
        val blockTime: Long,
        val stacks: List<Array<StackTraceElement>>,
        val isCacheOverflow: Boolean,
        val overflowStackSize: Int,
        val blockFun: (
            blockType: String,
            startTimestamp: Long,
            endTimestamp: Long,
            stacks: List<BlockStackAnalysisBean>,
            remarkInfo: Map<String, Any?>?
        ) -> Unit
    ) : OneTimeTaskRunnable() {
        override fun run() {
            LogUtil.d(LOG_TAG, "receive end event. costTime = $blockTime ms .")
            //1、根据时长判定阻塞类型（卡顿时长也需要上报）
            if (blockTime < BlockStackCollectTask.TimeThreshold.THRESHOLD_BLOCK_SHORT) {
                LogUtil.i(LOG_TAG, "current program is running normally")
                return
            } else if (stacks.isEmpty()) {
                LogUtil.d(LOG_TAG, "block occur . but collect stacks is null !!!")
                return
            }
            // Extra key/value details passed with the packet.
            val remarkInfo = HashMap<String,Any?>()

            //2、堆栈预处理
            val beFilterData = BlockStackAnalysisUtil.doDuplicateRemoval(stacks)
            // Filtering happens in place after de-duplication, and it can leave the list empty,
            // which ends processing.
            BlockStackAnalysisUtil.doStackFilter(beFilterData)
            if (beFilterData.isEmpty()) {
                LogUtil.d(LOG_TAG, "block occur . but pretreatment stacks is null !!!")
                return
            }

            //抓取logcat信息
            val logcatMsg = LogCatManager.getLogCatMsg()
            LogUtil.i("[ANR] logcat print msg : \n $logcatMsg")
            // Logcat text is attached only when non-empty, while both not-responding messages are
            // always put, even if null or empty.
            if (logcatMsg.isNotEmpty()) {
                remarkInfo.put("logcatMsg",logcatMsg)
            }

            //抓取not responding信息
            val notRespondingReader = NotRespondingReader(2000)
            notRespondingReader.readNotRespondingInfo()
            val longMsg = notRespondingReader.longMsg
            val shortMsg = notRespondingReader.shortMsg
            remarkInfo.put("nrLongMsg",longMsg)
            remarkInfo.put("nrShortMsg",shortMsg)
            LogUtil.e("[ANR] not responding info : \n longMsg = $longMsg \n shortMsg = $shortMsg")

            //3、堆栈信息处理 & 指标上报
            if (blockTime >= BlockStackCollectTask.TimeThreshold.THRESHOLD_ANR) {
                //anr
                blockFun.invoke(
                    "anr", startTime,
                    startTime + blockTime, beFilterData, remarkInfo
                )
            } else {
                blockFun.invoke(
                    if (blockTime >= BlockStackCollectTask.TimeThreshold.THRESHOLD_BLOCK_LONG) "LongBlock" else "ShortBlock",
                    startTime, startTime + blockTime, beFilterData, remarkInfo
                )
            }

        }
    }

    private fun reportBlockMessage(
        blockType: String,
        mStartTimestamp: Long,
        endTime: Long,
        stackEntries: List<BlockStackAnalysisBean>,
        remarkInfo: Map<String, Any?>? = null
    ) {
        // A null block message becomes "", and an empty message means no packet is sent.
        val blockMesage = ThreadStackInfoUtil.getBlockMessage(stackEntries) ?: ""
        //没有有效的堆栈内容，则过滤掉该信息
        if (TextUtils.isEmpty(blockMesage)) {
            return
        }
        // The packet carries the main looper's thread along with the end and start timestamps.
        processPacket(
            AnrPacket(
                blockType, blockMesage, stacksToStr(stackEntries),
                Looper.getMainLooper().thread, endTime,
                mStartTimestamp,
                remarkInfo
            )
        )
    }

    /**
     * Joins each bean's stackOutputStr, skipping nulls. Every entry ends with a newline and
     * entries are separated by an extra one, so "a" and "b" give "a\n\nb\n".
     */
    private fun stacksToStr(stacks: List<BlockStackAnalysisBean>): String {
        if (stacks.isEmpty()) {
            return ""
        }
        val sb = StringBuilder()
        for (bean in stacks) {
            if (bean.stackOutputStr == null) continue
            if (sb.isNotEmpty()) {
                sb.append('\n')
            }
            sb.append(bean.stackOutputStr)
            sb.append('\n')
        }
        return sb.toString()
    }


    /**
     * The same listener instance is registered here and unregistered in stop.
     */
    override fun start() {
        //向主线程Looper消息分发监听注册回调对象
        MainLooperMonitor.instance.register(looperDispatchListener)
    }

    override fun stop() {
        //取消主线程Looper消息分发监听
        MainLooperMonitor.instance.unregister(looperDispatchListener)
    }

    /**
     * Reports that this analytics also runs in non-main processes.
     */
    override fun isSupportSubProcess(): Boolean {
        return true
    }

    companion object {
        private const val LOG_TAG = "AnrAnalytics"
    }

}
