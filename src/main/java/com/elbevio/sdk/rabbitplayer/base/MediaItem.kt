/*
 * Base for items with a shared id, optional metadata and a type tag that each subclass sets.
 */
package com.elbevio.sdk.rabbitplayer.base

import com.elbevio.sdk.rabbitplayer.utils.Bundleable

abstract class MediaItem(
    var mediaId:String = "",
    var metadata : MediaMetadata? = null,
    var type: MediaItemType = MediaItemType.SINGLE
) : Bundleable{

}
