/*
 * The test answers the NPS path with an empty list, then opens the success screen with a
 * ConfirmAdjustResponse, the chosen tab bean for registration r1, and a WX_CHAT_KEY extra. It
 * waits until the NPS request has reached the server. It then checks that ajSuccGroup is visible
 * and that the request asked for the adjustment's occasion id. Finally it checks that the detail
 * button starts AdjustCourseDetailActivity with the same tab bean.
 */
package com.garrora.xes.business.adjust

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.ktx.mvvm.nps.constant.Occasion
import com.garrora.xes.business.adjust.entity.ConfirmAdjustResponse
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.mvvm.AdjustCourseDetailActivity
import com.garrora.xes.business.adjust.mvvm.AdjustCourseSuccActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The adjustment's success page, opened as the class choice opens it after the adjustment: it offers adding the
 * teacher's WeChat when the answer names one, asks the NPS service for the adjustment's survey, and opens the
 * adjustment's detail.
 */
@RunWith(RobolectricTestRunner::class)
class AdjustCourseSuccActivityTest {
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
     * Polls every 10 ms for up to 10 s, idling the main looper each round; a timeout is left to
     * the assertions that follow.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theTeachersWechatIsOfferedTheSurveyAskedForAndTheDetailOpens() {
        val nps = "/backstage/xes/common/v1/npsAcquire"
        // An empty data array: the test checks the survey request, not any survey shown.
        ConditionServer.answer(nps) { """{"status":"0","msg":"ok","data":[]}""" }
        val tab = CourseChooseTabBean(classId = "c1", lessonId = "l7", registerId = "r1", lessonNum = 7)
        // The response's third argument, "teacher_wx", matches the WX_CHAT_KEY extra; both name
        // the teacher the success group offers.
        val intent = Intent(RuntimeEnvironment.getApplication(), AdjustCourseSuccActivity::class.java)
            .putExtra("adjust_response_bean", ConfirmAdjustResponse(1, "2", "teacher_wx", null, null, null, "0"))
            .putExtra("choose_course_tab", tab)
            .putExtra("WX_CHAT_KEY", "teacher_wx")
        val activity = Robolectric.buildActivity(AdjustCourseSuccActivity::class.java, intent).setup().visible().get()
        // Waits until the server has recorded the NPS request, which the screen sends after it
        // opens.
        waitFor { ConditionServer.sent(nps).isNotEmpty() }

        // The success group is visible when a teacher id is given in both the response and the
        // extra.
        assertEquals(View.VISIBLE, activity.mBinding.ajSuccGroup.visibility)
        val asked = JSONObject(ConditionServer.sent(nps).last())
        // occasionIds is an array; its first entry must be the adjustment's occasion id from
        // Occasion.
        assertEquals(Occasion.getAdjustClassId(), asked.getJSONArray("occasionIds").getInt(0))

        activity.mBinding.ajcourseBtnGo2detail.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(AdjustCourseDetailActivity::class.java.name, opened.component!!.className)
        // The detail screen gets the same tab bean as a Parcelable extra, so its registerId is
        // still r1.
        assertEquals("r1", opened.getParcelableExtra<CourseChooseTabBean>("choose_course_tab")!!.registerId)
    }
}
