package com.garrora.xes.business.search.mvvm.adapter

/**
 * Told when a query tag's delete is tapped: the remaining tags joined, and how many tags there
 * were before the tap.
 */
interface OnQueryTagDeletedListener {
    fun onTagDeleted(qStr: String, size: Int)
}
