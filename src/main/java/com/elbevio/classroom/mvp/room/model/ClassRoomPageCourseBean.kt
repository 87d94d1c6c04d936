/*
 * Models each row of the class list as a subclass that passes a fixed viewType from the
 * PageDataType constants to the private base constructor. Only nested classes can call that
 * constructor, so every row type is one of the classes declared here. Code that draws the list can
 * tell rows apart by viewType alone. ClassRoomEmptyBean is not a row; it is the content that
 * ClassRoomPageEmptyBean carries.
 */
package com.elbevio.classroom.mvp.room.model

import android.view.View
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 班级列表
 * 列表item的数据
 *
 */
open class ClassRoomPageCourseBean private constructor(var viewType: Int) {

    // item的数据类型
    companion object PageDataType {

        // 我的班级-课程ITEM
        const val ITEM_COURSE = 2

        //没开始上课的列表,放在教室底部
        const val ITEM_COURSE_NOT_START = 3

        //无课状态的列表
        const val ITEM_EMPTY = 4

        //底部空白位
        const val ITEM_BOTTOM = 5

        /**
         * Row type used by ClassRoomPageTipMessageBean.
         */
        const val ITEM_TOP_TIP_MESSAGE = 6

        //结课状态显示的底部引导列表
        const val ITEM_BOTTOM_END_CLASS = 7

        //空课程类型
        const val ITEM_COURSE_NONE = 8

        /**
         * 体验课
         */
        const val ITEM_EXPERIENCE_CLASS = 9

        /**
         * 收起课程
         */
        const val ITEM_FOLD_CLASS = 10
    }

    /**
     * 常规课程列表
     */
    class ClassRoomPageClassBean : ClassRoomPageCourseBean(ITEM_COURSE) {
        /**
         * Starts empty rather than null, so removeClass and any reader can use it without null
         * checks.
         */
        var studyCourseList: ArrayList<ClassBean> = arrayListOf()

        /**
         * 删除课程
         * @return 返回删除后的列表数量
         */
        fun removeClass(classId: String): Int {
            // Collects every match first and then removes them all, so duplicate ids are all
            // dropped. For example, ids [a, b, a] with classId a leave [b] and return 1. An
            // unknown id leaves the list unchanged and returns its current size.
            studyCourseList.filter { it.classId == classId }.let {
                studyCourseList.removeAll(it)
            }
            return studyCourseList.size
        }
    }

    /**
     * 放在底部的 未开始上课状态的班级列表
     */
    class ClassRoomPageClassBeanNotStartGroup :
        ClassRoomPageCourseBean(ITEM_COURSE_NOT_START) {
        //未开始上课班级列表
        var classInfoList: ArrayList<ClassBean>? = null

        //未开始上课班级列表分组名
        var groupTitle: String? = null

        // 高亮词
        @SerializedName("hightLightWords")
        var heightLightWords: List<String>? = null
    }

    /**
     * 收起课程
     */
    class FoldClassItemBean : ClassRoomPageCourseBean(ITEM_FOLD_CLASS) {
        //收起课程列表
        var foldClassList = arrayListOf<ClassBean>()
    }

    // 体验课
    class ExperienceClassItemBean : ClassRoomPageCourseBean(ITEM_EXPERIENCE_CLASS) {
        /**
         * Strings default to empty and the list to an empty list, so a row built without data
         * still has non-null fields.
         */
        var gradeName: String = ""
        var titleNew: String = ""
        var title: String = ""
        var experienceClassList: List<ClassInfo> = listOf()
    }

    class ClassRoomPageEmptyBean : ClassRoomPageCourseBean(ITEM_EMPTY) {
        var studyEmptyBean: ClassRoomEmptyBean? = null
    }

    /**
     * Trailing spacer row. bottomHeight is 0 unless it is given.
     */
    class ClassRoomPageBottomBean(
        var bottomHeight: Int = 0
    ) : ClassRoomPageCourseBean(ITEM_BOTTOM)

    class ClassRoomPageBottomEndGuideClassBean :
        ClassRoomPageCourseBean(ITEM_BOTTOM_END_CLASS)

    class ClassRoomPageTipMessageBean(
        var tipMessage: String
    ) : ClassRoomPageCourseBean(ITEM_TOP_TIP_MESSAGE)

    /**
     * 空课程
     */
    class ClassRoomNoneBean : ClassRoomPageCourseBean(ITEM_COURSE_NONE)

    /**
     * Not a row itself. It is the payload held by ClassRoomPageEmptyBean: an icon value, a title,
     * optional button text and an optional click listener.
     */
    class ClassRoomEmptyBean(
        var icon: Int,
        title: String,
        var btnText: String?,
        var onClickListener: View.OnClickListener?
    ) : Serializable {
        /**
         * The title constructor parameter is copied into a mutable property, so it can be changed
         * after construction like the other fields.
         */
        var title: String = title
    }
}
