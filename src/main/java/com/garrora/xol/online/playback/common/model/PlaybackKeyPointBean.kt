/*
 * Immutable key point record; only name may be null, and offsetTime is a Long, unlike the Int
 * offsets in CatalogItem.
 */
package com.garrora.xol.online.playback.common.model

data class PlaybackKeyPointBean(
        val coursewareId: String,
        val coursewarePage: String,
        val id: String,
        val name: String?,
        val offsetTime: Long,
        val previewPictureUrl: String,
        val videoType: Int
)
