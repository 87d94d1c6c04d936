/*
 * Bundles the option lists of a course filter, plus an integer v, into one Parcelable value.
 * writeToParcel emits each of the ten lists in declaration order as a presence flag, a size and
 * the elements, and then writes v. Creator.createFromParcel reads the same sequence back by
 * position. The element types serialize themselves, so the stream stays aligned only while each
 * element's reader consumes exactly what its writer produced. Any field that is added, removed or
 * reordered must be changed on both sides at once.
 */
package com.garrora.xes.business.course.mvvm.coursepattern.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Every list defaults to null, and null stays distinct from an empty list across a parcel round
 * trip.
 */
data class FilterBean(
    val classTypes: List<ClassType>? = null,
    val courseTimes: List<CourseTime>? = null,
    val levelDegrees: List<LevelDegree>? = null,
    val serviceVenues: List<ServiceVenue>? = null,
    val teachers: List<TeacherFilter>? = null,
    val terms: List<FilterKeyMap>? = null,
    val schools: List<FilterKeyMap>? = null,
    val teacherMaterials: List<FilterKeyMap>? = null,
    val classCapacityLabels: List<FilterKeyMap>? = null,
    val groupType:List<FilterKeyMap>?=null,//团班类型
    val v: Int = 2
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterBean> = Creator()
    }

    class Creator : Parcelable.Creator<FilterBean> {
        // Each list is preceded by a presence flag (0 = null), then its size
        override fun createFromParcel(parcel: Parcel): FilterBean {
            // Arguments are positional, and five lists share the FilterKeyMap type, so reading
            // terms, schools, teacherMaterials, classCapacityLabels and groupType out of order
            // would still compile but would silently swap their contents.
            return FilterBean(
                    if (parcel.readInt() == 0) null else mutableListOf<ClassType>().apply {
                        // Example: a stream of 1, 2 and then two elements yields a two-item list,
                        // while 1, 0 yields an empty list rather than null.
                        repeat(parcel.readInt()) {
                            // Each nested createFromParcel moves the parcel past that element, so
                            // the next element or flag is read from where it stopped.
                            add(ClassType.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<CourseTime>().apply {
                        repeat(parcel.readInt()) {
                            add(CourseTime.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<LevelDegree>().apply {
                        repeat(parcel.readInt()) {
                            add(LevelDegree.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<ServiceVenue>().apply {
                        repeat(parcel.readInt()) {
                            add(ServiceVenue.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<TeacherFilter>().apply {
                        repeat(parcel.readInt()) {
                            add(TeacherFilter.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<FilterKeyMap>().apply {
                        repeat(parcel.readInt()) {
                            add(FilterKeyMap.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<FilterKeyMap>().apply {
                        repeat(parcel.readInt()) {
                            add(FilterKeyMap.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<FilterKeyMap>().apply {
                        repeat(parcel.readInt()) {
                            add(FilterKeyMap.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<FilterKeyMap>().apply {
                        repeat(parcel.readInt()) {
                            add(FilterKeyMap.CREATOR.createFromParcel(parcel))
                        }
                    },
                    if (parcel.readInt() == 0) null else mutableListOf<FilterKeyMap>().apply {
                        repeat(parcel.readInt()) {
                            add(FilterKeyMap.CREATOR.createFromParcel(parcel))
                        }
                    } ,
                parcel.readInt()
            )
        }

        /**
         * Fills an array of the requested size with nulls, as the Parcelable.Creator contract
         * expects.
         */
        override fun newArray(size: Int): Array<FilterBean?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returns 0 to declare that no special contents, such as file descriptors, are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes in exactly the order createFromParcel reads. For example, a null classTypes followed
     * by an empty courseTimes starts the stream with 0, then 1, 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The smart cast lets the else branch use classTypes as non-null because it is a val.
        if (classTypes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classTypes.size)
            classTypes.forEach {
                // flags is passed unchanged to every element, so nested writes see the same write
                // context.
                it.writeToParcel(parcel, flags)
            }
        }
        if (courseTimes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(courseTimes.size)
            courseTimes.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (levelDegrees == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(levelDegrees.size)
            levelDegrees.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (serviceVenues == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(serviceVenues.size)
            serviceVenues.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (teachers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teachers.size)
            teachers.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // This block and the four after it write FilterKeyMap lists that the reader tells apart
        // only by position.
        if (terms == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(terms.size)
            terms.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (schools == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(schools.size)
            schools.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (teacherMaterials == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(teacherMaterials.size)
            teacherMaterials.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (classCapacityLabels == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classCapacityLabels.size)
            classCapacityLabels.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // groupType is the last list written, matching its final list slot in createFromParcel.
        if (groupType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(groupType.size)
            groupType.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        // v is written without a flag because it can never be null.
        parcel.writeInt(v)
    }


}
