/*
 * Lists local search suggestions and highlights parts of each name from highLightList in the hint
 * color. An icon's visibility depends on whether the suggestion differs from queryWord. A tap on
 * the row calls onSearchResult, and a tap on the icon calls onSearchKeyWord. queryWord and
 * highLightList are read at bind time, so rows already bound keep their old state until they are
 * rebound.
 */
package com.garrora.xes.business.search.mvvm.adapter

import android.text.TextUtils
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.entity.SearchSuggestListModel

/**
 * 本地搜索建议
 */
class SearchSuggestAdapter(data: MutableList<SearchSuggestListModel>?) :
    BaseQuickAdapter<SearchSuggestListModel, BaseViewHolder>(
        R.layout.search_suggest_list_item,data) {

    var queryWord:String?=""
    var highLightList:ArrayList<String>?=null


    override fun convert(holder: BaseViewHolder, item: SearchSuggestListModel) {
        val suggName = item.sugName
        holder.setText(R.id.searchTvSuggTitle, suggName)
        // The flag is the result of comparing the name with queryWord; query "abc" with suggestion
        // "abc" passes false and with "abcd" passes true.
        holder.setGone(
            R.id.searchIvSuggItem,
            suggName != queryWord
        )

        // An empty or null name keeps the plain text set above; any other name is replaced by the
        // highlighted version.
        if (!TextUtils.isEmpty(suggName)) {
            val genColorHintStr = HighlightStrUtil.matchHighlight(
                ContextCompat.getColor(mContext, R.color.COLOR_TEXT_HINT),
                suggName!!, highLightList)
            holder.setText(R.id.searchTvSuggTitle, genColorHintStr)
        }


        holder.getView<ConstraintLayout>(R.id.searchSuggItem).setOnClickListener{
            onSuggestClickListener?.onSearchResult(
                item
            )
        }
        holder.getView<ImageView>(R.id.searchIvSuggItem).setOnClickListener{
            onSuggestClickListener?.onSearchKeyWord(
                item
            )
        }
    }


    interface OnSuggestClickListener{
        fun onSearchKeyWord(content: SearchSuggestListModel?)
        fun onSearchResult(content: SearchSuggestListModel?)
    }

    /**
     * Both click handlers read this at tap time, so while it is null taps do nothing.
     */
    var onSuggestClickListener:OnSuggestClickListener?=null


}
