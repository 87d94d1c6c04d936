/*
 * Measures app start-up times and reports them as StartTimePackets. Callers pass window-focus
 * timings to onActivityFocused, which computes cold, application, home and ad durations while no
 * cold cost is set, and warm ones afterwards. hotInsertDb takes hot timings directly. Durations
 * outside MIN_TIME to MAX_TIME are dropped or zeroed. A packet produced before start is held in a
 * one-slot cache under cacheLock and sent when start runs.
 */
package com.garrora.xes.xesapm.analytics

import com.garrora.xes.xesapm.analytics.base.AnalyticsType
import com.garrora.xes.xesapm.analytics.base.BaseAnalytics
import com.garrora.xes.xesapm.asm.ApmMethod
import com.garrora.xes.xesapm.asm.model.StartTimeBean
import com.garrora.xes.xesapm.packet.StartTimePacket
import com.garrora.xes.xesapm.utils.LogUtil

import java.util.concurrent.atomic.AtomicBoolean

class StartUpAnalytics private constructor() : BaseAnalytics(AnalyticsType.STARTUP) {

    companion object {
        private const val MIN_TIME = 0
        /**
         * An upper bound of 20000, in the units of the timestamps' differences, for every
         * duration.
         */
        private const val MAX_TIME = 20 * 1000

        /**
         * Single shared instance, since the constructor is private.
         */
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { StartUpAnalytics() }
    }

    private var coldCost: Long = 0
    private var applicationCost: Long = 0
    private var warmCost: Long = 0
    private var startupHomeTime: Long = 0
    private var adTime: Long = 0
    /**
     * Ensures at most one cold packet per process.
     */
    private var coldHaveInsert = false


    /**
     * Holds only the latest unsent packet, so a second packet before start replaces the first.
     */
    private var startUpCache: StartTimePacket? = null

    private var isEnable = AtomicBoolean(false)

    private val cacheLock = Any()

    override
    fun start() {
        // Set inside the same ordering as insertToDb's check under cacheLock, so each packet is
        // either sent at once or cached and flushed here, never lost in between.
        isEnable.set(true)
        synchronized(cacheLock) {
            startUpCache?.let {
                this.processPacket(it)
                startUpCache = null
            }
        }
    }

    override fun stop() {
        isEnable.set(false)
    }

    fun hotInsertDb(time: Long, activity: String) {
        // Hot timings of 0, or ones for ApmMethod.mStartActivity, are not recorded.
        if (time != 0L && activity != ApmMethod.mStartActivity) {
            insertToDb("hot", time)
        }
    }

    private fun coldInsertDb() {
        // coldCost 0 means no cold measurement yet.
        if (coldHaveInsert || coldCost == 0L) return
        coldHaveInsert = true

        insertToDb("cold", coldCost)
    }

    private fun warmInsertDb() {
        if (warmCost != 0L && warmCost > 0) {
            insertToDb("warm", warmCost)
        }
    }

    fun onActivityFocused(lifeBean: StartTimeBean) {
        // The first focus that sets coldCost counts as cold; e.g. application create begins at
        // 1000 and the start activity gains focus at 2500, giving 1500. Every later call takes the
        // warm branch.
        if (isColdStartup()) {
            if (lifeBean.startActivityOnWindowFocusTime != 0L && lifeBean.applicationCreateBeginTime != 0L) {
                coldCost = lifeBean.startActivityOnWindowFocusTime - lifeBean.applicationCreateBeginTime
                applicationCost = lifeBean.applicationCreateEndTime - lifeBean.applicationCreateBeginTime
                // An out-of-range application time is zeroed rather than dropping the whole
                // packet.
                if (applicationCost < MIN_TIME || applicationCost > MAX_TIME) {
                    applicationCost = 0
                }

                startupHomeTime = lifeBean.homeActivityOnWindowFocusTime - lifeBean.applicationCreateBeginTime

                if (startupHomeTime < MIN_TIME || startupHomeTime > MAX_TIME) {
                    startupHomeTime = 0
                }

                // Ad time runs from ad entry to the start activity's destroy. If that is negative,
                // home focus is used instead; e.g. entry 3000 with destroy 0 gives -3000, then
                // home focus 5200 gives 2200.
                adTime = lifeBean.startActivityOnDestroyEnterTime - lifeBean.startActivityAdEnterTime

                if (adTime < 0) {
                    adTime = lifeBean.homeActivityOnWindowFocusTime - lifeBean.startActivityAdEnterTime
                }

                if (adTime < MIN_TIME || adTime > MAX_TIME) {
                    adTime = 0
                }

                // Must follow the three computations above, because the cold packet reads
                // applicationCost, adTime and startupHomeTime.
                coldInsertDb()

                LogUtil.d("startTime-cold", coldCost.toString())
                LogUtil.d("startTime-application", applicationCost.toString())
                LogUtil.d("startTime-home", startupHomeTime.toString())
                LogUtil.d("startTime-ad", adTime.toString())
            }
        } else {
            if (lifeBean.startActivityOnWindowFocusTime != 0L && lifeBean.startActivityOnCreateEnterTime != 0L) {
                // Warm start is measured from the start activity's onCreate rather than from
                // application creation.
                warmCost = lifeBean.startActivityOnWindowFocusTime - lifeBean.startActivityOnCreateEnterTime

                startupHomeTime = lifeBean.homeActivityOnWindowFocusTime - lifeBean.startActivityOnCreateEnterTime

                if (startupHomeTime < MIN_TIME || startupHomeTime > MAX_TIME) {
                    startupHomeTime = 0
                }

                adTime = lifeBean.startActivityOnDestroyEnterTime - lifeBean.startActivityAdEnterTime

                if (adTime < 0) {
                    adTime = lifeBean.homeActivityOnWindowFocusTime - lifeBean.startActivityAdEnterTime
                }

                if (adTime < MIN_TIME || adTime > MAX_TIME) {
                    adTime = 0
                }

                warmInsertDb()
                LogUtil.i("startTime-warm", warmCost.toString())
                LogUtil.i("startTime-home", startupHomeTime.toString())
                LogUtil.i("startTime-ad", adTime.toString())
            }
        }
    }

    private fun insertToDb(type: String, cost: Long) {
        // Costs outside the range produce no packet, e.g. 25000 is dropped.
        if (cost !in MIN_TIME..MAX_TIME) {
            return
        }

        // A hot packet carries zero for application, ad and home times.
        val isHot = type == "hot"
        //热启动不记录应用创建、广告和首页耗时
        var startUpCost: StartTimePacket? = StartTimePacket(type,
                cost,
                if (isHot) 0 else applicationCost,
                if (isHot) 0 else adTime,
                if (!isHot) startupHomeTime else 0,
                System.currentTimeMillis()
        )
        // The lock makes the enable check and the cache write atomic with start's flush.
        synchronized(cacheLock) {
            if (isEnable.get()) {
                processPacket(startUpCost!!)
                startUpCost = null
            }
            // After a send this stores null and clears the cache. Otherwise the packet waits here
            // for start.
            startUpCache = startUpCost
        }
    }

    /**
     * Cold until a cold cost has been computed.
     */
    private fun isColdStartup(): Boolean {
        return coldCost == 0L
    }

    override fun isSupportSubProcess(): Boolean {
        return false
    }
}
