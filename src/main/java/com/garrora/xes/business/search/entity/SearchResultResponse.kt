/*
 * Holds one page of search results and flattens it into a single list of SearchResultDataType rows
 * for display. getNormativeData stamps each diagnose item, teacher and course group with the
 * query's highlight words and the page number before adding it. writeToParcel and the private
 * Parcel constructor share one field order, so a change to either must be mirrored in the other.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable

data class SearchResultResponse(
    var isSupplyRecall: Boolean = false,
    var supplyTips: HighlightTipStr? = null,
    var recommendTips: String? = "",
    var synonymMapping: HighlightTipStr? = null,
    var recommendQuery: List<String>? = null,
    var queryWord: List<String>? = null,
    var classGroupList: List<CourseGroup>? = null,
    var teacherList: List<TeacherSearch>? = null,
    var applicationList: List<DiagnoseTips>? = null,
    var morePage: Boolean = false,
) : Parcelable {

    /**
     * 得到按规范的顺序进行排列的集合
     */
    fun getNormativeData(currentPage: Int): MutableList<SearchResultDataType> {
        // Rows go in a fixed order: synonym tip, applications, teachers, supply tip, course
        // groups. For example, one synonym tip, two applications, no teachers, a supply tip and
        // three groups give seven rows, with the supply tip at index 3.
        val list = mutableListOf<SearchResultDataType>()
        synonymMapping?.let { list?.add(it) }
        applicationList?.forEach {
            // queryWord is forced non-null here, so it must be set whenever any of the three lists
            // has items; a null or empty list skips its loop and never reads it.
            it.mHighlightList = queryWord!!
            // Items are changed in place, so a later call with another page number overwrites page
            // on the same instances.
            it.page = currentPage
            list?.add(it)
        }
        teacherList?.forEach {
            it.mHighlightList = queryWord!!
            it.page = currentPage
            list?.add(it)
        }
        supplyTips?.let { list?.add(it) }
        classGroupList?.forEach {
            it.mHighlightList = queryWord!!
            it.page = currentPage
            list?.add(it)
        }

        return list
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; each nullable object or list
     * is preceded by a 0/1 presence flag.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else HighlightTipStr.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        if (parcel.readInt() == 0) null else HighlightTipStr.CREATOR.createFromParcel(parcel),
        parcel.createStringArrayList(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) {
            // The written count sizes the list and sets how many CourseGroup records are read; the
            // teacher and diagnose blocks follow the same pattern.
            parcel.readInt().let {
                ArrayList<CourseGroup>(it).apply {
                    repeat(it) {
                        add(CourseGroup.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt().let {
                ArrayList<TeacherSearch>(it).apply {
                    repeat(it) {
                        add(TeacherSearch.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        } else {
            null
        },
        if (parcel.readInt() != 0) {
            parcel.readInt().let {
                ArrayList<DiagnoseTips>(it).apply {
                    repeat(it) {
                        add(DiagnoseTips.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        } else {
            null
        },
        parcel.readInt() != 0
    )

    /**
     * The layout is isSupplyRecall as 0/1, then supplyTips, recommendTips, synonymMapping, the two
     * string lists, three flagged and counted lists, and morePage as 0/1.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isSupplyRecall) 1 else 0)
        if (supplyTips == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            supplyTips?.writeToParcel(parcel, flags)
        }
        parcel.writeString(recommendTips)
        if (synonymMapping == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            synonymMapping?.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(recommendQuery)
        parcel.writeStringList(queryWord)
        // A list of two groups writes 1, 2 and then two CourseGroup payloads, an empty list writes
        // 1, 0, and a null list writes only 0.
        if (classGroupList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            classGroupList?.size.let {
                parcel.writeInt(it!!)
                classGroupList?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (teacherList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            teacherList?.size.let {
                parcel.writeInt(it!!)
                teacherList?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        if (applicationList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            applicationList?.size.let {
                parcel.writeInt(it!!)
                applicationList?.forEach {
                    it.writeToParcel(parcel, flags)
                }
            }
        }
        parcel.writeInt(if (morePage) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android Parcelable mechanism looks for a creator named CREATOR; this one delegates to
     * the private Parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<SearchResultResponse> {
        override fun createFromParcel(parcel: Parcel): SearchResultResponse {
            return SearchResultResponse(parcel)
        }

        override fun newArray(size: Int): Array<SearchResultResponse?> {
            return arrayOfNulls(size)
        }
    }
}
