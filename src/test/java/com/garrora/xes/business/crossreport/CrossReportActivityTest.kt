/*
 * Drives the cross report activities under Robolectric with the release host pointed at
 * ConditionServer, whose answer sets a canned JSON body for a path and whose sent lists the bodies
 * received on a path. setUp swaps the host and answers the term path with one term. Each test
 * answers the other paths it needs, builds an activity (through its ARouter route or directly by
 * Intent), and polls with waitFor until the visible texts show what the server returned. Every
 * controller goes into screens, so tearDown can close them all, drain the main looper and only
 * then restore the host. The checks cover both what is shown and the request bodies the app sent.
 */
package com.garrora.xes.business.crossreport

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
import com.garrora.xes.app.resource.widget.LoadingDialog
import com.garrora.xes.business.crossreport.mvvm.activity.CrossReportHelpActivity
import com.garrora.xes.business.crossreport.mvvm.activity.CrossReportListActivity
import com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The cross report screens against the cross report API (a server on this machine): the list opened by its route
 * shows the courses of the terms the server names and sends the chosen ones in one go, then asks for the run's
 * result until the server has it; the success records show the server's groups.
 */
@RunWith(RobolectricTestRunner::class)
class CrossReportActivityTest {
    /**
     * Answered in setUp with term id 2 and answered again with an empty list by the no-terms test.
     */
    private val termPath = "/v1/py/kuaBao/term"
    /**
     * Keeps the host found before the test so tearDown can put it back.
     */
    private var hostBefore = ""
    /**
     * Each built controller is added here so tearDown can finish its lifecycle, even when an
     * assertion fails partway through a test.
     */
    private val screens = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
        // Every test starts from one term, year 2027 with term id 2. The list test checks that
        // this id reaches the list request as termGroup[0].termId.
        ConditionServer.answer(termPath) {
            """{"status":"0","msg":"ok","data":{"rt_kuabao_term":[{"rt_year":"2027","rt_term_id":"2","term_name":"暑期"}]}}"""
        }
    }

    @After
    fun tearDown() {
        // Screens are destroyed and their posted work is run before the host is restored, so that
        // work still sees the test host.
        screens.forEach { it.pause().stop().destroy() }
        shadowOf(Looper.getMainLooper()).idle()
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Each round sleeps 10 ms on SystemClock and then runs every task the main looper has due. The
     * 10 s limit is counted on the wall clock. It returns silently when time runs out, so callers
     * assert the condition again afterwards.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Collects texts depth first in child order, taking only TextViews where isShown is true, so
     * hidden views never match. Callers use contains for an exact string and any { contains } for
     * a substring.
     */
    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    @Test
    fun theListSendsTheChosenCoursesAndShowsTheRunsResult() {
        ConditionServer.answer("/v1/py/kuaBao/getQueryKey") { """{"status":"0","msg":"ok","data":null}""" }
        ConditionServer.answer("/backstage/xes/kua/v2/class/kuaBaoList") {
            """{"status":"0","msg":"ok","data":{"successCount":0,"kuaBaoTips":"跨报须知","kuaBaoData":[{"title":"数学",
              "showMsg":"距开班3天","classGroups":[{"groupId":"g1","groupKey":"k1","registId":"r1","sourceClassId":"s1",
              "gradeName":"四年级","subjectNames":"数学","termName":"暑期","isOptional":1,"onlineType":1,"kuabaoStatus":"1",
              "classItems":[{"preId":"p1","classId":"c9"}]}]}]}}"""
        }
        ConditionServer.answer("/backstage/xes/kua/v1/myPage/batchOnekey") {
            """{"status":"0","msg":"ok","data":{"queryKey":"q1","loadingSecond":30}}"""
        }
        // queueLeft and unfinishedCount are both 0, so the first poll already holds the final
        // counts: 1 success and 0 failures.
        ConditionServer.answer("/backstage/xes/kua/v1/myPage/batchOnekeyResult") {
            """{"status":"0","msg":"ok","data":{"queueLeft":"0","unfinishedCount":"0","successCount":"1","failureCount":"0"}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        // Robolectric records a started activity instead of launching it. The activity is then
        // built from the recorded Intent, so whatever the route put in it reaches the screen.
        ARouter.getInstance().build("/crossreport/CrossReportListActivity").navigation(app)
        var started: Intent? = null
        // nextStartedActivity removes the Intent it returns, so it is kept in started the first
        // time it is non-null.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        // setup runs the activity to resumed. visible attaches its window, which texts needs for
        // isShown.
        val activity = Robolectric.buildActivity(CrossReportListActivity::class.java, started).also { screens.add(it) }.setup().visible().get()

        waitFor { texts(activity.window.decorView).any { it.contains("四年级数学暑期") } }
        assertTrue(texts(activity.window.decorView).any { it.contains("四年级数学暑期") })
        // With the single selectable group, the button label carries the count (1).
        assertEquals("一键跨报(1)", activity.mBinding.crossreportGoReportTv.text.toString())
        assertEquals("2", JSONObject(ConditionServer.sent("/backstage/xes/kua/v2/class/kuaBaoList").last())
            .getJSONArray("termGroup").getJSONObject(0).getString("termId"))

        activity.mBinding.crossreportGoReportTv.performClick()
        val result = "跨报成功1个，失败0个"
        // The result appears in a platform dialog, so the wait reads the latest dialog's window
        // rather than the activity's.
        waitFor { ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it).contains(result) } == true }
        // The batch body holds one entry per group: groupId g1 and classIds taken from its
        // classItems, here c9.
        val group = JSONObject(ConditionServer.sent("/backstage/xes/kua/v1/myPage/batchOnekey").last())
            .getJSONArray("groups").getJSONObject(0)
        assertEquals("g1", group.getString("groupId"))
        assertEquals("c9", group.getJSONArray("classIds").getString(0))
        assertEquals("q1", JSONObject(ConditionServer.sent("/backstage/xes/kua/v1/myPage/batchOnekeyResult").last()).getString("queryKey"))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains(result))
    }

    @Test
    fun theSuccessRecordsShowTheServersGroups() {
        PreferenceUtil.put("student_id", "s100")
        ConditionServer.answer("/backstage/xes/kua/v1/class/successRecord") {
            """{"status":"0","msg":"ok","data":{"kuaBaoData":[{"title":"2027暑期","classGroups":[{"gradeName":"五年级",
              "subjectNames":"英语","termName":"暑期","kuaBaoSuccessTips":"已为您保留名额","sourceClassPaied":true}]}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        // Built straight from an Intent, so there is no route to wait for.
        val activity = Robolectric.buildActivity(CrossReportSucRecordActivity::class.java,
            Intent(app, CrossReportSucRecordActivity::class.java)).also { screens.add(it) }.setup().visible().get()
        // The screen is only checked once the tip text has shown.
        waitFor { texts(activity.window.decorView).contains("已为您保留名额") }
        val shown = texts(activity.window.decorView)
        assertTrue(shown.contains("2027暑期"))
        assertTrue(shown.contains("已为您保留名额"))
    }

    @Test
    fun noTermsShowNoRecordsAndTheLoadingGoes() {
        PreferenceUtil.put("student_id", "s100")
        // With no terms, successRecord is left unanswered. The screen must show its empty text,
        // and the loading dialog must end up dismissed.
        ConditionServer.answer(termPath) { """{"status":"0","msg":"ok","data":{"rt_kuabao_term":[]}}""" }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CrossReportSucRecordActivity::class.java,
            Intent(app, CrossReportSucRecordActivity::class.java)).also { screens.add(it) }.setup().visible().get()
        val noRecords = "暂无跨报成功记录"
        waitFor { texts(activity.window.decorView).contains(noRecords) }
        assertTrue(texts(activity.window.decorView).contains(noRecords))
        // getLatestDialog is the most recent dialog. It must be the LoadingDialog, and no longer
        // showing.
        val loading = ShadowDialog.getLatestDialog()
        assertTrue(loading is LoadingDialog)
        assertFalse(loading.isShowing)
    }

    @Test
    fun aCrossPackageOrderWaitingForPaymentCountsDownItsMinutesToPay() {
        PreferenceUtil.put("student_id", "s100")
        // validStartTime equals serverTime and kuabaoExpireSeconds is 600, so the %s in the tip
        // starts at 10 minutes.
        ConditionServer.answer("/backstage/xes/kua/v1/class/successRecord") {
            """{"status":"0","msg":"ok","data":{"kuaBaoData":[{"title":"2027暑期","classGroups":[{"gradeName":"五年级",
              "subjectNames":"英语","termName":"暑期","kuaBaoSuccessTips":"请在%s内完成支付","kuabaoType":3,"kuabaoStatus":4,
              "orderCreated":false,"validStartTime":1800000000000,"kuabaoExpireSeconds":600,"serverTime":1800000000000}]}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(CrossReportSucRecordActivity::class.java,
            Intent(app, CrossReportSucRecordActivity::class.java)).also { screens.add(it) }.setup().visible().get()
        waitFor { texts(activity.window.decorView).any { it.startsWith("请在") } }
        // Two seconds of looper time pass and the due ticks run: 600 − 2 = 598 s, shown as 9
        // minutes 58 seconds. The regex accepts 9:50 to 9:59, so a tick landing either side still
        // passes.
        SystemClock.sleep(2000)
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(texts(activity.window.decorView).any { it.matches(Regex("请在9分5\\d秒内完成支付")) })
        // The pay button stays enabled while time remains.
        assertTrue(activity.findViewById<View>(R.id.tvGoPay).isEnabled)
    }

    @Test
    fun theHelpShowsItsTitleAndHomeCancels() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(CrossReportHelpActivity::class.java,
            Intent(app, CrossReportHelpActivity::class.java)).also { screens.add(it) }.setup().visible()
        val activity = screen.get()
        assertTrue(texts(activity.window.decorView).contains("跨报说明"))
        // Selecting home must be handled (returns true), must finish the screen, and must leave
        // RESULT_CANCELED as its result.
        assertTrue(activity.onOptionsItemSelected(org.robolectric.fakes.RoboMenuItem(android.R.id.home)))
        assertTrue(activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(activity).resultCode)
    }
}
