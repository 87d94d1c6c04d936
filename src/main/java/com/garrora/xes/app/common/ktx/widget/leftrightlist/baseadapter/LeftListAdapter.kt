/*
 * Binds each entry of a left-hand category list into one row layout, showing its name, an optional
 * time range, and a background chosen from its own click state and its neighbours'. Text colour
 * follows a fixed priority: selected rows are red, other clicked rows use the major text colour,
 * and the rest use the hint colour. The background check reads the items next to this one in the
 * adapter's data. When one item's click flag changes, its neighbours must also be rebound, or
 * their rounded corners will not update.
 */
package com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.MoreInOneModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean

open class LeftListAdapter<T : ParentBean<out DataTypeChildBean>>(data: List<T>? = null) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.common_ktx_multiple_left_list_item_layout, data) {

    override fun convert(holder: BaseViewHolder, item: T) {
        val frameLayout = holder.getView<View>(R.id.bg)
        val tvName = holder.getView<TextView>(R.id.name)
        tvName.text = item.name
        // isSelect is checked before isClick, so an item that is both selected and clicked is
        // still drawn red.
        if (item.isSelect) {
            tvName.setTextColor(Color.parseColor("#ff4b4b"))
        } else {
            if (item.isClick) {
                tvName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.COLOR_TEXT_MAJOR
                    )
                )
            } else {
                tvName.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.COLOR_TEXT_HINT
                    )
                )
            }
        }

        val info = holder.getView<TextView>(R.id.info)
        // Reset to gone on every bind because rows are recycled; without this, a row that once
        // showed a time range would keep showing it for the next item.
        info.visibility = View.GONE
        // Only MoreInOneModel items carry a time range, so every other item leaves the info view
        // hidden.
        if (item is MoreInOneModel<*>) {
            info.text = item.timeRange
            if (!TextUtils.isEmpty(item.timeRange)) {
                info.visibility = View.VISIBLE
            }
        }

        // Round the corner that borders a clicked neighbour
        if (holder.adapterPosition + 1 < data.size && (data[holder.adapterPosition + 1] as ParentBean<*>).isClick) {
            // The next item is tested before the previous one, so when both neighbours are clicked
            // the bottom-right shape wins. For example, at position 3 with item 4 clicked the
            // bottom-right shape is used, and with only item 2 clicked the top-right one.
            frameLayout.background =
                ContextCompat.getDrawable(mContext, R.drawable.common_ktx_shape_bottom_right_f7f9fa)
        } else if (holder.adapterPosition - 1 >= 0 && (data[holder.adapterPosition - 1] as ParentBean<*>).isClick) {
            frameLayout.background =
                ContextCompat.getDrawable(mContext, R.drawable.common_ktx_shape_top_right_f7f9fa)
        } else {
            // Reached only when no neighbour is clicked: a clicked row gets plain white, any other
            // row the light grey.
            if (item.isClick) {
                frameLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.COLOR_WHITE
                    )
                )
            } else {
                frameLayout.setBackgroundColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.COMMON_KTX_COLOR_F7F9FA
                    )
                )
            }
        }
    }

}
