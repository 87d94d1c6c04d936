/*
 * Runs the classroom screens end to end under Robolectric against ConditionServer, which answers
 * each API path with the body a test registers and keeps the request bodies sent to it. setUp
 * points the app's release host at that server; tearDown restores it and resets the login marks.
 * Each test registers its replies, opens the screen through its ARouter route or builds it
 * directly, and polls the main looper with waitFor until the expected text appears. It then reads
 * the last request sent to a path to check the parameters the screen chose.
 */
package com.elbevio.classroom

import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.elbevio.classroom.mvp.room.view.ClassRoomCollectActivity
import com.elbevio.classroom.mvp.room.view.ClassRoomWorkTaskActivity
import com.elbevio.classroom.view.ClassRoomCourseItemView
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.utils.PreferenceUtil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The classroom's screens, each opened by its route against the classroom API (a server on this machine): the study
 * tab, the schedule, the collected courses and the work tasks. Each asks for its filter conditions, then for its list under the
 * filters' first entries, and lists what comes back.
 */
@RunWith(RobolectricTestRunner::class)
class ClassRoomScreensTest {
    /**
     * The host in place before the test, so tearDown can put it back; the host is a global setting
     * and would otherwise carry over into later tests.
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
        // have_login is set to false rather than cleared, and student_id is removed, so a test
        // that logged in does not make the next one a logged-in user.
        PreferenceUtil.put("have_login", false)
        PreferenceUtil.clearKey("student_id")
    }

    /**
     * Polls until done returns true or about ten seconds of real time have passed, sleeping 10 ms
     * and then running the main looper's pending work on each turn, so replies handed to the main
     * thread get processed. It does not fail on timeout; the assert after each call does.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first search that checks the view itself first, then each child in order; returns the
     * first match, or null when nothing matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    @Test
    fun theCollectedCoursesOfTheFirstFilterAreListed() {
        val conditions = "/backstage/xes/study/myCollect/getConditionList"
        val list = "/backstage/xes/study/myCollect/getCollecList"
        val tasks = "/backstage/xes/study/v1/classroom/getUnfinishedTasks"
        // The conditions reply has one subject and one term, so those are the first filter entries
        // the list request is expected to carry.
        ConditionServer.answer(conditions) {
            """{"status":"0","msg":"ok","data":{"subjectList":[{"subjectId":"2","subjectName":"数学"}],
               "courseTermList":[{"courseTermType":"1","courseTermName":"春季"}]}}"""
        }
        ConditionServer.answer(list) {
            """{"status":"0","msg":"ok","data":{"pageNo":1,"pageSize":10,"totalCount":1,
               "classInfo":[{"classId":"c8","className":"数学思维春季班","classStatus":2,"collectFlag":2}]}}"""
        }
        // The task reply names the same class id as the listed course.
        ConditionServer.answer(tasks) { """{"status":"0","msg":"ok","data":[{"classId":"c8"}]}""" }
        val app = RuntimeEnvironment.getApplication()
        // Under Robolectric, navigating with the application context records the started intent in
        // the shadow application instead of launching anything. That intent is then built into a
        // real activity, so the route's extras reach it.
        ARouter.getInstance().build("/classroom/ClassRoomCollectActivity").navigation(app)
        var started: Intent? = null
        // nextStartedActivity removes the intent from the queue, so also keeps it in started the
        // moment it appears.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(ClassRoomCollectActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView

        // The name can only come from the list reply, so finding it means the list was requested
        // and bound.
        waitFor { find(root) { it is TextView && it.text.toString().contains("数学思维春季班") } != null }

        assertNotNull(find(root) { it is TextView && it.text.toString().contains("数学思维春季班") })
        // The last body sent to the list path is the request behind the shown page: subjectId 2
        // and courseTermType 1 are the first entries of the conditions reply, and pageNo 1 is the
        // first page.
        val sent = JSONObject(ConditionServer.sent(list).last())
        assertEquals("2", sent.getString("subjectId"))
        assertEquals("1", sent.getString("courseTermType"))
        assertEquals(1, sent.getInt("pageNo"))
    }

    @Test
    fun theCollectedCoursesAreListedWhenTheirUnfinishedTasksCannotBeHad() {
        val conditions = "/backstage/xes/study/myCollect/getConditionList"
        val list = "/backstage/xes/study/myCollect/getCollecList"
        val tasks = "/backstage/xes/study/v1/classroom/getUnfinishedTasks"
        ConditionServer.answer(conditions) {
            """{"status":"0","msg":"ok","data":{"subjectList":[{"subjectId":"2","subjectName":"数学"}],
               "courseTermList":[{"courseTermType":"1","courseTermName":"春季"}]}}"""
        }
        ConditionServer.answer(list) {
            """{"status":"0","msg":"ok","data":{"pageNo":1,"pageSize":10,"totalCount":1,
               "classInfo":[{"classId":"c9","className":"物理竞赛春季班","classStatus":2,"collectFlag":2}]}}"""
        }
        // the unfinished tasks are not to be had: the server answers with an error
        ConditionServer.answer(tasks) { """{"status":"1","msg":"系统繁忙","data":null}""" }
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/classroom/ClassRoomCollectActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(ClassRoomCollectActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView

        waitFor { find(root) { it is TextView && it.text.toString().contains("物理竞赛春季班") } != null }

        // The tasks request was still made, and its failure does not keep the course list from
        // showing.
        assertTrue("the tasks were asked for", ConditionServer.sent(tasks).isNotEmpty())
        assertNotNull("the collected course is listed", find(root) { it is TextView && it.text.toString().contains("物理竞赛春季班") })
    }

    @Test
    fun theWorkTasksOfTheFirstFiltersAreListed() {
        val conditions = "/backstage/xes/study/workBox/getConditionList"
        val list = "/backstage/xes/study/workBox/getWorkList"
        // Four filters with one entry each; all four first entries are expected in the work-list
        // request.
        ConditionServer.answer(conditions) {
            """{"status":"0","msg":"ok","data":{"subjectList":[{"subjectId":"3","subjectName":"英语"}],
               "courseTermList":[{"courseTermType":"2","courseTermName":"暑期"}],
               "timeList":[{"timeType":"7","timeName":"近7天"}],
               "workStatus":[{"statusType":"wait_submit","statusName":"待提交"}]}}"""
        }
        ConditionServer.answer(list) {
            """{"status":"0","msg":"ok","data":{"totalCount":1,
               "curriculumInfos":[{"className":"英语阅读暑期班","buttonText":"去提交"}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/classroom/ClassRoomWorkTaskActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(ClassRoomWorkTaskActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView

        waitFor { find(root) { it is TextView && it.text.toString().contains("英语阅读暑期班") } != null }

        assertNotNull(find(root) { it is TextView && it.text.toString().contains("英语阅读暑期班") })
        val sent = JSONObject(ConditionServer.sent(list).last())
        assertEquals("3", sent.getString("subjectId"))
        assertEquals("2", sent.getString("courseTermType"))
        assertEquals("7", sent.getString("timeType"))
        assertEquals("wait_submit", sent.getString("statusType"))
    }

    @Test
    fun theStudyTabListsTheLoggedInLearnersCourses() {
        val conditions = "/backstage/xes/study/v1/classroom/getCurriculumConditionList"
        val list = "/backstage/xes/study/v1/classroom/getClassList"
        ConditionServer.answer(conditions) {
            """{"status":"0","msg":"ok","data":{"hiddenFlag":false,"subjectList":[{"subjectId":"1","subjectName":"语文"}],
               "classStatusList":[{"status":"2","statusName":"学习中"}]}}"""
        }
        ConditionServer.answer(list) {
            """{"status":"0","msg":"ok","data":{"pageNo":1,"pageSize":10,"totalCount":1,
               "classInfo":[{"classId":"c21","className":"语文阅读秋季班","classStatus":2}]}}"""
        }
        // the login's own mark of a logged-in user (a guest gets the experience classes instead)
        PreferenceUtil.put("have_login", true)
        val app = RuntimeEnvironment.getApplication()
        // This route yields a fragment rather than an activity, so the fragment is added to a
        // plain AppCompatActivity's content view.
        val fragment = ARouter.getInstance().build("/classroom/ClassRoomFragment").navigation(app) as Fragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        // AppCompatActivity needs an AppCompat theme, and it has to be set before setup runs
        // onCreate.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // commitNow adds the fragment synchronously, so its views are in the decor view before
        // waitFor starts polling.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = activity.window.decorView

        waitFor { find(root) { it is TextView && it.text.toString().contains("语文阅读秋季班") } != null }

        assertNotNull(find(root) { it is TextView && it.text.toString().contains("语文阅读秋季班") })
        val sent = JSONObject(ConditionServer.sent(list).last())
        assertEquals(1, sent.getInt("pageNo"))
        // The first subject entry, 1, goes into the list request together with the first page.
        assertEquals("1", sent.getString("subjectId"))
    }

    @Test
    fun theStudyTabShowsTheAccompanyReminderOnAClassInProgress() {
        val conditions = "/backstage/xes/study/v1/classroom/getCurriculumConditionList"
        val list = "/backstage/xes/study/v1/classroom/getClassList"
        ConditionServer.answer(conditions) {
            """{"status":"0","msg":"ok","data":{"hiddenFlag":false,"subjectList":[{"subjectId":"1","subjectName":"语文"}],
               "classStatusList":[{"status":"2","statusName":"学习中"}]}}"""
        }
        ConditionServer.answer(list) {
            """{"status":"0","msg":"ok","data":{"pageNo":1,"pageSize":10,"totalCount":1,
               "classInfo":[{"classId":"c22","className":"语文写作秋季班","classStatus":2,"classStatusName":"学习中",
               "accompanyStatus":1,"accompanyReminder":"老师陪你学"}]}}"""
        }
        // The same login mark as in the study-tab test, so the logged-in class list is requested.
        PreferenceUtil.put("have_login", true)
        val app = RuntimeEnvironment.getApplication()
        val fragment = ARouter.getInstance().build("/classroom/ClassRoomFragment").navigation(app) as Fragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        // Unlike the study-tab test, this activity is made visible, which the isShown check below
        // needs.
        val activity = controller.setup().visible().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = activity.window.decorView

        waitFor { find(root) { it is TextView && it.text.toString().contains("语文写作秋季班") } != null }

        // the class card carries the accompany badge with the server's reminder
        val badge = find(root) { it is TextView && it.text.toString() == "老师陪你学" }
        assertNotNull("the reminder is on the card", badge)
        // isShown is true only when the badge and all its ancestors are visible and attached, so a
        // badge that is present but hidden fails here.
        assertTrue("the reminder is shown", badge!!.isShown)
    }

    @Test
    fun theHomeScreensClassTabLaysOutEveryClassOneBelowTheOther() {
        val conditions = "/backstage/xes/study/v1/classroom/getCurriculumConditionList"
        val list = "/backstage/xes/study/v1/classroom/getClassList"
        ConditionServer.answer(conditions) {
            """{"status":"0","msg":"ok","data":{"hiddenFlag":false,"subjectList":[{"subjectId":"1","subjectName":"语文"}],
               "classStatusList":[{"status":"2","statusName":"学习中"}]}}"""
        }
        ConditionServer.answer(list) {
            """{"status":"0","msg":"ok","data":{"pageNo":1,"pageSize":10,"totalCount":3,"classInfo":[
               {"classId":"c61","className":"语文阅读秋季班","classStatus":2,
                "classTimeRemind":{"classRemindStatus":"session_today","displayText":"今天18:00上课"}},
               {"classId":"c62","className":"数学思维秋季班","classStatus":2,
                "classTimeRemind":{"classRemindStatus":"starting_soon","displayText":"10分钟后上课"}},
               {"classId":"c63","className":"英语口语秋季班","classStatus":2}]}}"""
        }
        // a signed-in learner who has agreed to the policy opens the home screen on its class tab
        PreferenceUtil.put("have_login", true)
        // HAS_SHOW_POLICY marks the policy as accepted; tearDown does not clear it, hence the
        // clearKey in the finally block.
        PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, true)
        val app = RuntimeEnvironment.getApplication()
        // The current_Item extra carries the classroom tab's unique name to pick the tab the home
        // screen opens on.
        val open = Intent(app, HomeActivity::class.java)
            .putExtra("current_Item", IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM.uniqueName)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, open).setup().visible()
        // The try keeps the activity teardown and the policy reset running even when an assert
        // fails.
        try {
            val root = controller.get().window.decorView
            val names = listOf("语文阅读秋季班", "数学思维秋季班", "英语口语秋季班")
            // Waits until all three class names are in TextViews that are shown, not just present
            // in the hierarchy.
            waitFor { names.all { name -> find(root) { it is TextView && it.isShown && it.text.toString().contains(name) } != null } }

            val cards = mutableListOf<ClassRoomCourseItemView>()
            // Collects every shown course card in tree order; they are sorted by screen position
            // below.
            fun collect(view: View) {
                if (view is ClassRoomCourseItemView && view.isShown) cards.add(view)
                if (view is ViewGroup) for (i in 0 until view.childCount) collect(view.getChildAt(i))
            }
            collect(root)
            assertEquals(3, cards.size)
            // Starting at Int.MIN_VALUE lets the top card always pass, and each later card's top
            // must be at or below the previous card's bottom. With tops 100 and 300 and a first
            // height of 200, 300 >= 100 + 200 passes, while a second top of 250 would mean overlap
            // and fail.
            var bottom = Int.MIN_VALUE
            cards.sortedBy { it.locationInWindow()[1] }.forEachIndexed { i, card ->
                val top = card.locationInWindow()[1]
                assertTrue("card ${i + 1} has a height", card.height > 0)
                assertTrue("card ${i + 1} starts below the card above it", top >= bottom)
                bottom = top + card.height
            }
        } finally {
            // the home-info manager keeps its listeners: the screen leaves it on destroy
            controller.pause().stop().destroy()
            // Cleared in finally so a failed assert does not leave the policy mark set for later
            // tests.
            PreferenceUtil.clearKey(PrefKey.HAS_SHOW_POLICY)
        }
    }

    /**
     * Position in the window as [x, y]; only y, index 1, is used for the order and overlap checks.
     */
    private fun View.locationInWindow(): IntArray = IntArray(2).also { getLocationInWindow(it) }

    @Test
    fun theScheduleShowsTheLessonsOfToday() {
        val day = "/backstage/xes/study/v1/classroom/getCurriculumList"
        ConditionServer.answer(day) {
            """{"status":"0","msg":"ok","data":[{"curriculumList":[
               {"classId":"c31","className":"物理实验班","curriculumName":"第3讲 浮力","startTimeFormat":"18:00"}]}]}"""
        }
        // the schedule asks only for a logged-in learner: the login stores the learner under "student_id"
        PreferenceUtil.put("student_id", "s31")
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/classroom/ClassScheduleActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(
            com.elbevio.classroom.mvp.schedule.activity.NewClassScheduleActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView

        waitFor { find(root) { it is TextView && it.text.toString().contains("第3讲 浮力") } != null }

        assertNotNull(find(root) { it is TextView && it.text.toString().contains("第3讲 浮力") })
        val sent = JSONObject(ConditionServer.sent(day).last())
        // the day asked for is the one the calendar opens on, today
        assertEquals(org.joda.time.LocalDate.now().toDateTimeAtStartOfDay().millis, sent.getLong("startTime"))
    }

    @Test
    fun theEndedClassesAreListed() {
        val list = "/backstage/xes/study/v1/classroom/getClassList"
        ConditionServer.answer(list) {
            """{"status":"0","msg":"ok","data":{"pageNo":1,"pageSize":10,"totalCount":1,"tipsMsg":"已结课的班级",
               "classInfo":[{"classId":"c41","className":"化学冬令营","classStatus":1}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/classroom/NewEndClassActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(
            com.elbevio.classroom.mvp.schedule.activity.NewEndClassActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView

        waitFor { find(root) { it is TextView && it.text.toString().contains("化学冬令营") } != null }

        assertNotNull(find(root) { it is TextView && it.text.toString().contains("化学冬令营") })
        // the ended classes are those of status 1, asked for from the first page
        val sent = JSONObject(ConditionServer.sent(list).last())
        // classStatus is read as a number here, while the other screens' filter ids are read as
        // strings.
        assertEquals(1, sent.getInt("classStatus"))
        assertEquals(1, sent.getInt("pageNo"))
    }

    @Test
    fun theEndedClassesPageFiltersEndedClassesAndHasNoEndedClassesEntry() {
        val conditions = "/backstage/xes/study/v1/classroom/getCurriculumConditionList"
        // Only the conditions path gets a reply, since this test looks at the filter and not at
        // the list.
        ConditionServer.answer(conditions) {
            """{"status":"0","msg":"ok","data":{"hiddenFlag":false,"subjectList":[{"subjectId":"1","subjectName":"语文"}]}}"""
        }
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/classroom/NewEndClassActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(
            com.elbevio.classroom.mvp.schedule.activity.NewEndClassActivity::class.java, started).setup().visible().get()

        // Waits for the conditions request itself, since the filter's entries depend on it.
        waitFor { ConditionServer.sent(conditions).isNotEmpty() }

        // the filter asks for the conditions of ended classes (status 1) and offers no way to this same page
        assertEquals(1, JSONObject(ConditionServer.sent(conditions).last()).getInt("classStatus"))
        // R here is the classroom module's own R, in the same package as this test.
        val filter = activity.findViewById<View>(R.id.class_filter_layout)
        // Only a shown TextView whose whole text is the ended-classes entry counts, so hidden
        // views or longer texts do not trip the check.
        assertNull(find(filter) { it is TextView && it.isShown && it.text.toString() == "已结课" })
    }

    @Test
    fun theFutureScheduleShowsTheRegisteredClassesLessons() {
        val dates = "/backstage/xes/study/v1/conflict/getDateList"
        val classes = "/backstage/xes/study/v1/conflict/getClassList"
        // Both replies use today's date from LocalDate.now(), so the one listed date and the
        // lesson fall on today.
        ConditionServer.answer(dates) {
            """{"status":"0","msg":"ok","data":{"conflictRemind":"所选班级与已有课程没有冲突",
               "classDateList":[{"classDate":"${org.joda.time.LocalDate.now()}","conflictFlag":0}]}}"""
        }
        ConditionServer.answer(classes) {
            """{"status":"0","msg":"ok","data":[{"curriculumDate":"${org.joda.time.LocalDate.now()}","curriculumList":[
               {"classId":"c51","className":"围棋启蒙班","curriculumName":"第1讲 认识棋盘","startTimeFormat":"09:00"}]}]}"""
        }
        val app = RuntimeEnvironment.getApplication()
        // futureClassInfo is passed as a JSON string extra; its registerId and fromType are
        // expected back in the date-list request.
        ARouter.getInstance().build("/classroom/FutureClassScheduleActivity")
            .withString("futureClassInfo", """{"conflict":false,"fromType":2,"registerId":"r51"}""")
            .navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(
            com.elbevio.classroom.mvp.schedule.activity.FutureClassScheduleActivity::class.java, started).setup().visible().get()
        val root = activity.window.decorView

        waitFor { find(root) { it is TextView && it.text.toString().contains("第1讲 认识棋盘") } != null }

        assertNotNull(find(root) { it is TextView && it.text.toString().contains("第1讲 认识棋盘") })
        // The conflict message from the date-list reply has to be the whole text of a TextView.
        assertNotNull(find(root) { it is TextView && it.text.toString() == "所选班级与已有课程没有冲突" })
        val sent = JSONObject(ConditionServer.sent(dates).last())
        assertEquals("r51", sent.getString("registerId"))
        assertEquals(2, sent.getInt("fromType"))
    }

    @Test
    fun theFutureScheduleWithoutItsClassInfoCloses() {
        val app = RuntimeEnvironment.getApplication()
        // No futureClassInfo extra is given here.
        ARouter.getInstance().build("/classroom/FutureClassScheduleActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        val activity = Robolectric.buildActivity(
            com.elbevio.classroom.mvp.schedule.activity.FutureClassScheduleActivity::class.java, started).setup().get()

        assertTrue("the page refuses to open", activity.isFinishing)
    }
}
