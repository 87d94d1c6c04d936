/*
 * Opens the coursepattern list screens, the subject pages and the nationwide subject list through
 * their ARouter routes. It feeds them ConditionServer answers for the card, class, group and
 * mode-group paths, then checks what they show and what the requests carried. screen does the
 * routing and returns the Robolectric controller, which the rotation test needs for recreate; open
 * is screen followed by get. Texts are read by walking the window's view tree. Every answer is
 * registered before the screen opens, since the first request goes out during setup.
 */
package com.garrora.xes.business.course.mvvm.coursepattern

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursepattern.activity.LongTermCoursePatternActivity
import com.garrora.xes.business.course.mvvm.coursepattern.activity.MoreExperienceCourseActivity
import com.garrora.xes.business.course.mvvm.coursepattern.activity.MoreShortTermCourseActivity
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectCourseClassActivity
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectExperienceCourseClassActivity
import com.garrora.xes.business.course.mvvm.coursepattern.activity.SelectLongTermCourseClassActivity
import com.garrora.xes.business.course.mvvm.coursepattern.fragment.SelectCourseClassDialogFragment
import com.garrora.xes.business.course.mvvm.coursepattern.fragment.SelectLongTermCourseClassFragment
import com.garrora.xes.business.course.mvvm.home.activity.SubjectActivity
import com.garrora.xes.business.course.mvvm.home.activity.SubjectsActivity
import com.garrora.xes.business.course.mvvm.home.fragment.SelectCourseCityDialogFragment
import com.garrora.xes.business.course.mvvm.nationwidehome.activity.NationwideSubjectListActivity
import com.garrora.xes.business.course.widget.RefreshXRecycleView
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
 * The course lists of part coursepattern, and the subject page that shows their groups, opened by their routes: each
 * asks the server (on this machine) for its cards and shows them.
 */
@RunWith(RobolectricTestRunner::class)
class CoursePatternActivityTest {
    /**
     * These are the server paths the screens ask. ConditionServer.answer keys its responses by
     * them, and sent(path) gives back the request bodies, which are read here as JSON.
     */
    private val shortCardsPath = "/backstage/xes/course/v2/shortTermCards"
    private val classListPath = "/backstage/xes/curriculum/v2/class/condition/list"
    private val classGroupPath = "/backstage/xes/curriculum/v1/class/group/list"
    private val modeFirstPath = "/backstage/xes/course/v2/modeFirstGroupList"
    /**
     * Holds the release host saved in setUp and put back in tearDown.
     * XesApplicationUtil.HOST_RELEASE is global and points at ConditionServer.host during each
     * test.
     */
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
     * Polls for up to 10 seconds, sleeping 10 ms and draining the main looper on each turn so
     * answers posted to the UI thread get handled. A timeout returns quietly, and the next
     * assertion fails instead.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    private fun <T : Activity> open(route: String, type: Class<T>, extras: (Intent) -> Unit): T = screen(route, type, extras).get()

    /**
     * Turns the extras lambda into a Bundle through a throwaway Intent, navigates the route from
     * the application, then catches the resulting Intent. nextStartedActivity hands each Intent
     * out once, hence the captured started. The activity is built from that Intent, set up and
     * made visible.
     */
    private fun <T : Activity> screen(route: String, type: Class<T>, extras: (Intent) -> Unit): ActivityController<T> {
        val app = RuntimeEnvironment.getApplication()
        val card = ARouter.getInstance().build(route)
        card.with(Intent().also(extras).extras)
        card.navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        return Robolectric.buildActivity(type, started).setup().visible()
    }

    /**
     * Returns the text of every TextView under view, depth first. Hidden ones are included, since
     * isShown is not checked.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Same walk as texts, but keeps the TextViews themselves so a test can pick one by its text
     * and click it.
     */
    private fun views(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * True only when some TextView's whole text equals text; a match inside a longer text does not
     * count.
     */
    private fun shows(activity: Activity, text: String): Boolean = texts(activity.window.decorView).contains(text)

    @Test
    fun theExperienceSecondPageShowsTheGroupsCards() {
        ConditionServer.answer(shortCardsPath) {
            """{"status":"0","msg":"ok","data":{"groupId":7,"courseCards":[{"cardId":"c1","cardName":"三天体验课","earliestClassTime":"7月1日开课","signUpTitle":"去报名"}]}}"""
        }
        val activity = open("/course/ExperienceCourseSecondActivity", MoreExperienceCourseActivity::class.java) {
            it.putExtra("group_more_title", "体验课")
            it.putExtra("group_id", "7")
            it.putExtra("grade_id", "3")
        }
        waitFor { shows(activity, "三天体验课") }
        assertTrue(shows(activity, "三天体验课"))
        // The title comes from group_more_title. The request carries group_id as groupId and asks
        // for page "1".
        assertEquals("体验课", activity.mBinding.tvCourseListTitle.text.toString())
        val sent = JSONObject(ConditionServer.sent(shortCardsPath).last())
        assertEquals("7", sent.getString("groupId"))
        assertEquals("1", sent.getString("page"))
    }

    @Test
    fun theShortTermSecondPageShowsTheGroupsCards() {
        ConditionServer.answer(shortCardsPath) {
            """{"status":"0","msg":"ok","data":{"groupId":8,"courseCards":[{"cardId":"s1","cardName":"暑期短期班","classModeName":"直播"}]}}"""
        }
        val activity = open("/course/ShortTermClassSecondActivity", MoreShortTermCourseActivity::class.java) {
            it.putExtra("group_name", "短期班")
            it.putExtra("group_id", "8")
        }
        waitFor { shows(activity, "暑期短期班") }
        assertTrue(shows(activity, "暑期短期班"))
        // tvCourseList shows group_name, and the request's groupId is the group_id extra.
        assertEquals("短期班", activity.mBinding.tvCourseList.text.toString())
        assertEquals("8", JSONObject(ConditionServer.sent(shortCardsPath).last()).getString("groupId"))
    }

    @Test
    fun theShortTermSecondPageDropsItsCardsWhenARefreshComesBackEmpty() {
        ConditionServer.answer(shortCardsPath) {
            """{"status":"0","msg":"ok","data":{"groupId":8,"courseCards":[{"cardId":"s1","cardName":"暑期短期班"}]}}"""
        }
        val activity = open("/course/ShortTermClassSecondActivity", MoreShortTermCourseActivity::class.java) {
            it.putExtra("group_id", "8")
        }
        waitFor { shows(activity, "暑期短期班") }
        // Re-registering the path makes the refresh get an empty courseCards list. The screen must
        // then show the empty placeholder and drop the old card.
        ConditionServer.answer(shortCardsPath) { """{"status":"0","msg":"ok","data":{"groupId":8,"courseCards":[]}}""" }
        // Calls refresh on the screen's RefreshXRecycleView, which sends the cards request again.
        activity.findViewById<RefreshXRecycleView>(R.id.rv).refresh()
        waitFor { shows(activity, "暂无数据") && !shows(activity, "暑期短期班") }
        assertTrue(shows(activity, "暂无数据"))
        assertTrue(!shows(activity, "暑期短期班"))
    }

    @Test
    fun theClassListShowsTheServersClasses() {
        ConditionServer.answer(classListPath) {
            """{"status":"0","msg":"ok","data":{"classList":[{"classId":"p1","className":"春季语文提高班","venue":"海淀校区","distance":850}]}}"""
        }
        val activity = open("/course/SelectCoursePatternActivity", SelectCourseClassActivity::class.java) {
            it.putExtra("grade_id", "5")
            it.putExtra("group_type", "1")
            it.putStringArrayListExtra("subject_id", arrayListOf("1"))
        }
        // Venue and distance show together: venue 海淀校区 with distance 850 shows as 海淀校区(850m).
        waitFor { shows(activity, "海淀校区(850m)") }
        assertTrue(shows(activity, "海淀校区(850m)"))
        assertEquals("5", JSONObject(ConditionServer.sent(classListPath).last()).getString("gradeId"))
    }

    @Test
    fun theExperienceClassListShowsItsTitleAndClasses() {
        ConditionServer.answer(classListPath) {
            """{"status":"0","msg":"ok","data":{"classList":[{"classId":"e1","className":"三天数学体验班","venue":"朝阳校区","distance":600}]}}"""
        }
        val activity = open("/course/SelectExperienceCoursePatternActivity", SelectExperienceCourseClassActivity::class.java) {
            it.putExtra("grade_id", "4")
            it.putExtra("course_title", "名师体验课")
            it.putStringArrayListExtra("subject_id", arrayListOf("2"))
        }
        // Same form here: 朝阳校区 with 600 becomes 朝阳校区(600m). The title is the course_title extra.
        waitFor { shows(activity, "朝阳校区(600m)") }
        assertTrue(shows(activity, "朝阳校区(600m)"))
        assertEquals("名师体验课", activity.mBinding.tvCourseTitle.text.toString())
    }

    @Test
    fun theLongTermClassListShowsTheServersGroups() {
        ConditionServer.answer(classGroupPath) {
            """{"status":"0","msg":"ok","data":{"courseGroups":[{"groupId":"g1","groupName":"周末班","classList":[{"classId":"k1","className":"秋季数学尖端班"}]}]}}"""
        }
        val activity = open("/course/SelectLongTermCourseClassActivity", SelectLongTermCourseClassActivity::class.java) {
            it.putExtra("grade_id", "6")
            it.putStringArrayListExtra("subject_id", arrayListOf("2"))
        }
        // The group name 周末班 is what is looked for, and the request's gradeId is the grade_id
        // extra.
        waitFor { shows(activity, "周末班") }
        assertTrue(shows(activity, "周末班"))
        assertEquals("6", JSONObject(ConditionServer.sent(classGroupPath).last()).getString("gradeId"))
    }

    @Test
    fun theLongTermGroupsMoreShowsTheGroupsClassesInTheClassDialog() {
        // hasMore 1 together with hasMoreText gives the group a more link labelled 更多班级. Clicking
        // it is expected to ask the class-list path for that group's classes.
        ConditionServer.answer(classGroupPath) {
            """{"status":"0","msg":"ok","data":{"courseGroups":[{"groupId":"g2","groupName":"周日班","hasMore":1,"hasMoreText":"更多班级",
              "classList":[{"classId":"k1","className":"秋季数学尖端班"}]}]}}"""
        }
        ConditionServer.answer(classListPath) {
            """{"status":"0","msg":"ok","data":{"classList":[{"classId":"k2","className":"秋季数学周日提高班","venue":"海淀校区"}]}}"""
        }
        val activity = open("/course/SelectLongTermCourseClassActivity", SelectLongTermCourseClassActivity::class.java) {
            it.putExtra("grade_id", "6")
            it.putStringArrayListExtra("subject_id", arrayListOf("2"))
        }
        waitFor { shows(activity, "更多班级") }
        // The link is found by its exact text among all TextViews in the window.
        views(activity.window.decorView).first { it.text.toString() == "更多班级" }.performClick()
        val list = activity.supportFragmentManager.fragments.first { it is SelectLongTermCourseClassFragment }
        // Re-read on each call, because the dialog fragment is added to the list fragment's child
        // FragmentManager, and gets its view, only after the click is handled.
        val dialog = { list.childFragmentManager.fragments.firstOrNull { it is SelectCourseClassDialogFragment }?.view }
        waitFor { dialog()?.let { view -> texts(view).any { it.contains("秋季数学周日提高班") } } == true }
        val shown = texts(dialog()!!)
        assertTrue(shown.any { it.contains("秋季数学周日提高班") })
        // The dialog shows the group name 周日班 as its own text beside the classes, and the classes
        // request carries groupId g2.
        assertTrue(shown.contains("周日班"))
        assertEquals("g2", JSONObject(ConditionServer.sent(classListPath).last()).getString("groupId"))
    }

    @Test
    fun theLongTermSecondPageShowsTheModeGroups() {
        ConditionServer.answer(modeFirstPath) {
            """{"status":"0","msg":"ok","data":{"courseGroups":[{"groupId":"m1","groupName":"长期班","groupType":"2","modeCards":[{"cardId":"c9","cardName":"秋季长期数学"}]}]}}"""
        }
        val activity = open("/course/LongTermClassSecondActivity", LongTermCoursePatternActivity::class.java) {
            it.putExtra("icon_title", "长期班选课")
            it.putStringArrayListExtra("subject_id", arrayListOf("2"))
            it.putExtra("grade_id", "3")
        }
        waitFor { shows(activity, "秋季长期数学") }
        assertTrue(shows(activity, "秋季长期数学"))
        // icon_title is the page title, and the first id in subject_id goes out as subjectId.
        assertEquals("长期班选课", activity.mBinding.tvCourseList.text.toString())
        assertEquals("2", JSONObject(ConditionServer.sent(modeFirstPath).last()).getString("subjectId"))
    }

    @Test
    fun theSubjectPageShowsTheSubjectsModeGroups() {
        ConditionServer.answer(modeFirstPath) {
            """{"status":"0","msg":"ok","data":{"courseGroups":[{"groupId":"m2","groupName":"寒假班","groupType":"2","modeCards":[{"cardId":"c8","cardName":"寒假英语阅读"}]}]}}"""
        }
        val activity = open("/course/SubjectActivity", SubjectActivity::class.java) {
            it.putExtra("icon_title", "英语")
            it.putStringArrayListExtra("subject_id", arrayListOf("4"))
            it.putExtra("grade_id", "5")
        }
        waitFor { shows(activity, "寒假英语阅读") }
        assertTrue(shows(activity, "寒假英语阅读"))
        // 英语 from icon_title must show too, and the request's subjectId is "4" from subject_id.
        assertTrue(shows(activity, "英语"))
        assertEquals("4", JSONObject(ConditionServer.sent(modeFirstPath).last()).getString("subjectId"))
    }

    @Test
    fun theCourseSelectionShowsTheGradesSubjectsAndTheFirstOnesGroups() {
        val subjectsPath = "/backstage/xes/homepage/v1/subjectList"
        ConditionServer.answer(subjectsPath) { """{"status":"0","msg":"ok","data":[{"id":"2","name":"数学"},{"id":"4","name":"英语"}]}""" }
        ConditionServer.answer(modeFirstPath) {
            """{"status":"0","msg":"ok","data":{"courseGroups":[{"groupId":"m4","groupName":"秋季班","groupType":"2","modeCards":[{"cardId":"c6","cardName":"秋季数学思维"}]}]}}"""
        }
        // Requests to the mode-group path made before this screen opens are counted first, so only
        // this screen's own requests are compared below.
        val asked = ConditionServer.sent(modeFirstPath).size
        val activity = open("/course/SubjectsActivity", SubjectsActivity::class.java) { it.putExtra("grade_id", "5") }
        // Two subjects are answered, so at least two new mode-group requests are awaited along
        // with the first subject's card.
        waitFor { shows(activity, "秋季数学思维") && ConditionServer.sent(modeFirstPath).size >= asked + 2 }
        assertTrue(shows(activity, "秋季数学思维"))
        assertTrue(shows(activity, "英语"))
        // The subjects request carries grade_id as gradeId.
        assertEquals("5", JSONObject(ConditionServer.sent(subjectsPath).last()).getString("gradeId"))
        // each subject's page asks for its own groups
        assertEquals(setOf("2", "4"), ConditionServer.sent(modeFirstPath).drop(asked).map { JSONObject(it).getString("subjectId") }.toSet())
    }

    @Test
    fun theNationwideSubjectListShowsTheSubjectsModeGroups() {
        ConditionServer.answer(modeFirstPath) {
            """{"status":"0","msg":"ok","data":{"courseGroups":[{"groupId":"m3","groupName":"全国班","groupType":"2","modeCards":[{"cardId":"c7","cardName":"全国数学思维"}]}]}}"""
        }
        // This route takes its subject as a plain subjectId string rather than a subject_id list,
        // and the request sends it as subjectId.
        val activity = open("/course/nationwideSubjectList", NationwideSubjectListActivity::class.java) {
            it.putExtra("subjectId", "2")
            it.putExtra("subjectName", "数学")
            it.putExtra("iconType", "1")
        }
        waitFor { shows(activity, "全国数学思维") }
        assertTrue(shows(activity, "全国数学思维"))
        assertEquals("2", JSONObject(ConditionServer.sent(modeFirstPath).last()).getString("subjectId"))
    }

    @Test
    fun theSubjectPagesCityOpensTheServersCities() {
        // Groups come back empty, since only the city flow matters here.
        ConditionServer.answer(modeFirstPath) { """{"status":"0","msg":"ok","data":{"courseGroups":[]}}""" }
        ConditionServer.answer("/backstage/xes/common/v1/baseData/cityList") {
            """{"status":"0","msg":"ok","data":[{"id":1,"name":"华北","cityDtoList":[{"id":11,"name":"北京","localCity":"010"}]}]}"""
        }
        val activity = open("/course/SubjectActivity", SubjectActivity::class.java) {
            it.putExtra("icon_title", "英语")
            it.putStringArrayListExtra("subject_id", arrayListOf("4"))
            it.putExtra("grade_id", "5")
        }
        val city = activity.findViewById<View>(com.garrora.xes.business.course.R.id.tvCity)
        // the first tap asks for the cities, the next one (after the double-tap guard) shows them
        city.performClick()
        // Waits until the view model's viewDataCity holds data, which means the city answer has
        // arrived.
        waitFor { activity.viewModel.viewDataCity.value?.data != null }
        Thread.sleep(600)
        city.performClick()
        // The second tap is expected to add SelectCourseCityDialogFragment to the activity's
        // FragmentManager. It counts as open once its view exists.
        waitFor { activity.supportFragmentManager.fragments.any { it is SelectCourseCityDialogFragment && it.view != null } }
        val dialog = activity.supportFragmentManager.fragments.first { it is SelectCourseCityDialogFragment }.requireView()
        // a region on the left shows its cities on the right
        waitFor { views(dialog).any { it.text.toString() == "华北" } }
        var region: View = views(dialog).first { it.text.toString() == "华北" }
        // The region's text view may not carry the click itself, so the parent chain is climbed to
        // the first view that has a click listener.
        while (!region.hasOnClickListeners()) region = region.parent as View
        region.performClick()
        waitFor { texts(dialog).contains("北京") }
        // 北京 is the city under 华北 in the answer, and both must be shown in the dialog.
        assertTrue(texts(dialog).containsAll(listOf("华北", "北京")))
    }

    @Test
    fun theSubjectPagesCityDialogIsBackAfterTheScreenTurns() {
        ConditionServer.answer(modeFirstPath) { """{"status":"0","msg":"ok","data":{"courseGroups":[]}}""" }
        ConditionServer.answer("/backstage/xes/common/v1/baseData/cityList") {
            """{"status":"0","msg":"ok","data":[{"id":1,"name":"华北","cityDtoList":[{"id":11,"name":"北京","localCity":"010"}]}]}"""
        }
        // screen is used instead of open so the controller stays at hand for recreate.
        val controller = screen("/course/SubjectActivity", SubjectActivity::class.java) {
            it.putExtra("icon_title", "英语")
            it.putStringArrayListExtra("subject_id", arrayListOf("4"))
            it.putExtra("grade_id", "5")
        }
        val city = controller.get().findViewById<View>(com.garrora.xes.business.course.R.id.tvCity)
        city.performClick()
        waitFor { controller.get().viewModel.viewDataCity.value?.data != null }
        Thread.sleep(600)
        city.performClick()
        // The dialog counts as open once its fragment has a view.
        waitFor { controller.get().supportFragmentManager.fragments.any { it is SelectCourseCityDialogFragment && it.view != null } }

        // the system makes the screen and its open dialog again
        controller.recreate()
        // Runs what the recreation posted. controller.get() then returns the new activity, whose
        // FragmentManager must hold the restored city dialog fragment.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.fragments.any { it is SelectCourseCityDialogFragment })
    }
}
