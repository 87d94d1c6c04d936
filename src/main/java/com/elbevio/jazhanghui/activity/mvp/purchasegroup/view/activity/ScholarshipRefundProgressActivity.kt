/*
 * Shows the refund progress of one scholarship order. onPrepareIntent reads a
 * ScholarshipDiscountBean from the launching intent, and initEventAndData relies on that field
 * already being set. initEventAndData draws the bean, takes its orderNum as the request key and
 * asks the presenter for progress. The presenter answers through onScholshipRefundProgressInfo,
 * which stores the response and fills the refund list and both amount labels. The options menu
 * opens customer service through a scheme link.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.view.activity

import android.content.Context
import android.content.Intent
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.garrora.xes.app.common.utils.PreferenceUtil
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.base.MvpActivity
import com.elbevio.jazhanghui.activity.mvp.courcedetial.HKPriceHelper
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.adapter.ScholarshipRefundInfoAdapter
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.model.ScholarshipRefundProgressInfo
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ScholarshipRefundProgressContract
import com.elbevio.jazhanghui.activity.mvp.purchasegroup.presenter.ScholarshipRefundProgressPresenter
import com.elbevio.jazhanghui.activity.mvp.tuifei.model.ScholarshipDiscountBean
import com.elbevio.jazhanghui.activity.mvp.web.SchemeManagerActivity

import kotlinx.android.synthetic.main.activity_scholarship_progress_layout.*

class ScholarshipRefundProgressActivity : MvpActivity<ScholarshipRefundProgressPresenter>(), ScholarshipRefundProgressContract.View {
    // Filled only from the intent extra; while null, nothing is drawn and no request is sent.
    private var mScholarship:ScholarshipDiscountBean?=null
    // Copied from the bean's orderNum; both the first load and doRetry skip the request when it is
    // null.
    private var mScholarshipID: String? = null
    // Latest presenter response, kept so the chat summary can read its amounts later.
    var refundResponse: ScholarshipRefundProgressInfo? = null


    // Sends the same request as the first load, but does not call stateLoading first.
    override fun doRetry() {
        mScholarshipID?.let {
            mPresenter.getScholshipRefundProgressInfo(it)
        }
    }

    override fun initEventAndData() {
        title = this.resources.getString(R.string.purchase_refund)
        mScholarship?.let {
            xes_scholarship_refund_info_layout.setData(it)
            xes_scholarship_refund_info_layout.setOrderNumShow(View.GONE)
            mScholarshipID = it.orderNum
        }
        // A bean whose orderNum is null leaves the screen without a loading state or a request.
        mScholarshipID?.let {
            stateLoading()
            mPresenter.getScholshipRefundProgressInfo(it)
        }
    }

    override fun setListener() {

    }

    override fun getLayout(): Int {
        return R.layout.activity_scholarship_progress_layout
    }

    override fun initInject() {
        activityComponent.inject(this)
    }


    override fun onPrepareIntent(intent: Intent?) {
        // A null intent skips this block, so mScholarship stays null and the activity does not
        // finish here.
        intent?.let {
            // The safe cast turns a missing extra, or one of another type, into null, which then
            // finishes the activity.
            mScholarship= (it.extras?.get("Scholarshipinfo") as? ScholarshipDiscountBean)
            if (mScholarship==null){
                finish()
            }
        }
    }


    override fun onScholshipRefundProgressInfo(response: ScholarshipRefundProgressInfo) {
        val refundResponse = response
        this.refundResponse = refundResponse
        if (refundResponse != null) {
            val refundInfo = refundResponse.refundInfo
            val refundTransacs = refundResponse.refundTransacs
            val totalRefundAmount = refundResponse.totalRefundAmount
            val this_ = this

            // The adapter gets the refundInfo list exactly as received, with no copy or filter.
            val refundAdapter = ScholarshipRefundInfoAdapter(this_, refundInfo)
            xes_scholarship_refund_progress_info_rv.adapter = refundAdapter
            xes_scholarship_refund_progress_info_rv.layoutManager = LinearLayoutManager(this_)
            // Only the first transaction's payable amount is shown. With price symbol S and amount
            // 100, the text is "S 100".
            xes_scholarship_payment_amount_tv.text = java.lang.String.format("%s%s", HKPriceHelper.getPriceSymbol(), " " + refundTransacs?.firstOrNull()?.actualPayableAmount)
            xes_scholarship_total_amount_price_tv.text = java.lang.String.format("%s%s", HKPriceHelper.getPriceSymbol(), " $totalRefundAmount")
        }
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_customer_purchase, menu)
        // Whether the customer service item shows depends on the "hk_show_cs" preference.
        menu.findItem(R.id.menu_customer).isVisible = PreferenceUtil.getBoolTrue("hk_show_cs")
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handles only the customer service item; every other item goes to the base class.
        if (item.itemId == R.id.menu_customer) {
            JumpSobotChat()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    fun JumpSobotChat() {
        // Opens the in-app scheme handler on the customer service route, with the refund progress
        // string as title.
        SchemeManagerActivity.startScheme(this, "talxessaas://current/CustomerService", getString(R.string.scholarship_refund_progress))
    }


    // Builds the order summary text (HTML line breaks) for the customer service chat
    private fun getSendSobotString(): StringBuffer {
        val buffer = StringBuffer()
        buffer.append(resources.getString(R.string.hk_order_info) + "：")
        val scholarshipTitle = mScholarship?.burseName
        val refundTransacs = refundResponse?.refundTransacs
        val refundTransacsAmount = refundTransacs?.firstOrNull()
        // This local copy shadows the property so the null check below can smart-cast it.
        val refundResponse = refundResponse
        if (refundResponse != null) {
            buffer.append("<br/><br/>[" + resources.getString(R.string.hk_course_name) + "]:")
            buffer.append(scholarshipTitle)
            refundResponse.refundInfo?.let {
                // Writes one block per refund record, and each block repeats the same payable
                // amount and refund total.
                it.forEach { refundtime ->
                    buffer.append("<br/>[" + resources.getString(R.string.hk_returns_money) + "]:")
                    buffer.append(refundtime.actualAmount)
                    buffer.append("<br/>[" + resources.getString(R.string.hk_returns_money_method) + "]:")
                    buffer.append(refundtime.refundWay)
                    var time: String?
                    when {
                        // A done time means success. Otherwise a bank submit time gives
                        // progress_3, and with neither the text is refund. For example, an empty
                        // done time plus a set submit time gives progress_3.
                        refundtime.refundDoneTime.isNullOrEmpty() -> time = if (refundtime.submitBankTime.isNullOrEmpty()) resources.getString(R.string.refund) else resources.getString(R.string.progress_3)
                        else -> time = resources.getString(R.string.hk_refund_succ)
                    }
                    buffer.append("<br/>[" + resources.getString(R.string.hk_returns_money_process) + "]:")
                    buffer.append(time)
                    buffer.append("<br/>[" + resources.getString(R.string.hk_course_pay_pirce) + "]:")
                    buffer.append(refundTransacsAmount?.actualPayableAmount)
                    buffer.append("<br/>[" + resources.getString(R.string.hk_retreating_amount) + "]:")
                    // Reads the property rather than the loop's own record, so every block shows
                    // the same total.
                    buffer.append(this.refundResponse?.totalRefundAmount)
                }
            }


        }
        return buffer

    }

    // Starts this screen. The extra key must match the "Scholarshipinfo" key that onPrepareIntent
    // reads, or the activity finishes at once.
    companion object ScholarshipProgress {
        @JvmStatic
        fun startActivity(context: Context, scholarshipInfo: ScholarshipDiscountBean) {
            val intent = Intent(context, ScholarshipRefundProgressActivity::class.java)
            intent.putExtra("Scholarshipinfo", scholarshipInfo)
            context.startActivity(intent)
        }
    }

}
