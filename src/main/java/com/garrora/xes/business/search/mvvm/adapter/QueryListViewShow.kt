/*
 * Sends a "view" tracking event for each query word whose list position is reported as shown
 * through the onShow callback from RecyclerTrackHelper. The constructor sets the adapter, the word
 * list and the event id. setItems later replaces the word list and stores the request id and
 * strategy map that every later event carries.
 */
package com.garrora.xes.business.search.mvvm.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.resource.utils.RecyclerTrackHelper
import com.garrora.xes.app.trackersdk.TrackAgent

class QueryListViewShow:RecyclerTrackHelper.OnRecyclerShowListener {

    private var adapter: BaseQuickAdapter<*,*>?
    private val eventId:String
    private var requestId:String?=null
    private var items:List<String>
    private var strategyInfo:Map<String,Any> = emptyMap()

    constructor(adapter: BaseQuickAdapter<*,*>?, items: List<String>, eventId: String){
        this.adapter=adapter
        this.items=items
        this.eventId=eventId
    }

    fun setAdapter(adapter: BaseQuickAdapter<*,*>?){
        this.adapter=adapter
    }

    fun setItems(items: List<String>,requestId:String?,strategyInfo: Map<String, Any>){
        this.items=items
        this.requestId=requestId
        this.strategyInfo=strategyInfo
    }

    override fun onShow(positionList: List<Int>) {
        for (position in positionList){
            // A negative position ends the whole loop, so no later positions in the same batch are
            // tracked.
            if(position<0){
                break
            }
            if(adapter==null){
                break
            }
            if(!ListUtils.isEmpty(items)){
                // Positions past the end of the current list are skipped rather than ending the
                // loop; with 3 items, position 5 is passed over and position 1 is still tracked.
                if(position>=items.size){
                    continue
                }
                val str=items[position]?:continue
                trackListView(str)
            }else{
                break
            }
        }

    }

    private fun trackListView(queryWord:String) {
        var map = HashMap<String, Any?>()
        map.put("query_word", queryWord)
        // requestId may still be null if setItems was never called, so the map is typed to allow
        // null values.
        map.put("request_id", requestId)
        map.put("strategy_info", strategyInfo)
        TrackAgent.getInstance().track("view",eventId,map)
    }
}
