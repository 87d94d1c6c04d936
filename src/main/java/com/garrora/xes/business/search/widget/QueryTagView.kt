/*
 * Shows one query tag as a horizontal row built from its own layout resource. Callers set the
 * label text and the delete listener.
 */
package com.garrora.xes.business.search.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.garrora.xes.app.common.ktx.ext.viewbinding.binding.ViewCustomizeBinding
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.databinding.SearchQueryTagViewLayoutBinding

class QueryTagView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Read only after init has inflated the layout into this view.
     */
    private val mBinding: SearchQueryTagViewLayoutBinding by ViewCustomizeBinding(SearchQueryTagViewLayoutBinding::class.java)

    init {
        inflate(context, R.layout.search_query_tag_view_layout, this)
    }

    fun setTagText(text: String) {
        mBinding.tvTagText.text = text
    }

    fun setTagDeleteClickListener(listener: OnClickListener) {
        // The listener goes on the whole tag view, so a tap anywhere on the tag fires the delete
        // action.
        setOnClickListener(listener)
    }
}
