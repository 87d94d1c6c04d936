/*
 * Cart top toolbar with a back button, an edit/finish toggle and an optional customer service
 * icon. The edit state lives in an AtomicBoolean: a tap flips it, updates the button label and
 * reports the new value to the ClickListener, while the editStatus setter changes it without any
 * callback. init inflates the layout, wires the clicks, shows the customer service icon only when
 * a stored preference equals 1, and pads the top by the status bar height. changeBgColor switches
 * between a white background with dark text and a transparent one with white text.
 */
package com.garrora.xes.business.course.mvvm.cart.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.app.common.ktx.utils.CustomerServiceManager
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewCartToolbarBinding
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 购物车 顶部工具栏 编辑按钮
 */
class CartToolbarView : ConstraintLayout {
    /**
     * Single source of the edit state, read by editStatus, refreshEditUI and the edit click.
     */
    private val isEdit = AtomicBoolean(false)
    private val mBinding: CourseViewCartToolbarBinding by ViewCustomizeBinding(
        CourseViewCartToolbarBinding::class.java,
    )
    private var clickListener: ClickListener? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    /**
     * Runs after the super constructor for both constructors, so every instance gets the same
     * wiring.
     */
    init {
        LayoutInflater.from(context).inflate(R.layout.course_view_cart_toolbar, this)
        mBinding.btnBack.setOnClickListener {
            clickListener?.onBackClick()
        }
        mBinding.btnEdit.setOnClickListener {
            TrackAgent.getInstance()
                .track("click", "click_0ITxXDXW", null)
            //切换编辑态：编辑文字改成完成，反之完成改成编辑
            isEdit.set(!isEdit.get())
            refreshEditUI()
            clickListener?.onEditClick(isEdit.get())
        }


        // Any value other than 1, including an unset preference, hides the icon and attaches no
        // click listener.
        val customerServiceControl = PreferenceUtil.getInt("customerServiceControl-45")
        if(customerServiceControl!=1){
            mBinding.courseCartToolbarCustomerIv.visibility = View.GONE
        }else{
            mBinding.courseCartToolbarCustomerIv.visibility = View.VISIBLE
            mBinding.courseCartToolbarCustomerIv.setOnClickListener {
                CustomerServiceManager.getCustomerUrl(context, CustomerServiceManager.CustomerChannel.OTHER,"","45")
            }
        }


        // The top padding adds the status bar height to 10dp so the content sits below it; the
        // bottom keeps only 10dp.
        setPadding(
            0,
            ScreenUtil.dip2px(context, 10f) + ScreenUtil.getStatusBarHeight(context),
            0,
            ScreenUtil.dip2px(context, 10f)
        )
    }

    /**
     * Setting this updates the label but does not call onEditClick, so the listener hears only
     * about user taps.
     */
    var editStatus: Boolean
        get() = isEdit.get()
        set(edit) {
            isEdit.set(edit)
            refreshEditUI()
        }

    /**
     * Disabling keeps the button visible, unlike setEditBtnVisible, which removes it from layout.
     */
    fun setEditStatusEnable(enable: Boolean) {
        mBinding.btnEdit.isEnabled = enable
    }


    fun changeBgColor(isWhite: Boolean) {
        if (isWhite) {
            mBinding.btnBack.setBackgroundResource(R.mipmap.course_cart_back_b)
            setBackgroundColor(
                ContextCompat.getColor(
                    context,
                    R.color.COURSE_COLOR_FFFFFF
                )
            )

            mBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COLOR_TEXT_MAJOR
                )
            )
            mBinding.btnEdit.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COLOR_TEXT_MINOR
                )
            )
        } else {
            mBinding.btnBack.setBackgroundResource(R.mipmap.course_cart_back)
            // Fully transparent, so whatever lies behind the toolbar shows through.
            setBackgroundColor(0x00000000)

            mBinding.tvTitle.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COURSE_COLOR_FFFFFF
                )
            )
            mBinding.btnEdit.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.COURSE_COLOR_FFFFFF
                )
            )
        }
    }

    /**
     * 编辑按钮是否显示
     * @param isShown true显示 ，false不显示
     */
    fun setEditBtnVisible(isShown: Boolean) {
        mBinding.btnEdit.visibility = if (isShown) View.VISIBLE else View.GONE
    }

    fun setBtnClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    /**
     * Reads the current atomic value, so it fits both the tap path and the editStatus setter.
     */
    private fun refreshEditUI() {
        //编辑态显示完成，否则显示编辑
        mBinding.btnEdit.text =
            context.getString(if (isEdit.get()) R.string.course_to_finish else R.string.edit)
    }

    interface ClickListener {
        fun onBackClick()
        fun onEditClick(edit: Boolean)
    }
}
