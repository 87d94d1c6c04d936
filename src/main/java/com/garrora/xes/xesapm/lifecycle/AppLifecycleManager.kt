/*
 * Tracks the app's activity state once init() registers it with the application, and passes the
 * transitions to registered AppLifecycle observers. The created count gives onCreate at the first
 * activity and onDestroy when it falls to zero. The started count gives onFront on a return from
 * background and onBack when no activity is visible. A return to the foreground also starts a
 * timer that the next resumed activity stops and reports to StartUpAnalytics. Registration and
 * every dispatch lock the same list.
 */
package com.garrora.xes.xesapm.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garrora.xes.xesapm.ApmInstance
import com.garrora.xes.xesapm.analytics.StartUpAnalytics
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

object AppLifecycleManager : Application.ActivityLifecycleCallbacks
{
    var currPageName: String = ""
        private set

    // activity创建数量
    private val activityCount = AtomicInteger(0)
    // activity前台可见数量
    private val foregroundCount = AtomicInteger(0)
    // 是否是切到后台的状态，true后台
    private val isBackground = AtomicBoolean(false)
    // 观察者列表
    private val appLifecycles: MutableList<AppLifecycle> = mutableListOf()
    // 用来统计热启动耗时
    private var hotCostStart = 0L
    // 热启动状态
    private var isHotInit = AtomicBoolean(false)

    fun init() {
        ApmInstance.application.registerActivityLifecycleCallbacks(this)
    }

    /**
     * 注册一个观察者
     *
     * @param lifecycle
     */
    fun registerAppLifecycle(lifecycle: AppLifecycle) {
        synchronized(appLifecycles) {
            if (!appLifecycles.contains(lifecycle)) {
                appLifecycles.add(lifecycle)
            }
        }
    }

    /**
     * 取消一个观察者
     *
     * @param lifecycle
     */
    fun unregisterAppLifecycle(lifecycle: AppLifecycle) {
        synchronized(appLifecycles) {
            if (appLifecycles.contains(lifecycle)) {
                appLifecycles.remove(lifecycle)
            }
        }
    }

    /**
     * 当前app是否在后台
     *
     * @return
     */
    fun isBackground(): Boolean = isBackground.get()

    /////////////////// activity生命周期 /////////////////////////

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        currPageName = activity.javaClass.name
        if (activityCount.incrementAndGet() == 1) {
            forEachLifecycle { onCreate() }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        currPageName = activity.javaClass.name
        // onFront only fires when an earlier onActivityStopped set isBackground, so the first
        // launch neither counts as a switch nor starts the hot-start timer.
        if (foregroundCount.incrementAndGet() == 1) {
            // 如果之前是后台则切换到前台
            if (isBackground.get()) {
                // 后台切前台需要统计一次
                hotCostStart = System.currentTimeMillis()
                isHotInit.set(true)
                isBackground.compareAndSet(true, false)
                forEachLifecycle { onFront(activity) }
            }
        }
        forEachLifecycle { onStart(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        // The time runs from the started callback that brought the app forward to the first resume
        // after it. It is reported once per switch because the flag is cleared first.
        if (isHotInit.get()) {
            isHotInit.set(false)
            StartUpAnalytics.instance.hotInsertDb(
                System.currentTimeMillis() - hotCostStart,
                activity.javaClass.name
            )
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        forEachLifecycle { onStop(activity) }
        // 后台切换
        if (foregroundCount.decrementAndGet() <= 0) {
            foregroundCount.set(0)
            isBackground.compareAndSet(false, true)
            forEachLifecycle { onBack(activity) }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // Clamped the same way, so onCreate fires again when the next first activity is created.
        if (activityCount.decrementAndGet() <= 0) {
            activityCount.set(0)
            forEachLifecycle { onDestroy() }
        }
    }


    /////////////////// 加锁遍历所有观察者 /////////////////////////
    private fun forEachLifecycle(callback: AppLifecycle.() -> Unit) {
        // Observers run while the list is locked, so a register or unregister call from another
        // thread waits until the dispatch finishes.
        synchronized(appLifecycles) {
            appLifecycles.forEach(callback)
        }
    }

}
