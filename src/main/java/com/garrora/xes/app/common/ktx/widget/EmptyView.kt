/*
 * A full-area placeholder for empty-data, no-network and load-error states, built from one
 * inflated layout holding an image (errorIv), a message (errorText) and a button (clickText). Each
 * state getter or setter rewrites those three children, makes the whole view visible and returns
 * this view, so callers can show it or add it straight away. Every button tap goes to
 * clickListener with RETRY. The listener is read only when a tap happens, so it can be set before
 * or after a state is chosen. The button style methods change only the button's colours and can be
 * called in any order with the state methods.
 */
package com.garrora.xes.app.common.ktx.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat

import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.utils.ScreenUtil

class EmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /**
     * Option codes passed to ErrorClickListener.onErrorClick.
     */
    companion object {
        const val RETRY = 2
        const val SETTING_NET = 1
    }

    /**
     * Source retention means the annotation only lets lint check call sites; nothing is kept at
     * runtime.
     */
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(SETTING_NET, RETRY)
    annotation class ErrorOption

    /**
     * Null until a listener is set; taps are silently dropped while it is null.
     */
    var clickListener: ErrorClickListener? = null

    init {
        // Inflating with this as the root attaches the layout's children directly to this
        // LinearLayout.
        inflate(context, R.layout.common_ktx_no_data_layout, this)
        // The superclass constructor has already applied the XML attrs, so a background set in XML
        // is kept and white is used only as a fallback.
        if (background == null) {
            setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_FFFFFF))
        }
        gravity = Gravity.CENTER_HORIZONTAL
        orientation = VERTICAL
        // Being clickable makes the view consume touches, so taps do not reach views underneath
        // the placeholder.
        isClickable = true
    }

    //距离顶部的高度，单位：dp
    fun setErrorImagePosition(topDp: Int) {
        val errorIv = findViewById<ImageView>(R.id.errorIv)
        // A new LayoutParams is built from the current one. The LinearLayout and margin copies
        // keep the existing margins, while the generic copy keeps only width and height.
        val lp = when (val p = errorIv?.layoutParams) {
            is LayoutParams -> LayoutParams(p)
            is ViewGroup.MarginLayoutParams -> LayoutParams(p)
            null -> null
            else -> LayoutParams(p)
        }
        // The dp value is converted to pixels, and only the top margin is replaced.
        lp?.topMargin = ScreenUtil.dip2px(context, topDp)
        if (lp != null) {
            // Assigning new params makes the image be laid out again with the new offset.
            findViewById<ImageView>(R.id.errorIv)?.layoutParams = lp
        }
    }

    //默认的无数据界面
    val noDataView: View
        get() {
            // Reading this property is not free: every access rewrites the children and shows the
            // view.
            findViewById<ImageView>(R.id.errorIv)?.setImageResource(R.mipmap.common_ktx_nodata_new)
            findViewById<TextView>(R.id.errorText)?.apply {
                visibility = View.VISIBLE
                text = "暂无数据"
            }
            // The no-data state has no action, so the button is hidden whatever an earlier state
            // left.
            findViewById<TextView>(R.id.clickText)?.visibility = View.GONE
            visibility = View.VISIBLE
            return this
        }

    /**
     * 默认无网络界面
     */
    val noNetView: View
        get() {
            findViewById<ImageView?>(R.id.errorIv)?.setImageResource(R.mipmap.common_ktx_net_error)
            findViewById<TextView>(R.id.errorText)?.text = "网络不可用，请检查网络设置"
            findViewById<TextView>(R.id.clickText)?.apply {
                text = context.getString(R.string.course_common_tips_retry)
                visibility = View.VISIBLE
                setOnClickListener {
                    // The listener is looked up at tap time, not captured when this state is
                    // chosen.
                    clickListener?.onErrorClick(RETRY)
                }
            }
            visibility = View.VISIBLE
            return this
        }

    /**
     * 默认的数据错误界面
     */
    val systemErrorView: View
        get() {
            findViewById<ImageView>(R.id.errorIv)?.setImageResource(R.mipmap.common_ktx_net_error)
            findViewById<TextView>(R.id.errorText)?.text =
                context.getString(R.string.course_common_tips_data_error)
            findViewById<TextView>(R.id.clickText)?.apply {
                text = context.getString(R.string.course_common_tips_retry)
                visibility = View.VISIBLE
                setOnClickListener {
                    clickListener?.onErrorClick(RETRY)
                }
            }
            visibility = View.VISIBLE
            return this
        }

    /**
     * 数据错误状态页面。
     */
    fun setSystemErrorView(message: String?): View {
        findViewById<ImageView>(R.id.errorIv)?.setImageResource(R.mipmap.common_ktx_net_error)
        // A null or empty message falls back to the generic data-error string.
        findViewById<TextView>(R.id.errorText)?.text =
            if (TextUtils.isEmpty(message)) context.getString(R.string.course_common_tips_data_error) else message
        // Unlike the other error states, the button's visibility is left as it was, so a button
        // hidden by an earlier no-data state stays hidden.
        findViewById<TextView>(R.id.clickText)?.apply {
            text = context.getString(R.string.course_common_tips_retry)
            setOnClickListener {
                clickListener?.onErrorClick(RETRY)
            }
        }
        visibility = View.VISIBLE
        return this
    }

    /**
     * 设置重试文本.
     *
     * @param message 说明
     * @param button 显示
     */
    fun setSystemErrorView(message: String?, button: String?): View {
        findViewById<ImageView>(R.id.errorIv)?.setImageResource(R.mipmap.common_ktx_net_error)
        findViewById<TextView>(R.id.errorText)?.text =
            if (TextUtils.isEmpty(message)) context.getString(R.string.course_common_tips_data_error) else message
        findViewById<TextView>(R.id.clickText)?.apply {
            // The button text falls back to the retry string when button is null or empty.
            text = if (TextUtils.isEmpty(button)) context.getString(R.string.course_common_tips_retry) else button
            visibility = View.VISIBLE
            setOnClickListener {
                clickListener?.onErrorClick(RETRY)
            }
        }
        visibility = View.VISIBLE
        return this
    }

    fun setNoDataView(message: String?, button: String?): View {
        findViewById<ImageView>(R.id.errorIv)?.setImageResource(R.mipmap.common_ktx_nodata_new)
        findViewById<TextView>(R.id.errorText)?.apply {
            text = if (TextUtils.isEmpty(message)) context.getString(R.string.course_common_tips_no_data) else message
        }
        findViewById<TextView>(R.id.clickText)?.apply {
            // A button appears only when a label is given: ("", "Reload") shows the default
            // no-data text plus a Reload button, and (null, null) hides the button.
            if (!TextUtils.isEmpty(button)) {
                text = button
                setOnClickListener { clickListener?.onErrorClick(RETRY) }
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        visibility = View.VISIBLE
        return this
    }

    fun setNetUnAvailableView(message: String?): View {
        // Only the click handler is set here; the button's text and visibility carry over from the
        // previous state.
        findViewById<ImageView>(R.id.errorIv)?.setImageResource(R.mipmap.common_ktx_nodata)
        findViewById<TextView>(R.id.errorText)?.text = if (TextUtils.isEmpty(message)) context.getString(
            R.string.course_common_tips_net_error
        ) else message
        findViewById<TextView>(R.id.clickText)?.apply {
            setOnClickListener { clickListener?.onErrorClick(RETRY) }
        }
        visibility = View.VISIBLE
        return this
    }

    //更新错误界面按钮是否显示
    fun showButton(show: Boolean) {
        // Can be applied after any state method to override the button visibility that state
        // chose.
        findViewById<TextView>(R.id.clickText)?.visibility = if (show) View.VISIBLE else View.GONE
    }

    //按钮 #2567ff 填充样式
    fun setClickStyleYellow() {
        findViewById<TextView>(R.id.clickText)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
            background = context.getDrawable(R.drawable.common_ktx_shape_radius_8_2567ff)
        }
    }

    //按钮白色填充样式
    fun setClickStyleWhite() {
        findViewById<TextView>(R.id.clickText)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_MAJOR))
            background = context.getDrawable(R.drawable.common_ktx_shape_radius_8_white)
        }
    }

    //按钮浅黄色填充样式
    fun setClickStyleLightYellow() {
        findViewById<TextView>(R.id.clickText)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_BRAND))
            background = context.getDrawable(R.drawable.common_ktx_shape_radius_8_yellow)
        }
    }

    //按钮浅红色填充样式
    fun setClickStyleLightRed() {
        findViewById<TextView>(R.id.clickText)?.apply {
            setTextColor(ContextCompat.getColor(context, R.color.COLOR_WHITE))
            background = context.getDrawable(R.drawable.common_ktx_shape_radius_8_ff4b4b)
        }
    }

    /**
     * General form of the preset styles above: the colour resource is resolved against the current
     * context, and the drawable replaces the button background.
     */
    fun setClickStyle(@DrawableRes drawableId: Int, @ColorRes textColor: Int) {
        findViewById<TextView>(R.id.clickText)?.apply {
            setTextColor(ContextCompat.getColor(context, textColor))
            background = context.getDrawable(drawableId)
        }
    }

    /**
     * Same effect as assigning clickListener directly; passing null stops taps from being
     * reported.
     */
    fun setErrorClickListener(listener: ErrorClickListener?) {
        clickListener = listener
    }

    /**
     * Declared as a fun interface, so Kotlin callers can pass a lambda.
     */
    fun interface ErrorClickListener {
        fun onErrorClick(@ErrorOption option: Int)
    }
}
