/*
 * Holds optional descriptive text for a media item and converts it to and from a Bundle. toBundle
 * writes only non-empty fields, and fromBundle reads every field with getString. An absent field
 * and an empty one therefore both come back as null. An object with an empty title, for example,
 * round-trips to one with a null title.
 */
package com.elbevio.sdk.rabbitplayer.base

import android.os.Bundle
import android.text.TextUtils

import com.elbevio.sdk.rabbitplayer.utils.Bundleable

class MediaMetadata(
    var title : String? = null,
    var artistName : String? = null,
    var albumName : String? = null,
    var artworkUri : String? = null,
    var description : String? = null
): Bundleable{

    override fun toBundle(): Bundle {
        val bundle = Bundle()

        // TextUtils.isEmpty is true for both null and "", so neither value puts a key in the
        // bundle.
        if (!TextUtils.isEmpty(title)){
            bundle.putString(keyForField(FIELD_TITLE), title)
        }

        if (!TextUtils.isEmpty(artistName)){
            bundle.putString(keyForField(FIELD_ARTIST_NAME), artistName)
        }

        if (!TextUtils.isEmpty(albumName)){
            bundle.putString(keyForField(FIELD_ALBUM_NAME), albumName)
        }

        if (!TextUtils.isEmpty(artworkUri)){
            bundle.putString(keyForField(FIELD_ARTWORK_URI), artworkUri)
        }

        if (!TextUtils.isEmpty(description)){
            bundle.putString(keyForField(FIELD_DESCRIPTION), description)
        }
        return bundle
    }

    companion object Creator: Bundleable.Creator<MediaMetadata> {
        /**
         * Field numbers become the bundle keys; each must stay unique and unchanged so stored
         * metadata still decodes.
         */
        private const val FIELD_TITLE = 0
        private const val FIELD_ARTIST_NAME = 1
        private const val FIELD_ALBUM_NAME = 2
        private const val FIELD_ARTWORK_URI = 3
        private const val FIELD_DESCRIPTION = 4

        /**
         * getString yields null for each missing key, so an empty bundle produces an object with
         * all five fields null.
         */
        override fun fromBundle(bundle: Bundle): MediaMetadata {
            val title = bundle.getString(keyForField(FIELD_TITLE))
            val artistName = bundle.getString(keyForField(FIELD_ARTIST_NAME))
            val albumName = bundle.getString(keyForField(FIELD_ALBUM_NAME))
            val artworkUri = bundle.getString(keyForField(FIELD_ARTWORK_URI))
            val description = bundle.getString(keyForField(FIELD_DESCRIPTION))
            return MediaMetadata(
                title,
                artistName,
                albumName,
                artworkUri,
                description
            )
        }

    }
}
