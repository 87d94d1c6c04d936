/*
 * Shows one cart group as a promotion banner above a nested list of classes, or as an empty
 * placeholder instead. The host calls setData on each bind. It stores the group and tick manager,
 * sets which sections are visible, passes the group to the single CartGroupListAdapter built in
 * init, and wires the banner click. On click, the banner reads the stored group, logs an event
 * chosen by isUnite, then uses the promotion type and preference flags to either stop, open the
 * promotion H5 page through the scheme route, or start SelectCourseDiscountActivity.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.resource.glide.ImageLoaderManager
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartUniteItemBinding
import com.garrora.xes.business.course.mvvm.cart.adapter.CartGroupListAdapter
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean.OrderGroupDataItem
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm
import com.garrora.xes.business.course.mvvm.cart.viewmodel.CourseCartViewModel
import com.garrora.xes.business.course.mvvm.coursediscount.activity.SelectCourseDiscountActivity

class CartUniteItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs){
    val mBinding: CourseViewCartUniteItemBinding by ViewCustomizeBinding(CourseViewCartUniteItemBinding::class.java)
    private var itemData: OrderGroupDataItem? = null
    private var tickManager: CartCourseLocalTickManager? = null
    private var groupListAdapter: CartGroupListAdapter? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_unite_item, this)
        mBinding.rvGroupList.layoutManager = LinearLayoutManager(context)
        // The adapter is created once per view and reused by every setData call. Item clicks are
        // tracked with the class id, and null items are skipped.
        groupListAdapter = CartGroupListAdapter().apply {
            itemClickTracker = {
                it?.let { item->
                    TrackAgent.getInstance().track("click", "click_79M0bcHP", mapOf("class_id" to item.classId))
                }
            }
            isUnite = 1
        }.apply {
            itemSwipeEnable = false
        }
        mBinding.rvGroupList.adapter = groupListAdapter
    }

    /**
     * Set by the caller and read only when the banner is clicked, to pick the click event. It is
     * separate from the adapter's isUnite, which init always sets to 1.
     */
    var isUnite:Int = 0

    fun setData(
        tm: CartCourseLocalTickManager?,
        isEditStatus: Boolean, deleteConfirm: ICartDeleteConfirm, listener: CartClassCheckChangeListener?,
        data: OrderGroupDataItem?, isLast:Boolean
    ) {
        itemData = data
        tickManager = tm
        // This is set before the empty check, so the footer follows isLast in both branches.
        mBinding.tvNoMore.visibility = if (isLast) View.VISIBLE else View.GONE
        // The empty branch returns before the adapter update, the banner click wiring and the view
        // event, so none of these happen for an empty group.
        if(itemData?.showEmptyView==true){
            mBinding.rvGroupList.visibility = View.GONE
            mBinding.groupPromotions.visibility = View.GONE
            mBinding.groupEmpty.visibility = View.VISIBLE
            return
        }
        mBinding.rvGroupList.visibility = View.VISIBLE
        mBinding.groupEmpty.visibility = View.GONE
        // The banner shows only when there is a description. The icon inside it is shown
        // separately, only when an image URL is present.
        if (itemData?.promotionDescription.isNullOrEmpty()) {
            mBinding.groupPromotions.visibility = View.GONE
        } else {
            TrackAgent.getInstance().track("view", "view_RG2iJbEs", null)
            mBinding.groupPromotions.visibility = View.VISIBLE
            val promotionTypeImage = itemData?.promotionTypeImage
            if (TextUtils.isEmpty(promotionTypeImage)) {
                mBinding.ivPromotion.visibility = View.GONE
            } else {
                mBinding.ivPromotion.visibility = View.VISIBLE
                ImageLoaderManager.getInstance().loadImage(promotionTypeImage, mBinding.ivPromotion)
            }
            mBinding.tvPromotion.text = itemData?.getPromotionDescShowInfo(context)
        }
        // The same listener is passed twice, once as CourseCartViewModel and once as the
        // check-change listener, with index 0.
        groupListAdapter?.setData(tickManager, listener as CourseCartViewModel, isEditStatus, deleteConfirm, listener, itemData, 0)
        // The listener is rebound on every bind. It reads the itemData field when clicked, so it
        // acts on the latest group.
        mBinding.vBgPromotion.setOnClickListener {
            // This default is written into the shared group object, so later clicks and the
            // activity argument below see 12.
            if (itemData?.parentOrderGroupType == null){
                itemData?.parentOrderGroupType = 12
            }
            if (isUnite == 1) {
                TrackAgent.getInstance().track("click", "click_763lcFKg", null)
            }
            else {
                TrackAgent.getInstance().track("click", "click_kLG01NYs",
                    mapOf("activityName" to itemData?.promotionName,
                        "activity_id" to itemData?.promotionId)
                )
            }
            // The list holds at most one entry, the promotion description, and is used only by
            // SelectCourseDiscountActivity.
            val crowds = ArrayList<String>()
            itemData?.promotionDescription?.let { it1 -> crowds.add(it1) }
            if(itemData?.promotionType==15){//类型15不跳转促销详情
                return@setOnClickListener
            }
            // Type 24 always returns here. It opens the H5 homepage only when its flag is on, and
            // never reaches the native discount screen.
            if(itemData?.promotionType==24){
                if(PreferenceUtil.getBoolFalse("xqJumpPromotionDetailSwitch")) {
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", itemData?.promotionH5Homepage)
                        .navigation(it.context)
                }
                return@setOnClickListener
            }
            // For other types, nothing opens unless this flag is on. The second flag then chooses
            // between the H5 page and the native screen.
            if (PreferenceUtil.getBoolFalse("jumpPromotionDetailSwitch")) {
                if (PreferenceUtil.getBoolFalse("config_promotion_switch")) {
                    ARouter.getInstance().build("/xes/app/SchemeManagerActivity")
                        .withString("xes_url", itemData?.promotionH5Homepage)
                        .navigation(it.context)
                }else{
                    // The grade comes from the first item in the group. If items is null, gradeId
                    // is passed as null.
                    SelectCourseDiscountActivity.startActivity(
                        context,
                        itemData?.promotionName,
                        itemData?.parentOrderGroupType.toString(),
                        itemData?.items?.get(0)?.gradeId,
                        itemData?.promotionId,
                        crowds,
                        null
                    )
                }
            }
        }
        // Every non-empty bind logs this view event, so rebinding the same group counts again.
        TrackAgent.getInstance().track("view", "view_vmUUBbIN",
            mapOf("activityName" to itemData?.promotionName, "activity_id" to itemData?.promotionId))
    }
}
