package com.garrora.xes.business.adjust

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.mvvm.coursechoose.activity.CourseChooseActivity
import com.garrora.xes.business.adjust.mvvm.lessons.AdjustSelectLessonActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The lesson choice, opened as my courses opens it (the class and its registration): it lists the class's lessons
 * from the adjustment API (a server on this machine) with the adjustments left; a lesson tapped opens the class
 * choice for it while adjustments are left, and only says so when none are.
 */
@RunWith(RobolectricTestRunner::class)
class AdjustSelectLessonActivityTest {
    private val path = "/backstage/xes/change/v1/adjust/lesson/list"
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

    /** Opens the screen for class c1 with the server answering [remain] adjustments left; returns it once listed. */
    private fun open(remain: Int): AdjustSelectLessonActivity {
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":{"classId":"c1","registerId":"r1","categoryType":2,"remainCount":$remain,
               "lessons":[{"lessonId":"l7","lessonNum":7,"lessonName":"第7讲 分数应用","canAdjust":1}]}}"""
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), AdjustSelectLessonActivity::class.java)
            .putExtra("registerId", "r1").putExtra("classId", "c1").putExtra("pageFromType", "0")
        val activity = Robolectric.buildActivity(AdjustSelectLessonActivity::class.java, intent).setup().visible().get()
        waitFor { activity.mBinding.rvCourseLessons.childCount == 1 }
        return activity
    }

    @Test
    fun aLessonTappedOpensTheClassChoiceForIt() {
        val activity = open(2)
        val sent = JSONObject(ConditionServer.sent(path).last())
        assertEquals("c1", sent.getString("classId"))
        assertEquals("r1", sent.getString("registerId"))
        val quota = activity.mBinding.llHelpTips.findViewById<TextView>(R.id.tvAdjustQuantity)
        assertEquals("剩余2次调课机会", quota.text.toString())

        activity.mBinding.rvCourseLessons.getChildAt(0).performClick()
        val opened = shadowOf(activity).nextStartedActivityForResult
        assertEquals(CourseChooseActivity::class.java.name, opened.intent.component!!.className)
        val tab = opened.intent.getParcelableExtra<CourseChooseTabBean>("choose_course_tab")!!
        assertEquals("l7", tab.lessonId)
        assertEquals(7, tab.lessonNum)
        assertEquals(2, tab.tabPosition)
    }

    @Test
    fun withNoAdjustmentLeftATapOnlySaysSo() {
        val activity = open(0)
        assertEquals("调课次数已用完，如需调课请联系客服",
            activity.mBinding.llHelpTips.findViewById<TextView>(R.id.tvAdjustQuantity).text.toString())

        activity.mBinding.rvCourseLessons.getChildAt(0).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // the app's centred toast shows its text in its own view
        assertEquals("调课次数已用完", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }
}
