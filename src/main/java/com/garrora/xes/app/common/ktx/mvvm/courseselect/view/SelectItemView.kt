/*
 * Shows a title item for the filter bar: the name from selectData next to an arrow icon. Two
 * setters swap the icon. setItemClick uses the hint arrows and setItemSelect uses the brand
 * arrows, up for true and down for false. Drawables passed to the constructor replace the default
 * in both setters.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.SelectItem

//筛选框标题里面的item里面
class SelectItemView<T : SelectItem> @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defaultStyle: Int = 0,
    val selectData: T?,
    @DrawableRes private var selectLabelDrawable: Int? = null,
    @DrawableRes private var unSelectLabelDrawable: Int? = null
) :
    LinearLayoutCompat(context, attributeSet, defaultStyle) {


    /**
     * Both fields are assigned in initView from the inflated layout.
     */
    private var itemText: TextView? = null
    private var itemLabel: ImageView? = null


    init {
        initView()
    }

    /**
     * The custom selectLabelDrawable, when given, wins over the default hint arrow. So with custom
     * drawables, this method and setItemSelect show the same icons.
     */
    fun setItemClick(clickStatus: Boolean) {
        if (clickStatus) {
            itemLabel?.setImageResource(selectLabelDrawable ?: R.mipmap.common_ktx_arrow_up_hint)
        } else {
            itemLabel?.setImageResource(
                unSelectLabelDrawable ?: R.mipmap.common_ktx_arrow_down_hint
            )
        }
    }

    fun setItemSelect(select: Boolean) {
        if (select) {
            itemLabel?.setImageResource(selectLabelDrawable ?: R.mipmap.common_ktx_arrow_up_brand)
        } else {
            itemLabel?.setImageResource(
                unSelectLabelDrawable ?: R.mipmap.common_ktx_arrow_down_brand
            )
        }
    }

    /**
     * color is a color resource id, resolved through ContextCompat. It is not a raw ARGB value.
     */
    fun setItemTextColor(color: Int) {
        itemText?.setTextColor(ContextCompat.getColor(context, color))
    }

    private fun initView() {
        gravity = Gravity.CENTER
        orientation = LinearLayoutCompat.HORIZONTAL
        LinearLayoutCompat.inflate(context, R.layout.common_ktx_select_item, this)
        itemText = findViewById(R.id.tvTitle)
        // A null selectData leaves the title text empty.
        itemText?.text = selectData?.name
        itemLabel = findViewById(R.id.ivRow)
        // The initial icon is always the default down hint arrow, even when unSelectLabelDrawable
        // was given.
        itemLabel?.setImageResource(R.mipmap.common_ktx_arrow_down_hint)
    }

}
