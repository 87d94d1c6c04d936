/*
 * Multi-type adapter for the right-hand list that maps four item view types to layouts at
 * construction. It binds only headers and child rows. Headers show the item's name as a title.
 * Child rows show the name in the major text colour and copy the item's select flag to the
 * checkbox view's selected state. The two line types get their layout and no further binding.
 */
package com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

open class RightListAdapter<H : DataTypeChildBean>(data: List<H>? = null) :
    BaseMultiItemQuickAdapter<H, BaseViewHolder>(data) {

    /**
     * Registration runs in init so every view type has a layout before the adapter creates its
     * first holder.
     */
    init {
        initLayoutList()
    }

    private fun initLayoutList() {
        addItemType(
            RecyclerViewItemType.TYPE_HEADER,
            R.layout.common_ktx_multiple_right_header_item_layout
        )
        addItemType(
            RecyclerViewItemType.TYPE_CHILD,
            R.layout.common_ktx_multiple_right_child_item_layout
        )
        addItemType(
            RecyclerViewItemType.TYPE_LINE,
            R.layout.common_ktx_multiple_right_child_line_top_8_layout
        )
        addItemType(
            RecyclerViewItemType.TYPE_LINE_NO_8,
            R.layout.common_ktx_multiple_right_child_line_layout
        )
    }

    override fun convert(holder: BaseViewHolder, item: H) {
        if (holder.itemViewType == RecyclerViewItemType.TYPE_HEADER) {
            holder.setText(R.id.header_title, item.name)
        } else if (RecyclerViewItemType.TYPE_CHILD == holder.itemViewType) {
            val tvCheckBox = holder.getView<TextView>(R.id.checkBox)
            val tvName = holder.getView<TextView>(R.id.name)
            tvName.text = item.name
            tvName.setTextColor(
                ContextCompat.getColor(
                    mContext,
                    R.color.COLOR_TEXT_MAJOR
                )
            )
            // Set on every bind, both true and false, so a recycled row never keeps the previous
            // item's checked look.
            tvCheckBox.isSelected = item.isSelect
        }
    }
}
