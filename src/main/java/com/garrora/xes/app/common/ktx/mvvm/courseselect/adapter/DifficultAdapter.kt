/*
 * Binds the difficulty rows of the right-hand list, registering the TYPE_DIFF_ITEM layout on top
 * of RightBaseAdapter. convert branches on the holder's view type. Headers get 24dp side margins
 * on their title, and rows of type 2 get a 24dp start margin. Difficulty rows show the name and
 * selection state. For a DifficultChildInOneModel, the star count drives the StarBar and the
 * description fills the text line.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightBaseAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.ScreenUtil

class DifficultAdapter<T : DataTypeChildBean>(list: MutableList<T>) : RightBaseAdapter<T>(
    layoutHashMap = mutableListOf(Pair(RecyclerViewItemType.TYPE_DIFF_ITEM,
        R.layout.common_ktx_item_child_difficult_in_one)), data = list) {
    override fun convert(holder: BaseViewHolder?, item: T) {
        // 0: header, 14: difficulty child item, 2: parent item
        when (holder?.itemViewType) {
            RecyclerViewItemType.TYPE_HEADER -> {
                val headerTitle = holder.getView<TextView>(R.id.header_title)
                val params = headerTitle?.layoutParams as? ConstraintLayout.LayoutParams
                params?.marginStart = ScreenUtil.dip2px(context, 24f)
                params?.marginEnd = ScreenUtil.dip2px(context, 24f)
            }
            RecyclerViewItemType.TYPE_DIFF_ITEM -> {
                val checkBox = holder.getView<TextView>(R.id.checkBox)
                val textView = holder.getView<TextView>(R.id.name)
                val text = holder.getView<TextView>(R.id.text)
                val starBar = holder.getView<StarBar>(R.id.starBar)
                checkBox.isSelected = item.isSelect
                textView.text = item.name
                val difficultChildInOneModel = item as? DifficultChildInOneModel
                // Reset before the model check so a recycled row doesn't keep another item's
                // description visible.
                text.visibility = View.GONE
                difficultChildInOneModel?.let {
                    // Zero still counts as a rating and shows the bar through setStar(0); only a
                    // negative classDegreeStar such as -1 hides it.
                    if (difficultChildInOneModel.classDegreeStar >= 0) {
                        starBar.visibility = View.VISIBLE
                        starBar.setStar(difficultChildInOneModel.classDegreeStar)
                    } else {
                        starBar.visibility = View.GONE
                    }

                    // A null description is assigned as-is, but the view stays gone; the text
                    // shows only when classDegreeDesc has at least one character.
                    text.text = difficultChildInOneModel.classDegreeDesc
                    text.visibility = if (difficultChildInOneModel.classDegreeDesc?.let { it.length > 0 } == true) View.VISIBLE else View.GONE
                }
            }
            2 -> {
                val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                params?.marginStart = ScreenUtil.dip2px(context, 24f)
            }
        }

    }

}
