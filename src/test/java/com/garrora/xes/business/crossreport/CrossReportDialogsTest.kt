/*
 * Opens the cross report list through its route and then its dialogs, with the release host
 * pointed at ConditionServer. The fixture row is group g1 with kuabaoStatus 2, a currentStage and
 * one timeInterval stage. openList waits for that row. shownDialog finds fragment dialogs in the
 * activity's fragment manager, while latestShows checks platform dialogs through ShadowDialog.
 * answerRun answers the batch and result paths so a run can be started from the list button. The
 * two preference keys the guides are checked against are cleared both before and after each test,
 * and the single screen is kept in screen for tearDown.
 */
package com.garrora.xes.business.crossreport

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.business.crossreport.mvvm.activity.CrossReportListActivity
import com.garrora.xes.business.crossreport.mvvm.dialog.CrossReportMyPreselectionDialog
import com.garrora.xes.business.crossreport.mvvm.dialog.CrossReportOriginalClassDialog
import com.garrora.xes.business.crossreport.mvvm.dialog.CrossReportProgressDialog
import com.garrora.xes.business.crossreport.weight.CrossPreReportDialog
import com.garrora.xes.business.crossreport.weight.CrossReportFailedGuidDialog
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.atomic.AtomicBoolean

/**
 * The cross report list's dialogs, opened from a row of the list (route, the server's list on this machine) as the
 * learner does: the preselections, the original class, the report's rhythm; and after a run, the queue, the result
 * and the guides that follow it.
 */
@RunWith(RobolectricTestRunner::class)
class CrossReportDialogsTest {
    /**
     * Counted by the preselection test to see the list asked for again after its dialog closes.
     */
    private val listPath = "/backstage/xes/kua/v2/class/kuaBaoList"
    private var hostBefore = ""
    /**
     * Stays null when a test fails before openList builds the screen, hence the safe calls in
     * tearDown.
     */
    private var screen: ActivityController<CrossReportListActivity>? = null

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
        // Each test starts with neither key set.
        PreferenceUtil.clearKey("cross_result", "cross_success")
        ConditionServer.answer("/v1/py/kuaBao/term") {
            """{"status":"0","msg":"ok","data":{"rt_kuabao_term":[{"rt_year":"2027","rt_term_id":"2","term_name":"暑期"}]}}"""
        }
        ConditionServer.answer("/v1/py/kuaBao/getQueryKey") { """{"status":"0","msg":"ok","data":null}""" }
        // one group that failed once: its preselected class, its original class and the report's rhythm
        ConditionServer.answer(listPath) {
            """{"status":"0","msg":"ok","data":{"kuaBaoData":[{"title":"数学","classGroups":[{"groupId":"g1","groupKey":"k1",
              "registId":"r1","sourceClassId":"s1","gradeName":"四年级","subjectNames":"数学","termName":"暑期","isOptional":1,
              "onlineType":1,"kuabaoStatus":"2","currentStage":"预选阶段","timeInterval":[{"type":1,"typeName":"预选",
              "status":1,"statusName":"进行中","time":"6月1日-6月5日"}],"classItems":[{"preId":"p1","classId":"c9"}]}]}]}}"""
        }
    }

    @After
    fun tearDown() {
        // The screen is closed and its posted work drained before the keys are cleared and the
        // host restored.
        screen?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
        PreferenceUtil.clearKey("cross_result", "cross_success")
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    private fun waitFor(done: () -> Boolean) {
        // Returns without failing when the 10 s of wall time run out. Most callers assert the
        // condition again afterwards.
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            // the app's poll interval and deadline run on the main looper's clock: it may not run ahead of the server
            Thread.sleep(1)
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Collects texts depth first from TextViews where isShown is true, so closed or hidden views
     * never match.
     */
    private fun texts(view: View, into: MutableList<String> = mutableListOf()): List<String> {
        if (view is TextView && view.isShown) into.add(view.text.toString())
        if (view is ViewGroup) for (i in 0 until view.childCount) texts(view.getChildAt(i), into)
        return into
    }

    /** The list by its route, once the server's group shows. */
    private fun openList(): CrossReportListActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/crossreport/CrossReportListActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        // The controller is stored before get so tearDown can close it even if the waits below
        // fail.
        screen = Robolectric.buildActivity(CrossReportListActivity::class.java, started).setup().visible()
        val activity = screen!!.get()
        // The row text is gradeName, subjectNames and termName run together.
        waitFor { texts(activity.window.decorView).any { it.contains("四年级数学暑期") } }
        assertTrue(texts(activity.window.decorView).any { it.contains("四年级数学暑期") })
        return activity
    }

    /**
     * The reified T allows the runtime is-check on the fragment type. The wait also needs the text
     * because the dialog's content is the server's answer, which may land after the fragment is
     * added.
     */
    private inline fun <reified T : Fragment> shownDialog(activity: CrossReportListActivity, text: String): T {
        waitFor {
            activity.supportFragmentManager.fragments.any { it is T && it.view?.let { v -> texts(v).contains(text) } == true }
        }
        // The fragment is taken by type only. The text is then checked on its own view.
        val dialog = activity.supportFragmentManager.fragments.firstOrNull { it is T } as T?
        assertNotNull(dialog)
        assertTrue(texts(dialog!!.requireView()).contains(text))
        return dialog
    }

    @Test
    fun theRowsPreselectionsShowTheServersClassesAndClosingAsksTheListAgain() {
        val preselections = "/v1/py/kuaBao/getMyPressList"
        ConditionServer.answer(preselections) {
            """{"status":"0","msg":"ok","data":[{"preId":"p1","claId":"c9","claName":"五年级数学暑期尖端班","sortNum":1}]}"""
        }
        val activity = openList()
        // The dialog's request sends classParamList, built from the row's class item c9.
        activity.window.decorView.findViewById<View>(R.id.crossreport_selected_status).performClick()
        val dialog = shownDialog<CrossReportMyPreselectionDialog>(activity, "五年级数学暑期尖端班")
        assertEquals("c9", JSONObject(ConditionServer.sent(preselections).last())
            .getJSONArray("classParamList").getJSONObject(0).getString("classId"))

        // The size is read before closing, so only a later request counts as asking again, not the
        // first load.
        val asked = ConditionServer.sent(listPath).size
        dialog.requireView().findViewById<View>(R.id.ivDialogClose).performClick()
        waitFor { ConditionServer.sent(listPath).size > asked }
        assertTrue(ConditionServer.sent(listPath).size > asked)
    }

    @Test
    fun theRowsOriginalClassShowsTheServersClass() {
        val origin = "/v1/py/kuaBao/Origin"
        ConditionServer.answer(origin) {
            """{"status":"0","msg":"ok","data":{"cla_name":"四年级数学春季班","cst_class_time":"周六 08:00-10:00"}}"""
        }
        val activity = openList()
        activity.window.decorView.findViewById<View>(R.id.crossreport_look_source_course).performClick()
        val dialog = shownDialog<CrossReportOriginalClassDialog>(activity, "四年级数学春季班")
        assertTrue(texts(dialog.requireView()).contains("周六 08:00-10:00"))
        // The request for the original class is recorded as the row's registId, r1.
        assertEquals("registId=r1", ConditionServer.sent(origin).last())
    }

    @Test
    fun theRowsRhythmShowsItsStages() {
        val activity = openList()
        activity.window.decorView.findViewById<View>(R.id.crossreport_current_rhythm_tv).performClick()
        val dialog = shownDialog<CrossReportProgressDialog>(activity, "进行中")
        assertTrue(texts(dialog.requireView()).contains("6月1日-6月5日"))
    }

    /** The run is sent (a long wait allowed: the test's clock runs ahead of the server) and answered as given. */
    private fun answerRun(result: () -> String) {
        ConditionServer.answer("/backstage/xes/kua/v1/myPage/batchOnekey") {
            """{"status":"0","msg":"ok","data":{"queryKey":"q1","loadingSecond":600}}"""
        }
        // result is called on each poll, so a test can change the answer between polls.
        ConditionServer.answer("/backstage/xes/kua/v1/myPage/batchOnekeyResult") { """{"status":"0","msg":"ok","data":${result()}}""" }
    }

    /**
     * True only when the latest dialog is showing and one of its visible texts equals text
     * exactly. A dismissed dialog or one without a window gives false.
     */
    private fun latestShows(text: String) = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let { texts(it).contains(text) } == true

    @Test
    fun aQueuedRunShowsItsPlaceUntilTheCountsCome() {
        // Polls get queueLeft 3 until the test flips this to false.
        val queued = AtomicBoolean(true)
        answerRun {
            if (queued.get()) """{"queueLeft":"3"}"""
            else """{"queueLeft":"0","unfinishedCount":"0","successCount":"1","failureCount":"0"}"""
        }
        val activity = openList()
        activity.mBinding.crossreportGoReportTv.performClick()
        // Waits for both the queue dialog type and its count, since the count only comes with a
        // poll.
        waitFor { ShadowDialog.getLatestDialog() is CrossPreReportDialog && latestShows("3") }
        val queue = ShadowDialog.getLatestDialog()
        assertTrue(queue is CrossPreReportDialog)
        assertTrue(texts(queue.window!!.decorView).containsAll(listOf("正在排队跨报，前方人数", "3")))

        // From the next poll the counts are final. The result must then show, and the queue dialog
        // must be gone.
        queued.set(false)
        waitFor { latestShows("跨报成功1个，失败0个") }
        assertTrue(latestShows("跨报成功1个，失败0个"))
        assertFalse(queue.isShowing)
    }

    @Test
    fun aRunWithAFailureShowsTheFailedGuideThenTheSuccessGuideOnce() {
        // One failure with one success, so both guides have cause to show.
        answerRun { """{"queueLeft":"0","unfinishedCount":"0","successCount":"1","failureCount":"1"}""" }
        val activity = openList()
        activity.mBinding.crossreportGoReportTv.performClick()
        waitFor { latestShows("跨报成功1个，失败1个") }
        // Confirming the result dialog is what brings up the failed guide.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.crossreport_result_text_sure).performClick()

        // the row failed: the failed guide, once
        val guide = ShadowDialog.getLatestDialog()
        // The failed guide is the latest dialog and is showing.
        assertTrue(guide is CrossReportFailedGuidDialog && guide.isShowing)
        assertTrue(texts(guide.window!!.decorView).contains(activity.getString(R.string.crossreport_failed_guide)))
        // The cross_result key is checked once the guide shows.
        assertFalse(PreferenceUtil.getBoolTrue("cross_result"))

        // closing it points at the success records (one class went through), once
        (guide as CrossReportFailedGuidDialog).view.performClick()
        val decor = activity.window.decorView
        // The success guide is a view added into the activity's decor, not a dialog, so it is
        // found by id there.
        waitFor { decor.findViewById<View>(R.id.guide_filter_handle) != null }
        assertFalse(guide.isShowing)
        val handle = decor.findViewById<View>(R.id.guide_filter_handle)
        assertNotNull(handle)
        // The cross_success key is checked once this guide shows.
        assertFalse(PreferenceUtil.getBoolTrue("cross_success"))
        (handle.parent as View).performClick()
        // Clicking the handle's parent removes the guide from the decor.
        assertEquals(null, decor.findViewById<View>(R.id.guide_filter_handle))
    }
}
