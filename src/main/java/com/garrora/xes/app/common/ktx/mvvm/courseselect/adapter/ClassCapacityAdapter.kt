/*
 * Binds the right-hand list of class capacity choices, showing each row's selected state, a label
 * name and an optional sub-label. Only the class capacity view type is given a layout, and rows of
 * view type 2 are only indented.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ClassCapacityLabelModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.baseadapter.RightBaseAdapter
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.ScreenUtil

class ClassCapacityAdapter<T : DataTypeChildBean> (list: MutableList<T>?): RightBaseAdapter<T>(
    null,
    mutableListOf<Pair<Int, Int>>(
        Pair(RecyclerViewItemType.TYPE_CLASS_CAPACTITY, R.layout.common_ktx_item_child_class_capactity_in_one),
    ), list) {
    override fun convert(helper: BaseViewHolder?, item: T) {
        helper ?: return
        when (helper.itemViewType) {
            RecyclerViewItemType.TYPE_CLASS_CAPACTITY -> {
                val checkBox =
                    helper.getView<TextView>(R.id.common_ktx_capatity_checkBox)
                val capatityName =
                    helper.getView<TextView>(R.id.common_ktx_capatity_name)
                var capatityDesc =
                    helper.getView<TextView>(R.id.common_ktx_capatity_desc)


                // Selection is copied before the model cast, so it applies even to items that are
                // not ClassCapacityLabelModel.
                checkBox.isSelected = item.isSelect

                // Hiding the sub-label first means items that are not ClassCapacityLabelModel show
                // no sub-label. Such items also get no name set here.
                capatityDesc.visibility = View.GONE
                (item as? ClassCapacityLabelModel)?.let {
                    capatityName.text = it.classCapacityLabelName

                    capatityDesc.text = it.classCapacityLabelSubName
                    // A null or empty sub-label stays hidden; any other text is shown.
                    capatityDesc.visibility = if (it.classCapacityLabelSubName.isNullOrEmpty()) View.GONE else View.VISIBLE

                }

            }

            // child
            2 -> {
                val layoutParams = helper.itemView.layoutParams as? RecyclerView.LayoutParams
                // Only a RecyclerView.LayoutParams instance gets the 24dp start indent; any other
                // params are left unchanged.
                layoutParams?.let {
                    it.marginStart = ScreenUtil.dip2px(context, 24F)   //使用.start 或 .end，当布局方向为 rtl 时会反向效果

                }

            }

        }

    }


}
