package com.garrora.xes.app.common.ktx.entity

/**
 * Paging of a list the server sends a page at a time: the page to request next, its size, and whether a page is on
 * its way or the last one has come. Pages count from 1; pageSize 10 unless the list sets its own (chosen: the
 * requests' size is given nowhere in the tree).
 */
class PageInfo {
    var page = FIRST_PAGE
    var pageSize = 10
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
