package com.garrora.xes.business.search.entity

/**
 * The search result list's paging: the common list paging of the app.
 */
typealias PageInfo = com.garrora.xes.app.common.ktx.entity.PageInfo
