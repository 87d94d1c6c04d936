/*
 * Shows a centered, cancelable dialog that promotes buying all class sessions. It has a
 * gradient-filled title, a close icon and a confirm button. initView draws the default title
 * through Html.fromHtml, paints it with a three-stop horizontal gradient and wires both buttons.
 * setData replaces the title, intro and subtitle from a ChangeClassCountTipsBean, and passes intro
 * and subtitle through applyColorAndRemoveAtSymbols so that @-wrapped segments show in red without
 * their markers.
 */
package com.garrora.xes.business.course.mvvm.detail.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.Typeface
import android.os.Build
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View

import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.DialogViewBinding
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.dialog.BaseDialog
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseDialogCartBuyClassPreferentialLayoutBinding
import com.garrora.xes.business.course.mvvm.cart.entity.ChangeClassCountTipsBean

class CartBuyCoursePreferentialDialog(context: Context) : BaseDialog(context, R.style.dialogStyle) {

    /**
     * The single hook, fired by the confirm button just before the dialog closes.
     */
    interface Callback {
        fun onClick()
    }

    private val mBinding by DialogViewBinding(CourseDialogCartBuyClassPreferentialLayoutBinding::class.java)

    /**
     * Optional; when it is null the confirm button only dismisses the dialog.
     */
    var callback: Callback? = null

    override fun getLayoutPosition(): Int {
        return Gravity.CENTER
    }

    override fun getLayoutWidth(): Int {
        return 1
    }

    override fun getLayoutHeight(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.course_dialog_cart_buy_class_preferential_layout
    }

    override fun getAnimations(): Int {
        return R.style.courseBottomMenuAnimation
    }

    override fun getEyeProtectionView(): MutableList<View> {
        return mutableListOf(mBinding.contentView)
    }

    override fun initView() {
        //兼容7.0以下的版本
        mBinding.tvTitle.text = if (Build.VERSION.SDK_INT >= 24) {
            Html.fromHtml(
                "<font font-weight: 900; font-size: 20px;>购买全部课次 享更多优惠</font>",
                Html.FROM_HTML_MODE_LEGACY
            )
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(
                "<font font-weight: 900; font-size: 20px;>购买全部课次 享更多优惠</font>"
            )
        }
        // Both the back key and a tap outside the content close the dialog.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        //设置描边
        mBinding.tvTitle.paint.strokeWidth = 600f

        // 定义渐变颜色
        val colors = intArrayOf(
            Color.parseColor("#FF6A3B"),
            Color.parseColor("#FF9112"),
            Color.parseColor("#FF960D")
        )
        // The first color sits at the left edge, the second at the midpoint and the third at the
        // right end. The gradient spans the measured width of the title text present at this
        // point, and CLAMP extends the end colors past that width; a title set later by setData
        // keeps this same shader.
        val positions = floatArrayOf(0.0f, 0.5f, 1.0f)

        // 创建渐变的LinearGradient对象
        val gradient = LinearGradient(
            0f, 0f,
            mBinding.tvTitle.paint.measureText(mBinding.tvTitle.text.toString()), // 根据文本宽度调整渐变长度
            0f,
            colors, positions, Shader.TileMode.CLAMP
        )

        // 将创建的渐变应用到TextView的Paint中
        mBinding.tvTitle.paint.shader = gradient

        mBinding.imgClose.onNoDoubleClick {
            dismiss()
        }
        // The callback runs before dismiss, so it fires while the dialog is still showing.
        mBinding.tvConfirm.onNoDoubleClick {
            callback?.onClick()
            dismiss()
        }
    }

    fun setData(data: ChangeClassCountTipsBean) {
        // The title is plain text here and replaces the HTML title set in initView.
        mBinding.tvTitle.text = data.title
        mBinding.tvIntro.text = applyColorAndRemoveAtSymbols("${data.ruleDesc}")
        mBinding.tvSubtitle.text = applyColorAndRemoveAtSymbols("${data.content}", true)
    }

    // 去掉文本中的@标记，并给@...@包裹的部分着色（bigText时同时加大加粗）
    private fun applyColorAndRemoveAtSymbols(originalText: String, bigText: Boolean = false): SpannableString {
        // The non-greedy pattern matches each shortest @...@ pair with at least one character
        // inside, so "@a@b@c@" yields "@a@" and "@c@".
        val regex = "@(.+?)@".toRegex()
        var offset = 0
        val matches = regex.findAll(originalText)
        // Every @ is removed from the displayed text, including an unpaired one, while the matches
        // keep the positions of the original string.
        val newText = originalText.replace("@", "")
        val spannable = SpannableString(newText)

        matches.forEach { matchResult ->
            val start = matchResult.range.first - offset
            // Match positions are shifted left by the markers removed so far. For "x@ab@y@cd@",
            // the first match spans 1..4 with offset 0, giving the span [1,3) "ab" in "xabycd".
            // The second match spans 6..9 with offset 2, giving [4,6) "cd". The extra -1 drops the
            // closing marker, because the span end is exclusive.
            val end = matchResult.range.last - offset - 1
            val color = Color.parseColor("#FF4B4B")
            spannable.setSpan(
                ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Only the subtitle passes bigText, so it alone gets 18dp bold highlights.
            if (bigText) {
                spannable.setSpan(AbsoluteSizeSpan(ScreenUtil.dip2px(context, 18f)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Each match removed exactly two markers, its opening and closing @.
            offset += 2
        }

        return spannable
    }
}
