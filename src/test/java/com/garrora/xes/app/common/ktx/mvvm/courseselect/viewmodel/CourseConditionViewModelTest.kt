/*
 * Runs getAdjustCondition against a local ConditionServer and checks both ends: the JSON body
 * sent, and the CourseSelectResponseDialogModel delivered to onConditionCallback. setUp registers
 * the canned answer and points XesApplicationUtil.HOST_RELEASE at the server, and tearDown puts
 * the previous host back. The view model gets an owner before the call. The test then runs the
 * main looper until the callback fires or five seconds pass.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.viewmodel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.ConditionServer
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ConditionFilterItem
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDialogModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.utils.PreferenceUtil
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

/** The adjust-course condition query: what it sends, and the answer turned into the select dialog's model. */
@RunWith(RobolectricTestRunner::class)
class CourseConditionViewModelTest {
    /**
     * The adjust query's path. Both the canned answer and the sent-body lookup use it as their
     * key.
     */
    private val path = "/backstage/xes/change/v1/adjust/course/searchCondition"
    /**
     * A getter, so it is read anew on each use and reflects requests sent after setUp.
     */
    private val sent get() = ConditionServer.sent(path)

    @Before
    fun setUp() {
        // The answer has one day with two times, one teacher, three columns whose first two keys
        // are adjust-specific, and a difficulty description under targetListText.
        ConditionServer.answer(path) {
            """{"status":"0","msg":"ok","data":{"classNum":3,
                "classTimes":[{"monthDayValue":"2026-12-19","monthDay":"12-19","week":"Sat",
                    "times":[{"period":"morning","time":"08:00"},{"period":"afternoon","time":"14:00"}]}],
                "teachers":[{"teacherName":"T1","teacherEmpNo":"e1","teacherType":"2"}],
                "columnOrder":[{"key":"adjustClassTimes","name":"Time"},{"key":"adjustTeachers","name":"Teacher"},{"key":"venues","name":"Place"}],
                "targetListText":{"mainTitle":"About difficulty","subTitle":"s","text":["a"],"highlight":[]}}}"""
        }
        // The host is global, so its old value is kept for tearDown.
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
    }

    private var hostBefore = ""

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    @Test
    fun adjustConditionsComeBackAsTheDialogsModel() {
        // A real activity built by Robolectric serves as the owner that setOwner takes.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = CourseConditionViewModel()
        viewModel.setOwner(activity)
        val answers = mutableListOf<BaseMvvmUiState<CourseSelectResponseDialogModel>>()
        viewModel.onConditionCallback = object : CourseConditionViewModel.OnConditionCallback {
            override fun onCourseDataCallback(uiState: BaseMvvmUiState<CourseSelectResponseDialogModel>, requestModel: CourseConditionRequestModel?) {
                answers.add(uiState)
            }
        }
        // Class time "1" with two times, to show how each one is flattened into the request.
        val request = CourseConditionRequestModel(tabType = "1", filterItem = ConditionFilterItem(
            classTimes = mutableListOf(TimeConditionRequestBean("1", listOf("Sat", "Sun")))))

        viewModel.getAdjustCondition(request)
        val end = System.currentTimeMillis() + 5000
        // The answer comes back through the main looper, so the loop idles it in 10 ms steps with
        // a short sleep between them. The five-second deadline stops a stuck request from blocking
        // the test.
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }

        // the chosen class times go out flattened, one "type time" string each
        assertTrue(sent.single(), sent.single().contains("\"adjustClassTimes\":[\"1 Sat\",\"1 Sun\"]"))
        // Exactly one answer is expected, and it must carry data.
        val model = answers.single().data!!
        assertEquals(3, model.classNum)
        // The day's monthDayValue becomes its id, and monthDay becomes its name.
        val day = model.timeData.single()
        assertEquals("2026-12-19", day.id)
        assertEquals("12-19", day.name)
        // Each child is a TimeChildInOneModel that keeps the period and time from the answer, in
        // order.
        assertEquals(listOf("morning 08:00", "afternoon 14:00"), day.childList!!.map { "${(it as com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeChildInOneModel).period} ${it.time}" })
        // the adjust columns are named as the dialog's own dimensions
        assertEquals(listOf("classTimes", "teachers", "venues"), model.order.map { it.key })
        // A teacher's number and kind go into expendData under teacherEmpNo and teacherType. The
        // condition helper reads the same keys when it builds adjustTeachers.
        assertEquals(mapOf("teacherEmpNo" to "e1", "teacherType" to "2"), model.teacherData.single().expendData)
        // the difficulty description is kept for the select list's explanation sheet
        assertTrue(PreferenceUtil.getStr("adjust_difficult_desc").contains("About difficulty"))
    }
}
