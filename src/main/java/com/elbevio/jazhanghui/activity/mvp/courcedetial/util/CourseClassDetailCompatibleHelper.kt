/*
 * Converts the beans of the older course-detail screens into TurnClassInfoBean, the single model
 * the new class display reads. classInfoToTurnClassBean picks the mapping by runtime type and
 * returns null for null or any other type. zhuanbanBeanToTurnClassBean repeats the
 * ClassinfoZhuanbanBean mapping for callers that already hold that type. Each mapping hands its
 * teacher fields to a private helper that builds TurnClassInfoTeacherBean lists with teachers
 * ahead of tutors, and numeric strings go through the null-returning parsers at the bottom.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.util

import android.text.TextUtils
import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.garrora.xes.business.course.mvvm.detail.entity.ClassDetailBean
import com.garrora.xes.business.course.mvvm.detail.entity.TurnClassInfoBean
import com.garrora.xes.business.course.mvvm.detail.entity.TurnClassInfoTeacherBean
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.ClassinfoZhuanbanBean
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialFaceResponseBean
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.PYCourceDetialOnlineResponseBean
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.ClassDetailInfoBean

/**
 * 旧课程详情系统向新的展示系统转换数据
 */
class CourseClassDetailCompatibleHelper {

    companion object {

        /**
         * Accepts Any? so callers can pass whichever detail bean they hold; only the five types
         * checked below are mapped.
         */
        fun classInfoToTurnClassBean(bean: Any?): TurnClassInfoBean? {
            if (bean == null) return null
            if (bean is PYCourceDetialOnlineResponseBean) {
                // The online bean keeps its fields under base. Its single teacher picture is
                // wrapped in a list so the shared teacher helper can take its first entry.
                return TurnClassInfoBean(
                    tagName = bean.base.tagName,
                    className = bean.base.name,
                    time =
                    if (!TextUtils.isEmpty(bean.base.cla_start_date) && !TextUtils.isEmpty(bean.base.cla_end_date)) {
                        "${bean.base.cla_start_date}-${bean.base.cla_end_date}"
                    } else null,
                    classNum = bean.base.cla_class_times,
                    location = "",
                    teacherList = pYCourceDetialFaceClassInfoTeachers(
                        bean.base.teacher,
                        arrayListOf(bean.base.teacher_head),
                        bean.base.tutor,
                        bean.base.turor_head
                    ),
                    starNum = null
                )
            } else if (bean is PYCourceDetialFaceResponseBean) {
                // Follows the online branch's rules and adds the study-room info. The time is
                // "start-end" only when both dates are non-empty, so a missing end date gives null
                // rather than a dangling dash. Location is always empty.
                return TurnClassInfoBean(
                    tagName = bean.tagName,
                    className = bean.cla_name,
                    time =
                    if (!TextUtils.isEmpty(bean.cla_start_date) && !TextUtils.isEmpty(bean.cla_end_date)) {
                        "${bean.cla_start_date}-${bean.cla_end_date}"
                    } else null,
                    classNum = bean.cla_classtime_names,
                    location = "",
                    teacherList = pYCourceDetialFaceClassInfoTeachers(
                        bean.cla_teacher_names,
                        bean.tea_picture_url,
                        bean.cla_tutor_real_name,
                        bean.tutor_imgUrl
                    ),
                    starNum = null,
                    studyRoomInfo = bean.studyRoomInfo
                )
            } else if (bean is ClassinfoZhuanbanBean) {
                // 转班
                return TurnClassInfoBean(
                    tagName = bean.tagName,
                    className = bean.cla_name,
                    time = bean.classTimeDisplay,
                    classNum = "已学习${bean.passedCount}次 · 共${bean.classCount}次",
                    location = "${bean.cla_area_name ?: ""}${bean.cla_servicecenter_name ?: ""}",
                    teacherList = zhuanbanTeachersToTurnClassInfoTeachers(
                        bean.tea_teacher_list,
                        bean.tea_tutor_list
                    ),
                    starNum = string2Float(bean.levelDegree),
                    studyRoomInfo = bean.studyRoomInfo,
                    classCapacityLabelName = bean.classCapacityLabelName,
                    classCountAndScheduleTimesText = bean.classCountAndScheduleTimesText
                )
            } else if (bean is ClassDetailInfoBean) {
                // The ready-made claStartEndDate wins when it is non-empty. Teachers arrive as two
                // lists of the same bean type, and location is the area name as given.
                return TurnClassInfoBean(
                    tagName = bean.tagName,
                    className = bean.cla_name,
                    time =
                    if (TextUtils.isEmpty(bean.claStartEndDate)) {
                        // Fallback used only when claStartEndDate is empty; it follows the same
                        // start-end rule as the branches above.
                        if (!TextUtils.isEmpty(bean.cla_start_date) && !TextUtils.isEmpty(bean.cla_end_date)) {
                            "${bean.cla_start_date}-${bean.cla_end_date}"
                        } else null
                    } else {
                        bean.claStartEndDate
                    },
                    classNum = bean.cla_times,
                    location = bean.area_name,
                    teacherList = classDetailInfoTeachersToTurnClassInfoTeachers(
                        bean.teacher,
                        bean.tutor_teacher
                    ),
                    starNum = null
                )
            } else if (bean is ClassDetailBean) {
                // Uses the study-count text from the transfer mapping and parses the star level
                // from levelDegreeId. Only the first capacity label is kept, with an empty string
                // when the list is null or empty.
                return TurnClassInfoBean(
                    tagName = bean.tagName,
                    className = bean.claName,
                    time = bean.classTimeDisplay,
                    classNum = "已学习${bean.passedCount}次 · 共${bean.classCount}次",
                    location = bean.classAddressDetail,
                    teacherList = classDetailTeachersToTurnClassInfoTeachers(
                        bean.teacher,
                        bean.tutorTeacher
                    ),
                    starNum = string2Float(bean.levelDegreeId),
                    studyRoomInfo = bean.studyRoomInfo,
                    classCapacityLabelName = bean.classCapacityLabelNameList?.firstOrNull() ?: "",
                    classCountAndScheduleTimesText = bean.classCountAndScheduleTimesText
                )
            }
            // Any other bean type maps to null, so callers get null for unknown inputs as well as
            // for null.
            return null
        }
        /**
         * Matches the ClassinfoZhuanbanBean branch of classInfoToTurnClassBean, so both must
         * change together to keep the two paths consistent. A null bean gives null. Example:
         * passedCount 3 and classCount 10 give "已学习3次 · 共10次", and null area and service-center
         * names give an empty location.
         */
        fun zhuanbanBeanToTurnClassBean(bean: ClassinfoZhuanbanBean?): TurnClassInfoBean? {
            return bean?.run {
                TurnClassInfoBean(
                tagName = tagName,
                className = cla_name,
                time = classTimeDisplay,
                classNum = "已学习${passedCount}次 · 共${classCount}次",
                location = "${cla_area_name ?: ""}${cla_servicecenter_name ?: ""}",
                teacherList = zhuanbanTeachersToTurnClassInfoTeachers(tea_teacher_list, tea_tutor_list),
                starNum = string2Float(levelDegree),
                studyRoomInfo = studyRoomInfo,
                classCapacityLabelName = classCapacityLabelName,
                classCountAndScheduleTimesText = classCountAndScheduleTimesText)
            }
        }

        /**
         * 面授/线上课程的老师和班主任数据
         */
        private fun pYCourceDetialFaceClassInfoTeachers(
            claTeacherNames: String?,
            teaPictureUrl: List<String>?,
            claTutorRealName: String?,
            tutorImgurl: String?
        ): MutableList<TurnClassInfoTeacherBean>? {
            // Returns null only when both names are empty. TextUtils.isEmpty treats null as empty,
            // so any name that passes the checks below is non-null and the as String casts cannot
            // fail.
            if (TextUtils.isEmpty(claTeacherNames) && TextUtils.isEmpty(claTutorRealName)) return null
            val list = arrayListOf<TurnClassInfoTeacherBean>()
            if (!TextUtils.isEmpty(claTeacherNames)) {
                // The main teacher comes first with type 0 and the main flag set. It uses the
                // first picture URL, or null when that list is null or empty.
                list.add(
                    TurnClassInfoTeacherBean(
                        teaPictureUrl?.takeIf { it.isNotEmpty() }?.get(0),
                        claTeacherNames as String,
                        0,
                        "",
                        true
                    )
                )
            }

            if (!TextUtils.isEmpty(claTutorRealName)) {
                // The tutor gets its own single picture, type 1 and the main flag cleared.
                list.add(TurnClassInfoTeacherBean(tutorImgurl, claTutorRealName as String, 1, "", false))
            }
            return list
        }

        /**
         * zhuanbanbean所有老师数据
         */
        private fun zhuanbanTeachersToTurnClassInfoTeachers(
            teachers: List<ClassinfoZhuanbanBean.TeaTeacherListBean>?,
            tutors: List<ClassinfoZhuanbanBean.TeaTutorListBean>?
        ): MutableList<TurnClassInfoTeacherBean>? {
            // Returns null only when both lists are null. Two empty lists give an empty list, and
            // null entries inside either list are skipped.
            if (teachers == null && tutors == null) return null
            val list = arrayListOf<TurnClassInfoTeacherBean>()
            // Adds teachers before tutors, each in list order. Teachers are type 0 and main,
            // tutors are type 1 and not main, and each entry carries its type name.
            teachers?.forEach {
                it?.run {
                    list.add(
                        TurnClassInfoTeacherBean(
                            this.tea_picture_url,
                            this.tea_teacher_name,
                            0,
                            this.teacherTypeName,
                            true
                        )
                    )
                }
            }
            tutors?.forEach {
                it?.run {
                    list.add(
                        TurnClassInfoTeacherBean(
                            this.tutor_imgUrl,
                            this.tutor_sysName,
                            1,
                            this.tutorTypeName,
                            false
                        )
                    )
                }
            }
            return list
        }
        /**
         * ClassDetailInfoBean所有老师数据，主班老师类型为0，其余为1
         */
        private fun classDetailInfoTeachersToTurnClassInfoTeachers(
            teachers: List<ClassDetailInfoBean.TeacherBean>?,
            tutors: List<ClassDetailInfoBean.TeacherBean>?
        ): MutableList<TurnClassInfoTeacherBean>? {
            if (teachers == null && tutors == null) return null
            val list = arrayListOf<TurnClassInfoTeacherBean>()
            // Both lists are mapped the same way, so the type comes from isMain alone. Any entry
            // with isMain true becomes type 0 and main, even one from the tutor list, and all
            // others become type 1.
            teachers?.forEach {
                it?.run {
                    list.add(
                        TurnClassInfoTeacherBean(
                            this.picture_url,
                            this.name,
                            if (this.isMain) 0 else 1,
                            "",
                            this.isMain
                        )
                    )
                }
            }
            tutors?.forEach {
                it?.run {
                    list.add(
                        TurnClassInfoTeacherBean(
                            this.picture_url,
                            this.name,
                            if (this.isMain) 0 else 1,
                            "",
                            this.isMain
                        )
                    )
                }
            }
            return list
        }

        /**
         * ClassDetailBean所有老师数据，teacherType为"0"的是主讲老师
         */
        private fun classDetailTeachersToTurnClassInfoTeachers(
            teachers: List<ClassDetailBean.TeacherItem>?,
            tutors: List<ClassDetailBean.TeacherItem>?
        ): MutableList<TurnClassInfoTeacherBean>? {
            // Returns null only when both lists are null. Null entries are skipped, and teachers
            // precede tutors.
            if (teachers == null && tutors == null) return null
            val list = arrayListOf<TurnClassInfoTeacherBean>()
            teachers?.forEach {
                it?.run {
                    // The type is teacherType parsed as an integer, falling back to 0 here, and
                    // main is set only for the exact string "0". Example: "2" gives type 2, not
                    // main, while "x" gives type 0 but still not main.
                    val bean = TurnClassInfoTeacherBean(
                        this.pictureUrl,
                        this.name,
                        string2Int(this.teacherType) ?: 0,
                        this.teacherTypeName,
                        this.teacherType == "0"
                    )
                    list.add(bean)
                }
            }
            tutors?.forEach {
                it?.run {
                    list.add(
                        TurnClassInfoTeacherBean(
                            this.pictureUrl,
                            this.name,
                            string2Int(this.teacherType) ?: 1,
                            this.teacherTypeName,
                            this.teacherType == "0"
                        )
                    )
                }
            }
            return list
        }

        /**
         * Returns null for a null or non-integer string. For example, "3" gives 3, while "3.5" and
         * "" give null, because toIntOrNull reports bad input by returning null.
         */
        private fun string2Int(str: String?): Int? {
            try {
                return str?.toIntOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
        /**
         * Follows the same contract for floats: "4.5" gives 4.5f, while null, "" or "abc" give
         * null. The star level is therefore null when the level string is missing or not numeric.
         */
        private fun string2Float(str: String?): Float? {
            try {
                return str?.toFloatOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return null
        }
    }
}
