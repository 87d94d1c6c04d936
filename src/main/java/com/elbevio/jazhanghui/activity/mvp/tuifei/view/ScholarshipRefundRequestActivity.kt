/*
 * Shows a scholarship refund request form built from a ScholarshipPreRefundBean passed in as a
 * serializable intent extra, and submits the refund once the user accepts the notice and enters a
 * six-character SMS code. onPrepareIntent reads the bean. initEventAndData then fills the views
 * through initUI, which also records the refund amount and whether a phone number is present. Each
 * change to the agreement checkbox or the code field runs submitProxy, which shows or hides a
 * cover over the commit button. submit repeats the same checks with toasts and then opens a
 * confirmation dialog whose callback asks the presenter to submit. Presenter callbacks start a
 * 60-second countdown after a code request and, when a refund result carries data, open the
 * success screen, post a refresh event and close this screen.
 */
package com.elbevio.jazhanghui.activity.mvp.tuifei.view

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.xeslogin.widget.RequestFocus
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.mvp.message.model.AllOrderInfoResult
import com.elbevio.jazhanghui.activity.mvp.order.activity.RefundApplySuccActivity
import com.elbevio.jazhanghui.activity.mvp.tuifei.OrderScholarshipLayout
import com.elbevio.jazhanghui.activity.mvp.tuifei.getPriceSpannableString
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.FreshRefundOtto
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarShipLoopResultBean
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipPreRefundBean
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.Stages
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.TuifeiV2StagesBean
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.ScholarshipPreRefundContract
import com.elbevio.jazhanghui.activity.mvp.tuifei.presenter.ScholarshipRefundPresenter
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity
import com.elbevio.jazhanghui.activity.mvp.web.helper.HomeWorkURL
import com.elbevio.jazhanghui.activity.utils.TrackUtil
import com.elbevio.jazhanghui.activity.utils.TuifeiTimeCountUtil
import com.elbevio.jazhanghui.activity.widget.dialog.RefundSubmitDialog

import java.io.Serializable

import org.greenrobot.eventbus.EventBus


class ScholarshipRefundRequestActivity() : MvpActivity<ScholarshipRefundPresenter>(),
    ScholarshipPreRefundContract.View {


    /**
     * Copied from the bean in initUI; showDialog turns it into a Long for the dialog, and null
     * becomes 0.
     */
    private var mShouldRefundAmount: String? = null
    /**
     * Set from the intent extra in onPrepareIntent; if it is still null, initEventAndData finishes
     * the activity instead of filling the form.
     */
    private var mScholarshipPreRefundBean: ScholarshipPreRefundBean? = null
    /**
     * Built in initEventAndData on the get-code label and started only from onVerifyCode, after
     * the presenter has answered a code request.
     */
    private var mTimerToGetCode: TuifeiTimeCountUtil? = null
    /**
     * Set to false by initUI when the bean has no phone; while false, submitProxy keeps the cover
     * up and submit refuses with a toast.
     */
    var mHaveMobile = true









    override fun setListener() {
        findViewById<TextView>(R.id.tv_aggrentment)!!.setOnClickListener {


            // With a custom protocol title and a non-empty protocol URL, the URL is treated as
            // relative and appended to the current H5 host; every other case opens the default
            // notice page under the local notice title.
            if (mScholarshipPreRefundBean != null && !mScholarshipPreRefundBean!!.refundProtocolJumpTitle.isNullOrEmpty()) {

                if (!mScholarshipPreRefundBean!!.refundProtocolUrl.isNullOrEmpty()) {
                    ARouter.getInstance()
                        .build("/xes/app/AppWebViewActivity")
                        .withString("title", mScholarshipPreRefundBean!!.refundProtocolJumpTitle)
                        .withString(
                            "url",
                            XesApplicationUtil.getCurrentH5ServerHost() + mScholarshipPreRefundBean!!.refundProtocolUrl
                        )
                        .navigation()


                } else {

                    ARouter.getInstance()
                        .build("/xes/app/AppWebViewActivity")
                        .withString("title", resources.getString(R.string.tuifei_notice))
                        .withString("url", HomeWorkURL.TUIFEI_XUZHI)
                        .navigation()


                }
            } else {

                ARouter.getInstance()
                    .build("/xes/app/AppWebViewActivity")
                    .withString("title", resources.getString(R.string.tuifei_notice))
                    .withString("url", HomeWorkURL.TUIFEI_XUZHI)
                    .navigation()


            }

            // The tracking event fires after navigation, whichever page was opened.
            TrackUtil.track("129-2437")

        }

        findViewById<TextView>(R.id.btn_commit)!!.setOnClickListener {
            submit()
        }


        findViewById<TextView>(R.id.xes_scholarship_refund_get_verify_code_tv)!!.setOnClickListener {
            // The label is not disabled here; onVerifyCode does that when the presenter reports
            // back, so repeated taps before the reply each send a request.
            mPresenter.getVerifyCode()
            RequestFocus.focus(this, findViewById<EditText>(R.id.xes_scholarship_refund_verify_code_tv))
        }


        // Checking or unchecking the box only re-evaluates the cover; the checked state is read
        // again in submit.
        findViewById<CheckBox>(R.id.checkbox_aggrentment)!!
            .setOnCheckedChangeListener { buttonView, isChecked ->
                submitProxy()
            }

        findViewById<EditText>(R.id.xes_scholarship_refund_verify_code_tv)!!.addTextChangedListener(object :
            TextWatcher {
            override fun afterTextChanged(s: Editable) {

            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            // Runs on every edit, so the cover disappears as soon as the sixth character is typed
            // and returns if one is deleted.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                submitProxy()
            }

        })


    }


    override fun onPrepareIntent(intent: Intent?) {
        // Reads the activity's own intent, not the parameter
        mScholarshipPreRefundBean =
            this.intent.getSerializableExtra("scholarshipInfo") as ScholarshipPreRefundBean?
    }

    override fun initEventAndData() {

        // initUI runs first so that mHaveMobile reflects the bean before submitProxy below reads
        // it.
        if (mScholarshipPreRefundBean != null) {
            initUI(mScholarshipPreRefundBean)
        } else {
            finish()
        }

        title = resources.getString(R.string.refund)
        // Applied once for the freshly shown form; the code field starts empty, so the cover stays
        // visible.
        submitProxy()

        // The total is 60 000 ms with a tick every 1 000 ms, all shown on the get-code label.
        mTimerToGetCode =
            TuifeiTimeCountUtil(
                60 * 1000L,
                1000L,
                findViewById<TextView>(R.id.xes_scholarship_refund_get_verify_code_tv)
            )

    }

    override fun getLayout(): Int {
        return R.layout.activity_scholarship_pre_refund_layout
    }

    override fun initInject() {
        activityComponent.inject(this)
    }

    override fun doRetry() {

    }


    /**
     * Checks the conditions in order and enables the button only if all pass. For example,
     * checkbox ticked, phone present and "12345" typed gives length 5, so the cover stays;
     * "123456" hides it. Only the length is checked, not whether the characters are digits.
     */
    private fun submitProxy() {

        if (!findViewById<CheckBox>(R.id.checkbox_aggrentment)!!.isChecked) {
            setFinishBtnStatus(false)
        } else if (mHaveMobile == false) {
            setFinishBtnStatus(false)
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.xes_scholarship_refund_verify_code_tv)!!.text)
            || findViewById<EditText>(R.id.xes_scholarship_refund_verify_code_tv)!!.text.toString().length != 6
        ) {
            setFinishBtnStatus(false)
        } else {
            setFinishBtnStatus(true)
        }
    }

    // The cover sits over the commit button while the form is not ready
    private fun setFinishBtnStatus(canuse: Boolean) {
        if (canuse) {
            findViewById<TextView>(R.id.tv_commit_cover)!!.visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_commit_cover)!!.visibility = View.VISIBLE
        }
    }

    /**
     * Uses the same checks in the same order as submitProxy, but each failure shows a toast for
     * the first unmet condition and returns. Only input that passes all three reaches the
     * confirmation dialog.
     */
    private fun submit() {

        if (!findViewById<CheckBox>(R.id.checkbox_aggrentment)!!.isChecked) {
            ToastUtil.show(this, resources.getString(R.string.please_read_notice))
            return
        } else if (!mHaveMobile) {
            ToastUtil.show(this, resources.getString(R.string.please_bind_cellphone))
            return
        } else if (TextUtils.isEmpty(findViewById<EditText>(R.id.xes_scholarship_refund_verify_code_tv)!!.text)
            || findViewById<EditText>(R.id.xes_scholarship_refund_verify_code_tv)!!.text.toString().length != 6
        ) {

            ToastUtil.show(this, resources.getString(R.string.please_enter_six_code))
            return
        } else {

            showDialog()

        }
    }

    /**
     * The dialog gets a TuifeiV2StagesBean with only totalRefundAmount set; for example, an amount
     * of "1500" becomes 1500L. Confirming the dialog runs requestSubmit.
     */
    fun showDialog() {

        var refundSubmitDialog = RefundSubmitDialog(mContext)
        var createbean = TuifeiV2StagesBean()

        createbean.totalRefundAmount = mShouldRefundAmount?.toLong() ?: 0L

        refundSubmitDialog.bindData(createbean) {
            requestSubmit()
        }

        refundSubmitDialog.show()

    }

    private fun requestSubmit() {

        // The tracking map carries a single class_type entry sent with this event.
        var  map = mutableMapOf<String,Any>()

        map.put("class_type","优惠活动")
        TrackUtil.track("129-2438",map)
        // The verify code is read from the field again at confirmation time, and the order number
        // may be null if the bean is missing. The outcome arrives in onRefundResult.
        mPresenter.submitRefund(
            mScholarshipPreRefundBean?.orderNum,
            findViewById<EditText>(R.id.xes_scholarship_refund_verify_code_tv)!!.text.toString()
        )

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from reaching this activity's label after it is
        // destroyed.
        mTimerToGetCode?.cancel() ?: run { mTimerToGetCode = null }
    }

    /**
     * Does nothing when response is null. Otherwise it fills the scholarship card, the amounts,
     * the phone area and the protocol title, and sets mShouldRefundAmount and mHaveMobile.
     */
    private fun initUI(response: ScholarshipPreRefundBean?) {

        if (response != null) {

            mShouldRefundAmount = response.shouldRefundAmount

            // Only the denomination, name, validity, rule, pay time and payment amount come from
            // the bean; the other positional arguments are fixed at null or false.
            var scholarshipBean = ScholarshipDiscountBean(
                null,
                null,
                response.denomination,
                response.scholarshipName,
                response.validTime,
                response.scholarshipRule,
                response.payTime,
                response.paymentAmount,
                false,
                null
            )

            findViewById<OrderScholarshipLayout>(R.id.xes_scholarship_layout)!!.setData(scholarshipBean)


            // With no payment amount, both the value and its title are hidden rather than showing
            // an empty price.
            if (response.paymentAmount != null) {
                findViewById<TextView>(R.id.xes_scholarship_payment_amount_tv)!!.text =
                    getPriceSpannableString(" " + response.paymentAmount, 12f, 12f)
            } else {

                findViewById<TextView>(R.id.xes_scholarship_payment_amount_tv)!!.visibility = View.GONE
                findViewById<TextView>(R.id.xes_scholarship_payment_amount_titile_tv)!!.visibility = View.GONE

            }



            // The refund total is formatted at 18f against 12f for the payment amount, with a
            // space put in front of the value as with the payment amount.
            findViewById<TextView>(R.id.xes_scholarship_total_amount_price_tv)!!.text =
                getPriceSpannableString(" " + response.shouldRefundAmount, 18f, 18f)

            // Only null counts as having no phone; an empty string still shows the phone row and
            // leaves mHaveMobile true.
            if (response.phone != null) {

                findViewById<TextView>(R.id.xes_scholarship_refund_phone_tv)!!.text = response.phone
                mHaveMobile = true

            } else {
                findViewById<TextView>(R.id.xes_scholarship_refund_layout_without_mobile)!!.visibility =
                    View.VISIBLE
                findViewById<RelativeLayout>(R.id.xes_scholarship_refund_layout_have_mobile_rl)!!.visibility =
                    View.GONE
                mHaveMobile = false
            }

            // Re-evaluates the cover now that mHaveMobile may have changed.
            submitProxy()


            // The agreement label keeps its layout text unless the bean supplies a non-empty
            // title.
            if (!response.refundProtocolTitle.isNullOrEmpty()) {
                findViewById<TextView>(R.id.tv_aggrentment)!!.text = response.refundProtocolTitle


            }

        }

    }

    /**
     * The response body is not read; any call greys out and disables the get-code label, then
     * starts the countdown.
     */
    override fun onVerifyCode(response: BaseResponse<Any>) {

        findViewById<TextView>(R.id.xes_scholarship_refund_get_verify_code_tv)!!.setEnabled(false)
        findViewById<TextView>(R.id.xes_scholarship_refund_get_verify_code_tv)!!.setTextColor(
            ContextCompat.getColor(
                mContext,
                R.color.COLOR_40000000
            )
        )

        mTimerToGetCode?.start()

    }

    override fun onRefundResult(response: BaseResponse<ScholarShipLoopResultBean>) {
        // Only a response with non-null data counts as success; otherwise the screen stays open
        // and nothing else happens here.
        if (response != null && response.data != null) {

            RefundApplySuccActivity.start(this)
            // The event is posted before finish so that listening screens can refresh their refund
            // state.
            EventBus.getDefault().post(FreshRefundOtto())
            finish()
        }
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_customer_black, menu)
        val itemMenu: MenuItem? = menu?.findItem(R.id.menu_customer)
        // The customer-service item is shown or hidden from the stored "hk_show_cs" preference
        // each time the menu is created.
        itemMenu?.isVisible = PreferenceUtil.getBoolTrue("hk_show_cs")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.getItemId() == R.id.menu_customer) {
            jumpSobotChat()
            return true
        }
        return super.onOptionsItemSelected(item)
    }


    private fun jumpSobotChat() {
        // Opens customer service through a scheme URI, passing this page's name string as the
        // source.
        SchemeManagerActivity.startScheme(
            this,
            "talxessaas://current/CustomerService",
            resources.getString(R.string.scholarship_refund_request_page))
    }

    /**
     * Builds an AllOrder from the bean with a single ClassInfo of classType "0", holding one stage
     * priced at the refund amount. If the bean is null, an empty AllOrder is returned.
     */
    private fun getSobotClassInfo(): AllOrderInfoResult.AllOrder {
        var oreder = AllOrderInfoResult.AllOrder()
        if (mScholarshipPreRefundBean != null) {
            oreder.orderNo = mScholarshipPreRefundBean!!.orderNum
            oreder.time = mScholarshipPreRefundBean!!.payTime
            oreder.titleName = mScholarshipPreRefundBean!!.scholarshipName
            oreder.classInfo = ArrayList()

            var classinfo = AllOrderInfoResult.ClassInfo()
            var stages = ArrayList<Stages>()
            var stage = Stages()
            stage.price = mScholarshipPreRefundBean!!.shouldRefundAmount
            stages.add(stage)

            classinfo.stages = stages
            classinfo.classType = "0"
            classinfo.className = mScholarshipPreRefundBean!!.scholarshipName
            classinfo.classPrice = mScholarshipPreRefundBean!!.shouldRefundAmount
            (oreder.classInfo as ArrayList<AllOrderInfoResult.ClassInfo>).add(classinfo)
        }
        return oreder
    }

    /**
     * Builds an order summary with "<br/>" line breaks. shouldRefundAmount appears under two
     * different labels. The buffer stays empty when the bean is null.
     */
    private fun getSendSobotString(): StringBuffer {
        var sendinfo = StringBuffer()

        if (mScholarshipPreRefundBean != null) {
            sendinfo.append(resources.getString(R.string.hk_order_info) + "：")
            sendinfo.append("<br/><br/>[" + resources.getString(R.string.hk_course_name) + "]:")
            sendinfo.append(mScholarshipPreRefundBean!!.scholarshipName)
            sendinfo.append("<br/>[" + resources.getString(R.string.hk_returns_money) + "]:")
            sendinfo.append(mScholarshipPreRefundBean!!.shouldRefundAmount)
            sendinfo.append("<br/>[" + resources.getString(R.string.hk_course_pay_pirce) + "]:")
            sendinfo.append(mScholarshipPreRefundBean!!.paymentAmount)
            sendinfo.append("<br/>[" + resources.getString(R.string.hk_retreating_amount) + "]:")
            sendinfo.append(mScholarshipPreRefundBean!!.shouldRefundAmount)
        }

        return sendinfo
    }

    companion object ScholarshipRefund {
        @JvmStatic
        fun startActivity(context: Context, scholarshipInfo: ScholarshipPreRefundBean) {
            var intent = Intent(context, ScholarshipRefundRequestActivity::class.java)
            intent.putExtra("scholarshipInfo", scholarshipInfo as Serializable)
            context.startActivity(intent)
        }
    }


}
