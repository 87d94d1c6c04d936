/*
 * Opens SelectCourseDifficultActivity and LongDifficultSecondActivity through their ARouter
 * routes, with a ConditionServer answer for the level-degrees path. It checks which introduce view
 * type the header settles on and what the header request carried. setUp points the global
 * XesApplicationUtil.HOST_RELEASE at ConditionServer.host, and tearDown puts the old value back so
 * it does not leak into other tests. Each test registers its answer before opening the screen,
 * because the screen asks while it is being set up.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.LongDifficultSecondActivity
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.SelectCourseDifficultActivity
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
 * The course-difficulty screens opened by their routes: each asks the server (on this machine) for the course
 * package's header and shows the introduce view of the kind the answer's flags choose.
 */
@RunWith(RobolectricTestRunner::class)
class CourseDifficultActivityTest {
    private val headerPath = "/backstage/xes/course/v1/diagnosis/levelDegrees"
    private var hostBefore = ""

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Polls for up to 10 seconds, sleeping 10 ms and draining the main looper on each turn, so
     * results posted back to the UI thread get handled. On timeout it returns quietly, and the
     * assertion after it reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Fills a throwaway Intent only to build a Bundle of extras, hands that Bundle to the router
     * card and navigates from the application. nextStartedActivity hands out each started Intent
     * once, so it is kept in started. Robolectric builds the target type from it, so the screen
     * sees exactly the extras the router delivered.
     */
    private fun <T : Activity> open(route: String, type: Class<T>, extras: (Intent) -> Unit): T {
        val app = RuntimeEnvironment.getApplication()
        val card = ARouter.getInstance().build(route)
        val given = Intent().also(extras)
        card.with(given.extras)
        card.navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        return Robolectric.buildActivity(type, started).setup().visible().get()
    }

    @Test
    fun theDifficultyListShowsTheHeaderOfAnUntestedUser() {
        // With havingTest and havingDiagnose both 0 and isNewUser 1, the header is expected to
        // reach introduce type 2. gradeType goes out as "1" even though the route got no
        // grade_type extra.
        ConditionServer.answer(headerPath) { """{"status":"0","msg":"ok","data":{"havingTest":0,"havingDiagnose":0,"isNewUser":1}}""" }
        val activity = open("/course/SelectCourseDifficultActivity", SelectCourseDifficultActivity::class.java) {
            it.putExtra("grade_id", "3")
        }
        val header = activity.mBinding.selectCourseHeaderInfo
        waitFor { header.getIntroduceViewType() == 2 }
        assertEquals(2, header.getIntroduceViewType())
        assertEquals(View.VISIBLE, header.visibility)
        val sent = JSONObject(ConditionServer.sent(headerPath).last())
        assertEquals("3", sent.getString("gradeId"))
        assertEquals("1", sent.getString("gradeType"))
    }

    @Test
    fun theSecondListTitlesItselfAndShowsTheDiagnosedHeader() {
        ConditionServer.answer(headerPath) { """{"status":"0","msg":"ok","data":{"havingTest":1,"havingDiagnose":1,"isNewUser":0}}""" }
        val activity = open("/course/LongDifficultSecondActivity", LongDifficultSecondActivity::class.java) {
            it.putExtra("subject_name", "数学")
            it.putExtra("grade_name", "三年级")
            it.putStringArrayListExtra("subject_id", arrayListOf("2", ""))
            it.putExtra("grade_type", "2")
        }
        val header = activity.mBinding.selectCourseHeaderInfo
        waitFor { header.getIntroduceViewType() == 1 }
        assertEquals(1, header.getIntroduceViewType())
        assertEquals(View.VISIBLE, header.visibility)
        assertEquals("【数学】三年级", activity.mBinding.tvCourseList.text.toString())
        val sent = JSONObject(ConditionServer.sent(headerPath).last())
        // The blank second subject id given to the route does not appear in the sent subjectId
        // array.
        assertEquals("[\"2\"]", sent.getJSONArray("subjectId").toString())
        assertEquals("2", sent.getString("gradeType"))
    }
}
