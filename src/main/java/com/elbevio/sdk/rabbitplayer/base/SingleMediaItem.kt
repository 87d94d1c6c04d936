/*
 * Describes one playable source (a url, optional key strings, a start position and a duration) and
 * converts it to and from a Bundle. toBundle writes every field and nests metadata through
 * MediaMetadata.toBundle. fromBundle reads the fields back, turning a missing url or mediaId into
 * "" while the key strings stay nullable. type is not passed to the base constructor, so it keeps
 * SINGLE. toBundle writes that value under field 0 for isSingleMediaItem to check.
 */
package com.elbevio.sdk.rabbitplayer.base

import android.os.Bundle

import com.elbevio.sdk.rabbitplayer.utils.Bundleable

class SingleMediaItem(
    var url: String = "",
    var key : String? = null,
    var decKey : String? = null,
    var decIv : String? = null,
    var startPosition: Long = 0,
    var duration: Long = 0,
    mediaId: String = "",
    metadata: MediaMetadata? = null
) : MediaItem(
    mediaId,
    metadata
) , Bundleable {

    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putInt(keyForField(FIELD_TYPE), type.id)
        bundle.putString(keyForField(FIELD_URI), url)
        // A null key, decKey or decIv is stored as null and read back as null, so these fields
        // round-trip unchanged.
        bundle.putString(keyForField(FIELD_KEY), key)
        bundle.putString(keyForField(FIELD_DECKEY), decKey)
        bundle.putString(keyForField(FIELD_DECIV), decIv)
        bundle.putLong(keyForField(FIELD_START_POSITION_MS), startPosition)
        bundle.putLong(keyForField(FIELD_DURATION_MS), duration)
        bundle.putString(keyForField(FIELD_MEDIA_ID), mediaId)
        bundle.putBundle(keyForField(FIELD_METADATA), metadata?.toBundle())
        return bundle
    }

    companion object Creator: Bundleable.Creator<SingleMediaItem> {

        private const val FIELD_TYPE = 0
        private const val FIELD_URI = 1
        private const val FIELD_KEY = 2
        /**
         * The numbers are not in declaration order (decKey is 8, decIv is 7). Only the value
         * matters, and each must stay unique and unchanged so that stored bundles decode.
         */
        private const val FIELD_DECKEY = 8
        private const val FIELD_DECIV = 7
        private const val FIELD_START_POSITION_MS = 3
        private const val FIELD_DURATION_MS = 4
        private const val FIELD_MEDIA_ID = 5
        private const val FIELD_METADATA = 6

        override fun fromBundle(bundle: Bundle): SingleMediaItem {
            val url = bundle.getString(keyForField(FIELD_URI))
            val key = bundle.getString(keyForField(FIELD_KEY))
            val decKey = bundle.getString(keyForField(FIELD_DECKEY))
            val decIv = bundle.getString(keyForField(FIELD_DECIV))
            // getLong returns 0 for an absent key, so a missing start position or duration becomes
            // 0.
            val startPosition = bundle.getLong(keyForField(FIELD_START_POSITION_MS))
            val duration = bundle.getLong(keyForField(FIELD_DURATION_MS))
            val mediaId = bundle.getString(keyForField(FIELD_MEDIA_ID))
            val metaDataBundle = bundle.getBundle(keyForField(FIELD_METADATA))
            val metadata = metaDataBundle?.let { MediaMetadata.fromBundle(it) }
            return SingleMediaItem(
                url.orEmpty(),
                key,
                decKey,
                decIv,
                startPosition,
                duration,
                mediaId.orEmpty(),
                metadata
            )
        }

        /**
         * Returns true only when field 0 holds the SINGLE id; a combined bundle keeps its own type
         * id under field 0 and so fails this check.
         */
        fun isSingleMediaItem(bundle: Bundle): Boolean {
            return bundle.getInt(keyForField(FIELD_TYPE)) == MediaItemType.SINGLE.id
        }

        /**
         * Stamps the SINGLE id on any bundle so that isSingleMediaItem accepts it, even if
         * toBundle did not build it.
         */
        fun addMediaType(bundle: Bundle) {
            bundle.putInt(keyForField(FIELD_TYPE), MediaItemType.SINGLE.id)
        }
    }
}
