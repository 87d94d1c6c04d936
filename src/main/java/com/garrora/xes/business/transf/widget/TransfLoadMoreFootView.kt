/*
 * Extends the click-to-load-more footer. It exposes the footer's text view, and after the base
 * class handles a state change, it replaces the label for state 2 with a "no more" string
 * resource.
 */
package com.garrora.xes.business.transf.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import com.garrora.xes.business.transf.R
import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter

class TransfLoadMoreFootView : LoadMoreClickToAddMoreFooter {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun getTextView(): TextView {
        return mText
    }

    override fun setState(state: Int) {
        super.setState(state)
        // state 2: nothing more to load
        if (state == 2) {
            // This runs after super.setState, so it overrides whatever label the base class set
            // for this state.
            mText.text = resources.getString(R.string.common_ktx_no_more)
        }
    }
}
