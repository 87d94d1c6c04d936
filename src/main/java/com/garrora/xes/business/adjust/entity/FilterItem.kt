/*
 * Holds five filter lists and makes them Parcelable. setData fills the lists from caller values,
 * writeToParcel flattens them in declaration order, and CREATOR.createFromParcel reads them back
 * in that same order, so both sides must change together. String lists use the Parcel's built-in
 * string-list methods, which keep null; the Teacher and DiffConditionRequestBean lists instead use
 * a 0/1 presence marker, a count and one writeParcelable per element.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean

data class FilterItem(
    var venues: List<String>? = null,//校区列表
    var adjustTeachers: List<Teacher>? = null,//教师列表
    var adjustClassTimes: List<String>? = null,//时间列表
    var adjustClassDiffs: List<DiffConditionRequestBean>? = null,//课程列表
    var classCapacityLabels: List<String>? = null//班额列表
) : Parcelable {
    /**
     * Merges rather than replaces: a null argument leaves the current list untouched, so setData
     * cannot clear a list; assign the property directly for that.
     */
    fun setData(
        siteList: List<String>?,
        adjustTeachersList: List<Teacher>?,
        adjustClassTimesList: List<String>?,
        adjustClassDiffsList: List<DiffConditionRequestBean>?,
        classCapacityLabelModel: List<String>?
    ) {
        siteList?.let {
            this.venues = siteList
        }
        adjustTeachersList?.let {
            this.adjustTeachers = adjustTeachersList
        }
        adjustClassTimesList?.let {
            this.adjustClassTimes = adjustClassTimesList
        }
        adjustClassDiffsList?.let {
            this.adjustClassDiffs = adjustClassDiffsList
        }
        classCapacityLabelModel?.let {
            this.classCapacityLabels = classCapacityLabelModel
        }
    }

    companion object CREATOR : Parcelable.Creator<FilterItem> {
        override fun createFromParcel(source: Parcel): FilterItem {
            val venues = source.createStringArrayList()
            var adjustTeachers: ArrayList<Teacher>? = null
            // A 0 marker means the list was null; otherwise the next int is the element count,
            // e.g. 1, 3, then three parcelables for three teachers.
            if (source.readInt() != 0) {
                val count = source.readInt()
                adjustTeachers = ArrayList(count)
                repeat(count) {
                    // readParcelable needs a class loader that can find Teacher; the non-null
                    // assertion throws if an element comes back null.
                    adjustTeachers.add(source.readParcelable<Teacher>(FilterItem::class.java.classLoader)!!)
                }
            }
            val times = source.createStringArrayList()
            var adjustClassDiffs: ArrayList<DiffConditionRequestBean>? = null
            if (source.readInt() != 0) {
                val count = source.readInt()
                adjustClassDiffs = ArrayList(count)
                repeat(count) {
                    adjustClassDiffs.add(source.readParcelable<DiffConditionRequestBean>(FilterItem::class.java.classLoader)!!)
                }
            }
            val classCapacityLabels = source.createStringArrayList()
            return FilterItem(venues, adjustTeachers, times, adjustClassDiffs, classCapacityLabels)
        }

        override fun newArray(size: Int): Array<FilterItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0


    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeStringList(venues)

        if (adjustTeachers == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(adjustTeachers!!.size)
            // writeParcelable records each element's class name before its fields, which
            // readParcelable in createFromParcel relies on to rebuild it.
            adjustTeachers!!.forEach { writeParcelable(it, flags) }
        }
        writeStringList(adjustClassTimes)

        if (adjustClassDiffs == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(adjustClassDiffs!!.size)
            adjustClassDiffs!!.forEach { writeParcelable(it, flags) }
        }

        writeStringList(classCapacityLabels)
    }
}
