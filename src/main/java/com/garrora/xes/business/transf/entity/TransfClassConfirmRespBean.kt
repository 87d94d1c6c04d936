/*
 * Holds one order confirmation response as an immutable value that can pass between Android
 * components through a Parcel. writeToParcel writes the fields in declaration order, and the
 * secondary constructor, reached through the CREATOR companion, reads them back in exactly that
 * order. Nullable numbers, booleans and nested ClassInfo objects are preceded by an int flag, 0
 * for null and 1 for present, while strings and the string list rely on the parcel's own null
 * handling. Adding, removing or reordering a field means changing both sides together, or every
 * later value is read from the wrong position.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

data class TransfClassConfirmRespBean(
        val createTime: Long? = 0,
        val expenseDetailArray: List<ExpenseDetailArray>? = listOf(),
        val highLightWords: List<String>? = listOf(),
        val orderNo: String? = "",
        val orderRemind: String? = "",
        val orderToken: String? = "",
        val orderType: Int = 0,
        val originalCLazz: ClassInfo? = ClassInfo(),
        val refundInfo: String? = "",
        val refundRemind: String? = "",
        val remind: String? = "",

        val shouldMail: Boolean? = false,
        val sumPrice: String? = "",
        val targetClazz: ClassInfo? = ClassInfo(),
        val systemCurrentTimeMillis: Long? = 0,
        val expireTime: Int? = 0,
        val toast: String? = "",
        val studyRoomInfo: ClassAndStudyRoomInfo? = null
) : Parcelable {
    // Nullable fields are read as a presence flag followed by the value.
    constructor(parcel: Parcel) : this(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else List(parcel.readInt()) { ExpenseDetailArray.CREATOR.createFromParcel(parcel) },
            parcel.createStringArrayList(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() == 0) null else ClassInfo.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else ClassInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readParcelable(TransfClassConfirmRespBean::class.java.classLoader)) {
    }

    /**
     * Each branch here matches one argument of the Parcel constructor, and a mismatch shifts all
     * the reads that follow it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (createTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(createTime)
        }
        if (expenseDetailArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The list is stored as its size and then each item, so a two-element list writes 1, 2
            // and then both items; the reader rebuilds it with List(size).
            parcel.writeInt(expenseDetailArray.size)
            for (item in expenseDetailArray) {
                item.writeToParcel(parcel, flags)
            }
        }
        parcel.writeStringList(highLightWords)
        parcel.writeString(orderNo)
        parcel.writeString(orderRemind)
        parcel.writeString(orderToken)
        // orderType is not nullable, so it is written without a presence flag.
        parcel.writeInt(orderType)
        if (originalCLazz == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            originalCLazz.writeToParcel(parcel, flags)
        }
        parcel.writeString(refundInfo)
        parcel.writeString(refundRemind)
        parcel.writeString(remind)
        if (shouldMail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
            parcel.writeInt(if (shouldMail) 1 else 0)
        }
        parcel.writeString(sumPrice)
        if (targetClazz == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            targetClazz.writeToParcel(parcel, flags)
        }
        if (systemCurrentTimeMillis == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(systemCurrentTimeMillis)
        }
        if (expireTime == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(expireTime)
        }
        parcel.writeString(toast)
        // Unlike the other nested objects, this one is written by writeParcelable and read back by
        // readParcelable, which handle null themselves, so it needs no separate flag.
        parcel.writeParcelable(studyRoomInfo, flags)
    }

    override fun describeContents(): Int {
        // Reports no special contents flags for this parcel.
        return 0
    }

    /**
     * Android looks up a static field named CREATOR to rebuild instances, and naming the companion
     * CREATOR provides it.
     */
    companion object CREATOR : Parcelable.Creator<TransfClassConfirmRespBean> {
        override fun createFromParcel(parcel: Parcel): TransfClassConfirmRespBean {
            return TransfClassConfirmRespBean(parcel)
        }

        override fun newArray(size: Int): Array<TransfClassConfirmRespBean?> {
            // Returns a null-filled array of the requested size for the framework to fill.
            return arrayOfNulls(size)
        }
    }
}
