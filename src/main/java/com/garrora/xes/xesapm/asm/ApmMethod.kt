package com.garrora.xes.xesapm.asm

import android.app.Activity
import android.app.Fragment
import android.view.MenuItem
import android.view.View
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.basedatasupport.asm.MethodEvent
import com.garrora.xes.xesapm.analytics.StartUpAnalytics
import com.garrora.xes.xesapm.asm.model.StartTimeBean

/**
 * The APM's receiver of the app's method hooks (MethodAgent). It times the app start from the
 * start hooks (showTimeType 0 application created, 1 application ready, 2 launch screen created,
 * 3 launch screen focused, 4 ad shown, 5 launch screen closed, 6 home screen focused; the home
 * focus hands the times to StartUpAnalytics) and counts the pages opened (PAGE_INDEX).
 */
class ApmMethod : MethodEvent {

    companion object {
        /** How many activities have been created in this process. */
        @JvmField
        @Volatile
        var PAGE_INDEX = 0

        /** Class name of the launch screen (hot starts into it are not timed). */
        @JvmField
        @Volatile
        var mStartActivity: String = ""
    }

    private val startTime = StartTimeBean()

    override fun startTimeCount(activity: Activity?, isAddFile: Boolean, showTimeType: Int) {
        val now = System.currentTimeMillis()
        when (showTimeType) {
            0 -> startTime.applicationCreateBeginTime = MethodAgent.APPLICATION_START_TIME
            1 -> startTime.applicationCreateEndTime = now
            2 -> {
                startTime.startActivityOnCreateEnterTime = now
                startTime.startActivityOnWindowFocusTime = 0
                startTime.startActivityAdEnterTime = 0
                startTime.startActivityOnDestroyEnterTime = 0
                if (activity != null) mStartActivity = activity.javaClass.name
            }
            3 -> if (isAddFile && startTime.startActivityOnWindowFocusTime == 0L) startTime.startActivityOnWindowFocusTime = now
            4 -> startTime.startActivityAdEnterTime = now
            5 -> startTime.startActivityOnDestroyEnterTime = now
            6 -> if (isAddFile && startTime.startActivityOnCreateEnterTime != 0L) {
                startTime.homeActivityOnWindowFocusTime = now
                StartUpAnalytics.instance.onActivityFocused(startTime)
                startTime.startActivityOnCreateEnterTime = 0
            }
        }
    }

    override fun ActivityManager(activity: Activity?, state: Int) {
        if (state == 0) PAGE_INDEX++
    }

    // The hooks below carry no start or page-count event: the APM leaves them to the other receivers.
    override fun FragmentManager(fragment: Fragment?, type: Int, parent: Activity?) {}
    override fun FragmentXManager(fragment: androidx.fragment.app.Fragment?, type: Int, parent: Activity?) {}
    override fun onViewPagerPageSelected(position: Int) {}
    override fun onViewClicked(view: View?) {}
    override fun onActivityOptionsItemSelected(item: MenuItem?) {}
    override fun onFragmentResume(`object`: Any?) {}
    override fun onFragmentPause(`object`: Any?) {}
    override fun onFragmentHiddenChanged(`object`: Any?, hidden: Boolean) {}
    override fun setFragmentUserVisibleHint(`object`: Any?, isVisibleToUser: Boolean) {}
    override fun visualizedOnViewClicked(view: View?) {}
}
