/*
 * Binds a comparison list of class difficulties with two kinds of row. A 1-to-1 row shows the
 * first child's name, star rating, description and an optional test label. A 1-to-N row shows the
 * parent's name above a nested list, which ClassDifficultyCompare1NAdapter builds from all the
 * children. After binding either kind, the row's top and bottom margins are set from its adapter
 * position, so the list has wider spacing at both ends.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.widget.StarBar
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import com.garrora.xes.app.common.utils.ScreenUtil

class ClassDifficultyCompareAdapter<T : ParentBean<DifficultChildInOneModel>>(data: MutableList<T>? = null):
    BaseMultiItemQuickAdapter<T, BaseViewHolder>(data) {

    init {
        // Each item's own item type decides which of these two layouts gets inflated.
        addItemType(RecyclerViewItemType.TYPE_DIFF_COMPARE_1_1, R.layout.common_ktx_dialog_class_compare_item_1_1)  //item 1
        addItemType(RecyclerViewItemType.TYPE_DIFF_COMPARE_1_N,  R.layout.common_ktx_dialog_class_compare_item_1_n)  //item n
    }

    override fun convert(helper: BaseViewHolder?, item: T) {
        if (helper != null && RecyclerViewItemType.TYPE_DIFF_COMPARE_1_1 == helper.itemViewType) {
            //难度item:item1
            val name = helper.getView<TextView>(R.id.name)
            val diff = helper.getView<TextView>(R.id.diff)
            val starbar = helper.getView<StarBar>(R.id.starBar) //starbar
            val label = helper.getView<TextView>(R.id.label)  //需要测试
            val info = helper.getView<TextView>(R.id.info) //info
            // A null or empty child list gives no child, and the row's name, rating, description
            // and label are then left unbound.
            val child = if ((item.childList?.size ?: 0) >= 1) item.childList?.get(0) else null
            if (child != null) {
                name?.text = child.name
                // Only 0 hides the rating here, so negative values still show the bar. The same
                // value goes to both calls, so 3 means setStarCount(3) and then setStar(3).
                if (child.classDegreeStar != 0) {
                    diff?.visibility = View.VISIBLE
                    starbar?.visibility = View.VISIBLE
                    starbar?.setStarCount(child.classDegreeStar)
                    starbar?.setStar(child.classDegreeStar)
                } else {
                    starbar?.visibility = View.GONE
                    diff?.visibility = View.GONE
                }
                if (TextUtils.isEmpty(child.classDegreeDesc)) {
                    info?.visibility = View.GONE
                } else {
                    info?.visibility = View.VISIBLE
                }
                info?.text = child.classDegreeDesc
                label?.visibility = View.GONE
                // Comparing with true treats a null isNeedTest like false, so the label stays
                // hidden.
                if (child.isNeedTest == true) {
                    label?.text = child.testMsg
                    label?.visibility = View.VISIBLE
                }
            }
        } else if (helper != null && RecyclerViewItemType.TYPE_DIFF_COMPARE_1_N == helper.itemViewType) {  //item n
            val headerTitle = helper.getView<TextView>(R.id.headerTitle)
            val itemList = helper.getView<RecyclerView>(R.id.itemList)
            headerTitle?.text =item.name

            // A new layout manager and a new nested adapter are created each time this row binds.
            itemList.layoutManager = LinearLayoutManager(mContext)
            itemList.adapter = ClassDifficultyCompare1NAdapter(item.childList)

        }

        (helper?.itemView?.layoutParams as? RecyclerView.LayoutParams)?.let {
            // Position 0 gets a 20dp top margin and every other position gets 8dp.
            it.topMargin = ScreenUtil.dip2px(
                mContext,
                if (helper != null && helper.getAdapterPosition() == 0) 20F else 8F
            )
        }

        (helper?.itemView?.layoutParams as? RecyclerView.LayoutParams)?.let {
            // The last position gets a 20dp bottom margin and the others get 8dp. With three
            // items, position 0 has top 20 and bottom 8, and position 2 has top 8 and bottom 20.
            it.bottomMargin=
                        ScreenUtil.dip2px(
                            mContext,
                            if ((helper == null || helper.getAdapterPosition() != data.size - 1)) 8F else 20F
                        )
        }


    }

}
