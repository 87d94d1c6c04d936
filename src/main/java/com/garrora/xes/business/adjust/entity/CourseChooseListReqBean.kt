/*
 * Converts the course-choice list request to and from an Android Parcel: its filter selections,
 * paging, class and location fields, and a list of sale cities. writeToParcel writes all fourteen
 * properties in constructor order, and CREATOR.createFromParcel rebuilds the object by reading
 * them back in that same order. Adding, removing or reordering a field therefore needs matching
 * edits in both places. Numeric and FilterItem fields carry an explicit presence flag, while the
 * strings and the string list rely on Parcel's own null encoding.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class CourseChooseListReqBean(
    var defaultScene: FilterItem? = null,
    var filterItem: FilterItem? = null,
    var page:Int?=0,
    var pageSize:Int?=0,
    var lessonId:String?="",
    var classId:String?="",
    var isAdjustAgain:Int?=0,
    var originalClassState:Int?=0,
    var classState:Int?=0,
    var lat:String?=null,
    var lng:String?=null,
    var isLocationOn:Int?=0,
    var registerId:String?="",
    var sellCities:List<String>?=null
):Parcelable{

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Every nullable non-string value is preceded by a presence flag: 0 = null, 1 = value follows
        val defaultScene = this.defaultScene
        if (defaultScene == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // FilterItem writes itself inline with no class name, so the reader must use
            // FilterItem.CREATOR rather than readParcelable.
            defaultScene.writeToParcel(parcel, flags)
        }
        val filterItem = this.filterItem
        if (filterItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            filterItem.writeToParcel(parcel, flags)
        }
        val page = this.page
        if (page == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(page)
        }
        val pageSize = this.pageSize
        if (pageSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(pageSize)
        }
        // No flag is needed here because writeString itself marks null, so readString can tell
        // null apart from an empty string such as the default lessonId.
        parcel.writeString(lessonId)
        parcel.writeString(classId)
        val isAdjustAgain = this.isAdjustAgain
        if (isAdjustAgain == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isAdjustAgain)
        }
        val originalClassState = this.originalClassState
        if (originalClassState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(originalClassState)
        }
        val classState = this.classState
        if (classState == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(classState)
        }
        parcel.writeString(lat)
        parcel.writeString(lng)
        val isLocationOn = this.isLocationOn
        if (isLocationOn == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(isLocationOn)
        }
        parcel.writeString(registerId)
        // writeStringList also marks a null list, which createStringArrayList turns back into
        // null; an empty list comes back as an empty ArrayList.
        parcel.writeStringList(sellCities)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseChooseListReqBean> {
        override fun createFromParcel(parcel: Parcel): CourseChooseListReqBean {
            // Kotlin evaluates these arguments left to right, so each flag is read just before its
            // value. For example, a page written as 1, 3 makes the third argument consume both
            // ints and yield 3, while a 0 flag consumes one int and yields null.
            return CourseChooseListReqBean(
                if (parcel.readInt() == 0) null else FilterItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else FilterItem.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<CourseChooseListReqBean?> {
            return arrayOfNulls(size)
        }
    }
}
