/*
 * A full-screen overlay panel that lists grouped cart order items and slides its content container
 * in and out with 200 ms bottom animations. setShow reveals it, hides the bar through the
 * changeBarFun callback, logs a view event and starts the Lottie loader. After that, either
 * setData replaces the loader with the list or setEmptyView replaces it with an error message.
 * shutShow, run from the back icon or the background area, hides the container, fires the dismiss
 * callback at once, and after the exit animation restores the bar, hides the panel and clears the
 * adapter.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewUniteInfoBinding
import com.garrora.xes.business.course.mvvm.cart.adapter.CartUniteRootAdapter
import com.garrora.xes.business.course.mvvm.cart.cache.CartCourseLocalTickManager
import com.garrora.xes.business.course.mvvm.cart.entity.CartOrderListItemBean
import com.garrora.xes.business.course.mvvm.cart.listener.CartClassCheckChangeListener
import com.garrora.xes.business.course.mvvm.cart.listener.ICartDeleteConfirm

class CartUniteinfo @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    private val mbinding: CourseViewUniteInfoBinding by ViewCustomizeBinding(CourseViewUniteInfoBinding::class.java)
    /**
     * Receives false when the panel starts showing and true once the exit animation ends; the
     * default does nothing until setChangeBarFun is called.
     */
    private var changeBarFun: (isShow: Boolean) -> Unit = {}
    private var uniteViewDismissFun: () -> Unit = {}
    /**
     * Created once in init and never replaced, so the safe calls on it always reach the same
     * adapter.
     */
    private var cartUniteRootAdapter: CartUniteRootAdapter? = null
    private var deleteConfirm: ICartDeleteConfirm? = null
    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_unite_info, this)
        setBackgroundColor(ContextCompat.getColor(context, R.color.COURSE_COLOR_0F1114))
        mbinding.rvInfo.layoutManager = LinearLayoutManager(context)
        cartUniteRootAdapter = CartUniteRootAdapter(context)
        mbinding.rvInfo.adapter = cartUniteRootAdapter
        mbinding.lottieLoading.setAnimation("homeLottie/uniteloading/data.json")
        // The loader stays paused here; playback starts in setShow only if the loader is GONE at
        // that moment.
        mbinding.lottieLoading.pauseAnimation()
        mbinding.lottieLoading.repeatCount = ValueAnimator.INFINITE
        mbinding.ivBack.setOnClickListener {
            shutShow()
        }
        mbinding.ivBackgroud.setOnClickListener {
            shutShow()
        }
        // Returning true consumes every touch on the panel, so taps do not pass to the views
        // beneath it.
        setOnTouchListener { view, motionEvent ->
            return@setOnTouchListener true
        }
    }

    fun setChangeBarFun(cb: (isShow: Boolean) -> Unit) {
        changeBarFun = cb
    }

    fun setDismissListener(dismissFun: () -> Unit) {
        uniteViewDismissFun = dismissFun
    }

    fun setShow() {
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.common_ktx_anim_200_bottom_in)
        // Assigning the animation and then making the panel visible lets it start on the next
        // draw, so the listener attached just below still gets onAnimationStart.
        mbinding.clUnite.animation = animation
        visibility = View.VISIBLE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
            override fun onAnimationStart(animation: Animation) {
                changeBarFun.invoke(false)
                mbinding.clUnite.visibility = View.VISIBLE
                TrackAgent.getInstance().track("view", "view_vo3QWqMQ", null)
                // Restarts the loader only when it is hidden, so showing the panel again while it
                // is already loading does not restart playback.
                if(mbinding.lottieLoading.getVisibility()==View.GONE){
                    mbinding.lottieLoading.visibility = View.VISIBLE
                    mbinding.lottieLoading.playAnimation()
                }

            }

        })
    }


    private fun shutShow() {
        val animation =
            AnimationUtils.loadAnimation(context, R.anim.common_ktx_anim_200_bottom_out)
        mbinding.clUnite.animation = animation
        // Only the content container is hidden here; the list, the bar and the panel itself are
        // reset in onAnimationEnd.
        mbinding.clUnite.visibility = View.GONE
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationEnd(animation: Animation) {
                mbinding.rvInfo.visibility = View.GONE
                changeBarFun.invoke(true)
                visibility = View.GONE
                // Clearing the adapter leaves the list empty for the next setShow, which shows the
                // loader until fresh data arrives.
                cartUniteRootAdapter?.clearData()
            }

            override fun onAnimationRepeat(animation: Animation) {}

            override fun onAnimationStart(animation: Animation) {}
        })
        // Runs at once, before the exit animation finishes and before the cleanup in
        // onAnimationEnd.
        uniteViewDismissFun.invoke()
    }

    fun setData(tm: CartCourseLocalTickManager, listener: CartClassCheckChangeListener, deleteConfirm: ICartDeleteConfirm, list: List<CartOrderListItemBean.OrderGroupDataItem>?) {
        // Stops and hides the loader, so the list and the empty view never show alongside a
        // running loader.
        if(mbinding.lottieLoading.getVisibility()==View.VISIBLE){
            mbinding.lottieLoading.cancelAnimation()
            mbinding.lottieLoading.visibility = View.GONE
        }
        mbinding.rvInfo.visibility = View.VISIBLE
        mbinding.emptyView.visibility = View.GONE
        this.deleteConfirm = deleteConfirm
        cartUniteRootAdapter?.setData(listener, list, tm, deleteConfirm)
    }

    //设置内容最大高度
    fun setContentContainerMaxHeight(cartSettlementHeight: Int) {
        val screenHeight = ScreenUtil.getScreenHeight(context)
        mbinding.clUnite.apply {
            layoutParams = layoutParams.apply {
                // The container takes 88% of the screen minus the settlement bar. For example, a
                // 2000 px screen and a 120 px bar give 1760 − 120 = 1640 px.
                height = (screenHeight * 0.88 - cartSettlementHeight).toInt()
            }
        }
        // The tappable background strip above the container gets at least the remaining 12% of the
        // screen, for example 240 px on a 2000 px screen.
        mbinding.ivBackgroud.minimumHeight= (screenHeight * 0.12).toInt()
    }

    fun setEmptyView(isEorr: Boolean) {
        mbinding.lottieLoading.visibility=View.GONE
        // True selects the first message and false selects the second; in both cases the loader is
        // hidden and the empty view is shown.
        if (isEorr) {
            mbinding.emptyView.setSystemErrorView("系统开小差")
        } else {
            mbinding.emptyView.setSystemErrorView("网络异常，请检查网络连接")
        }
        mbinding.emptyView.visibility = View.VISIBLE
    }

}
