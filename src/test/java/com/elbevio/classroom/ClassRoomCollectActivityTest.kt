package com.elbevio.classroom

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.classroom.mvp.room.view.ClassRoomCollectActivity
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.utils.PreferenceUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The classroom's collected-courses screen, opened by its route: it asks the classroom API (a server on this machine)
 * for the filter conditions, then for the first page of collected courses under the first subject and term, and
 * lists them once their unfinished tasks are in.
 */
@RunWith(RobolectricTestRunner::class)
class ClassRoomCollectActivityTest {
    private var hostBefore = ""

    @Before
    fun setUp() {
        // the app's own setting of its API host, here this machine's server (put back after the test)
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    @Test
    fun theCollectedCoursesOfTheFirstFilterAreListed() {
        val conditions = "/backstage/xes/study/myCollect/getConditionList"
        val list = "/backstage/xes/study/myCollect/getCollecList"
        val tasks = "/backstage/xes/study/v1/classroom/getUnfinishedTasks"
        ConditionServer.answer(conditions) {
            """{"status":"0","msg":"ok","data":{"subjectList":[{"subjectId":"2","subjectName":"数学"}],
               "courseTermList":[{"courseTermType":"1","courseTermName":"春季"}]}}"""
        }
        ConditionServer.answer(list) {
            """{"status":"0","msg":"ok","data":{"pageNo":1,"pageSize":10,"totalCount":1,
               "classInfo":[{"classId":"c8","className":"数学思维春季班","classStatus":2,"collectFlag":2}]}}"""
        }
        ConditionServer.answer(tasks) { """{"status":"0","msg":"ok","data":[{"classId":"c8"}]}""" }
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        ARouter.getInstance().build("/classroom/ClassRoomCollectActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(ClassRoomCollectActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView

        waitFor { find(root) { it is TextView && it.text.toString().contains("数学思维春季班") } != null }

        assertNotNull(find(root) { it is TextView && it.text.toString().contains("数学思维春季班") })
        val sent = JSONObject(ConditionServer.sent(list).last())
        assertEquals("2", sent.getString("subjectId"))
        assertEquals("1", sent.getString("courseTermType"))
        assertEquals(1, sent.getInt("pageNo"))
    }
}
