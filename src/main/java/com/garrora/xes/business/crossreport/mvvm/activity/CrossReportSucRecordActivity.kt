/*
 * Shows a student's successful cross-report records. Loading is a two-step chain: initEventAndData
 * asks the view model for the term list; crossReportTermListResult turns that list into
 * crossListRequestBean; crossReportSucListResult then fills SuccessRecordGroupAdapter or shows the
 * empty view. Row buttons call back through OnSubViewClickEventDispatcher and open dialogs, route
 * to order, transfer or cart pages with REFRESH_CODE, or start a re-cross request whose result
 * comes back through reCrossReportData. The stored request bean is shared by the first load, the
 * retry button and the reload after a re-cross, so those reloads do not fetch the terms again.
 */
package com.garrora.xes.business.crossreport.mvvm.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.common.ktx.base.BaseMVVMAppLayoutActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.ToolbarTextView
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.crossreport.R
import com.garrora.xes.business.crossreport.bean.CrossListRequestBean
import com.garrora.xes.business.crossreport.bean.ClassItemsBean
import com.garrora.xes.business.crossreport.bean.CrossReportGroup
import com.garrora.xes.business.crossreport.bean.CrossReportSucRes
import com.garrora.xes.business.crossreport.bean.CrossReportTermBean
import com.garrora.xes.business.crossreport.bean.CrossReportTermsBean
import com.garrora.xes.business.crossreport.bean.ReportTermItemBean
import com.garrora.xes.business.crossreport.databinding.CrossreportSucRecordListLayoutBinding
import com.garrora.xes.business.crossreport.mvvm.adapter.SuccessRecordGroupAdapter
import com.garrora.xes.business.crossreport.mvvm.dialog.CrossReportMyPreselectionDialog
import com.garrora.xes.business.crossreport.mvvm.dialog.CrossReportOriginalClassDialog
import com.garrora.xes.business.crossreport.mvvm.viewmodel.CrossReportViewModel

/**
 * Implements the adapter's click dispatcher so every row button in the record list is handled
 * here, not in the adapter.
 */
class CrossReportSucRecordActivity : BaseMVVMAppLayoutActivity<CrossReportViewModel>(), SuccessRecordGroupAdapter.OnSubViewClickEventDispatcher {

    /**
     * lateinit and assigned only in getUIView, so any access before the layout is inflated throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: CrossreportSucRecordListLayoutBinding
    private val TAG = "CrossReportSucRecordActivity"

    private val recordGroupAdapter = SuccessRecordGroupAdapter()
    /**
     * Filled by requestCrossSucList and then reused unchanged by the error retry and the
     * post-re-cross reload, so those requests carry the last term group that was built.
     */
    private val crossListRequestBean = CrossListRequestBean()

    override fun getUIView(parentView: ViewGroup?): View {
        mBinding = CrossreportSucRecordListLayoutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun getFlowUIView(): View? {
        return null
    }

    /**
     * Centered toolbar title; the 70dp end margin moves the centering point left of the true
     * middle.
     */
    override fun getToolbarLayout(): View {
        return ToolbarTextView(mContext).apply {
            text = getString(R.string.crossreport_success_record_page_title)
            layoutParams = Toolbar.LayoutParams(-1, -1).apply {
                gravity = Gravity.CENTER
                marginEnd = ScreenUtil.dip2px(context, 70F)
            }
        }
    }

    /**
     * Large bold title shown in the expandable app bar area; setEmptyUI collapses it and a
     * non-empty result expands it again.
     */
    override fun getExpendLayout(): View {
        return TextView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(-1, -2).apply {
                marginStart = ScreenUtil.dip2px(context, 20F)
                topMargin = ScreenUtil.dip2px(context, 58F)
                bottomMargin = ScreenUtil.dip2px(context, 10F)
            }
            typeface = Typeface.DEFAULT_BOLD
            textSize = 24F
            setTextColor(ContextCompat.getColor(context, R.color.COLOR_0F1114))
            text = getString(R.string.crossreport_success_record_page_title)
        }
    }

    override fun initView() {
        super.initView()

        // The adapter receives the activity lifecycle before it is attached to the RecyclerView.
        recordGroupAdapter.setLifeCycle(lifecycle)
        mBinding.rvRecord.layoutManager = LinearLayoutManager(mContext)
        mBinding.rvRecord.adapter = recordGroupAdapter

        recordGroupAdapter.setOnSubViewClickEventDispatcher(this)

        // Each LiveData has exactly one handler: term list, success records and re-cross result.
        observe(mViewModel.crossReportTermLiveData) {
            crossReportTermListResult(it)
        }

        observe(mViewModel.crossReportSucData) {
            crossReportSucListResult(it)
        }

        observe(mViewModel.reCrossReportData) {
            reCrossReportResult(it)
        }
    }

    override fun initEventAndData() {
        super.initEventAndData()

        // The first load always starts from the term list, never from the success list directly.
        requestTermList()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request code is checked; resultCode and data are ignored, so returning from any
        // page opened with REFRESH_CODE reloads the whole chain, starting from terms.
        if (requestCode == REFRESH_CODE) requestTermList()
    }

    /**
     * Has three outcomes: no network shows empty-view option 1 with a retry that re-runs this
     * method; an empty "student_id" shows the no-result view with option 0 and sends no request;
     * otherwise loading is shown and the term request starts.
     */
    fun requestTermList() {
        if (!NetworkUtil.isNetAvailable(this)) {
            setEmptyUI()
            mEmptyView?.let { showEmptyView(it, getString(R.string.common_ktx_net_error), 1, object : EmptyView.ErrorClickListener {
                override fun onErrorClick(option: Int) {
                    requestTermList()
                }
            })}
            return
        }
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            // This branch does not call setEmptyUI, so the list keeps whatever visibility it had
            // before.
            mEmptyView?.let { showEmptyView(it, getString(R.string.crossreport_no_result_cross_success), 0) }
        } else {
            showLoading()
            mViewModel.getCrossReportTermList()
        }
    }

    /**
     * Loading stays visible when the chain continues; it is dismissed only on failure, on an empty
     * term list, or later in crossReportSucListResult.
     */
    private fun crossReportTermListResult(response: BaseMvvmUiState<CrossReportTermBean>) {
        if (!response.isSuccess) {
            dismissLoading()
            mEmptyView?.let { showEmptyView(it, response.errorMsg, 2, object : EmptyView.ErrorClickListener {
                override fun onErrorClick(option: Int) {
                    requestTermList()
                }
            })}
        } else {
            // A null data object and an empty rt_kuabao_term list both end here as "no result",
            // with no second request.
            if (response.data?.rt_kuabao_term.isNullOrEmpty()) {
                dismissLoading()
                mEmptyView?.let { showEmptyView(it, getString(R.string.crossreport_no_result_cross_success), 0) }
            } else requestCrossSucList(response.data?.rt_kuabao_term)
        }
    }

    /**
     * Builds the request from the term items, keeping their order; for example, two items give a
     * termGroup of two beans, each holding its own rt_year and rt_term_id. A null list gives an
     * empty ArrayList.
     */
    private fun requestCrossSucList(reportItems: List<ReportTermItemBean>?) {
        // The uid comes from the "uid" preference, while the gate below checks "student_id"; these
        // are separate keys.
        crossListRequestBean.studentUid = PreferenceUtil.getStr("uid")
        crossListRequestBean.termGroup = reportItems?.map {
            CrossReportTermsBean().apply {
                year = it.rt_year
                termId = it.rt_term_id
            }
        } ?: ArrayList()

        // "student_id" is checked again here; when it is empty, loading is dismissed and the list
        // hidden instead of sending the request.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            dismissLoading()
            setEmptyUI()
            mEmptyView?.let { showEmptyView(it, getString(R.string.crossreport_no_result_cross_success), 0) }
        } else {
            mViewModel.getCrossReportSucList(crossListRequestBean)
        }
    }

    /**
     * Loading is dismissed and the APM page load time is recorded for every response, with the
     * success flag passed through.
     */
    private fun crossReportSucListResult(response: BaseMvvmUiState<CrossReportSucRes>) {
        dismissLoading()
        apmPageLoadTimeTracker(ApmViewCountUtils.PageType.ACTIVITY, response.isSuccess)
        if (!response.isSuccess) {
            setEmptyUI()
            // Option 2 is the error state. Its retry repeats only the success-list request with
            // the stored bean; it re-checks "student_id" but not the network.
            mEmptyView?.let { showEmptyView(it, response.errorMsg, 2, object : EmptyView.ErrorClickListener {
                override fun onErrorClick(option: Int) {
                    if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
                        dismissLoading()
                        setEmptyUI()
                        mEmptyView?.let { showEmptyView(it, getString(R.string.crossreport_no_result_cross_success), 0) }
                    } else mViewModel.getCrossReportSucList(crossListRequestBean)
                }
            })}
        } else {
            // Both a missing payload and an empty kuaBaoData list show the no-result view with
            // option 0.
            if (response.data == null || response.data?.kuaBaoData.isNullOrEmpty()) {
                setEmptyUI()
                mEmptyView?.let { showEmptyView(it, getString(R.string.crossreport_no_result_cross_success), 0) }
            } else {
                // The app bar is expanded and the list made visible before the data is set; the
                // empty view is hidden so it does not cover the list.
                getMBaseAppBarLayout()?.setExpanded(true)
                mBinding.rvRecord.visible()
                mEmptyView?.gone()

                recordGroupAdapter.setData(response.data?.kuaBaoData)
            }
        }
    }

    /**
     * Only collapses the app bar and hides the list; each caller shows the matching empty view
     * itself.
     */
    private fun setEmptyUI() {
        getMBaseAppBarLayout()?.setExpanded(false)
        mBinding.rvRecord.gone()
    }

    /**
     * Dismisses the loading started in requestReCrossReport; a failure shows a toast and the list
     * stays as it was, while a success opens the follow-up dialog.
     */
    private fun reCrossReportResult(response: BaseMvvmUiState<Any>) {
        dismissLoading()
        if (!response.isSuccess) CenterToastUtil.showFail(this, response.errorMsg)
        else reCrossReportSuccess()
    }

    companion object {
        /**
         * The request code used by every navigation from this screen, matched in onActivityResult
         * to trigger a reload.
         */
        const val REFRESH_CODE = 101
    }
/**************************************成功记录的按钮点击********************************************/
    /**
     * 弹出原班级信息
     * @param group CrossReportGroup?
     */
    override fun popOriginalClassInfo(group: CrossReportGroup?) {
        // The group's registId is passed as is, so a null group gives the dialog a null id.
        CrossReportOriginalClassDialog.showDialog(supportFragmentManager, group?.registId)
    }

    /**
     * 弹出我的预选
     * @param group CrossReportGroup?
     */
    override fun popMyPreselection(group: CrossReportGroup?) {
        // Every button handler below sends tracking event "129-1128", with the button label as
        // "button_name", before acting.
        val map = HashMap<String, String>()
        map["button_name"] = "我的预选"
        TrackAgent.getInstance().track("129-1128", map)
        CrossReportMyPreselectionDialog.showDialog(supportFragmentManager, group?.classItems as ArrayList<ClassItemsBean>?, true)
    }

    /**
     * 弹出重新跨报弹框
     * @param group CrossReportGroup?
     */
    override fun reCrossReportDialog(group: CrossReportGroup?) {
        val map = HashMap<String, String>()
        map["button_name"] = "重新跨报"
        TrackAgent.getInstance().track("129-1128", map)

        // The group is not used; the dialog only offers to open the order page, and the negative
        // button just closes it.
        CommonDialog(this).apply {
            setTitle(getString(R.string.crossreport_order_tips))
            setMessageTextGravity(Gravity.CENTER)
            setContent(getString(R.string.crossreport_exist_order))
            setNegativeButton(getString(R.string.common_ktx_dialog_btn)) {
                dismiss()
            }
            setPositiveButton(getString(R.string.crossreport_look_order)) {
                dismiss()
                // this@CrossReportSucRecordActivity is needed because plain `this` inside apply is
                // the CommonDialog, and navigation for a result needs the activity.
                ARouter.getInstance().build("/xes/app/OrderPayActivity").withInt("paytype", 0).navigation(this@CrossReportSucRecordActivity, REFRESH_CODE)
            }
            show()
        }
    }

    /**
     * 待支付点去结算
     * @param group CrossReportGroup?
     */
    override fun goWaitOrder(group: CrossReportGroup?) {
        val map = HashMap<String, String>()
        map["button_name"] = "去结算"
        TrackAgent.getInstance().track("129-1128", map)

        // Opens the same order page with paytype 0 as the re-cross dialog; because REFRESH_CODE is
        // used, coming back reloads the records.
        ARouter.getInstance().build("/xes/app/OrderPayActivity").withInt("paytype", 0).navigation(this, REFRESH_CODE)

    }

    /**
     * 转班支付中点去支付
     * @param group CrossReportGroup?
     */
    override fun goTransferOrder(group: CrossReportGroup?) {
        val map = HashMap<String, String>()
        map["button_name"] = "去结算"
        TrackAgent.getInstance().track("129-1128", map)

        // Passes the source and target class ids, the group id and the reserved registration to
        // the transfer confirmation page; each value is null if the group is null.
        ARouter.getInstance().build("/transf/TransferClassConfirmActivity")
            .withString("originalRegistId", group?.registId)
            .withString("originalClassId", group?.sourceClassId)
            .withString("targetClassId", group?.classId)
            .withString("kuabaoGroupId", group?.groupId)
            .withString("reserveId", group?.reservedRegistId)
            .navigation(this, REFRESH_CODE)

    }

    /**
     * 跳转购物车结算
     * @param group CrossReportGroup?
     */
    override fun goPay(group: CrossReportGroup?) {
        val map = HashMap<String, String>()
        map["button_name"] = "去结算"
        TrackAgent.getInstance().track("129-1128", map)
        // The cart page is reached through the scheme manager route with a URL, not by a direct
        // route.
        ARouter.getInstance().build("/xes/app/SchemeManagerActivity").withString("xes_url", "talxesapp://mine/shop_cart").navigation(this, REFRESH_CODE)

    }

    /**
     * 弹出重新跨报弹框
     * @param group CrossReportGroup?
     */
    override fun reCrossReport(group: CrossReportGroup?) {
        val map = HashMap<String, String>()
        map["button_name"] = "重新跨报"
        TrackAgent.getInstance().track("129-1128", map)
        // Tracks the click and then asks for confirmation; the request itself is sent only from
        // the dialog.
        requestReCrossReport(group?.groupId)
    }

    /**
     * 重新跨报
     * @param groupId String?
     */
    private fun requestReCrossReport(groupId: String?) {
        // A null or empty groupId returns silently, with no dialog and no request.
        if (groupId.isNullOrEmpty()) return
        CommonDialog(this).apply {
            // The negative button, labelled re-cross, is the one that acts: it dismisses, shows
            // loading, sends the request and then tracks event "129-1127". The positive button
            // only cancels.
            setNegativeButton(getString(R.string.crossreport_re_cross_report)) {
                dismiss()
                showLoading()
                mViewModel.reCrossReport(groupId)
                TrackAgent.getInstance().track("129-1127")
            }

            setPositiveButton(getString(R.string.crossreport_cancel)) {
                dismiss()
            }

            setTitle(getString(R.string.crossreport_re_cross_report_tips))
            setTitleTextSize(16F)
            show()
        }
    }

    /**
     * 重新跨报成功弹框
     */
    private fun reCrossReportSuccess() {
        // On success, "close" reloads only the success list with the stored bean (or shows the
        // no-result view if "student_id" is empty), while "go back" returns RESULT_OK and
        // finishes.
        CommonDialog(this).apply {
            setNegativeButton(getString(R.string.crossreport_close)) {
                dismiss()
                if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
                    dismissLoading()
                    setEmptyUI()
                    mEmptyView?.let { showEmptyView(it, getString(R.string.crossreport_no_result_cross_success), 0) }
                } else {
                    showLoading()
                    mViewModel.getCrossReportSucList(crossListRequestBean)
                }
            }

            setPositiveButton(getString(R.string.crossreport_go_back_cross_report)) {
                dismiss()
                setResult(RESULT_OK)
                finish()
            }

            setTitle(getString(R.string.crossreport_re_cross_report_suc))
            setTitleTextSize(16F)
            show()
        }
    }

    /**
     * RESULT_OK is set on every back press, whether or not anything changed on this screen.
     */
    override fun onBackPressed() {
        setResult(RESULT_OK)
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button goes through onBackPressed so it returns the same RESULT_OK.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    public override fun onCreate(bundle: Bundle?) {
        // Each lifecycle override is wrapped in ActivityAgent.onTrace calls, true before super and
        // false after, to mark the start and end of that callback.
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onCreate", false)
    }

    public override fun onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        // Only the start marker (true) is sent here; no end call follows super.
        ActivityAgent.onTrace("com.garrora.xes.business.crossreport.mvvm.activity.CrossReportSucRecordActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
