/*
 * Binds the class-form rows of the right-hand list in a left/right selection list, registering one
 * extra layout for TYPE_CLASS_FORM on top of RightBaseAdapter. For those rows, convert copies
 * item.isSelect onto the check box, shows the name and hides the star bar. It shows stateDesc only
 * for a ClassFormChildInOneModel with non-empty text. Margins are set by adapter position, leaving
 * 8dp at the top and bottom of the list, while rows of view type 2 get a 24dp start margin.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ClassFormChildInOneModel
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightBaseAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.ScreenUtil

/**
 * The single pair maps TYPE_CLASS_FORM to the layout inflated for those rows.
 */
class ClassFormAdapter<T : DataTypeChildBean>(list: MutableList<T>) : RightBaseAdapter<T>(
    data = list, layoutHashMap = mutableListOf(Pair(RecyclerViewItemType.TYPE_CLASS_FORM,
        R.layout.common_ktx_item_child_class_form_in_one)
    )) {

    override fun convert(holder: BaseViewHolder?, item: T) {
        // 13: class form child item, 2: parent item
        if (holder?.itemViewType == RecyclerViewItemType.TYPE_CLASS_FORM) {
            val checkBox = holder.getView<TextView>(R.id.checkBox)
            val textView = holder.getView<TextView>(R.id.name)
            val text = holder.getView<TextView>(R.id.text)
            val starBar = holder.getView<StarBar>(R.id.starBar)
            starBar.visibility = View.GONE
            checkBox.isSelected = item.isSelect
            textView.text = item.name
            val childInOneModel = item as? ClassFormChildInOneModel
            // Hidden first so a recycled row never keeps a previous item's description; it becomes
            // visible again only when stateDesc is non-null and non-empty, so an empty string
            // leaves it gone.
            text.visibility = View.GONE
            childInOneModel?.let {
                val stateDesc = childInOneModel.stateDesc
                stateDesc?.let {
                    text.text = stateDesc
                    text.visibility = if (stateDesc.length > 0) View.VISIBLE else View.GONE
                }
            }
            // Both branches assign the margin because holders are recycled: without the reset to
            // 0, a view once bound at position 0 would keep its 8dp gap elsewhere. A one-item list
            // gets 8dp both above and below.
            if (holder.adapterPosition == 0) {
                val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                params?.topMargin = ScreenUtil.dip2px(context, 8f)
            } else {
                val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                params?.topMargin = 0
            }
            if (holder.adapterPosition == data.size - 1) {
                val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                params?.bottomMargin = ScreenUtil.dip2px(context, 8f)

            } else {
                val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
                params?.bottomMargin = 0
            }
        } else if (holder?.itemViewType == 2) {
            val params = holder.itemView.layoutParams as? RecyclerView.LayoutParams
            params?.marginStart = ScreenUtil.dip2px(context, 24f)
        }

    }
}
