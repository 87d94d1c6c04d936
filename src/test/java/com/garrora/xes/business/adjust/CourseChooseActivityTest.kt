/*
 * Drives the class-choice screen under Robolectric against a test server on this machine. Each
 * test registers canned answers per API path with ConditionServer, then opens the screen, either
 * through its route or through an explicit intent carrying a CourseChooseTabBean. It then pumps
 * the main looper until the expected view or dialog appears. The checks read both the rendered
 * views and the request bodies the server recorded, so they cover what the screen sent as well as
 * what it shows. setUp must redirect the host before any screen is built, and tearDown restores it
 * so later tests see the earlier value.
 */
package com.garrora.xes.business.adjust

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
import com.garrora.xes.business.adjust.R
import com.garrora.xes.business.adjust.entity.ClassState
import com.garrora.xes.business.adjust.entity.CourseChooseTabBean
import com.garrora.xes.business.adjust.mvvm.coursechoose.activity.CourseChooseActivity
import com.garrora.xes.business.adjust.mvvm.coursechoose.dialog.AdjustCourseConfirmDialog
import com.garrora.xes.business.adjust.mvvm.coursechoose.dialog.AdjustCourseConflictDialog
import com.garrora.xes.business.adjust.mvvm.coursechoose.dialog.NoClassDialog
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The class choice opened by its route for a lesson: it asks the adjustment API (a server on this machine) for the
 * cities selling the class, then for the classes of the lesson's class type in the city chosen, and lists them.
 */
@RunWith(RobolectricTestRunner::class)
class CourseChooseActivityTest {
    /**
     * The host found before the test; empty only until setUp runs, and written back unchanged by
     * tearDown.
     */
    private var hostBefore = ""

    @Before
    fun setUp() {
        // the app's own setting of its API host, here this machine's server (put back after the test)
        hostBefore = XesApplicationUtil.HOST_RELEASE
        // Done before any activity is built, because the screen's first requests go out as soon as
        // it starts.
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    @After
    fun tearDown() {
        // Restores the host even when the test failed, since @After runs either way.
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Polls done every 10 ms and idles the main looper after each sleep, so work posted to the
     * main thread gets to run. After 10 s it returns without throwing, leaving the caller's next
     * assert to report the timeout.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Depth-first, pre-order search that checks the view itself before its children and returns
     * the first match, or null when nothing in the tree matches.
     */
    private fun find(view: View, match: (View) -> Boolean): View? {
        if (match(view)) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) find(view.getChildAt(i), match)?.let { return it }
        }
        return null
    }

    @Test
    fun theClassesOfTheChosenCityAreListed() {
        // Answers and recorded bodies are keyed by these exact paths, so they must match the paths
        // the screen requests.
        val cities = "/backstage/xes/change/v1/adjust/course/searchSellCities"
        val targets = "/backstage/xes/change/v1/adjust/course/targetList"
        // The answer's currentSelectedCity "010" is what the screen must later pass on in the
        // targetList request's sellCities.
        ConditionServer.answer(cities) {
            """{"status":"0","msg":"ok","data":{"currentSelectedCity":"010","currentSelectedCityName":"北京",
               "sellCities":[{"name":"北京"}]}}"""
        }
        ConditionServer.answer(targets) {
            """{"status":"0","msg":"ok","data":{"pageSize":20,"targetList":[
               {"classId":"c5","className":"数学思维C班","lessonId":"l9","lessonName":"第7讲 分数应用"}]}}"""
        }
        // originClassState and the single ClassState both carry 2, so the later classState check
        // holds whichever one the screen sends.
        val tab = CourseChooseTabBean(classId = "c1", lessonId = "l7", registerId = "r1", originClassState = 2,
            classStateItems = arrayListOf(ClassState("同班型", 2)), lessonNum = 7, tabPosition = 2)
        val app = RuntimeEnvironment.getApplication()
        // Navigating with the application context only records the start intent under Robolectric;
        // the test picks that intent up and builds the activity itself.
        ARouter.getInstance().build("/adjust/CourseChooseActivity").withParcelable("choose_course_tab", tab).navigation(app)
        var started: Intent? = null
        // nextStartedActivity takes the intent off the shadow's queue, so the first non-null value
        // must be kept in started, or it is lost.
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        // setup() runs create, start, postCreate and resume, and visible() attaches the window,
        // which isShown checks depend on.
        val activity = Robolectric.buildActivity(CourseChooseActivity::class.java, started).setup().visible().get()
        val root = activity.mBinding.root

        // The class name comes only from the targetList answer, so seeing it means both requests
        // have been answered and rendered.
        waitFor { find(root) { it is TextView && it.text.toString().contains("数学思维C班") } != null }

        // last() takes the newest body recorded for the path and throws if none was sent.
        val asked = JSONObject(ConditionServer.sent(cities).last())
        assertEquals("c1", asked.getString("classId"))
        assertEquals("l7", asked.getString("lessonId"))
        val sent = JSONObject(ConditionServer.sent(targets).last())
        assertEquals("l7", sent.getString("lessonId"))
        assertEquals(2, sent.getInt("classState"))
        // The city is sent as the code "010" taken from currentSelectedCity, not as the name from
        // sellCities.
        assertEquals("010", sent.getJSONArray("sellCities").getString(0))
        assertNotNull(find(root) { it is TextView && it.text.toString().contains("数学思维C班") })
        // The city label shows currentSelectedCityName from the cities answer.
        assertEquals("北京", activity.mBinding.classCity.text.toString())
    }

    @Test
    fun aClassesAdjustAsksTheDifferenceAndTheConfirmationShowsTheConflictingLessons() {
        val cities = "/backstage/xes/change/v1/adjust/course/searchSellCities"
        val targets = "/backstage/xes/change/v1/adjust/course/targetList"
        val diff = "/backstage/xes/change/v1/adjust/course/diff"
        val conflict = "/backstage/xes/change/v1/adjust/course/conflict"
        // An empty sellCities list is enough here; the test only needs a target class to adjust
        // to.
        ConditionServer.answer(cities) { """{"status":"0","msg":"ok","data":{"currentSelectedCity":"010","sellCities":[]}}""" }
        ConditionServer.answer(targets) {
            """{"status":"0","msg":"ok","data":{"pageSize":20,"targetList":[{"classId":"c6","className":"数学思维D班",
               "lessonId":"l9","registerId":"r1","supportChangeClassStatus":1}]}}"""
        }
        // The diff answer lists the original class and the target class, c1 with l7 and c6 with
        // l9.
        ConditionServer.answer(diff) {
            """{"status":"0","msg":"ok","data":{"diffList":[{"classId":"c1","lessonId":"l7"},{"classId":"c6","lessonId":"l9"}]}}"""
        }
        // conflictFlag 1 together with conflictRemind gives the confirmation its conflict line and
        // the conflicting lessons to list.
        ConditionServer.answer(conflict) {
            """{"status":"0","msg":"ok","data":{"conflictFlag":1,"conflictRemind":"与已有课程时间冲突",
               "conflictLessonList":[{"className":"英语阅读B班","lessonName":"第2讲"}]}}"""
        }
        // the conflict check asks only for a logged-in learner (the login stores the learner under "student_id")
        PreferenceUtil.put("student_id", "s1")
        val tab = CourseChooseTabBean(classId = "c1", lessonId = "l7", registerId = "r1", originClassState = 2,
            classStateItems = arrayListOf(ClassState("同班型", 2)), lessonNum = 7, tabPosition = 2)
        val app = RuntimeEnvironment.getApplication()
        // An explicit intent skips the router but has to use the same extra key,
        // "choose_course_tab", as the route.
        val intent = Intent(app, CourseChooseActivity::class.java).putExtra("choose_course_tab", tab)
        val activity = Robolectric.buildActivity(CourseChooseActivity::class.java, intent).setup().visible().get()
        // Searches the whole window rather than the binding's root.
        val root = activity.window.decorView
        // The adjust button appears only after the list has loaded, so the test waits until it is
        // both found and shown before clicking.
        waitFor { find(root) { it.id == R.id.tvAdjustBtn && it.isShown } != null }
        find(root) { it.id == R.id.tvAdjustBtn && it.isShown }!!.performClick()

        // Dialogs are hosted one level down, in the child fragment managers of the activity's
        // fragments, hence the flatMap. The lambda is evaluated afresh on each call, so fragments
        // added later are seen.
        val dialogs = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
        // A non-null view means the dialog's view has been created, so its contents can be
        // searched.
        waitFor { dialogs().any { it is AdjustCourseConfirmDialog && it.view != null } }
        val confirm = dialogs().first { it is AdjustCourseConfirmDialog } as AdjustCourseConfirmDialog
        // The conflict text arrives after its own request, so a second wait follows once the
        // dialog exists.
        waitFor { find(confirm.requireView()) { it is TextView && it.text.toString() == "与已有课程时间冲突" } != null }
        assertNotNull(find(confirm.requireView()) { it is TextView && it.text.toString() == "与已有课程时间冲突" })
        // targetLessonId is l9, the lesson of the chosen target class, not the tab's l7.
        assertEquals("l9", JSONObject(ConditionServer.sent(conflict).last()).getString("targetLessonId"))

        // The conflict entry opens a further dialog in the confirmation's own child fragment
        // manager, not in the activity's.
        confirm.requireView().findViewById<View>(R.id.vTimeConflict).performClick()
        waitFor { confirm.childFragmentManager.fragments.any { it is AdjustCourseConflictDialog && it.view != null } }
        val conflicts = confirm.childFragmentManager.fragments.first { it is AdjustCourseConflictDialog }.requireView()
        waitFor { find(conflicts) { it is TextView && it.text.toString() == "英语阅读B班" } != null }
        assertNotNull(find(conflicts) { it is TextView && it.text.toString() == "英语阅读B班" })
    }

    @Test
    fun noSuitableClassOpensTheServersHelpDialog() {
        ConditionServer.answer("/backstage/xes/change/v1/adjust/course/searchSellCities") {
            """{"status":"0","msg":"ok","data":{"currentSelectedCity":"010","sellCities":[]}}"""
        }
        // targetListText's mainTitle is the text the help dialog is expected to show.
        ConditionServer.answer("/backstage/xes/change/v1/adjust/course/targetList") {
            """{"status":"0","msg":"ok","data":{"pageSize":20,"targetList":[{"classId":"c6","className":"数学思维D班"}],
               "targetListText":{"mainTitle":"没有合适的班级？","subTitle":"联系老师帮你调课"}}}"""
        }
        val tab = CourseChooseTabBean(classId = "c1", lessonId = "l7", registerId = "r1", originClassState = 2,
            classStateItems = arrayListOf(ClassState("同班型", 2)), lessonNum = 7, tabPosition = 2)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CourseChooseActivity::class.java).putExtra("choose_course_tab", tab)
        val activity = Robolectric.buildActivity(CourseChooseActivity::class.java, intent).setup().visible().get()
        val root = activity.window.decorView
        // The footer under the class list is shown only once the list has loaded, so the test
        // waits for it before clicking.
        waitFor { find(root) { it.id == R.id.tvCourseChooseCardFooter && it.isShown } != null }
        find(root) { it.id == R.id.tvCourseChooseCardFooter && it.isShown }!!.performClick()

        val dialogs = { activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
        waitFor { dialogs().any { it is NoClassDialog && it.view != null } }
        // requireView throws if the dialog has no view, which the wait above rules out unless it
        // timed out.
        val dialog = dialogs().first { it is NoClassDialog }.requireView()
        assertNotNull(find(dialog) { it is TextView && it.text.toString() == "没有合适的班级？" })
    }

    @Test
    fun aTabWithoutClassStatesStillOpensTheScreen() {
        ConditionServer.answer("/backstage/xes/change/v1/adjust/course/searchSellCities") {
            """{"status":"0","msg":"ok","data":{"currentSelectedCity":"010","sellCities":[]}}"""
        }
        // classStateItems is empty while originClassState is still 2.
        val tab = CourseChooseTabBean(classId = "c1", lessonId = "l7", registerId = "r1", originClassState = 2,
            classStateItems = arrayListOf(), lessonNum = 7, tabPosition = 2)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CourseChooseActivity::class.java).putExtra("choose_course_tab", tab)
        val activity = Robolectric.buildActivity(CourseChooseActivity::class.java, intent).setup().visible().get()

        // With no class states the screen stays open and its pager has no pages; adapter!! also
        // checks that an adapter is set.
        assertFalse(activity.isFinishing)
        assertEquals(0, activity.mBinding.vpCourseChoose.adapter!!.itemCount)
    }

    @Test
    fun theScreenComesBackWhenRecreatedWithTheHelpDialogOpen() {
        ConditionServer.answer("/backstage/xes/change/v1/adjust/course/searchSellCities") {
            """{"status":"0","msg":"ok","data":{"currentSelectedCity":"010","sellCities":[]}}"""
        }
        ConditionServer.answer("/backstage/xes/change/v1/adjust/course/targetList") {
            """{"status":"0","msg":"ok","data":{"pageSize":20,"targetList":[{"classId":"c6","className":"数学思维D班"}],
               "targetListText":{"mainTitle":"没有合适的班级？","subTitle":"联系老师帮你调课"}}}"""
        }
        val tab = CourseChooseTabBean(classId = "c1", lessonId = "l7", registerId = "r1", originClassState = 2,
            classStateItems = arrayListOf(ClassState("同班型", 2)), lessonNum = 7, tabPosition = 2)
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, CourseChooseActivity::class.java).putExtra("choose_course_tab", tab)
        // The controller is kept so the same activity can be recreated later.
        val controller = Robolectric.buildActivity(CourseChooseActivity::class.java, intent).setup().visible()
        val root = controller.get().window.decorView
        waitFor { find(root) { it.id == R.id.tvCourseChooseCardFooter && it.isShown } != null }
        find(root) { it.id == R.id.tvCourseChooseCardFooter && it.isShown }!!.performClick()
        val dialogs = { controller.get().supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments } }
        waitFor { dialogs().any { it is NoClassDialog && it.view != null } }

        // Rebuilds the activity while the help dialog is attached, so restoring that dialog's
        // state is part of what is checked.
        controller.recreate()
        // After recreate the controller returns the new instance; the old reference points at the
        // destroyed activity.
        val again = controller.get()
        // The registered answers are still in place, so the rebuilt screen can show the target
        // class again.
        waitFor { find(again.window.decorView) { it is TextView && it.text.toString().contains("数学思维D班") } != null }

        assertFalse(again.isFinishing)
        assertNotNull(find(again.window.decorView) { it is TextView && it.text.toString().contains("数学思维D班") })
    }
}
