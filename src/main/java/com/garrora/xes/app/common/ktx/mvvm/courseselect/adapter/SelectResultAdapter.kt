/*
 * Shows the chosen filter values as a row of labels, one TextView per selected DataTypeChildBean.
 * The label text depends on dataType. Margins depend on position so the row is padded at both
 * ends. The public endPadding and whiteItemBackground let the caller widen the trailing gap and
 * switch the label background.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.DataType
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.ScreenUtil

class SelectResultAdapter<T : DataTypeChildBean>(data: List<T>? = null, var endPadding: Int = 0) :
    BaseQuickAdapter<T, BaseViewHolder>(R.layout.common_ktx_item_select_result_in_one_layout, data) {

    private val nameLimitLen = 10

    var whiteItemBackground = false

    override fun convert(holder: BaseViewHolder, item: T) {
        val itemBackground = holder.getView<TextView>(R.id.name)
        if (whiteItemBackground) {
            itemBackground.setBackgroundResource(R.drawable.common_ktx_shape_rect_32_color_fffff)
        }
        itemBackground?.let {
            // Time entries join parentName and id with a space; every other type uses name, or an
            // empty string when name is null.
            var name = if (item.dataType == DataType.TYPE_TIME) "${item.parentName} ${item.id}" else "${item.name ?: ""}"

            // Only site names are cut to nameLimitLen characters, so a 14-character site name
            // keeps its first 10.
            if (item.dataType == DataType.TYPE_SITE && name.length > nameLimitLen) {
                name = name.substring(0, nameLimitLen)
            }

            it.text = name
            val params = it.layoutParams as? LinearLayoutCompat.LayoutParams
            params?.marginStart = if (holder.adapterPosition == 0) {
                ScreenUtil.dip2px(mContext, 20f)
            } else {
                ScreenUtil.dip2px(mContext, 6f)
            }

            val paramsEndPadding = it.layoutParams as? LinearLayoutCompat.LayoutParams
            // The last label's end gap is 20dp plus endPadding, for example 36dp when endPadding
            // is 16. Other labels are spaced 6dp apart, and the first one starts 20dp in.
            paramsEndPadding?.marginEnd = if (holder.adapterPosition == data.size - 1) {
                ScreenUtil.dip2px(mContext, 20f + endPadding)
            } else {
                ScreenUtil.dip2px(mContext, 6f)
            }
        }
    }
}
