/*
 * A ConstraintLayout that shows an icon sized by level and a tip line that fades in and out on a
 * repeating cycle. The constructor shows the second tip and starts the timer, which runs a
 * five-second alpha animation at once and again every 11 seconds on the main thread until
 * release() disposes it. setData either shows the default icon or resizes the icon for the level
 * and loads the image through Glide. It reloads only when the image or level differs from the
 * cached defaultImgUrl and defaultLevel.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.widget

import android.animation.ValueAnimator
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.elbevio.jazhanghui.activity.R
import com.elbevio.jazhanghui.activity.databinding.LayoutUserCenterMybaseViewBinding
import com.elbevio.jazhanghui.activity.mvp.ucenter.model.MyBaseConfigBean
import com.elbevio.jazhanghui.activity.widget.glide.CenterCropWithWidthRatio
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class UserCenterMyBaseView : ConstraintLayout{

    private val mBinding: LayoutUserCenterMybaseViewBinding  by ViewCustomizeBinding(LayoutUserCenterMybaseViewBinding::class.java)
    /**
     * Index 0 is shown once a level image is loaded; index 1 is the initial and default-state tip.
     */
    private val mArray = arrayOf(
        "快来跟我一起成长吧～",
        "快来解锁专属大宽吧～"
    )
    private var mDisposable: Disposable? = null

    /**
     * Last loaded image and level. setData compares against them to skip reloading identical data.
     * The default branch resets them, and any data that passes that branch has a level other than
     * 0 or a non-empty image, so it always differs and loads.
     */
    private var defaultImgUrl = ""
    private var defaultLevel = 0

    /**
     * The timer starts here, so release() must be called to stop the interval and the animator.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        inflate(context, R.layout.layout_user_center_mybase_view, this)
        mBinding.tvTips.text = mArray[1]
        startTimer()
    }

    private val alphaAnimator by lazy {
        // Runs 0 to 5 over 5000 ms, one unit per second. Alpha follows the value in the first
        // second (0.5 gives 0.5), is left at about 1 from 1 to 4, and falls as 5 minus value in
        // the last second (4.5 gives 0.5).
        val animator = ValueAnimator.ofFloat(0f,5f)
        animator.duration = 5_000
        animator.addUpdateListener {
            val floatValue = it.animatedValue.toString().toFloat()
            if(floatValue <= 1f){
                mBinding.tvTips.alpha = floatValue
            }
            if(floatValue >= 4f){
                mBinding.tvTips.alpha = 5f - floatValue
            }
        }
        animator
    }

    private fun startTimer(){
        alphaAnimator.start()
        // The first tick comes after 11 seconds, so the direct start() above covers time zero.
        // Each cycle is about 5 seconds of animation and 6 seconds of rest. Ticks are moved to the
        // main thread because the animator changes a view.
        Observable
            .interval(11,TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : Observer<Long> {
                override fun onSubscribe(d: Disposable) {
                    // kept so that release() can stop the interval
                    mDisposable = d
                }

                override fun onNext(t: Long) {
                    alphaAnimator.start()
                }

                override fun onError(e: Throwable) {

                }

                override fun onComplete() {
                }
            })
    }


    /**
     * Null data, or level 0 with no image, shows the 62dp default icon and returns. The cached
     * image and level are cleared.
     */
    fun setData(data: MyBaseConfigBean?) {
        if(data == null || (data.level == 0 && TextUtils.isEmpty(data.image))){
            val layoutParams = mBinding.imgMyBaseIcon.layoutParams
            layoutParams.height = ScreenUtil.dip2px(context, 62f)
            layoutParams.width = ScreenUtil.dip2px(context, 62f)
            mBinding.imgMyBaseIcon.layoutParams = layoutParams
            mBinding.imgMyBaseIcon.setImageResource(R.drawable.xesapp_icon_user_center_base_default)
            mBinding.imgMyBaseIcon.scaleType = ImageView.ScaleType.CENTER_INSIDE
            mBinding.tvTips.text = mArray[1]
            defaultImgUrl = ""
            defaultLevel = 0
            return
        }
        // Runs before the comparison, so size, ratio and drawableError are refreshed even when no
        // reload follows. The Glide call below reads drawableError as its fallback.
        refreshLayoutData(data)
        // For example, the same image with the level going from 2 to 3 still reloads.
        if(defaultImgUrl != data.image || defaultLevel != data.level ){
            mBinding.tvTips.text = mArray[0]
            defaultImgUrl = data.image
            defaultLevel = data.level
            mBinding.imgMyBaseIcon.scaleType  = ImageView.ScaleType.FIT_END
            mBinding.tvTips.text = mArray[0]
            // DiskCacheStrategy.RESOURCE stores the decoded, transformed result, and the level
            // drawable is shown if loading fails.
            Glide.with(context)
                .load(data.image)
                .error(data.drawableError)
                .transform(CenterCropWithWidthRatio())
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(mBinding.imgMyBaseIcon)
        }
    }

    private fun refreshLayoutData(data: MyBaseConfigBean){
        val layoutParams = mBinding.imgMyBaseIcon.layoutParams
        // In every branch the ratio equals height over width: 60/80 = 0.75, 75/95 = 0.7895, 75/110
        // = 0.6818 and 80/120 = 0.6667. The else branch takes level 5 and any other value,
        // including 0 with an image.
        when (data.level) {
            1 -> {
                data.ratio = 0.75F
                data.drawableError = R.drawable.xesapp_icon_user_center_base_level_1
                layoutParams.height = ScreenUtil.dip2px(context, 60f)
                layoutParams.width = ScreenUtil.dip2px(context, 80f)
            }
            2, 3 -> {
                data.ratio = 0.7895F
                data.drawableError =
                    if (data.level == 2) R.drawable.xesapp_icon_user_center_base_level_2 else R.drawable.xesapp_icon_user_center_base_level_3
                layoutParams.height = ScreenUtil.dip2px(context, 75f)
                layoutParams.width = ScreenUtil.dip2px(context, 95f)
            }
            4 -> {
                data.ratio = 0.6818F
                data.drawableError = R.drawable.xesapp_icon_user_center_base_level_4
                layoutParams.height = ScreenUtil.dip2px(context, 75f)
                layoutParams.width = ScreenUtil.dip2px(context, 110f)
            }
            else -> {
                data.ratio = 0.6667F
                data.drawableError = R.drawable.xesapp_icon_user_center_base_level_5
                layoutParams.height = ScreenUtil.dip2px(context, 80f)
                layoutParams.width = ScreenUtil.dip2px(context, 120f)
            }
        }
        mBinding.imgMyBaseIcon.layoutParams = layoutParams
    }
    /**
     * Nothing shown restarts the timer after this, so the tip stops animating until a new view is
     * built.
     */
    fun release(){
        if (mDisposable != null) {
            val isDisposed: Boolean = mDisposable?.isDisposed ?:false
            if (!isDisposed) {
                if (mDisposable != null) {
                    mDisposable?.dispose()
                }
                mDisposable = null
            }
        }
        alphaAnimator?.pause()
        alphaAnimator?.cancel()
    }
}
