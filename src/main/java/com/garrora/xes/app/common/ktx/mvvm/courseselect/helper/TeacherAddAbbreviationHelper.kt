/*
 * Sorts teacher beans by the first letter of their pinyin name and turns them into a flat list of
 * grouped rows: a type-0 header per letter, the teachers as type-12 rows and a type-2 footer
 * closing each group. getList sorts with TeacherCompareSort so that teachers sharing a label sit
 * next to each other, then walks the sorted list once; the sort and the grouping both take their
 * letter from getLabelByTeacherName, so they always agree on the groups.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import android.text.TextUtils
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.utils.PinyinUtils
import java.util.Locale

class TeacherAddAbbreviationHelper {
    companion object {

        /**
         * 获取主要数据
         */
        fun getList(
            teacherList: MutableList<out DataTypeChildBean>?,
            orderIndex: Int = -1,
        ): List<TeacherChildModel> {
            if (teacherList == null) {
                return ArrayList()
            }
            //排序
            teacherList.sortWith(TeacherCompareSort())
            //显示数据
            val result = ArrayList<TeacherChildModel>()
            // teacherList has been sorted in place above, so the caller sees the new order too;
            // since each label's teachers are now contiguous, each header is added once.
            val size = teacherList.size
            var groupName = ""
            // Example with labels #, A, A, B in sorted order: header #, t1, footer, header A, t2,
            // t3, footer, header B, t4, footer.
            for (index: Int in 0 until size) {
                // Every element must be a TeacherChildModel, or this cast throws
                // ClassCastException.
                val teacher = teacherList[index] as TeacherChildModel
                val teacherName = teacher.name ?: ""
                groupName = getLabelByTeacherName(teacherName)
                //显示头部
                val header = result.firstOrNull { it.type == 0 && it.name == groupName }
                if (header == null) {
                    // A footer goes before each new header except the first, closing the group
                    // before it.
                    if (index != 0) {
                        //类型2为分组底部
                        result.add(
                            TeacherChildModel(
                                groupName,
                                groupName,
                                type = 2,
                                dataType = DataType.TYPE_TEACHER,
                                dealChildAndType = false,
                                teacherId = groupName,
                                teacherName = groupName,
                                order = orderIndex
                            )
                        )
                    }
                    //类型0为分组头部
                    result.add(
                        TeacherChildModel(
                            groupName,
                            groupName,
                            type = 0,
                            dataType = DataType.TYPE_TEACHER,
                            dealChildAndType = false,
                            teacherId = groupName,
                            teacherName = groupName,
                            order = orderIndex
                        )
                    )
                }

                // Each teacher becomes a new type-12 row carrying the given orderIndex, like every
                // header and footer built here.
                val teacherChildModel = TeacherChildModel(teacher)
                teacherChildModel.type = 12
                teacherChildModel.dataType = DataType.TYPE_TEACHER
                teacherChildModel.dealChildAndType = false
                teacherChildModel.teacherAvatar = teacher.teacherAvatar
                teacherChildModel.order = orderIndex
                teacherChildModel.expendData = teacher.expendData
                teacherChildModel.homePageUrl = teacher.homePageUrl
                teacherChildModel.teacherEmpNo = teacher.teacherEmpNo
                result.add(teacherChildModel)
            }

            //合并尾部
            if (teacherList.isNotEmpty()) {
                // Closes the last group; skipped for an empty list, so an empty input returns an
                // empty result with no lone footer.
                result.add(
                    TeacherChildModel(
                        groupName,
                        groupName,
                        type = 2,
                        dataType = DataType.TYPE_TEACHER,
                        dealChildAndType = false,
                        teacherId = groupName,
                        teacherName = groupName,
                        order = orderIndex
                    )

                )
            }

            return result
        }

        /**
         * 获取主要标签
         */
        private fun getLabelByTeacherName(teacherName: String): String {
            // Takes the upper-cased first pinyin character as the group label; a blank pinyin, or
            // a first character outside A to Z such as a digit, gives "#".
            val pinyinName = PinyinUtils.getPinYin(teacherName)
            if (!TextUtils.isEmpty(pinyinName)) {
                val label = pinyinName.substring(0, 1).uppercase(Locale.ROOT)[0]
                // '[' is the code just after 'Z', so this range is exactly A to Z.
                if (label.code in 'A'.code..<'['.code) {
                    return label.toString()
                }
            }
            return "#"
        }

        private fun getLabelListByTeacherName(teacherName: String): List<String> {
            if (TextUtils.isEmpty(teacherName)) {
                return mutableListOf(elements = arrayOf("#"))
            } else {
                val labelList: MutableList<String> = ArrayList(teacherName.length)
                for (char in teacherName.indices) {
                    val pinyinName = PinyinUtils.getPinYin(teacherName[char].toString())
                    val label = pinyinName.substring(0, 1).uppercase(Locale.ROOT)[0]
                    labelList.add(if (label.code in 'A'.code..<'['.code) label.toString() else "#")
                }
                return labelList.toList()
            }
        }

        private fun compareList(label1List: List<String>, label2List: List<String>): Int {
            for (index in label1List.indices) {
                if (index < label2List.size) {
                    val compare = label1List[index].compareTo(label2List[index])
                    if (compare != 0) {
                        return compare
                    }
                } else {
                    return 1
                }
            }

            return 0
        }

        /**
         * Orders "#" names before lettered ones, lettered groups by their letter, and names with
         * the same label by their full pinyin string. Null beans or names count as empty names.
         * Any exception is printed and the pair is treated as equal, returning 0.
         */
        class TeacherCompareSort : Comparator<DataTypeChildBean> {
            override fun compare(o1: DataTypeChildBean?, o2: DataTypeChildBean?): Int {
                var result = 0
                try {
                    val name1 = o1?.name ?: ""
                    val name2 = o2?.name ?: ""

                    val label1 = getLabelByTeacherName(name1)
                    val label2 = getLabelByTeacherName(name2)
                    val noSpankName1 = PinyinUtils.getPinYin(name1)
                    val noSpankName2 = PinyinUtils.getPinYin(name2)
                    result = if ("#" == label1 || "#" == label2) {
                        if (label1 == label2) {
                            noSpankName1.compareTo(noSpankName2)
                        } else if ("#" == label1) -1 else 1
                    } else {
                        if (label1 == label2) {
                            noSpankName1.compareTo(noSpankName2)//从A到Z
                        } else {
                            (label1[0].toString() + "").compareTo(label2[0].toString() + "")
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }


                return result
            }
        }


    }
}
