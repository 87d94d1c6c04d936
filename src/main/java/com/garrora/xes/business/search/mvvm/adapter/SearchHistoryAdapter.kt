/*
 * Lists search history entries by their sugName and forwards a tap on a row to
 * onHistoryClickListener.
 */
package com.garrora.xes.business.search.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.entity.SearchSuggestListModel

/**
 * 历史记录列表
 */
class SearchHistoryAdapter(data: MutableList<SearchSuggestListModel>?) :
    BaseQuickAdapter<SearchSuggestListModel, BaseViewHolder>(
        R.layout.search_history_list_item,data) {


    override fun convert(holder: BaseViewHolder, item: SearchSuggestListModel) {
        holder.setText(R.id.searchHisTitle, item.sugName)
        holder.itemView.setOnClickListener {
            onHistoryClickListener?.onHistoryClick(item)
        }

    }

    interface OnHistoryClickListener{
        fun onHistoryClick(content: SearchSuggestListModel?)
    }

    /**
     * The listener is read when the tap happens, so one set after binding still receives taps;
     * while it is null, taps do nothing.
     */
    var onHistoryClickListener:OnHistoryClickListener?=null
}
