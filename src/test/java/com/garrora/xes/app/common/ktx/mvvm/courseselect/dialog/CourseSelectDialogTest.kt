package com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.ktx.mvvm.courseselect.fragment.ViewFragment
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.SelectResultAndResetView
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager.HomeTab
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation
import com.garrora.xes.app.xeslaunchstarter.StartTaskPool
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The course list's condition bar: its tabs come from the condition query, a tab opens the select dialog, a
 * choice there asks the server again with it, and OK hands the choice to the list.
 */
@RunWith(RobolectricTestRunner::class)
class CourseSelectDialogTest {
    private val path = "/backstage/xes/curriculum/v2/search/searchCondition"
    private val sent get() = ConditionServer.sent(path)
    private var hostBefore = ""

    @Before
    fun setUp() {
        ConditionServer.answer(path) { plain ->
            // the classes left: 12 with no subject chosen, 5 with one
            val count = if (plain.contains("\"subjects\":[\"s2\"]")) 5 else 12
            """{"status":"0","msg":"ok","data":{"classNum":$count,
                "subjects":[{"id":"s1","name":"Maths"},{"id":"s2","name":"Physics"}],
                "columnOrder":[{"key":"subjects","name":"Subject"}]}}"""
        }
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    /** Runs the main looper (where the answers arrive) until [done] or 5 s. */
    private fun awaitUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }
    }

    @Test
    fun aChosenSubjectIsAskedForAndHandedToTheListOnOk() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val page = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        val bar = CourseSelectItemList(activity)
        val result = SelectResultAndResetView(activity)
        page.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120))
        page.addView(result, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120))
        activity.setContentView(page)
        val handedOn = mutableListOf<MutableList<String>?>()
        val helper = ConditionRequestHelper("course_list")
        helper.initViews(ConditionRequestHelper.ConditionType.TYPE_NORMAL_STATE, bar, result,
            object : CourseSelectDialog.OnRealSelectChangeListener {
                override fun onChange(classFormList: MutableList<String>?, timeList: MutableList<TimeConditionRequestBean>?,
                                      siteList: MutableList<String>?, diffList: MutableList<DiffConditionRequestBean>?,
                                      subjectList: MutableList<String>?, teacherList: MutableList<String>?,
                                      bookList: MutableList<String>?, schoolList: MutableList<String>?,
                                      termList: MutableList<String>?, adjustTeachers: MutableList<Teacher>?,
                                      adjustDiffList: MutableList<DiffConditionRequestBean>?,
                                      classCapacityLabelModel: MutableList<String>?, allSelect: MutableList<DataTypeChildBean>) {
                    handedOn.add(subjectList)
                }
            })
        // the page's own condition (its tab type set, as the home settings would)
        helper.conditionRequestModel = CourseConditionRequestModel(tabType = "1")
        helper.refreshData()
        awaitUntil { bar.childCount > 0 }

        // one tab, named as the server lists it
        assertEquals(1, bar.childCount)
        val tab = bar.getChildAt(0)
        assertEquals("Subject", tab.findViewById<TextView>(R.id.tvTitle).text.toString())
        tab.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val dialog = activity.supportFragmentManager.findFragmentByTag("CourseSelectDialogFragment") as CourseSelectDialog
        val page1 = dialog.childFragmentManager.fragments.filterIsInstance<ViewFragment>().single()
        val rows = page1.requireView().findViewById<RecyclerView>(R.id.list_right)
        val physics = (0 until rows.childCount).map { rows.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name)?.text?.toString() == "Physics" }
        physics.performClick()
        val ok = dialog.requireView().findViewById<TextView>(R.id.ensure)
        awaitUntil { ok.text.toString() == "确定（5个班级）" }

        // the choice goes straight to the server as the subject condition, but reaches the list only on OK
        assertEquals(0, handedOn.size)
        assertTrue(sent[1], sent[1].contains("\"subjects\":[\"s2\"]"))
        // and OK shows how many classes are left
        assertEquals("确定（5个班级）", ok.text.toString())
        // a tap comes after the dialog's 100 ms check of the result row
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150))
        ok.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(mutableListOf("s2")), handedOn)
        // the bar marks the tab that holds a choice, and the result row lists it
        assertEquals(listOf("Physics"), result.data?.map { it.name })
        assertEquals(View.VISIBLE, result.visibility)
    }

    @Test
    fun theRealEntryAsksWithTheHomeTabForRequests() {
        StartTaskPool.await()   // the start's BusinessTask gives the business layer its Application on its pool
        // the home shows the nationwide course tab first, and the classroom tab is selected
        val home = getImplementation(IHomeBaseInfoManager::class.java)!!
        home.setHomeTabs(arrayOf(HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND, HomeTab.TAB_CLASSROOM, HomeTab.TAB_AI, HomeTab.TAB_MINE))
        home.setHomeSelectedTab(HomeTab.TAB_CLASSROOM)
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar)
        val activity = controller.setup().get()
        val bar = CourseSelectItemList(activity)
        activity.setContentView(bar)

        ConditionRequestHelper("course_list").setUpWithCourseSelectListView(
            ConditionRequestHelper.ConditionType.TYPE_NORMAL_STATE, bar, withData = mapOf("subject_id" to "s1"))
        awaitUntil { bar.childCount > 0 }

        // the condition query carries the course tab the home shows (nationwide, id 2), and its answer fills the bar
        assertTrue(sent.single(), sent.single().contains("\"tabType\":\"2\""))
        assertEquals("Subject", bar.getChildAt(0).findViewById<TextView>(R.id.tvTitle).text.toString())
    }
}
