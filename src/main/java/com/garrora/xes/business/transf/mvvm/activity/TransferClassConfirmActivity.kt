/*
 * Drives the class-transfer confirmation screen: it reads the ids it was launched with, asks
 * TransfClassConfirmViewModel for the order details, and renders the source and target class
 * cards, the fee list, the total and the address block. Each successful details response fills
 * transfCouponRequestBean and, except for unpaid orders, triggers the coupon query, whose answer
 * sets up the coupon entry on the target card. Tapping the bottom bar submits the change order,
 * then polls its progress, and opens either the success page or the checkout before finishing. The
 * address list and the coupon page hand results back through onActivityResult, which updates
 * mAddrBean or the selected coupons and re-renders. strTitle is lateinit and must be assigned
 * before the header builders read it, which is why initEventAndData sets it before calling super.
 */
package com.garrora.xes.business.transf.mvvm.activity

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseAppLayoutActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.ext.view.getFontSpannableStr
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.utils.ApmViewCountUtils
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.ToolbarTextView
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.business.transf.R
import com.garrora.xes.business.transf.databinding.TransfClassTitleActivityLayoutBinding
import com.garrora.xes.business.transf.entity.AddressBean
import com.garrora.xes.business.transf.entity.CouponSelectedRespBean
import com.garrora.xes.business.transf.entity.CreateOrderResult
import com.garrora.xes.business.transf.entity.OperaBean
import com.garrora.xes.business.transf.entity.Stage
import com.garrora.xes.business.transf.entity.TransfClassConfirmRespBean
import com.garrora.xes.business.transf.entity.TransfCouponRequestBean
import com.garrora.xes.business.transf.mvvm.adapter.TransfClassPayInfoAdapter
import com.garrora.xes.business.transf.mvvm.viewmodel.TransfClassConfirmViewModel
import com.elbevio.business.constant.OrderCouponConstant

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.util.concurrent.TimeUnit

import org.json.JSONException
import org.json.JSONObject

/**
 * 转班确认页
 */
class TransferClassConfirmActivity : BaseAppLayoutActivity(true) {

    companion object {
        /**
         * Passed as the "xes_url" extra to the scheme router when the confirm-info row is tapped.
         */
        const val TRANSF_INFO = "talxesapp://h5/help/questionDetails/10"

        /**
         * Sets only the three id extras, so initData falls back to empty strings for
         * kuabaoGroupId, reserveId and orderNo, and to false for isFromUnpaid, when the screen is
         * opened this way.
         */
        fun startActivity(
            context: Context,
            originalRegistId: String,
            originalClassId: String,
            targetClassId: String,
        ) {
            val intent = Intent(context, TransferClassConfirmActivity::class.java)
            intent.putExtra("originalRegistId", originalRegistId)
            intent.putExtra("originalClassId", originalClassId)
            intent.putExtra("targetClassId", targetClassId)
            context.startActivity(intent)
        }

        /**
         * 跳转到地址列表的requestCode
         */
        const val JUMP_ADR_REQUESTCODE = 10

        /* 直接跳转地址管理列表标记地址类型参数名称 */
        const val JUMP_ADRESS_TYPE = "addresstype"

        /* 跳转到邮寄列表页面的来源 */
        const val JUMP_ADRESS_FROMM_YPAGE = "fromorderpager"

        /* 当前地址的id */
        const val JUMP_ADRESS_ADRID = "jump_adress_adrid"

        /**
         * Request code for the coupon page; onActivityResult tells it apart from
         * JUMP_ADR_REQUESTCODE (10) to decide whether the returned Intent carries coupons or an
         * address.
         */
        const val PY_COUPON_USE = 17
    }

    /**
     * Stays null until an address comes back from the address list; adrIsReady counts it as chosen
     * only when it is non-null with a non-empty studentAddressId, and it is also sent with the
     * change order and copied into the checkout bean.
     */
    private var mAddrBean: AddressBean? = null

    /**
     * Built at most once, by initBottomView on the first successful render, and never built in
     * unpaid mode; while it is null a failed details load shows the full-page system error instead
     * of a toast.
     */
    private var bottomView: View? = null
    private var bottomViewButton: TextView? = null

    private lateinit var mBinding: TransfClassTitleActivityLayoutBinding
    private lateinit var viewModel: TransfClassConfirmViewModel
    /**
     * Read by getExpendLayout and getToolbarLayout, so it has to be set before either one runs or
     * the lateinit access throws.
     */
    private lateinit var strTitle: String

    /**
     * Both ids are only forwarded to policyDoChangeOrder; they stay empty unless the launching
     * Intent supplies them.
     */
    private var kuabaoGroupId: String = ""
    private var reserveId: String = ""

    private val payInfoAdapter = TransfClassPayInfoAdapter(this)

    /**
     * Holds the delayed-spinner timer; every response handler disposes it, so when details arrive
     * within 500 ms the spinner never appears.
     */
    var disposable: Disposable? = null
    /**
     * Makes sure the server toast is shown only on the first successful render and not again when
     * the details are reloaded after a coupon change.
     */
    private var isFirstLoad = true
    private var originalRegistId = ""
    private var originalClassId = ""
    private var targetClassId = ""

    // 待支付转班
    private var isFromUnpaid: Boolean = false
    private var unpaidOrderNo: String = ""

    /**
     * Shared request state: initData puts the ids in it, setCouponRequestBeanData adds the stage
     * prices and promotions, getCouponSelectedList adds the price and stage type, and
     * onActivityResult adds the chosen coupons, whose selectedCoupons list then goes into both the
     * details and the submit requests.
     */
    private val transfCouponRequestBean = TransfCouponRequestBean()
    private var couponPrice: String? = ""
    /**
     * Kept as a string from the last render and converted to Int only when the coupon response
     * arrives.
     */
    private var stageType: String? = ""
    /**
     * Set after each successful render and read when the coupon entry is tapped, to build the
     * per-stage price list for the coupon page.
     */
    var stageList: List<Stage>? = null

    override fun initEventAndData() {
        strTitle = getString(R.string.transf_transf_orider_confirm)
        super.initEventAndData()
    }

    /**
     * Builds the large bold page heading; the 20/54/10 dp margins are converted to pixels for this
     * device before they are used.
     */
    override fun getExpendLayout(): View {
        val textView = TextView(this).apply {
            layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = ScreenUtil.dip2px(this@TransferClassConfirmActivity, 20f)
                topMargin = ScreenUtil.dip2px(this@TransferClassConfirmActivity, 54f)
                bottomMargin = ScreenUtil.dip2px(this@TransferClassConfirmActivity, 10f)
            }

            textSize = 24f
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(
                ContextCompat.getColor(
                    this@TransferClassConfirmActivity, R.color.COLOR_TEXT_MAJOR
                )
            )
            text = strTitle
            // The plain title is set first and replaced with the font-styled span only when the
            // title is non-empty.
            if (!TextUtils.isEmpty(strTitle)) {
                text = getFontSpannableStr(context, strTitle)
            }
        }
        return textView
    }

    override fun getToolbarLayout(): View {
        val toolbarTextView = ToolbarTextView(this).apply {
            text = strTitle
            if (!TextUtils.isEmpty(strTitle)) {
                text = getFontSpannableStr(context, strTitle)
            }
        }
        return toolbarTextView
    }

    override fun getUIView(parentView: ViewGroup?): View {
        mBinding = TransfClassTitleActivityLayoutBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun getFlowUIView(): View? {
        return null
    }

    /**
     * Copies the launch extras into fields, using an empty string for each one that is missing,
     * and seeds the coupon request with the registration and target class ids.
     */
    override fun initData() {
        originalRegistId = intent.getStringExtra("originalRegistId") ?: ""
        originalClassId = intent.getStringExtra("originalClassId") ?: ""
        targetClassId = intent.getStringExtra("targetClassId") ?: ""
        kuabaoGroupId = intent.getStringExtra("kuabaoGroupId") ?: ""
        reserveId = intent.getStringExtra("reserveId") ?: ""
        unpaidOrderNo = intent.getStringExtra("orderNo") ?: ""
        isFromUnpaid = intent.getBooleanExtra("isFromUnpaid", false)
        transfCouponRequestBean.originalRegistId = originalRegistId
        transfCouponRequestBean.targetClassId = targetClassId
    }

    /**
     * In normal mode this inflates an 82 dp bar pinned to the bottom of contentView; the fee
     * list's layout manager and adapter are attached in both modes. The click handler sits on the
     * whole bar, and since the bar is never built for unpaid orders, that mode has no submit
     * action here.
     */
    private fun initBottomView() {
        if (!isFromUnpaid) {
            bottomView = layoutInflater.inflate(R.layout.transf_class_title_activity_bottom_layout, null)
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                ScreenUtil.dip2px(this@TransferClassConfirmActivity, 82f)
            )
            bottomViewButton = bottomView?.findViewById(R.id.btnConfirm)
            layoutParams.gravity = Gravity.BOTTOM
            bottomView?.layoutParams = layoutParams
            contentView.addView(bottomView)
        }
        mBinding.tvPayInfoMsg.run {
            layoutManager = LinearLayoutManager(baseContext)
            adapter = payInfoAdapter
        }

        bottomView?.onNoDoubleClick {
            requestPolicyDoChangeOrder()
        }
    }

    override fun initView() {
        // Each LiveData is routed to its handler before the first request, so the very first
        // response cannot be missed.
        viewModel = ViewModelProviders.of(this)[TransfClassConfirmViewModel::class.java]
        viewModel.run {
            observe(viewData, ::getDisplayOrderDetails)
            observe(couponSelectedList, ::getCouponSelectedList)
            observe(policyDoChangeOrder, ::getPolicyDoChangeOrder)
            observe(policyQueryProgress, ::getPolicyQueryProgress)
        }
        // The first load delays the spinner, while a retry from the error view shows it at once
        // because the page is already blank.
        requestGetDisplayOrderDetails(true)
        mEmptyView?.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                requestGetDisplayOrderDetails(false)
            }
        })
        mBinding.tvTotalPrice.setTypeface(getTypeface(mContext, "fonts/price_num_font.ttf"), Typeface.BOLD)
        mBinding.clConfirmInfoLayout.onNoDoubleClick {
            ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                .withString("xes_url", TRANSF_INFO)
                .navigation(this@TransferClassConfirmActivity)
        }
    }

    override fun setListener() {
        super.setListener()
        // Passes the current address id so the list can mark the address that is already chosen;
        // the result returns under JUMP_ADR_REQUESTCODE.
        mBinding.transfConfirmSelectAdrLayout.onNoDoubleClick {
            val adrId = mAddrBean?.studentAddressId
            ARouter.getInstance()
                .build("/xes/app/AddressSelectActivity")
                .with(Bundle().apply {
                    putString(JUMP_ADRESS_TYPE, JUMP_ADRESS_FROMM_YPAGE)
                    putString(JUMP_ADRESS_ADRID, adrId)
                })
                .navigation(this@TransferClassConfirmActivity, JUMP_ADR_REQUESTCODE)
        }
    }

    /**
     * With isNeedLoadingTrack the spinner appears only after 500 ms on the main thread, and
     * showTime is recorded then; for example, a reply after 300 ms disposes the timer first, so no
     * spinner is shown. startTime is always reset and feeds the load tracking in
     * getDisplayOrderDetails.
     */
    private fun requestGetDisplayOrderDetails(isNeedLoadingTrack: Boolean) {
        startTime = System.currentTimeMillis()
        if (isNeedLoadingTrack) {
            disposable = Flowable.just("delay")
                .delay(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    showLoading()
                    showTime = System.currentTimeMillis()
                }
        } else {
            showLoading()
        }

        // Without a stored student id no request is sent; the pending spinner timer is cancelled
        // and the bottom bar is hidden.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            disposable?.dispose()
            dismissLoading()
            bottomView?.gone()
            mEmptyView?.noDataView
            return
        }

        // An unpaid order is loaded by its order number alone; a new transfer sends the three ids
        // and the coupons chosen so far, or an empty list.
        if (isFromUnpaid) {
            viewModel.displayOrderDetailsFromUnpaid(unpaidOrderNo)
        } else {
            viewModel.displayOrderDetails(originalRegistId, originalClassId, targetClassId, transfCouponRequestBean.selectedCoupons?: arrayListOf())
        }
    }

    private fun getDisplayOrderDetails(viewData: BaseMvvmUiState<TransfClassConfirmRespBean>) {
        if (viewData.isSuccess) {
            if (viewData.data != null) {
                mEmptyView?.gone()
                mBinding.transfClassConfirmRootLayout.visible()
                // The coupon request is filled from this response before couponSelectedList is
                // called, so the coupon query carries the current stage prices.
                setCouponRequestBeanData(viewData.data)
                if (!isFromUnpaid)
                    viewModel.couponSelectedList(transfCouponRequestBean)
                setClassView(viewData.data)
                if (isFirstLoad && !viewData.data?.toast.isNullOrEmpty()) {
                    ToastUtil.show(mContext, viewData.data?.toast)
                }
                isFirstLoad = false
                // Runs after setClassView, which resets the address block and the button state
                // from shouldMail; this call puts them back to the chosen-address view when an
                // address is already set, so a reload does not lose the selection.
                displayAddress(viewData.data?.shouldMail ?: false)
                stageList = viewData.data?.targetClazz?.stageList
            } else {
                bottomView?.gone()
                mEmptyView?.noDataView
            }
        } else {
            // Once the bottom bar exists the page already shows data, so a failure only toasts;
            // before that the whole page switches to the system error view.
            if (bottomView != null) {
                ToastUtil.show(baseContext, viewData.errorMsg)
            } else {
                mEmptyView?.systemErrorView
            }
        }
        // Runs for every outcome, so the spinner timer, the loading view and the APM timing are
        // always cleared and recorded.
        disposable?.dispose()
        dismissLoading()
        hideTime = System.currentTimeMillis()
        apmLoadingTracker(
            ApmViewCountUtils.PageType.ACTIVITY, viewData.isSuccess
        )
    }

    /**
     * originalRemainingPrice is overwritten on each stage, so the last stage wins: stages with 300
     * and 500 give "500", and no stages give "0". The lists replace the previous request values
     * only when they are non-empty; otherwise the old values stay.
     */
    private fun setCouponRequestBeanData(data: TransfClassConfirmRespBean?) {
        var originalRemainingPrice = 0
        val stageNums = arrayListOf<String>()
        val calculateCouponPrice = arrayListOf<String>()
        val promotionIds = arrayListOf<String>()

        data?.targetClazz?.stageList?.forEach {
            originalRemainingPrice = it.originalRemainingPrice
            stageNums.add(it.stageNum ?: "")
            calculateCouponPrice.add(it.calculateCouponPrice ?: "")
        }
        data?.targetClazz?.promotionArray?.forEach {
            promotionIds.add(it.promotionId ?: "")
        }

        transfCouponRequestBean.originalRemainingPrice = originalRemainingPrice.toString()
        if (stageNums.isNotEmpty()) transfCouponRequestBean.stageNums = stageNums
        if (calculateCouponPrice.isNotEmpty()) transfCouponRequestBean.calculateCouponPrice =
            calculateCouponPrice
        if (promotionIds.isNotEmpty()) transfCouponRequestBean.promotionIds = promotionIds
    }

    private fun setClassView(data: TransfClassConfirmRespBean?) {
        if (data == null) return
        mBinding.sourceClass.setData(data.originalCLazz)
        mBinding.sourceClass.setClClassTuition(getString(R.string.transf_remaining_tuition))
        mBinding.targetClass.setData(data.targetClazz)
        mBinding.targetClass.setClClassTuition(getString(R.string.transf_should_pay_tuition))
        // The fee card is shown only for a non-empty expense list and hidden when the list is null
        // or empty.
        data.expenseDetailArray?.takeIf { it.isNotEmpty() }?.let {
            mBinding.payInfoCardRoot.visible()
            payInfoAdapter.setData(it)
        } ?: mBinding.payInfoCardRoot.gone()

        // Minus signs are stripped from sumPrice, so "-120.00" is shown as 120.00; for orderType 1
        // the label above it says the amount is a refund.
        mBinding.tvTotalPrice.text = SymbolUtils.priceLable(
            mContext, data.sumPrice?.replace("-", "") ?: "", 12f, 16f
        )
        mBinding.clConfirmInfoMsg.text = data.orderRemind
        mBinding.clConfirmInfoMsg.visibleOrGone(!data.orderRemind.isNullOrEmpty())
        // orderType 1 is a refund with its reminder text and highlighted words, and 2 is a payment
        // with the reminder hidden; for any other value the labels are left as they were.
        if (data.orderType == 1) {
            mBinding.tvTotal.text = getString(R.string.transf_actual_refund_amount)
            setTextViewContent(
                mBinding.tvRemainingTuitionMsg, data.refundRemind, data.highLightWords
            )
        } else if (data.orderType == 2) {
            mBinding.tvTotal.text = getString(R.string.transf_price_total)
            mBinding.tvRemainingTuitionMsg.gone()
        }
        // The bar is created on the first render, before its button text is set; for any orderType
        // other than 1 or 2 it is hidden, which leaves the page with no submit action.
        if (bottomView == null) {
            initBottomView()
        }
        when (data.orderType) {
            1 -> {
                bottomViewButton?.text = getString(R.string.transf_confirm)
            }

            2 -> {
                bottomViewButton?.text = getString(R.string.transf_pay_confirm)
            }

            else -> {
                bottomView?.gone()
            }
        }
        // When mail is required the button starts unselected and the add-address prompt is shown;
        // displayAddress later selects it once an address is ready.
        if (data.shouldMail == true) {
            unKnownAdr()
            mBinding.transfConfirmAdrLayout.visible()
            bottomViewButton?.isSelected = false
        } else {
            mBinding.transfConfirmAdrLayout.gone()
            bottomViewButton?.isSelected = true
        }
        // 优惠券支付金额
        couponPrice = data.targetClazz?.couponActualPrice
        stageType = data.targetClazz?.stageType
    }

    /**
     * Reads the latest details from the view model instead of keeping a copy; when mail is
     * required and no address is set, adrIsReady shows the add-address prompt and nothing is sent.
     * The 129-4062 event is tracked only for payment orders (orderType 2).
     */
    private fun requestPolicyDoChangeOrder() {
        val data = viewModel.viewData.value?.data
        if (adrIsReady(data?.shouldMail == true)) {
            showLoading()
            viewModel.policyDoChangeOrder(
                originalRegistId,
                targetClassId,
                data?.orderNo ?: "",
                data?.orderToken ?: "",
                data?.sumPrice ?: "",
                mAddrBean,
                viewModel.viewData.value?.data?.originalCLazz?.xesclassName ?: "",
                transfCouponRequestBean.selectedCoupons?: arrayListOf(),
                kuabaoGroupId,
                reserveId,
                data?.targetClazz?.studyRoomInfo?.bindingClassId ?: ""
            )
            if (data?.orderType == 2) {
                CommonTrackUtil.track("129-4062")
            }
        }
    }

    /**
     * Runs for success and failure alike. The coupon click listener is installed before the result
     * is checked, so the coupon entry stays tappable even when the query fails, except for
     * buttonType 4.
     */
    private fun getCouponSelectedList(viewData: BaseMvvmUiState<CouponSelectedRespBean>) {
        disposable?.dispose()
        transfCouponRequestBean.isAllCourse = "0"
        // The coupon request takes the remaining price worked out in setCouponRequestBeanData as
        // the amount to be paid.
        transfCouponRequestBean.shouldPrice = transfCouponRequestBean.originalRemainingPrice
        stageType?.let {
            transfCouponRequestBean.stageType = it.toInt()
        }

        mBinding.targetClass.showCouponInfo(true)
        mBinding.targetClass.setCouponClickListener {
            // Built at tap time from stageList, one object per stage holding calculateCouponPrice
            // and originPrice; when there are no stages an empty string is sent instead of "[]".
            // The same request bean is serialized under both coupon keys.
            val stages = arrayListOf<JsonObject>()
            stageList?.forEach {
                val bodyJson = JsonObject().apply {
                    addProperty("calculateCouponPrice", it.calculateCouponPrice)
                    addProperty("originPrice", it.originalRemainingPrice)
                }
                stages.add(bodyJson)
            }

            ARouter.getInstance().build("/xes/app/PYCouponActivity")
                .withString("id", targetClassId)
                .withString("coupon_py_json", GsonUtil.gson().toJson(transfCouponRequestBean))
                .withString(
                    "orderCouponRequestBean_json", GsonUtil.gson().toJson(transfCouponRequestBean)
                )
                .withString("stages", if (stages.isEmpty()) "" else GsonUtil.gson().toJson(stages))
                .withBoolean("isTransClass", true)
                .navigation(this, PY_COUPON_USE)
        }

        if (viewData.isSuccess && viewData.data != null) {
            // buttonType 1 and 3 differ only in the first flag, 2 shows the coupon price from the
            // last render, and 4 also removes the click listener; any other value keeps the
            // default display set above.
            when (viewData.data?.buttonType) {
                1 -> {
                    mBinding.targetClass.showCouponInfo(
                        true, viewData.data?.buttonValue ?: "", viewData.data?.remind, true
                    )
                }

                2 -> {
                    mBinding.targetClass.showCouponInfo(
                        couponPrice ?: "", viewData.data?.remind
                    )
                }

                3 -> {
                    mBinding.targetClass.showCouponInfo(
                        false, viewData.data?.buttonValue ?: "", viewData.data?.remind, true
                    )
                }

                4 -> {
                    mBinding.targetClass.showCouponInfo(
                        false, viewData.data?.buttonValue ?: "", viewData.data?.remind, false
                    )
                    mBinding.targetClass.setCouponClickListener(null)
                }
            }
        }
    }

    /**
     * A successful submit does not finish the flow; the spinner comes back while the progress
     * query runs for the order number from the current details.
     */
    private fun getPolicyDoChangeOrder(viewData: BaseMvvmUiState<Map<Any, Any>>) {
        dismissLoading()
        if (viewData.isSuccess) {
            showLoading()
            viewModel.policyQueryProgress(
                viewModel.viewData.value?.data?.orderNo ?: "", originalRegistId
            )
        } else {
            ToastUtil.show(baseContext, viewData.errorMsg)
        }
    }

    /**
     * Progress counts as done only when operateStatus is the string "100" or "200"; any other
     * status toasts operateMessage and keeps the page open. In both done branches the screen
     * finishes after navigating.
     */
    private fun getPolicyQueryProgress(data: BaseMvvmUiState<OperaBean>) {
        dismissLoading()
        if (data.isSuccess) {
            if (data.data?.operateStatus == 100.toString() || data.data?.operateStatus == 200.toString()) {
                // orderType 为 2 时需要去收银台支付
                val orderType = viewModel.viewData.value?.data?.orderType
                if (orderType != 2) {
                    ARouter.getInstance().build("/transf/TransfSuccActivity")
                        .withString("originalClassId", originalClassId)
                        .withString("targetClassId", targetClassId)
                        .withString("registerID", originalRegistId)
                        .navigation(this)
                } else {
                    val data = viewModel.viewData.value?.data
                    if (data != null) {
                        val orderBean = createOrderBean(data)
                        ARouter.getInstance().build("/xes/app/CheckstandActivity")
                            .withString("bean_json", GsonUtil.gson().toJson(orderBean))
                            .withString("fromWhereType", "transferOrder")
                            .navigation(this)
                    }
                }
                finish()
            } else {
                ToastUtil.show(mContext, data.data?.operateMessage)
            }
        } else {
            ToastUtil.show(mContext, data.errorMsg)
        }
    }

    /**
     * Builds the checkout payload from the current details. The address is copied by serializing
     * mAddrBean with Gson and parsing it back as OrderAddressBean; with a null address Gson writes
     * the text null, which passes the empty check and parses back to null.
     */
    private fun createOrderBean(data: TransfClassConfirmRespBean): CreateOrderResult {
        // 下单需要的数据
        val orderRespBean = CreateOrderResult()
        orderRespBean.orderNo = data.orderNo
        orderRespBean.orderToken = data.orderToken
        val json = GsonUtil.gson().toJson(mAddrBean)
        if (!TextUtils.isEmpty(json)) {
            val bean = GsonUtil.gson().fromJson(json, CreateOrderResult.OrderAddressBean::class.java)
            orderRespBean.orderAddress = bean
        }
        orderRespBean.registId = originalRegistId
        orderRespBean.expireTime = data.expireTime ?: 0 // 支付过期时间
        orderRespBean.createTime = data.systemCurrentTimeMillis ?: 0L // 当前时间

        orderRespBean.orderCreateTime = data.createTime ?: 0L // 创建时间
        val priceInfo = CreateOrderResult.PriceInfoBean()
        // A missing sumPrice gives a last price of 0.0; the sign is kept here, unlike in the total
        // shown on screen.
        priceInfo.lastPrice = data.sumPrice?.toDouble() ?: 0.00
        orderRespBean.priceInfo = priceInfo
        val promotGroupsList = ArrayList<CreateOrderResult.PromotGroupsBean>()
        val classesListBeans = ArrayList<CreateOrderResult.PromotGroupsBean.ClassesBean>()
        val promotGroupsBean = CreateOrderResult.PromotGroupsBean()
        promotGroupsBean.classes = classesListBeans
        val classesBean = CreateOrderResult.PromotGroupsBean.ClassesBean()
        // A missing class type is parsed as -1; a value that cannot be parsed is logged and
        // classType keeps its default.
        try {
            classesBean.classType = (data.targetClazz?.xesclassType ?: "-1").toInt()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        classesBean.classId = data.targetClazz?.classId
        classesBean.className = data.targetClazz?.xesclassName
        classesListBeans.add(classesBean)
        promotGroupsList.add(promotGroupsBean)
        orderRespBean.promotGroups = promotGroupsList
        orderRespBean.originalClassId = originalClassId
        orderRespBean.targetClassId = targetClassId
        return orderRespBean
    }

    /**
     * Shows the text with the brand-colored highlight words when both are given, shows it plain
     * without highlights, and hides the view when the text is null.
     */
    private fun setTextViewContent(
        textView: TextView, contentTxt: String?, highlightList: List<String>?
    ) {
        if (contentTxt != null) {
            if (highlightList != null) {
                textView.text = HighlightStrUtil.matchHighlight(
                    ContextCompat.getColor(mContext, R.color.COLOR_TEXT_NEW_BRAND),
                    contentTxt,
                    highlightList
                )
            } else {
                textView.text = contentTxt
            }
            textView.visible()
        } else {
            textView.gone()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result without an Intent, including a cancelled page, is ignored for both request
        // codes.
        data ?: return
        if (requestCode == JUMP_ADR_REQUESTCODE) {
            val jsonStr = data.getStringExtra("addressJson")

            if (jsonStr.isNullOrEmpty()) return

            try {
                val addrBeanJSONObject = JSONObject(jsonStr)
                // The address list returns its fields under ri-prefixed keys; optString yields
                // empty strings for missing keys, so a reply without riId leaves studentAddressId
                // empty and adrIsReady still treats the address as not chosen.
                mAddrBean = AddressBean().apply {
                    cityId = addrBeanJSONObject.optString("riCityId")
                    countyId = addrBeanJSONObject.optString("riCountyId")
                    phoneNumber = addrBeanJSONObject.optString("riMobilePhoneNumber")
                    provinceId = addrBeanJSONObject.optString("riProvinceId")
                    recipientName = addrBeanJSONObject.optString("riRecipientName")
                    studentAddressId = addrBeanJSONObject.optString("riId")
                    cityName = addrBeanJSONObject.optString("riCityName")
                    countyName = addrBeanJSONObject.optString("riCountyName")
                    detailAddress = addrBeanJSONObject.optString("riDetailAddress")
                    mobilephoneNumber = addrBeanJSONObject.optString("riMobilePhoneNumber")
                    provinceName = addrBeanJSONObject.optString("riProvinceName")
                }
                // Forces the address check as if mail were required, which switches the block to
                // the chosen-address view. A JSON parse error is swallowed and leaves the previous
                // address in place.
                displayAddress(true)
            } catch (ignored: JSONException) {
            }
        } else if (requestCode == PY_COUPON_USE) {
            val userCoupon = data.getStringExtra("coupon_py_json") ?: ""
            // 无选择优惠券时不改变选中状态，保留之前的选中状态
            if (userCoupon.isNotEmpty()) {
                GsonUtil.gson().fromJson(userCoupon, TransfCouponRequestBean::class.java)?.run {
                    // Both selection lists are replaced with the same returned coupons, and the
                    // details are reloaded with an immediate spinner; a result without a selection
                    // changes nothing.
                    this.selecetedCoupon?.let {
                        transfCouponRequestBean.selecetedCoupon?.clear()
                        transfCouponRequestBean.selecetedCoupon?.addAll(it)
                        transfCouponRequestBean.selectedCoupons?.clear()
                        transfCouponRequestBean.selectedCoupons?.addAll(it)
                        // 刷新班级信息
                        requestGetDisplayOrderDetails(false)
                    }
                }
            }
        }
    }

    // 地址未知
    private fun unKnownAdr() {
        mBinding.transfConfirmAdrLayout.setVisibility(View.VISIBLE)
        mBinding.transfConfirmAdrAdrTv.setVisibility(View.GONE)
        mBinding.transfConfirmAdrUserName.setVisibility(View.GONE)
        mBinding.transfConfirmAdrTel.setVisibility(View.GONE)
        mBinding.transfTransfConfirmAddAdrTips.setVisibility(View.VISIBLE)
    }

    // 地址已选择完成
    private fun knownAdr() {
        mBinding.transfTransfConfirmAddAdrTips.setVisibility(View.GONE)
        mBinding.transfConfirmAdrLayout.setVisibility(View.VISIBLE)
        mBinding.transfConfirmAdrAdrTv.setVisibility(View.VISIBLE)
        mBinding.transfConfirmAdrUserName.setVisibility(View.VISIBLE)
        mBinding.transfConfirmAdrTel.setVisibility(View.VISIBLE)
        if (mAddrBean != null) {
            val addressDesc =
                mAddrBean?.provinceName + mAddrBean?.cityName + mAddrBean?.countyName + mAddrBean?.detailAddress
            mBinding.transfConfirmAdrAdrTv.text = addressDesc
            mBinding.transfConfirmAdrUserName.text = mAddrBean?.recipientName
            mBinding.transfConfirmAdrTel.text = mAddrBean?.mobilephoneNumber
        }
    }

    /**
     * 地址是否已选择，或者不需要邮寄
     */
    private fun adrIsReady(isNeedAdr: Boolean): Boolean {
        return if (isNeedAdr) { // 需要邮寄
            val isReady = mAddrBean != null && !mAddrBean?.studentAddressId.isNullOrEmpty()
            if (isReady) {
                knownAdr()
            } else {
                unKnownAdr()
            }
            isReady
        } else {
            true
        }
    }

    /**
     * Used after renders and address picks so the button's selected state matches the address
     * state.
     */
    private fun displayAddress(isNeedAdr: Boolean) {
        val isReady = adrIsReady(isNeedAdr)
        bottomViewButton?.isSelected = isReady
    }

    /**
     * Resets the shared coupon flag when this page goes away and cancels any pending spinner
     * timer.
     */
    override fun onDestroy() {
        OrderCouponConstant.isControlByUser = false
        super.onDestroy()
        disposable?.dispose()
    }

    /**
     * Each lifecycle override wraps the super call between a start trace and an end trace for the
     * APM agent.
     */
    override fun onCreate(bundle: Bundle?) {
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onCreate", true)
        super.onCreate(bundle)
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onCreate", false)
    }

    override fun onRestart() {
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onRestart", false)
    }

    override fun onResume() {
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onStart", false)
    }

    /**
     * Only the start trace is recorded around this callback.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.garrora.xes.business.transf.mvvm.activity.TransferClassConfirmActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
