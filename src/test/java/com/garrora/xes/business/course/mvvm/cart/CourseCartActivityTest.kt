/*
 * Opens the cart through its route with a learner and grade stored in preferences. The order-list
 * request is answered with two classes, and the amount request by summing stagePrices for whatever
 * classes and stages its body ticks. Once both rows have rendered, the test ticks the first one
 * and checks the view model's tick cache, the selectedClass the screen sent, and the sum and count
 * in the settlement bar. setUp redirects the host and sets the preference keys; tearDown undoes
 * both.
 */
package com.garrora.xes.business.course.mvvm.cart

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
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseItemDetailView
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
 * The cart opened by its route for a signed-in learner: it asks the order-list API (a server on this machine) for the
 * cart's classes and shows them; ticking a class asks the amount API for the ticked class's stage and shows the sum
 * the server answers in the settlement bar.
 */
@RunWith(RobolectricTestRunner::class)
class CourseCartActivityTest {
    private val listPath = "/backstage/xes/order/v1/order/list"
    private val amountPath = "/backstage/xes/order/v1/regist/currentAmount"
    /**
     * Keyed by classId and stage number joined with "/", exactly as the amount answer builds its
     * lookups; an unknown key makes getValue throw inside the answer.
     */
    private val stagePrices = mapOf("c-1/1" to 1999, "c-2/1" to 2999)
    private var hostBefore = ""

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
        PreferenceUtil.put("student_id", "s-cart")
        PreferenceUtil.put("user_grade_id", "3")
    }

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
        PreferenceUtil.clearKey("student_id")
        PreferenceUtil.clearKey("user_grade_id")
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun theRouteShowsTheCartsClassesAndATickAsksForItsAmount() {
        ConditionServer.answer(listPath) {
            """{"status":"0","msg":"ok","data":[{"orderGroupType":2,"orderGroupName":"我的课程","orderGroupData":[{"items":[
              {"classId":"c-1","className":"三年级数学培优班","canSelect":1,"selectedDefault":0,"isSplitStage":false,
               "stages":[{"stagesNum":1,"stagesName":"第1期","price":1999,"canSelect":1,"stockId":"k-1"}]},
              {"classId":"c-2","className":"四年级语文阅读班","canSelect":1,"selectedDefault":0,"isSplitStage":false,
               "stages":[{"stagesNum":1,"stagesName":"第1期","price":2999,"canSelect":1,"stockId":"k-2"}]}]}]}]}"""
        }
        // the amount of the ticked stages, as the server sums them
        ConditionServer.answer(amountPath) { body ->
            val selected = JSONObject(body).optJSONArray("selectedClass")
            // Counts every ticked stage and sums its price. For example, selectedClass
            // [{"classId":"c-1","stages":["1"]}] gives count 1 and sum 1999. A missing or empty
            // selectedClass gives 0 and 0.
            var count = 0
            var sum = 0
            for (i in 0 until (selected?.length() ?: 0)) {
                // Reached only when selected is non-null, because otherwise the loop has zero
                // rounds.
                val item = selected!!.getJSONObject(i)
                val stages = item.getJSONArray("stages")
                for (j in 0 until stages.length()) {
                    count++
                    sum += stagePrices.getValue(item.getString("classId") + "/" + stages.getString(j))
                }
            }
            """{"status":"0","msg":"ok","data":{"selectCount":$count,"actualPrice":$sum,"offPrice":0}}"""
        }

        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/course/CourseCartActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        // The route must resolve to CourseCartActivity itself.
        assertEquals(CourseCartActivity::class.java.name, started!!.component!!.className)
        val activity = Robolectric.buildActivity(CourseCartActivity::class.java, started).setup().visible().get()

        // Both rows have to render before the first one can be ticked.
        waitFor { rows(activity.mBinding.rvRoot).size == 2 }
        val rows = rows(activity.mBinding.rvRoot)
        assertEquals(2, rows.size)
        assertTrue(texts(rows[0]).any { it.contains("三年级数学培优班") })
        assertTrue(texts(rows[1]).any { it.contains("四年级语文阅读班") })

        // Tapping the check icon ticks the whole class, since it has no split stages.
        rows[0].findViewById<View>(R.id.ivCheckStatus).performClick()
        // 1999 is the actualPrice the amount answer gives for c-1 stage 1 alone.
        waitFor { texts(activity.mBinding.cartSettlement).any { it.contains("1999") } }

        // The tick is also held in the view model's cache for c-1 as a no-split selection.
        assertTrue(activity.mViewModel.tickManager.getCacheInfo("c-1")!!.getNoSplitSelectState())
        // Amount requests with nothing ticked are skipped, so the body checked is the newest one
        // that ticks something; last throws if there is none.
        val ticked = ConditionServer.sent(amountPath).map { JSONObject(it).getJSONArray("selectedClass") }
            .last { it.length() > 0 }
        assertEquals(1, ticked.length())
        assertEquals("c-1", ticked.getJSONObject(0).getString("classId"))
        // The stage is sent as its stagesNum, "1".
        assertEquals("1", ticked.getJSONObject(0).getJSONArray("stages").getString(0))
        // "(1)" is the selectCount from the amount answer, shown in the settlement bar.
        assertTrue(texts(activity.mBinding.cartSettlement).any { it.contains("(1)") })
    }

    /**
     * Collects every cart row in tree order without searching inside a row it has already matched.
     */
    private fun rows(view: View): List<CartCourseItemDetailView> = when (view) {
        is CartCourseItemDetailView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects the text of every TextView in the tree, depth-first.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
