/*
 * Bottom-aligned dialog using a fixed layout with 88% of the real screen height. In onStart, after
 * the base window setup, it takes the BottomSheetBehavior when the dialog is a BottomSheetDialog.
 * It then sizes the root view and the peek height to that height and expands the sheet.
 * onViewCreated calls initData and then initView, which sets the rounded background and the close
 * button. onDismiss moves the sheet to hidden.
 */
package com.garrora.xes.app.common.ktx.widget.dialogfragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garrora.xes.app.common.ktx.R

open class BottomAnimDialog : com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment() {
    // BottomSheetBehavior控制器
    private var mBehavior: BottomSheetBehavior<FrameLayout>? = null

    override
    fun getAnimations(): Int {
        return R.style.dialogBottomAnimation200
    }

    override
    fun getLayoutId(): Int = R.layout.common_ktx_dialog_course_select

    override
    /**
     * view is null when no view has been created, so the list can hold null.
     */
    fun getEyeProtectionView(): List<View?> = listOf(view)

    override
    fun onStart() {
        super.onStart()

        // 获取BottomSheetBehavior控制器
        mBehavior = (dialog as? BottomSheetDialog)?.behavior
        // With 0.88 and a real height of 2340, this gives 2059. The root view gets width -1
        // (MATCH_PARENT) with that height, and the sheet first shows at that same height.
        val dialogHeight = getDialogHeight()
        if (dialogHeight != 0) {
            // 设置view高度及展示初始高度
            view?.layoutParams = FrameLayout.LayoutParams(-1, dialogHeight)
            mBehavior?.peekHeight = dialogHeight
        }

        // 设置 展开
        mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
        initView()
    }

    open fun initData() { }

    /**
     * 设定相关view
     */
    open fun initView() {
        // Returns before requireContext, which would throw when the fragment is not attached.
        if (context == null) {
            return
        }
        this.view?.background = ContextCompat.getDrawable(requireContext(),
            R.drawable.common_ktx_shape_white_top_corner_16)
        this.view?.findViewById<ImageView>(R.id.ivClose)?.setOnClickListener {
            dismiss()
        }
    }

    /**
     * 关闭弹窗时隐藏BottomSheet; the dismiss listener fires once, from the base onDestroyView.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * 设置标题
     */
    open fun setTopTitle(title: String) {
        // Does nothing if the view is not created yet or the layout has no R.id.title.
        view?.findViewById<TextView>(R.id.title)?.let {
            it.text = title
        }
    }

    override
    fun getLayoutHeight(): Float = 0.88f

    override
    fun getLayoutPosition(): Int = Gravity.BOTTOM

}
