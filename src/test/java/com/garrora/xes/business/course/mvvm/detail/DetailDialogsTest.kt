/*
 * Drives the class detail screen in Robolectric against canned server answers and checks what its
 * dialogs and banner pages show. Each test registers JSON for the detail path and sometimes other
 * endpoints. It then opens ClassDetailActivity through its ARouter route, taps an entry, and polls
 * until the expected texts appear. HOST_RELEASE is pointed at ConditionServer.host in setUp,
 * before any screen opens, and restored in tearDown after every opened controller is destroyed.
 * The polling helpers idle the main looper between checks so that posted callbacks and fragment
 * transactions run. The turn-class test starts and stops JzhScreenServer itself, inside
 * try/finally.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.jazhanghui.activity.aidl.RegistPluginActivity
import com.elbevio.jazhanghui.activity.mvp.JzhScreenServer
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.entity.MediaBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.detail.dialog.ChangeStudentDialog
import com.garrora.xes.business.course.mvvm.detail.dialog.SpecialTeachDialog
import com.garrora.xes.business.course.mvvm.detail.dialog.StagesPayDialog
import com.garrora.xes.business.course.mvvm.detail.dialog.TurnClassDialog
import com.garrora.xes.business.course.mvvm.detail.entity.PrepareOrderBean
import com.garrora.xes.business.course.mvvm.detail.fragment.DetailBannerPhotoFragment
import com.garrora.xes.business.course.mvvm.detail.fragment.DetailBannerVideoFragment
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The class detail's dialogs and banner pages, each opened as the screen opens it: the detail opened by its route
 * with a server answer (a server on this machine) that shows the entry, the entry tapped, what the dialog shows of
 * the answer checked.
 */
@RunWith(RobolectricTestRunner::class)
class DetailDialogsTest {
    /**
     * The detail endpoint's path, shared by detail() and by the turn-class test, which answers it
     * from JzhScreenServer instead.
     */
    private val detailPath = "/backend-service/m/backstage/xes/course/class/detail"
    /**
     * Holds the host found before setUp replaced it, so tearDown can put it back.
     */
    private var hostBefore = ""
    /** The details a test opened, closed at its end: an answer that comes later (the class's evaluations) reaches none. */
    private val opened = mutableListOf<ActivityController<ClassDetailActivity>>()

    @Before
    fun setUp() {
        // The old value is saved before it is overwritten; reversing these two lines would restore
        // the test host instead.
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        // Restored only after the screens are destroyed, so nothing still running on them sees the
        // original host.
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Checks the condition first, then sleeps 5 ms of real time so the server thread can answer,
     * then runs the main looper's queued work, for at most 10 s. A timeout returns silently, so
     * the assertion that follows reports the failure. If the condition is already true, neither
     * the sleep nor the idle runs.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * The body always carries claId c-301, the class name and classType "1", and the given fields
     * are spliced in after a comma. The fields must therefore be JSON members without braces, and
     * they must not be empty. For example, detail(""""classCount":12""") yields
     * {...,"classType":"1","classCount":12}.
     */
    private fun detail(fields: String) = ConditionServer.answer(detailPath) {
        """{"status":"0","msg":"ok","data":{"claId":"c-301","claName":"五年级数学创新班","classType":"1",$fields}}"""
    }

    /**
     * The route is navigated with the application context, and the screen is not created directly.
     * The started Intent is taken from the application's shadow and used to build the activity
     * through to visible. The method returns once the course view shows the class name, that is,
     * once the detail answer has been bound.
     */
    private fun openByRoute(classId: String = "c-301"): ClassDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/course/ClassDetailActivity").withString("classId", classId).navigation(app)
        var started: Intent? = null
        // nextStartedActivity removes the Intent it returns, so the Intent is captured inside the
        // condition rather than read a second time.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        // The controller joins opened before setup(), so tearDown destroys it even when a later
        // step fails.
        val activity = Robolectric.buildActivity(ClassDetailActivity::class.java, started).also { opened.add(it) }.setup().visible().get()
        waitFor { texts(activity.mBinding.courseView).any { it.contains("五年级数学创新班") } }
        return activity
    }

    /**
     * Used for SpecialTeachDialog, which is read as a plain Dialog through ShadowDialog rather
     * than found by a fragment tag.
     */
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    /**
     * Returns an empty list while no DialogFragment has that tag or its dialog has not been
     * created yet, so a waitFor on it simply stays false.
     */
    private fun fragmentTexts(activity: ClassDetailActivity, tag: String): List<String> {
        val dialog = activity.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
        return dialog?.dialog?.window?.decorView?.let { texts(it) } ?: emptyList()
    }

    @Test
    fun theServiceRowOpensTheSpecialTeachingDialogWithTheClassesFeatures() {
        // Two features give the dialog two label/description pairs, and all four texts must
        // appear.
        detail(""""featureType":"0","features":[{"label":"直播授课","description":"名师在线直播"},
            {"label":"课后答疑","description":"辅导老师一对一"}]""")
        val activity = openByRoute()
        activity.findViewById<View>(R.id.vServiceClick).performClick()
        waitFor { dialogTexts().contains("辅导老师一对一") }

        assertTrue(ShadowDialog.getLatestDialog() is SpecialTeachDialog && ShadowDialog.getLatestDialog().isShowing)
        assertTrue(dialogTexts().containsAll(listOf("直播授课", "名师在线直播", "课后答疑", "辅导老师一对一")))
    }

    @Test
    fun theStageTipsOpenTheInstalmentsDialogWithEachStageAndTheTotal() {
        // Two stages of 1800 each, a class count of 16 and two stage notes; the notes are expected
        // to be numbered in separate views.
        detail(""""claPrice":3600,"classCount":16,"curStageRemainActuaPrice":1800,"priceModelType":"1",
            "allPriceText":"分2期缴费 全款¥3600","stageText":["每期开课前缴费","退费按期计算"],
            "stageList":[{"stageName":"第1期","stageNum":1,"startDate":"03.01","endDate":"04.30","price":1800},
            {"stageName":"第2期","stageNum":2,"startDate":"05.01","endDate":"06.30","price":1800}]""")
        val activity = openByRoute()
        // allPriceText is shown verbatim on the detail before any tap.
        assertEquals("分2期缴费 全款¥3600", activity.findViewById<TextView>(R.id.tvStageDes).text.toString())
        activity.findViewById<View>(R.id.clStageTips).performClick()
        // Waits for the line built from classCount 16 as the sign that the dialog has rendered.
        waitFor { fragmentTexts(activity, "StagesPayDialog").contains("全部课程共16次学习") }

        assertTrue(activity.supportFragmentManager.findFragmentByTag("StagesPayDialog") is StagesPayDialog)
        val shown = fragmentTexts(activity, "StagesPayDialog")
        // Each stage is expected as its name plus startDate and endDate joined by "-", for example
        // "03.01" and "04.30" become "03.01-04.30". Passing shown.toString() as the message prints
        // every text on failure.
        assertTrue(shown.toString(), shown.containsAll(listOf("第1期", "03.01-04.30", "第2期", "05.01-06.30")))
        // The circled numerals and the stage notes are separate elements, so the numeral "① " is
        // matched on its own, trailing space included.
        assertTrue(shown.containsAll(listOf("① ", "每期开课前缴费", "② ", "退费按期计算")))
    }

    @Test
    fun theInstalmentsDialogShowsItsStagesAgainAfterARotation() {
        detail(""""claPrice":3600,"classCount":16,"priceModelType":"1","allPriceText":"分2期缴费 全款¥3600",
            "stageList":[{"stageName":"第1期","stageNum":1,"startDate":"03.01","endDate":"04.30","price":1800},
            {"stageName":"第2期","stageNum":2,"startDate":"05.01","endDate":"06.30","price":1800}]""")
        val before = openByRoute()
        before.findViewById<View>(R.id.clStageTips).performClick()
        waitFor { fragmentTexts(before, "StagesPayDialog").contains("全部课程共16次学习") }
        // recreate() rebuilds the activity on the controller that openByRoute registered and
        // returns the new instance. The dialog is then looked up by tag on that instance without a
        // second tap, so its stage rows must come back after the rotation.
        val activity = opened.last().recreate().get()
        waitFor { fragmentTexts(activity, "StagesPayDialog").contains("全部课程共16次学习") }

        assertTrue(fragmentTexts(activity, "StagesPayDialog").containsAll(listOf("第1期", "第2期", "05.01-06.30")))
    }

    @Test
    fun theBannersPhotoPageOpensTheFullPhotoViewerOnItsImage() {
        // Only topImages is given, so the banner is expected to hold photo pages.
        detail(""""topImages":["https://img.example/banner-1.png","https://img.example/banner-2.png"]""")
        val activity = openByRoute()
        var page: DetailBannerPhotoFragment? = null
        // bannerPage returns the first photo page whose view exists; the loop keeps polling until
        // the pager has created one.
        waitFor { bannerPage<DetailBannerPhotoFragment>(activity)?.also { page = it } != null }
        assertNotNull("the banner shows a photo page", page)

        page!!.requireView().findViewById<View>(R.id.mImgBanner).performClick()
        var started: Intent? = null
        waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the photo opens the viewer", started)
        assertEquals("com.garrora.xes.app.common.ktx.mvvm.fullphoto.FullPhotoActivity", started!!.component!!.className)
        val beans = started!!.getParcelableArrayListExtra<MediaBean>("beans")!!
        // The viewer receives every banner image as MediaBeans in server order, and the first
        // page's index, 0.
        assertEquals(listOf("https://img.example/banner-1.png", "https://img.example/banner-2.png"), beans.map { it.url })
        assertEquals(0, started!!.getIntExtra("index", -1))
    }

    @Test
    fun theBannersVideoPageShowsItsCoverAndATapStartsTheClassesVideo() {
        // topVideo together with one image makes the video the first page.
        detail(""""topVideo":"https://video.example/intro.mp4","topImages":["https://img.example/banner-1.png"]""")
        val activity = openByRoute()
        var page: DetailBannerVideoFragment? = null
        waitFor { bannerPage<DetailBannerVideoFragment>(activity)?.also { page = it } != null }
        assertNotNull("the banner's first page is the video", page)
        val view = page!!.requireView()
        assertEquals(activity.getString(R.string.course_class_introduction),
            view.findViewById<TextView>(R.id.pkgDetailVideoTv).text.toString())

        view.findViewById<View>(R.id.pkgDetailVideoRl).performClick()
        // The tap is checked only by its effect on the cover row, which becomes GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.pkgDetailVideoRl).visibility)
    }

    @Test
    fun theChangeStudentButtonOpensTheDialogWithTheServersStudents() {
        detail(""""classCount":12""")
        ConditionServer.answer("/backstage/xes/regist/v1/button/signUpButton") {
            """{"status":"0","msg":"ok","data":{"type":9,"showName":"立即报名"}}"""
        }
        // Two students of the same city. The second student's city and grade are expected as "北京 |
        // 三年级", joined by " | ".
        val student1 = """{"uid":"u-1","stuId":"s-1","username":"小明","avatar":"","sex":1,"city":"北京","cityId":"010",
            "gradeId":"5","grdName":"五年级","isOption":false,"optionMsg":""}"""
        val student2 = """{"uid":"u-2","stuId":"s-2","username":"小红","avatar":"","sex":2,"city":"北京","cityId":"010",
            "gradeId":"3","grdName":"三年级","isOption":false,"optionMsg":""}"""
        // tipsMsg carries the placeholder #1# and specialMsg carries a name. The dialog must show
        // the tip with the placeholder replaced by that name, which the assertion on the tip line
        // checks.
        ConditionServer.answer("/backstage/xes/user/v1/multi/queryByCityOrder") {
            """{"status":"0","msg":"ok","data":{"isMultAccount":true,"tipsMsg":"本课程将报名到#1#名下","specialMsg":"小明",
              "userRelate":[$student1,$student2]}}"""
        }
        val activity = openByRoute()
        val change = activity.findViewById<View>(R.id.btnChange)
        // the bar names the current student once the server's students are in
        waitFor { activity.findViewById<TextView>(R.id.vChangeIcon).text.isNotEmpty() }
        assertTrue("the bottom bar offers the change of student", change.isShown)

        change.performClick()
        waitFor { fragmentTexts(activity, "ChangeStudentDialog").contains("小红") }
        assertTrue(activity.supportFragmentManager.findFragmentByTag("ChangeStudentDialog") is ChangeStudentDialog)
        val shown = fragmentTexts(activity, "ChangeStudentDialog")
        // The same text must contain the tip and the name and must no longer contain "#1#".
        assertTrue(shown.toString(), shown.any { it.contains("本课程将报名到") && it.contains("小明") && !it.contains("#1#") })
        assertTrue(shown.contains("北京 | 三年级"))
    }

    @Test
    fun aSignUpTheServerRefusesForTheOriginalClassOpensTheTurnClassDialog() {
        // This test answers from JzhScreenServer, signed in first. The finally block stops the
        // server even when an assertion fails.
        JzhScreenServer.start()
        try {
            JzhScreenServer.signIn()
            JzhScreenServer.answers[detailPath] = JzhScreenServer.ok(
                """{"claId":"c-301","claName":"五年级数学创新班","classType":"1","classCount":16,"passedCount":0}""")
            // The status 50305 answer refuses the order, which is the path this test follows.
            JzhScreenServer.answers["/v1/exchangeCode/prepareOrder"] = """{"status":"50305","msg":"需要转班","data":null}"""
            // The same-class list offers one other class, c-77, which the turn-class dialog must
            // show next to the original class.
            JzhScreenServer.answers["/v1/py/class/same"] = JzhScreenServer.ok(
                """{"classInfo":[{"cla_id":"c-77","reg_id":"r-77","cla_name":"五年级数学提高班","classCount":16,"passedCount":5}]}""")
            val activity = openByRoute()
            // the immediate sign-up's order preparation, as the bottom button asks for it
            activity.mViewModel.requestPrepareOrder(PrepareOrderBean("c-301", null, "1", null, null, null))
            var started: Intent? = null
            waitFor { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
            assertNotNull("the refused order opens the registration", started)
            assertEquals(RegistPluginActivity::class.java.name, started!!.component!!.className)
            // The refusal must reach the registration screen as an Intent carrying
            // immediateTransferClass true.
            assertTrue(started!!.getBooleanExtra("immediateTransferClass", false))

            val regist = Robolectric.buildActivity(RegistPluginActivity::class.java, started).setup().get()
            var shown = emptyList<String>()
            // shown is reassigned on every round, so the assertions below read the texts from the
            // last check.
            waitFor {
                val dialog = regist.supportFragmentManager.findFragmentByTag("TurnClassDialog") as? TurnClassDialog
                shown = dialog?.dialog?.window?.decorView?.let { texts(it) } ?: emptyList()
                shown.any { it.contains("五年级数学提高班") }
            }
            assertTrue(shown.toString(), shown.any { it.contains("五年级数学提高班") })
            assertTrue(shown.any { it.contains("五年级数学创新班") })
            // The same-class request must name the refused class, claId=c-301.
            assertTrue(JzhScreenServer.sent("/v1/py/class/same").contains("claId=c-301"))
        } finally {
            JzhScreenServer.stop()
        }
    }

    /**
     * The view != null filter skips pages whose view has not been created yet or has already been
     * destroyed.
     */
    private inline fun <reified T : Fragment> bannerPage(activity: ClassDetailActivity): T? =
        activity.supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.view != null }

    /**
     * Collects texts depth-first in child order. Any TextView subclass counts, and other leaf
     * views contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
