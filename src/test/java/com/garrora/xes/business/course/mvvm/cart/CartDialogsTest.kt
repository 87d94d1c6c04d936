/*
 * Opens the cart through its route against the local ConditionServer, feeding one class whose
 * fields decide which entry its row shows. Each test then taps that entry and checks the dialog's
 * text, the bodies it sent and what its button does. openCart assembles the order-list answer from
 * JSON fragments, so a test adds only the fields its entry needs. The coupon list is found as a
 * fragment in the activity's fragment manager, and the other dialogs through ShadowDialog's latest
 * dialog. setUp stores a learner and grade and redirects the host; tearDown undoes both.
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
import com.garrora.xes.business.course.mvvm.cart.dialogs.ScholarshipRewardDialog
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseItemDetailView
import com.garrora.xes.business.course.mvvm.detail.dialog.CartBuyCoursePreferentialDialog
import com.garrora.xes.business.course.mvvm.detail.dialog.CouponReleaseListDialog
import com.garrora.xes.business.course.mvvm.detail.dialog.NoDiagnoseTestPaterDialog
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
import org.robolectric.shadows.ShadowDialog

/**
 * The cart's dialogs, each opened as the cart opens it: the cart opened by its route shows the server's class (a
 * server on this machine) with the entry the answer gives it, the entry tapped, the dialog's content and its button
 * checked.
 */
@RunWith(RobolectricTestRunner::class)
class CartDialogsTest {
    /**
     * Besides answering the cart load, this path's recorded count shows when the cart is asked for
     * again.
     */
    private val listPath = "/backstage/xes/order/v1/order/list"
    private var hostBefore = ""

    @Before
    fun setUp() {
        hostBefore = XesApplicationUtil.HOST_RELEASE
        XesApplicationUtil.HOST_RELEASE = ConditionServer.host
        // The learner and grade are stored under the keys the cart reads; tearDown clears them
        // instead of restoring earlier values.
        PreferenceUtil.put("student_id", "s-cart")
        PreferenceUtil.put("user_grade_id", "3")
    }

    @After
    fun tearDown() {
        XesApplicationUtil.HOST_RELEASE = hostBefore
        PreferenceUtil.clearKey("student_id")
        PreferenceUtil.clearKey("user_grade_id")
    }

    /**
     * Same polling as elsewhere, but with 5 ms sleeps; it gives up after 10 s without throwing.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            SystemClock.sleep(5)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /** The cart by its route, showing one class with [item]'s fields, in a group with [group]'s. */
    private fun openCart(item: String, group: String = ""): CourseCartActivity {
        // item and group are spliced in raw, so each must be empty or end with a comma. For
        // example, item `"coupon":{...},` lands just before "stages", and group lands just before
        // "orderGroupData".
        ConditionServer.answer(listPath) {
            """{"status":"0","msg":"ok","data":[{"orderGroupType":2,"orderGroupName":"我的课程",$group"orderGroupData":[{"items":[
              {"classId":"c-1","className":"三年级数学培优班","canSelect":1,"selectedDefault":0,"isSplitStage":false,$item
               "stages":[{"stagesNum":1,"stagesName":"第1期","price":1999,"canSelect":1,"stockId":"k-1"}]}]}]}]}"""
        }
        val app = RuntimeEnvironment.getApplication()
        // Under Robolectric the route only records its intent; the activity is then built from
        // that intent.
        ARouter.getInstance().build("/course/CourseCartActivity").navigation(app)
        var started: Intent? = null
        waitFor { shadowOf(app).nextStartedActivity?.also { started = it } != null }
        assertNotNull("the route starts an activity", started)
        val activity = Robolectric.buildActivity(CourseCartActivity::class.java, started).setup().visible().get()
        // Returns once a row with the class name has rendered, or after the timeout, in which case
        // later lookups fail.
        waitFor { rows(activity.mBinding.rvRoot).any { row -> texts(row).any { it.contains("三年级数学培优班") } } }
        return activity
    }

    @Test
    fun theCollectCouponsEntryOpensTheServersCouponsAndOneIsCollected() {
        // alreadyReceived 0 with getCount 0 under getLimit 1 leaves the coupon claimable, so its
        // button sends a claim.
        ConditionServer.answer("/backstage/xes/coupon/v1/queryBuyClassGetCouponReleaseList") {
            """{"status":"0","msg":"ok","data":[{"classId":"c-1","couponReleaseList":[{"releaseId":"rl-1","releaseName":"数学课满减券",
              "releaseNumber":"RN-1","couponType":1,"amount":5000,"alreadyReceived":0,"getLimit":1,"getCount":0,"dateText":"2027.01.01-2027.03.01"}]}]}"""
        }
        ConditionServer.answer("/backstage/xes/coupon/v1/sendCoupon") { """{"status":"0","msg":"ok","data":[]}""" }
        // The coupon field is what makes the row show the collect-coupons entry.
        val activity = openCart(""""coupon":{"tagText":"满减","priceTagText":"50元"},""")
        rows(activity.mBinding.rvRoot)[0].findViewById<View>(R.id.ll_collect_coupons_click).performClick()
        var dialog: CouponReleaseListDialog? = null
        waitFor {
            // Looks the fragment up again on every poll, because it may not yet be added when
            // polling starts.
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<CouponReleaseListDialog>().firstOrNull()
            dialog?.dialog?.window?.decorView?.let { texts(it) }?.contains("数学课满减券") == true
        }
        val shown = texts(dialog!!.dialog!!.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("数学课满减券", "2027.01.01-2027.03.01")))
        // The coupon query carries the cart's class id in classIdList.
        assertEquals("c-1", JSONObject(ConditionServer.sent("/backstage/xes/coupon/v1/queryBuyClassGetCouponReleaseList").last())
            .getJSONArray("classIdList").getString(0))

        dialog!!.dialog!!.window!!.decorView.findViewById<View>(R.id.tvCouponReleaseButton).performClick()
        // After a successful claim the button's text changes to the course_get_coupon string.
        waitFor { texts(dialog!!.dialog!!.window!!.decorView).contains(activity.getString(R.string.course_get_coupon)) }
        assertTrue("the collected coupon shows as collected",
            texts(dialog!!.dialog!!.window!!.decorView).contains(activity.getString(R.string.course_get_coupon)))
        val sent = JSONObject(ConditionServer.sent("/backstage/xes/coupon/v1/sendCoupon").last())
        // The claim is sent with the release's releaseNumber "RN-1".
        assertEquals("RN-1", sent.getJSONArray("releaseList").getJSONObject(0).getString("releaseNumber"))
    }

    @Test
    fun aCollectedCouponsGreyButtonSendsNoSecondClaim() {
        ConditionServer.answer("/backstage/xes/coupon/v1/queryBuyClassGetCouponReleaseList") {
            """{"status":"0","msg":"ok","data":[{"classId":"c-1","couponReleaseList":[{"releaseId":"rl-2","releaseName":"语文课满减券",
              "releaseNumber":"RN-2","couponType":1,"amount":3000,"alreadyReceived":0,"getLimit":1,"getCount":0,"dateText":"2027.02.01-2027.04.01"}]}]}"""
        }
        ConditionServer.answer("/backstage/xes/coupon/v1/sendCoupon") { """{"status":"0","msg":"ok","data":[]}""" }
        val activity = openCart(""""coupon":{"tagText":"满减","priceTagText":"30元"},""")
        rows(activity.mBinding.rvRoot)[0].findViewById<View>(R.id.ll_collect_coupons_click).performClick()
        var dialog: CouponReleaseListDialog? = null
        waitFor {
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<CouponReleaseListDialog>().firstOrNull()
            dialog?.dialog?.window?.decorView?.let { texts(it) }?.contains("语文课满减券") == true
        }
        // Looks the button up again on each call instead of holding a view that could be replaced.
        val button = { dialog!!.dialog!!.window!!.decorView.findViewById<View>(R.id.tvCouponReleaseButton) }
        button().performClick()
        waitFor { texts(dialog!!.dialog!!.window!!.decorView).contains(activity.getString(R.string.course_get_coupon)) }
        assertEquals(1, ConditionServer.sent("/backstage/xes/coupon/v1/sendCoupon").size)

        button().performClick()
        // Waits the full 10 s for a second claim; this wait is the window in which a repeated
        // request would be caught.
        waitFor { ConditionServer.sent("/backstage/xes/coupon/v1/sendCoupon").size > 1 }
        assertEquals("the collected coupon is not claimed again", 1, ConditionServer.sent("/backstage/xes/coupon/v1/sendCoupon").size)
    }

    @Test
    fun theBuyAllClassesEntryShowsTheServersPreferentialTipsAndItsButtonChangesTheCount() {
        // The tips contain @ markers; for example, ruleDesc "买满@16@次课减@100@元" has to appear as
        // "买满16次课减100元", so the markers are stripped for display.
        ConditionServer.answer("/backend-service/m/backend/order/changeClassCount/tips") {
            """{"status":"0","msg":"ok","data":{"title":"购买全部课次 立减100元","ruleDesc":"买满@16@次课减@100@元","content":"现在购买再省@100元@"}}"""
        }
        ConditionServer.answer("/backend-service/m/backend/order/changeClassCount") { """{"status":"0","msg":"ok","data":null}""" }
        // notEnjoyedReason with its description makes the row show the buy-all entry, whose text
        // is the description.
        val activity = openCart(""""notEnjoyedReason":"1","notEnJoyedReasonDesc":"购买全部课次可享优惠","price":1999,""")
        val row = rows(activity.mBinding.rvRoot)[0]
        assertEquals("购买全部课次可享优惠", row.findViewById<TextView>(R.id.tv_buy_all_class).text.toString())
        row.findViewById<View>(R.id.tv_buy_all_class).performClick()
        waitFor { ShadowDialog.getLatestDialog() is CartBuyCoursePreferentialDialog }

        val dialog = ShadowDialog.getLatestDialog() as CartBuyCoursePreferentialDialog
        val shown = texts(dialog.window!!.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("购买全部课次 立减100元", "买满16次课减100元", "现在购买再省100元")))
        // The count is taken before confirming, so a cart reload shows up as growth in the
        // recorded list requests.
        val listsBefore = ConditionServer.sent(listPath).size
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { ConditionServer.sent(listPath).size > listsBefore }
        // The class-count change is sent for the row's class, c-1.
        assertEquals("c-1", JSONObject(ConditionServer.sent("/backend-service/m/backend/order/changeClassCount").last()).getString("classId"))
        assertTrue("the count changed, the cart is asked again", ConditionServer.sent(listPath).size > listsBefore)
    }

    @Test
    fun theNoDiagnoseReminderOpensItsDialogAndItsButtonAsksForTheAdviser() {
        val adviserPath = "/backstage/xes/common/teacher/consultantTeacherQRCode"
        // The adviser request is answered with a failure status; the test checks only that the
        // request is sent and the dialog closes.
        ConditionServer.answer(adviserPath) { """{"status":"1","msg":"暂无顾问","data":null}""" }
        // The reminder fields set the row's diagnosis text to reminderEntryText and the dialog's
        // text to popup's content and mainButton.
        val activity = openCart(""""reminderInfo":{"reminderType":6,"reminderValue":"需先完成入学诊断","reminderEntryText":"联系老师",
            "popup":{"content":"本课程暂无诊断试卷，请联系老师","mainButton":"找老师咨询"}},""")
        val row = rows(activity.mBinding.rvRoot)[0]
        assertEquals("联系老师", row.findViewById<TextView>(R.id.tvDiagnosis).text.toString())
        row.findViewById<View>(R.id.vDiagnosisClick).performClick()
        waitFor { ShadowDialog.getLatestDialog() is NoDiagnoseTestPaterDialog }

        val dialog = ShadowDialog.getLatestDialog() as NoDiagnoseTestPaterDialog
        assertTrue(texts(dialog.window!!.decorView).containsAll(listOf("本课程暂无诊断试卷，请联系老师", "找老师咨询")))
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        waitFor { ConditionServer.sent(adviserPath).isNotEmpty() }
        // The adviser request carries channelId "64".
        assertEquals("64", JSONObject(ConditionServer.sent(adviserPath).last()).getString("channelId"))
        assertTrue(!dialog.isShowing)
    }

    @Test
    fun theScholarshipEntryReceivesTheCouponAndTheRewardDialogsCloseReloadsTheCart() {
        ConditionServer.answer("/backstage/xes/order/v1/receiveCoupon") { """{"status":"0","msg":"ok","data":{}}""" }
        // haveNewCoupon sits on the group, not on the class, which is why it goes into the group
        // fragment.
        val activity = openCart("", """"haveNewCoupon":true,""")
        waitFor { activity.mBinding.imgScholarshipLottie.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.mBinding.imgScholarshipLottie.visibility)
        activity.mBinding.imgScholarshipLottie.performClick()
        waitFor { ShadowDialog.getLatestDialog() is ScholarshipRewardDialog }

        val dialog = ShadowDialog.getLatestDialog() as ScholarshipRewardDialog
        assertTrue(dialog.isShowing)
        // Tapping the scholarship entry sends exactly one receiveCoupon request.
        assertEquals(1, ConditionServer.sent("/backstage/xes/order/v1/receiveCoupon").size)
        val listsBefore = ConditionServer.sent(listPath).size
        // Closing the reward dialog asks for the cart again, which shows up in the recorded list
        // requests.
        dialog.mBinding.imgClose.performClick()
        waitFor { ConditionServer.sent(listPath).size > listsBefore }
        assertTrue("closing the reward asks for the cart again", ConditionServer.sent(listPath).size > listsBefore)
        assertTrue(!dialog.isShowing)
    }

    /**
     * Collects every cart row in tree order; it doesn't search inside a row it has already
     * matched.
     */
    private fun rows(view: View): List<CartCourseItemDetailView> = when (view) {
        is CartCourseItemDetailView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { rows(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Collects the text of every TextView depth-first, including subclasses such as Button; other
     * views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
