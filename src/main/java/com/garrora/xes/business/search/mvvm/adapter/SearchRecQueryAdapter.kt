/*
 * Shows recommended query strings in a text item and can put one text header before them. The
 * header's text can be changed by calling addHeader again.
 */
package com.garrora.xes.business.search.mvvm.adapter

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.business.search.R

class SearchRecQueryAdapter(data: List<String>?) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.search_rec_query_item_layout, data) {
    override fun convert(holder: BaseViewHolder, item: String?) {
        holder.setText(R.id.tvSearchResultRecommendItem,item)
    }

    /**
     * Holds the header built by addHeader so later calls can update its text without adding
     * another view.
     */
    private var headTextView: TextView? = null

    fun addHeader(context: Context, headString: String) {
        // The TextView is built only while the adapter has no header, so repeated calls just
        // update the text. If a header was added some other way first, headTextView stays null and
        // the text is not set.
        if (headerLayoutCount == 0) {
            headTextView = TextView(context)
            headTextView?.setTextColor(ContextCompat.getColor(context, R.color.COLOR_TEXT_HINT))
            headTextView?.setTextSize(14f)
            headTextView?.setLayoutParams(
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            headTextView?.setGravity(Gravity.CENTER_VERTICAL)
            // insert at index 0 with horizontal header orientation
            addHeaderView(headTextView, 0, 0)
        }
        headTextView?.setText(headString)
    }

}
