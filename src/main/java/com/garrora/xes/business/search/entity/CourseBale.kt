/*
 * Holds one course entry's display data (prices, dates, labels, teachers, coupon, quota) as a
 * mutable data class and lets Android pass it between components as a Parcelable. writeToParcel
 * flattens every property into the Parcel in one fixed sequence, and CREATOR.createFromParcel
 * reads them back in that same sequence, then rebuilds the object through the primary constructor.
 * Parcel fields carry no names, so the write order, the read order and the constructor's argument
 * order must all change together whenever a property is added, removed or moved.
 */
package com.garrora.xes.business.search.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import java.util.ArrayList

/**
 * Most properties are nullable and default to an empty string, 0 or null, so a card can be built
 * from partial data. quotaType defaults to -1 rather than 0. displayPosition is the only non-null
 * Int, so it is written without a presence flag. The data class's equals, hashCode and copy cover
 * every constructor property.
 */
data class CourseBale(
    var classId: String? = "",
    var className: String? = "",
    var categoryType: String? = "",
    var categoryName: String? = "",
    var titleCategoryType: String? = "",
    var titleCategoryName: String? = "",
    var classCapacityLabelName: String? = "",
    var schoolRate: String? = "",
    var schoolStar: Int? = 0,
    var isSchooltest: Int? = 0,
    var startDate: String? = "",
    var endDate: String? = "",
    var classTimeDisplay: String? = "",
    var labels: List<String>? = null,
    var quotaType: Int? = -1,
    var quotaStatus: String? = "",
    var classCount: Int? = 0,
    var promotionType: Int? = 0,
    var promotionDesc: String? = "",
    var finalPrice: Int? = 0,
    var venue: String? = "",
    var distance: String? = "",
    var isSchoolTest: Int? = 0,
    var schoolTestText: String? = "",
    var highlight: String? = "",
    var teachers: List<CardTeacher>? = null,
    var coupon: Coupon? = null,
    var strategyInfo: Map<Any?, Any?>? = mapOf(),
    var displayPosition: Int = 0,
    var classCapacityLabelNameList: List<String>? = null,
    var classCountAndScheduleTimesText: String? = null,
    var classCapacityText: String? = null,
    var curStageRemainActuaPrice: Int? = null,
    var curStageRemainNum: Int? = null,
    var stagesCount: Int? = null,
    var origPrice: String? = "",
    var studyRoomInfo: ClassAndStudyRoomInfo? = null,
    var classStageText: String? = null
) : Parcelable {
    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order here is the wire format; createFromParcel must consume each slot in exactly this
     * sequence.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(classId)
        out.writeString(className)
        out.writeString(categoryType)
        out.writeString(categoryName)
        out.writeString(titleCategoryType)
        out.writeString(titleCategoryName)
        out.writeString(classCapacityLabelName)
        out.writeString(schoolRate)
        // A nullable Int takes a presence flag first: schoolStar = 4 writes 1 then 4, and null
        // writes only 0. A stored 0 still writes 1 then 0, so it reads back as 0 and is never
        // confused with null.
        schoolStar?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        isSchooltest?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        out.writeString(startDate)
        out.writeString(endDate)
        out.writeString(classTimeDisplay)
        // writeStringList accepts null and marks it so that createStringArrayList on the reading
        // side returns null instead of an empty list.
        out.writeStringList(labels)
        quotaType?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        out.writeString(quotaStatus)
        classCount?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        promotionType?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        out.writeString(promotionDesc)
        finalPrice?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        out.writeString(venue)
        out.writeString(distance)
        isSchoolTest?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        out.writeString(schoolTestText)
        out.writeString(highlight)
        // Writes a presence flag, then the element count, then each teacher's own fields in turn.
        // The reader reads the count and calls CardTeacher.createFromParcel that many times.
        teachers?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            it.forEach {
                it.writeToParcel(out, flags)
            }
        } ?: kotlin.run { out.writeInt(0) }
        // The coupon gets only a presence flag before its own fields. It is not written through
        // writeParcelable, so no class name is stored, and the reader calls
        // Coupon.createFromParcel directly.
        coupon?.let {
            out.writeInt(1)
            it.writeToParcel(out, flags)
        } ?: kotlin.run { out.writeInt(0) }
        // Each key and each value goes through writeValue, which tags its type. Every entry must
        // therefore be a type that Parcel can write, or the call fails at runtime. Entries are
        // written in the map's iteration order.
        strategyInfo?.let {
            out.writeInt(1)
            out.writeInt(it.size)
            for ((k, v) in it) {
                out.writeValue(k)
                out.writeValue(v)
            }
        } ?: kotlin.run { out.writeInt(0) }
        // Written as a bare int with no flag, matching the non-null property type.
        out.writeInt(displayPosition)
        out.writeStringList(classCapacityLabelNameList)
        out.writeString(classCountAndScheduleTimesText)
        out.writeString(classCapacityText)
        curStageRemainActuaPrice?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        curStageRemainNum?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        stagesCount?.let {
            out.writeInt(1)
            out.writeInt(it)
        } ?: kotlin.run { out.writeInt(0) }
        out.writeString(origPrice)
        // writeParcelable stores the class name ahead of the contents, and it accepts null, which
        // readParcelable returns as null.
        out.writeParcelable(studyRoomInfo, flags)
        out.writeString(classStageText)
    }

    /**
     * Android finds this creator through the static CREATOR field that the named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<CourseBale> {
        override fun createFromParcel(parcel: Parcel): CourseBale {
            // Reads must follow writeToParcel slot by slot; one missed or extra read shifts every
            // later field.
            var classId = parcel.readString()
            var className = parcel.readString()
            var categoryType = parcel.readString()
            var categoryName = parcel.readString()
            var titleCategoryType = parcel.readString()
            var titleCategoryName = parcel.readString()
            var classCapacityLabelName = parcel.readString()
            var schoolRate = parcel.readString()
            // Each nullable Int reads its flag first and reads the value only when the flag is
            // nonzero, mirroring the writer.
            var schoolStar: Int? =
                if (parcel.readInt() == 0) null else {
                    parcel?.readInt()
                }
            // This local holds the second flagged int, which was written from isSchooltest, and it
            // is passed positionally into that constructor slot. The later isSchoolTest property
            // is read further down as isSchoolTest2.
            var isSchoolTest: Int? =
                if (parcel.readInt() == 0) null else {
                    parcel?.readInt()
                }
            var startDate = parcel.readString()
            var endDate = parcel.readString()
            var classTimeDisplay = parcel.readString()
            var labels = parcel?.createStringArrayList()
            var quotaType: Int? =
                if (parcel.readInt() == 0) null else {
                    parcel?.readInt()
                }
            var quotaStatus = parcel?.readString()
            var classCount: Int? =
                if (parcel.readInt() == 0) null else {
                    parcel?.readInt()
                }
            var promotionType: Int? =
                if (parcel.readInt() == 0) null else {
                    parcel?.readInt()
                }
            var promotionDesc = parcel?.readString()
            var finalPrice: Int? =
                if (parcel.readInt() == 0) null else {
                    parcel?.readInt()
                }
            var venue: String? = parcel.readString()
            var distance: String? = parcel.readString()

            // Receives the value written from the isSchoolTest property, the flagged int that
            // follows distance.
            var isSchoolTest2: Int? =
                if (parcel.readInt() == 0) null else {
                    parcel?.readInt()
                }
            var schoolTestText: String? = parcel.readString()
            var highlight: String? = parcel.readString()

            // Rebuilt as a fresh ArrayList sized by the count that was written. A count of 0
            // yields an empty list, while a flag of 0 yields null.
            var teachers: ArrayList<CardTeacher>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    ArrayList<CardTeacher>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            this.add(CardTeacher.createFromParcel(parcel))
                        }
                    }
                }
            var coupon: Coupon? =
                if (parcel.readInt() == 0) null else {
                    Coupon.createFromParcel(parcel)
                }
            // Each key and value is read with this class's class loader so that readValue can
            // resolve Parcelable types. The map is rebuilt from mutableMapOf, which keeps the
            // written entry order.
            var strategyInfo: MutableMap<Any?, Any?>? =
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableMapOf<Any?, Any?>().apply {
                        val size = parcel.readInt()
                        for (i in 0 until size) {
                            this.put(parcel.readValue(CourseBale::class.java.classLoader),parcel.readValue(CourseBale::class.java.classLoader))
                        }
                    }
                }
            // This is the unflagged displayPosition int, passed positionally into that constructor
            // slot.
            var readInt = parcel.readInt()
            var classCapacityLabelNameList = parcel?.createStringArrayList()
            var classCountAndScheduleTimesText = parcel?.readString()
            var classCapacityText = parcel?.readString()
            var curStageRemainActuaPrice = if (parcel.readInt() == 0) null else {
                parcel?.readInt()
            }
            var curStageRemainNum = if (parcel.readInt() == 0) null else {
                parcel?.readInt()
            }
            var stagesCount = if (parcel.readInt() == 0) null else {
                parcel?.readInt()
            }
            // Holds the string written from origPrice.
            var originPrice = parcel?.readString()
            // Uses this class's class loader to resolve the concrete class named in the parcel.
            var studyRoomInfo: ClassAndStudyRoomInfo ?= parcel?.readParcelable(CourseBale::class.java.classLoader)
            val classStageText: String? = parcel?.readString()
            // Arguments are positional, so their order must match the primary constructor exactly.
            // Swapping two values of the same type would still compile but would mix up the
            // fields.
            return CourseBale(
                classId,
                className,
                categoryType,
                categoryName,
                titleCategoryType,
                titleCategoryName,
                classCapacityLabelName,
                schoolRate,
                schoolStar,
                isSchoolTest,
                startDate,
                endDate,
                classTimeDisplay,
                labels,
                quotaType,
                quotaStatus,
                classCount,
                promotionType,
                promotionDesc,
                finalPrice,
                venue,
                distance,
                isSchoolTest2,
                schoolTestText,
                highlight,
                teachers,
                coupon,
                strategyInfo,
                readInt,
                classCapacityLabelNameList,
                classCountAndScheduleTimesText,
                classCapacityText,
                curStageRemainActuaPrice,
                curStageRemainNum,
                stagesCount,
                originPrice,
                studyRoomInfo,
                classStageText
            )
        }

        /**
         * Supplies typed arrays of nulls that the framework fills when it unparcels arrays of this
         * type.
         */
        override fun newArray(size: Int): Array<CourseBale?> {
            return arrayOfNulls(size)
        }
    }
}
