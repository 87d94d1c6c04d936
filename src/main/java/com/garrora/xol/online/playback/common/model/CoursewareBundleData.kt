/*
 * Groups a nullable, mutable list of catalog items with a name and start and stop offsets.
 */
package com.garrora.xol.online.playback.common.model

data class CoursewareBundleData(
    val catalogItems: MutableList<CatalogItem>?,
    val catalogName: String,
    val startOffset: Int,
    val stopOffset: Int
)
