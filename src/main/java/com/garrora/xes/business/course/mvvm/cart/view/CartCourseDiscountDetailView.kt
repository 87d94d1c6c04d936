/*
 * Bottom sheet that breaks down the cart's discounts. setData fills a list header with the
 * original and discounted prices and hands the promotion groups to the adapter. showDialog then
 * shows the container, slides the content in, tints the status bar and sends a view tracking event
 * built from those groups. hideDialog, reached from the close icon or the mask, starts the exit
 * animation and only hides the container and clears the tint once it ends. Both status bar calls
 * cast the context to Activity, so any other context throws ClassCastException.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.resource.statusbar.StatusBarCompat
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartCourseDiscountDetailBinding
import com.garrora.xes.business.course.mvvm.cart.adapter.CartCourseDiscountDetailAdapter
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultBean
import com.garrora.xes.business.course.mvvm.cart.entity.CartAmountResultGroupListBean

class CartCourseDiscountDetailView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val mBinding: CourseViewCartCourseDiscountDetailBinding by ViewCustomizeBinding(CourseViewCartCourseDiscountDetailBinding::class.java)
    private val showAnimation = AnimationUtils.loadAnimation(context, R.anim.course_dialog_bottom_menu_out)
    private val hideAnimation = AnimationUtils.loadAnimation(context, R.anim.course_dialog_bottom_menu_in)

    /**
     * Kept from the last setData so showDialog can build the tracking payload; while it is null
     * the payload is an empty group array.
     */
    private var groupList: List<CartAmountResultGroupListBean>? = null

    var mAdapter: CartCourseDiscountDetailAdapter? = null

    private var tvOriginalPrice: TextView? = null
    private var tvDiscountPrice: TextView? = null
    /**
     * Only ever called from hideDialog, with false; showDialog does not notify it.
     */
    var clickListener: CartDiscountDetailListener? = null

    interface CartDiscountDetailListener {
        fun updateDiscountDetailVisible(visible: Boolean)
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_course_discount_detail, this)
        initView()
        initData()
    }

    private fun initView() {
        mBinding.recyclerView.run {
            setPullRefreshEnabled(false)
            setLoadingMoreEnabled(false)
            layoutManager = LinearLayoutManager(context)
            // The header is inflated separately with no parent, so its price views are found on it
            // directly rather than through mBinding.
            val headerView = LayoutInflater.from(this@CartCourseDiscountDetailView.context).inflate(R.layout.course_view_cart_course_coupon_detail_header, null)
            mBinding.recyclerView.addHeaderView(headerView)
            tvOriginalPrice = headerView.findViewById(R.id.tv_original_price)
            tvDiscountPrice = headerView.findViewById(R.id.tv_discount_price)
        }
        mAdapter = CartCourseDiscountDetailAdapter(context)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun initData() {
        mBinding.imgClose.setOnClickListener { hideDialog() }
        mBinding.viewMask.setOnClickListener { hideDialog() }
    }

    fun setData(data: CartAmountResultBean?): CartCourseDiscountDetailView {
        // Null data or a null field shows 0 in either price.
        tvOriginalPrice?.text = data?.originalPrice ?: "0"
        tvDiscountPrice?.text = "${data?.offPrice ?: 0}"
        groupList = data?.groupList
        mAdapter?.setData(groupList)
        // Returns the view so a caller can chain setData(x).showDialog().
        return this
    }

    fun showDialog() {
        mBinding.flContainer.visibility = VISIBLE
        mBinding.llContent.startAnimation(showAnimation)
        StatusBarCompat.setStatusBarColor(context as Activity, Color.parseColor("#50000000"))
        //------埋点在此----
        val groupArray = JsonArray()
        // Each group becomes an object with its promotionType and a class_name array of class
        // names; two groups give a two-element array, serialized to a string below.
        groupList?.forEach {
            val promotionObj = JsonObject()
            promotionObj.addProperty("promotionType", it.promotionType)
            val classArray = JsonArray()
            it.classList?.forEach { classBean ->
                classArray.add(classBean.className)
            }
            promotionObj.add("class_name", classArray.asJsonArray)

            groupArray.add(promotionObj.asJsonObject)
        }
        // A null or empty groupList still sends the event, with "[]" as promotion_groups.
        val trackData = mapOf("promotion_groups" to groupArray.toString())
        TrackAgent.getInstance().track("view", "view_appPromotionDalog", trackData)
    }

    fun hideDialog() {
        mBinding.llContent.startAnimation(hideAnimation)
        // The container stays visible until the end callback, so the exit animation can play out
        // before it is set to GONE.
        hideAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {

            }

            override fun onAnimationEnd(animation: Animation) {
                mBinding.flContainer.visibility = GONE
                StatusBarCompat.setStatusBarColor(context as Activity, Color.parseColor("#00000000"))
            }

            override fun onAnimationRepeat(animation: Animation) {
            }
        })
        // The owner is notified immediately, before the exit animation finishes.
        clickListener?.updateDiscountDetailVisible(false)
    }

    fun destroy() {
        mBinding.llContent.clearAnimation()
        // Only stops the animations; visibility and the status bar colour are left as they are.
        showAnimation.cancel()
        hideAnimation.cancel()
    }

}
