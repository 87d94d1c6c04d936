/*
 * Robolectric tests that open the class-transfer screens the way the app does, through ARouter
 * routes or the dialogs' own show calls, and run them against the local ConditionServer. setUp
 * points the static XesApplicationUtil.HOST_RELEASE at ConditionServer.host and stores a student
 * id; tearDown puts the host back. Each test first registers a JSON answer for every path its
 * screen calls, then opens the screen. It polls with waitFor until the server's text appears and
 * then checks three things: what shows on screen, the Intent or dialog that a click starts, and
 * the last request body that ConditionServer.sent recorded for a path.
 */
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
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.entity.TransferClassPatternType
import com.garrora.xes.business.transf.mvvm.activity.ChooseNewClassActivity
import com.garrora.xes.business.transf.mvvm.activity.TransfClassDetailActivity
import com.garrora.xes.business.transf.mvvm.activity.TransfClassActivity
import com.garrora.xes.business.transf.mvvm.activity.TransfSuccActivity
import com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity
import com.garrora.xes.business.transf.mvvm.dialog.FeeTipDialog
import com.garrora.xes.business.transf.mvvm.dialog.NoClassDialog
import com.garrora.xes.business.transf.mvvm.dialog.TransferClassDialog
import com.garrora.xes.business.transf.mvvm.dialog.TutorTeachersDialog
import com.garrora.xes.business.transf.mvvm.fragment.ChooseNewClassFragment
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
    /**
     * Holds the release host found at setUp so tearDown can restore it; HOST_RELEASE is static, so
     * the local server's host would otherwise stay set for later test classes.
     */
    private var hostBefore = ""
    /**
     * Only the list test stores its controller here, so tearDown can stop and destroy it; in every
     * other test it stays null and the ?. chain in tearDown does nothing.
     */
    private var screen: ActivityController<TransfClassActivity>? = null

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        // The host is swapped before any route opens, so the requests the screens build go to the
        // local server.
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
        PreferenceUtil.put("student_id", "s100")
    }

    @After
    fun tearDown() {
        screen?.stop()?.destroy()
        // Runs main-thread work that the destroy posted while the local host is still in place,
        // before tearDown restores the old one.
        shadowOf(Looper.getMainLooper()).idle()
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Polls for up to 10000 ms: each round sleeps 10 ms and then idles the main looper, so server
     * replies delivered to the main thread get run. On timeout it just returns, and the assertion
     * that follows reports the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Collects every shown TextView depth-first, Buttons included because they extend TextView;
     * views under a hidden ancestor fail isShown and are left out, so a match means the text is
     * actually visible.
     */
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
        // Navigates with the application context, so the start is recorded on the application's
        // shadow rather than on an activity's.
        ARouter.getInstance().build("/transf/TransfClassActivity").navigation(app)
        var started: Intent? = null
        // The also block copies the first started Intent into started, which makes the condition
        // true and ends the wait.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        // Not resumed: its onResume asks for the app-evaluation guidance (IAPPEvaluationGuidanceManager, the app
        // shell's AppEvaluationGuidanceManagerWrapper), which this test leaves aside
        val activity = Robolectric.buildActivity(TransfClassActivity::class.java, started).also { screen = it }
            .create().start().postCreate(null).visible().get()

        // The course name only appears after the list answer arrives and is bound, hence the wait
        // before the assertion.
        waitFor { views(activity.window.decorView).any { it.text.contains("四年级数学暑期班") } }
        assertTrue(views(activity.window.decorView).any { it.text.contains("四年级数学暑期班") })
        // Clicks the first visible "去转班"; the answer holds one course, so this is course c1.
        views(activity.window.decorView).first { it.text.toString() == "去转班" }.performClick()
        // This start comes from the activity, so it is read from the activity's shadow, not the
        // application's.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(ChooseNewClassActivity::class.java.name, chooser.component?.className)
        assertEquals("c1", chooser.getStringExtra("classId"))
        assertEquals("r1", chooser.getStringExtra("registerId"))
        // The tab list is passed as parcelables under "choose_class_tab"; its first entry carries
        // the classStateName "在读" from the answer's classStateItems.
        val tabs = chooser.getParcelableArrayListExtra<TransferClassPatternType>("choose_class_tab")
        assertEquals("在读", tabs!![0].classStateName)
        // The list request asks for page 1, matching the page field in the answer.
        assertEquals(1, JSONObject(ConditionServer.sent("/backstage/xes/changeClass/v1/course/list").last()).getInt("page"))
    }

    @Test
    fun theDetailRouteShowsTheServersTransferRecord() {
        val path = "/backstage/xes/changeClass/v1/record"
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":[{"classId":"c1","className":"五年级英语秋季班","registerId":"r7"}]}"""
        }
        val app = RuntimeEnvironment.getApplication()
        // The route passes the register id under "registerID".
        ARouter.getInstance().build("/transf/TransfClassDetailActivity").withString("registerID", "r7").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertEquals(TransfClassDetailActivity::class.java.name, started!!.component?.className)
        // setup() runs create, start, postCreate, resume and visible, so unlike the list screen
        // this one is resumed.
        val controller = Robolectric.buildActivity(TransfClassDetailActivity::class.java, started).setup().visible()
        val activity = controller.get()
        waitFor { views(activity.window.decorView).any { it.text.contains("五年级英语秋季班") } }
        assertTrue(views(activity.window.decorView).any { it.text.contains("五年级英语秋季班") })
        // The "registerID" extra r7 goes out in the record request under the field name
        // "registId".
        assertEquals("r7", JSONObject(ConditionServer.sent(path).last()).getString("registId"))
        // Torn down here, because only the list test's controller is kept in screen for tearDown.
        controller.pause().stop().destroy()
    }

    /** ARouter keeps the application of the run's first test: routes started without a context start from it. */
    private fun pointRoutesAt(app: android.app.Application) {
        // _ARouter's mContext is static, hence the null receiver in set; the field is made
        // accessible because it is not public.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
    }

    /**
     * Returns the Intent that the route started. Only the extras Bundle of the given Intent is
     * used, and it is copied onto the route.
     */
    private fun openByRoute(route: String, extras: Intent): Intent {
        val app = RuntimeEnvironment.getApplication()
        // Repoints ARouter at this run's application first, so the start lands on the shadow that
        // the wait below reads.
        pointRoutesAt(app)
        ARouter.getInstance().build(route).with(extras.extras).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        return started!!
    }

    @Test
    fun theConfirmationShowsTheServersOrderAndItsConfirmEndsOnTheSuccessPage() {
        // The confirmation calls the details path to show the order. Its confirm calls the change
        // path and then the progress path.
        val details = "/backstage/xes/coupon/v1/changeClass/displayOrderDetails"
        val change = "/backstage/xes/order/v3/policy/doChangeOrder"
        val progress = "/backstage/xes/order/v1/policy/queryProgress"
        ConditionServer.answer(details) {
            """{"status":"0","msg":"ok","data":{"orderNo":"o-5","orderToken":"t-5","orderType":1,"sumPrice":"-120.00",
              "orderRemind":"转班后原班级课程将退出","shouldMail":false,"originalCLazz":{"classId":"c1"},
              "targetClazz":{"classId":"c2"},"expenseDetailArray":[{"name":"原班剩余学费","price":"120.00",
              "explanation":{"title":"剩余学费说明","content":[{"title":"计算","description":"按未上课次计算"}]}}]}}"""
        }
        ConditionServer.answer(change) { """{"status":"0","msg":"ok","data":{}}""" }
        // With this progress answer, confirming ends on TransfSuccActivity, as the checks after
        // the click expect.
        ConditionServer.answer(progress) { """{"status":"0","msg":"ok","data":{"operateStatus":"100"}}""" }
        val started = openByRoute("/transf/TransferClassConfirmActivity", Intent().putExtra("originalRegistId", "r1")
            .putExtra("originalClassId", "c1").putExtra("targetClassId", "c2"))
        assertEquals(TransferClassConfirmActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(TransferClassConfirmActivity::class.java, started).setup().visible()
        val activity = controller.get()
        waitFor { views(activity.window.decorView).any { it.text.toString() == "转班后原班级课程将退出" } }
        assertTrue(views(activity.window.decorView).any { it.text.toString() == "转班后原班级课程将退出" })
        // The details request carries the targetClassId c2 that came in through the route extras.
        assertEquals("c2", JSONObject(ConditionServer.sent(details).last()).getString("targetClassId"))
        // a fee row's tip opens its explanation
        activity.window.decorView.findViewById<View>(R.id.imgTip).performClick()
        // The dialog is added asynchronously, and its view exists only after it is created, hence
        // the wait on view != null.
        waitFor { activity.supportFragmentManager.fragments.any { it is FeeTipDialog && it.view != null } }
        val tip = activity.supportFragmentManager.fragments.first { it is FeeTipDialog }.requireView()
        waitFor { views(tip).any { it.text.toString() == "按未上课次计算" } }
        // Both the explanation's title and the description of its content row are shown in the
        // dialog.
        assertTrue(views(tip).map { it.text.toString() }.containsAll(listOf("剩余学费说明", "按未上课次计算")))

        // The confirm text is looked up from its string resource, and the click goes to its parent
        // view, which is what the test clicks to confirm.
        views(activity.window.decorView).first { it.text.toString() == activity.getString(R.string.transf_confirm) }
            .let { (it.parent as View).performClick() }
        var success: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { success = it } != null }
        assertEquals(TransfSuccActivity::class.java.name, success?.component?.className)
        // The success page receives the register id under "registerID", e.g. r1 taken from the
        // "originalRegistId" extra.
        assertEquals("r1", success?.getStringExtra("registerID"))
        // The progress request carries the order number o-5 from the details answer, which links
        // the two calls.
        assertEquals("o-5", JSONObject(ConditionServer.sent(progress).last()).getString("orderNo"))
        controller.pause().stop().destroy()
    }

    @Test
    fun theSuccessPageOffersTheNewTeachersWechatAndOpensTheRecord() {
        val path = "/backstage/xes/changeClass/v1/successPage"
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":{"targetTeacher":{"wxBindStatus":"0","wxNumber":"teacher_wx_9"}}}"""
        }
        val started = openByRoute("/transf/TransfSuccActivity", Intent().putExtra("originalClassId", "c1")
            .putExtra("targetClassId", "c2").putExtra("registerID", "r1").putExtra("payStatus", "1"))
        assertEquals(TransfSuccActivity::class.java.name, started.component?.className)
        val controller = Robolectric.buildActivity(TransfSuccActivity::class.java, started).setup().visible()
        val activity = controller.get()
        // wechat is filled once the success-page answer is handled, so the wait ends on that field
        // rather than on a view.
        waitFor { activity.wechat != null }
        assertEquals("teacher_wx_9", activity.wechat)
        // With wxBindStatus "0" in the answer, the group offering the teacher's WeChat is visible.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.transfGroup).visibility)
        assertEquals("c2", JSONObject(ConditionServer.sent(path).last()).getString("targetClassId"))

        activity.findViewById<View>(R.id.transf_go_detail).performClick()
        var detail: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { detail = it } != null }
        assertEquals(TransfClassDetailActivity::class.java.name, detail?.component?.className)
        assertEquals("r1", detail?.getStringExtra("registerID"))
        // Opening the record also finishes the success page.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTransferDialogShowsBothClassesAndTheServersTimeConflict() {
        val diff = "/backstage/xes/changeClass/v1/course/diff"
        val conflict = "/backstage/xes/changeClass/v1/course/conflict"
        ConditionServer.answer(diff) {
            """{"status":"0","msg":"ok","data":{"diffList":[{"classId":"c1","className":"原班"},{"classId":"c2","className":"新班"}]}}"""
        }
        ConditionServer.answer(conflict) {
            """{"status":"0","msg":"ok","data":{"conflictFlag":1,"conflictRemind":"新班与已报课程时间冲突"}}"""
        }
        // A plain AppCompatActivity hosts the dialog. The AppCompat theme is set before setup,
        // because AppCompatActivity refuses to create under a theme that is not AppCompat.
        val controller = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val host = controller.setup().get()
        // The arguments are the original class c1, the target class c2 and the register r1; the
        // two request checks below show where each one goes.
        val dialog = TransferClassDialog.showDialog(host.supportFragmentManager, "c1", "c2", "r1")
        // dialog.view is null until the dialog is created; comparing with true turns that null
        // into false.
        waitFor { dialog.view?.let { v -> views(v).any { it.text.toString() == "新班与已报课程时间冲突" } } == true }
        assertTrue(views(dialog.requireView()).any { it.text.toString() == "新班与已报课程时间冲突" })
        assertEquals("r1", JSONObject(ConditionServer.sent(conflict).last()).getString("registerId"))
        assertEquals("c1", JSONObject(ConditionServer.sent(diff).last()).getString("originalClassId"))
    }

    @Test
    fun theChooserListsTheServersClassesAndOffersHelpWhenNoneFits() {
        val cities = "/backstage/xes/changeClass/v1/searchSellCities"
        val targets = "/backstage/xes/changeClass/v1/course/targetList"
        // The city answer selects city code "010" and lists no other cities.
        ConditionServer.answer(cities) {
            """{"status":"0","msg":"ok","data":{"currentSelectedCity":"010","currentSelectedCityName":"北京","sellCities":[]}}"""
        }
        ConditionServer.answer(targets) {
            """{"status":"0","msg":"ok","data":{"page":1,"pageSize":10,"total":1,"targetList":[{"classId":"c8",
              "className":"四年级数学秋季新班","supportTransferClassStatus":1}]}}"""
        }
        val started = openByRoute("/transf/ChooseNewClassActivity", Intent().putExtra("classId", "c1")
            .putExtra("originClassState", 1).putExtra("registerId", "r1")
            .putParcelableArrayListExtra("choose_class_tab", arrayListOf(TransferClassPatternType("在读", 1))))
        val controller = Robolectric.buildActivity(ChooseNewClassActivity::class.java, started).setup().visible()
        val activity = controller.get()
        waitFor { views(activity.window.decorView).any { it.text.contains("四年级数学秋季新班") } }
        assertTrue(views(activity.window.decorView).any { it.text.contains("四年级数学秋季新班") })
        // The selected city "010" from the city answer goes into the target-list request as the
        // first entry of sellCities.
        assertEquals("010", JSONObject(ConditionServer.sent(targets).last()).getJSONArray("sellCities").getString(0))

        // a class's "转到该课" opens the transfer dialog for it
        val chooser = activity.supportFragmentManager.fragments.first { it is ChooseNewClassFragment }
        views(activity.window.decorView).first { it.text.toString() == "转到该课" }.performClick()
        waitFor { chooser.childFragmentManager.fragments.any { it is TransferClassDialog } }
        val transfer = chooser.childFragmentManager.fragments.first { it is TransferClassDialog }
        // The dialog receives the chosen class c8 as its targetClassId argument.
        assertEquals("c8", transfer.requireArguments().getString("targetClassId"))

        // The "not found" link opens the help dialog, also in the chooser's child manager.
        activity.window.decorView.findViewById<View>(R.id.tvNotFindClass).performClick()
        waitFor { chooser.childFragmentManager.fragments.any { it is NoClassDialog && it.view != null } }
        assertTrue(chooser.childFragmentManager.fragments.any { it is NoClassDialog && it.view != null })
        controller.pause().stop().destroy()
    }

    @Test
    fun aClassWithTutorsOffersTheServersTutorsAndOneLeadsToTheTransfer() {
        val tutors = "/backstage/xes/changeClass/v1/teacher/list"
        ConditionServer.answer("/backstage/xes/changeClass/v1/searchSellCities") {
            """{"status":"0","msg":"ok","data":{"currentSelectedCity":"010","currentSelectedCityName":"北京","sellCities":[]}}"""
        }
        // This target item has ifShowTutor "1", classWay "6" and an aggLabel; with it, "转到该课"
        // opens the tutor dialog instead of the transfer dialog.
        ConditionServer.answer("/backstage/xes/changeClass/v1/course/targetList") {
            """{"status":"0","msg":"ok","data":{"page":1,"pageSize":10,"total":1,"targetList":[{"classId":"c8","aggLabel":"a1",
              "className":"四年级数学秋季新班","supportTransferClassStatus":1,"ifShowTutor":"1","classWay":"6"}]}}"""
        }
        ConditionServer.answer(tutors) {
            """{"status":"0","msg":"ok","data":{"page":1,"pageSize":10,"total":1,"tutorList":[{"tutorName":"王助教","classId":"c81"}]}}"""
        }
        val started = openByRoute("/transf/ChooseNewClassActivity", Intent().putExtra("classId", "c1")
            .putExtra("originClassState", 1).putExtra("registerId", "r1")
            .putParcelableArrayListExtra("choose_class_tab", arrayListOf(TransferClassPatternType("在读", 1))))
        val controller = Robolectric.buildActivity(ChooseNewClassActivity::class.java, started).setup().visible()
        val activity = controller.get()
        waitFor { views(activity.window.decorView).any { it.text.toString() == "转到该课" } }
        views(activity.window.decorView).first { it.text.toString() == "转到该课" }.performClick()

        val chooser = activity.supportFragmentManager.fragments.first { it is ChooseNewClassFragment }
        // True once a tutor dialog exists whose created view shows the given text.
        val shows = { text: String -> chooser.childFragmentManager.fragments.any { it is TutorTeachersDialog &&
            it.view?.let { v -> views(v).any { t -> t.text.toString() == text } } == true } }
        waitFor { shows("王助教") }
        assertTrue(shows("王助教"))
        assertTrue(shows("选择助教老师"))
        // The tutor-list request carries the aggLabel a1 from the chosen target item.
        assertEquals("a1", JSONObject(ConditionServer.sent(tutors).last()).getString("aggLabel"))

        // a tutor's class is the one the transfer dialog is for
        var tutor: View = views(chooser.childFragmentManager.fragments.first { it is TutorTeachersDialog }.requireView())
            .first { it.text.toString() == "王助教" }
        // The tutor's name sits inside a clickable row, so the loop climbs parents until it
        // reaches the view that has a click listener.
        while (!tutor.hasOnClickListeners()) tutor = tutor.parent as View
        tutor.performClick()
        waitFor { chooser.childFragmentManager.fragments.any { it is TransferClassDialog } }
        val transfer = chooser.childFragmentManager.fragments.first { it is TransferClassDialog }
        // The transfer targets the tutor's class c81, not the listed class c8.
        assertEquals("c81", transfer.requireArguments().getString("targetClassId"))
        controller.pause().stop().destroy()
    }
}
