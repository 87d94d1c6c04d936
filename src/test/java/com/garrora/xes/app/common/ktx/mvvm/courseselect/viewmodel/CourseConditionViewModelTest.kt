package com.garrora.xes.app.common.ktx.mvvm.courseselect.viewmodel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ConditionFilterItem
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDialogModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesSafeSystemUtils
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The adjust-course condition query: what it sends, and the answer turned into the select dialog's model. */
@RunWith(RobolectricTestRunner::class)
class CourseConditionViewModelTest {
    private lateinit var server: HttpServer
    private val sent = mutableListOf<String>()

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/backstage/xes/change/v1/adjust/course/searchCondition") { exchange ->
            val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            synchronized(sent) {
                sent.add(if (exchange.requestHeaders.getFirst("enc-local") == "1") XesSafeSystemUtils.decryptByAes(body) else body)
            }
            val answer = """{"status":"0","msg":"ok","data":{"classNum":3,
                "classTimes":[{"monthDayValue":"2026-12-19","monthDay":"12-19","week":"Sat",
                    "times":[{"period":"morning","time":"08:00"},{"period":"afternoon","time":"14:00"}]}],
                "teachers":[{"teacherName":"T1","teacherEmpNo":"e1","teacherType":"2"}],
                "columnOrder":[{"key":"adjustClassTimes","name":"Time"},{"key":"adjustTeachers","name":"Teacher"},{"key":"venues","name":"Place"}],
                "targetListText":{"mainTitle":"About difficulty","subTitle":"s","text":["a"],"highlight":[]}}}"""
                .toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json;charset=utf-8")
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = "http://127.0.0.1:${server.address.port}/"
        PreferenceUtil.getInstance(RuntimeEnvironment.getApplication())
    }

    private var hostBefore = ""

    @After
    fun tearDown() {
        server.stop(0)
        XesApplicationUtil.HOST_RELEASE = hostBefore
    }

    @Test
    fun adjustConditionsComeBackAsTheDialogsModel() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val viewModel = CourseConditionViewModel()
        viewModel.setOwner(activity)
        val answers = mutableListOf<BaseMvvmUiState<CourseSelectResponseDialogModel>>()
        viewModel.onConditionCallback = object : CourseConditionViewModel.OnConditionCallback {
            override fun onCourseDataCallback(uiState: BaseMvvmUiState<CourseSelectResponseDialogModel>, requestModel: CourseConditionRequestModel?) {
                answers.add(uiState)
            }
        }
        val request = CourseConditionRequestModel(tabType = "1", filterItem = ConditionFilterItem(
            classTimes = mutableListOf(TimeConditionRequestBean("1", listOf("Sat", "Sun")))))

        viewModel.getAdjustCondition(request)
        val end = System.currentTimeMillis() + 5000
        while (answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            Thread.sleep(5)
        }

        // the chosen class times go out flattened, one "type time" string each
        assertTrue(sent.single(), sent.single().contains("\"adjustClassTimes\":[\"1 Sat\",\"1 Sun\"]"))
        val model = answers.single().data!!
        assertEquals(3, model.classNum)
        val day = model.timeData.single()
        assertEquals("2026-12-19", day.id)
        assertEquals("12-19", day.name)
        assertEquals(listOf("morning 08:00", "afternoon 14:00"), day.childList!!.map { "${(it as com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeChildInOneModel).period} ${it.time}" })
        // the adjust columns are named as the dialog's own dimensions
        assertEquals(listOf("classTimes", "teachers", "venues"), model.order.map { it.key })
        assertEquals(mapOf("teacherEmpNo" to "e1", "teacherType" to "2"), model.teacherData.single().expendData)
        // the difficulty description is kept for the select list's explanation sheet
        assertTrue(PreferenceUtil.getStr("adjust_difficult_desc").contains("About difficulty"))
    }
}
