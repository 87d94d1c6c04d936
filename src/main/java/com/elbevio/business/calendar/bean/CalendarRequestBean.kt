/*
 * Builds the request parameters for a calendar sync by wrapping one of two private Base
 * subclasses, chosen by which constructor runs. The student-list constructor makes an AllClasses
 * request, which falls back to ids stored in preferences. The other constructor makes a
 * MultiClasses request, typed by the first non-null list it gets. The public getters all delegate
 * to that wrapped object, and requestData is rebuilt as a fresh map on each read.
 */
package com.elbevio.business.calendar.bean

import com.garrora.xes.app.common.utils.PreferenceUtil

class CalendarRequestBean {
    /**
     * Set exactly once by whichever constructor runs; every public getter reads through it.
     */
    private val requestBean: Base

    companion object {
        const val TYPE_ALL = 1
        const val TYPE_REGISTERIDS = 2
        const val TYPE_CLASSES = 3
        const val TYPE_CURRICULUMS = 4
    }

    /**
     * Pairs a fixed sync type with request data that each subclass rebuilds on every read.
     */
    private abstract class Base(val syncType: Int) {
        abstract val requestData: Any?
    }

    class ClazzItem(var registerId: String? = "", var classId: String? = "", var studentId: String? = "")

    class CurriculumItem(var classId: String? = "", var curriculumId: String? = "")

    /**
     * 获取所有课表的请求参数 类型 1
     */
    private class AllClasses(syncType: Int, stuUidList: ArrayList<String>?) : Base(syncType) {
        /**
         * A null or empty argument falls back to the ids saved in preferences, read once at
         * construction.
         */
        private var studentUidList = if (stuUidList == null || stuUidList.isEmpty()) getStudentIds() else stuUidList

        override val requestData: Any?
            get() = HashMap<String, Any>().apply {
                put("studentUidList", studentUidList)
            }

        /**
         * 获取学生ID
         */
        private fun getStudentIds(): ArrayList<String> {
            var list = ArrayList<String>()
            try {
                // The stored value is a comma-separated string, e.g. "a,b" becomes [a, b]; a null
                // value or any thrown exception leaves the list empty.
                val ids = PreferenceUtil.getStr("schedule_student_item")
                if (ids != null) {
                    val separator = ",".toRegex()
                    list = ArrayList(ids.split(separator).toTypedArray().toList())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return list
        }
    }

    /**
     * 获取多个课程的课表参数 类型 2 3 4
     */
    private class MultiClasses(syncType: Int, rIds: ArrayList<String>?, clazzList: ArrayList<ClazzItem>?,
                               curriculumList: ArrayList<CurriculumItem>?) : Base(syncType) {
        var registerIds: ArrayList<String>? = rIds
        var classes: ArrayList<ClazzItem>? = clazzList
        var curriculums: ArrayList<CurriculumItem>? = curriculumList

        override val requestData: Any?
            get() = HashMap<String, Any?>().apply {
                registerIds?.let {
                    // Only non-empty lists are put in the map, so the map is empty when every list
                    // given is empty.
                    if (registerIds?.isNotEmpty() == true) {
                        put("registerIds", registerIds)
                    }
                }
                classes?.let {
                    if (classes?.isNotEmpty() == true) {
                        put("classes", classes)
                    }
                }
                curriculums?.let {
                    if (curriculums?.isNotEmpty() == true) {
                        put("curriculums", curriculums)
                    }
                }
            }

        init {
            // Rejects only the case where all three lists are null; empty lists still pass.
            if (rIds == null && clazzList == null && curriculumList == null) {
                throw RuntimeException("参数有误")
            }
        }
    }

    /**
     * 获取所有课表的请求参数
     */
    constructor(studentUidList: ArrayList<String>?) {
        requestBean = AllClasses(CalendarRequestBean.TYPE_ALL, studentUidList)
    }

    /**
     * 获取多个课表的请求参数
     */
    constructor(rIds: ArrayList<String>? = null,
                clazzList: ArrayList<ClazzItem>? = null,
                curriculumList: ArrayList<CurriculumItem>? = null) {
        // The type comes from the first non-null list in this order, so curriculums outrank
        // classes; e.g. passing clazzList and curriculumList gives TYPE_CURRICULUMS (4), though
        // both lists are still sent.
        val type = when {
            rIds != null -> TYPE_REGISTERIDS
            curriculumList != null -> TYPE_CURRICULUMS
            clazzList != null -> TYPE_CLASSES
            else -> throw RuntimeException("参数有误")
        }
        requestBean = MultiClasses(type, rIds, clazzList, curriculumList)
    }

    val syncType
        get() = requestBean.syncType
    /**
     * Null for the all-classes constructor, since only MultiClasses holds these lists.
     */
    val classes
        get() = (requestBean as? MultiClasses)?.classes
    val curriculums
        get() = (requestBean as? MultiClasses)?.curriculums
    val requestData
        get() = requestBean.requestData
}
