/*
 * Holds one cross-grade class group and its nested class items, progress entries and child
 * courses, and lets it be passed through an Android Parcel. writeToParcel writes every field in a
 * fixed sequence, and CREATOR.createFromParcel reads that same sequence back by passing the values
 * to the constructor by position. The write order, the read order and the constructor parameter
 * order must all stay aligned. Adding, removing or moving a field means changing all three at the
 * same position, or every later value is read into the wrong field.
 */
package com.garrora.xes.business.crossreport.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * 跨升年级辅导班bean
 */
class ClassGroupsBean(
        var showTitle: String? = null,
        var subjectLong: String? = null,
        var subjectId: String? = null,
        /***班型中文名称 例如“英语”、“数学”、“物理”*/
        var subjectNames: String? = null,
        /***学科排序号*/
        var subjectSortId: Int? = null,
        /***意向Id（本次的意向Id）*/
        var groupId: String? = null,
        /***原班级Id*/
        var registId: String? = null,
        /***目标年级的学期Id*/
        var termId: String? = null,
        /***目标年级的学期名称*/
        var termName: String? = null,
        /***目标年级学期序号(2=年级排序+学期排序)*/
        var termSortId: Int? = null,
        /***目标年级ID*/
        var gradeId: String? = null,
        /***目标年级名称*/
        var gradeName: String? = null,
        /***来源报班Id*/
        var sourceClassId: String? = null,
        var appOldStudentDate: String? = null,
        var appPrepareDate: String? = null,
        /***来源报班否*/
        var sourceClassPaied: Boolean = false,
        /***跨报状态。Created(已创建),Finished(完成),Fail(失败)*/
        var kuabaoStatus: String? = null,
        var classLevelName: String? = null,
        var classItems: ArrayList<ClassItemsBean>? = null,
        var timeInterval: List<CrossReportProgress>? = null,
        /***子课*/
        var childCourseResultBeans: List<CrossChildCourseResultBean>? = ArrayList(),
        var isOptional: Int = 0,
        var surplusQuotaMsg: String? = null,
        var registTime: String? = null,
        var systemTime: String? = null,
        var showMsg: String? = null,
        var pendingPayment: String? = null,
        var tostMsg: String?=null,
        /***根据辅导班子课产生的key，区分不同的班别*/
        var groupKey:String?=null,
        /***成功的数量*/
        var successCount:String?=null,
        /***true 是选中,false 为未选中 */
        var choosed:Boolean=true,
        var isFold: Boolean = true,//是否折叠，默认折叠
        /***跨报流程完成的最后阶段*/
        var currentStage: String? = "",
        /***上课类型(1=线上、其他=线下;可辨别线上一对一)*/
        var onlineType: Int,
        /***上课类型名称*/
        var onlineTypeName: String? = null,
        /***当前流程状态,0=xx中,1=成功,2=失败*/
        var currentStageStatus: Int? = null,
        /***失败原因描述*/
        var failureMessage: String? = null,
        /***失败原因编码*/
        var failureCode: String? = null
) : Parcelable {

    // Returns 0 because no special objects, such as file descriptors, are flagged in this bean's
    // contents.
    override fun describeContents(): Int = 0

    // Nullable Ints and lists are written with a leading presence flag so the reader can tell null
    // apart from a real value. Plain Strings go through writeString, which carries null on its
    // own.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(showTitle)
        dest.writeString(subjectLong)
        dest.writeString(subjectId)
        dest.writeString(subjectNames)
        // The flag comes first and the value only when it is present. For example, subjectSortId =
        // 3 writes the ints 1 then 3, while null writes a single 0 and nothing else.
        if (subjectSortId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(subjectSortId!!)
        }
        dest.writeString(groupId)
        dest.writeString(registId)
        dest.writeString(termId)
        dest.writeString(termName)
        if (termSortId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(termSortId!!)
        }
        dest.writeString(gradeId)
        dest.writeString(gradeName)
        dest.writeString(sourceClassId)
        dest.writeString(appOldStudentDate)
        dest.writeString(appPrepareDate)
        // Booleans are stored as the int 1 or 0, and the reader maps any nonzero value back to
        // true.
        dest.writeInt(if (sourceClassPaied) 1 else 0)
        dest.writeString(kuabaoStatus)
        dest.writeString(classLevelName)
        // Lists are written as the flag, then the size, then each element's own parcel data. So a
        // null list writes 0, an empty list writes 1 then 0, and two items write 1, 2, item, item.
        // Null and empty therefore survive as different values.
        if (classItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(classItems!!.size)
            classItems!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (timeInterval == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(timeInterval!!.size)
            timeInterval!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // The field defaults to an empty list, yet an explicit null is still kept and restored as
        // null.
        if (childCourseResultBeans == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(childCourseResultBeans!!.size)
            childCourseResultBeans!!.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // isOptional and onlineType are non-null Ints, so they are written directly without a
        // presence flag.
        dest.writeInt(isOptional)
        dest.writeString(surplusQuotaMsg)
        dest.writeString(registTime)
        dest.writeString(systemTime)
        dest.writeString(showMsg)
        dest.writeString(pendingPayment)
        dest.writeString(tostMsg)
        dest.writeString(groupKey)
        dest.writeString(successCount)
        dest.writeInt(if (choosed) 1 else 0)
        dest.writeInt(if (isFold) 1 else 0 )
        dest.writeString(currentStage)
        // onlineType has no default, so every construction path, including createFromParcel, must
        // supply it.
        dest.writeInt(onlineType)
        dest.writeString(onlineTypeName)
        if (currentStageStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(currentStageStatus!!)
        }
        dest.writeString(failureMessage)
        dest.writeString(failureCode)
    }


    companion object {

        @JvmField val CREATOR: Parcelable.Creator<ClassGroupsBean> = object : Parcelable.Creator<ClassGroupsBean> {
            // Kotlin evaluates arguments left to right, so the reads happen in write order. In
            // each `if (input.readInt() == 0) null else input.readInt()`, the first read is the
            // flag and the second is the value, which is read only when the flag is nonzero. Lists
            // are rebuilt as ArrayList by reading the size and then calling each element type's
            // CREATOR that many times.
            override fun createFromParcel(input: Parcel): ClassGroupsBean =
                    ClassGroupsBean(input.readString(), input.readString(), input.readString(), input.readString(),if (input.readInt() == 0) null else input.readInt(), input.readString(), input.readString(), input.readString(), input.readString(),if (input.readInt() == 0) null else input.readInt(), input.readString() ,input.readString() ,input.readString(),input.readString(),input.readString(),input.readInt() != 0,input.readString(),input.readString(),
                            if (input.readInt() == 0) null else ArrayList<ClassItemsBean>().apply { repeat(input.readInt()) { add(ClassItemsBean.CREATOR.createFromParcel(input)) } },
                            if (input.readInt() == 0) null else ArrayList<CrossReportProgress>().apply { repeat(input.readInt()) { add(CrossReportProgress.CREATOR.createFromParcel(input)) } },
                            if (input.readInt() == 0) null else ArrayList<CrossChildCourseResultBean>().apply { repeat(input.readInt()) { add(CrossChildCourseResultBean.CREATOR.createFromParcel(input)) } },
                            input.readInt(),input.readString(),input.readString(),input.readString(),input.readString(),input.readString(),input.readString(),input.readString(),
                            input.readString(),
                            input.readInt() != 0,
                            input.readInt() != 0,
                            input.readString(),
                            input.readInt(),
                            input.readString(),
                            if (input.readInt() == 0) null else input.readInt(),
                            input.readString(),
                            input.readString()
                    )
            // Allocates an array of the requested size filled with nulls, for use when a Parcel
            // reads an array of these beans.
            override fun newArray(size: Int): Array<ClassGroupsBean?> = arrayOfNulls(size)
        }
    }

}
