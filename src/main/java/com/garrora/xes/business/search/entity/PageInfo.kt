package com.garrora.xes.business.search.entity

/**
 * Paging of the search result list: the page to request next, its size, and whether a page is on
 * its way or the last one has come. Pages count from 1; pageSize chosen (the request's size is
 * given nowhere in the tree).
 */
class PageInfo {
    var page = FIRST_PAGE
    val pageSize = 10
    var isLoadingData = false
    var isNoMore = false

    val isFirstPage: Boolean
        get() = page == FIRST_PAGE

    fun nextPage() {
        page++
    }

    fun reset() {
        page = FIRST_PAGE
        isLoadingData = false
        isNoMore = false
    }

    companion object {
        const val FIRST_PAGE = 1
    }
}
