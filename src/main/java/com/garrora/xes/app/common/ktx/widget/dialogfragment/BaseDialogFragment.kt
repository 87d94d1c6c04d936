/*
 * Base for dialog fragments that set up their window each time onStart runs: size from the
 * display's real size times the width and height fractions, then gravity, the translucent status
 * flag, the window animation, and finally the eye-protection colour on the views a subclass
 * returns. Subclasses change this by overriding the open getters rather than the setters. A single
 * show listener is attached to the dialog while the layout inflater is fetched. A single dismiss
 * listener is called from onDestroyView.
 */
package com.garrora.xes.app.common.ktx.widget.dialogfragment

import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.resource.eyes.EyeProtection

abstract class BaseDialogFragment: DialogFragment() {

    protected var onFragmentShowListener: OnFragmentDialogShowListener? = null
    protected var onFragmentDismissListener: OnFragmentDialogDismissListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(2, R.style.custom_dialog2)
    }

    /**
     * super.onGetLayoutInflater is where DialogFragment builds its dialog, so after this call the
     * dialog exists and the show listener is set before the dialog is shown.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val layoutInflater = super.onGetLayoutInflater(savedInstanceState)
        dialog?.setOnShowListener {
            onFragmentShowListener?.onFragmentShow()
        }
        return layoutInflater
    }

    override fun onStart() {
        super.onStart()
        /* 设置宽高 */
        setSize()
        /* 设置显示位置 */
        setGravity()
        /* 设置透明状态栏 */
        setTranslucentWindow()
        /* 设置动画 */
        setAnimation()
        // Errors from the eye-protection call are caught and printed, so onStart still completes
        // after the window has been set up.
        try {// 护眼模式背景
            EyeProtection.trySetEyeProtectionColor(getEyeProtectionView())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 设置透明状态栏
     */
    open fun setTranslucentWindow() {
        /* 设置属性 透明状态栏 */
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
    }

    /**
     * 设置动画
     */
    open fun setAnimation() {
        // The animation is reapplied on every onStart, so an override of getAnimations takes
        // effect the next time the dialog starts.
        dialog?.window?.setWindowAnimations(getAnimations())
    }

    /**
     * 获取动画id
     */
    open fun getAnimations(): Int = R.style.dialogBottomAnimation200

    /**
     * 设置展示view的底部还是中间
     */
    open fun setGravity() {
        dialog?.window?.setGravity(getLayoutPosition())
    }

    /**
     *  Gravity.CENTER;居中
     *  Gravity.BOTTOM;底部
     */
    open fun getLayoutPosition(): Int = Gravity.BOTTOM

    /**
     * - 0 wrap_content
     * - 非0 屏幕宽度*该值
     */
    open fun getLayoutWidth(): Float = 1f

    /**
     * - 0 wrap_content
     * - 非0 屏幕高度*该值
     */
    open fun getLayoutHeight(): Float = 0f

    /**
     * 布局id，默认为0
     */
    open fun getLayoutId(): Int = 0

    /**
     * 设置弹窗的宽度和高度，按屏幕尺寸乘以 [getLayoutWidth] 和 [getLayoutHeight] 计算
     */
    open fun setSize() {
        // getRealSize measures the full display, including system bars, so the fractions are
        // relative to the physical screen.
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point();
        windowManager.defaultDisplay.getRealSize(point);

        val screenWidth = point.x
        val screenHeight = point.y
        // A fraction of 0 means WRAP_CONTENT; any other value is truncated by toInt. For example,
        // width 1080 × 1f gives 1080, and height 2340 × 0.88 gives 2059.
        val width = if (getLayoutWidth() == 0f) WindowManager.LayoutParams.WRAP_CONTENT else {
            (screenWidth * getLayoutWidth()).toInt()
        }
        val height = if (getLayoutHeight() == 0f) WindowManager.LayoutParams.WRAP_CONTENT else {
            (screenHeight * getLayoutHeight()).toInt()
        }
        dialog?.window?.setLayout(width, height)
    }

    /**
     * Uses the same height rule as setSize, but returns 0 instead of WRAP_CONTENT when the
     * fraction is 0. Callers can therefore test for 0 to mean "no fixed height".
     */
    fun getDialogHeight():Int{
        val windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point();
        windowManager.defaultDisplay.getRealSize(point);
        var screenHeight = point.y
        screenHeight = if (getLayoutHeight() == 0f) 0 else {
            (screenHeight * getLayoutHeight()).toInt()
        }
        return screenHeight
    }


    /**
     * The dismiss listener fires when the view is torn down, after super.onDestroyView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        /* 消失时触发 */
        onFragmentDismissListener?.onFragmentDismiss()
    }

    interface OnFragmentDialogShowListener {
        fun onFragmentShow()
    }

    interface OnFragmentDialogDismissListener {
        fun onFragmentDismiss()
    }

    /**
     * Each setter replaces any earlier listener; only one of each kind is kept.
     */
    fun setOnFragmentDialogShowListener(listener: OnFragmentDialogShowListener) {
        onFragmentShowListener = listener
    }

    fun setOnFragmentDialogDismissListener(listener: OnFragmentDialogDismissListener) {
        onFragmentDismissListener = listener
    }

    /**
     * 获取护眼模式背景view
     */
    abstract fun getEyeProtectionView(): List<View?>
}
