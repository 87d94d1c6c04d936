/*
 * Opens ClassDetailActivity through its ARouter route against a ConditionServer answer. It checks
 * the course card, the teacher-list dialog, the error view and a retry. The evaluation,
 * school-assessment and outline screens are built straight from Intents. setUp points the global
 * release host at ConditionServer.host, and tearDown restores it after pausing, stopping and
 * destroying every detail opened. Answers are registered before each screen is built, since the
 * first request goes out during setup.
 */
package com.garrora.xes.business.course.mvvm.detail

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.EvaluateBean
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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/**
 * The class detail screen opened by its route: it asks the detail API (a server on this machine) for the class it
 * was given and shows the class's name on its course card; when the server has no such class it shows its error view.
 */
@RunWith(RobolectricTestRunner::class)
class ClassDetailActivityTest {
    /**
     * Path of the class-detail request. Its body is read back to check the classId that was sent.
     */
    private val detailPath = "/backend-service/m/backstage/xes/course/class/detail"
    private var hostBefore = ""
    /** The details a test opened, closed at its end: an answer that comes later (the class's evaluations) reaches none. */
    private val opened = mutableListOf<ActivityController<ClassDetailActivity>>()

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    @After
    fun tearDown() {
        opened.forEach { it.pause().stop().destroy() }
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Polls for up to 10 seconds, sleeping 10 ms and draining the main looper on each turn so
     * answers handed to the UI thread are applied. On timeout it returns, and the following
     * assertion fails.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Navigates the route with the classId string and takes the started Intent once from the
     * shadow application. It checks that the route resolved to ClassDetailActivity, then builds
     * that activity from the Intent. The controller goes into opened before setup, so tearDown
     * destroys it.
     */
    private fun openByRoute(classId: String): ClassDetailActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/course/ClassDetailActivity").withString("classId", classId).navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        assertEquals(ClassDetailActivity::class.java.name, started!!.component!!.className)
        return Robolectric.buildActivity(ClassDetailActivity::class.java, started).also { opened.add(it) }.setup().visible().get()
    }

    @Test
    fun theRouteOpensTheClassAndItsNameShows() {
        // A status of "0" with data makes the card show claName. The request's classId is the id
        // given to the route.
        ConditionServer.answer(detailPath) {
            """{"status":"0","msg":"ok","requestId":"r-1","data":{"claId":"c-101","claName":"三年级数学思维培优班","classType":"1","claPrice":299900,"realPrice":199900,"classCount":15}}"""
        }
        val activity = openByRoute("c-101")
        waitFor { texts(activity.mBinding.courseView).any { it.contains("三年级数学思维培优班") } }

        assertTrue(texts(activity.mBinding.courseView).any { it.contains("三年级数学思维培优班") })
        assertEquals(View.VISIBLE, activity.mBinding.scrollMain.visibility)
        val sent = JSONObject(ConditionServer.sent(detailPath).last())
        assertEquals("c-101", sent.getString("classId"))
    }

    @Test
    fun theCourseCardsTeacherRowOpensTheListOfTheClassesTeachers() {
        ConditionServer.answer(detailPath) {
            """{"status":"0","msg":"ok","data":{"claId":"c-102","claName":"四年级语文阅读班","classType":"1",
              "teacher":[{"name":"王老师","teacherTypeName":"主讲老师"}],"tutorTeacher":[{"name":"李老师","teacherTypeName":"辅导老师"}]}}"""
        }
        val activity = openByRoute("c-102")
        // 王老师 appears on the card once the detail has loaded, and the click on teacher_click then
        // opens a dialog.
        waitFor { texts(activity.mBinding.courseView).contains("王老师") }
        activity.findViewById<View>(com.garrora.xes.business.course.R.id.teacher_click).performClick()
        // getLatestDialog is the dialog shown most recently, here the one the teacher row opened.
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        waitFor { texts(dialog.window!!.decorView).contains("李老师") }
        // The dialog lists both the teacher and the tutorTeacher entries, each with its
        // teacherTypeName.
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("主讲老师", "王老师", "李老师")))
    }

    @Test
    fun aClassTheServerDoesNotKnowShowsTheErrorView() {
        // A non-zero status with null data replaces the scroll content with the error view.
        ConditionServer.answer(detailPath) { """{"status":"1","msg":"班级不存在","data":null}""" }
        val activity = openByRoute("c-404")
        waitFor { activity.mBinding.errorView.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.mBinding.errorView.visibility)
        assertEquals(View.GONE, activity.mBinding.scrollMain.visibility)
    }

    @Test
    fun aRetryAfterAFailedLoadShowsTheSignUpBarAgain() {
        // Counts the calls. asked++ compares the old value, so the first call (0) gets the failure
        // and every later one (1, 2, ...) gets the class.
        var asked = 0
        ConditionServer.answer(detailPath) {
            if (asked++ == 0) {
                """{"status":"1","msg":"系统繁忙","data":null}"""
            } else {
                """{"status":"0","msg":"ok","data":{"claId":"c-105","claName":"五年级英语班","classType":"1"}}"""
            }
        }
        val activity = openByRoute("c-105")
        waitFor { activity.mBinding.errorView.visibility == View.VISIBLE }
        // While the error shows, the sign-up bar is gone too.
        assertEquals(View.GONE, activity.mBinding.bottomButtonsView.visibility)

        // clickText inside the error view is its retry, and the second request then succeeds.
        activity.mBinding.errorView.findViewById<View>(com.garrora.xes.app.common.ktx.R.id.clickText).performClick()
        waitFor { activity.mBinding.scrollMain.visibility == View.VISIBLE }

        assertEquals(View.VISIBLE, activity.mBinding.scrollMain.visibility)
        assertEquals(View.VISIBLE, activity.mBinding.bottomButtonsView.visibility)
    }

    /**
     * Returns all texts in the activity's window, hidden views included.
     */
    private fun shown(activity: android.app.Activity) = texts(activity.window.decorView)

    @Test
    fun theEvaluationsOfTheClassesTeachersShow() {
        val path = "/backstage/xes/common/teacher/v1/evaluations"
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":{"pageNum":1,"totalCount":1,"evaluateTags":[{"id":0,"desc":"全部","count":1},
              {"id":7,"desc":"讲得清楚","count":1}],"evaluateList":[{"stuName":"小明","evaluateContent":"老师讲得很清楚",
              "evaluateTime":"2027-01-02"}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        // The screen is built straight from an Intent. teacherNos reaches the request as the first
        // entry of teacherEmpNos.
        val intent = Intent(app, ClassEvaluateActivity::class.java).putStringArrayListExtra("teacherNos", arrayListOf("t1"))
        val activity = Robolectric.buildActivity(ClassEvaluateActivity::class.java, intent).setup().visible().get()
        waitFor { shown(activity).contains("老师讲得很清楚") }
        assertTrue(shown(activity).containsAll(listOf("小明", "老师讲得很清楚")))
        // A server tag shows as its desc followed by its count in parentheses: 讲得清楚 with count 1
        // gives 讲得清楚(1).
        waitFor { shown(activity).contains("讲得清楚(1)") }
        assertTrue("the server's tags show beside all and new", shown(activity).contains("讲得清楚(1)"))
        assertEquals("t1", JSONObject(ConditionServer.sent(path).last()).getJSONArray("teacherEmpNos").getString(0))
    }

    @Test
    fun theEvaluationsOpenedWithATagAskForThatTag() {
        val path = "/backstage/xes/common/teacher/v1/evaluations"
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":{"pageNum":1,"totalCount":1,"evaluateList":[{"stuName":"小红",
              "evaluateContent":"讲得很清楚","evaluateTime":"2027-01-03"}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        val tag = EvaluateBean.TagItem(id = 7, desc = "讲得清楚", count = 1)
        // The tag is passed both as the chosen tagItem and in the tag list. Its id 7 is sent as
        // the string tagId "7".
        val intent = Intent(app, ClassEvaluateActivity::class.java).putStringArrayListExtra("teacherNos", arrayListOf("t1"))
            .putExtra("tagItem", tag as android.os.Parcelable)
            .putParcelableArrayListExtra("tagList", arrayListOf(tag))
        val activity = Robolectric.buildActivity(ClassEvaluateActivity::class.java, intent).setup().visible().get()
        waitFor { shown(activity).contains("讲得很清楚") }

        assertEquals("7", JSONObject(ConditionServer.sent(path).last()).getString("tagId"))
    }

    @Test
    fun theSchoolAssessmentHeaderShowsTheServersRemindText() {
        val path = "/backend-service/m/backstage/xes/curriculum/v2/class/condition/diagnoseRecommendList"
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":{"diagnoseResult":{"showLevelName":"A2级","remindText":"建议报名提高班",
              "topText":"入学测评结果","showLevelStatus":1},"classList":[]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        // the class detail opens it from its own screen
        val detail = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        EntranceSchoolAssessActivity.startWithIntent(detail, "65", "c-7", "010", "三年级数学")
        val started = shadowOf(detail).nextStartedActivity
        val activity = Robolectric.buildActivity(EntranceSchoolAssessActivity::class.java, started).setup().visible().get()
        // showLevelName and remindText from diagnoseResult both appear in the header.
        waitFor { shown(activity).contains("A2级") }
        assertTrue(shown(activity).contains("建议报名提高班"))
        assertEquals("c-7", JSONObject(ConditionServer.sent(path).last()).getString("classId"))
    }

    @Test
    fun theOutlineShowsTheClassesTitleAndHints() {
        // The outline needs no server. The bean is parcelled into the Intent and read during
        // setup, so nothing is awaited.
        val bean = ClassDetailBean().apply {
            curriculumCount = "15"
            outlineHints = listOf(ClassDetailBean.OutlineBean().apply { text = "第3讲起更换教材" })
        }
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CourseOutlineActivity::class.java).putExtra("bean", bean as android.os.Parcelable)
            .putExtra("title", "课程大纲")
        val activity = Robolectric.buildActivity(CourseOutlineActivity::class.java, intent).setup().visible().get()
        // The header joins the title extra and curriculumCount: 课程大纲 with 15 gives 课程大纲（ 15）.
        assertTrue(shown(activity).contains("课程大纲（ 15）"))
        // The first outline hint's text fills tvAttention and makes attentionGroup visible.
        assertEquals("第3讲起更换教材", activity.mBinding.tvAttention.text.toString())
        assertEquals(View.VISIBLE, activity.mBinding.attentionGroup.visibility)
    }

    /**
     * Returns the texts of all TextViews under view, depth first, hidden or not.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
