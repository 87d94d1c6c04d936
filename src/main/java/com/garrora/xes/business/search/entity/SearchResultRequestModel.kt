/*
 * Request model for a search query, combining filters, paging, query text, scene, location and the
 * home tab.
 */
package com.garrora.xes.business.search.entity

import com.elbevio.business.abstraction.home.IHomeBaseInfoManager
import com.elbevio.business.spi.getImplementation

/**
 * If the home info lookup or its tab is null, toString() makes tabType the text "null" rather than
 * a null value.
 */
data class SearchResultRequestModel(
    var filterItem: FilterItem? = null,
    var page: Int? = 0,
    var pageSize: Int? = 0,
    var query: String? = "",
    var scene: String? = "",
    var lat:String?= null,
    var lng:String?=null,
    /** 定位扩展专用 */
    var localCity:String? = null,
    var tabType:String? =  getImplementation(IHomeBaseInfoManager::class.java)?.homeTab4Request?.id.toString()
)
