package com.elbevio.sdk.rabbitplayer.utils

import android.os.Bundle

/** Something the player can write into a Bundle and rebuild from one (its Creator). */
interface Bundleable {

    fun toBundle(): Bundle

    interface Creator<T : Bundleable> {
        fun fromBundle(bundle: Bundle): T
    }
}
