/*
 * Shows a bottom-sheet dialog that lists order coupons, which it loads from the network one page
 * at a time. initData parses the constructor JSON once into a request bean. Each getData call
 * writes the current page and page size onto that bean and sends it, and the response handler
 * fills the adapter, adds a one-time rules header and turns load-more on or off. Refresh resets
 * currentPage to 1 and load-more increments it before fetching. A null response on a later page
 * steps currentPage back, so the listener and the handler both depend on currentPage, haveMorePage
 * and isAddHeader.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.dialog.coupon

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.garrora.xes.app.common.ktx.base.BaseViewModel
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.FragmentViewBinding
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.net.NetHelper
import com.garrora.xes.app.netbusiness.model.BaseResponse
import com.garrora.xes.app.resource.widget.xrecyclerview.XRecyclerView
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.app.XesAPPComponent
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber
import com.elbevio.jazhanghui.activity.databinding.DialogCouponSelectListBinding
import com.elbevio.jazhanghui.activity.mvp.transferclass.model.OrderCouponRequestBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.adapter.NewCouponListAdapter
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.CouponBean
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.PYCouponBean
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter

/**
 * If requestJson is empty, the request bean stays null, so getData sets no paging fields and
 * passes null to getOrderCouponList.
 */
class CouponSelectListDialog(val requestJson: String) : MVVMBottomAnimDialog<BaseViewModel>() {

    private val mBinding: DialogCouponSelectListBinding by FragmentViewBinding(DialogCouponSelectListBinding::class.java, this)

    private var classPrice: Int = 0

    val dp16 by lazy { ScreenUtil.dip2px(context, 16f) }

    /**
     * Keeps the rules header from being added again when later pages arrive.
     */
    private var isAddHeader = false

    /**
     * Taken from the last item of the latest non-empty page; after each response it decides
     * whether load-more is enabled.
     */
    private var haveMorePage  = false



    /**
     * Starts from an empty mutable list, so later pages can clear the adapter's datas and append
     * to it.
     */
    private val couponAdapter by lazy {
        NewCouponListAdapter(context, "CouponSelectListDialog").apply {
            setmCoupon(mutableListOf())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.dialog_coupon_select_list, container)
    }

    override fun getEyeProtectionView(): List<View> {
        return listOf(mBinding.contentView).toMutableList()
    }


    private var orderCouponRequestBean: OrderCouponRequestBean? = null

    override fun initData() {
        super.initData()
        if (requestJson.isNotEmpty()) {
            orderCouponRequestBean = GsonUtil.gson().fromJson(requestJson, OrderCouponRequestBean::class.java)
        }
        // The loading state stays until the first response reaches stateMain.
        mBinding.layoutMultStatus.showLoading()
        mBinding.recyclerview.run {
            val mFooterView = LoadMoreClickToAddMoreFooter(context)
            mFooterView.setState(3)
            setFootView(mFooterView)
            layoutManager = LinearLayoutManager(activity)
            adapter = couponAdapter
            addLoadingListener(object : XRecyclerView.LoadingListener {
                override fun onRefresh() {
                    // A pull-to-refresh restarts from page 1; the first-page branches in the
                    // handler then clear the old items.
                    currentPage = 1
                    getData()
                }

                override fun onLoadMore() {
                    // The page is advanced before the fetch, so a failed load has to roll it back.
                    // The null-response branch does that.
                    currentPage++
                    getData()
                }
            })
        }

        getData()

        mBinding.imgClose.setOnClickListener {
            dismiss()
        }

    }


    // 分页：每页条数与当前页
    private val pageSize = 10

    private var currentPage = 1

    /**
     * 优惠券列表数据
     */
    private fun getData() {
        // The same bean is reused, so each call overwrites its paging fields with the current
        // values.
        orderCouponRequestBean?.pageNo = currentPage
        orderCouponRequestBean?.pageSize = pageSize
        NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().getOrderCouponList(orderCouponRequestBean), object : NetSubscriber<BaseResponse<PYCouponBean>>(null) {

            override fun onDataWithoutView(baseResponse: BaseResponse<PYCouponBean>?) {
                super.onDataWithoutView(baseResponse)
                stateMain()
                mBinding.recyclerview.refreshComplete()
                // A null response shows the error view only when the first page fails with nothing
                // listed. On a later page it steps back: if page 3 fails, currentPage returns to
                // 2, and the next load-more asks for page 3 again.
                if (baseResponse == null) {
                    if (currentPage == 1 && couponAdapter.datas.size == 0) {
                        mBinding.layoutMultStatus
                                .showError(getString(R.string.network_connect_error), R.mipmap.xesapp_common_error_no_network, getString(R.string.retry_again))
                    }
                    if (currentPage > 1) {
                        currentPage--
                    }
                } else if (baseResponse.statusCode == 0 && baseResponse.data != null) {
                    val dataList: List<CouponBean> = baseResponse.data.couponList
                    // An empty page clears the adapter only on page 1. Either way, paging stops.
                    if (ListUtils.isEmpty(dataList)) {
                        if (currentPage == 1) {
                            couponAdapter.setNewData(mutableListOf())
                        }
                        showEmptyView(currentPage == 1)
                        haveMorePage = false
                    } else {

                        //优惠券使用规则
                        if (!isAddHeader && !TextUtils.isEmpty(baseResponse.data.couponUseText)) {

                            val view = TextView(context).apply {
                                text = baseResponse.data.couponUseText
                                textSize = 13f
                                setTextColor(ContextCompat.getColor(context, R.color.COLOR_969CA3))
                                setPadding(0, dp16, 0, dp16)
                                setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_F5F6F7))
                                layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                                    topMargin = ScreenUtil.dip2px(context, 16.0f)
                                }
                            }
                            mBinding.recyclerview.addHeaderView(view)

                            isAddHeader = true
                            couponAdapter.setHasAddHeader(isAddHeader)

                            mBinding.tvSubtitle.text = baseResponse.data.popupSubtitle
                        }

                        // For example, if a page of 10 has a 10th item whose flag is false,
                        // load-more is disabled below.
                        haveMorePage = dataList[dataList.size - 1].haveMorePage
                        showEmptyView(false)

                        // Clearing on page 1 makes a refresh replace the list rather than append
                        // duplicates.
                        if (currentPage == 1) {
                            stateMain()
                            couponAdapter.datas.clear()
                        }

                        // Each coupon on the page is marked available before it is appended.
                        for(i in 0 until baseResponse.data.couponList.size){
                            baseResponse.data.couponList[i].setAvailable(true)
                        }
                        couponAdapter.addData(baseResponse.data.couponList)

                    }
                } else {
                    // A non-zero status or null data ends paging; the empty view is shown only
                    // when this was page 1.
                    haveMorePage = false
                    if (currentPage == 1) {
                        showEmptyView(true)
                    }
                }
                // This runs after every response. On a null response, haveMorePage keeps its value
                // from the previous page.
                if (haveMorePage) {
                    mBinding.recyclerview.setLoadingMoreEnabled(true)
                } else {
                    mBinding.recyclerview.setLoadingMoreEnabled(false)
                }
            }

            fun onDataFailWithoutView(response: BaseResponse<*>) {
                ToastUtil.show(context, response.msg)
            }
        })
    }


    // 主页面展示
    private fun stateMain(){
        mBinding.layoutMultStatus?.showContent()
    }

    // 展示空页面
    private fun showEmptyView(bl: Boolean){
        // Returns early whenever the adapter holds items, so this only acts on an empty list.
        // There, bl true makes the recycler view visible.
        if (couponAdapter.datas != null && couponAdapter.datas.size > 0) {
            return
        }
        if (bl) {
            mBinding.recyclerview.visibility = View.VISIBLE
        }
    }

    override fun getLayoutHeight(): Float {
        return 0.7f
    }


    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }


    interface  Callback{
        fun onCancel()
        fun onConfirm(roomId: String)
    }


    companion object {
        /**
         * The JSON reaches the dialog only through the constructor, and the arguments bundle stays
         * empty. The fragment is returned so the caller can keep a reference to the shown dialog.
         */
        fun showDialog(fragmentManager: FragmentManager, requestJson: String): CouponSelectListDialog {
            val arguments = Bundle()
            val fragment = CouponSelectListDialog(requestJson)
            fragment.arguments = arguments
            fragment.show(fragmentManager, "CourseCartCouponListDialog")

            return fragment
        }
    }
}
