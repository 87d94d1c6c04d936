/*
 * Renders one course entry of a shopping cart as a swipeable row and routes its taps back to the
 * cart page. setData is the entry point: it stores the collaborators (selection cache, view model,
 * listeners), then shows or hides each block from the bound item and the view model's repository
 * data. A check-box flow keeps currentSelectStatus in step with the selection cache, the
 * delete-confirm callback in edit mode, and the check-change listener. When the item has an
 * auto-cancel deadline, setData also starts a one-second CountDownTimer that rewrites the
 * remaining-time text. endCountDown clears the selection when that deadline passes.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.JsonObject
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserRequestBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.model.AdviserWechatBean
import com.garrora.xes.app.common.ktx.mvvm.adviserwechat.net.CommonCourseAdviserRequest
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartCourseDetailItemBinding
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.listener.IOrderWelfareDialogServiceService
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel
import com.garrora.xes.business.course.mvvm.detail.EntranceSchoolAssessActivity
import com.garrora.xes.business.course.mvvm.detail.dialog.NoDiagnoseTestPaterDialog
import com.cytato.commonutils.Utils
import com.elbevio.business.abtet.ABTestConfig
import com.elbevio.business.model.Event_PleaseRefreshUserInfo
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Extends SwipeMenuLayout so the row can be swiped to reveal its side menu; setData turns swiping
 * off while the cart is in edit mode.
 */
class CartCourseItemDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwipeMenuLayout(context, attrs) {
    /**
     * The item last passed to setData. Every click handler reads it when the tap happens, so taps
     * always act on the current binding.
     */
    private var itemData: CartOrderListItemBean.OrderClassItem? = null
    private var viewModel: CourseCartViewModel? = null
    /**
     * Selection cache that remembers each class's check state between binds; it is read in setData
     * and written by the check-box flow.
     */
    private var tickManager: CartCourseLocalTickManager? = null

    //是否在编辑状态
    private var isEditStatus = false
    private var deleteConfirm: ICartDeleteConfirm? = null
    internal val mBinding: CourseViewCartCourseDetailItemBinding by ViewCustomizeBinding(
        CourseViewCartCourseDetailItemBinding::class.java
    )
    /**
     * Check state of this row: null means it cannot be selected, because canSelect is not 1. The
     * check-box click handler ignores taps while it is null.
     */
    private var currentSelectStatus: Boolean? = null
    /**
     * Only one timer is kept per row. Each new bind cancels the previous timer before it starts
     * another, so an old item's countdown cannot write into the reused text view.
     */
    private var countDownTimer: CountDownTimer? = null
    internal var checkChangeListener: CartClassCheckChangeListener? = null
    private var noDiagnoseTestPaterDialog: NoDiagnoseTestPaterDialog? = null
    private var educationHallSwitch: Int? = null //优享学开关

    /**
     * Called after every tap on the main container, with the bound item, once navigation has been
     * started.
     */
    var itemClickTracker: (CartOrderListItemBean.OrderClassItem?) -> Unit = {}

    /**
     * The setter forwards the callback to the start-time notice view inside the layout, so a
     * listener assigned after construction still reaches that child.
     */
    var addCalenderClickListener: (() -> Unit)? = null

        set(value) {
            field = value
            mBinding.mainContainer.findViewById<CartCourseStartTimeNoticeView>(R.id.rlTime)
                .addCalenderClickListener = value
        }

    /**
     * Null when the host is not an AppCompatActivity; in that case no ON_DESTROY observer is added
     * and only a rebind or an expiry cancels the timer.
     */
    private val lifecycle = if (context is AppCompatActivity) {
        context.lifecycle
    } else {
        null
    }


    init {
        // The layout must be inflated into this view first; only then can the rlTime lookup on the
        // next line find the notice view.
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_course_detail_item, this)
        val mainContainerTimeBlock = mBinding.mainContainer.findViewById<CartCourseStartTimeNoticeView>(R.id.rlTime)
        // At construction time the field is still null, so this only initialises the child; the
        // real listener arrives later through the property setter.
        mainContainerTimeBlock.addCalenderClickListener = addCalenderClickListener

        // A tap on the row body opens a course detail page, and the AB status decides which route
        // is used.
        mBinding.mainContainer.setOnClickListener {

            // 按 AB 实验状态选择课程详情页
            if (ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS != 0 &&
                ABTestConfig.LOCAL_HOME_COURSE_STRATEGY_STATUS != -1
            ) {
                // Status values other than 0 and -1 open the class detail route with classId and
                // classType as separate string extras.
                ARouter.getInstance()
                    .build("/course/ClassDetailActivity")
                    .withString("classId", itemData?.classId)
                    .withString("classType", itemData?.classType?.toString())
                    .navigation(context)
            } else {
                // Otherwise the package detail route gets a single JSON string; for classId "123"
                // and classType 2 the extra is {"class_id":"123","class_type":"2"}.
                ARouter.getInstance()
                    .build("/xes/app/PkgDetailActivity")
                    .withString("paramString", JsonObject().also {
                        it.addProperty("class_id", itemData?.classId)
                        it.addProperty("class_type", itemData?.classType?.toString())
                    }.toString())
                    .navigation(context)
            }

            itemClickTracker(itemData)
        }
        // Toggles the row's check box. It has two flows: edit mode, which marks the row for
        // deletion, and normal mode, which marks it for purchase.
        mBinding.ivCheckStatus.setOnClickListener {
            val selectStatus = currentSelectStatus ?: return@setOnClickListener
            // In edit mode the toggle goes only to deleteConfirm. It skips the selection-limit
            // check and does not touch the selection cache.
            if (isEditStatus) {
                refreshNoSplitShowState(!selectStatus, true)
                // currentSelectStatus is read after refreshNoSplitShowState has set it, so the
                // callback gets the new state.
                deleteConfirm?.onItemCheckedChange(itemData?.classId, currentSelectStatus ?: false)
                return@setOnClickListener
            }

            // A missing tick manager counts as "limit not satisfied", so with no manager an
            // unchecked row cannot be checked.
            val educationHallSelect = tickManager?.checkEducationHallSelect(educationHallSwitch, itemData?.classId)
                ?: false
            // The limit only blocks checking. Unchecking a row that is already selected is always
            // allowed.
            if (!educationHallSelect && !selectStatus) {
                // 不满足选课限制且当前未选中时给出提示
                ToastUtil.show(
                    getContext(), context.getString(
                        R.string.course_select_limit
                    )
                )
                return@setOnClickListener
            }

            refreshNoSplitShowState(!selectStatus, true)
            TrackAgent.getInstance().track("click", "click_79M0bcHP", null)
            // The change is stored in the selection cache before the listener is told. A later
            // setData can then restore the state through getCacheInfo.
            tickManager?.saveNoSplitChange(itemData?.classId, currentSelectStatus ?: false)
            checkChangeListener?.onClassCheckChanged(itemData, currentSelectStatus ?: false, null)
        }
        // The swipe-menu delete view and the inline delete text both close the menu first and then
        // report the same DELETE action.
        mBinding.vDelete.setOnClickListener {
            this.smoothClose()
            checkChangeListener?.onItemFunctionClick(
                CartClassCheckChangeListener.ItemFunctionType.DELETE,
                itemData
            )
        }
        mBinding.tvDelete.setOnClickListener {
            this.smoothClose()
            checkChangeListener?.onItemFunctionClick(
                CartClassCheckChangeListener.ItemFunctionType.DELETE,
                itemData
            )
        }
        mBinding.llCollectCouponsClick.setOnClickListener {
            checkChangeListener?.onItemFunctionClick(
                CartClassCheckChangeListener.ItemFunctionType.COUPON,
                itemData
            )
        }
        mBinding.llSelectCouponsClick.setOnClickListener {
            checkChangeListener?.onItemFunctionClick(
                CartClassCheckChangeListener.ItemFunctionType.SHOW_SELECT_COUPON_DIALOG,
                itemData
            )
            TrackAgent.getInstance().track("click", "click_kH0EyWYk", null)
        }
        mBinding.vOriginClassContinueClick.setOnClickListener {
            TrackAgent.getInstance().track("click", "click_8XnIwbx1",
                HashMap<String, String?>().also { map ->
                    itemData?.classId?.let { map["class_id"] = it }
                })
            checkChangeListener?.onItemFunctionClick(
                CartClassCheckChangeListener.ItemFunctionType.ORIGIN_RESUBMIT,
                itemData
            )
        }
        // The action depends on reminderType. Types 1 and 2 are forwarded to the listener, type 6
        // opens the local dialog, type 7 starts the assessment page, and any other type does
        // nothing.
        mBinding.vDiagnosisClick.setOnClickListener {
            val reminderInfo = itemData?.reminderInfo
            when (reminderInfo?.reminderType) {
                1 -> { //诊断
                    // A missing classId is sent as an empty string, both in the tracking map and
                    // to the assessment page.
                    val classId = itemData?.classId ?: ""
                    TrackAgent.getInstance()
                        .track("click_7wifUy8o", mapOf(
                            "cla_id" to classId,
                            "course_name" to (itemData?.className ?: "")
                        ))
                    checkChangeListener?.onItemFunctionClick(
                        CartClassCheckChangeListener.ItemFunctionType.DIAGNOSIS,
                        itemData
                    )
                }
                2 -> { //联系客服
                    checkChangeListener?.onItemFunctionClick(
                        CartClassCheckChangeListener.ItemFunctionType.CUSTOMER_SERVICE,
                        itemData
                    )
                }
                6 -> {
                    showNoDiagnoseTestDialog()
                }
                7 -> {
                    val classId = itemData?.classId ?: ""
                    EntranceSchoolAssessActivity.startWithIntent(
                        context, "66",
                        classId, "", itemData?.className
                    )
                }
            }
        }
        mBinding.tvBuyAllClass.onNoDoubleClick {
            checkChangeListener?.onItemFunctionClick(
                CartClassCheckChangeListener.ItemFunctionType.SHOW_BUY_ALL_CLASS_DIALOG,
                itemData
            )

        }
        // Expands or collapses the stage list. The arrow icon, the placeholder under the arrow and
        // the notice title colour are switched together, so they stay consistent with the list's
        // visibility.
        mBinding.imgStageArrow.onNoDoubleClick {
            if (mBinding.rvStage.visibility == View.VISIBLE) {
                mBinding.rvStage.visibility = View.GONE
                mBinding.imgStageArrow.setImageResource(R.mipmap.course_shop_cart_stage_open_arrow)
                mBinding.viewStagesArrowEmpty.visibility = View.VISIBLE
                mBinding.noticeTitle.setTextColor(
                     ContextCompat.getColor(
                        context,
                        R.color.COURSE_COLOR_969CA3
                    )
                )

            } else {
                mBinding.imgStageArrow.setImageResource(R.mipmap.course_shop_cart_stage_close_arrow)
                mBinding.viewStagesArrowEmpty.visibility = View.GONE
                mBinding.noticeTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.COLOR_FF4B4B
                    )
                )
                mBinding.rvStage.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Joins two parts with a space, for example "Mon" and "10:00" give "Mon 10:00". When text1 is
     * null or empty, only text2 is shown.
     */
    fun handleTimeText(tv: TextView, text1: String?, text2: String?) {
        val result = if (TextUtils.isEmpty(text1)) text2 else text1 + " " + text2
        tv.text = result
    }

    /**
     * Builds one welfare name chip in code: 11sp orange text, 20dp high, 6dp side padding, and 8dp
     * left and bottom margins. It is added to the end of llWelfareNameList.
     */
    private fun addTextView(text: String) {
        val textView = TextView(context)

        // A generated id gives each chip its own id, distinct from the ids in the layout.
        textView.id = SwipeMenuLayout.generateViewId()
        // 设置textView的文本内容
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_FF8014))
        textView.textSize = 11f
        textView.setPadding(Utils.dp2px(context, 6f), 0, Utils.dp2px(context, 6f), 0)
        val height = Utils.dp2px(context, 20f)
        textView.background = ContextCompat.getDrawable(context, R.drawable.course_bg_radius_4_fff1e0)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height).apply {
            leftMargin = Utils.dp2px(context, 8f)
            bottomMargin = Utils.dp2px(context, 8f)
        }
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER_VERTICAL

        // 将textView添加到llWelfareNameList中
        mBinding.llWelfareNameList.addView(textView)
    }

    /**
     * Builds one welfare icon with the same 20dp height and margins as the name chips. Its width
     * is the icon's width field read as dp.
     */
    private fun addImageView(icon: WelfareIconBean) {
        val imageView = ImageView(context)
        imageView.id = SwipeMenuLayout.generateViewId()
        // 设置imageView的图标
        ImageLoaderManager.getInstance().loadImage(icon.iconUrl, imageView)
        // 设置imageView的宽高
        val width = Utils.dp2px(context, icon.width?.toFloat() ?: 0f)

        val height = Utils.dp2px(context, 20f)
        val params = LinearLayout.LayoutParams(
            width,
            height
        ).apply {
            leftMargin = Utils.dp2px(context, 8f)
            bottomMargin = Utils.dp2px(context, 8f)
        }
        imageView.layoutParams = params
        // 将imageView添加到llWelfareNameList中
        mBinding.llWelfareNameList.addView(imageView)
    }

    /**
     * Shows the start-time notice for the item at position in the group. The notice appears only
     * when the item has a pay-time reminder text and remindState is 0 or 1; otherwise it is
     * hidden.
     */
    fun setTimeNotice(groupData: CartOrderListItemBean.OrderGroupDataItem?, position: Int) {
        // position must be a valid index into items; List.get throws when it is outside the list's
        // range.
        val item = groupData?.items?.get(position)
        val reminderValue = item?.payTimeReminderInfo?.reminderValue
        // 有提醒文案且提醒状态为 0 或 1 时展示开课时间提醒
        if (item != null && !reminderValue.isNullOrEmpty() && (item.remindState == 0 || item.remindState == 1)) {
            findViewById<CartCourseStartTimeNoticeView>(R.id.rlTime)?.setData(item)
            findViewById<CartCourseStartTimeNoticeView>(R.id.rlTime)?.visible()
            return
        }
        findViewById<CartCourseStartTimeNoticeView>(R.id.rlTime)?.gone()
    }

    /**
     * Binds one cart item. Every block is shown or hidden on each call, so this view can be bound
     * again to a different item without earlier state leaking through. The collaborators stored
     * here are used later by the click handlers, the stage list and the countdown.
     */
    fun setData(
        manager: CartCourseLocalTickManager?,
        mviewModel: CourseCartViewModel?,
        isEditStatus: Boolean, deleteConfirm: ICartDeleteConfirm?,
        listener: CartClassCheckChangeListener?,
        bean: CartOrderListItemBean.OrderClassItem?, educationHallSwitch: Int?
    ) {
        this.itemData = bean
        this.viewModel = mviewModel
        this.tickManager = manager
        this.isEditStatus = isEditStatus
        this.deleteConfirm = deleteConfirm
        this.checkChangeListener = listener
        this.educationHallSwitch = educationHallSwitch

        // Swiping is off in edit mode, so the delete menu cannot be opened while rows are being
        // selected for deletion.
        this.isSwipeEnable = !isEditStatus
        mBinding.courseLabel.setLabels(itemData?.classCapacityLabelName)
        mBinding.courseLabel.setText(
            BracketsStringUtils.convert(
                context, SpannableString(itemData?.className ?: "")
            )
        )
        // setViewDataOrGone hides the view when the value is null or an empty string; otherwise it
        // shows the view and runs the binding lambda.
        setViewDataOrGone(mBinding.tvBuyType, itemData?.buyTypeName) {
            mBinding.tvBuyType.text = it
        }
        setViewDataOrGone(mBinding.tvTime, itemData?.classDisplayTime) {
            mBinding.tvTime.text = it
        }

        // Null and empty text both hide the class-count line, but the text is assigned only when
        // it is not null.
        val text = itemData?.classCountAndScheduleTimesText
        if (text != null) {
            if (TextUtils.isEmpty(text)) {
                mBinding.tvClassCount.visibility = View.GONE
            } else {
                mBinding.tvClassCount.visibility = View.VISIBLE
            }
            mBinding.tvClassCount.text = text
        } else {
            mBinding.tvClassCount.visibility = View.GONE
        }
        // Uses the formatted capacity text when the label is not empty. Otherwise it falls back to
        // areaName, then serviceCenterName, then venueName.
        val capacity = itemData?.classCapacityLabelName?.takeIf { it.isNotEmpty() }?.let { capacity ->
            String.format(context.getString(R.string.course_class_capacity_x), capacity)
        }

        val childClass = if (TextUtils.isEmpty(capacity)) {
            (itemData?.areaName ?: (itemData?.serviceCenterName ?: itemData?.venueName))
        } else {
            capacity
        }

        //教师信息
        val textBuild = StringBuilder().apply {
            itemData?.teacherInfo?.let { teacherInfo ->
                val teacherList = teacherInfo.teacherList
                if (!teacherList.isNullOrEmpty()) {
                    if (!TextUtils.isEmpty(teacherInfo.teacherTypeName)) {
                        append(teacherInfo.teacherTypeName)
                        append(": ")
                    }
                    teacherList.forEachIndexed { index, teacherItem ->
                        if (index != 0) {
                            append("、")
                        }
                        append(teacherItem.teacherName ?: "")
                    }
                }
            }
            //辅导老师
            itemData?.tutorInfo?.let { tutorInfo ->
                val tutorList = tutorInfo.tutorList
                if (!tutorList.isNullOrEmpty()) {
                    if (!TextUtils.isEmpty(tutorInfo.tutorTypeName)) {
                        // The separating space is added only when teacher text already exists, so
                        // a tutor-only line starts without a leading blank.
                        if (this.isNotEmpty()) {
                            append(" ")
                        }
                        append(tutorInfo.tutorTypeName)
                        append(": ")
                    }
                    tutorList.forEachIndexed { index, tutorItem ->
                        if (index != 0) {
                            append("、")
                        }
                        append(tutorItem.tutorName ?: "")
                    }
                }
            }
        }
        setViewDataOrGone(mBinding.tvTeachers, textBuild.toString()) {
            mBinding.tvTeachers.text = it
        }

        //原班上报续报
        setGroupDataOrGone(
            mBinding.groupOriginClass,
            itemData?.continueSourceClassId
        ) {
            mBinding.tvOriginClassContinue.text = itemData.let {
                it?.kuaBaoLabel ?: it?.kuaBaoLabel
            }
                ?: context.getString(R.string.course_origin_class_continue_report)
        }

        //诊断提醒
        itemData?.reminderInfo?.let { reminderInfo ->
            when (reminderInfo.reminderType) {
                1 -> {
                    // Type 1 uses the action-link style only when an actionUrl exists; without one
                    // it falls back to the title and subtitle layout.
                    if (!reminderInfo.actionUrl.isNullOrEmpty()) {
                        mBinding.tvDiagnosisLabel.visibility = View.VISIBLE
                        mBinding.tvDiagnosisLabel.text = reminderInfo.reminderValue ?: ""
                        mBinding.vDiagnosisMore.visibility = View.VISIBLE
                        mBinding.tvDiagnosis.visibility = View.VISIBLE
                        mBinding.tvDiagnosis.text = context.getString(R.string.course_to_diagnose)
                        mBinding.noticeInfoStyle1.visibility = View.VISIBLE
                        mBinding.noticeInfoStyle2.visibility = View.GONE
                    } else {
                        mBinding.noticeSubTitle.text = (reminderInfo.reminderExtText ?: "")
                        if (TextUtils.isEmpty(mBinding.noticeSubTitle.text)) {
                            mBinding.noticeSubTitle.visibility = View.GONE
                        } else {
                            mBinding.noticeSubTitle.visibility = View.VISIBLE
                        }
                        mBinding.noticeTitle.text = reminderInfo.toastValue ?: ""
                        mBinding.noticeInfoStyle1.visibility = View.GONE
                        mBinding.noticeInfoStyle2.visibility = View.VISIBLE
                    }

                }
                2 -> {
                    mBinding.tvDiagnosisLabel.visibility = View.VISIBLE
                    mBinding.tvDiagnosisLabel.text = reminderInfo.reminderValue ?: ""
                    mBinding.vDiagnosisMore.visibility = View.VISIBLE
                    mBinding.tvDiagnosis.visibility = View.VISIBLE
                    mBinding.tvDiagnosis.text = context.getString(R.string.course_find_customer_service)
                    mBinding.noticeInfoStyle1.visibility = View.VISIBLE
                    mBinding.noticeInfoStyle2.visibility = View.GONE
                }
                // For types 6 and 7 the link text comes from the server's reminderEntryText, not
                // from a local resource.
                6,7 -> {
                    mBinding.tvDiagnosisLabel.visibility = View.VISIBLE
                    mBinding.tvDiagnosisLabel.text = reminderInfo.reminderValue ?: ""
                    mBinding.vDiagnosisMore.visibility = View.VISIBLE
                    mBinding.tvDiagnosis.visibility = View.VISIBLE
                    mBinding.tvDiagnosis.text = reminderInfo.reminderEntryText ?: ""
                    mBinding.noticeInfoStyle1.visibility = View.VISIBLE
                    mBinding.noticeInfoStyle2.visibility = View.GONE
                }
                else -> {
                    mBinding.noticeTitle.text = reminderInfo.reminderValue ?: ""
                    mBinding.noticeSubTitle.text = reminderInfo.reminderExtText
                    // Subtitle visibility is decided from the text just assigned, so a null or
                    // empty reminderExtText hides the subtitle.
                    if (TextUtils.isEmpty(mBinding.noticeSubTitle.text)) {
                        mBinding.noticeSubTitle.visibility = View.GONE
                    } else {
                        mBinding.noticeSubTitle.visibility = View.VISIBLE
                    }
                    mBinding.noticeInfoStyle1.visibility = View.GONE
                    mBinding.noticeInfoStyle2.visibility = View.VISIBLE
                }
            }

        } ?: run {
            mBinding.noticeInfoStyle1.visibility = View.GONE
            mBinding.noticeInfoStyle2.visibility = View.GONE
        }

        //领取优惠券
        itemData?.coupon?.let { coupon ->
            mBinding.groupCollectCoupons.visibility = View.VISIBLE
            mBinding.tvCollectCoupons.text = coupon.tagText ?: ""
            mBinding.tvCollectCouponsPrice.text =
                resources.getString(R.string.course_receive_coupons_simple) + coupon.priceTagText
        } ?: run {
            mBinding.groupCollectCoupons.visibility = View.GONE
        }

        //选择优惠券
        itemData?.selectCouponButtonTips?.let { selectCouponButtonTips ->
            if (selectCouponButtonTips.isNotEmpty()) {
                mBinding.groupSelectCoupons.visibility = View.VISIBLE
                // A view event is tracked on every bind that shows the select-coupon entry, not
                // only on the first one.
                TrackAgent.getInstance().track("view" ,"view_Q7VXnRnF", null)
                mBinding.tvSelectCouponsPrice.text = itemData?.selectCouponButtonTips
            } else {
                mBinding.groupSelectCoupons.visibility = View.GONE
            }
        } ?: run {
            mBinding.groupSelectCoupons.visibility = View.GONE
        }

        //礼包
        val welfareMap = mviewModel?.repository?.cartWelfareClassRequest?.value
        val welfareBean = welfareMap?.get(itemData?.classId)
        val welfareNameList = welfareBean?.welfareNameList
        val iconList = welfareBean?.iconList
        if (welfareNameList.isNullOrEmpty() && iconList.isNullOrEmpty()) {
            mBinding.llWelfare.visibility = View.GONE
            mBinding.vWelfareLine.visibility = View.GONE
        } else {
            // Chips from a previous bind are removed before new ones are added, so rebinding does
            // not duplicate them. Icons are added before names.
            mBinding.llWelfareNameList.removeAllViews()
            iconList?.let { welfareIconBeans ->
                mBinding.llWelfare.visibility = View.VISIBLE
                mBinding.vWelfareLine.visibility = View.VISIBLE
                welfareIconBeans.forEach {
                    addImageView(it)
                }
            }

            welfareNameList?.let {
                mBinding.llWelfare.visibility = View.VISIBLE
                mBinding.vWelfareLine.visibility = View.VISIBLE
                it.forEach { text ->
                    addTextView(text)
                }
            }
        }
        // The dialog is shown only when a tick manager exists, because the selected stages come
        // from it. The name list is passed through List.toString, so ["A", "B"] arrives as "[A,
        // B]".
        mBinding.llWelfare.setOnClickListener {
            val service =
                ARouter.getInstance().build("/xes/app/OrderWelfareDialog").navigation()
                    as IOrderWelfareDialogServiceService
            tickManager?.let {
                service.showDialog(
                    (context as AppCompatActivity).supportFragmentManager,
                    itemData?.classId ?: "",
                    welfareNameList.toString(),
                    itemData?.promotionDetailIds?.toString() ?: "",
                    it.getSelectedStagesByClassId(itemData?.classId)
                )
            }
        }


        // 教辅项是否可操作
        var showBookItemEnable = true
        // Each staging style sets the single-price block and the check box, and yields whether the
        // stage area below should be shown. Split styles hide the check box but keep its space;
        // no-split styles show it.
        val singlePriceData = when (itemData?.stagingStyle) {
            CartOrderListItemBean.StagingStyle.STYLE_SPLIT_DISABLE -> {
                refreshSinglePriceView(null, null)
                refreshNoSplitShowState(null, false)
                showBookItemEnable = false
                true
            }

            CartOrderListItemBean.StagingStyle.STYLE_SPLIT_SINGLE,
            CartOrderListItemBean.StagingStyle.STYLE_SPLIT_MERGE -> {
                refreshSinglePriceView(null, null)
                refreshNoSplitShowState(null, false)
                true
            }

            CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_DISABLE -> {
                refreshSinglePriceView(null, null)
                refreshNoSplitShowState(null, true)
                showBookItemEnable = false
                false
            }

            CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_SINGLE_DISABLE -> {
                // stageItem is the item's only stage, and it is null when the item has zero stages
                // or more than one.
                val stageItem = itemData?.stages?.takeIf { it.size == 1 }?.get(0)
                refreshSinglePriceView(false, stageItem)
                refreshNoSplitShowState(null, true)
                showBookItemEnable = false
                false
            }

            CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_SINGLE_ENABLE -> {
                val stageItem = itemData?.stages?.takeIf { it.size == 1 }?.get(0)
                refreshSinglePriceView(true, stageItem)
                // Enabled no-split styles take the check state from the selection cache. When
                // there is no cache entry the row starts unchecked.
                val cacheInfo = tickManager?.getCacheInfo(itemData?.classId)
                val checkFlag = cacheInfo?.getNoSplitSelectState() ?: false
                refreshNoSplitShowState(checkFlag, true)
                false
            }

            CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_MULTI_DISABLE -> {
                refreshSinglePriceView(null, null)
                refreshNoSplitShowState(null, true)
                showBookItemEnable = false
                true
            }

            CartOrderListItemBean.StagingStyle.STYLE_NO_SPLIT_MULTI_ENABLE -> {
                refreshSinglePriceView(null, null)
                val cacheInfo = tickManager?.getCacheInfo(itemData?.classId)
                val checkFlag = cacheInfo?.getNoSplitSelectState() ?: false
                refreshNoSplitShowState(checkFlag, true)
                true
            }

            else -> {
                true
            }

        }

        // In edit mode the check box shows whether the row is marked for deletion, replacing the
        // state set by the staging branch.
        if(isEditStatus){
            val editStatus = deleteConfirm?.isChecked(itemData?.classId)
            refreshNoSplitShowState(editStatus,true)
        }

        // The notice title colour is reset to red on each bind; this undoes the grey set by a
        // collapse on the previous binding.
        mBinding.noticeTitle.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.COLOR_FF4B4B
            )
        )
        // This LayoutParams object is changed in place, and topToBottom decides which view the
        // stage list sits under.
        val layoutParams: ConstraintLayout.LayoutParams = (mBinding.rvStage.layoutParams as ConstraintLayout.LayoutParams)
        if(singlePriceData == true){
            // Price style 1 starts collapsed. A merged price line is shown, the list is anchored
            // below tv_stage_price, every stage is flagged with showStageArrow 1, and the list is
            // hidden until the arrow is tapped.
            if(itemData?.priceStyleType == 1){
                mBinding.tvStageGroup.visibility = View.VISIBLE
                layoutParams.topToBottom = R.id.tv_stage_price
                setStageItemPrice(itemData)
                mBinding.viewStagesArrowEmpty.visibility = View.VISIBLE
                mBinding.noticeTitle.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.COURSE_COLOR_969CA3
                    )
                )
                mBinding.imgStageArrow.setImageResource(R.mipmap.course_shop_cart_stage_open_arrow)
                itemData?.stages?.onEach {
                    it.showStageArrow = 1
                }
                mBinding.rvStage.visibility = View.GONE
            }else{
                // Any other price style shows the list expanded under tv_countTime1, and every
                // stage has showStageArrow 0.
                layoutParams.topToBottom = R.id.tv_countTime1
                itemData?.stages?.onEach {
                    it.showStageArrow = 0
                }
                mBinding.viewStagesArrowEmpty.visibility = View.GONE
                mBinding.tvStageGroup.visibility = View.GONE
                mBinding.rvStage.visibility = View.VISIBLE
            }
            mBinding.rvStage.setData(
                tickManager,
                viewModel,
                isEditStatus, checkChangeListener, itemData, this.educationHallSwitch
            )

        }else{
            mBinding.rvStage.visibility = View.GONE
            mBinding.tvStageGroup.visibility = View.GONE
        }

        setGroupDataOrGone(
            mBinding.groupBook,
            itemData?.bookDetail
        ) {
            mBinding.bookView.setData(
                it,
                name = it.name,
                time = it.tip,
                price = it.price,
                enable = showBookItemEnable
            )
        }
        // The divider under the single-price block is shown only when that block is visible and
        // none of the book, welfare, origin-class or coupon blocks follow it.
        if (mBinding.groupSingleView.visibility == View.VISIBLE) {
            if (mBinding.groupBook.visibility == View.VISIBLE || mBinding.llWelfare.visibility == View.VISIBLE) {
                mBinding.vSingleViewLine.visibility = View.GONE
            } else if (mBinding.groupOriginClass.visibility == View.VISIBLE) {
                mBinding.vSingleViewLine.visibility = View.GONE
            } else if (mBinding.groupCollectCoupons.visibility == View.VISIBLE) {
                mBinding.vSingleViewLine.visibility = View.GONE
            } else if (mBinding.groupSelectCoupons.visibility == View.VISIBLE) {
                mBinding.vSingleViewLine.visibility = View.GONE
            } else {
                mBinding.vSingleViewLine.visibility = View.VISIBLE
            }

        } else {
            mBinding.vSingleViewLine.visibility = View.GONE
        }
        //自动取消的
        //先隐藏两个tv
        mBinding.tvCountTime.gone()
        mBinding.tvCountTime1.gone()
        //时间区展示的位置
        val countTime = if(mBinding.rvStage.visibility == View.GONE && mBinding.tvStageGroup.visibility== View.GONE){
            mBinding.tvCountTime
        }else{
            mBinding.tvCountTime1
        }
        countTime.visibility = View.VISIBLE
        if (itemData != null) {
            val autoSubmitOrderFlag = itemData?.isAutoCancelRegist
            val isPay = itemData?.isPay
            // A countdown runs only when the item is set to auto-cancel (flag 1) and is unpaid
            // (isPay 0). Otherwise any running timer is cancelled and the text is hidden.
            if (autoSubmitOrderFlag == 1 && isPay == 0) {
                // The Ref holders are mutable boxes that the timer's anonymous object captures, so
                // onTick can update the values across ticks.
                val invalidOrderText = Ref.ObjectRef<List<String>?>().apply {
                    // validOrderText is split on '&': "a&b&c" gives ["a", "b", "c"], and the hour
                    // ranges below pick index 0, 1 or 2. The list is null only when validOrderText
                    // is null.
                    this.element = itemData?.validOrderText?.split('&')
                }

                // 方式1: 根据服务端字段，计算出失效时间
                val autoCancelRegistTimeS = Ref.LongRef().apply {
                    val registCreateTime = itemData?.registCreateTime ?: 0L
                    val autoCancelRegistTime = (itemData?.autoCancelRegistTime?.toLong()?.times(1000)) ?: 0L
                    // Remaining milliseconds are creation time plus the timeout converted from
                    // seconds, minus the corrected clock. For example, 1,000,000 + 600 s × 1000 −
                    // 1,300,000 = 300,000 ms, which is 5 minutes.
                    this.element = registCreateTime + autoCancelRegistTime - getCurrentTime()
                }

                // 方式2: 根据服务端字段，直接返回失效时间(ms)
                val surplusTimeMillis = Ref.LongRef().apply {
                    // -2000 marks that the server sent no surplusTime. The checks below compare
                    // against this marker to decide which remaining time to display.
                    this.element = -2000
                }
                itemData?.surplusTime?.let {
                    surplusTimeMillis.element = it
                }

                // 结束、过期
                if (autoCancelRegistTimeS.element <= 0) {
                    countDownTimer?.cancel()
                    countTime.visibility = View.VISIBLE
                    countTime.setTextColor(resources.getColor(R.color.COLOR_TEXT_UNABLE))
                    if (itemData?.rootOrderGroupType?.let { it == 1 } == true || surplusTimeMillis.element == -2000L || TextUtils.isEmpty(
                            itemData?.invalidOrderText
                        )
                    ) {
                        countTime.text = resources.getString(R.string.course_cart_time_end)
                    } else {
                        countTime.text = itemData?.invalidOrderText
                    }
                } else {
                    // The observer reads the countDownTimer field when ON_DESTROY fires, so it
                    // cancels whichever timer is current at that moment.
                    lifecycle?.addObserver(LifecycleEventObserver { source, event ->
                        if (event == Lifecycle.Event.ON_DESTROY) {
                            // 在页面销毁时停止计时器
                            countDownTimer?.cancel()
                        }
                    })
                    countDownTimer?.cancel()
                    // The timer's length always comes from the computed registration deadline,
                    // even when the displayed value comes from surplusTime.
                    countDownTimer = object : CountDownTimer(
                        autoCancelRegistTimeS.element,
                        1000
                    ) {
                        override fun onTick(millisUntilFinished: Long) {
                            autoCancelRegistTimeS.element = millisUntilFinished

                            val hour: Int
                            val min: Int
                            val second: Int
                            // When surplusTime was given, it is reduced by 1000 on every tick
                            // before formatting and floored at 0. For example, 3,724,000 becomes
                            // 3,723,000, which is 1 h 2 min 3 s.
                            if (surplusTimeMillis.element != -2000L) {
                                surplusTimeMillis.element -= 1000
                                val surplusTimeMillisItem = surplusTimeMillis.element
                                val time: Long = if (surplusTimeMillisItem < 0) 0 else {
                                    surplusTimeMillisItem
                                }
                                // Hour, minute and second come from integer division. Minutes and
                                // seconds wrap at 60, while hours do not wrap, so 30 hours stays
                                // 30.
                                hour = (time / 3600000).toInt()
                                min = (time / 60000 % 60).toInt()
                                second = (time / 1000 % 60).toInt()
                            } else {
                                hour = (autoCancelRegistTimeS.element / 3600000).toInt()
                                min = (autoCancelRegistTimeS.element / 60000 % 60).toInt()
                                second = (autoCancelRegistTimeS.element / 1000 % 60).toInt()
                            }
                            // Without split texts, the clock is shown only below 24 hours; at 24
                            // hours or more the grey hint colour is used instead.
                            if (invalidOrderText.element.isNullOrEmpty()) {
                                if (hour < 24) {
                                    countTime.visibility = View.VISIBLE
                                    val remainText =
                                        context.getString(R.string.course_end_in_x_hour_x_min_x_s)
                                    countTime.text = String.format(
                                        remainText,
                                        intTime2String(hour),
                                        intTime2String(min),
                                        intTime2String(second)
                                    )

                                    countTime.setTextColor(resources.getColor(R.color.COLOR_TEXT_UNABLE))
                                } else {
                                    countTime.visibility = View.VISIBLE
                                    countTime.setTextColor(resources.getColor(R.color.sys_color_text_hint))
                                    countTime.text = bean?.validOrderText ?: ""
                                }
                            } else {
                                // The ranges are tested from top to bottom, and the first range
                                // containing the hour decides which text is shown.
                                when (hour) {
                                    in 25..48 -> {
                                        countTime.visibility = View.VISIBLE
                                        countTime.setTextColor(resources.getColor(R.color.sys_color_text_hint))
                                        countTime.text = invalidOrderText.element?.getOrNull(2) ?: ""
                                    }

                                    in 49..Utils.TIME_3_DAY -> {
                                        countTime.visibility = View.VISIBLE
                                        countTime.setTextColor(resources.getColor(R.color.sys_color_text_hint))
                                        countTime.text = invalidOrderText.element?.getOrNull(1) ?: ""

                                    }

                                    in Utils.TIME_1_DAY..Utils.TIME_2_DAY -> {
                                        countTime.visibility = View.VISIBLE
                                        countTime.setTextColor(resources.getColor(R.color.sys_color_text_hint))
                                        countTime.text = invalidOrderText.element?.getOrNull(0) ?: ""

                                    }

                                    in 1..24 -> {
                                        // Only this range shows the ticking clock; every other
                                        // range shows one of the fixed texts split from
                                        // validOrderText.
                                        countTime.visibility = View.VISIBLE
                                        countTime.setTextColor(resources.getColor(R.color.COLOR_TEXT_UNABLE))
                                        val remainText =
                                            context.getString(R.string.course_end_in_x_hour_x_min_x_s)
                                        countTime.text = String.format(
                                            remainText,
                                            intTime2String(hour),
                                            intTime2String(min),
                                            intTime2String(second)
                                        )
                                    }

                                    else -> {
                                        countTime.visibility = View.VISIBLE
                                        countTime.setTextColor(resources.getColor(R.color.sys_color_text_hint))
                                        countTime.text = invalidOrderText.element?.getOrNull(2) ?: ""

                                    }
                                }
                            }

                        }

                        override fun onFinish() {
                            // The refresh flags are left alone when the repository's lifecycle
                            // flag holds true. Otherwise expiry clears cartPageRefreshRequestFlag
                            // and sets couponGone on the view model.
                            if (viewModel?.repository?.courseLifecycleObserver?.value?.get()?.get() == true) {
                                return
                            }
                            viewModel?.repository?.cartPageRefreshRequestFlag?.value = false
                            viewModel?.couponGone = true
                        }
                    }.start()
                }
            } else {
                countDownTimer?.cancel()
                countTime.visibility = View.GONE
            }
        }
        // The study-room block is shown only when the item has studyRoomInfo, and is styled for
        // the cart.
        itemData?.studyRoomInfo?.apply {
            mBinding.studyRoomView.visibility = View.VISIBLE
            mBinding.studyRoomView.setData(context, this, StudyRoomItemView.StudyRoomTypeEnum.COURSE_CART)
            mBinding.studyRoomView.setTextColor(R.color.COLOR_TEXT_HINT)
        } ?: run { mBinding.studyRoomView.visibility = View.GONE }
        // 创新评级
        itemData?.classModelLevelName?.takeIf {it.isNotEmpty()
                && itemData?.starNum.isNullOrEmpty()==false
        }?.run {
            mBinding.labelInnovate.visibility = View.VISIBLE
            mBinding.starInnovate.visibility = View.VISIBLE
            mBinding.labelInnovate.text = itemData?.classModelLevelName
            //星级不为空
            itemData?.starNum?.toFloat()?.let {
                mBinding.starInnovate.setStar(it)
            }
        }?: run {
            mBinding.labelInnovate.visibility = View.GONE
            mBinding.starInnovate.visibility = View.GONE
        }
        mBinding.tvBuyAllClass.text = itemData?.notEnJoyedReasonDesc ?: ""
        // The buy-all-class prompt is visible only when notEnjoyedReason is exactly "1"; its text
        // is always set, even when it is hidden.
        mBinding.tvBuyAllClass.visibility = if (TextUtils.equals(itemData?.notEnjoyedReason?:"","1")) {
            View.VISIBLE
        } else {
            View.GONE
        }

    }


    /**
     * A ConstraintLayout Group applies its visibility to all the views it references, so this
     * hides or shows the whole block in one call.
     */
    private fun <T> setGroupDataOrGone(groupView: Group, itemData: T?, bindFun: (item: T) -> Unit) {
        setViewDataOrGone(groupView, itemData, bindFun)
    }

    /**
     * Hides v for a null value or an empty string, and returns without calling bindFun. Any other
     * value makes v visible and is then passed to bindFun.
     */
    private fun <T> setViewDataOrGone(v: View, itemData: T?, bindFun: (item: T) -> Unit) {
        itemData ?: run {
            v.visibility = View.GONE
            return
        }
        if (itemData is String && TextUtils.isEmpty(itemData)) {
            v.visibility = View.GONE
            return
        }
        v.visibility = View.VISIBLE
        bindFun(itemData)
    }


    /**
     * 刷新勾选框的选中状态与显示状态
     * isVisible 为 false 时勾选框不可见但保留占位
     */

    private fun refreshNoSplitShowState(isSelected: Boolean?, isVisible: Boolean) {
        // Only items with canSelect 1 get a boolean state, where null counts as unchecked. Every
        // other item gets null, which the click handler treats as not selectable.
        currentSelectStatus =  if(itemData?.canSelect == 1){
            isSelected?: false
        }else{
            null
        }

        // Invalid stage goods always show the disabled icon, even when isVisible is false. This
        // return happens after currentSelectStatus has already been updated above.
        if (itemData?.isStageInvalidGoods == true) {
            mBinding.ivCheckStatus.visibility = View.VISIBLE
            mBinding.ivCheckStatus.setImageResource(R.mipmap.course_icon_cart_check_status_disable)
            return
        }
        // INVISIBLE rather than GONE keeps the check box's space, so the row layout does not shift
        // between styles.
        mBinding.ivCheckStatus.visibility = if (!isVisible) {
            View.INVISIBLE
        } else {
            View.VISIBLE

        }
        when (currentSelectStatus) {
            null -> {
                mBinding.ivCheckStatus.setImageResource(R.mipmap.course_icon_cart_check_status_disable)
            }
            true -> {
                mBinding.ivCheckStatus.setImageResource(R.mipmap.course_icon_cart_check_status_true)
            }
            else -> {
                mBinding.ivCheckStatus.setImageResource(R.mipmap.course_icon_cart_check_status_false)
            }
        }
    }

    /**
     * 刷新单期价格区域
     */
    private fun refreshSinglePriceView(
        isEnable: Boolean?,
        singleStage: CartOrderListItemBean.StageItem?
    ) {
        // null hides the single-price block. true shows it with active grey and red colours, and
        // false shows it with both texts in the unavailable colour.
        when (isEnable) {
            null -> mBinding.groupSingleView.visibility = View.GONE
            true -> {
                mBinding.groupSingleView.visibility = View.VISIBLE
                mBinding.tvSingleCount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.COURSE_COLOR_969CA3
                    )
                )
                mBinding.tvSinglePrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.COURSE_COLOR_FF4B4B
                    )
                )
            }
            false -> {
                mBinding.groupSingleView.visibility = View.VISIBLE
                mBinding.tvSingleCount.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.COLOR_TEXT_UNABLE
                    )
                )
                mBinding.tvSinglePrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.COLOR_TEXT_UNABLE
                    )
                )
            }
        }
        if (mBinding.groupSingleView.visibility == View.VISIBLE) {
            // The settle-result price is looked up by classId followed by stagesNum, for example
            // "123" and 2 give "1232". A null part is turned into "null" by toString.
            val actualPrice = viewModel?.repository?.orderCartSettleResult?.value?.data?.classPriceInfoMap
                ?.get(
                    itemData?.classId.toString() +
                            (singleStage?.stagesNum).toString()
                )
            actualPrice?.originalPrice?.takeIf { it.isNotEmpty() }?.let {
                mBinding.originalPrice.visible()
                mBinding.originalPrice.text = "¥$it"
            } ?: run {
                mBinding.originalPrice.gone()
            }
            (actualPrice?.actualPrice ?: singleStage?.price)?.let {
                mBinding.tvSinglePrice.visible()
                mBinding.tvSinglePrice.text =
                    CartStageItemView.getPriceSpannableString(
                        context,
                        String.format(" %d", it),
                        12f,
                        20f
                    )
            } ?: run {
                mBinding.tvSinglePrice.gone()
            }

            val curriculumCountName = itemData?.stages?.getOrNull(0)?.curriculumCountName
            // The count text is shown as " /name" after the price, or as empty when the first
            // stage has no curriculumCountName.
            mBinding.tvSingleCount.text =
                if (curriculumCountName.isNullOrEmpty()) "" else " /${curriculumCountName}"
            // 如果标签信息有值，则显示标签
            val sequence = itemData?.classSources
             // The source label is shown only when classSources is not empty and the root group
             // type is 3.
             if(sequence.isNullOrEmpty() || itemData?.rootOrderGroupType != 3){
                mBinding.ivSinglePriceLabelAngle.visibility = View.GONE
                mBinding.tvSinglePriceLabel.visibility = View.GONE
            }else{
                mBinding.tvSinglePriceLabel.text = sequence ?: ""
                mBinding.ivSinglePriceLabelAngle.visibility = View.VISIBLE
                mBinding.tvSinglePriceLabel.visibility = View.VISIBLE
            }
        } else {
            mBinding.ivSinglePriceLabelAngle.visibility = View.GONE
            mBinding.tvSinglePriceLabel.visibility = View.GONE
            mBinding.originalPrice.gone()
        }
    }
    /**
     * 倒计时结束的情况下根据情况 更新UI
     */
    internal fun endCountDown() {
        // Greys out the single price and count when the deadline passes. The remaining steps run
        // only for rows that have a selectable state.
        mBinding.tvSinglePrice.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.COLOR_TEXT_UNABLE
            )
        )
        mBinding.tvSingleCount.setTextColor(
            ContextCompat.getColor(
                context,
                R.color.COLOR_TEXT_UNABLE
            )
        )
        if(currentSelectStatus == null){
            return
        }
        //编辑状态下倒计时结束需要清除选中状态
        if(isEditStatus){
            refreshNoSplitShowState(null, true)
            deleteConfirm?.onItemCheckedChange(itemData?.classId, false)
            return
        }
        // In normal mode this follows the same path as a manual uncheck: refresh the check box,
        // track the click event, store false in the cache, and notify the listener.
        refreshNoSplitShowState(null, true)
        TrackAgent.getInstance().track("click", "click_79M0bcHP", null);
        tickManager?.saveNoSplitChange(itemData?.classId, false)
        //正常状态下勾选单品的逻辑
        checkChangeListener?.onClassCheckChanged(itemData, false, null)
    }

    /**
     * Zero-pads single digits for the clock: 5 gives "05", and 12 stays "12".
     */
    internal fun intTime2String(time: Int): String {
        return if (time >= 10) "$time" else "0$time"
    }

    private fun getCurrentTime(): Long {
        // Adds the stored server gap to the local clock. A local time of 1,000,000 and a gap of
        // 5,000 give 1,005,000 ms.
        return System.currentTimeMillis() + PreferenceUtil.getLong("server_local_time_gap")
    }
    /**
     * Fills the merged price line. It is red for normal goods and grey for invalid stage goods,
     * and the price text is set only when the item has a classId.
     */
    private fun setStageItemPrice(data: CartOrderListItemBean.OrderClassItem?) {
        if (data?.isStageInvalidGoods == true) {
            mBinding.tvStagePrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COURSE_COLOR_969CA3
                )
            )
        } else {
            mBinding.tvStagePrice.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COURSE_COLOR_FF4B4B
                )
            )
        }
        data?.classId?.let {
            val showClassPriceMapBean = viewModel?.repository?.orderCartSettleResult?.value?.data?.showClassPriceMap?.get(data.classId ?: "")
            // The settled price is looked up by classId alone, unlike the single-price key, and
            // the item's stageMergePrice is the fallback.
            val actualPrice = showClassPriceMapBean?.actualPrice ?:data.stageMergePrice
            if (TextUtils.isEmpty(actualPrice)) {
                mBinding.tvStagePrice.text = ""
            } else {
                mBinding.tvStagePrice.text =
                    CartStageItemView.getPriceSpannableString(
                        context,
                        String.format(" %s", actualPrice),
                        12f,
                        20f
                    )
            }

            //展示原价
            val originalPrice = viewModel?.repository?.orderCartSettleResult?.value?.data?.showClassPriceMap?.get(data.classId ?: "")?.originalPrice
            if (TextUtils.isEmpty(originalPrice)) {
                mBinding.tvStageOriginPrice.text = ""
            } else {
                mBinding.tvStageOriginPrice.text = "¥${originalPrice}"
            }
        }


    }


    /**
     * Does nothing unless the item, its reminderInfo and its popup are all present. The dialog is
     * created once and reused, and its content is refreshed before each show.
     */
    private fun showNoDiagnoseTestDialog() {
        val itemData = itemData ?: return
        val reminderInfo = itemData.reminderInfo ?: return
        val popup = reminderInfo.popup ?: return
        if (noDiagnoseTestPaterDialog == null) {
            noDiagnoseTestPaterDialog = NoDiagnoseTestPaterDialog(context, object : NoDiagnoseTestPaterDialog.Callback {
                override fun onConfirm2Teacher() {

                    HashMap<String, String?>(2)
                        .also {
                            // The callback reads the outer itemData at tap time, so a dialog
                            // reused after a rebind tracks the current item.
                            it["classid"] = this@CartCourseItemDetailView.itemData?.classId
                            it["class_name"] = this@CartCourseItemDetailView.itemData?.className
                            TrackAgent.getInstance().track("click", "click_npCYljqr", it)
                        }
                    noDiagnoseTestPaterDialog?.dismiss()
                    onGetCourseAdviser()
                }
            })
        }
        noDiagnoseTestPaterDialog?.setContent(popup.content, popup.mainButton)
        noDiagnoseTestPaterDialog?.show()
        HashMap<String, String?>(2)
            .also {
                it["classid"] = itemData.classId
                it["class_name"] = itemData.className
                TrackAgent.getInstance().track("view", "view_oaQgjawl", it)
            }
    }

    /**
     * 获取课程顾问信息并处理结果
     */
    private fun onGetCourseAdviser() {
        // The request is built with a fixed channel id. Passing true as the last argument is part
        // of the request call shown here.
        val request = AdviserRequestBean().apply { channelId = "64" }
        CommonCourseAdviserRequest.getAdviserInfo(request, object : CommonCourseAdviserRequest.CallBack {
            override fun onSuccess(bean: AdviserWechatBean?) {
                // A null result is ignored. A non-empty city makes the app post a user-info
                // refresh event before the result is handled.
                if (bean == null) {
                    return
                }
                val cxt = context ?: return
                if (!TextUtils.isEmpty(bean.city)) {
                    EventBus.getDefault().post(Event_PleaseRefreshUserInfo())
                }
                CommonCourseAdviserRequest.processClickRequestResult(cxt, bean)
            }

            override fun onFailure(errorMsg: String) {
                ToastUtil.show(context, errorMsg)
            }
        }, true)
    }

}
