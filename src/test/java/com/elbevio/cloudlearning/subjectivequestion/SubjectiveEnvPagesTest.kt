package com.elbevio.cloudlearning.subjectivequestion

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.os.SystemClock
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.subjectivequestion.activity.EnglishMiddlePageActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.LittleLecturerActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.PaperCorrectActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.PointCardActivity
import com.elbevio.cloudlearning.subjectivequestion.activity.WorkbookH5Activity
import com.elbevio.cloudlearning.subjectivequestion.activity.WrongBookActivity
import com.elbevio.cloudlearning.subjectivequestion.bean.LecturerEventBusBean
import com.elbevio.cloudlearning.subjectivequestion.util.EnSpeechEvaluationUtil
import com.garrora.xes.app.web.XesSecurityWebView
import com.garrora.xes.app.xeslaunchstarter.OnlineStart
import com.garrora.xes.xesapm.ApmTestDevice
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The subjective pages whose page address is written per environment in their code, opened by their routes as the
 * app opens them, under the environment the app's start gives the cloud-learning library (online, 3):
 * each loads that environment's page (the pages that first ask the address for its cache headers load it once that
 * request ends, here unanswered), and the page's bridge works: the paper correction hands the page its task, the
 * wrong-question book opens the screen the page names, the workbook turns the screen as the page asks and, once
 * closed, leaves its page with the speech evaluation no more, the little lecturer reopens at its submitted page once
 * the lecture is sent.
 */
@RunWith(RobolectricTestRunner::class)
class SubjectiveEnvPagesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        OnlineStart.agreePolicy()   // the app's start, the policy agreed (the cloud library among what it starts)
    }

    @After
    fun tearDown() {
        OnlineStart.restore()
        ApmTestDevice.settle()
        // the learner a test signed in goes with it
        ClUserInfo::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun started(): Intent {
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        return started!!
    }

    private fun opened(path: String, extras: (Postcard) -> Unit = {}): Intent {
        val postcard = ARouter.getInstance().build(path)
        extras(postcard)
        postcard.navigation(app)
        return started()
    }

    private fun web(activity: Activity): XesSecurityWebView = activity.findViewById(R.id.webView)

    /** Waits for the page to load its address; then the page has loaded (its bridge answers from now on). */
    private fun loaded(activity: Activity, page: String): String? {
        val webView = web(activity)
        val system = shadowOf(webView.systemWebView)
        waitFor { system.lastLoadedUrl == page }
        val last = system.lastLoadedUrl
        system.webViewClient.onPageFinished(webView.systemWebView, page)
        return last
    }

    /** The page calls the app's bridge handler with its data; what the app sends back to the page. */
    private fun pageCalls(activity: Activity, handler: String, data: JSONObject, callbackId: String): String {
        val webView = web(activity)
        webView.flushMessageQueue()
        val message = JSONObject().put("handlerName", handler).put("data", data.toString()).put("callbackId", callbackId)
        webView.handlerReturnData("yy://return/_fetchQueue/[$message]")
        shadowOf(Looper.getMainLooper()).idle()
        return shadowOf(webView.systemWebView).lastLoadedUrl
    }

    @Test
    fun thePaperCorrectionLoadsItsEnvironmentsPageAndHandsThePageItsTask() {
        // the class's whole-paper task (JumpUtils.jumpToPaperCorrect)
        val intent = opened("/subjective/PaperCorrectActivity") {
            it.withString("taskId", "task-pc7").withString("classId", "class-pc7").withString("routeSource", "classLearn")
        }
        val activity = Robolectric.buildActivity(PaperCorrectActivity::class.java, intent).setup().get()
        val page = "https://h5.example/paper-correct-fe/index.html"
        assertEquals(page, loaded(activity, page))

        // the learner signed in (as the login hands the learner to the library); the page asks for the app's info
        BcmptInitor.getInstance().setUserInfoAndConfig("tk", "u-pc", "s-pc", "小明", "", "g3", "1", "010", "0")
        val answer = pageCalls(activity, "xesApp_nativeAbility_getNativeInfo", JSONObject(), "cb-pc")
        assertTrue(answer, answer.contains("cb-pc") && answer.contains("task-pc7") && answer.contains("class-pc7")
            && answer.contains("s-pc"))
        activity.finish()
    }

    @Test
    fun thePointCardLoadsItsEnvironmentsPageAtOnce() {
        val intent = opened("/subjective/PointCardActivity")
        val activity = Robolectric.buildActivity(PointCardActivity::class.java, intent).setup().get()

        // no cache-header request first: the page is loaded as the screen is made
        assertEquals("https://h5.example/points-card-fe/index.html", shadowOf(web(activity).systemWebView).lastLoadedUrl)
        activity.finish()
    }

    @Test
    fun theWrongQuestionBookLoadsItsEnvironmentsPageAndOpensTheScreenThePageNames() {
        // the user centre's wrong-question book entry
        val intent = opened("/subjective/WrongBookActivity")
        val activity = Robolectric.buildActivity(WrongBookActivity::class.java, intent).setup().get()
        val page = "https://h5.example/xes-errorbook-fe/index.html"
        assertEquals(page, loaded(activity, page))

        pageCalls(activity, "xesApp_nativeAbility_openNativeView",
            JSONObject().put("title", "积分卡").put("url", "/subjective/PointCardActivity"), "cb-wb")
        assertEquals(PointCardActivity::class.java.name, started().component?.className)
        activity.finish()
    }

    @Test
    fun theWorkbookOpensAtItsLessonAndTurnsTheScreenAsThePageAsks() {
        // the English middle page opens a task's book and lesson ("book,lesson") in the workbook
        val task = JSONObject().put("contentDetailName", "Unit1").put("contentDetailId", "12,34").toString()
        val middle = Robolectric.buildActivity(EnglishMiddlePageActivity::class.java,
            Intent(app, EnglishMiddlePageActivity::class.java).putExtra("jsonString", task)
                .putExtra("classId", "c9").putExtra("taskId", "t9")).setup().get()
        val intent = started()
        assertTrue(middle.isFinishing)
        val activity = Robolectric.buildActivity(WorkbookH5Activity::class.java, intent).setup().get()
        val page = "https://h5.example/english-exercise-fe/index.html#/english-exercise-fe/homePage" +
            "?lessonName=Unit1&eId=12&lId=34&jumpToPartList=1"
        assertEquals(page, loaded(activity, page))

        pageCalls(activity, "xesApp_nativeAbility_screenOrientation", JSONObject().put("orientation", "0"), "cb-wk")
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.requestedOrientation)
        activity.finish()
    }

    @Test
    fun theClosedWorkbookLeavesNoPageWithTheSpeechEvaluation() {
        val intent = Intent(app, WorkbookH5Activity::class.java).putExtra("lessonName", "Unit1")
            .putExtra("eId", "12").putExtra("lId", "34")
        val workbook = Robolectric.buildActivity(WorkbookH5Activity::class.java, intent).setup()
        assertSame(web(workbook.get()), EnSpeechEvaluationUtil.mWebView)

        workbook.pause().stop().destroy()
        assertNull(EnSpeechEvaluationUtil.mWebView)
    }

    @Test
    fun theLittleLecturerReopensAtItsSubmittedPageOnceTheLectureIsSent() {
        // the class's Chinese little-lecturer task (JumpUtils.jumpToChsLecturer)
        val intent = opened("/subjective/LittleLecturerActivity") {
            it.withString("taskId", "t65").withString("classId", "c65").withInt("taskStatus", 1).withInt("taskType", 65)
        }
        val first = Robolectric.buildActivity(LittleLecturerActivity::class.java, intent).setup()
        assertEquals("https://www.lecture.example/speaker-app/", loaded(first.get(), "https://www.lecture.example/speaker-app/"))

        // the play page has sent the lecture
        EventBus.getDefault().post(LecturerEventBusBean())
        val again = started()
        assertTrue(first.get().isFinishing)
        assertEquals(1, again.getIntExtra("fromSubmit", 0))
        assertEquals("t65", again.getStringExtra("taskId"))
        val submitted = Robolectric.buildActivity(LittleLecturerActivity::class.java, again).setup()
        val page = "https://www.lecture.example/speaker-app/#/?fromsubmit=1"
        assertEquals(page, loaded(submitted.get(), page))
        // both pages leave the app's event bus
        first.pause().stop().destroy()
        submitted.pause().stop().destroy()
    }
}
