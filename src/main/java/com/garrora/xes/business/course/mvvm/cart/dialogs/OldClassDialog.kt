/*
 * Bottom-anchored dialog that lists a cart's old-class data in a RecyclerView and shows a looping
 * Lottie loading animation until that data arrives. initView binds the views and builds the
 * adapter from whatever cardinfo holds at that moment. After that, setData hides the loader and
 * pushes new data into the adapter, while setEmptyView replaces the list with an error view. Both
 * act on views only after initView has bound mBinding; before that, their view calls do nothing.
 */
package com.garrora.xes.business.course.mvvm.cart.dialogs

import android.animation.ValueAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseActivityShoppingOlddialogBinding
import com.garrora.xes.business.course.mvvm.cart.adapter.CartOldClassAdapter
import com.garrora.xes.business.course.mvvm.cart.adapter.GridSpacingItemDecorations
import com.garrora.xes.business.course.mvvm.cart.entity.CartOldClassBean

class OldClassDialog (context: Context) : BaseDialog(context, R.style.dialogStyle) {
    /**
     * Data assigned before initView is fed into the adapter built there; null means data is still
     * loading, so the loader is shown.
     */
    var cardinfo: CartOldClassBean? = null
    var  cardAdapter: CartOldClassAdapter? = null
    var mBinding:CourseActivityShoppingOlddialogBinding? =null
    override fun getLayoutId(): Int {
        return R.layout.course_activity_shopping_olddialog
    }

    override fun initView() {
        // All view access below goes through this binding, so setData or setEmptyView called
        // earlier leave the views untouched.
        this.mBinding = CourseActivityShoppingOlddialogBinding.bind(view)
        cardAdapter = CartOldClassAdapter()
        cardinfo?.let { cardAdapter?.setData(it) }
        mBinding?.shoppingOldclass?.layoutManager=
            LinearLayoutManager(context)
        mBinding?.shoppingOldclass?.addItemDecoration(GridSpacingItemDecorations(2, 20, false, 0, 0))
        mBinding?.lottieLoading?.setAnimation("homeLottie/uniteloading/data.json")
        // The state is chosen by whether data is present: with no data the animation repeats
        // forever until setData or setEmptyView cancels it.
        if (cardinfo == null) {
            mBinding?.lottieLoading?.visibility = View.VISIBLE
            mBinding?.lottieLoading?.repeatCount = ValueAnimator.INFINITE
            mBinding?.lottieLoading?.playAnimation()
        } else {
            mBinding?.lottieLoading?.visibility = View.GONE
        }
        mBinding?.shoppingOldclass?.apply {
            // This replaces the adapter created above, so the list uses the one built from
            // cardinfo, and later setData calls reach this one.
            cardAdapter = CartOldClassAdapter(cardinfo)
            adapter = cardAdapter
        }
        mBinding?.shoppingAccountClose?.setOnClickListener{
            this.dismiss();
            mBinding?.lottieLoading?.visibility = View.GONE
        }
    }

    fun setData(cardinfo: CartOldClassBean){
        mBinding?.emptyView?.visibility = View.GONE
        mBinding?.shoppingOldclass?.visibility = View.VISIBLE
        mBinding?.lottieLoading?.cancelAnimation()
        mBinding?.lottieLoading?.visibility = View.GONE
        // Kept so that an initView running after this call still builds the adapter with this
        // data.
        this.cardinfo = cardinfo
        cardAdapter?.setData(cardinfo)


    }

    override fun getEyeProtectionView(): MutableList<View?>? {
        return mutableListOf(mBinding?.contentView)
    }

    /**
     * isEorr true shows the system-error text, false the network-connection text; both hide the
     * loader and the list, the reverse of setData.
     */
    fun  setEmptyView(isEorr:Boolean){
        mBinding?.lottieLoading?.cancelAnimation()
        mBinding?.lottieLoading?.visibility = View.GONE
        mBinding?.shoppingOldclass?.visibility = View.GONE
        if(isEorr){
            mBinding?.emptyView?.setSystemErrorView("系统开小差")
        }else{
            mBinding?.emptyView?.setSystemErrorView("网络异常，请检查网络连接")
        }
        mBinding?.emptyView?.visibility = View.VISIBLE
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun setHeightPercent(): Float {
        return 0.64f
    }

    override fun getAnimations(): Int {
        return R.style.bottomMenuAnimation
    }

    }
