/*
 * Holds one class's detail for schedule cards and passes part of it between Android components as
 * a Parcelable. writeToParcel writes a fixed subset of fields, and the Parcel constructor reads
 * them back in exactly the same order; CREATOR is how the framework calls that constructor. The
 * teacher list goes through the nested TeacherBean, which has its own write and read order. Fields
 * that are never written, such as classTimeRemind, studyRoomInfo, classStatus and collectFlag,
 * come back from a parcel at their declared defaults.
 */
package com.elbevio.classroom.mvp.room.model

import android.os.Parcel
import android.os.Parcelable
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.elbevio.classroom.mvp.schedule.model.CardListBean
import com.elbevio.classroom.mvp.schedule.model.CurriculumListBean

/**
 * 课程详情
 */
class ClassBean() : Parcelable {
    var accompanyReminder: String? = null //直播陪伴学提醒
    var accompanyStatus: Int? = null //陪伴学 0-未用 1-已用
    var canCancel: Boolean? = null//是否允许取消
    var classCapacityTypeName: String? = null//1v大 1v1 1vN
    var classCountAndScheduleTimesText: String? = null//课程总节次 已上完课*第几次
    var classSourceList: ArrayList<ClassSource>? = null//课程来源
    var classStatus: Int? = null //课程状态(0-全部, 1-未开始 2-正在学习 4-已退费 8-已完成)
    var classTimeRemind: ClassTimeRemind? = null //课程时间提示
    /**
     * Defaults to 1 and is written to the parcel as an Int, so it is never null after a round
     * trip.
     */
    var classType: Int = 1 //班型，1班课,3体验,4游学,5直播,6一对一,7寒暑假
    var classWay: String? = null //上课方式 线上 线下
    var curriculumId: String? = null //课次id ，为学习报告id
    var isSupervise: Int? = null//是否为督学课程 0否 1是
    var learnedFlag: Int? = null //是否已学标识（0-正常 1-已学）
    /**
     * The listed codes are powers of two (1, 2, 4 … 64), so several subjects can be combined into
     * one value as bits.
     */
    var mustSeeLabels: List<String>? = null //必看标签 1-数学；2-语文；4-英语；8-物理；16-化学 ；32-生物；64-奥数
    var noFinishJumpUrl: String? = null //无完成跳转的链接
    var noFinishRemind: String? = null //无完成课程提示信息
    var noFinishShow: Boolean = false //是否显示无完成课程提示
    var productType: Int? = null //产品类型（1-bjyt，2-二线课程）
    var studyRoomInfo: ClassAndStudyRoomInfo? = null //课程关联自习室信息（如果该班次没有自习室返回null）
    /**
     * Codes are powers of two as well, so a value such as 3 would mean both 1 and 2 are set.
     */
    var tagId: Int = 1//1-交叉班 2-强化班 4-全真班 8-小班课 16-1对1 32-直播精品课 64-幼升小
    /**
     * Starts at 0 even though the listed states are 1 and 2. It is not parceled, so an unparceled
     * copy also reads 0.
     */
    var collectFlag: Int? = 0//收藏标识（#1-非收藏，2-已收藏 ..）默认0
    var foldStatus: Int? = 0//折叠展开（0-默认展开，1-折叠）默认0
    var nextCurriculumId: String? = null
    var classId: String? = null // 班课ID
    var className: String? = null // 课程名称
    var classTimeName: String? = null // 课程时间
    var passedAndTotalCurriculumCount: String? = null // 已过课次数和总课次数
    var classroomName: String? = null //  教室名称
    var tagName: String? = null //  班课标签
    var subjectId: String? = null //  科目ID
    var subjectName: String? = null // 科目名称
    var topFlag: Int = 0 //是否置顶 1是 0否
    var classStatusName: String? = null //班级状态（已结课，上课中）
    var classCapacityLabel: String? = null
    var classCapacityLabelName: String? = null
    var isFailed: Boolean = false //是否退费
    var curriculumList: ArrayList<CurriculumListBean>? = null //当前课次
    var registIdList: ArrayList<String>? = null
    var teacherList: ArrayList<TeacherBean>? = null // 授课老师列表
    var cardList: ArrayList<CardListBean>? = null // 卡券列表
    var nextCurriculumNo: String? = null//下次课次号
    var chapterId: String? = null //章节ID
    var claCourseId: String? = null //教务课程ID
    var jumpScene: String? = null //课表卡片跳转场景标识

    /**
     * Not Parcelable and never written in writeToParcel, so this reminder is lost when a ClassBean
     * crosses a parcel.
     */
    data class ClassTimeRemind(
        var meetingLabel: String?,//会议标签文字 展示样式1、2场景会使用到
        var displayStyle: String?,//展示样式：1=正常展示倒计时+,可进入会议;2=正常展示倒计时+,不可进入会议;3=展示正在上课;4=展示是否到课标签;
        var classRemindStatus: String?,//提示状态 0未开始 1进行中 2已结束
        var displayText: String?,//提示文字
        var videoStateNew: Int? = null,
        var emergencyUrl: String? = null,//紧急回放资源，为空时无紧急回放入口
    )

    data class ClassSource(
        var sourceName: String?,//如：中高考成绩联保
    )

    /**
     * Parcels its six fields in declaration order; the read constructor below must follow the same
     * order.
     */
    class TeacherBean() : Parcelable {
        var teacherId: String? = null  //讲师或班主任ID
        var teacherName: String? = null  //讲师或班主任名称
        var teacherType: String? = null // 讲师或班主任 1-讲师；2-班主任
        var teacherTypeName: String? = null  // 讲师或班主任
        var accountType: Int = 1
        var teacherPictureUrl: String? = null  // 教师头图

        /**
         * Reads in the same order as writeToParcel writes. Swapping two readString calls would
         * silently swap the values, for example teacherName and teacherType.
         */
        constructor(parcel: Parcel) : this() {
            teacherId = parcel.readString()
            teacherName = parcel.readString()
            teacherType = parcel.readString()
            teacherTypeName = parcel.readString()
            accountType = parcel.readInt()
            teacherPictureUrl = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(teacherId)
            parcel.writeString(teacherName)
            parcel.writeString(teacherType)
            parcel.writeString(teacherTypeName)
            parcel.writeInt(accountType)
            parcel.writeString(teacherPictureUrl)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that the
         * Parcelable framework looks up.
         */
        companion object CREATOR : Parcelable.Creator<TeacherBean> {
            override fun createFromParcel(parcel: Parcel): TeacherBean {
                return TeacherBean(parcel)
            }

            /**
             * Returns an array with size slots, all null, for the framework to fill.
             */
            override fun newArray(size: Int): Array<TeacherBean?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Every read must match the position and type of a write in writeToParcel. Adding a field to
     * only one side shifts each later read, so strings and ints end up in the wrong fields.
     */
    constructor(parcel: Parcel) : this() {
        nextCurriculumId = parcel.readString()
        classId = parcel.readString()
        className = parcel.readString()
        classType = parcel.readInt()
        classTimeName = parcel.readString()
        passedAndTotalCurriculumCount = parcel.readString()
        classroomName = parcel.readString()
        tagId = parcel.readInt()
        tagName = parcel.readString()
        subjectId = parcel.readString()
        subjectName = parcel.readString()
        topFlag = parcel.readInt()
        classStatusName = parcel.readString()
        classCapacityLabel = parcel.readString()
        classCapacityLabelName = parcel.readString()
        // Written as 1 or 0 in writeToParcel; any non-zero byte reads as true.
        isFailed = parcel.readByte() != 0.toByte()

        // Because generics are erased, the cast checks only that the object is an ArrayList; a
        // null list or any other type yields null.
        curriculumList = when (val serializable = parcel.readSerializable()) {
            is ArrayList<*> -> {//强转安全处理
                serializable as? ArrayList<CurriculumListBean>
            }

            else -> {
                null
            }
        }

        // Same unchecked cast: a null or non-list value reads back as null.
        registIdList = parcel.readSerializable() as? ArrayList<String>
        // Pairs with writeTypedList. A null teacherList is written as length -1 and read back as
        // null, while an empty list comes back empty.
        teacherList = parcel.createTypedArrayList(TeacherBean.CREATOR)
        cardList = parcel.readSerializable() as? ArrayList<CardListBean>
        nextCurriculumNo = parcel.readString()
        chapterId = parcel.readString()
        claCourseId = parcel.readString()
        jumpScene = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(nextCurriculumId)
        parcel.writeString(classId)
        parcel.writeString(className)
        parcel.writeInt(classType)
        parcel.writeString(classTimeName)
        parcel.writeString(passedAndTotalCurriculumCount)
        parcel.writeString(classroomName)
        parcel.writeInt(tagId)
        parcel.writeString(tagName)
        parcel.writeString(subjectId)
        parcel.writeString(subjectName)
        parcel.writeInt(topFlag)
        parcel.writeString(classStatusName)
        parcel.writeString(classCapacityLabel)
        parcel.writeString(classCapacityLabelName)
        // A Boolean has no direct Parcel write here, so it is stored as one byte.
        parcel.writeByte(if (isFailed) 1 else 0)
        // The list and its elements must be Serializable for writeSerializable to succeed.
        parcel.writeSerializable(curriculumList)
        parcel.writeSerializable(registIdList)
        parcel.writeTypedList(teacherList)
        parcel.writeSerializable(cardList)
        parcel.writeString(nextCurriculumNo)
        parcel.writeString(chapterId)
        parcel.writeString(claCourseId)
        parcel.writeString(jumpScene)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ClassBean> {
        override fun createFromParcel(parcel: Parcel): ClassBean {
            return ClassBean(parcel)
        }

        override fun newArray(size: Int): Array<ClassBean?> {
            return arrayOfNulls(size)
        }
    }


}
