package com.elbevio.business.abstraction.home

/**
 * The home tab layout sent by the server. tabCount 1: the old page for the cities in
 * threeTabOldPageCity; 2: the page split into the cities of fourTabCutCity ("ALL" for every
 * city). local_cacheTime (minutes) is stamped when it is stored; it stays valid tabExpire minutes.
 */
data class TabConfigBean(
    var tabCount: Int = 0,
    var threeTabOldPageCity: List<String>? = null,
    var fourTabCutCity: List<String>? = null,
    var tabExpire: Long = 0,
    var local_cacheTime: Long = 0,
    var nationalTabCustomerPosition: Int = 0
)
