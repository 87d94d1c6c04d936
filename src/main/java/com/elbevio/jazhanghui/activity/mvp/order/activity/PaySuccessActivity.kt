/*
 * Shows the payment-success screen. On start it closes a class-learn detail screen, leaves at once
 * when no student id is stored, reads the order number, class ids and source type from the intent,
 * queues a calendar sync and asks the presenter for the teacher list. The presenter answers
 * through payTeacherSuccess or payTeacherFailure. Each of these stores a bean in
 * PaySuccessModelHelper before refreshing the views, and that shared helper state is released in
 * onDestroy.
 */
package com.elbevio.jazhanghui.activity.mvp.order.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.manager.ActivityManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.app.trackersdk.collecter.inter.IPageTracker
import com.garrora.xes.xeslogin.model.GuestBean
import com.elbevio.business.calendar.bean.CalendarRequestBean
import com.elbevio.business.calendar.manager.PYCalendarTaskManager
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.constant.ValueMap
import com.elbevio.jazhanghui.activity.mvp.order.manager.PaySuccessModelHelper
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PaySuccessContact
import com.elbevio.jazhanghui.activity.mvp.order.presenter.PaySuccessPresenter
import com.elbevio.jazhanghui.activity.mvp.order.widget.PaySuccessStatusView
import com.elbevio.jazhanghui.activity.mvp.order.widget.PaySuccessTeacherView
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessItemType
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PaySuccessTeacherListBean
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity
import com.elbevio.jazhanghui.activity.utils.AppPermissionUtil
import com.elbevio.jazhanghui.activity.utils.TrackUtil

/**
 * @Description 支付成功
 */
class PaySuccessActivity : MvpActivity<PaySuccessPresenter>(), PaySuccessContact.View,
    IPageTracker, ICidTracker {
    /**
     * These views are bound only after the student id check in initEventAndData has passed.
     */
    private lateinit var paySuccessStatus: PaySuccessStatusView
    private lateinit var paySuccessTeacher: PaySuccessTeacherView
    private lateinit var consBottomAddWX: ConstraintLayout
    private lateinit var textViewAddWX: TextView

    /**
     * Each of these defaults to an empty string, and orEmpty turns a missing extra into an empty
     * string too.
     */
    private var mFromWhereType = ""
    private var mOrderNo = ""
    private var mClassId = ""

    override fun getLayout(): Int {
        return R.layout.activity_pay_success
    }

    override fun setListener() {
    }

    override fun initEventAndData() {
        // The class is looked up by name at runtime and finished through ActivityManager, before
        // any other step, so this happens even when the screen then closes itself.
        ActivityManager.getInstance().finishActivity(
            Class.forName("com.elbevio.cloudlearning.classlearn.view.ClassLearnDetailActivity")
        )
        TrackUtil.track("view", "14-004-002$0.0.5", null)
        // With no stored student id the screen finishes before any view is bound or any request is
        // sent.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            finish()
            return
        }
        title = "乐读"
        paySuccessStatus = findViewById(R.id.pay_success_header)
        paySuccessTeacher = findViewById(R.id.pay_success_teacher)
        consBottomAddWX = findViewById(R.id.cons_bottom)
        textViewAddWX = findViewById(R.id.tv_add_teacher_wx)
        mFromWhereType =
            intent.getStringExtra("fromWhereType").orEmpty()
        mOrderNo = intent.getStringExtra("orderNo").orEmpty()
        mClassId = intent.getStringExtra("classId").orEmpty()
        // This runs after the extras are read, because syncCalendar depends on mClassId and on the
        // intent.
        syncCalendar()
        mPresenter.getPayTeacherList(mOrderNo)
        // An anonymous HashMap subclass fills itself in its init block, so the order number is
        // sent as extra page data.
        TrackAgent.getInstance().trackPageStartWithExtraData(this, object : HashMap<String?, String?>() {
            init {
                put("order_No", mOrderNo)
            }
        })
    }

    private fun syncCalendar() {
        // 同步到日历
        if (!TextUtils.isEmpty(mClassId)) {
            val itemList = java.util.ArrayList<CalendarRequestBean.ClazzItem>()
            // The class ids are split on commas and empty pieces are skipped, so "12,,34," gives
            // two items, for "12" and "34".
            mClassId.split(",".toRegex(), limit = 0).forEach {
                if (!TextUtils.isEmpty(it))
                    itemList.add(CalendarRequestBean.ClazzItem("", it, ""))
            }
            // The registerIds extra may be null and is passed on unchanged, together with the
            // class items.
            PYCalendarTaskManager.instance.enqueueSync(
                applicationContext,
                CalendarRequestBean(intent.getStringArrayListExtra("registerIds"), itemList, null)
            )
        }

        // The notification prompt is shown to non-guests whether or not any class ids were given.
        if (!GuestBean.isGuest()) {
            AppPermissionUtil.getNotification(this, "缴费成功", null)
        }
    }

    /**
     * When data is null, the safe-call assignments do nothing and setData still receives null.
     */
    override fun payTeacherSuccess(data: PaySuccessTeacherListBean?) {
        data?.orderNo = mOrderNo
        data?.classId = mClassId
        data?.fromWhereType = mFromWhereType
        // The helper is filled before either view is refreshed.
        PaySuccessModelHelper.setData(data)
        paySuccessStatus.refreshData(mFromWhereType)
        paySuccessTeacher.refreshData()
        // The event is tracked only when the register id list is non-empty, with the ids joined by
        // commas, so [7, 9] becomes "7,9".
        if (!data?.registMap?.regisIds.isNullOrEmpty()) {
            val registId = data?.registMap?.regisIds?.joinToString(separator = ",")
            TrackAgent.getInstance().track("view", "view_zMGe7f8D", mapOf("registId" to registId))
        }
        // A null or empty url hides the bottom bar. Otherwise the button shows the helper's text,
        // and a tap routes the url to the scheme activity.
        val addWeiXinUrl = PaySuccessModelHelper.getAddWeiXinUrl()
        if (TextUtils.isEmpty(addWeiXinUrl)) {
            consBottomAddWX.visibility = View.GONE
        } else {
            textViewAddWX.text = PaySuccessModelHelper.getAddWeiXinButton()
            consBottomAddWX.visibility = View.VISIBLE
            textViewAddWX.setOnClickListener {
                ARouter.getInstance()
                    .build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", addWeiXinUrl)
                    .navigation(this)
            }
        }
    }

    /**
     * On failure a bean of type NONE carries the same order fields, and only the status header is
     * refreshed, so the teacher view is left untouched.
     */
    override fun payTeacherFailure() {
        val teacherListBean = PaySuccessTeacherListBean(PaySuccessItemType.NONE)
        teacherListBean.orderNo = mOrderNo
        teacherListBean.classId = mClassId
        teacherListBean.fromWhereType = mFromWhereType
        PaySuccessModelHelper.setData(teacherListBean)
        paySuccessStatus.refreshData(mFromWhereType)
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_customer_black, menu)
        menu.findItem(R.id.menu_customer).setIcon(R.mipmap.xesapp_ic_customer_paysucce)
        // The customer menu item is hidden when the user's city code equals "00852".
        menu.findItem(R.id.menu_customer).isVisible =
            XesCityUtils.getUserCity().cityCode != "00852"
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_customer) {
            // This opens the chat scheme with the source passed in the query, and returning true
            // consumes the menu event.
            SchemeManagerActivity.startScheme(
                this,
                "talxessaas://sobotchat/startSobotChat?from=支付成功"
            )
            TrackUtil.track("click", "129-4189", null)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun getUrl(): String {
        // The page url is "exchangecode" only when the source type is an exchange order, and empty
        // for every other source.
        return if (ValueMap.PayFromWhere.EXCHANGE_ORDER == mFromWhereType) "exchangecode" else ""
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The screen closes only when a screen started with request code AGREMENT comes back with
        // RESULT_OK.
        if (requestCode == AGREMENT && resultCode == RESULT_OK) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The shared helper data is released after the activity is destroyed.
        PaySuccessModelHelper.release()
    }

    companion object{
        const val AGREMENT = 100
        var isOrderFlag = false
    }

    override fun getCid(): String? {
        // A fixed cid is returned for this page.
        return "61_069"
    }

    public override fun onCreate(bundle: Bundle?) {
        // The trace marker is set to true before the super call and to false after it, bracketing
        // the lifecycle step; the three methods below follow the same pattern.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity", "onCreate", false)
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace(
            "com.elbevio.jazhanghui.activity.mvp.order.activity.PaySuccessActivity",
            "onWindowFocusChanged", true
        )
        super.onWindowFocusChanged(hasFocus)
    }
}
