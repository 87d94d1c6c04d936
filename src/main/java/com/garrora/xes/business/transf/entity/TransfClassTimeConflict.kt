/*
 * Carries a class-time conflict result across an Android Parcel. writeToParcel writes the flag
 * with a presence marker and then the three strings, and createFromParcel reads them back in the
 * same order, so the two methods must change together.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class TransfClassTimeConflict(var conflictFlag:Int? =0,var conflictRemind:String? =null,var conflictTips:String? =null, var conflictDate:String?=null):Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 marker precedes a present flag; a lone 0 marks null
        val flag = conflictFlag
        if (flag == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(flag)
        }
        // The strings follow in constructor order (remind, tips, date), which matches the reads in
        // createFromParcel.
        parcel.writeString(conflictRemind)
        parcel.writeString(conflictTips)
        parcel.writeString(conflictDate)
    }

    companion object CREATOR : Parcelable.Creator<TransfClassTimeConflict> {
        const val NO_CONFLICT = 0  //冲突检测结果，没有冲突
        const val HAVE_CONFLICT = 1 //冲突检测结果，有冲突

        override fun createFromParcel(parcel: Parcel): TransfClassTimeConflict {
            // The marker read first decides whether a second int follows. For example, the ints
            // 1,1 give flag 1, while a lone 0 gives null.
            return TransfClassTimeConflict(
                if (parcel.readInt() == 0) null else parcel.readInt(), parcel.readString(), parcel.readString(),parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TransfClassTimeConflict?> {
            return arrayOfNulls(size)
        }
    }
}
