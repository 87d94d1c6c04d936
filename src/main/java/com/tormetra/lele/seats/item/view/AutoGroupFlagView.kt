/*
 * Shows a group flag: a FrameLayout that inflates a layout with a background image and a title.
 * The secondary constructors chain to the three-argument one, so init runs the same way for each.
 * The layout and two text sizes are loaded once in init, and setData then loads the icon and sets
 * the title and its size.
 */
package com.tormetra.lele.seats.item.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.tormetra.lele.basic_business.online.img.ImageManager
import com.tormetra.lele.seats.R

/**
 * 自动分组标志
 */
class AutoGroupFlagView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    private val iv_background: ImageView
    private val tv_title: TextView
    /**
     * Pixel sizes from dimension resources, applied with COMPLEX_UNIT_PX so they are not scaled
     * again.
     */
    private var normalSize = 0f
    private var smallSize = 0f

    init {
        inflate(context, R.layout.lele_view_auto_group_flag, this)
        iv_background = findViewById(R.id.iv_background)
        tv_title = findViewById(R.id.tv_title)
        normalSize = context.resources.getDimensionPixelSize(R.dimen.lele_pad_seat_item_auto_group_normal_size).toFloat()
        smallSize = context.resources.getDimensionPixelSize(R.dimen.lele_pad_seat_item_auto_group_small_size).toFloat()
    }

    fun setData(icon: String, title: String) {
        ImageManager.getInstance(context).showFiltCenterImage(iv_background, icon)
        tv_title.text = title
        // An empty title keeps the previous size; "AB" gets normalSize, while "ABC" gets
        // smallSize.
        if (!TextUtils.isEmpty(title)) {
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    if (title.length > 2)
                        smallSize
                    else
                        normalSize)
        }
    }
}
