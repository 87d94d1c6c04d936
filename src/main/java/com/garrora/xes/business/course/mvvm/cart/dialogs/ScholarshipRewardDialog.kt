/*
 * Centered, non-cancelable reward dialog whose background light image spins with a decelerating
 * rotation loaded from an anim resource. The rotation is set in initView and again in show. It is
 * cleared when the close button is tapped or the dialog leaves the window. Tapping close notifies
 * onListener before dismissing.
 */
package com.garrora.xes.business.course.mvvm.cart.dialogs

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogScholarshipRewardBinding

/**
 * @Description: 奖学金
 */
class ScholarshipRewardDialog(context: Context) : BaseDialog(context, R.style.dialogStyle) {

    /**
     * The binding is resolved through the DialogViewBinding delegate, and every view access below
     * reads it.
     */
    val mBinding by DialogViewBinding<CourseDialogScholarshipRewardBinding>(
        CourseDialogScholarshipRewardBinding::class.java
    )


    override fun getLayoutId(): Int {
        return R.layout.course_dialog_scholarship_reward
    }

    override fun show() {
        super.show()
        //启动聚光灯旋转动画
        mBinding.imgLightBg.setAnimation(mAnimation)
    }

    /**
     * Optional callback; when it is null, tapping close only clears the animation and dismisses.
     */
    var onListener: OnListener? = null

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutPosition(): Int {
        return Gravity.CENTER
    }

    override fun setHeightPercent(): Float {
        return 0.64f
    }

    override fun getAnimations(): Int {
        return 0
    }

    override fun initView() {
        // Back and outside taps don't close it, which leaves the close button handler below to
        // clear the animation and notify onListener.
        setCancelable(false)
        mBinding.imgLightBg.setAnimation(mAnimation)
        mBinding.imgClose.setOnClickListener {
            mBinding.imgLightBg.clearAnimation()
            // onConfirm receives this dialog before dismiss runs.
            onListener?.onConfirm(this)
            dismiss()
        }
    }

    override fun getEyeProtectionView(): MutableList<View?>? {
        return mutableListOf(mBinding.contentView)
    }

    /**
     * 减速插值器，指定聚光灯旋转
     */
    private val mAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.course_dialog_scholarship_rotate).apply {
            // With this interpolator, each rotation starts fast and slows toward its end.
            interpolator = DecelerateInterpolator()
        }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the rotation on detach, which also covers dismissals that bypass the close
        // button.
        mBinding.imgLightBg?.clearAnimation()
    }


    interface OnListener {
        fun onConfirm(dialog: BaseDialog?)
    }
}
