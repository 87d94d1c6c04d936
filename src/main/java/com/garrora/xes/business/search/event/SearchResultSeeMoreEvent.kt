package com.garrora.xes.business.search.event

/**
 * Posted when a result group's "more" is tapped: createdQueryStr is added to the query tags.
 */
class SearchResultSeeMoreEvent {
    var createdQueryStr: String? = null
}
