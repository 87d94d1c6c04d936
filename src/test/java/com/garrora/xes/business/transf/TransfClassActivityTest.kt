package com.garrora.xes.business.transf

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.transf.entity.TransferClassPatternType
import com.garrora.xes.business.transf.mvvm.activity.ChooseNewClassActivity
import com.garrora.xes.business.transf.mvvm.activity.TransfClassDetailActivity
import com.garrora.xes.business.transf.mvvm.activity.TransfClassActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Class transfer against its API (a server on this machine): the list opened by its route shows the student's
 * courses from the server, and a course's "去转班" opens the new-class chooser with that course and its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class TransfClassActivityTest {
    private var hostBefore = ""
    private var screen: ActivityController<TransfClassActivity>? = null

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
        PreferenceUtil.put("student_id", "s100")
    }

    @After
    fun tearDown() {
        screen?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun views(view: View, into: MutableList<TextView> = mutableListOf()): List<TextView> {
        if (view is TextView && view.isShown) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), into)
        return into
    }

    @Test
    fun theListShowsTheServersCoursesAndOpensTheChooser() {
        ConditionServer.answer("/backstage/xes/changeClass/v1/course/list") {
            """{"status":"0","msg":"ok","data":{"page":1,"pageSize":10,"total":1,"classList":[{"classId":"c1",
              "className":"四年级数学暑期班","registerId":"r1","categoryType":1,
              "classStateItems":[{"classStateName":"在读","classState":1}]}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        ARouter.getInstance().build("/transf/TransfClassActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        // Not resumed: its onResume asks for the app-evaluation guidance (IAPPEvaluationGuidanceManager), whose
        // implementation is part jzh's and not in the build yet (README: class transfer)
        val activity = Robolectric.buildActivity(TransfClassActivity::class.java, started).also { screen = it }
            .create().start().postCreate(null).visible().get()

        waitFor { views(activity.window.decorView).any { it.text.contains("四年级数学暑期班") } }
        assertTrue(views(activity.window.decorView).any { it.text.contains("四年级数学暑期班") })
        views(activity.window.decorView).first { it.text.toString() == "去转班" }.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(ChooseNewClassActivity::class.java.name, chooser.component?.className)
        assertEquals("c1", chooser.getStringExtra("classId"))
        assertEquals("r1", chooser.getStringExtra("registerId"))
        val tabs = chooser.getParcelableArrayListExtra<TransferClassPatternType>("choose_class_tab")
        assertEquals("在读", tabs!![0].classStateName)
        assertEquals(1, JSONObject(ConditionServer.sent("/backstage/xes/changeClass/v1/course/list").last()).getInt("page"))
    }

    @Test
    fun theDetailRouteShowsTheServersTransferRecord() {
        val path = "/backstage/xes/changeClass/v1/record"
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":[{"classId":"c1","className":"五年级英语秋季班","registerId":"r7"}]}"""
        }
        val app = RuntimeEnvironment.getApplication()
        ARouter.init(app)
        ARouter.getInstance().build("/transf/TransfClassDetailActivity").withString("registerID", "r7").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(TransfClassDetailActivity::class.java.name, started!!.component?.className)
        val controller = Robolectric.buildActivity(TransfClassDetailActivity::class.java, started).setup().visible()
        val activity = controller.get()
        waitFor { views(activity.window.decorView).any { it.text.contains("五年级英语秋季班") } }
        assertTrue(views(activity.window.decorView).any { it.text.contains("五年级英语秋季班") })
        assertEquals("r7", JSONObject(ConditionServer.sent(path).last()).getString("registId"))
        controller.pause().stop().destroy()
    }
}
