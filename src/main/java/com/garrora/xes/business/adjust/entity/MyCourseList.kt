/*
 * Holds one page of the user's course list: the total, page number, page size, a prompt text with
 * its link, and the courses, and it parcels that page. The constructor defaults page to 1 and
 * pageSize to 20, but a field that is null stays null across a round trip, because each nullable
 * Int is sent as a 1/0 presence flag followed by its value. The two strings are written as plain
 * strings, and the list goes as a flag, a size and then each course through writeParcelable.
 * createFromParcel reads everything back in exactly this order.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable

data class MyCourseList(
        var total: Int? = 0,

        /*
        * 页码
        * */
        var page: Int? = 1,

        /*
        * 分页大小
        * */
        var pageSize: Int? = 20,
        /*
        * 提示语
        * */
        var promptText: String? = null,
        /*
       * 提示语跳转链接
       * */
        var promptUrl: String? = null,

        var classList: List<CourseBale>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        total?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }

        page?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }

        pageSize?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: kotlin.run { parcel.writeInt(0) }

        parcel.writeString(promptText)

        parcel.writeString(promptUrl)


        classList?.let { list ->
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach {
                // Every element must really implement Parcelable, or this cast throws
                // ClassCastException; writeParcelable also records the element's class name, so a
                // CourseBale subclass such as LessonsSelectCourse is rebuilt as its own type.
                parcel.writeParcelable(it as Parcelable, flags)
            }
        } ?: kotlin.run { parcel.writeInt(0) }


    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MyCourseList> {
        override fun createFromParcel(parcel: Parcel): MyCourseList {

            var total: Int? = null
            if (parcel.readInt() != 0) {
                total = parcel.readInt()
            }
            var page: Int? = null
            if (parcel.readInt() != 0) {
                page = parcel.readInt()
            }
            var pageSize: Int? = null
            if (parcel.readInt() != 0) {
                pageSize = parcel.readInt()
            }

            var promptText: String? = null
            promptText = parcel.readString()

            var promptUrl: String? = null
            promptUrl = parcel.readString()

            var classList: ArrayList<CourseBale>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                classList = ArrayList()
                (0 until size).forEach {
                    // MyCourseList's class loader resolves the concrete class name that
                    // writeParcelable stored for each element.
                    classList.add(parcel.readParcelable(MyCourseList::class.java.classLoader))
                }
            }

            return MyCourseList(total, page, pageSize, promptText, promptUrl, classList)
        }

        override fun newArray(size: Int): Array<MyCourseList?> {
            return arrayOfNulls(size)
        }
    }
}
