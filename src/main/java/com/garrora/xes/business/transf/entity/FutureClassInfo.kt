/*
 * Copies conflict details and a list of SelectedClassBean entries into a Parcel. The list may be
 * null and may hold null entries. Creator reads the values back in exactly the order writeToParcel
 * wrote them.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable

data class FutureClassInfo(var conflict:Boolean=false, var fromType:Int=0,var conflictDate:String?=null,
                           var classInfo:List<SelectedClassBean?>?=null,var registerId:String?=null,var originClassId:String?=null): Parcelable{

    class Creator : Parcelable.Creator<FutureClassInfo>{
        override fun createFromParcel(parcel: Parcel): FutureClassInfo {
            // The Boolean is stored as an int, 1 for true and 0 for false, so any nonzero value
            // reads back as true.
            val conflict=parcel.readInt()!=0
            val fromType=parcel.readInt()
            val conflictDate=parcel.readString()
            var classInfo:ArrayList<SelectedClassBean?>?=null
            if(parcel.readInt()!=0){
                val count=parcel.readInt()
                classInfo= arrayListOf()
                for (i in 0 until count){
                    // Each entry has its own 0/1 flag. For example, the list [a, null] is written
                    // as 1, 2, 1, a's fields, 0. Entries are rebuilt straight through
                    // SelectedClassBean.CREATOR.
                    classInfo.add(if(parcel.readInt()==0) null else SelectedClassBean.CREATOR.createFromParcel(parcel))

                }
            }
            val registerId=parcel.readString()
            val originClassId=parcel.readString()
            return FutureClassInfo(conflict,fromType,conflictDate,classInfo,registerId,originClassId)
        }

        override fun newArray(size: Int): Array<FutureClassInfo?> = arrayOfNulls(size)

    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<FutureClassInfo> = Creator()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeInt(if(conflict)1 else 0)
            writeInt(fromType)
            writeString(conflictDate)
            if(classInfo==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(classInfo!!.size)
                classInfo!!.forEach {
                    if(it==null){
                        writeInt(0)
                    }else{
                        writeInt(1)
                        // This calls the element's writeToParcel directly, not writeParcelable, so
                        // no class name goes ahead of it. The reader must therefore use
                        // SelectedClassBean.CREATOR rather than readParcelable.
                        it.writeToParcel(parcel,flags)
                    }
                }
            }
            writeString(registerId)
            writeString(originClassId)
        }
    }

    override fun describeContents(): Int = 0

}
