/*
 * Opens the home tab's course pages in Robolectric against ConditionServer answers and checks what
 * they show and where a tap leads. Most tests get a Fragment from an ARouter route and add it to a
 * bare AppCompatActivity through host. They then poll with waitFor until a TextView with an exact
 * text appears anywhere in the window. Dialog fragments are found by walking every fragment
 * manager, child managers included. HOST_RELEASE is swapped in setUp and restored in tearDown once
 * every registered screen is destroyed and the main looper drained. Tests that change static
 * switches (A/B statuses, home tabs, a preference) restore them in finally, because later tests in
 * the same run would otherwise see them.
 */
package com.garrora.xes.business.course.mvvm.home

import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.utils.PreferenceUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager.HomeTab
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity
import com.garrora.xes.business.course.HomeBaseInfoManager
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.coursedifficult.activity.SelectCourseDifficultActivity
import com.garrora.xes.business.course.mvvm.home.activity.HomeTestActivity
import com.garrora.xes.business.course.mvvm.home.activity.SubjectActivity
import com.garrora.xes.business.course.mvvm.home.fragment.HomeCityDialogFragment
import com.garrora.xes.business.course.mvvm.home.fragment.HomeEntranceMoreDialogFragment
import com.garrora.xes.business.course.mvvm.home.fragment.HomeGradeDialogFragment
import com.garrora.xes.business.course.mvvm.home.adapter.HomeSubjectModeAdapter
import com.garrora.xes.business.course.mvvm.home.entity.CityBean
import com.garrora.xes.business.course.mvvm.home.entity.CityDtoBean
import com.garrora.xes.business.course.mvvm.home.entity.HomeSubjectModeGroupBean
import com.garrora.xes.business.course.mvvm.home.viewmodel.CityAndGradeViewModel
import com.garrora.xes.business.course.mvvm.nationwidehome.activity.NationwideSubjectListActivity
import org.robolectric.android.controller.ActivityController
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

/**
 * The home's course pages, opened by their routes as the home screen does (a special city's class recommendation,
 * the nationwide one), each in a host screen: they ask the server (on this machine) for their tabs or entrances and
 * show them.
 */
@RunWith(RobolectricTestRunner::class)
class HomePagesTest {
    /**
     * The host found before setUp, put back by tearDown.
     */
    private var hostBefore = ""

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    /**
     * Every controller a test builds, of any activity type, so tearDown can take each through
     * pause, stop and destroy.
     */
    private val screens = mutableListOf<ActivityController<*>>()

    @After
    fun tearDown() {
        screens.forEach { it.pause().stop().destroy() }
        // Runs whatever the destroyed screens posted to the main looper before the host is
        // restored and the next test starts.
        shadowOf(Looper.getMainLooper()).idle()
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /**
     * Pre-order walk of the fragment tree: if the activity holds A and A's child manager holds B,
     * the result is [A, B]. This is how dialogs shown from a child manager are found.
     */
    private fun fragments(fm: FragmentManager): List<Fragment> =
        fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /**
     * True only for a fragment of type T whose view already exists and contains a TextView whose
     * whole text equals the given text. A fragment without a view yet counts as false.
     */
    private inline fun <reified T : Fragment> dialogShowing(activity: AppCompatActivity, text: String): Boolean =
        fragments(activity.supportFragmentManager).any { it is T && it.view?.let { v -> views(v).any { t -> t.text.toString() == text } } == true }

    /**
     * Polls with a 10 ms real-time sleep and a main-looper idle per round, for at most 10 s. A
     * timeout returns silently, leaving the failure to the assertion that follows.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Appends every TextView, depth-first in child order, to one shared list through the recursion
     * and returns that list.
     */
    private fun views(view: View, into: MutableList<TextView> = mutableListOf()): List<TextView> {
        if (view is TextView) into.add(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i), into)
        return into
    }

    /**
     * Exact, whole-text match over the entire window, taking the first in tree order. It returns
     * null when nothing matches, which is what the waitFor conditions test.
     */
    private fun shown(activity: AppCompatActivity, text: String): TextView? {
        return views(activity.window.decorView).firstOrNull { it.text.toString() == text }
    }

    private fun host(route: String): AppCompatActivity {
        val app = RuntimeEnvironment.getApplication()
        // ARouter keeps the application of the run's first test: a route started without a context starts from it
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        // For a fragment route, navigation returns the fragment instance instead of starting a
        // screen; the cast fails if the route names anything else.
        val fragment = ARouter.getInstance().build(route).navigation(app) as Fragment
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens.add(it) }
        // The theme is set on the not-yet-created activity, before setup, because AppCompat views
        // need an AppCompat theme.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        // commitNow makes the fragment's view exist before host returns, so the first waitFor
        // already looks at the page.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return activity
    }

    @Test
    fun theSpecialCityPageShowsTheServersSubjectsAsTabs() {
        val subjects = "/backstage/xes/homepage/v2/subjectList"
        ConditionServer.answer(subjects) { """{"status":"0","msg":"ok","data":[{"id":"2","name":"数学"},{"id":"3","name":"物理"}]}""" }
        val activity = host("/course/HomeParentFragmentNew")
        waitFor { shown(activity, "物理") != null }
        assertNotNull(shown(activity, "数学"))
        assertNotNull(shown(activity, "物理"))
        // The page must have asked for its subjects exactly once.
        assertEquals(1, ConditionServer.sent(subjects).size)
    }

    @Test
    fun theNationwidePageShowsTheServersEntrancesAndOneOpensItsSubjectList() {
        val entrances = "/backstage/xes/homepage/v2/icon/list"
        ConditionServer.answer(entrances) {
            """{"status":"0","msg":"ok","data":{"iconList":[{"id":"2","name":"全国数学","itemType":"1","iconType":"1"}]}}"""
        }
        val activity = host("/course/nationwideClassHomeFragment")
        waitFor { shown(activity, "全国数学") != null }
        val entrance = shown(activity, "全国数学")
        assertNotNull(entrance)
        // The entrance request's body is JSON, and its last copy must carry tabType "1".
        assertEquals("1", JSONObject(ConditionServer.sent(entrances).last()).getString("tabType"))

        // Climbs from the text up to the first ancestor with a click listener, the tappable item.
        // If none has one, the cast of the window root's parent fails.
        var item: View = entrance!!
        while (!item.hasOnClickListeners()) item = item.parent as View
        item.performClick()
        var started: android.content.Intent? = null
        waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.also { started = it } != null }
        // The subject list screen receives the entrance's id and name as subjectId and
        // subjectName.
        assertEquals(NationwideSubjectListActivity::class.java.name, started?.component?.className)
        assertEquals("2", started?.getStringExtra("subjectId"))
        assertTrue(started?.getStringExtra("subjectName") == "全国数学")
    }

    @Test
    fun theRecommendationsMoreEntranceShowsTheEntrancesBeyondTheGrid() {
        // Six entrances are answered. The test expects entrance 4 on the grid with a "more" entry,
        // and entrances 5 and 6 only in the dialog that entry opens.
        ConditionServer.answer("/backstage/xes/homepage/v2/subjectList") { """{"status":"0","msg":"ok","data":[{"id":"00","name":"推荐"}]}""" }
        ConditionServer.answer("/backstage/xes/homepage/v2/icon/list") {
            """{"status":"0","msg":"ok","data":{"iconList":[""" + (1..6).joinToString(",") {
                """{"id":"$it","iconKey":"k$it","name":"入口$it","href":"talxesapp://course/$it"}""" } + "]}}"
        }
        val activity = host("/course/HomeParentFragmentNew")
        waitFor { shown(activity, "更多") != null }
        assertNotNull(shown(activity, "入口4"))
        var more: View = shown(activity, "更多")!!
        while (!more.hasOnClickListeners()) more = more.parent as View
        more.performClick()
        waitFor { dialogShowing<HomeEntranceMoreDialogFragment>(activity, "入口6") }
        assertTrue(dialogShowing<HomeEntranceMoreDialogFragment>(activity, "入口5"))
        assertTrue(dialogShowing<HomeEntranceMoreDialogFragment>(activity, "入口6"))
    }

    @Test
    fun aLiveEntranceShowsInTheGridWhileTheLiveIsOn() {
        val live = "/backstage/xes/homepage/v1/broadcast/liveFloatWindow"
        ConditionServer.answer("/backstage/xes/homepage/v2/subjectList") { """{"status":"0","msg":"ok","data":[{"id":"00","name":"推荐"}]}""" }
        ConditionServer.answer(live) { """{"status":"0","msg":"ok","data":{"liveId":7,"liveStatus":1,"liveTitle":"直播中"}}""" }
        // the entrances come once the live state is known, so the grid is built with it
        ConditionServer.answer("/backstage/xes/homepage/v2/icon/list") {
            // This runs on the server's answering side. It holds back the entrance answer until
            // the live request has arrived or 5 s pass, then waits another 500 ms. For example, a
            // live request seen at time t is answered with entrances at about t+500 ms.
            val end = System.currentTimeMillis() + 5000
            while (ConditionServer.sent(live).isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
            Thread.sleep(500)
            """{"status":"0","msg":"ok","data":{"iconList":[{"id":"1","iconKey":"zhibo","name":"直播课","href":"talxesapp://course/1"},
              {"id":"2","iconKey":"k2","name":"入口2","href":"talxesapp://course/2"}]}}"""
        }
        // the A/B setting under which a live entrance has its own view type
        val strategyBefore = ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS
        // The previous value is kept above and put back in finally, even if the screen fails to
        // open.
        ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS = "1"
        try {
            val activity = host("/course/HomeParentFragmentNew")
            waitFor { shown(activity, "直播课") != null }
            assertNotNull(shown(activity, "直播课"))
            assertNotNull(shown(activity, "入口2"))
        } finally {
            ABTestConfig.HomeStrategy.LOCAL_HOME_STRATEGY_STATUS = strategyBefore
        }
    }

    @Test
    fun theHomeTestScreenShowsTheServersSubjects() {
        ConditionServer.answer("/backstage/xes/homepage/v2/subjectList") { """{"status":"0","msg":"ok","data":[{"id":"2","name":"数学"},{"id":"4","name":"英语"}]}""" }
        val app = RuntimeEnvironment.getApplication()
        // Built from an explicit Intent rather than a route. The controller is registered so that
        // tearDown destroys it.
        val controller = Robolectric.buildActivity(HomeTestActivity::class.java,
            android.content.Intent(app, HomeTestActivity::class.java)).also { screens.add(it) }.setup().visible()
        waitFor { shown(controller.get(), "英语") != null }
        assertNotNull(shown(controller.get(), "数学"))
        assertNotNull(shown(controller.get(), "英语"))
    }

    @Test
    fun theHomesGradeChoiceShowsTheServersGradesAndItsLocationTheCities() {
        ConditionServer.answer("/backstage/xes/homepage/v2/subjectList") { """{"status":"0","msg":"ok","data":[{"id":"2","name":"数学"}]}""" }
        ConditionServer.answer("/backstage/xes/common/v1/baseData/gradeList") {
            """{"status":"0","msg":"ok","data":[{"gtName":"小学","gridInfo":[{"gridId":"5","gridName":"五年级"}]}]}"""
        }
        ConditionServer.answer("/backstage/xes/common/v1/baseData/cityList") {
            """{"status":"0","msg":"ok","data":[{"id":1,"name":"华北","cityDtoList":[{"id":11,"name":"北京","area":"010","localCity":"010"}]}]}"""
        }
        // the server's tab set with the special city's recommendation first
        val tabsBefore = HomeBaseInfoManager.getHomeTabs()
        val selectedBefore = HomeBaseInfoManager.getHomeSelectedTab()
        // The policy flag is set and the tab set replaced before HomeActivity is built. The
        // finally block restores the tabs and the selected tab, and removes the flag key.
        PreferenceUtil.put(PrefKey.HAS_SHOW_POLICY, true)
        HomeBaseInfoManager.setHomeTabs(arrayOf(HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND, HomeTab.TAB_CLASSROOM, HomeTab.TAB_MINE))
        try {
            val app = RuntimeEnvironment.getApplication()
            // current_Item selects the special city's recommendation tab by its uniqueName.
            val controller = Robolectric.buildActivity(HomeActivity::class.java, android.content.Intent(app, HomeActivity::class.java)
                .putExtra("current_Item", HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND.uniqueName)).also { screens.add(it) }.setup().visible()
            val home = controller.get()
            waitFor { shown(home, "数学") != null }
            home.findViewById<View>(R.id.layout_city_grade).performClick()
            waitFor { dialogShowing<HomeGradeDialogFragment>(home, "五年级") }
            assertTrue(dialogShowing<HomeGradeDialogFragment>(home, "小学"))

            // the location row asks for the cities, and once they are here shows them
            val location = fragments(home.supportFragmentManager).first { it is HomeGradeDialogFragment }
                .requireView().findViewById<View>(R.id.layoutHomeDialogGradeLocation)
            // The first tap on the location row starts the city request. The wait reads the
            // activity-scoped CityAndGradeViewModel until its city data is present, and the second
            // tap then opens the city dialog.
            location.performClick()
            waitFor { ViewModelProvider(home).get(CityAndGradeViewModel::class.java).viewDataCity.value?.data != null }
            location.performClick()
            waitFor { dialogShowing<HomeCityDialogFragment>(home, "华北") }
            assertTrue(dialogShowing<HomeCityDialogFragment>(home, "华北"))
        } finally {
            HomeBaseInfoManager.setHomeTabs(tabsBefore)
            HomeBaseInfoManager.setHomeSelectedTab(selectedBefore)
            PreferenceUtil.clearKey(PrefKey.HAS_SHOW_POLICY)
        }
    }

    @Test
    fun theCityDialogSelectsTheGroupOfTheGivenCity() {
        // Two groups: 华北 holding city code 010 and 华东 holding 021. Passing "021" to newInstance
        // should select the second group, at index 1.
        val cities = arrayListOf(CityBean(listOf(CityDtoBean("010", true, 11, "010", "北京", null)), 1, "华北"),
            CityBean(listOf(CityDtoBean("021", true, 21, "021", "上海", null)), 2, "华东"))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).also { screens.add(it) }
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        val activity = controller.setup().get()
        HomeCityDialogFragment.newInstance(cities, "021").show(activity.supportFragmentManager, "city")
        waitFor { dialogShowing<HomeCityDialogFragment>(activity, "上海") }

        val left = fragments(activity.supportFragmentManager).first { it is HomeCityDialogFragment }
            .requireView().findViewById<RecyclerView>(R.id.rvHomeDialogCityLeft)
        val white = ContextCompat.getColor(activity, R.color.COLOR_WHITE)
        // Only the selected group's row on the left has the white background: row 1 is white and
        // row 0 is not.
        assertEquals(white, (left.getChildAt(1).background as ColorDrawable).color)
        assertTrue(white != (left.getChildAt(0).background as ColorDrawable).color)
    }

    @Test
    fun theSubjectModeListIsToldWhenItsGroupsAreClearedByANullList() {
        val adapter = HomeSubjectModeAdapter(RuntimeEnvironment.getApplication(), 0, "test")
        // One group is loaded first, so clearing it is a real change that observers must hear of.
        adapter.setData(listOf(HomeSubjectModeGroupBean(groupType = "2")), null, null)
        var changed = false
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() { changed = true }
        })
        // A null list clears the groups. The adapter must then report 0 items and send a
        // whole-list change.
        adapter.setData(null, null, null)

        assertEquals(0, adapter.itemCount)
        assertTrue("the shown rows are told of the cleared list", changed)
    }

    @Test
    fun theDifficultyFirstSubjectPageShowsTheServersLevelsAndOneOpensItsClasses() {
        // One difficulty card holding one sub-card whose classModelLevelId is L3.
        ConditionServer.answer("/backstage/xes/course/v2/difficultyFirstGroupList") {
            """{"status":"0","msg":"ok","data":{"courseGroups":[{"groupId":"d1","groupName":"按难度选","groupType":"2",
              "difficultyCards":[{"cardName":"尖端","subCards":[{"subCardName":"秋季尖端班","classModelLevelId":"L3",
              "subject":{"id":"2","name":"数学"},"grade":{"id":"5","name":"五年级"},"term":{"id":"3","name":"秋季"}}]}]}]}}"""
        }
        // the A/B setting that puts difficulty first
        val strategyBefore = ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS
        // Status 2 is the A/B value under which the subject page puts difficulty first. The
        // previous value is restored in finally.
        ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS = 2
        try {
            val app = RuntimeEnvironment.getApplication()
            // Routed with a title, a one-element subject id list and grade 5. The page's group
            // request must carry gradeId "5", which the last assertion reads back from the last
            // request.
            ARouter.getInstance().build("/course/SubjectActivity").withString("icon_title", "数学")
                .withStringArrayList("subject_id", arrayListOf("2")).withString("grade_id", "5").navigation(app)
            var started: android.content.Intent? = null
            waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
            val controller = Robolectric.buildActivity(SubjectActivity::class.java, started).also { screens.add(it) }.setup().visible()
            val activity = controller.get()
            waitFor { shown(activity, "秋季尖端班") != null }
            assertNotNull(shown(activity, "按难度选"))
            var card: View = shown(activity, "秋季尖端班")!!
            while (!card.hasOnClickListeners()) card = card.parent as View
            card.performClick()
            // Read without waiting, because the class screen is expected to start within the click
            // itself, carrying L3 as the first entry of class_diffs.
            val classes = shadowOf(app).nextStartedActivity
            assertEquals(SelectCourseDifficultActivity::class.java.name, classes?.component?.className)
            assertEquals("L3", classes?.getStringArrayListExtra("class_diffs")?.get(0))
            assertEquals("5", JSONObject(ConditionServer.sent("/backstage/xes/course/v2/difficultyFirstGroupList").last()).getString("gradeId"))
        } finally {
            ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS = strategyBefore
        }
    }
}
