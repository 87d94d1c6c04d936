/*
 * A bottom bar view that inflates its own layout and background into itself. Taps on the close
 * text go to one replaceable callback, and taps on the introduction or enter text go to another.
 * The description text can be set to any string or reset to a default string resource.
 */
package com.garrora.xes.business.course.widget.courseview

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.course.R
import com.garrora.xes.business.course.databinding.CourseViewRemindBottomBinding

/**
 * 底部提示栏
 */
class RemindBottomView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) :
    RelativeLayout(context, attrs) {

    private val mBinding by ViewCustomizeBinding(CourseViewRemindBottomBinding::class.java)

    /**
     * 关闭点击
     */
    var onCloseClick = {

    }

    /**
     * 进入点击
     */
    var onEnterClick = {

    }

    init {
        inflate(context, R.layout.course_view_remind_bottom, this)
        setBackgroundResource(R.drawable.course_shape_radius_8_880f1114)

        // The listeners read the callback properties at tap time, so callers may replace
        // onCloseClick or onEnterClick at any point after construction.
        mBinding.tvClose.onNoDoubleClick {
            onCloseClick()
        }

        // The introduction text and the enter button both call onEnterClick, so assigning it
        // covers taps on either.
        mBinding.tvIntroduce.onNoDoubleClick {
            onEnterClick()
        }

        mBinding.tvEnter.onNoDoubleClick {
            onEnterClick()
        }
    }


    fun showDefaultDesc() {
        mBinding.tvIntroduce.setText(R.string.course_set_grade)
    }

    fun setDesc(desc: String) {
        mBinding.tvIntroduce.text = desc
    }

}
