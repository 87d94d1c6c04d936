/*
 * Defines a course card with a name, optional sub-cards, a strategy map, an icon type and two IDs,
 * and lets Android pass it through a Parcel. writeToParcel emits the fields in a fixed order, and
 * the nested Creator reads them back in that same order. The two sides must stay in step, because
 * the parcel carries no field names.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.entity

import android.os.Parcel
import android.os.Parcelable

data class DifficultCourseCard(
    val cardName: String? = "",
    val subCards: List<SubCard>? = ArrayList(),
    var requestId: String? = "",
    var strategyInfo: Map<*, *>? = null,
    var iconType: Int? = null,
    var serviceCenterId: String? = null,
) : Parcelable
{
    // Nullable values are written with a leading 0/1 presence flag.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(cardName)
        val subCards = this.subCards
        if (subCards == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // An empty list writes flag 1 and then size 0, so it reads back as an empty list
            // rather than null.
            out.writeInt(subCards.size)
            for (card in subCards) {
                // Each SubCard writes its own fields inline here, so the reader must consume them
                // through SubCard.CREATOR at the same point.
                card.writeToParcel(out, flags)
            }
        }
        out.writeString(requestId)
        // The local copy lets the compiler smart-cast the mutable property to non-null.
        val strategyInfo = this.strategyInfo
        if (strategyInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(strategyInfo.size)
            for ((key, value) in strategyInfo) {
                // writeValue throws for key or value types that Parcel cannot encode.
                out.writeValue(key)
                out.writeValue(value)
            }
        }
        val iconType = this.iconType
        if (iconType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // For example, iconType 5 writes the ints 1 and 5, while null writes only 0.
            out.writeInt(iconType)
        }
        out.writeString(serviceCenterId)
    }

    override fun describeContents(): Int {
        return 0
    }

    // Reads the fields in exactly the order writeToParcel writes them.
    class Creator : Parcelable.Creator<DifficultCourseCard> {
        override fun createFromParcel(parcel: Parcel): DifficultCourseCard {
            val cardName = parcel.readString()
            val subCards = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val list = ArrayList<SubCard>(size)
                repeat(size) {
                    list.add(SubCard.CREATOR.createFromParcel(parcel))
                }
                list
            }
            val requestId = parcel.readString()
            val strategyInfo = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                // LinkedHashMap keeps the entries in the order they were written.
                val map = LinkedHashMap<Any?, Any?>(size)
                repeat(size) {
                    map.put(
                        parcel.readValue(DifficultCourseCard::class.java.classLoader),
                        parcel.readValue(DifficultCourseCard::class.java.classLoader)
                    )
                }
                map
            }
            val iconType = if (parcel.readInt() == 0) null else parcel.readInt()
            val serviceCenterId = parcel.readString()
            return DifficultCourseCard(cardName, subCards, requestId, strategyInfo, iconType, serviceCenterId)
        }

        override fun newArray(size: Int): Array<DifficultCourseCard?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DifficultCourseCard> = Creator()
    }
}
