/*
 * A ConstraintLayout that shows the header of a course detail page from a ClassDetailBean: title
 * labels, price, welfare chips, promotion banner, service features, instalment tips, teacher,
 * study room and must-see labels. setData fills nearly every view and keeps the bean in
 * classDetail. The click handlers it registers read classDetail when they run, so a later setData
 * changes what they act on. For a flash-sale promotion (type 15) it starts a
 * TimeLimitCountDownTimer that rewrites the promotion text each second, and a lifecycle observer
 * cancels that timer when the host is destroyed. Clicks open dialogs or pages through ARouter and
 * send TrackAgent events.
 */
package com.garrora.xes.business.course.mvvm.detail.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.saas.corebusiness.utils.CheckLoginUtils
import com.garrora.xes.app.common.ktx.ext.view.getTypeface
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.ext.view.visibleOrGone
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.mvvm.studyroom.StudyRoomItemView
import com.garrora.xes.app.common.ktx.utils.SymbolUtils
import com.garrora.xes.app.common.ktx.widget.FlowLayoutManager
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewDetailCourseNewBinding
import com.garrora.xes.business.course.mvvm.cart.entity.WelfareIconBean
import com.garrora.xes.business.course.mvvm.cart.listener.IOrderWelfareDialogServiceService
import com.garrora.xes.business.course.mvvm.coursediscount.activity.SelectCourseDiscountActivity
import com.garrora.xes.business.course.mvvm.detail.dialog.SpecialTeachDialog
import com.garrora.xes.business.course.mvvm.detail.dialog.StagesPayDialog
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.cytato.commonutils.Utils
import com.elbevio.business.course.ClassRoomDesAdapter
import com.elbevio.business.widget.calendar.utils.BracketsStringUtils
import com.elbevio.business.widget.calendar.utils.TimeUtils
import io.reactivex.disposables.Disposable

/**
 * The host context is cast to LifecycleOwner in init, to AppCompatActivity for the welfare dialog
 * and to FragmentActivity for the instalment dialog. Any other context throws ClassCastException
 * at that point.
 */
class DetailCourseView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * The shown code invokes only onRequestClassRoom, when the study-room change-time text is
     * tapped.
     */
    var callback: Callback? = null
    private var countDownDisposable: Disposable? = null
    /**
     * Holds the single active flash-sale countdown. showTimeLimitActivity cancels it before
     * replacing it, and countDownDestroyObserver cancels it on ON_DESTROY.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Built on the first service click and reused afterwards, so it keeps the features list and
     * dialogType it was created with.
     */
    private var serviceFeatureDialog: SpecialTeachDialog? = null
    private var dialogType: String? = null
    private var classDetail: ClassDetailBean? = null
    /**
     * Internal rather than private so TimeLimitCountDownTimer can write tvLianbaoDiscount
     * directly.
     */
    internal val mBinding: CourseViewDetailCourseNewBinding by ViewCustomizeBinding(CourseViewDetailCourseNewBinding::class.java)

    // 观察者
    private var mLifecycle: Lifecycle? = null
    /**
     * Stops the timer when the host reaches ON_DESTROY, so ticks no longer write into views of a
     * destroyed screen. It is registered only when a countdown starts.
     */
    private val countDownDestroyObserver = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_DESTROY) {
            countDownTimer?.cancel()
        }
    }

    init {
        inflate(context, R.layout.course_view_detail_course_new, this)
        // This cast throws if the context is not a LifecycleOwner. The lifecycle is kept so
        // showTimeLimitActivity can attach countDownDestroyObserver later.
        mLifecycle = (context as LifecycleOwner).lifecycle
    }

    fun getCourseLabelView(): View {
        return mBinding.courseLabel
    }

    /**
     * A null bean returns at once and leaves whatever the previous call displayed.
     */
    fun setData(data: ClassDetailBean?) {
        if (data == null) return
        classDetail = data

        // featureType is nullable, so a null value becomes the text "null" here. The result is
        // later passed to SpecialTeachDialog.
        dialogType = data.featureType.toString()
        var leftLabel: String = ""
        var right: String = ""

        // Only the first two capacity labels are used, as the left and right label. For
        // ["A","B","C"], left is "A", right is "B" and "C" is ignored. An empty or null list
        // leaves both as "".
        var i = 0
        val classCapacityLabelNameList: List<String>? = classDetail?.classCapacityLabelNameList
        if (classCapacityLabelNameList != null) {
            i = 0
            val size: Int = classCapacityLabelNameList.size
            while (i < size) {
                if (i == 0) {
                    leftLabel = classCapacityLabelNameList[i]
                }
                if (i == 1) {
                    right = classCapacityLabelNameList[i]
                }
                i++
            }
        }
        // The welfare row appears when either the name list or the icon list has items.
        val isNeadWelfare = (classDetail?.welfareNameList?.isNotEmpty() == true) || (classDetail?.iconList?.isNotEmpty() == true)
        if (!isNeadWelfare) {
            mBinding.vWelfareClick.visibility = View.GONE
        } else {
            mBinding.vWelfareClick.visibility = View.VISIBLE
            // Clearing first keeps repeated setData calls from piling up chips. Icons are always
            // added before text chips.
            mBinding.courseViewDetailLlWelfare.removeAllViews()
            classDetail?.iconList?.forEach { iconBean: WelfareIconBean ->
                addImageView(iconBean)
            }
            classDetail?.welfareNameList?.forEach { name ->
                addTextView(name)
            }

            mBinding.vWelfareClick.setOnClickListener {
                // Resolves the dialog service by router path. The cast fails if something else is
                // registered there.
                val service = ARouter.getInstance().build("/xes/app/OrderWelfareDialog").navigation() as IOrderWelfareDialogServiceService
                // Passes claId or "" and the toString forms of the welfare names and promotion
                // detail ids. The stage list is reduced to its stage numbers, skipping null items
                // and null stageNum.
                service.showDialog((context as AppCompatActivity).supportFragmentManager,
                        classDetail?.claId ?: "",
                        classDetail?.welfareNameList.toString(),
                        classDetail?.promotionDetailIds?.toString() ?: "",
                        ArrayList<Int>().apply {
                            classDetail?.stageList?.forEach { item ->
                                item?.stageNum?.let { num -> this.add(num) }
                            }
                        }
                )
            }
        }
        // Labels must be set before the title text.
        mBinding.courseLabel.setLabels(leftLabel, right)
        mBinding.courseLabel.setText(BracketsStringUtils.convert(context, classDetail?.claName ?: ""))

        val modelLevel = data.classModelLevel
        if (TextUtils.isEmpty(modelLevel)) {
            mBinding.labelInnovate.visibility = View.GONE
        } else {
            mBinding.labelInnovate.visibility = View.VISIBLE
            mBinding.starInnovate.visibility = View.VISIBLE
            mBinding.labelInnovate.text = modelLevel
            mBinding.starInnovate.setStarCount(data.starNum)
            mBinding.starInnovate.setStar(data.starNum)
        }

        mBinding.tvCourseTime.text = data.classTimeDisplay ?: ""
        // Hidden when the bean has no time display text, because classTimeDisplay null becomes "".
        mBinding.tvCourseTime.visibleOrGone(mBinding.tvCourseTime.text?.isNotEmpty() ?: false)

        val promotionsItem = data.promotions
        // Price precedence: with more than one stage, the current stage's remaining price;
        // otherwise the promotion's actualPrice for a flash sale (type 15); otherwise realPrice.
        // For example, two stages show curStageRemainActuaPrice even during a flash sale.
        if (data.stageList != null && data.stageList?.size!! > 1) {
            // 分期班
            mBinding.tvPrice.text = SymbolUtils.priceLable(context, data.curStageRemainActuaPrice.toString(), 16f, 22f)
        } else {
            if (promotionsItem != null && promotionsItem.promotionType == 15) {
                mBinding.tvPrice.text = SymbolUtils.priceLable(context, promotionsItem.actualPrice.toString(), 16f, 22f)
            } else {
                mBinding.tvPrice.text = SymbolUtils.priceLable(context, data.realPrice.toString(), 16f, 22f)
            }
        }
        mBinding.tvPrice.setTypeface(context.getTypeface("fonts/price_num_font.ttf"), Typeface.BOLD)
        // The "¥" prefix is always added, but the view is hidden when origPrice is empty.
        mBinding.tvClassOriginPrice.visibility = if (TextUtils.isEmpty(data.origPrice)) View.GONE else View.VISIBLE
        mBinding.tvClassOriginPrice.text = "¥" + data.origPrice
        // Renders as "/" plus the text, or nothing when remainCountText is null.
        mBinding.tvClassCount.text = if (data.remainCountText != null) "/" + data.remainCountText else ""
        val registerStatusText = data.registerStatusText

        if (registerStatusText.isNullOrEmpty()) {
            mBinding.tvClassRemainPersonsDesc.visibility = View.GONE
        } else {
            mBinding.tvClassRemainPersonsDesc.visibility = View.VISIBLE
            mBinding.tvClassRemainPersonsDesc.text = registerStatusText ?: ""
        }

        // The guideline moves down 42dp when the promotion banner is shown and back to 0 when it
        // is hidden, so the content below clears the banner.
        val guidParams = mBinding.viewGuideLine.layoutParams as ConstraintLayout.LayoutParams
        if (TextUtils.isEmpty(promotionsItem?.promotionId)) {
            mBinding.groupLianbao.visibility = View.GONE
            guidParams.setMargins(0, ScreenUtil.dip2px(context, 0f), 0, 0)
        } else {
            mBinding.groupLianbao.visibility = View.VISIBLE
            guidParams.setMargins(0, ScreenUtil.dip2px(context, 42f), 0, 0)
            // 15：秒杀活动
            if (promotionsItem != null && promotionsItem.promotionType == 15) {
                // Only the first rule's description and images are used for a flash sale. A
                // missing first rule gives null URLs and an empty description.
                promotionsItem.ruleDetails?.run {
                    val description = getOrNull(0)?.description
                    if (description.isNullOrEmpty()) {
                        showTimeLimitActivity(promotionsItem, "")
                    } else {
                        showTimeLimitActivity(promotionsItem, description)
                    }
                    ImageLoaderManager.getInstance().loadImage(getOrNull(0)?.promotionBackgroundImgUrl, mBinding.imgLianbaoBg)
                    ImageLoaderManager.getInstance().loadImage(getOrNull(0)?.promotionImgUrl, mBinding.imgLianbaoIcon)
                }
            } else if (promotionsItem != null && !TextUtils.isEmpty(promotionsItem.promotionId)) {
                // Joins every non-empty rule description with single spaces, so "A", "", "B"
                // becomes "A B". If nothing is collected, promotionName is used, then
                // promotionTypeName.
                val discountList = StringBuilder()
                promotionsItem.ruleDetails?.run {
                    for (ruleDatailsItem in this@run) {
                        val description = ruleDatailsItem?.description
                        if (!TextUtils.isEmpty(description)) {
                            if (discountList.isNotEmpty()) {
                                discountList.append(" ")
                            }
                            discountList.append(description)
                        }
                    }
                    ImageLoaderManager.getInstance().loadImage(getOrNull(0)?.promotionBackgroundImgUrl, mBinding.imgLianbaoBg)
                    ImageLoaderManager.getInstance().loadImage(getOrNull(0)?.promotionImgUrl, mBinding.imgLianbaoIcon)
                }
                if (discountList.isEmpty()) {
                    if (!TextUtils.isEmpty(promotionsItem.promotionName)) {
                        discountList.append(promotionsItem.promotionName)
                    } else if (!TextUtils.isEmpty(promotionsItem.promotionTypeName)) {
                        discountList.append(promotionsItem.promotionTypeName)
                    }
                }
                mBinding.tvLianbaoDiscount.text = discountList.toString()
                // The view event is sent only for non-flash promotions that have an id. The
                // flash-sale branch above sends none.
                val properties: MutableMap<String, Any?> = HashMap()
                properties["cla_id"] = classDetail?.claId
                properties["type"] = classDetail?.promotions?.promotionType
                properties["promotionId"] = classDetail?.promotions?.promotionId
                properties["request_id"] = classDetail?.requestId ?: ""
                properties["strategy_info"] = classDetail?.strategyInfo ?: mutableMapOf<String, Any?>()
                properties["activityName"] = classDetail?.promotions?.promotionName
                properties["activity_id"] = classDetail?.promotions?.promotionId
                TrackAgent.getInstance().track("view", "129-3305", properties)
            }
            // Registered whenever promotionId is non-empty, including flash sales, for which
            // goDiscountPage takes no action. Unlike the banner text, the descriptions go into a
            // list, with the same name fallbacks.
            mBinding.imgLianbaoBg.onNoDoubleClick {
                val properties: MutableMap<String, Any?> = HashMap()
                properties["cla_id"] = classDetail?.claId
                properties["type"] = classDetail?.promotions?.promotionType
                properties["promotionId"] = classDetail?.promotions?.promotionId
                properties["request_id"] = classDetail?.requestId ?: ""
                properties["strategy_info"] = classDetail?.strategyInfo ?: mutableMapOf<String, Any?>()
                properties["activityName"] = classDetail?.promotions?.promotionName
                properties["activity_id"] = classDetail?.promotions?.promotionId
                TrackAgent.getInstance().track("click", "129-3306", properties)
                classDetail?.promotions?.run {
                    val discountList = ArrayList<String>()
                    this.ruleDetails?.run {
                        for (ruleDatailsItem in this) {
                            val description = ruleDatailsItem?.description
                            if (!description.isNullOrEmpty()) {
                                discountList.add(description)
                            }
                        }
                    }
                    if (discountList.isEmpty()) {
                        if (!TextUtils.isEmpty(this.promotionName)) {
                            discountList.add(this.promotionName ?: "")
                        } else if (!TextUtils.isEmpty(this.promotionTypeName)) {
                            discountList.add(this.promotionTypeName ?: "")
                        }
                    }

                    // "it" is the clicked view, supplied by onNoDoubleClick and used as the
                    // navigation context.
                    goDiscountPage(it, this, discountList)
                }
            }
        }
        val llserviceFeature = mBinding.vServiceClick
        // Only featureType "0" builds the " · "-joined label text and shows the row, for example
        // "A · B". The view event is sent for any non-empty features, whatever the type.
        if (!data.features.isNullOrEmpty()) {
            if (data.featureType == "0") {
                val discountList = StringBuilder()
                for (item in data.features.orEmpty()) {
                    if (item != null) {
                        if (!TextUtils.isEmpty(item.label)) {
                            if (discountList.isNotEmpty()) {
                                discountList.append(" · ")
                            }
                            discountList.append(item.label)
                        }
                    }
                }
                mBinding.tvServiceInfo.text = discountList.toString()
                llserviceFeature.visibility = View.VISIBLE
            }
            val properties: MutableMap<String, Any?> = HashMap()
            properties["cla_id"] = classDetail?.claId
            properties["request_id"] = classDetail?.requestId ?: ""
            properties["strategy_info"] = classDetail?.strategyInfo
                    ?: mutableMapOf<String, Any?>()
            TrackAgent.getInstance().track("view", "129-3307", properties)
        }
        // Registered even when features is empty. In that case a tap only sends the click event,
        // because the dialog block needs a non-null features list.
        llserviceFeature.onNoDoubleClick {
            val properties: MutableMap<String, Any?> = HashMap()
            properties["cla_id"] = classDetail?.claId
            properties["request_id"] = classDetail?.requestId ?: ""
            properties["strategy_info"] = classDetail?.strategyInfo
                    ?: mutableMapOf<String, Any?>()
            TrackAgent.getInstance().track("click", "129-3308", properties)
            classDetail?.features?.apply {
                if (serviceFeatureDialog == null) {
                    // Created once with the features current at the first click; later clicks only
                    // show it again.
                    serviceFeatureDialog = SpecialTeachDialog(context, this, dialogType)
                }
                serviceFeatureDialog?.show()
            }
        }

        val clStageTips = mBinding.clStageTips

        // Instalment tips need more than one stage, a non-empty allPriceText and priceModelType
        // "1". Otherwise they are hidden.
        if (data.stageList != null && data.stageList?.size!! > 1) {
            if (!data.allPriceText.isNullOrEmpty() && TextUtils.equals(data.priceModelType, "1")) {
                mBinding.tvStageDes.text = data.allPriceText
                clStageTips.visibility = View.VISIBLE
                clStageTips.onNoDoubleClick {
                    StagesPayDialog.showDialog((context as FragmentActivity).supportFragmentManager, data)
                }
            } else {
                clStageTips.visibility = View.GONE
            }
        } else {
            clStageTips.visibility = View.GONE
        }
        val llCourseInfo = mBinding.llCourseInfoOther
        // This must run after the welfare, service and stage rows are set above, because it reads
        // their visibility. The container is shown if any of the three is visible.
        if (clStageTips.visibility == View.VISIBLE || mBinding.vServiceClick.visibility == View.VISIBLE || mBinding.vWelfareClick.visibility == View.VISIBLE) {
            llCourseInfo.visible()
        } else {
            llCourseInfo.gone()
        }

        mBinding.teacherView.data = classDetail
        classDetail?.run {
            if (this.classCountAndScheduleTimesText.isNullOrEmpty()) mBinding.tvClassHour.visibility =
                View.GONE else {
                mBinding.tvClassHour.visibility = View.VISIBLE
                mBinding.tvClassHour.text = classDetail?.classCountAndScheduleTimesText
            }

            // The study-room block shows only when studyRoomInfo is present; otherwise both the
            // room view and its change-time text are hidden.
            this.studyRoomInfo?.let {

                mBinding.studyRoomView.visibility = View.VISIBLE
                // The change-time link is hidden when its title is empty, but its click handler is
                // still registered below.
                if (it.studyRoomChangeTimeTitle.isNullOrEmpty()) mBinding.tvUpdateClassRoomTime.visibility =
                    View.GONE else {
                    mBinding.tvUpdateClassRoomTime.visibility = View.VISIBLE
                    mBinding.tvUpdateClassRoomTime.text = it.studyRoomChangeTimeTitle
                }
                mBinding.studyRoomView.setData(
                    context,
                    it,
                    StudyRoomItemView.StudyRoomTypeEnum.CLASS_DETAIL
                )
                mBinding.tvUpdateClassRoomTime.onNoDoubleClick {
                    callback?.onRequestClassRoom()
                }
            } ?: let {
                mBinding.studyRoomView.visibility = View.GONE
                mBinding.tvUpdateClassRoomTime.visibility = View.GONE
            }
        }

        val mustSeeLabels = data.mustSeeLabels
        if (mustSeeLabels != null) {
            // Each call builds a new layout manager and a new adapter over a mutable copy of the
            // labels. An empty list still shows the list view; only null hides it.
            mBinding.rvClassCourseDes.layoutManager = FlowLayoutManager()
            mBinding.rvClassCourseDes.adapter = ClassRoomDesAdapter(mustSeeLabels.toMutableList(), ClassRoomDesAdapter.LabelType.CLASS_DETAIL)
            mBinding.rvClassCourseDes.visibility = View.VISIBLE
        } else {
            mBinding.rvClassCourseDes.visibility = View.GONE
        }
    }

    /**
     * Builds one welfare text chip: wrap width, 20dp high, 6dp side padding and 8dp left and
     * bottom margins, vertically centred in the welfare row.
     */
    private fun addTextView(str: String) {
        val textView = TextView(context)
        textView.id = generateViewId()
        textView.text = str
        textView.setTextColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_FF8014))
        textView.textSize = 11f
        textView.setPadding(Utils.dp2px(context, 6f), 0, Utils.dp2px(context, 6f), 0)
        val height = Utils.dp2px(context, 20f)
        textView.background =
            ContextCompat.getDrawable(context, R.drawable.course_bg_radius_4_fff1e0)
        val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height)
        params.leftMargin = Utils.dp2px(context, 8f)
        params.bottomMargin = Utils.dp2px(context, 8f)
        textView.layoutParams = params
        textView.gravity = Gravity.CENTER_VERTICAL
        mBinding.courseViewDetailLlWelfare.addView(textView)
    }

    /**
     * Builds one welfare icon at icon.width dp by 20dp, with 8dp left and bottom margins. A null
     * width gives a zero-width view.
     */
    private fun addImageView(icon: WelfareIconBean) {
        val imageView = ImageView(context)
        imageView.id = generateViewId()
        ImageLoaderManager.getInstance().loadImage(icon.iconUrl, imageView)
        val width = Utils.dp2px(context, icon.width?.toFloat() ?: 0f)
        val height = Utils.dp2px(context, 20f)
        val params = LinearLayout.LayoutParams(width, height)
        params.leftMargin = Utils.dp2px(context, 8f)
        params.bottomMargin = Utils.dp2px(context, 8f)
        imageView.layoutParams = params
        mBinding.courseViewDetailLlWelfare.addView(imageView)
    }

    /**
     * Returns early when the login check returns false. Type 24 opens promotionUrl through the
     * scheme activity when the xqJumpPromotionDetailSwitch preference is true. Type 15 does
     * nothing. Other types need jumpPromotionDetailSwitch; config_promotion_switch then chooses
     * the H5 page or SelectCourseDiscountActivity.
     */
    private fun goDiscountPage(
        it: View,
        promotionsItem: ClassDetailBean.PromotionsItem,
        discountList: ArrayList<String>
    ) {
        if (CheckLoginUtils.checkAndNavigateToLogin("", "").not()) {
            return
        }
        when (promotionsItem.promotionType) {
            24 -> {
                if (PreferenceUtil.getBoolFalse("xqJumpPromotionDetailSwitch")) {
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                        .withString(
                            "xes_url",
                            classDetail?.promotions?.promotionUrl
                        )
                        .navigation(it.context)
                }
            }
            15 -> {
                //秒杀活动
            }
            else -> {
                if (PreferenceUtil.getBoolFalse("jumpPromotionDetailSwitch")) {
                    if (PreferenceUtil.getBoolFalse("config_promotion_switch")) {
                        //跳H5
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withString(
                                "xes_url",
                                classDetail?.promotions?.promotionUrl
                            )
                            .navigation(it.context)
                    } else {
                        // Passes the collected descriptions, termType as text ("null" when
                        // absent), gradeId and the promotion id.
                        SelectCourseDiscountActivity.startActivity(
                            context, promotionsItem.promotionTypeName,
                            classDetail?.termType.toString(),
                            classDetail?.gradeId,
                            promotionsItem.promotionId,
                            discountList, null
                        )
                    }
                }
            }
        }
    }

    private fun getTimeLimitShowTime(endTime: Long): String {
        var showTime = TimeUtils.millis2String(endTime, "MM月dd日HH:mm:ss")
        try {
            val split = showTime.split(":")
            val ss = split[split.size - 1]
            if (ss.toInt() > 0) {
                //有秒
                showTime = showTime
            } else {
                showTime = showTime.substring(0, showTime.length - ss.length - 1)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return showTime
    }


    private fun zoomImage(bgimage: Bitmap, newWidth: Double, newHeight: Double): Bitmap {
        // 获取这个图片的宽和高
        val width = bgimage.width.toFloat()
        val height = bgimage.height.toFloat()
        // 创建操作图片用的matrix对象
        val matrix = Matrix()
        // 计算宽高缩放率
        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight)
        return Bitmap.createBitmap(
            bgimage, 0, 0, width.toInt(), height.toInt(),
            matrix, true
        )
    }

    /**
     * Writes into the original-price view without changing its visibility. A null or empty price
     * leaves the text as it was.
     */
    fun setRemainPrice(price: String?) {
        if (!TextUtils.isEmpty(price)) {
            mBinding.tvClassOriginPrice.text =
                SymbolUtils.priceLable(context, price ?: "", 16f, 22f)
        }
    }

    /**
     * Estimates server time as local time plus a stored gap. A local time of 1,000 ms and a gap of
     * 200 give 1,200. A gap of 0 returns plain local time.
     */
    fun getServerTime(): Long {
        val currentTimeMillis = System.currentTimeMillis()
        val timeGap: Long = PreferenceUtil.getLong("server_local_time_gap")
        return currentTimeMillis + timeGap
    }

    fun onRelease() {
        countDownDisposable?.run {
            dispose()
            countDownDisposable = null
        }
    }

    /**
     * Remaining time is endTime minus estimated server time. With endTime 10,000 and server time
     * 4,000, a 6,000 ms countdown starts if countdownFlag is set. An expired deadline or a cleared
     * flag shows the static description instead.
     */
    private fun showTimeLimitActivity(
        promotionItem: ClassDetailBean.PromotionsItem?,
        description: String?
    ) {
        promotionItem?.let {
            val remainTime = it.endTime - getServerTime()
            if (remainTime > 0 && it.countdownFlag) {
                mLifecycle?.addObserver(countDownDestroyObserver)
                if (countDownTimer != null) {
                    countDownTimer?.cancel()
                }
                // The timer writes the description plus the remaining time into tvLianbaoDiscount
                // on every tick.
                countDownTimer = TimeLimitCountDownTimer(remainTime, this, description).start()
            } else {
                mBinding.tvLianbaoDiscount.text = description
            }
        }
    }

    /**
     * Pads to two digits for the countdown, so 7 gives "07", 12 gives "12" and 100 gives "100".
     */
    internal fun intTime2String(time: Int): String {
        return if (time >= 10) {
            time.toString()
        } else {
            "0$time"
        }
    }

    /**
     * Host hook for requests from this view.
     */
    interface Callback {
        fun onRefreshBottom()
        fun onRequestOriginPrice()
        fun onRequestClassRoom()
    }
}
