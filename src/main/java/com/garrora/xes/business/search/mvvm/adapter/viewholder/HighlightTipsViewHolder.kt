/*
 * Shows a search-result tip line, with one word highlighted when the item carries both text and a
 * highlight word.
 */
package com.garrora.xes.business.search.mvvm.adapter.viewholder

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewHolderViewBinding
import com.garrora.xes.app.common.ktx.utils.HighlightStrUtil
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchItemTipsWithHighlightLayoutBinding
import com.garrora.xes.business.search.entity.HighlightTipStr
import com.garrora.xes.business.search.entity.SearchResultDataType
import com.garrora.xes.business.search.mvvm.adapter.SearchResultMultiAdapter

/**搜索结果提示UI
 */
class HighlightTipsViewHolder(parent: ViewGroup,adapter: SearchResultMultiAdapter) :
    SearchViewHolderBase(
        LayoutInflater.from(parent.context).inflate(R.layout.search_item_tips_with_highlight_layout,parent,false),adapter){
    private  val binding by ViewHolderViewBinding(SearchItemTipsWithHighlightLayoutBinding::class.java);
    override fun convert(item: SearchResultDataType, position: Int) {
        // super.convert stores the item in itemData, which the next line reads, so it has to run
        // first.
        super.convert(item, position)
        // Throws ClassCastException if any other item type is bound to this holder.
        val data = itemData as HighlightTipStr
        // The plain text is the fallback. It stays when highlightWord or context is null, or when
        // matchHighlight gives null.
        var content: CharSequence = SpannableString(data.context)
        // The nested lets give null unless both fields are set, so only a non-null match result
        // replaces the plain text.
        data.highlightWord?.let { data.context?.let { it1 -> HighlightStrUtil.matchHighlight(it1,it) } }?.let {
            content = it
        }
        binding.tvHighlightTips.text = content
    }

}
