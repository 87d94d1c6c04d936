/*
 * Shows a bottom sheet that lists the coupons in a CouponReleaseBean and lets the user claim one.
 * showDialog builds and shows the dialog, and initData fills a RecyclerView through
 * CouponReleaseAdapter. An item click stores the chosen item in mCouponBean and asks
 * CouponReleaseViewModel to send a SendCouponRelease. initView observes the view model's
 * sendCourseRelease and routes each result to getCouponReleaseListSucc. That handler shows a
 * toast, marks the stored item as received on success and reports the outcome to the caller's
 * listener.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.app.common.ktx.ext.lifecycle.observe
import com.garrora.xes.app.common.ktx.widget.MaxAndMinLinearLayout
import com.garrora.xes.app.common.ktx.widget.dialogfragment.MVVMBottomAnimDialog
import com.garrora.xes.app.resource.utils.CenterToastUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.mvvm.detail.adapter.CouponReleaseAdapter
import com.garrora.xes.business.course.mvvm.detail.entity.CouponReleaseBean
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponRelease
import com.garrora.xes.business.course.mvvm.detail.entity.SendCouponReleaseResponse
import com.garrora.xes.business.course.mvvm.detail.viewmodel.CouponReleaseViewModel

/**
 * 赠课券宣传弹框
 */
class CouponReleaseListDialog constructor(
    var dialogHeight: Float = 0f,
    var couponReleaseBean: CouponReleaseBean?,
) : MVVMBottomAnimDialog<CouponReleaseViewModel>() {
    /**
     * Created in initData and null until then, so the ?. calls on it do nothing before that point.
     */
    private var adapter: CouponReleaseAdapter? = null
    private var listener:OnCouponReleaseSuccListener?=null
    /**
     * The coupon item clicked most recently. The result handler sets its alreadyReceived to 1 on
     * success, so it must be assigned before the request is sent.
     */
    private var mCouponBean: CouponReleaseBean.CouponReleaseListBean?=null
    companion object {
        /**
         * Builds the dialog with an empty argument Bundle and sets height, data and listener on
         * the instance. The listener lives only in a field, not in the arguments. It then shows
         * the dialog under the tag "ChangeStudentDialog" and returns it.
         */
        fun showDialog(
            fragmentManager: FragmentManager,
            dialogHeight: Float = 0f,
            couponReleaseBean: CouponReleaseBean?,
            listener: OnCouponReleaseSuccListener
        ): CouponReleaseListDialog {
            val bundle = Bundle()
            val dialog = CouponReleaseListDialog(0f,couponReleaseBean).apply {
                arguments = bundle
                this.couponReleaseBean = couponReleaseBean
                this.dialogHeight = dialogHeight
                this.listener = listener
            }
            dialog.show(fragmentManager, "ChangeStudentDialog")
            return dialog
        }
    }
    override fun getLayoutPosition(): Int = Gravity.BOTTOM

    override fun getLayoutHeight(): Float {
        return dialogHeight
    }
    override fun getAnimations(): Int {
        return R.style.dialogBottomAnimation200
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.course_dialog_coupon_release_adapter,container)
    }

    override fun initView() {
        super.initView()
        // Both ratio bounds, 0.88 max and 0.5 min, are set on the container before resetView is
        // called on it.
        requireView().findViewById<MaxAndMinLinearLayout>(R.id.maxLLCoupon)?.setMaxRatio(0.88f)
        requireView().findViewById<MaxAndMinLinearLayout>(R.id.maxLLCoupon)?.setMinRatio(0.5f)
        requireView().findViewById<MaxAndMinLinearLayout>(R.id.maxLLCoupon)?.resetView()
        context?.resources?.let {
            setTopTitle(it.getString(R.string.course_can_get_coupon))
        }
        initListener()
        // Each emission of sendCourseRelease goes to getCouponReleaseListSucc.
        observe(mViewModel.sendCourseRelease,::getCouponReleaseListSucc)
        // The view event carries cla_id only when classId is non-null; otherwise it is sent with
        // an empty map.
        TrackAgent.getInstance().track("view", "view_JxuWAco6",HashMap<String, String>().apply {
            couponReleaseBean?.classId?.let {
                put("cla_id", it)
            }
        })
    }

    override fun initData() {
        super.initData()
        requireView().findViewById<RecyclerView>(R.id.rvCouponRelease).layoutManager = LinearLayoutManager(context)
        adapter = CouponReleaseAdapter(context)
        requireView().findViewById<RecyclerView>(R.id.rvCouponRelease).adapter = adapter
        // With a null couponReleaseBean the adapter receives no data.
        couponReleaseBean?.run {
            adapter?.setData(couponReleaseList)
        }

    }
    private fun initListener(){
        // A click runs through check2CompleteInfo. It tracks the click with cla_id when classId is
        // known, stores the item in mCouponBean so the response can mark it, then sends the
        // request through the view model.
        adapter?.setOnCouponItemClickListener(object : CouponReleaseAdapter.OnCouponItemClickListener{
            override fun onCouponItemClick(couponBean: CouponReleaseBean.CouponReleaseListBean) {
                check2CompleteInfo {
                    TrackAgent.getInstance().track("click_2ZWItQbW", HashMap<String, String>().apply {
                        couponReleaseBean?.classId?.let {
                            put("cla_id", it)
                        }
                    })
                    val sendCoupon = SendCouponRelease(couponBean)
                    mCouponBean = couponBean
                    mViewModel.sendCouponReleaseList(sendCoupon)
                }
            }
        })
    }

    /**
     * 检查领取赠课券需要完善的个人信息
     * @param nextTask It is a task to be executed when all the information is complete
     */
    private fun check2CompleteInfo(nextTask: Runnable?) {
        // Runs nextTask at once; a null task does nothing.
        nextTask?.run()
    }

    internal fun getCouponReleaseListSucc(bean: BaseMvvmUiState<List<SendCouponReleaseResponse>>) {
        // There are three outcomes. Success sets alreadyReceived = 1 on the stored item and
        // redraws the whole list. Code "60110260" shows the server's errorMsg, or a fixed resource
        // string when errorMsg is empty. Any other failure shows a generic failure string.
        if (bean.isSuccess) {
            CenterToastUtil.showSuccess(context,getString(R.string.course_get_coupon_success))
            mCouponBean?.alreadyReceived = 1
            adapter?.notifyDataSetChanged()
        } else if (bean.code == "60110260") {
            if(!TextUtils.isEmpty(bean.errorMsg)){
                CenterToastUtil.showTips(context,bean.errorMsg)
            }else{
                CenterToastUtil.showTips(context,getString(R.string.course_get_coupon_limited))
            }
        } else {
            CenterToastUtil.showTips(context,getString(R.string.course_get_coupon_failed))
        }
        // The listener hears every result, failures included, with bean.isSuccess as the argument.
        listener?.apply {
            onCouponReleaseSuccClick(bean.isSuccess)
        }
    }

    /**
     * Implemented by the caller of showDialog to learn whether a claim succeeded.
     */
    interface OnCouponReleaseSuccListener{
        fun onCouponReleaseSuccClick(isSuccess:Boolean)
    }
}
