/*
 * Flattens one class record into an Android Parcel and rebuilds it from one, so it can be passed
 * between components. writeToParcel and CREATOR.createFromParcel must handle the fields in the
 * same order, because a Parcel holds only raw values with no field names. Strings and ints are
 * written one after another. The stage and promotion lists are written inline, each preceded by a
 * presence flag and a size. The study room object comes last, as a nested Parcelable.
 */
package com.garrora.xes.business.transf.entity

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo

/**
 * 班型信息bean
 */
data class ClassInfo(
    val classCount: Int = -1,//课次数量
    val classId: String? = "",//班型id
    val classPlace: String? = "",//上课地点
    val classTime: String? = "",//上课时间（文本形式的信息，编辑好返回）
    val classTimeDisplay: String? = "",//上课时间(详细信息以JSON形式返回)
    val cstClassTime: String? = "",//上课时间(详细信息以JSON形式返回)
    val gradeId: String? = "",//年级id
    val gradeName: String? = "",//年级名
    val passedCount: Int = 0,//已上课数量
    val passedAndTotalCurriculumCount: String? = "",//上课进程
    val registId: String? = "",//报名id
    val stageList: List<Stage>? = listOf(),//班型阶段列表
    val tagId: String? = "",//标签id
    val tagName: String? = "",//标签名
    val teacherNames: String? = "",//授课老师姓名拼接
    val tutorName: String? = "",//辅导老师拼接
    val xesclassName: String? = "",//班型名字
    val xesclassType: String? = "",//班级类型id
    val promotionArray: List<Promotion>? = null,//促销列表
    val couponActualPrice: String? = "",//优惠券价格
    val stageType: String? = "",//班型配置id
    val classCapacityLabel: String? = "",//标签内容
    val classCapacityLabelName: String? = "",//标签名字
    val classCapacityTypeName: String? = "",//班级目标人群
    val studyRoomInfo: ClassAndStudyRoomInfo? = null
) : Parcelable {

    /**
     * Each write here is paired with a read at the same position in createFromParcel. Adding,
     * removing or reordering a field on only one side shifts every later read onto the wrong
     * value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(classCount)
        parcel.writeString(classId)
        parcel.writeString(classPlace)
        parcel.writeString(classTime)
        parcel.writeString(classTimeDisplay)
        parcel.writeString(cstClassTime)
        parcel.writeString(gradeId)
        parcel.writeString(gradeName)
        parcel.writeInt(passedCount)
        parcel.writeString(passedAndTotalCurriculumCount)
        parcel.writeString(registId)
        // a leading 0/1 flag marks whether the list is present
        if (stageList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size follows the flag so the reader knows how many records to rebuild. For
            // example, three stages are written as 1, 3 and then three Stage records. An empty
            // list is written as 1, 0 and comes back as an empty list, not null.
            parcel.writeInt(stageList.size)
            stageList.forEach {
                // Each Stage is written by its own writeToParcel with no class name stored. The
                // reader therefore has to call Stage.CREATOR directly at this point.
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(tagId)
        parcel.writeString(tagName)
        parcel.writeString(teacherNames)
        parcel.writeString(tutorName)
        parcel.writeString(xesclassName)
        parcel.writeString(xesclassType)
        // Promotions use the same flag, size and inline-record scheme as the stage list.
        if (promotionArray == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(promotionArray.size)
            promotionArray.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(couponActualPrice)
        parcel.writeString(stageType)
        parcel.writeString(classCapacityLabel)
        parcel.writeString(classCapacityLabelName)
        parcel.writeString(classCapacityTypeName)
        // writeParcelable records the object's class and also accepts null, which readParcelable
        // restores as null.
        parcel.writeParcelable(studyRoomInfo, flags)
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassInfo> {
        override fun createFromParcel(parcel: Parcel): ClassInfo {
            val classCount = parcel.readInt()
            val classId = parcel.readString()
            val classPlace = parcel.readString()
            val classTime = parcel.readString()
            val classTimeDisplay = parcel.readString()
            val cstClassTime = parcel.readString()
            val gradeId = parcel.readString()
            val gradeName = parcel.readString()
            val passedCount = parcel.readInt()
            val passedAndTotalCurriculumCount = parcel.readString()
            val registId = parcel.readString()
            // A flag of 0 restores null. Any other value is treated as present and is followed by
            // a count.
            val stageList = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                // The list is given the exact capacity it needs. The loop then consumes exactly
                // count Stage records from the parcel.
                ArrayList<Stage>(count).apply {
                    for (i in 0 until count) {
                        add(Stage.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val tagId = parcel.readString()
            val tagName = parcel.readString()
            val teacherNames = parcel.readString()
            val tutorName = parcel.readString()
            val xesclassName = parcel.readString()
            val xesclassType = parcel.readString()
            val promotionArray = if (parcel.readInt() == 0) {
                null
            } else {
                val count = parcel.readInt()
                ArrayList<Promotion>(count).apply {
                    for (i in 0 until count) {
                        add(Promotion.CREATOR.createFromParcel(parcel))
                    }
                }
            }
            val couponActualPrice = parcel.readString()
            val stageType = parcel.readString()
            val classCapacityLabel = parcel.readString()
            val classCapacityLabelName = parcel.readString()
            val classCapacityTypeName = parcel.readString()
            // The class loader is used to resolve the class name that writeParcelable stored.
            val studyRoomInfo = parcel.readParcelable<ClassAndStudyRoomInfo>(ClassInfo::class.java.classLoader)

            // Arguments are positional, so they must follow the constructor's declaration order.
            // Defaults such as classCount = -1 never apply here, because every value comes from
            // the parcel.
            return ClassInfo(
                classCount, classId, classPlace, classTime, classTimeDisplay,
                cstClassTime, gradeId, gradeName, passedCount,
                passedAndTotalCurriculumCount, registId, stageList, tagId,
                tagName, teacherNames, tutorName, xesclassName, xesclassType,
                promotionArray, couponActualPrice, stageType, classCapacityLabel,
                classCapacityLabelName, classCapacityTypeName, studyRoomInfo
            )
        }

        /**
         * Returns an array of nulls of the requested size, as the Parcelable.Creator contract
         * requires.
         */
        override fun newArray(size: Int): Array<ClassInfo?> {
            return arrayOfNulls(size)
        }
    }

}
