/*
 * A Parcelable card holding a name, two sub-card lists, a request id, a strategy map, a view type,
 * a star count and a flag. writeToParcel and createFromParcel must handle the fields in the same
 * order. Each list is stored as a count followed by its items. Each nullable map or Int is stored
 * as a 0/1 presence marker followed by its content.
 */
package com.garrora.xes.business.course.mvvm.coursedifficult.entity

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList
import java.util.LinkedHashMap

data class CourseCardAdapter(
    val cardName: String? = "",
    val subCards: List<SubCard> = mutableListOf(),
    val subCardsMore: List<SubCard> = mutableListOf(),
    var requestId: String? = "",
    var strategyInfo: Map<*, *>? = null,
    var viewType: Int? = 0,
    var difficultyStars: Int = 0,
    var hasFiveUpGrades: Boolean = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardName)
        parcel.writeInt(subCards.size)
        // Each SubCard writes its own fields inline, so SubCard.CREATOR must read back exactly
        // what it wrote, or every later field shifts.
        subCards.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(subCardsMore.size)
        subCardsMore.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeString(requestId)
        // 先写入是否为空的标记，再写入内容
        strategyInfo?.let {
            parcel.writeInt(1)
            it.size.also { s -> parcel.writeInt(s) }
            it.forEach { (k, v) ->
                parcel.writeValue(k)
                parcel.writeValue(v)
            }
        } ?: parcel.writeInt(0)
        // For example, null is written as 0 and 3 is written as 1, 3.
        viewType?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        parcel.writeInt(difficultyStars)
        parcel.writeInt(if (hasFiveUpGrades) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CourseCardAdapter> {
        override fun createFromParcel(parcel: Parcel): CourseCardAdapter {
            // The arguments are positional and are evaluated left to right, so the reads happen in
            // the same order as the writes.
            return CourseCardAdapter(
                parcel.readString(),
                parcel.readInt().let { size ->
                    ArrayList<SubCard>().apply {
                        repeat(size) { add(SubCard.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt().let { size ->
                    ArrayList<SubCard>().apply {
                        repeat(size) { add(SubCard.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                    LinkedHashMap<Any?, Any?>(size).apply {
                        repeat(size) {
                            put(
                                parcel.readValue(CourseCardAdapter::class.java.classLoader),
                                parcel.readValue(CourseCardAdapter::class.java.classLoader)
                            )
                        }
                    }
                },
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readInt(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<CourseCardAdapter?> = arrayOfNulls(size)
    }
}
