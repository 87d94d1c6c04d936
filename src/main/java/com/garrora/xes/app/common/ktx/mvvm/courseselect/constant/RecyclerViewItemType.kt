/*
 * Holds the integer view types for course-selection list rows and a helper that picks out
 * child-row types by their leading digit.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.constant

import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ChildBean

class RecyclerViewItemType {
    companion object {
        const val TYPE_NO_TYPE = -1;

        const val TYPE_HEADER = 0
        const val TYPE_CHILD = 1
        const val TYPE_LINE = 2
        const val TYPE_DIFF_COMPARE_HEADER = 3 //难度比较
        const val TYPE_TEACHER_MORE_HEADER = 4 // 多老师头部
        const val TYPE_LINE_NO_8 = 5
        const val TYPE_FOOTER = 6 // 最后一根线
        const val TYPE_TEACHER_MORE_ITEM = 11 // 多老师
        const val TYPE_TEACHER_ITEM = 12//多老师  1对1

        const val TYPE_CLASS_FORM = 13

        const val TYPE_DIFF_ITEM = 14 //模型比较中间的ItemViewType

        const val TYPE_CLASS_CAPACTITY = 15 //班容
        const val TYPE_DIFF_COMPARE_1_1 = 20 //模型比较1对1
        const val TYPE_DIFF_COMPARE_1_N = 21 //模型比较1对n

        /**
         * Tests the string form of item.type: 11, 12, 13, 14, 15 and 1 start with "1" and return
         * true; 20, 21, 0 and -1 return false; a null item gives null.toString(), "null", so
         * false.
         */
        fun <H : ChildBean?> isChildLine(item: H): Boolean {
           return item?.type.toString().startsWith("1")
        }
    }
}
