package com.garrora.xes.business.search.entity

import android.util.SparseArray

/**
 * What the result list's tracking events carry: the query, the request id of each page (by page
 * number) and the next display position to hand out.
 */
class TrackerData {
    var queryWord: String = ""
    val requestId = SparseArray<String>()
    var displayPositionAnchor = 0
}
