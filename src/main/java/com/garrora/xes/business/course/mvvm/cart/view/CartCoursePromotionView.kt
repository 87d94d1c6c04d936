/*
 * Shows one promotion row for a cart order group and handles taps on it. setData stores the group
 * as viewData, loads the promotion type image, fills the description and shows the "more"
 * indicator when a jump is allowed. A later click reads that same viewData to send a tracking
 * event, then either stops or opens the H5 page or the discount selection screen. Jump rules come
 * from boolean preference switches read again at each bind and each click. viewData starts null,
 * so setData has to run before a click can carry any promotion data.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartPromotionGuideBinding
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel
import com.garrora.xes.business.course.mvvm.coursediscount.activity.SelectCourseDiscountActivity

class CartCoursePromotionView  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Written only by setData and read by the click listener, so a click always acts on the most
     * recently bound group.
     */
    var viewData: CartOrderListItemBean.OrderGroupDataItem? = null
        private set
    /**
     * Only while this is true does setData send the view tracking event.
     */
    var inList = true
    private val mBinding by ViewCustomizeBinding(CourseViewCartPromotionGuideBinding::class.java)
    val CONFIG_PROMOTION_SWITCH = "config_promotion_switch"

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_promotion_guide, this)

        setOnClickListener { view ->
            if (viewData?.parentOrderGroupType == null) {
                // Fills a missing parentOrderGroupType on the shared bean itself, so the discount
                // screen receives "12" as its group type string.
                viewData?.parentOrderGroupType = 12
            }
            TrackAgent.getInstance().track(
                "click", "click_kLG01NYs",
                mapOf("activityName" to viewData?.promotionName, "activity_id" to viewData?.promotionId)
            )

            val descList = ArrayList<String>()
            viewData?.promotionDescription?.let { descList.add(it) }

            // Type 15 never navigates. Type 24 opens its H5 page only when
            // xqJumpPromotionDetailSwitch is on and then stops. Any other type, including null,
            // continues only when jumpPromotionDetailSwitch is on.
            when (viewData?.promotionType) {
                15 -> {
                    return@setOnClickListener
                }

                24 -> {
                    if (PreferenceUtil.getBoolFalse("xqJumpPromotionDetailSwitch")) {
                        ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                            .withString("xes_url", viewData?.promotionH5Homepage)
                            .navigation(view.context)
                    }
                    return@setOnClickListener
                }

                else -> {
                    if (!PreferenceUtil.getBoolFalse("jumpPromotionDetailSwitch")) {
                        return@setOnClickListener
                    }
                }
            }

            // With the config switch on, the promotion's H5 homepage is opened through the scheme
            // router. Otherwise the discount selection screen opens with the first item's gradeId
            // and the single-entry or empty description list.
            if (PreferenceUtil.getBoolFalse(CONFIG_PROMOTION_SWITCH)) {
                ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                    .withString("xes_url", viewData?.promotionH5Homepage)
                    .navigation(view.context)
            } else {
                SelectCourseDiscountActivity.startActivity(
                    context,
                    viewData?.promotionName, viewData?.parentOrderGroupType.toString(),
                    viewData?.items?.get(0)?.gradeId, viewData?.promotionId, descList, null
                )
            }
        }
    }

    /**
     * Binds a group and may send a view tracking event on every call, including rebinds of the
     * same group.
     */
    fun setData(itemData: CartOrderListItemBean.OrderGroupDataItem?, viewModel: CourseCartViewModel?) {
        viewData = itemData
        if (TextUtils.isEmpty(itemData?.promotionTypeImage)) {
            mBinding.ivPromotion.visibility = View.GONE
        } else {
            mBinding.ivPromotion.visibility = View.VISIBLE

            ImageLoaderManager.getInstance().loadImage(itemData?.promotionTypeImage, mBinding.ivPromotion)
        }
        // 设置促销描述，优先使用结算结果里的描述
        mBinding.tvPromotion.text = viewModel?.repository?.orderCartSettleResult?.value?.data?.classPriceMap?.let {
            it.get(viewData?.promotionId)?.run {
                HighlightStrUtil.matchHighlight(
                    ContextCompat.getColor(context, R.color.COMMON_KTX_COLOR_F45D00),
                    this.promotionDescription ?: "",
                    this.promotionDescriptionHighlightList
                )

            }
        }
        // Falls back to the group's own display description when the settle result gave nothing or
        // an empty string.
        if (mBinding.tvPromotion.text.isNullOrEmpty()) {
            mBinding.tvPromotion.text = viewData?.getPromotionDescShowInfo(context)
        }

        //埋点
        if (viewData?.getPromotionDescShowInfo(context) != null && inList) {
            TrackAgent.getInstance().track(
                "view", "view_vmUUBbIN",
                mapOf("activityName" to viewData?.promotionName, "activity_id" to viewData?.promotionId)
            )
        }

        // Uses the same rules as the click listener, so the indicator is visible exactly when a
        // tap can navigate.
        mBinding.vPromotionMore.visibility =
            if (isCanJumpPromotion(itemData?.promotionType)) View.VISIBLE else View.GONE
    }

    /**
     * The default 0 falls into the else branch, as does null, so both depend on
     * jumpPromotionDetailSwitch.
     */
    private fun isCanJumpPromotion(promotionType: Int? = 0): Boolean {
        return when (promotionType) {
            15 -> false
            24 -> PreferenceUtil.getBoolFalse("xqJumpPromotionDetailSwitch")
            else -> PreferenceUtil.getBoolFalse("jumpPromotionDetailSwitch")
        }
    }

}
