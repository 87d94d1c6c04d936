/*
 * Flattens a list of parent beans into one list of child beans, tagging each child with its
 * parent's order and, as the parent's flags ask, its dataType, parent id and name. When the parent
 * asks for them, a type-0 header row is put at the front and a type-5 divider at the end of the
 * parent's own childList before that list is copied into the result, so the parents' lists are
 * changed in place. Rows already at those ends are detected and not added twice, so a second call
 * on the same parents gives the same output.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean

class ChildBeanAddHeaderHelper {
    companion object {
        /**
         * 将选择的type数据和type合并在一个集合中
         */
        fun <T : ParentBean<H>, H : DataTypeChildBean> addHeaderToChildList(
            parentList: List<T>?
        ): List<H> {
            if (parentList == null) {
                return ArrayList()
            }
            val result = ArrayList<H>()
            parentList.forEach { parentBean ->
                //给孩子都添加类型
                parentBean.childList?.forEach {
                    it.order = parentBean.order
                    //给孩子设置类型,区分点击孩子和头部的操作
                    if (it.dealChildAndType && it.type == -1) {
                        it.type = 1
                    }
                    //标记类型
                    if (parentBean.isAddTypeToChild) {
                        it.dataType = parentBean.dataType
                    }
                    //保存父亲信息
                    if (parentBean.isAddIdToChild) {
                        it.parentId = parentBean.id
                        it.parentName = parentBean.name
                    }
                }
                // The header is only added when the list has children; it is built after the
                // tagging loop above, so its dataType and order must be set here by hand.
                if (parentBean.isAddParentToChild) {
                    val childList = parentBean.childList
                    if (childList.isNullOrEmpty().not()) {
                        val first = parentBean.childList?.get(0)
                        var isExitHeader = false
                        if (parentBean.childList != null && first != null) {
                            //只要有一个头部就可以判定存在
                            isExitHeader = first.type == 0
                        }
                        if (isExitHeader.not()) {
                            //类型0为头部
                            val childBean = DataTypeChildBean(
                                parentBean.id, parentBean.name,
                                parentBean.id,
                                parentBean.name, 0
                            )
                            if (parentBean.isAddTypeToChild) {
                                childBean.dataType = parentBean.dataType
                            }
                            childBean.order = parentBean.order

                            (parentBean.childList as MutableList<H>?)?.add(0,childBean as H)
                        }
                    }
                }

                //添加底部分割线
                if (parentBean.isAddBottomLine ) {
                    //类型5为底部分割线
                    val childBean = DataTypeChildBean(
                        "",
                        "",
                        parentBean.id,
                        parentBean.name, 5
                    )

                    if (parentBean.isAddTypeToChild) {
                        childBean.dataType = parentBean.dataType
                    }
                    childBean.order = parentBean.order
                    // A null childList gives index 0 with size 0, and an empty one gives -1, so
                    // the range check below lets the divider through only for a non-empty list;
                    // e.g. three children give index 2 and the divider goes after the third.
                    val index: Int = parentBean.childList?.size?.minus(1) ?: 0
                    if (index >= 0 && index < (parentBean.childList?.size?:0)) {
                    val last = parentBean.childList?.get(index)

                    var isExitHeader = false
                    if (parentBean.childList != null && last != null) {
                        //末尾已是分割线时不再添加
                        isExitHeader = last.type == 5
                    }
                    if (isExitHeader.not()) {
                        (parentBean.childList as MutableList<H>?)?.add(childBean as H)
                    }
                    }
                }


                // A null childList adds nothing to the result.
                val list = parentBean.childList.orEmpty().ifEmpty { ArrayList() }
                result.addAll(list)
            }
            return result
        }
    }
}
