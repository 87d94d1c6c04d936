package com.garrora.xes.business.adjust.entity

import android.os.Parcelable

/**
 * The CREATOR of a class whose parcel code @Parcelize generates (CardTeacher, ClassState): a static field that
 * Kotlin sources cannot name.
 */
@Suppress("UNCHECKED_CAST")
internal fun <T> Class<T>.parcelCreator(): Parcelable.Creator<T> =
    getField("CREATOR").get(null) as Parcelable.Creator<T>
