/*
 * Holds one catalog entry; every field except body is a var, so an entry can change after it is
 * built.
 */
package com.garrora.xol.online.playback.common.model

data class CatalogItem(
    var bodyStr:String,
    val body: AllBodyTypeBean,
    var offsetTime:Int,
    var type:String,
    var catalogName:String,
    var catalogTime:Int,
    var status:String
)
