/*
 * Runs the course cart screen. initView binds every repository LiveData of the view model to its
 * own handler and then calls requestOrderList; the order-list handler writes the new list back
 * into orderListResult, copies each group's promotionId onto its items, refreshes the tick cache
 * and amount info, and rebinds the RecyclerView adapter. Other results (price, conflicts, coupons,
 * deletions, reminders) update the settlement bar, bubbles and dialogs, and most of them end by
 * reloading the list. Checkout goes from settleCard, through an optional scholarship prompt, to
 * immediateSettlement, which either claims unclaimed coupons first or prepares the order and opens
 * the confirm page. Item actions, deletes and checkout do nothing while pull-to-refresh is
 * running, and needResumeRefreshOrderList makes onResume reload the list after pages that may
 * change it.
 */
package com.garrora.xes.business.course.mvvm.cart

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.garrora.xes.app.common.ktx.base.BaseMvvmActivity
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.utils.CommonTrackUtil
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.XesCityUtils
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.app.resource.dialog.CommonDialog
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.app.trackersdk.collecter.inter.ICidTracker
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityCourseCartBinding
import com.garrora.xes.business.course.mvvm.cart.adapter.CartRootListAdapter
import com.garrora.xes.business.course.mvvm.cart.dialogs.OldClassDialog
import com.garrora.xes.business.course.mvvm.cart.dialogs.ScholarshipRewardDialog
import com.garrora.xes.business.course.mvvm.cart.entity.AddCartRemindResponseBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOldClassBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartOriginClassBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartPrepareOrderResponseBean
import com.garrora.xes.business.course.mvvm.cart.entity.ChangeClassCountTipsBean
import com.garrora.xes.business.course.mvvm.cart.entity.ClassConflictBean
import com.garrora.xes.business.course.mvvm.cart.entity.FutureClassInfo
import com.garrora.xes.business.course.mvvm.cart.entity.OrderSelectCouponBean
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareClassBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener.ItemFunctionType
import com.garrora.xes.business.course.mvvm.cart.listener.ICouponSelectListDialogService
import com.garrora.xes.business.course.mvvm.cart.scroller.TopSmoothScroller
import com.garrora.xes.business.course.mvvm.cart.view.AbsCartCourseCartGroupView
import com.garrora.xes.business.course.mvvm.cart.view.CartCourseDiscountDetailView
import com.garrora.xes.business.course.mvvm.cart.view.CartSettlementView
import com.garrora.xes.business.course.mvvm.cart.view.CartToolbarView
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel
import com.garrora.xes.business.course.mvvm.detail.dialog.CartBuyCoursePreferentialDialog
import com.garrora.xes.business.course.mvvm.detail.dialog.CouponReleaseListDialog
import com.garrora.xes.business.course.mvvm.detail.entity.CouponReleaseBean
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponReleaseResponse
import com.garrora.xes.business.course.mvvm.detail.util.DetailEncapsulationUtil
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.util.GlobalThreadPools
import com.elbevio.business.widget.calendar.utils.TimeUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * <pre>
 *     desc   : 购物车页
 * </pre>
 */
class CourseCartActivity : BaseMvvmActivity<CourseActivityCourseCartBinding, CourseCartViewModel>() ,ICidTracker{

    /**
     * Set when pull-to-refresh starts. onRequestOrderListResult uses it so the refresh indicator
     * stays up for at least minRefreshTimeInterval; for example, a result that arrives 300 ms
     * after the pull finishes with a 700 ms delay.
     */
    private var lastRefreshTimeMillis : Long = 0L
    private val minRefreshTimeInterval : Long = 1000

    /**
     * Kept so that result handlers can redraw the list or switch its edit state without going
     * through the binding.
     */
    private var rootAdapter: CartRootListAdapter? = null
    /**
     * Used to find the last visible position for the free-course guide and to run the smooth
     * scroll to the free course.
     */
    private var rootLayoutManager: LinearLayoutManager? = null
    /**
     * Cached answer of checkListHasContinueOrder. Null means not yet computed; it is reset to null
     * before each rebind, so the scroll listener recomputes it at most once per loaded list.
     */
    private var hasContinueOrder : Boolean? = null
    /**
     * Last value passed to changeToolbarColor; the joint-report layout reads it to restore the
     * toolbar and pick the status-bar color.
     */
    private var barColorisWisWhite = false //toolbar是否是白色
    /**
     * Toggled by the settlement bar's discount icon and kept in sync by the detail view's own
     * callback; while true, Back closes the detail view instead of leaving.
     */
    private var showDiscountDetailView = false // 是否显示价格明细view
    private var isEmptyGrade = false //是否未选择年级
    /**
     * Becomes true only when the reward dialog is confirmed; together with isShowScholarshipLottie
     * it decides whether settleCard asks first.
     */
    private var hasReceiveScholarship = false //是否领取新生专属奖学金
    /**
     * True when any top-level order bean has haveNewCoupon; it also decides whether leaving edit
     * mode shows the animation again.
     */
    private var isShowScholarshipLottie = false //是否展示奖学金Lottie
    /**
     * The three scholarship dialogs are created on first use and reused afterwards, so each show
     * call re-applies its texts and listeners.
     */
    private var scholarshipRewardDialog: ScholarshipRewardDialog? = null
    private var scholarshipTipsDialog: CommonDialog? = null       // 是否领取奖学金确认弹窗
    private var scholarshipFailureDialog: CommonDialog? = null    // 奖学金领取失败弹窗

    /**
     * Payload for the future-schedule page. Its selected classes come from amountChangeListener,
     * its conflict flag and date from the class-conflict result, and it is sent to that page as
     * Gson JSON.
     */
    private val futureClassInfo = FutureClassInfo()

    /**
     * Page source sent with the page-view event. It defaults to "1" and is replaced by the
     * JumpSource extra when present.
     */
    var jumpBundle: String = "1"

    /**
     * Runs when this activity is brought back with a new intent; it re-reads JumpSource and sends
     * the page-view event again, the same way initView does.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent?.getStringExtra("JumpSource") != null) {
            jumpBundle = intent.getStringExtra("JumpSource").toString()
        }
        val params = HashMap<String,String>()
        params["page_source"] = jumpBundle
        TrackAgent.getInstance().track("view", "view_w67hD2LO",params)
    }
    override fun initView() {
        // Without a stored student id the page closes at once; the return skips all observers and
        // the first list request.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("student_id"))) {
            finish()
            return
        }
        setHasToolBar(false)
        changeToolbarColor(true)
        setFullScreen(true)
        // Copies the extInfo extra onto the repository before the first requestOrderList below.
        mViewModel.repository.extInfo = intent.getStringExtra("extInfo")
        if (intent.getStringExtra("JumpSource") != null) {
            jumpBundle = intent.getStringExtra("JumpSource").toString()
        }
        val params = HashMap<String,String>()
        params["page_source"] = jumpBundle
        TrackAgent.getInstance().track("view", "view_w67hD2LO",params)

        // Each repository LiveData goes to one handler method below, and all observers are tied to
        // this activity's lifecycle.
        mViewModel.repository.addRemindListResult.observe(this,::onRequestAddRemindListResult)

        // Any check change in the view model redraws the whole list, because tick state is shown
        // across many rows.
        mViewModel.onClassCheckChangedListener = {
            rootAdapter?.notifyDataSetChanged()
        }
        mViewModel.repository.orderListResult.observe(this, ::onRequestOrderListResult)
        mViewModel.repository.orderCartSettleResult.observe(this, ::onRequestCartSettleResult)
        mViewModel.repository.classConflictResult.observe(this, ::onRequestClassConflictResult)
        mViewModel.repository.registCancelResult.observe(this, ::onRequestCancelResult)
        mViewModel.repository.cartUniteInfoResult.observe(this, ::onRequestClassUniteInfoResult)
        mViewModel.repository.registMultiCancelResult.observe(this, ::onRequestMultiCancelResult)
        mViewModel.repository.classOldClassResult.observe(this, ::onRequestClassOldClassResult)
        mViewModel.repository.couponReleaseListResult.observe(this, ::onRequestCouponReleaseListResult)
        mViewModel.repository.sendCouponReleaseResult.observe(this, ::onSendCouponReleaseResult)
        mViewModel.repository.postCouponVirtualCancelResult.observe(this, ::onCouponVirtualCancelResult)
        mViewModel.repository.cartPrepareOrderResult.observe(this, ::onPrepareOrderResult)

        // Turns the selected classes into FutureClassInfo entries. Stage strings are parsed with
        // toIntOrNull and unparsable ones are dropped, so ["1","2","x"] becomes [1, 2]; a null
        // selectedClass gives an empty list.
        mViewModel.repository.amountChangeListener.observe(this) { pair ->
            futureClassInfo.classInfo = pair.first.selectedClass?.mapNotNull {
                FutureClassInfo.SelectedClassBean().apply {
                    classId = it.classId
                    bindingClassId = it.bindingClassId
                    stageNums = it.stages?.mapNotNull { item ->
                        item.toIntOrNull()
                    } ?: arrayListOf()
                }
            } ?: arrayListOf()
        }

        // NOTIFY_DATA leaves edit mode and redraws. Every other type carries a class item and goes
        // to onDispatchItemFunction, and events whose item is null are dropped.
        mViewModel.itemFunctionLiveData.observe(this) {
            when (it.first) {
                ItemFunctionType.NOTIFY_DATA -> {
                    rootAdapter?.setEditStatusAndNotify(false)
                }
                else -> {
                    it.second?.let { bean ->
                        onDispatchItemFunction(it.first, bean)
                    }
                }
            }

        }

        mViewModel.repository.haveCoupon.observe(this, ::onGetMyCouponInfo)
        mViewModel.repository.receiveScholarshipBean.observe(this, ::onRequestScholarshipReceiveResult)

        mViewModel.repository.changeClassCountTipsResult.observe(this, ::onRequestChangeClassCountTipsResult)
        mViewModel.repository.changeClassCountResult.observe(this, ::onRequestChangeClassCountResult)

        mViewModel.repository.cartWelfareClassRequest.observe(this, ::onRequestWelfareNameList)

        // The layout manager and adapter are saved in fields as they are created, for the scroll
        // and guide logic below.
        mBinding.rvRoot.setLayoutManager(LinearLayoutManager(this).also {
            rootLayoutManager = it
        })
        mBinding.rvRoot.setAdapter(CartRootListAdapter(mViewModel.tickManager, mBinding.deleteConfirmView, mViewModel).also {
            rootAdapter = it
            // Calendar-reminder tap. It walks every item with remindState 0 that has a class id,
            // earliest pay time, class name and a stored user name. Each such item is added to the
            // request list, but only items more than 10 minutes before payment opens are also
            // written to the phone calendar. Example: payment 30 minutes away goes to both lists;
            // 5 minutes away goes only to the request list and raises the 10-minute warning; an
            // item already open for payment goes only to the request list.
            it.mAddCalenderClickListener = {
                val stuName = PreferenceUtil.getStr("user_name")
                // 需要请求接口添加提醒的事件
                val eventList2Request = ArrayList<CartCalenderHelper.CalenderEvent>()
                // 距离缴费开始超过10分钟, 需要写入手机日历的事件
                val eventList2AddCalender = ArrayList<CartCalenderHelper.CalenderEvent>()
                var isPayTimeLessThan10Minutes = false
                var isAllPayStarted = true
                mViewModel.repository.orderListResult.value?.data?.forEach {
                    it.orderGroupData?.forEach {
                        it.items?.forEach {
                            // Items that already have a reminder state are skipped; return@forEach
                            // ends only this item's lambda, so the loop goes on with the next
                            // item.
                            if (it.remindState != 0) {
                                return@forEach
                            }
                            val classId = it.classId
                            val classTime = it.earliestPayTime
                            val className = it.className
                            if (classTime != null && !classId.isNullOrEmpty() && !className.isNullOrEmpty() && !stuName.isNullOrEmpty()) {
                                val event = CartCalenderHelper.CalenderEvent(classId, classTime, classTime, className, stuName)
                                // Milliseconds until payment opens. 10 * 60 * 1000 = 600000 is the
                                // 10-minute limit, and any positive value also clears
                                // isAllPayStarted.
                                val t10 = classTime - System.currentTimeMillis()
                                if (t10 > 0) {
                                    if (t10 > 10 * 60 * 1000) {
                                        eventList2AddCalender.add(event)
                                    } else {
                                        isPayTimeLessThan10Minutes = true
                                    }
                                    isAllPayStarted = false
                                }
                                eventList2Request.add(event)
                            }
                        }
                    }
                }
                var showRequestResultDialog = true
                if (isPayTimeLessThan10Minutes) {
                    // When this warning, or the toast below, already tells the user about timing,
                    // false is passed on as showRequestResultDialog to requestAddRemindList.
                    showRequestResultDialog = false
                    showDialog("马上开始缴费了", "距离缴费开始时间不到10分钟，请关注缴费时间，不要错过哦~")
                }
                if (isAllPayStarted) {
                    showRequestResultDialog = false
                    ToastUtil.show(this@CourseCartActivity, "该课程已经开始缴费了~")
                }
                if (eventList2Request.isNotEmpty()) {
                    // The calendar insert and the remind request run in the callback on the shared
                    // thread pool, calendar first. When check2SyncCalendar returns false, the list
                    // is redrawn so the rows re-bind from their unchanged data.
                    val hasPermission = CartCalenderHelper.check2SyncCalendar(this@CourseCartActivity) {
                        GlobalThreadPools.instance.execute {
                            if (eventList2AddCalender.isNotEmpty()) {
                                CartCalenderHelper.insertData2Calender(this@CourseCartActivity, eventList2AddCalender)
                            }
                            mViewModel.repository.requestAddRemindList(eventList2Request, showRequestResultDialog)
                        }
                    }
                    if (!hasPermission) {
                        rootAdapter?.notifyDataSetChanged()
                    }
                }
                TrackAgent.getInstance().track("click", "click_92xsNnWc", null)
            }
        })

        // post defers reading the settlement bar's height until it has been laid out, and that
        // height is then used as the content limit of the joint-report layout.
        mBinding.cartSettlement.post {
            mBinding.flJointReportLayout.setContentContainerMaxHeight(mBinding.cartSettlement.height)
        }

        // The page always opens outside edit mode, and the first list load starts here.
        mBinding.cartToolbar.editStatus = false
        mViewModel.repository.requestOrderList()

        //检查用户是否选择年级
        isEmptyGrade = TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))
        // With no stored grade the grade prompt shows at once, and immediateSettlement shows it
        // again until a grade is set.
        if (isEmptyGrade) showGradeDialog()
    }

    override fun setListener() {
        mBinding.cartToolbar.setBtnClickListener(object : CartToolbarView.ClickListener {
            override fun onBackClick() {
                onBackPressed()
            }

            // Entering edit mode shows the delete bar with the current list, blocks
            // pull-to-refresh and hides the scholarship animation. Leaving restores refresh and
            // shows the animation only if the current list still offers it.
            override fun onEditClick(edit: Boolean) {
                if (edit) {
                    mBinding.deleteConfirmView.showConfirmView(
                            mViewModel.repository.orderListResult.value?.data
                    )
                    mBinding.srlRoot.setEnableRefresh(false)
                    mBinding.imgScholarshipLottie.visibility = View.GONE
                } else {
                    mBinding.deleteConfirmView.visibility = View.GONE
                    mBinding.srlRoot.setEnableRefresh(true)
                    if (isShowScholarshipLottie) {
                        mBinding.imgScholarshipLottie.visibility = View.VISIBLE
                    }
                }
                rootAdapter?.setEditStatusAndNotify(edit)
            }
        })

        mBinding.flJointReportLayout.setDismissListener {
            rootAdapter?.notifyDataSetChanged()
        }

        // When the joint-report layout reports visibility true, the saved toolbar color is
        // re-applied and the status bar made transparent; otherwise the status bar gets a solid
        // color chosen by barColorisWisWhite.
        mBinding.flJointReportLayout.setChangeBarFun { visibility ->
            if (visibility) {
                changeToolbarColor(barColorisWisWhite)
                setStatusBarColor(Color.TRANSPARENT)
            } else {
                setStatusBarColor(ContextCompat.getColor(this, if (barColorisWisWhite) R.color.COURSE_COLOR_0F1114
                        else R.color.COURSE_COLOR_5A2928))
            }
        }

        // Re-applies the toolbar's current edit state to the adapter whenever the delete bar asks
        // for a refresh.
        mBinding.deleteConfirmView.notifyRefresh.observe(this) {
            rootAdapter?.setEditStatusAndNotify(mBinding.cartToolbar.editStatus)
        }
        // 这里是编辑态的
        mBinding.deleteConfirmView.setOnDeleteClick { ids ->
            if (mBinding.srlRoot.state == RefreshState.Refreshing) {
                return@setOnDeleteClick
            }
            // Batch deletes from edit mode are tracked with product_type "edit", and swipe deletes
            // from onDispatchItemFunction with "left".
            showDeleteReconfirmDialog(ids, "edit")
        }

        mBinding.srlRoot.setOnRefreshListener {
            // The edit button is disabled for the refresh and enabled again only by a successful,
            // non-empty list result.
            mBinding.cartToolbar.setEditStatusEnable(false)
            lastRefreshTimeMillis = System.currentTimeMillis()
            mViewModel.repository.requestOrderList()
        }

        // Both listeners are removed in onDestroy.
        mBinding.rvRoot.addOnScrollListener(onScrollListenerBackground)
        mBinding.rvRoot.addOnScrollListener(onScrollListener4Ceiling)

        mBinding.cartSettlement.setClckListener(object : CartSettlementView.CartSettleListener {
            //查看新排期
            override fun futureSchedule() {
                if (mBinding.srlRoot.state == RefreshState.Refreshing) {
                    return
                }
                //点击排期入口的时候让气泡消失
                showFutureScheduleConflictBubble(false)
                // fromType 1 marks the entry from the cart. If no conflict date has been received,
                // today's date from TimeUtils is used so the schedule page always gets one.
                futureClassInfo.fromType = 1
                futureClassInfo.conflictDate = if (TextUtils.isEmpty(futureClassInfo.conflictDate)) TimeUtils.getNowString() else futureClassInfo.conflictDate
                ARouter.getInstance().build("/classroom/FutureClassScheduleActivity")
                        .withString("futureClassInfo", GsonUtil.gson().toJson(futureClassInfo))
                        .navigation()
                // Sends the conflict flag stored by onRequestClassConflictResult as status "1" or
                // "0".
                trackFutureClassClickEvent(futureClassInfo.conflict)
            }

            override fun settleCard() {
                // Loops over the selected entries and sets needShowConfirm when any of them has
                // productType "1"; return@forEach only skips to the next entry.
                val detailedSelectedInfo = mViewModel.repository.getDetailedSelectedInfo(mViewModel.repository.orderListResult.value?.data)
                // 是否需要进行二次确认
                var needShowConfirm = false
                detailedSelectedInfo?.forEach {
                    if (it.value.productType == "1") {
                        needShowConfirm = true
                        return@forEach
                    }
                }

                // 如果当前未领取奖学金并且选中了productType为1的课程,那么需要弹窗再次确认
                if (isShowScholarshipLottie && !hasReceiveScholarship && needShowConfirm) {
                    showScholarshipTipsDialog()
                } else {
                    immediateSettlement()
                }
            }

            override fun showCouponDetail() {
                // The flag is flipped first, and both the icon and the detail view then follow the
                // new value.
                showDiscountDetailView = !showDiscountDetailView
                mBinding.cartSettlement.setDiscountDetailIconSelected(showDiscountDetailView)
                if (showDiscountDetailView) {
                    mBinding.cartDiscountDetailView.visibility = View.VISIBLE
                    mBinding.cartDiscountDetailView.showDialog()
                } else {
                    mBinding.cartDiscountDetailView.hideDialog()
                }
            }

        })

        // The detail view reports its own show and hide, so the flag and icon stay right when it
        // closes by itself.
        mBinding.cartDiscountDetailView.clickListener = object : CartCourseDiscountDetailView.CartDiscountDetailListener {
            override fun updateDiscountDetailVisible(isShow: Boolean) {
                showDiscountDetailView = isShow
                mBinding.cartSettlement.setDiscountDetailIconSelected(showDiscountDetailView)
            }
        }

        // Smooth-scrolls so the first free course sits at the top. The guide is hidden even when
        // the adapter reports no free-course position.
        mBinding.freeCourseGuideView.setOnClickListener {
            //点击去加课
            rootAdapter?.getFreeCoursePosition()?.let { position ->
                rootLayoutManager?.startSmoothScroll(
                        TopSmoothScroller(this@CourseCartActivity).also { smoothScroller ->
                            smoothScroller.targetPosition = position
                        }
                )
            }
            it.visibility = View.GONE
        }

        // Claims the scholarship; onRequestScholarshipReceiveResult dismisses the loading and
        // shows either the reward dialog or the failure dialog.
        mBinding.imgScholarshipLottie.setOnClickListener {
            TrackAgent.getInstance().track("click", "click_0ObPT5Il", null)
            showLoading(resources.getString(R.string.common_ktx_loading))
            mViewModel.repository.receiveCoupon()
        }

    }

    /**
     * Shows the server's error message, or an empty text when there is none. The only button
     * reloads the list, and the dialog cannot be cancelled, so it closes only through that button.
     */
    private fun showScholarshipFailureDialog(uiState: BaseMvvmUiState<JSONObject>) {


        val dialog = scholarshipFailureDialog ?: CommonDialog(this).also {
            scholarshipFailureDialog = it
        }
        dialog.setTitle("温馨提示")

        dialog.setContent(uiState.errorMsg ?: "")

        dialog.setOneButton("我知道了") {
            mViewModel.repository.requestOrderList()
            dialog.dismiss()
        }

        dialog.setCancelable(false)
        dialog.setTitleTextSize(18f)
        dialog.setMessageTextSize(14f)
        dialog.setMessageTextGravity(Gravity.CENTER)
        dialog.show()

        // The title and content colors are applied after show(), the same order used in
        // showScholarshipTipsDialog.
        dialog.setTitleColor(Color.parseColor("#212E33"))
        dialog.setContentColor(Color.parseColor("#555869"))

    }

    /**
     * The listener is reassigned on every call. Confirming marks the scholarship as claimed and
     * reloads the list, which recomputes isShowScholarshipLottie.
     */
    private fun showScholarshipRewardDialog() {
        TrackAgent.getInstance().track("view", "view_YrkAshhY", null)
        val dialog = scholarshipRewardDialog ?: ScholarshipRewardDialog(this).also {
            scholarshipRewardDialog = it
        }
        dialog.onListener = object : ScholarshipRewardDialog.OnListener {
            override fun onConfirm(dialog: BaseDialog?) {
                hasReceiveScholarship = true
                if (mContext != null) {
                    mViewModel.repository.requestOrderList()
                }
            }
        }
        dialog.show()
    }


    /**
     * "Continue" goes straight to immediateSettlement. "Claim" starts receiveCoupon, and checkout
     * does not resume by itself after the claim result arrives.
     */
    private fun showScholarshipTipsDialog() {

        val dialog = scholarshipTipsDialog ?: CommonDialog(this).also {
            scholarshipTipsDialog = it
        }
        dialog.setCancelable(false)
        dialog.setTitle("温馨提示")
        dialog.setContent("新生专属奖学金”还未领取，是否需要领取？")
        dialog.setMessageTextGravity(Gravity.CENTER)

        dialog.setNegativeButton("继续结算") {
            TrackAgent.getInstance().track("click","click_88aTsmWk",null)
            immediateSettlement()
        }
        dialog.setPositiveButton("立即领券") {
            TrackAgent.getInstance().track("click","click_OfKO4YnH",null)
            if (mContext != null) {
                showLoading(resources.getString(R.string.common_ktx_loading))
                mViewModel.repository.receiveCoupon()
            }
        }
        dialog.setTitleTextSize(18f)
        dialog.setMessageTextSize(14f)
        dialog.show()
        // The button views are styled only after show(), and each is skipped when the dialog does
        // not expose it.
        dialog.leftBtnView?.run {
            textSize = 16f
            setTextColor(Color.parseColor("#565D66"))
        }
        dialog.rightBtnView?.run {
            textSize = 16f
            typeface = Typeface.DEFAULT_BOLD
        }

        dialog.setTitleColor(Color.parseColor("#212E33"))
        dialog.setContentColor(Color.parseColor("#555869"))

    }

    /**
     * Every class id in the cart is tracked, not only the selected ones, and the event is sent
     * before the refresh check, so it fires even when the method then returns early. The steps
     * are: refreshing means stop, a missing grade shows the grade prompt, otherwise an optional
     * timeout notice and then either a coupon claim or order preparation.
     */
    private fun immediateSettlement() {
        val courseIds = JSONArray()
        mViewModel.repository.orderListResult.value?.data?.forEach {
            it.orderGroupData?.forEach { it1 ->
                it1.items?.forEach {
                    it.classId?.let {
                        courseIds.put(it)
                    }
                }
            }
        }
        TrackAgent.getInstance().track("click", "click_R95JlbMH", mapOf("class_id" to courseIds))
        if (mBinding.srlRoot.state == RefreshState.Refreshing) {
            return
        }
        if (isEmptyGrade) {
            showGradeDialog()
        } else {
            // timeOutCount fills the format string, so a count of 2 puts "2" into the
            // course_cart_time_out text.
            if (mViewModel.timeOutCount > 0) //如果有排期失效的订单,提示
                CenterToastUtil.showTips(this, String.format(
                        resources.getString(R.string.course_cart_time_out),
                        mViewModel.timeOutCount.toString()
                ))
            showLoading("创建订单中")
            // With no unclaimed coupons the order is prepared directly. Otherwise the coupons are
            // claimed first, and onSendCouponReleaseResult prepares the order whatever the claim
            // result was.
            if (mViewModel.amountUnclaimedCouponIds.isNullOrEmpty()) {
                mViewModel.repository.requestPrepareOrder(mViewModel.repository.orderListResult.value?.data) {
                    dismissLoading()
                }
            } else {
                mViewModel.repository.requestSendCouponRelease(mViewModel.amountUnclaimedCouponIds.toList())
            }
        }
    }

    /**
     * 提示用户选择年级
     */
    private fun showGradeDialog() {
        val alertDialog = CommonDialog(this)
        alertDialog.setTitle(getString(R.string.course_empty_grade_note))
        alertDialog.setTitleTextSize(16f)
        alertDialog.setNegativeButton(getString(R.string.course_cancel)) { alertDialog.dismiss() }
        // Opens grade selection for a result; onActivityResult re-reads the stored grade when
        // REQUEST_CODE_COMPLETE_GRADE comes back with RESULT_OK.
        alertDialog.setPositiveButton(getString(R.string.course_go_set)) {
            alertDialog.dismiss()
            ARouter.getInstance().build("/xeslogin/GradActivity")
                    .withString("cityCode", XesCityUtils.getLocalCity().cityCode)
                    .withString("selected", PreferenceUtil.getStr("user_grade_id"))
                    .withBoolean("save", true)
                    .navigation(this, REQUEST_CODE_COMPLETE_GRADE)
        }
        alertDialog.show()
    }

    /**
     * Handles item actions forwarded from itemFunctionLiveData. Nothing happens while
     * pull-to-refresh is running, and types without a branch are ignored.
     */
    private fun onDispatchItemFunction(type: ItemFunctionType,  classItem: CartOrderListItemBean.OrderClassItem) {
        //刷新中不处理条目操作
        if (mBinding.srlRoot.state == RefreshState.Refreshing) {
            return
        }
        when (type) {
            ItemFunctionType.DELETE -> {
                // A swipe delete wraps the class id in a one-item list and goes through the same
                // confirm dialog as batch deletes.
                classItem.classId.let {
                    showDeleteReconfirmDialog(arrayListOf(it), "left")
                }
            }
            ItemFunctionType.COUPON -> {
                // Loads the coupons that can be claimed for this class;
                // onRequestCouponReleaseListResult dismisses the loading and opens the dialog.
                classItem.classId?.let {
                    showLoading(resources.getString(R.string.common_ktx_loading))
                    mViewModel.repository.requestCouponReleaseList(it)
                }
            }

            // Opens the scheme-handler page with a chat URL whose courseInfo parameter is built
            // from the item by DetailEncapsulationUtil.
            ItemFunctionType.CUSTOMER_SERVICE -> {
                (ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", "talxesapp://sobotchat/startSobotChat?businessType=0&customType=0&from=课程详情&courseInfo=" + DetailEncapsulationUtil.getSobotSkipModel(classItem)))
                        .navigation(this)
            }

            ItemFunctionType.ORIGIN_RESUBMIT -> {
                // The dialog is assigned and shown before the request, so
                // onRequestClassOldClassResult finds the lateinit field initialized and fills this
                // same dialog.
                dialog = OldClassDialog(this).also {
                    it.show()
                }
                mViewModel.repository.requestClassOldClass(
                        CartOriginClassBean(
                                classItem.continueSourceClassId,
                                classItem.classId,
                                classItem.continueBindingClassId,
                                classItem.studyRoomInfo?.bindingClassId
                        )
                )
            }

            // Only non-empty URLs starting with "http" (https included) are opened, and
            // needResumeRefreshOrderList makes onResume reload the list on return.
            ItemFunctionType.DIAGNOSIS -> {
                classItem.reminderInfo?.actionUrl?.let { h5Url ->
                    //返回页面时需要刷新
                    if(h5Url.isNotEmpty()&&h5Url.startsWith("http")){
                        needResumeRefreshOrderList = true
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                                .withString("xes_url", h5Url)
                                .withBoolean("isReadH5Title", false)
                                .navigation(this)
                    }
                }
            }

            // Builds the coupon-picker request. First pass: stages that are ticked in the tick
            // cache and have canSelect 1. If that finds none, every stage of the item is used.
            // Example: stages 1, 2 and 3 with 1 and 3 ticked and selectable give stageNums [1,3]
            // and two price objects; nothing ticked gives [1,2,3]. Each price object uses the
            // stage price for price, originPrice and calculateCouponPrice.
            ItemFunctionType.SHOW_SELECT_COUPON_DIALOG -> {
                try {
                    val params = JSONObject().apply {
                        put("allSelectedCoupons", JSONObject())
                        put("classId", classItem.classId)
                        put("isAllCourse", classItem.isAllCourse())
                        put("pageNo", 1)
                        put("pageSize", 10)
                        put("selectedCoupons", JSONArray())
                        put("stageType", classItem.stageType)
                        put("stageNums", JSONArray().also { stages ->
                            val priceArr = JSONArray()
                            classItem.stages?.forEach {
                               if (mViewModel.tickManager.getCacheInfo(classItem.classId)
                                               ?.getStageState(it.stagesNum) == true
                               ) {
                                   if (it.canSelect == 1) {
                                       it.stagesNum?.let { num -> stages.put(num) }
                                       priceArr.put(JSONObject().apply {
                                           put("price", it.price)
                                           put("originPrice", it.price)
                                           put("goodsType", classItem.goodsType)
                                           put("calculateCouponPrice", it.price)
                                       })
                                   }
                               }
                            }
                            if (stages.length() == 0 || priceArr.length() == 0) {
                                classItem.stages?.forEach {
                                    it.stagesNum?.let { num -> stages.put(num) }
                                    priceArr.put(JSONObject().apply {
                                        put("price", it.price)
                                        put("originPrice", it.price)
                                        put("goodsType", classItem.goodsType)
                                        put("calculateCouponPrice", it.price)
                                    })
                                }
                            }
                            // Inside also the receiver is still the apply's JSONObject, so
                            // priceArr goes on the outer params object under "stages", next to
                            // stageNums.
                            put("stages", priceArr)
                        })
                    }
                    (ARouter.getInstance().build("/xes/app/CouponSelectListDialog").navigation() as ICouponSelectListDialogService).showDialog(supportFragmentManager, params.toString())
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtil.show(this@CourseCartActivity, R.string.network_connect_error)
                }
            }
            ItemFunctionType.SHOW_BUY_ALL_CLASS_DIALOG -> {
                // Sends four item fields for the buy-all tips. The tips handler sends the same
                // JsonObject, read back from requestParams, to requestChangeClassCount when the
                // user confirms.
                mViewModel.repository.requestChangeClassCountTips(JsonObject().apply {
                    addProperty("classId", classItem.classId)
                    addProperty("price", classItem.price)
                    addProperty("promotionId", classItem.promotionId)
                    addProperty("registId", classItem.registId)
                })
            }
            else -> {
            }
        }
    }

    /**
     * An empty list does nothing. On confirm, one id uses the single cancel call and more than one
     * the batch call. Edit mode is always left on confirm, and the dialog is not shown while the
     * activity is finishing.
     */
    private fun showDeleteReconfirmDialog(ids: List<String?>, productType: String) {
        if (ids.isNullOrEmpty()) {
            return
        }
        val alertDialog = CommonDialog(this)
        val params = HashMap<String, String>().apply {
            put("product_type" , productType)
        }
        TrackAgent.getInstance().track("click", "click_j44FK7hb", params)
        alertDialog.setTitleTextSize(16f)
        // The course count fills the title, so two ids ask about deleting 2 courses.
        alertDialog.setTitle(String.format(getString(R.string.course_is_delete_n_courses), ids.size))
        alertDialog.setPositiveButton(getString(R.string.course_sure)) {
            val loadingTxt = resources.getString(R.string.common_ktx_loading)
            if (ids.size == 1) {
                showLoading(loadingTxt)
                mViewModel.repository.requestRegistCancel(ids[0])
            } else if (ids.size > 1) {
                showLoading(loadingTxt)
                mViewModel.repository.requestMultiRegistCancel(ids)
            }
            mBinding.deleteConfirmView.visibility = View.GONE
            mBinding.cartToolbar.editStatus = false
            mBinding.srlRoot.setEnableRefresh(true)
            rootAdapter?.setEditStatusAndNotify(false)
        }
        alertDialog.setNegativeButton(getString(R.string.course_cancel)) {}
        if (!isFinishing) {
            alertDialog.show()
        }
    }

    private fun trackFutureClassClickEvent(conflict: Boolean) {
        val map = HashMap<String, String>()
        map["status"] = if (conflict) "1" else "0"
        // status is "1" when the stored conflict flag is set and "0" otherwise.
        CommonTrackUtil.track("view", "129-4067", map)

    }

    /**
     * The tag is cleared on every call. isShown is also false when an ancestor is hidden, so the
     * early return compares against what is really on screen. Showing the bubble hides the
     * free-course guide so that the two do not overlap.
     */
    private fun showFutureScheduleConflictBubble(isShow: Boolean) {
        mBinding.futureScheduleConflictBubble.tag = null

        if (isShow == mBinding.futureScheduleConflictBubble.isShown) {
            return
        }

        if (isShow) {
            mBinding.futureScheduleConflictBubble.visibility = View.VISIBLE

            if (mBinding.freeCourseGuideView.isShown) {
                mBinding.freeCourseGuideView.visibility = View.GONE
            }
        } else {
            mBinding.futureScheduleConflictBubble.visibility = View.GONE
        }
    }

    /**
     * Set by diagnosis links and by a successful prepared order; onResume clears it before
     * reloading, so each set flag triggers exactly one reload.
     */
    private var needResumeRefreshOrderList = false

    override fun onResume() {
        super.onResume()
        if (needResumeRefreshOrderList) {
            needResumeRefreshOrderList = false
            showLoading(resources.getString(R.string.common_ktx_loading))
            mViewModel.repository.requestOrderList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //完成年级设置,更新年级状态
        if (requestCode == REQUEST_CODE_COMPLETE_GRADE && resultCode == Activity.RESULT_OK) {
            isEmptyGrade = TextUtils.isEmpty(PreferenceUtil.getStr("user_grade_id"))
        }
    }

    /**
     * 优惠券数量统计结果
     */
    private fun onGetMyCouponInfo(uiState: BaseMvvmUiState<Map<String, OrderSelectCouponBean>>) {
        if (uiState.isSuccess) {
            val orderSelectCouponBean: OrderSelectCouponBean? = uiState.data?.get("haveCoupon")
            val couponText = orderSelectCouponBean?.couponText
            if (orderSelectCouponBean != null && !couponText.isNullOrEmpty()) {
                mBinding.couponBubble.visibility = View.VISIBLE
                mBinding.couponBubble.text = couponText
                mBinding.couponBubble.bringToFront()
                mBinding.couponBubble.onNoDoubleClick {
                    ARouter.getInstance().build("/xes/app/CouponListActivity").navigation()
                }
            } else {
                mBinding.couponBubble.visibility = View.GONE
            }
            mViewModel.repository.orderListResult.value?.data?.forEach { orderBean ->
                orderBean.orderGroupData?.forEach { cartOrderData ->
                    cartOrderData.items?.forEach { classItem ->
                        val bean = classItem.classId?.let { uiState.data?.get(it) }
                        if (bean != null) {
                            classItem.selectCouponButtonTips = bean.buttonTips
                            // buttonType is stored as its string form.
                            classItem.selectCouponButtonType = bean.buttonType.toString()
                        } else {
                            classItem.selectCouponButtonTips = ""
                            classItem.selectCouponButtonType = ""
                        }
                    }
                }
            }
            rootAdapter?.notifyDataSetChanged()
        } else {
            mBinding.couponBubble.visibility = View.GONE
        }
    }

    private fun onPrepareOrderResult(uiState: BaseMvvmUiState<CartPrepareOrderResponseBean>?) {
        dismissLoading()
        if (uiState != null && uiState.isSuccess) {
            // After a successful preparation, coming back from the confirm page reloads the cart.
            needResumeRefreshOrderList = true
            val registerIds = getRegisterIds(uiState.data)
            val postcard = ARouter.getInstance().build("/xes/app/PYConfirmOrderActivity")
                    .withString("fromWhereType", "confirmOrder")
                    .withString("fromPage", "CourseCartActivity")
                    .withSerializable("payChannleList", null)
                    .withSerializable("selectScholarshipList", null)
                    .withSerializable("bean", null)
                    .withString("beanStr", GsonUtil.gson().toJson(uiState.data))
            // registerIds is null when the response has no register ids, and the extra is then
            // left out.
            if (registerIds != null) {
                postcard.withStringArrayList("registerIds", registerIds)
            }
            postcard.navigation(this)
        } else {
            CenterToastUtil.showTips(this, uiState?.errorMsg ?: "订单创建失败")
        }
    }

    /**
     * Collects the registerId of every class in every promotion group, skipping null groups,
     * classes and ids; an empty result becomes null.
     */
    private fun getRegisterIds(createOrderRequest: CartPrepareOrderResponseBean?): ArrayList<String>? {
        val registerIds = arrayListOf<String>()
        createOrderRequest?.promotGroups?.forEach { it ->
            it?.classes?.forEach {
                it?.registerId?.let { it1 -> registerIds.add(it1) }
            }
        }
        return if (ListUtils.isEmpty(registerIds)) null else registerIds
    }

    /**
     * Every outcome only shows a message, and order preparation always follows. For the specific
     * limit code the server message is used when present, otherwise the course_get_coupon_limited
     * text.
     */
    private fun onSendCouponReleaseResult(uiState: BaseMvvmUiState<List<SendCouponReleaseResponse>>?) {
        if (uiState != null && uiState.isSuccess) {
            CenterToastUtil.showSuccess(mContext, getString(R.string.course_get_coupon_success))
        } else if (uiState?.code == "60110260") {
            //领券受限提示
            if (!TextUtils.isEmpty(uiState.errorMsg)) {
                CenterToastUtil.showTips(mContext, uiState.errorMsg)
            } else {
                CenterToastUtil.showTips(mContext, getString(R.string.course_get_coupon_limited))
            }
        } else {
            CenterToastUtil.showTips(mContext, getString(R.string.course_get_coupon_failed))
        }
        mViewModel.repository.requestPrepareOrder(mViewModel.repository.orderListResult.value?.data) {
            dismissLoading()
        }
    }

    /**
     * A successful result with data fills the joint-report layout. Success without data and
     * failure both show its empty view, with true and false telling the two cases apart.
     */
    private fun onRequestClassUniteInfoResult(uiState: BaseMvvmUiState<List<CartOrderListItemBean.OrderGroupDataItem>>) {
        if (uiState.isSuccess) {
            if (uiState.data != null) {
                mBinding.flJointReportLayout.setData(mViewModel.tickManager, mViewModel, mBinding.deleteConfirmView, uiState.data)
            } else {
                mBinding.flJointReportLayout.setEmptyView(true)
            }
        } else {
            mBinding.flJointReportLayout.setEmptyView(false)
        }
    }

    /**
     * Only the first coupon bean is shown and tracked. A successful claim inside the dialog
     * reloads the cart, and an empty list gives the course_no_coupon notice.
     */
    private fun onRequestCouponReleaseListResult(uiState: BaseMvvmUiState<List<CouponReleaseBean>>?) {
        dismissLoading()
        if (uiState == null || !uiState.isSuccess) {
            CenterToastUtil.showTips(this@CourseCartActivity, uiState?.errorMsg ?: "信息获取失败，请稍后重试")
            return
        }
        val params: HashMap<String, String> = HashMap()
        val couponBeans = uiState.data
        if (couponBeans?.isNotEmpty() == true) {
            params["cla_id"] = couponBeans[0].classId
            CouponReleaseListDialog.showDialog(supportFragmentManager, 0f, couponBeans[0],
                    object : CouponReleaseListDialog.OnCouponReleaseSuccListener {
                        override fun onCouponReleaseSuccClick(isSuccess: Boolean) {
                            mViewModel.repository.requestOrderList()
                        }
                    })
            TrackAgent.getInstance().track("view", "view_cgQp3k7W", params)
        } else {
            CenterToastUtil.showTips(this@CourseCartActivity, resources.getString(R.string.course_no_coupon))
        }
    }

    private fun onRequestClassOldClassResult(uiState: BaseMvvmUiState<CartOldClassBean>?) {
        // LiveData hands its current value to an observer when it becomes active, so this can run
        // before any ORIGIN_RESUBMIT has created the dialog; the guard returns before touching it.
        if (!::dialog.isInitialized) return
        dismissLoading()
        if (uiState != null && uiState.isSuccess) {
            if (uiState.data != null) {
                dialog.setData(uiState.data!!)
            } else {
                dialog.setEmptyView(true)
            }
        } else {
            dialog.setEmptyView(false)
        }
    }

    /**
     * Records the color state for the joint-report callback and passes it to the toolbar view.
     */
    private fun changeToolbarColor(bool: Boolean) {
        barColorisWisWhite = bool
        mBinding.cartToolbar.changeBgColor(bool)
    }

    private fun onRequestCartSettleResult(uiState: BaseMvvmUiState<CartAmountResultBean>?) {
        // The settlement bar is shown for failures too. On failure the total is set to -1, the
        // discount to 0 with no groups, and the server message or a fallback is shown. Missing
        // numbers count as 0, so a null selectCount shows 0.
        mBinding.cartSettlement.visibility = View.VISIBLE
        val data = uiState?.data
        if (uiState != null && uiState.isSuccess && data != null) {
            // The second argument is true when there are unclaimed coupon ids, the same set that
            // makes immediateSettlement claim coupons first.
            mBinding.cartSettlement.setStageCount(data.selectCount ?: 0, (mViewModel.amountUnclaimedCouponIds.size > 0))
            mBinding.cartSettlement.setTotalPrice(data.actualPrice ?: 0)
            mBinding.cartSettlement.setDiscountPrice(data.offPrice ?: 0, data.groupList)
            mBinding.cartDiscountDetailView.setData(data)
        } else {
            mBinding.cartSettlement.setTotalPrice(-1)
            mBinding.cartSettlement.setDiscountPrice(0, null)
            CenterToastUtil.showTips(this, uiState?.errorMsg ?: "价格计算有误")
        }

        rootAdapter?.notifyDataSetChanged()
        // Prices change the group headers, so the pinned promotion header is recomputed without
        // waiting for a scroll.
        onScrollListener4Ceiling.refreshTopView(mBinding.rvRoot)
    }

    private fun onCouponVirtualCancelResult(uiState: BaseMvvmUiState<String>) {
    }

    /**
     * On success the loading stays up until the reload's onRequestOrderListResult dismisses it.
     */
    private fun onRequestCancelResult(uiState: BaseMvvmUiState<String>?) {
        if (uiState != null && uiState.isSuccess) {
            mViewModel.repository.requestOrderList()
        } else {
            dismissLoading()
            CenterToastUtil.showTips(this@CourseCartActivity, uiState?.errorMsg ?: "删除失败，请稍后重试")
        }
    }

    /**
     * first is the success flag and second a message; the message is shown whenever it is
     * non-empty, on success as well.
     */
    private fun onRequestMultiCancelResult(result: Pair<Boolean, String?>?) {
        if (!TextUtils.isEmpty(result?.second)) {
            CenterToastUtil.showTips(this@CourseCartActivity, result?.second ?: "删除失败")
        }
        if (result?.first == true) {
            mViewModel.repository.requestOrderList()
        }
    }

    /**
     * Stores the conflict flag and date for the schedule page, or no conflict and today's date on
     * failure. In both cases it then requests the coupon data that onGetMyCouponInfo handles.
     */
    private fun onRequestClassConflictResult(uiState: BaseMvvmUiState<ClassConflictBean>) {
        if (uiState.isSuccess && uiState.data != null) {
            val data = uiState.data!!
            futureClassInfo.conflict = (data.conflictFlag == 1)
            futureClassInfo.conflictDate = data.conflictDate
            setConfictChang(data.conflictFlag)
        } else {
            futureClassInfo.conflict = false
            futureClassInfo.conflictDate = TimeUtils.getNowString()
        }
        mViewModel.repository.getConfirmOrderSelectCouponList(mViewModel.repository.orderListResult.value?.data, mViewModel.tickManager)
    }

    /**
     * 领取奖学金结果
     */
    private fun onRequestScholarshipReceiveResult(uiState: BaseMvvmUiState<JSONObject>) {
        // Loading is dismissed first. Success shows the reward dialog, and failure shows the
        // server error in the failure dialog.
        dismissLoading()
        if (uiState.isSuccess) {
            showScholarshipRewardDialog()
        } else {
            showScholarshipFailureDialog(uiState)
        }
    }

    /**
     * Failure, or success without data, only dismisses the loading. Otherwise the lazily built
     * dialog is shown before setData, and its callback sends the original request parameters to
     * requestChangeClassCount.
     */
    private fun onRequestChangeClassCountTipsResult(uiState: BaseMvvmUiState<ChangeClassCountTipsBean>) {
        dismissLoading()
        if (uiState.isSuccess) {
            val tipsData = uiState.data
            if (tipsData != null) {
                cartBuyCoursePreferentialDialog.show()
                cartBuyCoursePreferentialDialog.setData(tipsData)
                cartBuyCoursePreferentialDialog.callback = 
                        object : CartBuyCoursePreferentialDialog.Callback {
                            override fun onClick() {
                                (uiState.requestParams as? JsonObject)?.let {
                                    mViewModel.repository.requestChangeClassCount(it)
                                }
                            }
                        }
                
            }
        }
    }

    private fun onRequestChangeClassCountResult(result: BaseMvvmUiState<Any>) {
        if (result.isSuccess) {
            // Success reloads with true passed to requestOrderList, unlike the other reloads in
            // this class.
            mViewModel.repository.requestOrderList(true)
        }
    }

    /**
     * Created on first use and reused for every buy-all prompt.
     */
    private val cartBuyCoursePreferentialDialog: CartBuyCoursePreferentialDialog by lazy {CartBuyCoursePreferentialDialog(this)}

    /**
     * A flag of 1 shows the conflict bubble and any other value hides it; the same value goes to
     * the settlement bar.
     */
    private fun setConfictChang(isShow: Int) {
        // 有排期冲突时显示冲突气泡
        if (isShow == 1) {
            mBinding.futureScheduleConflictBubble.visibility = View.VISIBLE
        } else {
            mBinding.futureScheduleConflictBubble.visibility = View.GONE
        }
        // 同时要显示到结算处的view
        mBinding.cartSettlement.setConfictChang(isShow)

    }

    /**
     * The welfare map itself is not read here; its arrival only redraws the list.
     */
    private fun onRequestWelfareNameList(stagesMap: Map<String, WelfareClassBean>) {
        rootAdapter?.notifyDataSetChanged()
    }

    /**
     * Success reloads the list and shows the server's title and message, or default texts. Failure
     * redraws the list, so reminder rows return to their state, and shows the error.
     */
    private fun onRequestAddRemindListResult(uiState: BaseMvvmUiState<AddCartRemindResponseBean>) {
        if (uiState.isSuccess) {
            mViewModel.repository.requestOrderList()
            showDialog(
                    uiState.data?.title ?: "添加日历提醒成功",
                    uiState.data?.message
                            ?: "缴费开始前24小时和前10分钟将收到手机日历提醒，您可在手机日历中更改提醒时间。"
            )
        } else {
            rootAdapter?.notifyDataSetChanged()
            ToastUtil.show(this, uiState.errorMsg)
        }
    }

    /**
     * Loading is dismissed before anything else, so every path through this handler ends the
     * spinner.
     */
    private fun onRequestOrderListResult(uiState: BaseMvvmUiState<MutableList<CartOrderListItemBean>>) {
        dismissLoading()
        //完成刷新
        if (mBinding.srlRoot.state == RefreshState.Refreshing) {
            // Holds the refresh indicator up to a full second: a result 250 ms after the pull
            // finishes with a 750 ms delay, and one after 1.2 s finishes at once.
            val finishRefreshTime = System.currentTimeMillis() - lastRefreshTimeMillis
            if (finishRefreshTime < minRefreshTimeInterval) {
                mBinding.srlRoot.finishRefresh(
                    (minRefreshTimeInterval - finishRefreshTime).toInt()
                )
            } else {
                mBinding.srlRoot.finishRefresh()
            }
        }
        // When no list was loaded earlier, the full error view with a retry button replaces the
        // page. Otherwise the old list stays and only a notice is shown.
        if (!uiState.isSuccess) {
            val oldData = mViewModel.repository.orderListResult.value?.data
            if (oldData == null) {
                mBinding.layoutEmpty.setSystemErrorView(uiState.errorMsg ?: "加载失败", "重新加载")
                mBinding.layoutEmpty.setClickStyleLightYellow()
                mBinding.layoutEmpty.setErrorClickListener(object : EmptyView.ErrorClickListener {
                    override fun onErrorClick(option: Int) {
                        showLoading(mBinding.layoutEmpty.resources.getString(R.string.common_ktx_loading))
                        mViewModel.repository.requestOrderList()
                    }
                })
                changeToolbarColor(true)
                mBinding.cartToolbar.setEditBtnVisible(false)
            } else {
                CenterToastUtil.showTips(this@CourseCartActivity, uiState.errorMsg ?: "加载失败")
            }
            return
        }

        // The result's list, or an empty one, is written into orderListResult's current value,
        // which all other handlers read.
        mViewModel.repository.orderListResult.value?.apply {
            data = uiState.data ?: arrayListOf()
        }

        mViewModel.repository.orderListResult.value?.data ?. forEach {
            it.orderGroupData?.forEach {
                // Copies each group's promotionId onto its items, so item-level code can read it
                // without the group.
                val groupPromotionId = it.promotionId
                it.items?.forEach {
                    //将分组的promotionId赋给每个课程
                    it?.promotionId = groupPromotionId
                }
            }
        }

        //-----------奖学金返券------------
        val newCoupon = mViewModel.repository.orderListResult.value?.data?.find { haveCoupon ->
            haveCoupon.haveNewCoupon ?: false
        }
        // The animation shows when any top-level bean has haveNewCoupon and is stopped and hidden
        // otherwise.
        isShowScholarshipLottie = (newCoupon != null)
        if (isShowScholarshipLottie) {
            TrackAgent.getInstance().track("view", "view_9LDRIRSp", null)
            mBinding.imgScholarshipLottie.visibility = View.VISIBLE
            mBinding.imgScholarshipLottie.playAnimation()
        } else {
            if(mBinding.imgScholarshipLottie.isAnimating){
                mBinding.imgScholarshipLottie.cancelAnimation()
            }
            mBinding.imgScholarshipLottie.visibility = View.GONE
        }

        // Tracks the class ids of every item in the fresh result.
        var courseIds = ArrayList<String>()
        var attributes = HashMap<String, Any>()
        uiState.data?.forEach {
            it.orderGroupData?.forEach {
                it.items?.forEach {
                    it.classId?.let { it1 -> courseIds.add(it1) }
                }
            }
        }
        attributes.put("class_id", courseIds)
        TrackAgent.getInstance().track("view", "view_vLFpFyrX", attributes)
        // True also when every bean has an empty group list. The empty view's button leads to the
        // course-package list when ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS is 0 or -1, and
        // to the subjects page for any other value.
        if (checkLoadDataIsNull()) {
            //没有数据显示为空界面
            mBinding.layoutEmpty.apply {
                setNoDataView(
                        getString(R.string.course_cart_is_empty),
                        getString(R.string.course_to_select_course)
                )
                setClickStyleYellow()
                setErrorClickListener(object : EmptyView.ErrorClickListener {
                    override fun onErrorClick(option: Int) {
                        //没有数据的时候去选课
                        if (ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS == 0 || ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS == -1) {
                            //课程包列表界面
                            ARouter.getInstance()
                                .build("/xes/app/CourcePackageListActivity")
                                .navigation(this@CourseCartActivity)
                        } else {
                            //全部课程界面
                            ARouter.getInstance().build("/course/SubjectsActivity")
                                .withString("scene_source", "2").navigation(this@CourseCartActivity)
                        }
                    }
                })
            }
            changeToolbarColor(true)
            mBinding.cartToolbar.setEditBtnVisible(false)
            return
        }
        mBinding.layoutEmpty.visibility = View.GONE

        // 请求参数中带有clearCachedSelectState时,需清空之前选择的缓存状态
        val isClear = (uiState.requestParams as? JsonObject)?.let {
            it.has("clearCachedSelectState") &&
                    it.get("clearCachedSelectState").asBoolean
        } ?: false

        //刷新tick缓存
        mViewModel.tickManager.refreshCache(mViewModel.repository.orderListResult.value?.data, isClear)
        mViewModel.refreshAmountInfoByCache(mViewModel.repository.orderListResult.value?.data)

        //重新填充列表数据
        hasContinueOrder = null
        rootAdapter?.setData(mViewModel,mViewModel.repository.orderListResult.value?.data)

        //有续报订单时显示背景
        if (checkListHasContinueOrder()) {
            mBinding.baseBackground.visibility = View.VISIBLE
            mBinding.ivBackgroundTop.visibility = View.VISIBLE
            val list = mViewModel.repository.orderListResult.value?.data
            if (!list.isNullOrEmpty()) {
                ImageLoaderManager.display(this@CourseCartActivity, mViewModel.repository.orderListResult.value?.data?.get(0)?.backgroundImage, mBinding.ivBackgroundTop)
            }
        } else {
            mBinding.baseBackground.visibility = View.GONE
            mBinding.ivBackgroundTop.visibility = View.GONE
        }
        val list = mViewModel.repository.orderListResult.value?.data
        // Forces the white toolbar unless the first group is type 1; in that case the background
        // scroll listener sets the color.
        if (!list.isNullOrEmpty()&&list[0].orderGroupType != 1) {
            changeToolbarColor(true)
        }

        check2ShowFreeCourseView()
        mBinding.cartToolbar.setEditBtnVisible(true)
        mBinding.cartToolbar.setEditStatusEnable(true)
    }

    /**
     * Returns true when the list is null or empty, or when every bean has a null or empty
     * orderGroupData.
     */
    private fun checkLoadDataIsNull(): Boolean {
        val list = mViewModel.repository.orderListResult.value?.data
        if (list?.isNotEmpty() == true) {
            list.forEach {
                if (it.orderGroupData?.isNotEmpty() == true) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * The guide is considered only on the first call of check2ShowFreeCourseView; every later call
     * hides it.
     */
    private var able2ShowFreeCourseGuideView = true
    private fun check2ShowFreeCourseView() {
        if (!able2ShowFreeCourseGuideView) {
            mBinding.freeCourseGuideView.visibility = View.GONE
            return
        }
        // Cleared before the check, so even a call with no free course uses up the single chance.
        able2ShowFreeCourseGuideView = false
        rootAdapter?.getFreeCoursePosition()?.run {
            // The guide shows only when the free course is below the last visible row: free course
            // at 8 with row 5 last visible shows it with freeCourseCount; a null position leaves
            // the visibility unchanged.
            if ((rootLayoutManager?.findLastVisibleItemPosition() ?: 0) < this) {
                mBinding.freeCourseGuideView.visibility = View.VISIBLE
                mBinding.freeCourseGuideView.setData(rootAdapter?.freeCourseCount ?: 0)
            } else {
                mBinding.freeCourseGuideView.visibility = View.GONE
            }
        }
    }

    /**
     * Only index 0 is examined: it counts when its orderGroupType is 1 and it has groups. The
     * answer is cached in hasContinueOrder until the next list load resets it.
     */
    private fun checkListHasContinueOrder(): Boolean{
        if (hasContinueOrder == null) {
            try {
                mViewModel.repository.orderListResult.value?.data?.withIndex()?.forEach {
                    if (it.index == 0) {
                        if (it.value.orderGroupType == 1 && it.value.orderGroupData?.isNotEmpty() == true) {
                            hasContinueOrder = true
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (hasContinueOrder == null) {
                hasContinueOrder = false
            }
        }
        return hasContinueOrder ?: false
    }

    /**
     * scrollY is a running sum of dy, so scrolling 120 and then 30 moves the background to -150.
     * When the list cannot scroll up any further, the sum resets to 0 and the toolbar gets the
     * non-white state; otherwise it is set to white.
     */
    private val onScrollListenerBackground = object : RecyclerView.OnScrollListener() {

        private var scrollY = 0

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            scrollY += dy
            if (checkListHasContinueOrder()) {
                mBinding.baseBackground.translationY = -scrollY.toFloat()
                mBinding.ivBackgroundTop.translationY = -scrollY.toFloat()
                if (!mBinding.rvRoot.canScrollVertically(-1)) {
                    scrollY = 0
                    mBinding.baseBackground.translationY = -scrollY.toFloat()
                    mBinding.ivBackgroundTop.translationY = -scrollY.toFloat()
                    changeToolbarColor(false)
                } else {
                    changeToolbarColor(true)
                }
            }
            // The guide hides itself once the free course's row comes into view.
            if (mBinding.freeCourseGuideView.visibility == View.VISIBLE) {
                val freePosition = rootAdapter?.getFreeCoursePosition() ?: 0
                val lastPosition = rootLayoutManager?.findLastVisibleItemPosition() ?: 0
                if (lastPosition >= freePosition) {
                    mBinding.freeCourseGuideView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Pinned promotion header: when the first visible row is a group view whose promotion bar has
     * scrolled above the list's top edge, its data is copied into the fixed promotionGroup.
     * Example: list top at y=200 and bar at y=180 shows the pinned copy; bar at y=230 hides it.
     */
    private val onScrollListener4Ceiling = object : RecyclerView.OnScrollListener() {

        // Both arrays are reused for every getLocationOnScreen call in refreshTopView.
        private val rvRootPostion = IntArray(2)
        private val promotionViewPostion = IntArray(2)

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            refreshTopView(recyclerView)
        }

        fun refreshTopView(recyclerView: RecyclerView) {
            val firstVisibleItemPostion = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            (recyclerView.layoutManager as LinearLayoutManager).findViewByPosition(firstVisibleItemPostion).let {
                if (it is AbsCartCourseCartGroupView) {
                    it.promotionsGroup?.apply {
                        if (visibility == View.VISIBLE) {
                            getLocationOnScreen(promotionViewPostion)
                            mBinding.rvRoot.getLocationOnScreen(rvRootPostion)
                            if (promotionViewPostion[1] < rvRootPostion[1]) {
                                mBinding.promotionGroup.inList = false
                                // The pinned header receives data only when the bar has viewData;
                                // it is made visible either way.
                                viewData?.run {
                                    mBinding.promotionGroup.setData(this, mViewModel)
                                }
                                mBinding.promotionGroup.visible()
                            } else {
                                mBinding.promotionGroup.gone()
                            }
                        } else {
                            mBinding.promotionGroup.gone()
                        }
                    } ?: mBinding.promotionGroup.gone()
                } else {
                    mBinding.promotionGroup.gone()
                }
            }
        }
    }

    /**
     * Sends a click event with the given id and no extra fields.
     */
    fun setTrack(id:String) {
        TrackAgent.getInstance().track("click", id, null)
    }

    private fun showDialog(title: String, des: String) {
        val dialog = CommonDialog(this)
        dialog.setTitle(title)
        dialog.setContent(des)
        dialog.setNegativeButton(null, null)
        dialog.setPositiveButton("我知道了") { dialog.dismiss() }
        dialog.show()
    }

    /**
     * While the price detail is open, Back only hides it; the detail view's callback then resets
     * showDiscountDetailView.
     */
    override fun onBackPressed() {
        if (showDiscountDetailView) {
            mBinding.cartDiscountDetailView.hideDialog()
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Detaches the scroll listeners and releases the discount detail view after the base class
     * teardown.
     */
    override fun onDestroy() {
        super.onDestroy()
        mBinding.rvRoot.removeOnScrollListener(onScrollListenerBackground)
        mBinding.rvRoot.removeOnScrollListener(onScrollListener4Ceiling)
        mBinding.cartDiscountDetailView.destroy()
    }

    /**
     * Assigned only by the ORIGIN_RESUBMIT branch; onRequestClassOldClassResult checks
     * isInitialized before using it.
     */
    lateinit var dialog: OldClassDialog //原课续报弹窗
    companion object {
        /**
         * Request code for the grade page, checked in onActivityResult.
         */
        private const val REQUEST_CODE_COMPLETE_GRADE = 10
    }

    /**
     * Fixed page id returned to the ICidTracker interface.
     */
    override fun getCid(): String {
        return "61_09"
    }

}
