/*
 * Makes paged evaluation data Parcelable by hand: page numbers, a total, an average score, tag
 * counts and individual review items. EvaluateBean writes four scalars and then two lists. Each
 * list starts with a presence flag and a size, and each element carries its own 1/0 flag, so null
 * entries keep their positions. TagItem and EvaluateItem write their own fields in a fixed order.
 * Every Parcel constructor must mirror its writer exactly, because one misplaced read shifts every
 * later field.
 */
package com.garrora.xes.business.course.mvvm.detail.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * These defaults apply only when the bean is built in code, since the Parcel constructor supplies
 * every argument.
 */
data class EvaluateBean(var pageNum: Int = 1, var pageSize: Int = 10, var totalCount: Int = 0, var avgScore: Double = 10.0, var evaluateTags: List<TagItem?>? = null, var evaluateList: List<EvaluateItem?>? = null) : Parcelable {
    /**
     * Kotlin evaluates constructor arguments left to right, so the reads here follow the order of
     * writeToParcel: three ints, a double, then the two lists.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.run {
            // Example: a list flag of 1 and a size of 3, followed by element flags 1, 0, 1, yields
            // [tag, null, tag], which keeps both the length and the null slot.
            if (readInt() != 0)
                ArrayList<TagItem?>().apply {
                    val listSize = readInt()
                    var item: TagItem?
                    for (i in 0 until listSize) {
                        // Inside apply, this is the ArrayList, so this@run is needed to pass the
                        // Parcel itself to the nested creator.
                        item = if (readInt() != 0) TagItem.CREATOR.createFromParcel(this@run) else null
                        this.add(item)
                    }
                }
            else null
        },
        parcel.run {
            if (readInt() != 0)
                ArrayList<EvaluateItem?>().apply {
                    val listSize = readInt()
                    var item: EvaluateItem?
                    for (i in 0 until listSize) {
                        // Same layout as the tag list: a per-element flag, then the item's own
                        // fields when the flag is 1.
                        item = if (readInt() != 0) EvaluateItem.CREATOR.createFromParcel(this@run) else null
                        this.add(item)
                    }
                }
            else null
        }
    )

    /**
     * Any field added here needs a matching read at the same position in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pageNum)
        parcel.writeInt(pageSize)
        parcel.writeInt(totalCount)
        parcel.writeDouble(avgScore)
        if (evaluateTags == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(evaluateTags!!.size)
            for (tag in evaluateTags!!) {
                // A per-element flag is needed because the list type allows null entries, which
                // the reader turns back into null.
                if (tag == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    tag.writeToParcel(parcel, flags)
                }
            }
        }
        if (evaluateList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(evaluateList!!.size)
            for (item in evaluateList!!) {
                if (item == null) {
                    parcel.writeInt(0)
                } else {
                    parcel.writeInt(1)
                    item.writeToParcel(parcel, flags)
                }
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<EvaluateBean> {
            override fun createFromParcel(parcel: Parcel): EvaluateBean {
                return EvaluateBean(parcel)
            }

            override fun newArray(size: Int): Array<EvaluateBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Its nullable Int fields are each sent as a presence flag plus a value, since Parcel has no
     * nullable int primitive.
     */
    data class TagItem(var id: Int? = null, var desc: String? = null, var count: Int? = null) : Parcelable {
        /**
         * For each Int, the flag is read before the value, so a flag of 0 consumes only one int
         * and the next read moves on to the following field.
         */
        constructor(parcel: Parcel) : this(
            if (parcel.readInt() != 0) parcel.readInt() else null,
            parcel.readString(),
            if (parcel.readInt() != 0) parcel.readInt() else null
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            if (id == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(id!!)
            }
            // writeString handles null by itself, so desc needs no separate flag, unlike the two
            // Ints around it.
            parcel.writeString(desc)
            if (count == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(count!!)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<TagItem> {
                override fun createFromParcel(parcel: Parcel): TagItem {
                    return TagItem(parcel)
                }

                override fun newArray(size: Int): Array<TagItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Its seventeen fields are written and read in declaration order with no presence flags.
     * Strings and string arrays rely on Parcel's own null encoding, and the two expand booleans,
     * which look like UI state, are carried as well.
     */
    class EvaluateItem(var studyDay: Int = 0, var studySchool: String? = null, var courseNumber: Int = 0, var stuName: String? = null, var choice: Int = 0, var stuLogo: String? = null, var claName: String? = null, var teacherName: String? = null, var starNum: Int = 0, var evaluateTime: String? = null, var evaluateContent: String? = null, var isAudit: String? = null, var reply: String? = null, var tags: Array<String>? = null, var highlightWordList: Array<String>? = null, var isEvaluateContentExpand: Boolean = false, var isReplyExpand: Boolean = false) : Parcelable {
        constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.createStringArray(),
            parcel.createStringArray(),
            parcel.readInt() != 0,
            parcel.readInt() != 0
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(studyDay)
            parcel.writeString(studySchool)
            parcel.writeInt(courseNumber)
            parcel.writeString(stuName)
            parcel.writeInt(choice)
            parcel.writeString(stuLogo)
            parcel.writeString(claName)
            parcel.writeString(teacherName)
            parcel.writeInt(starNum)
            parcel.writeString(evaluateTime)
            parcel.writeString(evaluateContent)
            parcel.writeString(isAudit)
            parcel.writeString(reply)
            parcel.writeStringArray(tags)
            parcel.writeStringArray(highlightWordList)
            // Booleans go out as 1 or 0 and are read back with != 0, so the expand state survives
            // the round trip.
            parcel.writeInt(if (isEvaluateContentExpand) 1 else 0)
            parcel.writeInt(if (isReplyExpand) 1 else 0)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<EvaluateItem> {
                override fun createFromParcel(parcel: Parcel): EvaluateItem {
                    return EvaluateItem(parcel)
                }

                override fun newArray(size: Int): Array<EvaluateItem?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
