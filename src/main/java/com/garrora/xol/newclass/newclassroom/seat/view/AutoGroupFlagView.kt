/*
 * Shows a small flag: an icon loaded into a background image and a title whose text size shrinks
 * for longer titles. The constructor inflates the layout, finds both child views and converts the
 * two text sizes from dp to pixels once, so setData can be called any time after construction.
 */
package com.garrora.xol.newclass.newclassroom.seat.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.garrora.xol.newclass.newclassroom.seat.R
import com.garrora.xol.newclass.online.img.ImageManager
import com.garrora.xol.newclass.online.utility.ScreenUtils

class AutoGroupFlagView : FrameLayout {

    constructor(
        context: Context
    ) : this(context, null)

    constructor(
        context: Context,
        attrs: AttributeSet?,
    ) : this(context, attrs, 0)

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int,
    ) : super(context, attrs, defStyle) {
        inflate(context, R.layout.online_xolsc_view_auto_group_flag, this)
        iv_background = findViewById(R.id.iv_background)
        tv_title = findViewById(R.id.tv_title)
        normalSize = ScreenUtils.dp2px(10f).toFloat()
        smallSize = ScreenUtils.dp2px(8f).toFloat()
    }

    private var normalSize: Float = 0f
    private var smallSize: Float = 0f

    private lateinit var iv_background: ImageView
    private lateinit var tv_title: TextView

    fun setData(icon: String, title: String) {
        ImageManager.getInstance(context).showFiltCenterImage(iv_background, icon)
        tv_title.text = title
        if (!TextUtils.isEmpty(title)) {
            // Titles longer than two characters use the 8dp size; for example "Team" (4 chars)
            // gets smallSize and "A1" keeps normalSize. An empty title skips this, keeping the
            // last size set. Sizes are in pixels because dp2px already converted them.
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, if (title.length > 2) smallSize  else normalSize)
        }
    }


}
