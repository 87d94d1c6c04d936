/*
 * Sends search suggestion results between Android components by writing and reading a Parcel by
 * hand. writeToParcel and CREATOR.createFromParcel must keep the same field order: the query word
 * list first, then sugList as a 0/1 presence flag, a count and each model, then strategyInfo as a
 * flag, a count and key/value pairs. Nested models are written inline by their own writeToParcel
 * and read back by their CREATOR, so their formats must match as well.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchSuggestResponse(
    var queryWord: ArrayList<String>?,
    var sugList: List<SearchSuggestListModel>?,
    var strategyInfo: Map<Any,Any?>? = mapOf()
) :Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The flag before each collection keeps null apart from empty: a null sugList writes only 0,
     * while an empty one writes 1 and then a count of 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(queryWord)
        val sugList = this.sugList
        if (sugList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(sugList.size)
            for (model in sugList) {
                model.writeToParcel(parcel, flags)
            }
        }
        if (strategyInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(strategyInfo!!.size)
            // writeValue handles only the types Parcel can marshal, such as strings, boxed
            // numbers, lists, maps and Parcelables, and throws at runtime on any other key or
            // value.
            for ((key, value) in strategyInfo!!) {
                parcel.writeValue(key)
                parcel.writeValue(value)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<SearchSuggestResponse> {
        /**
         * Constructor arguments are evaluated left to right, so the reads below happen in the same
         * order writeToParcel wrote them.
         */
        override fun createFromParcel(parcel: Parcel): SearchSuggestResponse {
            return SearchSuggestResponse(
                parcel.createStringArrayList(),
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<SearchSuggestListModel>(size)
                    repeat(size) {
                        list.add(SearchSuggestListModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Keys may be null when read back, so the map is filled untyped
                    val map = LinkedHashMap<Any?, Any?>(size)
                    repeat(size) {
                        map.put(
                            parcel.readValue(SearchSuggestResponse::class.java.classLoader),
                            parcel.readValue(SearchSuggestResponse::class.java.classLoader)
                        )
                    }
                    // The cast is unchecked: the key and value types are never checked after
                    // reading.
                    @Suppress("UNCHECKED_CAST")
                    map as Map<Any, Any?>
                }
            )
        }

        override fun newArray(size: Int): Array<SearchSuggestResponse?> {
            return arrayOfNulls(size)
        }
    }
}
