/*
 * Opens SelectCourseDiscountActivity through its ARouter route with a title and a promotionId. It
 * answers the promotion subject-list path from ConditionServer with two subjects. It then checks
 * that one tab per subject appears, in server order, and that the request carried the promotion
 * id. The release host points at ConditionServer.host during each test and is restored afterwards.
 */
package com.garrora.xes.business.course.mvvm.coursediscount

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.business.course.mvvm.coursediscount.activity.SelectCourseDiscountActivity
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
 * The discount's course list opened by its route: it asks the server (on this machine) for the subjects of the
 * promotion it was given and shows one tab a subject.
 */
@RunWith(RobolectricTestRunner::class)
class SelectCourseDiscountActivityTest {
    private val tabsPath = "/backstage/xes/curriculum/v1/search/promotion/subjectList"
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
     * Polls for up to 10 seconds, sleeping 10 ms and draining the main looper on each turn. On
     * timeout it returns without failing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun thePromotionsSubjectsShowAsTabs() {
        ConditionServer.answer(tabsPath) {
            """{"status":"0","msg":"ok","data":{"subjectList":[{"subjectId":"2","subjectName":"数学"},{"subjectId":"1","subjectName":"语文"}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/course/SelectCourseDiscountActivity")
            .withString("title", "满减优惠").withString("promotionId", "p-7").navigation(app)
        var started: Intent? = null
        // nextStartedActivity gives out each started Intent once, so the first non-null one is
        // kept rather than read again.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(SelectCourseDiscountActivity::class.java, started).setup().visible().get()

        val tabs = activity.mBinding.tabLayoutCourse
        // Tabs appear only after the answer is handled on the main looper. Each tab's custom view
        // is a TextView holding a subjectName, in the order of subjectList.
        waitFor { tabs.tabCount == 2 }
        assertEquals(2, tabs.tabCount)
        assertEquals("数学", (tabs.getTabAt(0)!!.customView as TextView).text.toString())
        assertEquals("语文", (tabs.getTabAt(1)!!.customView as TextView).text.toString())
        assertEquals(View.VISIBLE, tabs.visibility)
        assertEquals("p-7", JSONObject(ConditionServer.sent(tabsPath).last()).getString("promotionId"))
    }
}
