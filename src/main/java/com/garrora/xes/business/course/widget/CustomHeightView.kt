/*
 * LinearLayout whose measured height is kept between two limits, given in XML as fractions of the
 * screen height. onMeasure first caps the parent's height spec at the upper limit and measures
 * with it. If the result is shorter than the lower limit under a spec that is not exact, it
 * measures again with an exact spec at the lower limit. A fraction of 0 turns that limit off.
 */
package com.garrora.xes.business.course.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.business.course.R

/**
 * 自定义高度范围view
 */
class CustomHeightView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * 下限高度百分比
     */
    private var minPercent = 0f

    /**
     * 上限高度百分比
     */
    private var maxPercent = 0f

    /**
     * 上限高度
     */
    private var maxHeight = 0

    /**
     * 下限高度
     */
    private var minHeight = 0

    init {
        val typedArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.CustomHeightViewDemo
        )
        minPercent = typedArray.getFloat(R.styleable.CustomHeightViewDemo_min_height, 0f)
        maxPercent = typedArray.getFloat(R.styleable.CustomHeightViewDemo_max_height, 0f)
        // Fractions become pixels only once, here. For example, 0.6 on a 2000px screen gives
        // 1200px, and later changes in screen size are not picked up.
        minHeight = (minPercent * ScreenUtil.getScreenHeight(context)).toInt()
        maxHeight = (maxPercent * ScreenUtil.getScreenHeight(context)).toInt()
        typedArray.recycle() //注意要释放资源
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxHeightSpec = getMaxMeasureSpec(heightMeasureSpec, maxHeight)
        super.onMeasure(widthMeasureSpec, maxHeightSpec)
        val heightSpec = getMinHeightMeasureSpec(maxHeightSpec)
        // The second measure pass runs only when the minimum check returned a different spec.
        if (maxHeightSpec != heightSpec) {
            super.onMeasure(widthMeasureSpec, heightSpec)
        }
    }

    private fun getMaxMeasureSpec(oldHeightMeasureSpec: Int, maxHeight: Int): Int {
        var maxHeight = maxHeight
        var heightSpec = oldHeightMeasureSpec
        // The cap applies only when a maximum is set and the parent offers more than that maximum.
        if (maxHeight > 0) {
            //获取父布局传递过来的高度
            val clampSize = MeasureSpec.getSize(oldHeightMeasureSpec)
            //判断父布局传递过来的高度是否大于指定的最大高度
            if (clampSize > maxHeight) {
                //获取其模式
                val clampMode = MeasureSpec.getMode(oldHeightMeasureSpec)
                maxHeight = if (clampMode == MeasureSpec.AT_MOST) { //如果为AT_MOST，设置最大值
                    MeasureSpec.makeMeasureSpec(
                        maxHeight,
                        MeasureSpec.AT_MOST
                    )
                } else {
                    // Every mode other than AT_MOST, including UNSPECIFIED, becomes EXACTLY at the
                    // cap.
                    MeasureSpec.makeMeasureSpec(
                        maxHeight,
                        MeasureSpec.EXACTLY
                    )
                }
                heightSpec = maxHeight
            }
        }
        return heightSpec
    }

    /**
     * Reads measuredHeight from the preceding measure pass, so it must be called after
     * super.onMeasure. A parent-exact height is never raised, and a minHeight of 0 never triggers
     * a second pass.
     */
    private fun getMinHeightMeasureSpec(oldHeightMeasureSpec: Int): Int {
        var heightSpec = oldHeightMeasureSpec
        //获取其模式，如果不是EXACTLY模式下的重新测量高度
        if (MeasureSpec.getMode(oldHeightMeasureSpec) != MeasureSpec.EXACTLY
            && measuredHeight < minHeight
        ) {
            heightSpec = MeasureSpec.makeMeasureSpec(
                minHeight,
                MeasureSpec.EXACTLY
            )
        }
        return heightSpec
    }

}
