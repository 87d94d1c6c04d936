package com.garrora.xes.business.search.entity

/**
 * The body of the suggest request: the words typed so far and the encrypted location.
 */
data class SearchRequestModel(
    var query: String? = "",
    var lat: String? = null,
    var lng: String? = null
)
