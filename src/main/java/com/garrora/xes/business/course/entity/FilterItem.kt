/*
 * Holds the chosen course-filter conditions, one nullable list per category, and passes them
 * between components as a Parcelable. setData overwrites only the categories whose argument is
 * non-null, so a null argument keeps the earlier selection; it never sets classLevels or
 * classTypes. writeToParcel and the Parcel constructor must use the same field order: classDiffs,
 * four string lists, classTimes, then six string lists. The two object lists are written as a
 * presence flag plus a count, and the string lists use writeStringList and createStringArrayList.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean

/**
 *  功能：筛选数据类
 */
data class FilterItem(
    var classDiffs: MutableList<DiffConditionRequestBean>? = null,
    var classStates: MutableList<String>? = null,
    var subjects: MutableList<String>? = null,
    var terms: MutableList<String>? = null,
    var classLevels: MutableList<String>? = null,
    var classTimes: MutableList<TimeConditionRequestBean>? = null,
    var classTypes: MutableList<String>? = null,
    var schools: MutableList<String>? = null,
    var teacherMaterials: MutableList<String>? = null,
    var teachers: MutableList<String>? = null,
    var venues: MutableList<String>? = null,
    var classCapacityLabels: MutableList<String>? = null
) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them. A 0 flag restores null; a 1
     * flag is followed by the count and that many parcelables.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0)
            ArrayList<DiffConditionRequestBean>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    // A null element is skipped rather than added, so the rebuilt list can be
                    // shorter than the count that was written.
                    parcel.readParcelable<DiffConditionRequestBean>(FilterItem::class.java.classLoader)
                        ?.let { add(it) }
                }
            } else null,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0)
            ArrayList<TimeConditionRequestBean>().apply {
                val size = parcel.readInt()
                for (i in 0 until size) {
                    parcel.readParcelable<TimeConditionRequestBean>(FilterItem::class.java.classLoader)
                        ?.let { add(it) }
                }
            } else null,
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        parcel.createStringArrayList()
    ) {
    }

    /**
     * Parameter names differ from the fields they fill: classFormList sets classStates, siteList
     * sets venues, bookList sets teacherMaterials, and classCapactity sets classCapacityLabels.
     * Each list is stored by reference.
     */
    fun setData(
        classFormList: MutableList<String>?,
        timeList: MutableList<TimeConditionRequestBean>?,
        siteList: MutableList<String>?,
        diffList: MutableList<DiffConditionRequestBean>?,
        subjectList: MutableList<String>?,
        teacherList: MutableList<String>?,
        bookList: MutableList<String>?,
        schoolList: MutableList<String>?,
        termList: MutableList<String>?,
        classCapactity: MutableList<String>?



    ) {
        classFormList?.let {
            classStates = it
        }
        timeList?.let {
            classTimes = it
        }
        siteList?.let {
            venues = it
        }
        diffList?.let {
            classDiffs = it
        }
        subjectList?.let {
            subjects = it
        }
        teacherList?.let {
            teachers = it
        }
        bookList?.let {
            teacherMaterials = it
        }
        schoolList?.let {
            schools = it
        }

        termList?.let{
            terms = it
        }

        classCapactity?.let{
            classCapacityLabels = it
        }
    }


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (classDiffs == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count is written before the elements so that the reading loop knows how many
            // parcelables follow.
            parcel.writeInt(classDiffs!!.size)
            for (i in 0 until classDiffs!!.size) {
                // writeParcelable also records the element's class name, which is why the reader
                // passes a class loader to readParcelable.
                parcel.writeParcelable(classDiffs!![i], flags)
            }
        }
        parcel.writeStringList(classStates)
        parcel.writeStringList(subjects)
        parcel.writeStringList(terms)
        parcel.writeStringList(classLevels)
        if (classTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classTimes!!.size)
            for (i in 0 until classTimes!!.size) {
                parcel.writeParcelable(classTimes!![i], flags)
            }
        }
        // This order must match the constructor: classTypes, schools, teacherMaterials, teachers,
        // venues, classCapacityLabels.
        parcel.writeStringList(classTypes)
        parcel.writeStringList(schools)
        parcel.writeStringList(teacherMaterials)
        parcel.writeStringList(teachers)
        parcel.writeStringList(venues)
        parcel.writeStringList(classCapacityLabels)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(parcel: Parcel): FilterItem {
            return FilterItem(parcel)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }
}
