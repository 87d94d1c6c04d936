/*
 * A vertical linear list with an AppLoadMoreFooter. setItemSize turns the loaded item count into
 * footer flags for whether more data may exist and whether loading more stays enabled.
 */
package com.garrora.xes.business.course.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager

import com.garrora.xes.app.common.ktx.widget.RecyclerViewAtViewPager2

class RefreshXRecycleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerViewAtViewPager2(context, attrs, defStyle) {


    lateinit var mFootView: AppLoadMoreFooter
    var pageSize = 20

    init {
        layoutManager = LinearLayoutManager(context)
        setFootView(AppLoadMoreFooter(context))
        mFootView = (footView as AppLoadMoreFooter)
    }

    fun setItemSize(size: Int) {
        when {
            // Covers counts above one page that are not a multiple of it. For size 45 with
            // pageSize 20, 45/20 = 2 and 45%20 = 5, so the short last page marks no more data.
            size / pageSize > 0 && size % pageSize < pageSize && size % pageSize != 0 -> {
                setNoMore(true);
                setLoadingMoreEnabled(true)
            }

            // Covers counts below one page; size 0 also lands here because 0/20 is 0.
            size / pageSize == 0 && size % pageSize < pageSize -> {
                // Up to four items turns loading more off; five to pageSize-1 keep it on with the
                // no-more flag.
                if (size > 4) {
                    setNoMore(true)
                    setLoadingMoreEnabled(true)
                }else{
                    setNoMore(true)
                    setLoadingMoreEnabled(false)
                }
            }

            // Only exact nonzero multiples such as 40 reach here, so another page may follow.
            size % pageSize == 0 -> {
                setNoMore(false)
                setLoadingMoreEnabled(true)
            }
        }
    }
}
