/*
 * Holds the fields of one course-package card and flattens them into an Android Parcel and back.
 * writeToParcel writes the fields in constructor order, and Creator.createFromParcel reads them
 * back in exactly that order, so the two methods must be changed together. A Parcel carries no
 * field names, so one missed or extra read shifts every value after it. Nullable Ints, teachers,
 * coupon and strategyInfo carry a 0/1 presence flag before their data, while strings, string lists
 * and studyRoomInfo use Parcel's own null handling. The companion CREATOR hands the Creator to the
 * framework.
 */
package com.garrora.xes.business.course.entity

import android.os.Parcel
import android.os.Parcelable

/*
 *描述：课程包信息卡片
 */
data class CoursePkgCardBean(
        var categoryName: String? = null,
        var categoryType: Int? = null,
        var classCount: Int? = null,
        var classId: String? = null,
        var className: String? = null,
        var distance: Int? = 0,
        var endDate: String? = null,
        var finalPrice: Int? = null,
        var isSchooltest: Int? = null,
        var schoolTestText: String? = null,
        var labels: List<String>? = null,
        var promotionDesc: String? = null,
        var promotionType: Int? = null,
        var quotaStatus: String? = null,
        var quotaType: Int? = null,
        var schoolRate: String? = null,
        var schoolStar: Int? = null,
        var startDate: String? = null,
        var teachers: List<Teacher>? = null,
        var venue: String? = null,
        var termId: String? = null,
        var subjectId: String? = null,
        var coupon: Coupon? = null,
        var courseLabel: String? = null, //课程标签
        var classCapacityBtn: String? = null,
        var classCapacityText: String? = null,
        var classCapacityLabelName: String? = null,
        var classCountAndScheduleTimesText: String? = null,
        var classRemainNumText: String? = null,
        var focusType: Int? = null,
        var focusStatus: String? = null,
        var classTimeDisplay: String? = null,
        var strategyInfo: Map<Any, Any?>? = emptyMap(),
        var titleCategoryName: String? = null, //课程类别名称
        var curStageRemainActuaPrice: Int? = null, //当前阶梯的优惠价
        var curStageRemainNum: Int? = null, //当前阶梯的剩余课次
        var classStageText: String? = null,
        var stagesCount: Int? = null,
        var classCapacityLabelNameList: List<String>? = null, //课容量类型
        var origPrice: String? = "", //原价
        var studyRoomInfo : ClassAndStudyRoomInfo?= null,
        var selectCity : String? = null

) : Parcelable {

    // Returns 0 because no field here writes a file descriptor into the parcel.
    override fun describeContents(): Int {
        return 0
    }

    // Writes every field in one fixed order; createFromParcel depends on that order, so a new
    // field must be added at the same position in both methods.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(categoryName)
        // A nullable Int is written as a flag followed by the value, for example categoryType = 3
        // writes 1 then 3, while null writes only 0 and the reader then skips the second readInt.
        if (categoryType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(categoryType!!)
        }
        if (classCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(classCount!!)
        }
        dest.writeString(classId)
        dest.writeString(className)
        // distance defaults to 0, not null, so a bean built with defaults writes 1 then 0 and
        // reads back as 0.
        if (distance == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(distance!!)
        }
        dest.writeString(endDate)
        if (finalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(finalPrice!!)
        }
        if (isSchooltest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(isSchooltest!!)
        }
        dest.writeString(schoolTestText)
        // writeStringList encodes null itself, so createStringArrayList on the read side returns
        // null for a null list without a separate flag.
        dest.writeStringList(labels)
        dest.writeString(promotionDesc)
        if (promotionType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(promotionType!!)
        }
        dest.writeString(quotaStatus)
        if (quotaType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(quotaType!!)
        }
        dest.writeString(schoolRate)
        if (schoolStar == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(schoolStar!!)
        }
        dest.writeString(startDate)
        // Writes the element count and then each Teacher's own fields inline, with no class name,
        // so the reader must rebuild them with Teacher.CREATOR; a null element in the list would
        // throw here.
        if (teachers == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = teachers!!.size
            dest.writeInt(size)
            var i = 0
            while (i < size) {
                teachers!![i].writeToParcel(dest, flags)
                i++
            }
        }
        dest.writeString(venue)
        dest.writeString(termId)
        dest.writeString(subjectId)
        // Coupon is written inline after its flag, the same way as each Teacher, and is read back
        // with Coupon.CREATOR.
        if (coupon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            coupon!!.writeToParcel(dest, flags)
        }
        dest.writeString(courseLabel)
        dest.writeString(classCapacityBtn)
        dest.writeString(classCapacityText)
        dest.writeString(classCapacityLabelName)
        dest.writeString(classCountAndScheduleTimesText)
        dest.writeString(classRemainNumText)
        if (focusType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(focusType!!)
        }
        dest.writeString(focusStatus)
        dest.writeString(classTimeDisplay)
        // The default emptyMap still writes flag 1 and size 0, so it reads back as an empty map
        // rather than null.
        if (strategyInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            val size = strategyInfo!!.size
            dest.writeInt(size)
            // map is used only to visit each entry; the list it builds is discarded. writeValue
            // writes a type tag before each key and value, so both must be types that
            // Parcel.writeValue accepts, or the call throws.
            strategyInfo?.map {
                dest.writeValue(it.key)
                dest.writeValue(it.value)
            }
        }
        dest.writeString(titleCategoryName)
        if (curStageRemainActuaPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(curStageRemainActuaPrice!!)
        }
        if (curStageRemainNum == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(curStageRemainNum!!)
        }
        dest.writeString(classStageText)
        if (stagesCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(stagesCount!!)
        }
        dest.writeStringList(classCapacityLabelNameList)
        dest.writeString(origPrice)
        // writeParcelable writes the class name before the object and handles null itself, which
        // is why no presence flag is needed here.
        dest.writeParcelable(studyRoomInfo, flags)
        dest.writeString(selectCity)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoursePkgCardBean> = Creator()
    }

    // Rebuilds a bean by mirroring writeToParcel read for read; every local below is read in the
    // same position the writer used.
    class Creator : Parcelable.Creator<CoursePkgCardBean> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(source: Parcel): CoursePkgCardBean {

            val categoryName = source.readString()
            var categoryType: Int? = null
            // A flag of 0 leaves the value null and reads nothing more; any other flag means the
            // next int is the value.
            if (source.readInt() != 0) {
                categoryType = source.readInt()
            }

            var classCount: Int? = null
            if (source.readInt() != 0) {
                classCount = source.readInt()
            }
            val classId = source.readString()
            val className = source.readString()
            var distance: Int? = null
            if (source.readInt() != 0) {
                distance = source.readInt()
            }
            val endDate = source.readString()
            var finalPrice: Int? = null
            if (source.readInt() != 0) {
                finalPrice = source.readInt()
            }
            var isSchooltest: Int? = null
            if (source.readInt() != 0) {
                isSchooltest = source.readInt()
            }
            val schoolTestText = source.readString()
            val labels = source.createStringArrayList()
            val promotionDesc = source.readString()
            var promotionType: Int? = null
            if (source.readInt() != 0) {
                promotionType = source.readInt()
            }

            val quotaStatus = source.readString()
            var quotaType: Int? = null
            if (source.readInt() != 0) {
                quotaType = source.readInt()
            }

            val schoolRate = source.readString()
            var schoolStar: Int? = null
            if (source.readInt() != 0) {
                schoolStar = source.readInt()
            }

            val startDate = source.readString()
            var teachers: MutableList<Teacher>? = null

            if (source.readInt() != 0) {
                val size = source.readInt()
                // The list is presized with the count the writer stored, and exactly that many
                // Teachers are read, so the reads stay aligned for the fields that follow.
                teachers = ArrayList(size)
                var i = 0
                while (i < size) {
                    teachers.add(Teacher.CREATOR.createFromParcel(source))
                    i++
                }
            }

            val venue = source.readString()
            val termId = source.readString()
            val subjectId = source.readString()

            var coupon: Coupon? = null
            if (source.readInt() != 0) {
                // Coupon.CREATOR consumes exactly the fields Coupon.writeToParcel wrote, leaving
                // the parcel positioned at courseLabel.
                coupon = Coupon.CREATOR.createFromParcel(source)
            }

            val courseLabel = source.readString()

            val classCapacityBtn = source.readString()
            val classCapacityText = source.readString()
            val classCapacityLabelName = source.readString()
            val classCountAndScheduleTimesText = source.readString()
            val classRemainNumText = source.readString()

            var focusType: Int? = null
            if (source.readInt() != 0) {
                focusType = source.readInt()
            }

            val focusStatus = source.readString()
            val classTimeDisplay = source.readString()
            // keys are taken as read, a null key included
            var strategyInfo: MutableMap<Any?, Any?>? = null
            if (source.readInt() != 0) {
                val size = source.readInt()
                // LinkedHashMap keeps entries in the order they were written, which is the
                // iteration order of the source map. A repeated key would overwrite the earlier
                // value and leave fewer entries than the stored size.
                strategyInfo = LinkedHashMap(size)
                var i = 0
                while (i < size) {
                    // This class's loader is passed so readValue can resolve any Parcelable or
                    // Serializable key or value types belonging to the app.
                    val key = source.readValue(CoursePkgCardBean::class.java.classLoader)
                    val value = source.readValue(CoursePkgCardBean::class.java.classLoader)
                    strategyInfo[key] = value
                    i += 1
                }
            }

            val titleCategoryName = source.readString()

            var curStageRemainActuaPrice: Int? = null
            if (source.readInt() != 0) {
                curStageRemainActuaPrice = source.readInt()
            }

            var curStageRemainNum: Int? = null
            if (source.readInt() != 0) {
                curStageRemainNum = source.readInt()
            }

            val classStageText = source.readString()

            var stagesCount: Int? = null
            if (source.readInt() != 0) {
                stagesCount = source.readInt()
            }

            // Returns null when the writer wrote a null list, matching writeStringList.
            val classCapacityLabelNameList = source.createStringArrayList()
            val origPrice = source.readString()
            // The loader lets readParcelable find the ClassAndStudyRoomInfo class named in the
            // parcel; a null written by writeParcelable comes back as null.
            val studyRoomInfo = source.readParcelable<ClassAndStudyRoomInfo>(CoursePkgCardBean::class.java.classLoader)
            val selectCity = source.readString()
            // Arguments follow the constructor's parameter order. The strategyInfo cast is
            // unchecked and does not inspect the keys, so a null key read earlier stays in the
            // map.
            return CoursePkgCardBean(categoryName, categoryType, classCount, classId, className, distance, endDate, finalPrice,
                    isSchooltest, schoolTestText, labels, promotionDesc, promotionType, quotaStatus, quotaType, schoolRate, schoolStar,
                    startDate, teachers, venue, termId, subjectId, coupon, courseLabel, classCapacityBtn, classCapacityText,
                    classCapacityLabelName, classCountAndScheduleTimesText, classRemainNumText, focusType, focusStatus, classTimeDisplay,
                    strategyInfo as Map<Any, Any?>?, titleCategoryName, curStageRemainActuaPrice, curStageRemainNum, classStageText, stagesCount, classCapacityLabelNameList, origPrice, studyRoomInfo, selectCity)
        }

        /**
         * Used by the framework to build arrays of this type when a whole array is read from a
         * parcel; the slots start as null.
         */
        override fun newArray(size: Int): Array<CoursePkgCardBean?> {
            return arrayOfNulls(size)
        }
    }
}
