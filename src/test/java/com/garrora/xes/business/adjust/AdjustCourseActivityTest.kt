/*
 * Robolectric test that points the app's release API host at the local ConditionServer, gives it a
 * canned answer for the course-list path, and navigates the ARouter route. It takes the intent the
 * route starts, builds the activity from it, and idles the main looper until the list has
 * rendered. It then checks the page number sent, the class name and prompt text shown, and that
 * the class's adjust button starts the lesson choice with the class and registration ids.
 */
package com.garrora.xes.business.adjust

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.business.adjust.mvvm.lessons.AdjustSelectLessonActivity
import com.garrora.xes.business.adjust.mvvm.mycourse.AdjustCourseActivity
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
 * The class adjustment's first screen opened by its route: it asks the adjustment API (a server on this machine)
 * for the student's courses, shows each class with the term's adjustment note, and a course's "adjust" opens the
 * lesson choice for that class.
 */
@RunWith(RobolectricTestRunner::class)
class AdjustCourseActivityTest {
    /**
     * The app's release host saved in setUp and put back in tearDown, so later tests see the app's
     * own value.
     */
    private var hostBefore = ""

    @Before
    fun setUp() {
        // the app's own setting of its API host, here this machine's server (put back after the test)
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Polls done() every 10 ms for up to 10 s, idling the main looper each time so answers posted
     * back to the main thread get delivered; on timeout it returns without failing and leaves the
     * next assertion to report.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search of the view tree, root first, returning the first view that matches or
     * null.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                find(view.getChildAt(i), match)?.let { return it }
            }
        }
        return null
    }

    @Test
    fun theRouteListsTheServersCoursesAndACoursesAdjustOpensItsLessons() {
        val path = "/backstage/xes/change/v1/adjust/course/list"
        // One class, c1 with registration r1, with supportChangeClassStatus 1 and
        // hiddenChangeCourseTime "0": the class whose adjust button is clicked below.
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":{"total":1,"promptText":"每学期可调课3次","classList":[
               {"classId":"c1","className":"数学思维A班","registerId":"r1","supportChangeClassStatus":1,"hiddenChangeCourseTime":"0","changeClassButtonTitle":"去调课"}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        // Navigating from the application context only records the start under Robolectric, so the
        // test builds the activity itself from the recorded intent.
        ARouter.getInstance().build("/adjust/AdjustCourseActivity").navigation(app)
        var started: Intent? = null
        // The route may resolve asynchronously, so the wait keeps polling for the first started
        // intent and stores it in started.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        assertEquals(AdjustCourseActivity::class.java.name, started!!.component!!.className)
        // visible() attaches the window, so the list lays out its rows and find can reach them.
        val activity = Robolectric.buildActivity(AdjustCourseActivity::class.java, started).setup().visible().get()
        val root = activity.mBinding.root

        waitFor { find(root) { it is TextView && it.text.toString().contains("数学思维A班") } != null }
        // The last request body the server received must ask for page 1.
        val sent = JSONObject(ConditionServer.sent(path).last())
        assertEquals(1, sent.getInt("page"))
        assertNotNull(find(root) { it is TextView && it.text.toString().contains("数学思维A班") })
        assertEquals("每学期可调课3次", activity.mBinding.llHelpTips.findViewById<TextView>(R.id.tvAdjustQuantity).text.toString())

        // The first tv_update_course_time that is visible; !! fails the test if none is shown.
        find(root) { it.id == R.id.tv_update_course_time && it.visibility == View.VISIBLE }!!.performClick()
        // Read from the activity's shadow, since the click starts the lesson choice from that
        // activity.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AdjustSelectLessonActivity::class.java.name, opened.component!!.className)
        assertEquals("c1", opened.getStringExtra("classId"))
        assertEquals("r1", opened.getStringExtra("registerId"))
    }
}
