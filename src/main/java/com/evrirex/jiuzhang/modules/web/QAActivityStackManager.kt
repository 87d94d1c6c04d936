/*
 * Keeps an ordered stack of activities, each paired with a URL string, so a caller can return to
 * an earlier page by finishing everything above it. pushActivity and removeActivity maintain the
 * entries, and findActivityIndexByPageUrl yields an index that finishActivitiesAboveIndex takes.
 * Each method except getStackSize locks the list itself, so one call sees a stable stack while it
 * runs.
 */
package com.evrirex.jiuzhang.modules.web

import android.app.Activity
import android.util.Log
import java.util.concurrent.CopyOnWriteArrayList

object QAActivityStackManager {
    private const val TAG = "QAActivityStackManager"
    /**
     * Index 0 is the bottom; the last element is the top.
     */
    private val activityStack = CopyOnWriteArrayList<ActivityInfo>()

    data class ActivityInfo(
        val activity: Activity,
        val tempUrl: String
    )

    fun pushActivity(activity: Activity, tempUrl: String) {
        synchronized(activityStack) {
            // Dropping any earlier entry first moves a re-pushed activity to the top with its new
            // URL, so each activity appears at most once.
            activityStack.removeAll { it.activity == activity }
            activityStack.add(ActivityInfo(activity, tempUrl))
            Log.d(TAG, "pushActivity: tempUrl=$tempUrl, stackSize=${activityStack.size}")
        }
    }

    fun removeActivity(activity: Activity) {
        synchronized(activityStack) {
            val removed = activityStack.removeAll { it.activity == activity }
            if (removed) {
                Log.d(TAG, "removeActivity: removed, stackSize=${activityStack.size}")
            }
        }
    }


    /**
     * Scans from the top down and returns the highest index whose tempUrl contains pageUrl as a
     * substring, or -1; with tempUrls [x/home, x/list, y/home] and pageUrl "home" it returns 2.
     */
    fun findActivityIndexByPageUrl(pageUrl: String): Int {
        synchronized(activityStack) {
            for (i in activityStack.size - 1 downTo 0) {
                val activityInfo = activityStack[i]
                if (activityInfo.tempUrl.contains(pageUrl)) {
                    Log.d(TAG, "findActivityIndexByPageUrl: found at index=$i, tempUrl=${activityInfo.tempUrl}, pageUrl=$pageUrl")
                    return i
                }
            }
            Log.d(TAG, "findActivityIndexByPageUrl: not found, pageUrl=$pageUrl")
            return -1
        }
    }

    fun getStackSize(): Int {
        return activityStack.size
    }

    /**
     * With five entries and targetIndex 1, the entries at 4, 3 and 2 are finished, leaving 0 and
     * 1; an out-of-range or top index changes nothing.
     */
    fun finishActivitiesAboveIndex(targetIndex: Int) {
        synchronized(activityStack) {
            if (targetIndex < 0 || targetIndex >= activityStack.size) {
                Log.d(TAG, "finishActivitiesAboveIndex: invalid index=$targetIndex, stackSize=${activityStack.size}")
                return
            }
            
            // 如果目标索引已经是栈顶，则不需要关闭任何活动
            if (targetIndex == activityStack.size - 1) {
                Log.d(TAG, "finishActivitiesAboveIndex: target is at top, nothing to finish")
                return
            }
            
            val activitiesToRemove = mutableListOf<ActivityInfo>()
            
            // 收集需要移除的活动（从当前栈顶到目标索引之上的所有活动）
            for (i in activityStack.size - 1 downTo targetIndex + 1) {
                activitiesToRemove.add(activityStack[i])
            }
            
            // The entries leave the stack before finish() runs, so they are gone from the list
            // even if finishing throws.
            activityStack.removeAll(activitiesToRemove)
            
            // 关闭这些活动
            activitiesToRemove.forEach { activityInfo ->
                try {
                    // Already finishing or destroyed activities are skipped, and an exception from
                    // one is logged without stopping the rest.
                    if (!activityInfo.activity.isFinishing && !activityInfo.activity.isDestroyed) {
                        Log.d(TAG, "finishActivitiesAboveIndex: finishing activity with tempUrl=${activityInfo.tempUrl}")
                        activityInfo.activity.finish()
                    }
                } catch (e: Exception) {
                    Log.d(TAG, "finishActivitiesAboveIndex: error finishing activity  $e")
                }
            }
            
            Log.d(TAG, "finishActivitiesAboveIndex: finished ${activitiesToRemove.size} activities, remaining stackSize=${activityStack.size}")
        }
    }

    fun clearStack() {
        synchronized(activityStack) {
            activityStack.clear()
            Log.d(TAG, "clearStack: stack cleared")
        }
    }
}
