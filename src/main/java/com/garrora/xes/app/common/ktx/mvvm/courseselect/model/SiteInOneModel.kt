/*
 * Models an area that groups venues on the parent side of a left-right list. On each assignment,
 * areaCode, areaName and subVenues copy into the base id, name and childList. initData refreshes
 * each venue through its own initData before it stores the list, so the base fields on both levels
 * stay in step.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.model

import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean
import java.io.Serializable

open class SiteInOneModel(areaCode: String?, areaName: String?, venues: List<SiteChildInOneModel>? = null) :
        ParentBean<SiteChildInOneModel>(areaCode, areaName, childList = venues), Serializable {
    var areaCode: String? = null
        set(value) {
            field = value
            id = field
        }
    var areaName: String? = null
        set(value) {
            field = value
            name = field
        }
    /**
     * Assigning null also clears childList. Assignment stores the same list reference in both
     * places, so a change made to the list through one property shows through the other.
     */
    var subVenues: List<SiteChildInOneModel>? = null
        set(value) {
            field = value
            childList = field
        }

    init {
        this.areaCode = areaCode
        this.areaName = areaName
        this.subVenues = venues
    }

    fun initData(areaCode: String?, areaName: String?, venues: List<SiteChildInOneModel>? = null) {
        this.areaCode = areaCode
        this.areaName = areaName
        // Re-syncs each venue's base id and name, passing its own place and distance back so they
        // are kept.
        venues?.forEach {
            it.initData(it.venueId, it.venueName, it.latitude, it.longitude, it.address, it.distance)
        }
        this.subVenues = venues
    }
}
