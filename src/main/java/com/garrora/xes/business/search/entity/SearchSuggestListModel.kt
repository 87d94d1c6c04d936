/*
 * Holds one search suggestion, a name plus an optional strategy map, and makes it Parcelable.
 * writeToParcel writes the name, a 0/1 map flag, the entry count, then alternating keys and
 * values, and the Parcel constructor reads that same layout.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchSuggestListModel(var sugName:String?,var strategyInfo: Map<Any,Any?>? = emptyMap()):Parcelable{
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) {
            parcel.readInt().let {
                // Entries keep the order they were written in, which is the source map's iteration
                // order.
                LinkedHashMap<Any,Any?>(it).apply {
                    repeat(it) {
                        // A key that reads back as null fails the cast to Any, so keys must be
                        // non-null and of types Parcel.writeValue supports.
                        put(parcel.readValue(SearchSuggestListModel::class.java.classLoader) as Any, parcel.readValue(SearchSuggestListModel::class.java.classLoader))
                    }
                }
            }
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sugName)
        if (strategyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            strategyInfo?.size.let {
                parcel.writeInt(it!!)
                strategyInfo?.forEach {
                    parcel.writeValue(it.key)
                    parcel.writeValue(it.value)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestListModel> {
        override fun createFromParcel(parcel: Parcel): SearchSuggestListModel {
            return SearchSuggestListModel(parcel)
        }

        override fun newArray(size: Int): Array<SearchSuggestListModel?> {
            return arrayOfNulls(size)
        }
    }
}
