/*
 * Base holder for search result rows: convert stores the bound item and gives its trackable parts
 * display positions taken from a counter on the outer adapter's tracker data.
 */
package com.garrora.xes.business.search.mvvm.adapter.viewholder

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.garrora.xes.business.search.entity.CourseGroup
import com.garrora.xes.business.search.entity.DiagnoseTips
import com.garrora.xes.business.search.entity.SearchResultDataType
import com.garrora.xes.business.search.entity.TeacherSearch
import com.garrora.xes.business.search.mvvm.adapter.SearchResultMultiAdapter

open class SearchViewHolderBase(itemView: View,protected val adapter: SearchResultMultiAdapter) : RecyclerView.ViewHolder(itemView) {
    var context : Context = itemView.context
    lateinit var itemData: SearchResultDataType

    /**
     * Each call advances the shared anchor, so rebinding the same item gives it a new, higher
     * position.
     */
    open fun convert(item: SearchResultDataType,position: Int) {
        itemData = item
        when(item){
            is CourseGroup -> {
                item.subjectList?.forEach { subject->
                    subject.classList?.forEach {
                        // Every class in every subject gets its own position. With the anchor at 5
                        // and two subjects of 2 and 1 classes, the classes get 5, 6 and 7, and the
                        // anchor ends at 8.
                        it.displayPosition =  adapter.trackerData.displayPositionAnchor++
                    }
                }
            }
            is TeacherSearch,is DiagnoseTips->{
                // Teacher and diagnosis items take one position each; other types take none.
                itemData.displayPosition = adapter.trackerData.displayPositionAnchor++
            }
            else ->{}
        }
    }
}
