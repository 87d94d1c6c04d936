/*
 * The test points the API host at ConditionServer, answers the record path with isAdjust 0 and two
 * diff entries and the cancel path with success, then opens the detail screen with a
 * CourseChooseTabBean for lesson l7 of registration r1. It waits for the adjust button group to go
 * GONE as the sign the record was applied, and checks the record request's fields. It then clicks
 * cancel and waits for the screen to finish. The cancel request must name l9 as targetId, and the
 * result must be RESULT_OK carrying registerId r1.
 */
package com.garrora.xes.business.adjust

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.mvvm.AdjustCourseDetailActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The adjustment detail of an adjusted lesson, opened as the lesson choice opens it: it asks the adjustment API (a
 * server on this machine) for the lesson's record, and its cancel sends the adjusted lesson back and closes with
 * the registration as its result.
 */
@RunWith(RobolectricTestRunner::class)
class AdjustCourseDetailActivityTest {
    /**
     * The app's release host saved in setUp and put back in tearDown.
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
     * Polls every 10 ms for up to 10 s, idling the main looper so server answers reach the screen;
     * a timeout is left to the assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theRecordIsShownAndItsCancelSendsTheAdjustedLessonBack() {
        val record = "/backstage/xes/change/v1/adjust/course/record"
        val cancel = "/backstage/xes/change/v1/adjust/course/cancel"
        // Two entries, l7 in c1 and l9 in c2; the cancel request below must send the second one's
        // lesson, l9, as targetId.
        ConditionServer.answer(record) {
            """{"status":"0","msg":"ok","data":{"isAdjust":0,"diffList":[
               {"classId":"c1","className":"数学A班","lessonId":"l7","changeClassTime":"周六 9:00"},
               {"classId":"c2","className":"数学B班","lessonId":"l9","changeClassTime":"周日 14:00"}]}}"""
        }
        // The successful cancel answer, isSuccess 1, after which this test expects the screen to
        // finish with its result.
        ConditionServer.answer(cancel) { """{"status":"0","msg":"ok","data":{"isSuccess":1,"message":"已取消调课"}}""" }
        val intent = Intent(RuntimeEnvironment.getApplication(), AdjustCourseDetailActivity::class.java)
            .putExtra("choose_course_tab", CourseChooseTabBean(classId = "c1", lessonId = "l7", registerId = "r1", lessonNum = 7))
            .putExtra("pageFromType", "0")
        val controller = Robolectric.buildActivity(AdjustCourseDetailActivity::class.java, intent).setup().visible()
        val activity = controller.get()
        // isAdjust 0 is the case that hides the button group, so its being GONE shows the record
        // answer has been applied.
        waitFor { activity.mBinding.ajcourseBtnGroup.visibility == View.GONE }

        // The record request carries the tab bean's registerId and lessonNum, 7, from the intent.
        val asked = JSONObject(ConditionServer.sent(record).last())
        assertEquals("r1", asked.getString("registerId"))
        assertEquals(7, asked.getInt("lessonNum"))
        // not adjustable again: only the cancel shows
        assertEquals(View.GONE, activity.mBinding.ajcourseBtnGroup.visibility)
        assertEquals(View.VISIBLE, activity.mBinding.ajcourseBtnCancel.visibility)

        activity.mBinding.ajcourseBtnCancel.performClick()
        // Cancel goes through the server, so the screen finishes only after its answer is
        // delivered on the main looper.
        waitFor { activity.isFinishing }

        val sent = JSONObject(ConditionServer.sent(cancel).last())
        assertEquals("r1", sent.getString("registerId"))
        assertEquals("l9", sent.getString("targetId"))
        assertTrue(activity.isFinishing)
        // The result is read from the shadow because no calling activity exists to receive it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("r1", shadowOf(activity).resultIntent.getStringExtra("registerId"))
    }
}
