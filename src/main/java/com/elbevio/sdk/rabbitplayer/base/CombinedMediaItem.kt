/*
 * Converts a group of SingleMediaItem entries, plus a start index, a duration, an id and optional
 * metadata, to and from an Android Bundle. toBundle turns each child into its own bundle through
 * SingleMediaItem.toBundle and stores them as an array. fromBundle rebuilds each child through
 * SingleMediaItem.fromBundle. Both directions must use the same field numbers. The companion can
 * also read or stamp the type field, so a reader can recognise a combined bundle before choosing a
 * creator.
 */
package com.elbevio.sdk.rabbitplayer.base

import android.os.Bundle

import com.elbevio.sdk.rabbitplayer.utils.Bundleable

class CombinedMediaItem(
    var mediaItems:  MutableList<SingleMediaItem> = mutableListOf(),
    var startMediaItemIndex: Int = 0,
    var durationMs: Long = 0,
    mediaId: String = "",
    metadata: MediaMetadata? = null
) : MediaItem(
    mediaId,
    metadata,
    type = MediaItemType.COMBINED
) ,Bundleable {

    override fun toBundle(): Bundle {
        val bundle = Bundle()
        // The type id is written so isCombinedMediaItem can recognise this bundle; fromBundle
        // skips it because the constructor always sets COMBINED.
        bundle.putInt(keyForField(FIELD_TYPE), type.id)
        val mediaItemsList = mediaItems.map{it.toBundle()}
        putBundleArray(bundle, keyForField(FIELD_MEDIA_ITEMS), mediaItemsList)
        bundle.putInt(keyForField(FIELD_START_MEDIA_ITEM_INDEX), startMediaItemIndex)
        bundle.putLong(keyForField(FIELD_DURATION_MS), durationMs)
        bundle.putString(keyForField(FIELD_MEDIA_ID), mediaId)
        // With null metadata, null is stored under the key, getBundle then returns null in
        // fromBundle, and the metadata stays null.
        bundle.putBundle(keyForField(FIELD_METADATA), metadata?.toBundle())
        return bundle
    }

    companion object Creator: Bundleable.Creator<CombinedMediaItem> {

        /**
         * These numbers define the stored keys, so renumbering one stops earlier bundles from
         * decoding; type uses 0 here as in SingleMediaItem.
         */
        private const val FIELD_TYPE = 0
        private const val FIELD_MEDIA_ITEMS = 1
        private const val FIELD_START_MEDIA_ITEM_INDEX = 2
        private const val FIELD_DURATION_MS = 3
        private const val FIELD_MEDIA_ID = 4
        private const val FIELD_METADATA = 5

        override fun fromBundle(bundle: Bundle): CombinedMediaItem {
            val mediaItems = mutableListOf<SingleMediaItem>()
            getBundleArray(bundle,keyForField(FIELD_MEDIA_ITEMS)).forEach{
                mediaItems.add(SingleMediaItem.fromBundle(it))
            }
            // getInt and getLong return 0 for an absent key, so a missing index or duration comes
            // back as 0.
            val startMediaItemIndex = bundle.getInt(keyForField(FIELD_START_MEDIA_ITEM_INDEX))
            val durationMs = bundle.getLong(keyForField(FIELD_DURATION_MS))
            val mediaId = bundle.getString(keyForField(FIELD_MEDIA_ID))
            val metaDataBundle = bundle.getBundle(keyForField(FIELD_METADATA))
            val metadata = metaDataBundle?.let { MediaMetadata.fromBundle(it) }
            // A missing media id becomes "" to match the non-null constructor default.
            return CombinedMediaItem(mediaItems, startMediaItemIndex, durationMs, mediaId ?: "", metadata)
        }

        fun isCombinedMediaItem(bundle: Bundle): Boolean {
            return bundle.getInt(keyForField(FIELD_TYPE)) == MediaItemType.COMBINED.id
        }

        /**
         * Stamps the COMBINED id on any bundle so that isCombinedMediaItem accepts it, even if
         * toBundle did not build it.
         */
        fun addMediaType(bundle: Bundle) {
            bundle.putInt(keyForField(FIELD_TYPE), MediaItemType.COMBINED.id)
        }

    }
}
