/*
 * A search result entry holding a text and its highlight entities, written into a Parcel by hand.
 * writeToParcel writes the text, a 0/1 presence flag for the list, the list size and then each
 * entity. Creator.createFromParcel reads them back in the same order, so a change to one side must
 * be mirrored in the other.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.app.common.ktx.entity.HighlightEntity

data class HighlightTipStr(
    var context: String? = "",
    var highlightWord: MutableList<HighlightEntity>? = null
) : SearchResultDataType(), Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HighlightTipStr> = Creator()
    }

    class Creator : Parcelable.Creator<HighlightTipStr> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HighlightTipStr {
            val context = parcel.readString()
            // Flag 0 restores a null list, while an empty list was written as flag 1 with size 0,
            // so null and empty stay distinct.
            val highlightWord = if (parcel.readInt() == 0) null else {
                // element count followed by each entry as a Parcelable
                val size = parcel.readInt()
                val list = ArrayList<HighlightEntity?>(size)
                for (i in 0 until size) {
                    // Entities load through this class's classloader, and a null entry is kept as
                    // is because the cast below is unchecked.
                    list.add(parcel.readParcelable<HighlightEntity>(HighlightTipStr::class.java.classLoader))
                }
                list as MutableList<HighlightEntity>
            }
            return HighlightTipStr(context, highlightWord)
        }

        override fun newArray(size: Int): Array<HighlightTipStr?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(context)
        val highlightWord = highlightWord
        if (highlightWord == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(highlightWord.size)
            for (item in highlightWord) {
                out.writeParcelable(item, flags)
            }
        }
    }
}
