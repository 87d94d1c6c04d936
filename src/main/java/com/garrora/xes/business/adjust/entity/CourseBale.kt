/*
 * Holds the display and status fields of one class or lesson card and lets it travel through
 * Android's Parcel mechanism. writeToParcel flattens every property into the parcel in constructor
 * order, and the nested Creator reads them back positionally into the constructor, so the two
 * sequences must stay identical. Nullable Int and Boolean values are preceded by a presence flag,
 * while lists, the teacher list and the strategy map carry a size prefix. The static CREATOR field
 * exposes the Creator to the framework when it rebuilds an instance.
 */
package com.garrora.xes.business.adjust.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

/**
 * Every property has a default, so an instance can be built with no arguments, but Creator passes
 * all of them positionally. Adding, removing or reordering a constructor parameter therefore needs
 * the same change in writeToParcel and in createFromParcel. isSchooltest and isSchoolTest are
 * separate properties, and each is written and read in its own slot.
 */
open class CourseBale(
        var classId: String? = "",
        var className: String? = "",
        var categoryType: Int? = -1,
        var categoryName: String? = "",
        var schoolRate: String? = "",
        var schoolStar: Int? = -1,
        var isSchooltest: Int? = 0,
        var startDate: String? = "",
        var endDate: String? = "",
        var classTimeDisplay: String? = "",
        var labels: List<String>? = null,
        var quotaType: Int? = -1,
        var quotaStatus: String? = "",
        var classCount: Int? = -1,
        var passedCount: Int? = -1,
        var passedAndTotalCurriculumCount: String? = "",
        var promotionType: Int? = 0,
        var promotionDesc: String? = "",
        var finalPrice: Int? = 0,
        var venue: String? = "",
        var distance: String? = "",
        var isSchoolTest: Int? = 0,
        var schoolTestText: String? = "",
        var lessonNum: Int? = 0,
        var lessonId: String? = "",
        var registerId: String? = "",
        var lessonTimeDisplay: String? = "",
        var lessonName: String? = "",
        var teachers: List<CardTeacher>? = null,
        /**
         * 是否可以调课
         */
        var canAdjust: Int = -1,
        /**
         * 是否是调课按钮
         */
        var isAdjustBtn: Boolean? = false,
        /**
         * 策略字段
         */
        var strategyInfo: Map<Any, Any>? = emptyMap(),

        /**
         * 显示位置，默认 0
         */
        var displayPosition: Int = 0,
        /**
         * 插班课的时间
         */
        var changeClassTime: String? = "",

        /**
         * 需要变更到的课程 id
         */
        var changeCourseId: String? = "",
        /**
         * 底部是否显示 label
         */
        var isShowFooter: Boolean? = false,

        /**
         * 是否 原课的label 显示
         */
        var isOriginal: Int = 0,
        /**
         * 高亮词
         */
        var highLightWords: List<String>? = null,

        /**
         * 班容标签
         */
        var classCapacityLabel: String? = "",

        /**
         * 班容标签名称
         */
        var classCapacityLabelName: String? = "",

        /**
         * 授课模式标签
         */
        var teachingModeLabel: String? = "",

        var studyRoomInfo: ClassAndStudyRoomInfo? = null, //自习室信息

        var courseScheduleTimes: String? = null,

        var classCountAndScheduleTimesText: String? = null,

        /**
         * 班容类型名称
         */
        var classCapacityTypeName: String? = null,

        var hiddenChangeCourseTime: String? = null,

        /**
         * 调整课程按钮的文案
         */
        var changeClassButtonTitle: String? = null,
        /**
         * 调课支持状态，默认 1
         */
        var supportChangeClassStatus: Int? = 1,
        /**
         * 不能调课的提示文案
         */
        var noSupportChangeClassTitle: String? = null,
        /**
         * 不能调课的提示副标题
         */
        var noSupportChangeClassSubTitle: String? = null


) : Parcelable {
        // Returns 0 because no property holds a file descriptor.
        override fun describeContents(): Int = 0
        // Writes each property in exactly the order createFromParcel reads them. A missing or
        // extra write shifts every later read onto the wrong bytes.
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(classId)
                writeString(className)
                // Nullable Int encoding: a flag of 1 followed by the value, or a lone 0 for null.
                // For example, categoryType = 5 writes [1, 5] and null writes [0], so a real value
                // of 0 stays distinct from null.
                categoryType?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(categoryName)
                writeString(schoolRate)
                schoolStar?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                isSchooltest?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(startDate)
                writeString(endDate)
                writeString(classTimeDisplay)
                // writeStringList also accepts null, and createStringArrayList on the read side
                // returns null in that case. A non-null list comes back as an ArrayList.
                writeStringList(labels)
                quotaType?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(quotaStatus)
                classCount?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                passedCount?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(passedAndTotalCurriculumCount)
                promotionType?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(promotionDesc)
                finalPrice?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(venue)
                writeString(distance)
                isSchoolTest?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(schoolTestText)
                lessonNum?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(lessonId)
                writeString(registerId)
                writeString(lessonTimeDisplay)
                writeString(lessonName)
                // Writes a flag, then the count, then each teacher's own fields back to back with
                // no per-item header. Two teachers give [1, 2, body1, body2], and an empty list
                // gives [1, 0] and reads back as an empty list rather than null.
                teachers?.let {
                        writeInt(1)
                        writeInt(it.size)
                        it.forEach { teacher ->
                                teacher.writeToParcel(dest, flags)
                        }
                } ?: writeInt(0)
                // canAdjust is non-null, so it is written raw with no presence flag, and the
                // reader uses a plain readInt.
                writeInt(canAdjust)
                // Nullable Boolean uses three states: [0] for null, [1, 0] for false and [1, 1]
                // for true. The reader compares the second int against 0.
                isAdjustBtn?.let {
                        writeInt(1)
                        writeInt(if(it) 1 else 0)
                } ?: writeInt(0)
                // Each entry is written as key then value through writeValue, after a flag and the
                // entry count. The reader calls readValue in the same key-then-value order and
                // keeps insertion order by filling a LinkedHashMap.
                strategyInfo?.let {
                        writeInt(1)
                        writeInt(it.size)
                        it.forEach { (key, value) ->
                                writeValue(key)
                                writeValue(value)
                        }
                } ?: writeInt(0)
                // Non-null Int, written raw like canAdjust.
                writeInt(displayPosition)
                writeString(changeClassTime)
                writeString(changeCourseId)
                isShowFooter?.let {
                        writeInt(1)
                        writeInt(if(it) 1 else 0)
                } ?: writeInt(0)
                // isOriginal is non-null and is also written without a flag.
                writeInt(isOriginal)
                writeStringList(highLightWords)
                writeString(classCapacityLabel)
                writeString(classCapacityLabelName)
                writeString(teachingModeLabel)
                // writeParcelable records the object's class along with its contents, or a null
                // marker. The reader resolves it through CourseBale's class loader.
                writeParcelable(studyRoomInfo, flags)
                writeString(courseScheduleTimes)
                writeString(classCountAndScheduleTimesText)
                writeString(classCapacityTypeName)
                writeString(hiddenChangeCourseTime)
                writeString(changeClassButtonTitle)
                // Uses the flagged encoding, so an explicit null written here reads back as null,
                // not as the default of 1.
                supportChangeClassStatus?.let {
                        writeInt(1)
                        writeInt(it)
                } ?: writeInt(0)
                writeString(noSupportChangeClassTitle)
                writeString(noSupportChangeClassSubTitle)
        }

        // Rebuilds an instance from a parcel produced by writeToParcel. It is exposed through
        // CREATOR below.
        class Creator : Parcelable.Creator<CourseBale> {
                /**
                 * The strategy map is built as LinkedHashMap<Any?, Any?> and cast to Map<Any,
                 * Any>, and that cast cannot be checked at runtime.
                 */
                @Suppress("UNCHECKED_CAST")
                override fun createFromParcel(source: Parcel): CourseBale =
                        with(source)  {
                                // Arguments follow constructor order. Each `if (readInt() == 0)
                                // null else readInt()` consumes the presence flag first and then
                                // reads the value only when the flag is non-zero, mirroring the
                                // writer.
                                CourseBale(
                                        readString(),
                                        readString(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        readString(),
                                        if (readInt() == 0) null else readInt(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        readString(),
                                        readString(),
                                        createStringArrayList(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        if (readInt() == 0) null else readInt(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        readString(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        readString(),
                                        readString(),
                                        readString(),
                                        if (readInt() == 0) null else readInt().let { size ->
                                                ArrayList<CardTeacher>(size).apply {
                                                        // Reads exactly `size` teachers straight from the
                                                        // same source with the creator obtained for
                                                        // CardTeacher. This matches the header-less bodies
                                                        // the writer produced.
                                                        repeat(size) {
                                                                add(CardTeacher::class.java.parcelCreator().createFromParcel(source))
                                                        }
                                                }
                                        },
                                        readInt(),
                                        if (readInt() == 0) null else readInt() != 0,
                                        if (readInt() == 0) null else readInt().let { size ->
                                                LinkedHashMap<Any?, Any?>(size).apply {
                                                        repeat(size) {
                                                                // The key is read before the value, matching the
                                                                // writer's order. Both use CourseBale's class loader
                                                                // to resolve any parceled types.
                                                                put(readValue(CourseBale::class.java.classLoader),
                                                                        readValue(CourseBale::class.java.classLoader))
                                                        }
                                                } as Map<Any, Any>
                                        },
                                        readInt(),
                                        readString(),
                                        readString(),
                                        if (readInt() == 0) null else readInt() != 0,
                                        readInt(),
                                        createStringArrayList(),
                                        readString(),
                                        readString(),
                                        readString(),
                                        readParcelable(CourseBale::class.java.classLoader),
                                        readString(),
                                        readString(),
                                        readString(),
                                        readString(),
                                        readString(),
                                        if (readInt() == 0) null else readInt(),
                                        readString(),
                                        readString()
                                )}


                /**
                 * Returns an array of the requested length with every slot null, for the framework
                 * to fill.
                 */
                override fun newArray(size: Int): Array<CourseBale?> = arrayOfNulls(size)
        }

        companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<CourseBale> = Creator()
        }
}
