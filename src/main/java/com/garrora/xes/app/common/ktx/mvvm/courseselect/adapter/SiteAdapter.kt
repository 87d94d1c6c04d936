/*
 * Binds the site rows of the right-hand list, passing no extra layouts to RightBaseAdapter. For
 * TYPE_CHILD rows holding a SiteChildInOneModel, the location line shows the distance. When both
 * coordinates are present, tapping that line opens a map at the site through IntentMapUtils.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.onNoDoubleClick
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SiteChildInOneModel
import com.garrora.xes.app.common.ktx.utils.IntentMapUtils
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightBaseAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean

class SiteAdapter<T : DataTypeChildBean>(list: MutableList<T>? = null) : RightBaseAdapter<T>(layoutHashMap = null, data = list) {
    override fun convert(holder: BaseViewHolder?, item: T) {
        // 1: site item
        if (holder?.itemViewType == RecyclerViewItemType.TYPE_CHILD) {
            val textView = holder.getView<TextView>(R.id.name)
            textView?.maxLines = 2
            val text = holder.getView<TextView>(R.id.location)
            // Hidden until a non-null distance is found, so recycled rows and non-site items show
            // no stale distance.
            text.visibility = View.GONE
            val siteChildInOneModel = item as? SiteChildInOneModel
            siteChildInOneModel?.let {
                val disDouble = siteChildInOneModel.distance
                disDouble?.let {
                    // toInt truncates before the 1000 check: 999.9 stays in the metres branch,
                    // while 1534.0 becomes 1534 and prints as 1.5km.
                    val distance = disDouble.toInt()
                    text.visibility = View.VISIBLE
                    // distances from 1000 m on are shown in km
                    val disStr = if (distance >= 1000) {
                        String.format("%.1f", distance / 1000f) + "km"
                    } else {
                        "${siteChildInOneModel.distance}m"
                    }
                    text.text = disStr
                }

                if (!TextUtils.isEmpty(siteChildInOneModel.latitude) && !TextUtils.isEmpty(siteChildInOneModel.longitude)) {
                    // Coordinates are parsed as doubles, falling back to 0.0 when null. The map
                    // label is parentName followed directly by name. context is cast to
                    // AppCompatActivity, so the list has to live in one.
                    text?.onNoDoubleClick {
                        IntentMapUtils.jumpToMap(context as AppCompatActivity, siteChildInOneModel.latitude?.toDouble()
                                ?: 0.0,
                            siteChildInOneModel.longitude?.toDouble() ?: 0.0,
                            "${item.parentName}${item.name}",
                            siteChildInOneModel.address)
                    }
                } else {
                    // Cleared so a recycled view that once had coordinates doesn't open the
                    // previous site's map.
                    text?.setOnClickListener(null)
                }
            }

        }
    }
}
