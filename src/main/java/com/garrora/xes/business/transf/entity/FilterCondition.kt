/*
 * Holds five optional filter lists and copies them into an Android Parcel and back. A Parcel
 * stores values by position, with no field names, so writeToParcel and Creator.createFromParcel
 * must visit the fields in the same order. The two string lists use the Parcel's own nullable list
 * encoding. The three object lists each use a presence flag, then a count, then one
 * writeParcelable call per element.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean

data class FilterCondition(var venues:List<String>?=null, var transferTeachers:List<Teacher>?=null,
                            var classTimes:List<TimeConditionRequestBean>?=null, var transferClassDiffs:List<DiffConditionRequestBean>?=null,
                            var classCapacityLabels:List<String>?=null) : Parcelable{

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeStringList(venues)

            // A leading 0 marks a null list, and a 1 is followed by the size. An empty list is
            // written as 1, 0 and reads back empty rather than null. Two teachers are written as
            // 1, 2 and then two parcelables.
            if(transferTeachers==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(transferTeachers!!.size)
                transferTeachers!!.forEach {
                    // writeParcelable stores each element's class name before its contents, so the
                    // reader can rebuild the right type.
                    writeParcelable(it,flags)
                }
            }
            if(classTimes==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(classTimes!!.size)
                classTimes!!.forEach {
                    writeParcelable(it,flags)
                }
            }
            if(transferClassDiffs==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(transferClassDiffs!!.size)
                transferClassDiffs!!.forEach {
                    writeParcelable(it,flags)
                }
            }
            writeStringList(classCapacityLabels)
        }
    }

    class Creator : Parcelable.Creator<FilterCondition>{
        override fun createFromParcel(source: Parcel?): FilterCondition {
            val venues=source!!.createStringArrayList()
            var transferTeachers:ArrayList<Teacher>?=null
            // The flag and the count are read in the order they were written. A 0 flag leaves the
            // list null, and nothing more is read for it.
            if(source.readInt()!=0){
                val count=source.readInt()
                transferTeachers= arrayListOf()
                for (i in 0 until count){
                    // readParcelable uses this class's class loader to load the class named in the
                    // stream.
                    transferTeachers.add(source.readParcelable(FilterCondition::class.java.classLoader)!!)
                }
            }
            var classTimes:ArrayList<TimeConditionRequestBean>?=null
            if(source.readInt()!=0){
                val count=source.readInt()
                classTimes= arrayListOf()
                for (i in 0 until count){
                    classTimes.add(source.readParcelable(FilterCondition::class.java.classLoader)!!)
                }
            }
            var transferClassDiffs:ArrayList<DiffConditionRequestBean>?=null
            if(source.readInt()!=0){
                val count=source.readInt()
                transferClassDiffs= arrayListOf()
                for (i in 0 until count){
                    transferClassDiffs.add(source.readParcelable(FilterCondition::class.java.classLoader)!!)
                }
            }
            val classCapacityLabels=source.createStringArrayList()
            return FilterCondition(venues,transferTeachers,classTimes,transferClassDiffs,classCapacityLabels)
        }

        override fun newArray(size: Int): Array<FilterCondition?> = arrayOfNulls(size)

    }

    companion object{
        @JvmField
        val CREATOR:Parcelable.Creator<FilterCondition> = Creator()
    }
}
