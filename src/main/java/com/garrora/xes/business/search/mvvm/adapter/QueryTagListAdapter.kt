/*
 * Shows each query string as a tag with a delete button. A delete click removes that tag, but
 * never the last one, and joins the remaining tags into one string. That string and the tag count
 * from before the removal go to the listener, and a click event is tracked with the deleted word.
 */
package com.garrora.xes.business.search.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.search.R
import com.garrora.xes.business.search.widget.QueryTagView

class QueryTagListAdapter : BaseQuickAdapter<String, BaseViewHolder> {

    private var onQueryTagDeletedListener: OnQueryTagDeletedListener?=null

    fun setOnQueryTagDeletedListener(onQueryTagDeletedListener: OnQueryTagDeletedListener){
        this.onQueryTagDeletedListener=onQueryTagDeletedListener
    }

     constructor(data: MutableList<String>?) : super(R.layout.search_query_tag_list_item_layout, data)


    override fun convert(holder: BaseViewHolder, item: String) {
        val queryTag = holder.getView<QueryTagView>(R.id.qtvQueryTag)
        queryTag.setTagText(item)

        queryTag.setTagDeleteClickListener {
            // The count is read before removal, so deleting one of 3 tags still reports 3.
            val finalIndex = data.size
            // A single remaining tag is kept, so the listener then receives that tag's own text.
            if (data.size>1){
                // remove drops the first equal string, so with duplicate tags the earliest match
                // goes.
                data.remove(item)
                notifyDataSetChanged()
            }
            val finalData=StringBuilder()
            // Tags are joined with no separator: ["ab","cd"] becomes "abcd".
            for (str in data){
                finalData.append(str)
            }
            onQueryTagDeletedListener?.onTagDeleted(finalData.toString(),finalIndex)

            var map = HashMap<String, Any>()
            map.put("query_word", item)
            TrackAgent.getInstance().track("click", "129-3532", map)

        }


    }

}
