package com.elbevio.sdk.rabbitplayer.base

/** A media item plays one source (SINGLE) or several sources as one timeline (COMBINED); id is its Bundle value. */
enum class MediaItemType(val id: Int) {
    SINGLE(1),
    COMBINED(2)
}
