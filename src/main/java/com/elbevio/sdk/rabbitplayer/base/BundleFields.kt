package com.elbevio.sdk.rabbitplayer.base

import android.os.Bundle

/** The Bundle key of a media item field: its number written in base 36. */
fun keyForField(field: Int): String = Integer.toString(field, Character.MAX_RADIX)

fun putBundleArray(bundle: Bundle, key: String, bundles: List<Bundle>) {
    bundle.putParcelableArrayList(key, ArrayList(bundles))
}

/** The Bundles stored under key, empty when there are none. */
@Suppress("DEPRECATION")
fun getBundleArray(bundle: Bundle, key: String): List<Bundle> {
    return bundle.getParcelableArrayList<Bundle>(key) ?: emptyList()
}
