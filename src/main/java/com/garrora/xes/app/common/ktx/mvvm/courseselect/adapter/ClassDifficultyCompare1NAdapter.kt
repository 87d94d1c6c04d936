package com.garrora.xes.app.common.ktx.mvvm.courseselect.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.widget.StarBar

/**
 * The levels of one difficulty in the compare sheet's 1-to-n row (ClassDifficultyCompareAdapter type 21): each
 * level shown as the 1-to-1 card shows its single level: name, stars (hidden with the caption at zero stars),
 * description (hidden when empty) and the test label (only when isNeedTest is true).
 */
class ClassDifficultyCompare1NAdapter(data: List<DifficultChildInOneModel>?) :
    BaseQuickAdapter<DifficultChildInOneModel, BaseViewHolder>(
        R.layout.common_ktx_dialog_class_compare_item_1_1, data?.toMutableList()
    ) {

    override fun convert(helper: BaseViewHolder?, item: DifficultChildInOneModel) {
        helper ?: return
        helper.getView<TextView>(R.id.name)?.text = item.name
        val diff = helper.getView<TextView>(R.id.diff)
        val starBar = helper.getView<StarBar>(R.id.starBar)
        if (item.classDegreeStar != 0) {
            diff?.visibility = View.VISIBLE
            starBar?.visibility = View.VISIBLE
            starBar?.setStarCount(item.classDegreeStar)
            starBar?.setStar(item.classDegreeStar)
        } else {
            diff?.visibility = View.GONE
            starBar?.visibility = View.GONE
        }
        val info = helper.getView<TextView>(R.id.info)
        info?.visibility = if (TextUtils.isEmpty(item.classDegreeDesc)) View.GONE else View.VISIBLE
        info?.text = item.classDegreeDesc
        val label = helper.getView<TextView>(R.id.label)
        label?.visibility = View.GONE
        if (item.isNeedTest == true) {
            label?.text = item.testMsg
            label?.visibility = View.VISIBLE
        }
    }
}
