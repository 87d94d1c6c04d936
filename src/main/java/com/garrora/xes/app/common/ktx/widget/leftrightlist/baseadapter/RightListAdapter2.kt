/*
 * Merges the data of several RightBaseAdapter instances, each tagged with a DataType, into one
 * list shown by a single adapter. At construction it registers the four shared layouts and then
 * every extra (view type, layout) pair each sub-adapter declares. Binding first handles header and
 * child rows itself. It then passes the same holder to the first sub-adapter whose DataType
 * matches the item, after giving that sub-adapter this adapter's context.
 */
package com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import kotlin.Pair

/**
 * flatMap keeps sub-adapter order: adapters holding 2 and 3 items give a 5-item list with the
 * first adapter's items at positions 0 and 1. A null adapterList gives null data.
 */
open class RightListAdapter2<T : DataTypeChildBean>(val adapterList: List<Pair<DataType, RightBaseAdapter<T>>>?) :
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(adapterList?.flatMap { it.second.data }
        ?.toMutableList()) {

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
        // Extra pairs are added after the shared ones, so a sub-adapter that reuses a shared view
        // type replaces that type's layout.
        adapterList?.forEach {
            it.second.itemTypeList?.forEach {
                addItemType(it.first, it.second)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: T) {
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
            tvCheckBox.isSelected = item.isSelect
        }
        // Delegate to the adapter registered for this item's data type
        adapterList?.firstOrNull { it.first == item.dataType }?.second?.let {
            // Overwritten on each bind so the sub-adapter's convert works with this adapter's
            // context; header and child items are bound here first and then again by the matching
            // sub-adapter.
            it.context = mContext
            it.convert(holder, item)
        }
    }
}
