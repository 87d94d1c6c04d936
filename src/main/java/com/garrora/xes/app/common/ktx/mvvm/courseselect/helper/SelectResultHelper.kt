/*
 * Builds and maintains the combined list of selected filter items for a multi-selector course
 * dialog. getRealSelectResultByViewData resolves each selector's requested items against its
 * parent/child view data through getDefaultSelectList and getIdsPos, marking the matching children
 * selected. It then merges each selector's result into one list sorted by order through
 * viewSelectChange. removeItemListSelect removes items from a copy of the selection, notifies
 * OnSelectChangeListener per data type and finally calls dealEnsureCallback. dealEnsureCallback
 * splits the list by data type into id lists and grouped request beans for the final callback.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import com.garrora.xes.app.common.ktx.entity.adjustcourse.Teacher
import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.RecyclerViewItemType
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ViewFragmentModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean

/**
 * @description 选择器选中结果相关处理
 */
class SelectResultHelper {
    /**
     * Holds no mutable state: the only field is the fixed list of types whose children must also
     * match on parentId, read through dealParentIdByDataType.
     */
    companion object {
        /**
         * 需要同时匹配parentId的类型
         */
        private val dealParentIdList: MutableList<DataType> = mutableListOf(DataType.TYPE_TIME, DataType.TYPE_DIFFICULT)

        /**
         *获取当前选中结果
         */
        fun getRealSelectResultByViewData(viewData: Map<DataType, ViewFragmentModel>?): MutableList<DataTypeChildBean>? {
            // Returns null when viewData is null or empty; otherwise it returns a list, which may
            // be empty.
            viewData?.run {
                if (isNotEmpty()) {
                    // The same list instance is passed through viewSelectChange, which edits it in
                    // place and returns it.
                    var allSelectList: MutableList<DataTypeChildBean> = mutableListOf()
                    //当前数据
                    var selectList: MutableList<DataTypeChildBean>?
                    //计算每个选择器当前真实选中
                    entries.forEach {
                        // Only the listed types are resolved; any other key yields null, which
                        // viewSelectChange treats as "leave the current selection unchanged".
                        selectList = when (it.key) {
                            DataType.TYPE_CLASS_FORM,
                            DataType.TYPE_SITE,
                            DataType.TYPE_TIME,
                            DataType.TYPE_DIFFICULT,
                            DataType.TYPE_ADJUST_DIFFICULT,
                            DataType.TYPE_SUBJECT,
                            DataType.TYPE_TERM,
                            DataType.TYPE_TEACHER,
                            DataType.TYPE_BOOK,
                            DataType.TYPE_SCHOOL,
                            DataType.TYPE_MORE,
                            DataType.TYPE_CLASS_CAPACTITY_LABEL-> {
                                // If data is not a MutableList, the safe cast gives null and
                                // getDefaultSelectList returns an empty list, which then clears
                                // that type's entries from the result.
                                getDefaultSelectList(it.value.data as? MutableList<ParentBean<DataTypeChildBean>>, it.value.requestSelect)
                            }
                            else -> null
                        }
                        // Each entry replaces whatever the earlier entries had stored for its
                        // type.
                        allSelectList = viewSelectChange(allSelectList, selectList, it.key)
                    }
                    return allSelectList
                }
            }
            return null
        }

        /**
         * 根据类型替换当前选中的数据
         */
        fun viewSelectChange(
            mAllSelect: MutableList<DataTypeChildBean>,
            fragmentSelect: List<DataTypeChildBean>?,
            dataType: DataType
        ): MutableList<DataTypeChildBean> {
            //复制当前选择器选中的数据
            var fragmentCurrentSelect = fragmentSelect?.map { childBean ->
                DataTypeChildBean.copy(childBean, childBean.dataType).apply {
                    // Order and expendData are set explicitly on each copy; the final sort reads
                    // the order value.
                    order = childBean.order
                    expendData = childBean.expendData
                }
            }?.toMutableList() ?: return mAllSelect
            //移除mAllSelect中当前类型的选中数据
            mAllSelect.removeAll {
                // TYPE_CLEAR removes every item. Otherwise it removes items of the same type, and
                // for TYPE_MORE also any item whose order isInMore reports as inside the More
                // selector. A null fragmentSelect has already returned before this step, so
                // nothing is removed in that case.
                dataType == DataType.TYPE_CLEAR ||
                        it.dataType == dataType ||
                        (dataType == DataType.TYPE_MORE && I2VTransformHelper.isInMore(it.order))
            }
            //更新当前选择器中的数据到所有数据中
            if (dataType != DataType.TYPE_CLEAR) {
                // With TYPE_CLEAR nothing is added back, so the result is empty whatever
                // fragmentSelect holds.
                mAllSelect.addAll(fragmentCurrentSelect)
            }
            //选择器之间的排序
            if (mAllSelect.size > 1) {
                // sortBy is stable, so items with equal order keep their insertion order.
                mAllSelect.sortBy { it.order }
            }
            // Returns the same list instance that was passed in, now modified.
            return mAllSelect
        }


        /**
         * 获取过滤后的需要展示到界面的选中数据，响应默认选择的相关Id
         * @param viewDataList 响应的选择器数据
         * @param defaultSelectList 选择器响应默认选择的相关Id
         * @param <T> 父类
         * @param <H> 子类
         * @return 最终用于展示的数据
         */
        fun <T : ParentBean<H>, H : DataTypeChildBean?> getDefaultSelectList(
            viewDataList: List<T>?,
            defaultSelectList: List<DataTypeChildBean>?
        ): MutableList<H> {
            var resultSelectList: MutableList<H> = mutableListOf()
            // Null or empty view data, or null defaults, give an empty list; no child is marked
            // selected.
            if (viewDataList == null || viewDataList.size == 0)  {
                return resultSelectList
            }
            if (defaultSelectList == null ) {
                return resultSelectList
            }
            //根据传入当前选中转成真实二级父子列表
            //对应的选中子项
            var selectChild: H? = null
            defaultSelectList?.run {
                forEach { item ->
                    //对应的选中子项
                    selectChild = null
                    // return@tempBreak only skips to the next parent, like continue. Parents with
                    // a null childList are ignored, and later parents with the same dataType are
                    // still checked.
                    viewDataList.forEach tempBreak@{ parent ->
                        //过滤隐藏的数据
                        parent.childList ?: return@tempBreak
                        //需要对应的父类的Id大类型相关
                        if (item.dataType == parent.dataType) {
                            //父Id大类型相关处理
                            getIdsPos(parent.childList?.toMutableList(), item, dealParentIdByDataType(item.dataType)).run {
                                // Each matching index marks that child selected in the caller's
                                // view data; selectChild keeps the last match.
                                forEach {
                                    // The bounds check guards the get against an index outside
                                    // childList.
                                    if (it >= 0 && it < parent.childList!!.size) {
                                        parent.childList?.get(it)?.run {
                                            isSelect = true
                                            selectChild = this
                                        }
                                    }
                                }
                            }
                            //找到对应的父类
                            return@tempBreak
                        }
                    }
                    // At most one child is added per requested item, the last one matched. For
                    // example, if a requested id matches positions 2 and 5, both are marked
                    // selected but only position 5's child is returned.
                    selectChild?.let { resultSelectList.add(it) }
                }
            }
            return resultSelectList
        }

        private fun dealParentIdByDataType(dataType: DataType): Boolean {
            // For time and difficulty types, a child matches only when its parentId also equals
            // the request's parentId.
            return dealParentIdList.contains(dataType)
        }

        /**
         * 选中相关处理
         *
         * @param requestItem 请求选中的数据
         * @param <H> 子类
         * @return requestItem在dataList中的对应下标
         */
        private fun <H : DataTypeChildBean?> getIdsPos(
            dataList: MutableList<H>?,
            requestItem: DataTypeChildBean?,
            isDealParentId: Boolean = false
        ): MutableList<Int> {
            val posList: MutableList<Int> = mutableListOf()
            // A null request, null list or empty list gives no positions.
            if (requestItem == null || dataList == null || dataList.size == 0) {
                return posList
            }
            //过滤选中Id
            for (i in 0..<dataList.size) {
                // Null entries are skipped. A match needs the same dataType, a child line as
                // judged by RecyclerViewItemType.isChildLine, and an equal id. Indices are added
                // in ascending order.
                dataList.get(i)?.let {
                    if (requestItem.dataType == it.dataType && RecyclerViewItemType.isChildLine(it) &&
                        requestItem.id == it.id && if (isDealParentId) requestItem.parentId == it.parentId else true
                    ) {
                        posList.add(i)
                    }
                }
            }
            return posList
        }


        /**
         * 移除当前选中的列表并统一处理回调
         */
        fun removeItemListSelect(
            removeList: List<DataTypeChildBean>?,
            selectList: MutableList<DataTypeChildBean>,
            isRequest: Boolean,
            isCallback: Boolean,
            isReset: Boolean = false,
            onSelectChangeListener: CourseSelectDialog.OnSelectChangeListener?,
            onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener?
        ): MutableList<DataTypeChildBean>{
            //当前处理的列表
            var mAllSelect: MutableList<DataTypeChildBean> = selectList.map {
                // Works on new DataTypeChildBean instances, so removals do not change the caller's
                // selectList.
                DataTypeChildBean(it.id, it.name, it.parentId, it.parentName, dataType = it.dataType,
                    order = it.order, expendData = it.expendData)
            }.toMutableList()
            //移除所有选中
            removeList?.forEach {
                // Each item is removed through removeSelectList, which has separate rules for site
                // items.
                removeSelectList(mAllSelect, removeItem = it)
            }

            // isRequest controls only the per-selector onChange calls; the final callback below
            // depends on isCallback alone.
            if (isRequest) {
                //移除只对应单个，计算当前单个所属类型
                var currentClickType = if (removeList?.size == 1) getIsInMoreType(removeList[0]) else DataType.TYPE_CLEAR
                //当前单个移除对应的类型
                var currentRemoveType = if (removeList?.size == 1) removeList[0].dataType else DataType.TYPE_CLEAR
                //请求的数据,如果是更多选择器只显示当前选中更多内部数据
                var rquestList: MutableList<DataTypeChildBean> =
                    if (currentClickType == DataType.TYPE_MORE)
                        // When the single removed item belongs to the More selector, only the
                        // remaining items of that item's own dataType are sent on.
                        mAllSelect.filter { it.dataType == currentRemoveType }.toMutableList()
                    else mAllSelect
                //请求重置当前更多，通知更多选择器重置
                if (isCallback)
                    // With isCallback, a reset notice with a null list goes first. Its type is the
                    // removed item's dataType, or TYPE_CLEAR when zero or several items were
                    // removed.
                    onSelectChangeListener?.onChange(
                        null,
                        currentRemoveType,
                        false,
                        isCallback,
                        true
                    )
                // When nothing remains, one onChange call carries an empty list, typed TYPE_CLEAR
                // if isReset is set and the removal type otherwise.
                if (rquestList.isEmpty()) {
                    //返回0数据,重置所有
                    onSelectChangeListener?.onChange(arrayListOf(), if (isReset) DataType.TYPE_CLEAR else currentRemoveType,
                        true, isCallback)
                }else {
                    //按类型分割，请求重置当前选择器，通知其他选择器
                    val groupMap = linkedMapOf<DataType, MutableList<DataTypeChildBean>>()
                    // The linked map keeps the groups in the order their types first appear in
                    // rquestList.
                    rquestList.forEach {
                        val key = it.dataType
                        val list = groupMap.getOrPut(key) { mutableListOf() }
                        list.add(it) // 自动更新到主列表引用
                    }
                    groupMap.keys.toList().run {
                        for (entry in groupMap.entries) {
                            //判断是否是最后一个
                            val isEnd = indexOf(entry.key) == size - 1
                            onSelectChangeListener?.onChange(
                                entry.value.toMutableList(),
                                if (DataType.TYPE_MORE == currentRemoveType)
                                    DataType.TYPE_MORE else entry.key,
                                isEnd, isCallback)
                        }
                    }
                }
            }
            // Gets the list left after removal, whether or not isRequest sent per-type notices.
            if (isCallback) {
                //确认回调
                dealEnsureCallback(mAllSelect, onRealSelectChangeListener)
            }
            // Returns the new list, not selectList.
            return mAllSelect
        }

        /**
         * 更多类型特殊处理
         */
        private fun getIsInMoreType(item: DataTypeChildBean?): DataType {
            // A null item is checked with order -1; a null item outside More falls back to
            // TYPE_NO_TYPE.
            return if (I2VTransformHelper.isInMore(item?.order ?: -1)) {
                //当前移除数据为更多选择器
                DataType.TYPE_MORE
            } else {
                //非更多选择器
                item?.dataType ?: DataType.TYPE_NO_TYPE
            }
        }

        private fun <H : DataTypeChildBean?> removeSelectList(
            selectList: MutableList<DataTypeChildBean>?,
            removeItem: H)
        {
            if (removeItem == null) {
                return
            }
            // Site items are removed by id alone, and every item with that id is removed.
            if (removeItem.dataType == DataType.TYPE_SITE) {
                //校区需要单独处理
                selectList?.filter {
                    removeItem.id == it.id }?.run {
                    selectList.removeAll(this)
                }
                return
            }
            //通用处理选中事件
            val deleteItem = selectList?.firstOrNull { removeItem.id == it.id &&
                    removeItem.parentId == it.parentId
            }
            deleteItem?.let {
                selectList?.remove(it)
            }
        }


        /**
         * 确认回调最终的数据
         * @param mAllSelect 所有筛选选中结果
         * @param onRealSelectChangeListener 最终结果回调
         */
        fun dealEnsureCallback(mAllSelect: MutableList<DataTypeChildBean>, onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener?) {
            // Each plain type becomes a list of its ids, with a null id written as an empty
            // string.
            val selectClassForm = getIdListByChildBean(mAllSelect.filter { it.dataType == DataType.TYPE_CLASS_FORM })
            val selectSite = getIdListByChildBean(mAllSelect.filter { it.dataType == DataType.TYPE_SITE })
            val selectSubject = getIdListByChildBean(mAllSelect.filter { it.dataType == DataType.TYPE_SUBJECT })
            val selectTeacherId = getIdListByChildBean(mAllSelect.filter { it.dataType == DataType.TYPE_TEACHER })
            val selectBook = getIdListByChildBean(mAllSelect.filter { it.dataType == DataType.TYPE_BOOK })
            val selectSchool = getIdListByChildBean(mAllSelect.filter { it.dataType == DataType.TYPE_SCHOOL })
            val selectTerm = getIdListByChildBean(mAllSelect.filter { it.dataType == DataType.TYPE_TERM })
            // Time items are grouped by parentId; each group holds its ids and the parentName of
            // its first item.
            val selectTimes = mAllSelect.filter { it.dataType == DataType.TYPE_TIME }
                .groupBy { it.parentId }.map { TimeConditionRequestBean(it.key,
                    it.value.map { it.id?: "" }, it.value.first().parentName)
                }.toMutableList()
            // Difficulty groups carry both ids and names, in matching order.
            val selectDifficult = mAllSelect.filter { it.dataType == DataType.TYPE_DIFFICULT }
                .groupBy { it.parentId }.map { DiffConditionRequestBean(it.key,
                    it.value.map { it.id?: "" }, it.value.map { it.name?:"" }
                )}.toMutableList()
            // Adjust-difficulty groups carry ids only.
            val selectAdjustDifficult = mAllSelect.filter { it.dataType == DataType.TYPE_ADJUST_DIFFICULT }
                .groupBy { it.parentId }.map { DiffConditionRequestBean(it.key,
                    it.value.map { it.id?: "" }
                )}.toMutableList()
            // Teachers are grouped by parentId and then flattened, so they are ordered by each
            // parentId's first appearance. Each Teacher reads the "teacherEmpNo" and "teacherType"
            // entries from expendData, which are null when missing.
            val selectTeacher = mAllSelect.filter { it.dataType == DataType.TYPE_TEACHER }
                .groupBy { it.parentId }.values.flatMap { it -> it.map{ Teacher(it.expendData?.get("teacherEmpNo"),
                    it.expendData?.get("teacherType")) }}.toMutableList()
            val selectCapacity = getIdListByChildBean(mAllSelect.filter { it.dataType == DataType.TYPE_CLASS_CAPACTITY_LABEL })

            //统一回调最终结果
            onRealSelectChangeListener?.onChange(
                selectClassForm,
                selectTimes,
                selectSite,
                selectDifficult,
                selectSubject,
                selectTeacherId,
                selectBook,
                selectSchool,
                selectTerm,
                selectTeacher,
                selectAdjustDifficult,
                selectCapacity,
                mAllSelect
            )
        }

        /**
         * 获取ID列表
         */
        private fun getIdListByChildBean(childList: List<DataTypeChildBean>?): MutableList<String>? {
            // Returns null only for a null input; every caller in this class passes a filtered
            // list, so it gets a list back.
            return childList?.map { it.id?: "" }?.toMutableList()
        }
    }
}
