/*
 * Builds the per-condition view models for the course-selection conditions from a response bean
 * and a request model, writing them into the caller's map keyed by DataType and returning that
 * same map. getViewData walks the condition order and picks a position for each condition. It then
 * either gives the condition its own ViewFragmentModel through dealViewDataByType or, once three
 * counted entries exist, collects it into one combined TYPE_MORE entry. The per-kind builders turn
 * response beans into MoreInOneModel groups of typed child rows, often changing the response beans
 * in place. dealViewFragmentModelAddSelect fills each entry's selected items from the request,
 * taking filterItem before defaultScene. Because the map is reused across calls, the first call
 * fixes which kinds stand alone and which go into more, and later calls only refresh data, titles
 * and selections.
 */
package com.garrora.xes.app.common.ktx.mvvm.courseselect.helper

import android.content.Context

import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.AdjustDifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.BookInOneChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ClassCapacityLabelModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ClassFormChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ConditionOrderModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseConditionRequestModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.CourseSelectResponseDataInterface
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DiffConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.DifficultChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.MoreInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SchoolChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SiteChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.SubjectInOneChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TeacherChildModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TermChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeChildInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeConditionRequestBean
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.TimeInOneModel
import com.garrora.xes.app.common.ktx.mvvm.courseselect.model.ViewFragmentModel
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.DataTypeChildBean
import com.garrora.xes.app.common.ktx.widget.leftrightlist.basebean.ParentBean

/**
 * Holds no state of its own; all logic lives in companion functions, and every piece of state they
 * share is the viewData map the caller passes in.
 */
class I2VTransformHelper {

    companion object {

        /**
         * Threshold used in two ways: isAddToMore routes a new condition into more once the map
         * already holds this many entries not typed TYPE_NO_TYPE, and isInMore treats positions 0
         * to 2 as standalone and 3 or higher as in more.
         */
        private const val defaultItemSize = 3

        /**
         * Mutates viewData in place and returns it. Context may be null, in which case any title
         * without a name on its order entry falls back to an empty string. A null response bean
         * gives every builder a null source list, so entries are still created, but with empty or
         * unset child lists, except book and school, which then get no standalone entry.
         */
        fun getViewData(
            context: Context?,
            viewData: MutableMap<DataType, ViewFragmentModel>,
            conditionRequestModel: CourseConditionRequestModel?,
            conditionResponseBean: CourseSelectResponseDataInterface?
        ): MutableMap<DataType, ViewFragmentModel> {
            // Collects one MoreInOneModel per condition routed into more; the site and time
            // branches use addAll, but their in-more builders return a single-element list, so
            // each kind still adds exactly one model.
            val listMore = mutableListOf<MoreInOneModel<*>>()
            // The response's own order is used only when viewData arrives empty; on every later
            // call it is replaced below by an order rebuilt from the map, so the server order no
            // longer affects the layout.
            var order = conditionResponseBean?.order
            // Clearing data first means that any entry not rebuilt in this pass ends with null
            // data, for example a standalone book entry whose bookData is now null, since the book
            // branch then skips dealViewDataByType.
            for (data in viewData) {
                data.value.data = null
            }
            if (viewData.isNotEmpty()) {
                // Rebuilds the order from the map itself: a standalone entry contributes its own
                // key, and the TYPE_MORE entry contributes one key per model in its moreData,
                // which dealViewDataByType filled with the in-more models when it created that
                // entry. Example: {SUBJECT, TERM, MORE with moreData [TEACHER, BOOK]} gives
                // SUBJECT, TERM, TEACHER, BOOK, in the map's iteration order.
                order = viewData.flatMap {
                    if (it.key == DataType.TYPE_MORE) {
                        // A TYPE_MORE entry whose moreData is null contributes no keys rather than
                        // failing.
                        it.value.moreData?.map { i ->
                            ConditionOrderModel(i.dataType.typeKey, i.dataType.typeName)
                        }?.toMutableList() ?: mutableListOf()
                    } else {
                        mutableListOf(ConditionOrderModel(it.key.typeKey, it.key.typeName))
                    }
                }.toMutableList()
            }
            // Flags recording which kinds went into more; they are read only after the loop, and
            // only when exactly one model ended up there, to choose that model's title.
            var isViewMoreClassFormInOne = 0
            var isViewMoreSiteInOne = 0
            var isViewMoreTimeInOne = 0
            var isViewMoreDifficultInOne = 0
            var isViewMoreAdjustDifficultInOne = 0
            var isViewMoreSubjectInOne = 0
            var isViewMoreTermInOne = 0
            var isViewMoreTeacherInOne = 0
            var isViewMoreBookInOne = 0
            var isViewMoreSchoolInOne = 0
            var isViewClassCapacityModelInOne = 0

            // A null order, possible on a first call with an empty map and a response without
            // order, skips the loop, so the map is returned with only its data cleared.
            order?.forEachIndexed { index, it ->
                val dataType = getDataTypeByOrderKey(it.key)
                // Keys this helper does not recognize map to TYPE_NO_TYPE, which reaches the empty
                // else branch and is dropped; its lookup here finds nothing useful.
                val orderData = viewData[dataType]
                // -1 stands for no saved position; a standalone entry keeps the order it was given
                // when dealViewDataByType created it.
                var i = orderData?.order ?: -1
                val moreData =
                    viewData[DataType.TYPE_MORE]?.moreData?.firstOrNull { i -> i.dataType == dataType }?.order
                        ?: -1
                // Position precedence is the entry's own saved order, then the saved order of the
                // matching model in TYPE_MORE's moreData, then the index in order. Example:
                // TEACHER at index 2 with no entry of its own, but a moreData model of order 4,
                // gets i = 4; a new condition at index 2 with neither gets i = 2.
                if (moreData != -1) {
                    i = moreData
                }
                // 没有已保存的序号时使用在列表中的位置
                if (i == -1) {
                    i = index
                }
                // Each branch has the same shape: if isAddToMore says so, build with the in-more
                // arguments and set that kind's flag; otherwise hand the kind to
                // dealViewDataByType with a title taken from the order entry's name or the kind's
                // string resource. Each standalone entry added raises the count that isAddToMore
                // checks for the conditions after it.
                when (dataType) {
                    DataType.TYPE_CLASS_FORM -> {
                        // The class-form builder returns a single model, so the standalone path
                        // wraps it in a one-element list before storing it as the entry's data.
                        if (isAddToMore(viewData, dataType)) {
                            listMore.add(
                                getClassFormData(
                                    context,
                                    it,
                                    conditionResponseBean?.classFormData,
                                    isOrder = i
                                )
                            )
                            isViewMoreClassFormInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                DataType.TYPE_CLASS_FORM,
                                conditionRequestModel,
                                mutableListOf(
                                    getClassFormData(
                                        context,
                                        it,
                                        conditionResponseBean?.classFormData,
                                        isOrder = i
                                    )
                                ),
                                it.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_class_form)
                                    ?: ""), i
                            )
                        }
                    }
                    DataType.TYPE_SITE -> {
                        if (isAddToMore(
                                viewData,
                                dataType
                            )
                        ) {
                            // In more, the whole site tree is flattened into one model; the
                            // standalone call below instead gets one model per parent venue group,
                            // and that list becomes the entry's data.
                            listMore.addAll(
                                getSiteData(
                                    context,
                                    it,
                                    conditionResponseBean?.siteData,
                                    isOrder = i,
                                    dataType = dataType,
                                    isInMore = true
                                )
                            )
                            isViewMoreSiteInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                dataType,
                                conditionRequestModel,
                                getSiteData(
                                    context,
                                    it,
                                    conditionResponseBean?.siteData,
                                    isOrder = i,
                                    dataType = dataType,
                                    isInMore = false
                                ),
                                (context?.resources?.getString(R.string.common_ktx_select_item_site)
                                    ?: ""), i
                            )
                        }
                    }
                    DataType.TYPE_TIME -> {
                        if (isAddToMore(
                                viewData,
                                dataType
                            )
                        ) {
                            // Same split as site: one flattened model in more, or one model per
                            // parent time group standalone, where each group also carries the
                            // parent's timeRange when the parent is a TimeInOneModel.
                            listMore.addAll(
                                getTimeData(
                                    context,
                                    it,
                                    conditionResponseBean?.timeData,
                                    isOrder = i,
                                    dataType = dataType,
                                    isInMore = true
                                )
                            )
                            isViewMoreTimeInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                dataType,
                                conditionRequestModel,
                                getTimeData(
                                    context,
                                    it,
                                    conditionResponseBean?.timeData,
                                    isOrder = i,
                                    dataType = dataType,
                                    isInMore = false
                                ),
                                it.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_time)
                                    ?: ""), i
                            )
                        }
                    }
                    DataType.TYPE_DIFFICULT -> {
                        if (isAddToMore(viewData, dataType)) {
                            // The difficulty builder always returns one model holding every level
                            // group, so it is added as a single item to more or wrapped for the
                            // standalone entry.
                            listMore.add(
                                getDiffData(
                                    context,
                                    it,
                                    conditionResponseBean?.levelData,
                                    isOrder = i
                                )
                            )
                            isViewMoreDifficultInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                DataType.TYPE_DIFFICULT,
                                conditionRequestModel,
                                mutableListOf(
                                    getDiffData(
                                        context,
                                        it,
                                        conditionResponseBean?.levelData,
                                        isOrder = i
                                    )
                                ),
                                it.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_diff)
                                    ?: ""), i
                            )
                        }
                    }
                    DataType.TYPE_ADJUST_DIFFICULT -> {
                        if (isAddToMore(viewData, dataType)) {
                            // Built like the difficulty kind but tagged TYPE_ADJUST_DIFFICULT; the
                            // standalone title falls back to the same diff string resource, so
                            // both kinds can show the same default title.
                            listMore.add(
                                getAdjustDiffData(
                                    context,
                                    it,
                                    conditionResponseBean?.adjustLevelData,
                                    isOrder = i
                                )
                            )
                            isViewMoreAdjustDifficultInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                DataType.TYPE_ADJUST_DIFFICULT,
                                conditionRequestModel,
                                mutableListOf(
                                    getAdjustDiffData(
                                        context,
                                        it,
                                        conditionResponseBean?.adjustLevelData,
                                        isOrder = i
                                    )
                                ),
                                it.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_diff)
                                    ?: ""), i
                            )
                        }
                    }
                    DataType.TYPE_SUBJECT -> {
                        if (isAddToMore(viewData, dataType)) {
                            // In more, subject rows get addParentToChild true; standalone it is
                            // false. Both paths pass isAddLineAll true, so the model's
                            // isAddBottomLine is false either way.
                            listMore.add(getSubjectData(context, it, conditionResponseBean?.subjectData, true, true, i))
                            isViewMoreSubjectInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                DataType.TYPE_SUBJECT,
                                conditionRequestModel,
                                mutableListOf(
                                    getSubjectData(
                                        context,
                                        it,
                                        conditionResponseBean?.subjectData, false, true, i
                                    )
                                ),
                                it.name ?: (context?.getString(R.string.common_ktx_select_item_subject) ?: ""), i
                            )
                        }
                    }
                    DataType.TYPE_TERM -> {
                        if (isAddToMore(viewData, dataType)) {
                            // Same flags as subject; because isAddLineAll is true on both paths,
                            // getTermData always takes its branch that sets type 1 and TYPE_TERM
                            // on each row.
                            listMore.add(getTermData(context, it, conditionResponseBean?.termData, true, true, i))
                            isViewMoreTermInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                DataType.TYPE_TERM,
                                conditionRequestModel,
                                mutableListOf(
                                    getTermData(
                                        context,
                                        it,
                                        conditionResponseBean?.termData, false, true, i
                                    )
                                ),
                                it.name ?: (context?.getString(R.string.common_ktx_select_item_term) ?: ""), i
                            )
                        }
                    }
                    DataType.TYPE_TEACHER -> {
                        if (isAddToMore(viewData, dataType)) {
                            // Teacher rows come from TeacherAddAbbreviationHelper inside
                            // getTeacherData; only the title source and the destination differ
                            // between the two paths.
                            listMore.add(getTeacherData(context, it, conditionResponseBean?.teacherData, isOrder = i))
                            isViewMoreTeacherInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                DataType.TYPE_TEACHER,
                                conditionRequestModel,
                                mutableListOf(
                                    getTeacherData(
                                        context,
                                        it,
                                        conditionResponseBean?.teacherData, isOrder = i
                                    )
                                ),
                                it.name ?: (context?.getString(R.string.common_ktx_select_item_teacher) ?: ""), i
                            )
                        }
                    }
                    DataType.TYPE_BOOK -> {
                        if (isAddToMore(viewData, dataType)) {
                            listMore.add(getBookData(context, it, conditionResponseBean?.bookData, true, true, i))
                            isViewMoreBookInOne = 1
                        } else {
                            // The standalone book entry is created or refreshed only when the
                            // response has bookData; otherwise the map is untouched for this kind,
                            // so the count isAddToMore uses does not grow and an existing book
                            // entry keeps the null data set at the top.
                            if (conditionResponseBean?.bookData != null) {
                                dealViewDataByType(
                                    viewData,
                                    DataType.TYPE_BOOK,
                                    conditionRequestModel,
                                    mutableListOf(
                                        getBookData(
                                            context,
                                            it,
                                            conditionResponseBean.bookData ?: arrayListOf(),
                                            false,
                                            true,
                                            i
                                        )
                                    ),
                                    it.name ?: (context?.getString(R.string.common_ktx_select_item_book) ?: ""), i
                                )
                            }
                        }
                    }
                    DataType.TYPE_SCHOOL -> {
                        if (isAddToMore(viewData, dataType)) {
                            listMore.add(
                                getSchoolData(
                                    context,
                                    it,
                                    conditionResponseBean?.schoolData,
                                    true,
                                    true,
                                    i
                                )
                            )
                            isViewMoreSchoolInOne = 1
                        } else {
                            // Same rule as book: with null schoolData no standalone school entry
                            // is created or refreshed, while the in-more path above still adds a
                            // model, built from a null list.
                            if (conditionResponseBean?.schoolData != null) {
                                dealViewDataByType(
                                    viewData,
                                    DataType.TYPE_SCHOOL,
                                    conditionRequestModel,
                                    mutableListOf(
                                        getSchoolData(
                                            context,
                                            it,
                                            conditionResponseBean.schoolData ?: arrayListOf(),
                                            false,
                                            true,
                                            i
                                        )
                                    ),
                                    it.name ?: (context?.getString(R.string.common_ktx_select_item_school) ?: ""), i
                                )
                            }
                        }
                    }
                    DataType.TYPE_CLASS_CAPACTITY_LABEL -> {
                        if (isAddToMore(viewData, dataType)) {
                            // Both paths pass addParentToChild false for capacity labels; only the
                            // destination and the title source differ.
                            listMore.add(
                                getClassCapactityModel(
                                    context,
                                    it,
                                    conditionResponseBean?.classCapactity,
                                    isAddLineAll = true,
                                    isOrder = i
                                )
                            )
                            isViewClassCapacityModelInOne = 1
                        } else {
                            dealViewDataByType(
                                viewData,
                                dataType,
                                conditionRequestModel,
                                mutableListOf(
                                    getClassCapactityModel(
                                        context,
                                        it,
                                        conditionResponseBean?.classCapactity,
                                        false,
                                        true,
                                        i
                                    )
                                ),
                                it.name ?: (context?.getString(
                                    R.string.common_ktx_select_item_class_capactity
                                ) ?: ""), i
                            )
                        }
                    }
                    else -> {
                    }
                }
            }
            // A TYPE_MORE entry is created or refreshed only when something was routed into more
            // in this pass; otherwise an existing TYPE_MORE entry keeps the null data it got at
            // the top.
            if (listMore.isNotEmpty()) {
                var titleName = context?.getString(R.string.common_ktx_select_item_more) ?: ""
                // With a single model in more, its rows are not given the parent prefix, and the
                // more entry takes that condition's own title instead of the more string. Only one
                // flag can be set here, because each branch adds exactly one model. Example: only
                // teacher in more gives the teacher model's name, or the teacher string.
                if (listMore.size == 1) {
                    listMore[0].isAddParentToChild = false
                    val titleRes = when {
                        isViewMoreClassFormInOne != 0 -> R.string.common_ktx_select_item_class_form
                        isViewMoreSiteInOne != 0 -> R.string.common_ktx_select_item_site
                        isViewMoreTimeInOne != 0 -> R.string.common_ktx_select_item_time
                        isViewMoreDifficultInOne != 0 -> R.string.common_ktx_select_item_diff
                        isViewMoreAdjustDifficultInOne != 0 -> R.string.common_ktx_select_item_diff
                        isViewMoreSubjectInOne != 0 -> R.string.common_ktx_select_item_subject
                        isViewMoreTermInOne != 0 -> R.string.common_ktx_select_item_term
                        isViewMoreTeacherInOne != 0 -> R.string.common_ktx_select_item_teacher
                        isViewMoreBookInOne != 0 -> R.string.common_ktx_select_item_book
                        isViewMoreSchoolInOne != 0 -> R.string.common_ktx_select_item_school
                        isViewClassCapacityModelInOne != 0 -> R.string.common_ktx_select_item_class_capactity
                        else -> null
                    }
                    if (titleRes != null) {
                        titleName = listMore[0].name ?: (context?.getString(titleRes) ?: "")
                    }
                }
                // Int.MAX_VALUE becomes the order only when the TYPE_MORE entry is created, since
                // dealViewDataByType keeps the order of an existing entry. On creation listMore is
                // also stored as moreData, which later calls read to rebuild the order and to
                // recover the positions of the in-more kinds.
                dealViewDataByType(
                    viewData,
                    DataType.TYPE_MORE,
                    conditionRequestModel,
                    listMore,
                    titleName, Int.MAX_VALUE
                )
            }

            // The same map instance that was passed in, now holding data for every condition built
            // in this pass.
            return viewData
        }

        private fun getViewDataSize(viewData: Map<DataType, ViewFragmentModel>): Int {
            // Counts every entry except TYPE_NO_TYPE ones, including the TYPE_MORE entry if one
            // exists, and grows during getViewData as standalone entries are added.
            return viewData.values.filter { it.dataType != DataType.TYPE_NO_TYPE }.count()
        }

        /*是否应该添加到更多*/
        private fun isAddToMore(viewData: Map<DataType, ViewFragmentModel>, dataType: DataType): Boolean {
            // Example: with SUBJECT and TERM stored the count is 2, so a third new condition still
            // gets its own entry; with three entries stored, a fourth kind not yet present goes to
            // more. A kind that already has its own entry always stays standalone.
            val isSizeOver = getViewDataSize(viewData) >= defaultItemSize
            val isContainsInViewData = viewData[dataType] != null
            // Also blocks routing when the kind is already listed in TYPE_MORE's current data, so
            // it is not collected a second time.
            val isContainsInViewMoreData =
                viewData[DataType.TYPE_MORE]?.data?.firstOrNull { i -> i.dataType == dataType } != null
            return isSizeOver && !isContainsInViewData && !isContainsInViewMoreData
        }

        /*课班状态*/
        private fun getClassFormData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<DataTypeChildBean>?,
            addParentToChild: Boolean = false,
            isOrder: Int = 0
        ): MoreInOneModel<ClassFormChildInOneModel> {
            // The group id is the enum's type number as a string, and its title comes from the
            // order entry's name or the resource string; the position is set in apply because this
            // constructor call does not pass it.
            val result = MoreInOneModel<ClassFormChildInOneModel>(
                DataType.TYPE_CLASS_FORM.type.toString(),
                order.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_class_form)
                    ?: ""),
                dataType = DataType.TYPE_CLASS_FORM,
                isAddParentToChild = addParentToChild,
                isAddBottomLine = false
            ).apply {
                this.order = isOrder
            }

            val list = mutableListOf<ClassFormChildInOneModel>()
            // Each source item is followed by a type-2 row with empty id and name. Items that
            // already are ClassFormChildInOneModel are reused and changed in place, so the
            // response's own objects get type 13, the dataType and the position. Example: items a,
            // b give [a, type-2 row, b, type-2 row].
            response?.forEach {
                list.add(
                    if (it is ClassFormChildInOneModel) {
                        it.type = 13
                        it.dataType = DataType.TYPE_CLASS_FORM
                        it.order = isOrder
                        it
                    } else {
                        ClassFormChildInOneModel(it, DataType.TYPE_CLASS_FORM).apply {
                            type = 13
                            this.order = isOrder
                        }
                    }
                )
                list.add(
                    ClassFormChildInOneModel(
                        "", "",
                        type = 2,
                        dataType = DataType.TYPE_CLASS_FORM,
                        order = isOrder
                    )
                )
                // mList is assigned inside the loop, so a null or empty response leaves mList as
                // the constructor set it.
                result.mList = list
            }
            return result
        }

        /*地点*/
        private fun getSiteData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<ParentBean<out DataTypeChildBean>>?,
            addParentToChild: Boolean = false,
            isOrder: Int = 0,
            dataType: DataType = DataType.TYPE_SITE,
            isInMore: Boolean = false
        ): MutableList<MoreInOneModel<SiteChildInOneModel>> {
            // In more, the whole site tree goes into one model whose id is the kind's type number;
            // the caller receives it in a one-element list.
            if (isInMore) {
                val result = MoreInOneModel<SiteChildInOneModel>(
                    dataType.type.toString(),
                    order.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_site)
                        ?: ""),
                    dataType,
                    null,
                    addParentToChild,
                    true,
                    false,
                    isOrder
                )

                val list = mutableListOf<SiteChildInOneModel>()
                // For each parent: a type-0 row from the parent's id and name, then its children,
                // each stamped in place with dataType, parent id and name, type 1 and the
                // position. Children that are not SiteChildInOneModel are stamped but left out.
                // Example: P1(c1, c2), P2(c3) gives [P1 row, c1, c2, P2 row, c3].
                response?.forEach { parent ->
                    parent.dataType = dataType
                    list.add(
                        SiteChildInOneModel(
                            parent.id, parent.name,
                            dataType = dataType,
                            type = 0,
                            order = isOrder
                        )
                    )
                    parent.childList?.forEach {
                        it.dataType = dataType
                        it.parentId = parent.id
                        it.parentName = parent.name
                        it.type = 1
                        it.order = isOrder
                        if (it is SiteChildInOneModel) {
                            list.add(it)
                        }
                    }
                }
                result.mList = list
                return mutableListOf(result)
            } else {
                // Standalone: one MoreInOneModel per parent, whose child list opens with a type-0
                // row for the parent. A parent with null childList gets a model with null
                // children, and one with an empty childList gets an empty list and no header row.
                val result = mutableListOf<MoreInOneModel<SiteChildInOneModel>>()
                response?.forEach { parent ->
                    val parentId = parent.id
                    val parentName = parent.name
                    val childList = parent.childList?.run {
                        val list = mutableListOf<SiteChildInOneModel>()
                        this.forEach { model ->
                            model.dataType = dataType
                            model.parentId = parent.id
                            model.parentName = parent.name
                            model.type = 1
                            model.order = isOrder
                            list.addAll(
                                if (this.first() == model) {
                                    mutableListOf(
                                        SiteChildInOneModel(
                                            venueId = parent.id,
                                            venueName = parent.name,
                                            parentId = parent.id,
                                            parentName = parent.name,
                                            dataType = dataType,
                                            type = 0,
                                            order = isOrder
                                        ),
                                        if (model is SiteChildInOneModel) model else
                                            SiteChildInOneModel(
                                                venueId = model.id,
                                                venueName = model.name,
                                                dataType = DataType.TYPE_SITE,
                                                type = 1,
                                                order = isOrder
                                            )
                                    )
                                } else {
                                    mutableListOf(
                                        if (model is SiteChildInOneModel) model else
                                            SiteChildInOneModel(
                                                venueId = model.id,
                                                venueName = model.name,
                                                dataType = DataType.TYPE_SITE,
                                                type = 1,
                                                order = isOrder
                                            )
                                    )
                                }
                            )
                        }
                        list
                    }
                    // The group takes the parent's id and name, the built child list and the
                    // position; the remaining positional flags match the in-more model above.
                    result.add(
                        MoreInOneModel(
                            parentId,
                            parentName,
                            dataType,
                            childList,
                            addParentToChild,
                            true,
                            false,
                            isOrder
                        )
                    )
                }
                return result
            }
        }

        /*上课时段*/
        private fun getTimeData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<ParentBean<out DataTypeChildBean>>?,
            addParentToChild: Boolean = false,
            isOrder: Int = 0,
            dataType: DataType = DataType.TYPE_TIME,
            isInMore: Boolean = false
        ): MutableList<MoreInOneModel<TimeChildInOneModel>> {
            // Mirrors the site in-more path; the type-0 parent row here passes the parent's id and
            // name twice, as the first and the third and fourth arguments.
            if (isInMore) {
                val result = MoreInOneModel<TimeChildInOneModel>(
                    dataType.type.toString(),
                    order.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_time) ?: ""),
                    dataType, null, addParentToChild, true, false, isOrder
                )

                val list = mutableListOf<TimeChildInOneModel>()
                response?.forEach { parent ->
                    parent.dataType = dataType
                    list.add(
                        TimeChildInOneModel(
                            parent.id, parent.name,
                            parent.id, parent.name,
                            dataType,
                            0,
                            isOrder
                        )
                    )
                    parent.childList?.forEach {
                        it.dataType = dataType
                        it.parentId = parent.id
                        it.parentName = parent.name
                        it.type = 1
                        it.order = isOrder
                        if (it is TimeChildInOneModel) {
                            list.add(it)
                        }
                    }
                }
                result.mList = list
                return mutableListOf(result)
            } else {
                val result = mutableListOf<MoreInOneModel<TimeChildInOneModel>>()
                response?.forEach { parent ->
                    val parentId = parent.id
                    val parentName = parent.name
                    // Same header-before-first-child layout as the standalone site groups, with
                    // children that are not TimeChildInOneModel rebuilt from their id and name and
                    // tagged TYPE_TIME.
                    val childList = parent.childList?.run {
                        val list = mutableListOf<TimeChildInOneModel>()
                        this.forEach { model ->
                            model.dataType = dataType
                            model.parentId = parent.id
                            model.parentName = parent.name
                            model.type = 1
                            model.order = isOrder
                            list.addAll(
                                if (this.first() == model) {
                                    mutableListOf(
                                        TimeChildInOneModel(
                                            parent.id,
                                            parent.name,
                                            parent.id,
                                            parent.name,
                                            dataType,
                                            0,
                                            isOrder
                                        ),
                                        if (model is TimeChildInOneModel) model else
                                            TimeChildInOneModel(
                                                time_id = model.id,
                                                time_name = model.name,
                                                dataType = DataType.TYPE_TIME,
                                                type = 1,
                                                order = isOrder
                                            )
                                    )
                                } else {
                                    mutableListOf(
                                        if (model is TimeChildInOneModel) model else
                                            TimeChildInOneModel(
                                                time_id = model.id,
                                                time_name = model.name,
                                                dataType = DataType.TYPE_TIME,
                                                type = 1,
                                                order = isOrder
                                            )
                                    )
                                }
                            )
                        }
                        list
                    }
                    result.add(
                        MoreInOneModel(
                            parentId,
                            parentName,
                            dataType,
                            childList,
                            addParentToChild,
                            true,
                            false,
                            isOrder
                        ).apply {
                            // timeRange is copied only when the parent object is a TimeInOneModel;
                            // any other parent leaves the group's timeRange null.
                            this.timeRange = (parent as? TimeInOneModel)?.timeRange
                        }
                    )
                }
                return result
            }
        }

        /*难度*/
        private fun getDiffData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<ParentBean<out DataTypeChildBean>>?,
            addParentToChild: Boolean = false,
            isOrder: Int = 0
        ): MoreInOneModel<DifficultChildInOneModel> {
            // One model holds every difficulty group; its position is set after construction, and
            // the two false flags are passed positionally.
            val result = MoreInOneModel<DifficultChildInOneModel>(
                DataType.TYPE_DIFFICULT.type.toString(),
                order.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_diff) ?: ""),
                DataType.TYPE_DIFFICULT,
                null,
                addParentToChild,
                false,
                false
            ).apply {
                this.order = isOrder
            }

            val list = mutableListOf<DifficultChildInOneModel>()
            // A type-0 header for the parent is added only when it has more than one child.
            // Example: a parent with one child gives [child, type-2 row]; with three children it
            // gives [header, c1, c2, c3, type-2 row].
            response?.forEach { parent ->
                if ((parent.childList?.size ?: 0) > 1) {
                    list.add(
                        DifficultChildInOneModel(
                            parent.id, parent.name,
                            type = 0,
                            parentId = parent.id,
                            parentName = parent.name,
                            dataType = DataType.TYPE_DIFFICULT,
                            isOrder = isOrder
                        )
                    )
                }
                // Children are stamped in place with type 14, the kind, the parent id and name and
                // the position; only DifficultChildInOneModel children are listed.
                parent.childList?.forEach {
                    it.dataType = DataType.TYPE_DIFFICULT
                    it.type = 14
                    it.parentId = parent.id
                    it.parentName = parent.name
                    it.order = isOrder
                    if (it is DifficultChildInOneModel) {
                        list.add(it)
                    }
                }
                // A type-2 row closes every parent group, even one with no children.
                list.add(
                    DifficultChildInOneModel(
                        parent.id, parent.name,
                        type = 2,
                        parentId = parent.id,
                        parentName = parent.name,
                        dataType = DataType.TYPE_DIFFICULT,
                        isOrder = isOrder
                    )
                )
            }
            // Unlike the class-form builder, mList is always assigned here; a null response gives
            // an empty list.
            result.mList = list
            return result
        }

        /*调整后难度*/
        private fun getAdjustDiffData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<ParentBean<out DataTypeChildBean>>?,
            addParentToChild: Boolean = false,
            isOrder: Int = 0
        ): MoreInOneModel<AdjustDifficultChildInOneModel> {
            // Same construction as the difficulty model, tagged TYPE_ADJUST_DIFFICULT.
            val result = MoreInOneModel<AdjustDifficultChildInOneModel>(
                DataType.TYPE_ADJUST_DIFFICULT.type.toString(),
                order.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_diff) ?: ""),
                DataType.TYPE_ADJUST_DIFFICULT,
                null,
                addParentToChild,
                false,
                false
            ).apply {
                this.order = isOrder
            }

            val list = mutableListOf<AdjustDifficultChildInOneModel>()
            response?.forEach { parent ->
                if ((parent.childList?.size ?: 0) > 1) {
                    list.add(
                        AdjustDifficultChildInOneModel(
                            parent.id, parent.name,
                            type = 0,
                            parentId = parent.id,
                            parentName = parent.name,
                            dataType = DataType.TYPE_ADJUST_DIFFICULT,
                            isOrder = isOrder
                        )
                    )
                }
                parent.childList?.forEach {
                    it.dataType = DataType.TYPE_ADJUST_DIFFICULT
                    it.type = 14
                    it.parentId = parent.id
                    it.parentName = parent.name
                    it.order = isOrder
                    if (it is AdjustDifficultChildInOneModel) {
                        list.add(it)
                    }
                }
                list.add(
                    AdjustDifficultChildInOneModel(
                        parent.id, parent.name,
                        type = 2,
                        parentId = parent.id,
                        parentName = parent.name,
                        dataType = DataType.TYPE_ADJUST_DIFFICULT,
                        isOrder = isOrder
                    )
                )
            }
            // A single type-6 row with null id, name and parent fields is appended after all
            // groups, so the list always has it. Example: a null response gives [type-6 row].
            list.add(
                AdjustDifficultChildInOneModel(
                    null, null,
                    type = 6,
                    dataType = DataType.TYPE_ADJUST_DIFFICULT,
                    parentId = null,
                    parentName = null,
                    isOrder = isOrder
                )
            )
            result.mList = list
            return result
        }

        /*学科*/
        private fun getSubjectData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<DataTypeChildBean>?,
            addParentToChild: Boolean = true,
            isAddLineAll: Boolean = false,
            isOrder: Int = 0
        ): MoreInOneModel<SubjectInOneChildModel> {
            // Here the title has no empty-string fallback, so it is null when both order.name and
            // context are null; isAddBottomLine is the inverse of isAddLineAll.
            val result = MoreInOneModel<SubjectInOneChildModel>(
                DataType.TYPE_SUBJECT.type.toString(),
                order.name ?: context?.getString(R.string.common_ktx_select_item_subject),
                dataType = DataType.TYPE_SUBJECT,
                isAddParentToChild = addParentToChild,
                isAddBottomLine = !isAddLineAll
            ).apply {
                this.order = isOrder
            }

            val list = mutableListOf<SubjectInOneChildModel>()
            // Every source item is copied into a new type-1 row; the response items themselves are
            // not changed, and their parent fields are not carried over.
            response?.forEach {
                list.add(
                    SubjectInOneChildModel(
                        it.id, it.name,
                        type = 1,
                        dataType = DataType.TYPE_SUBJECT,
                        order = isOrder
                    )
                )
            }
            result.mList = list
            return result
        }

        /*学期*/
        private fun getTermData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<DataTypeChildBean>?,
            addParentToChild: Boolean = true,
            isAddLineAll: Boolean = false,
            isOrder: Int = 0
        ): MoreInOneModel<TermChildInOneModel> {
            // Built like the subject model; a null response leaves mList null in both branches
            // below, because of the safe calls.
            val result = MoreInOneModel<TermChildInOneModel>(
                DataType.TYPE_TERM.type.toString(),
                order.name ?: context?.getString(R.string.common_ktx_select_item_term),
                dataType = DataType.TYPE_TERM,
                isAddParentToChild = addParentToChild,
                isAddBottomLine = !isAddLineAll
            ).apply {
                this.order = isOrder
            }
            when {
                // Without isAddLineAll the rows keep the constructor's defaults for type and
                // dataType; with it each row gets type 1 and TYPE_TERM. The flatMap over
                // one-element lists yields exactly one row per source item.
                !isAddLineAll -> {
                    result.mList = response?.map {
                        TermChildInOneModel(
                            it.id, it.name,
                            order = isOrder
                        )
                    }?.toMutableList()
                }
                else -> {
                    result.mList = response?.flatMap {
                        mutableListOf(
                            TermChildInOneModel(
                                termId = it.id,
                                termName = it.name,
                                type = 1,
                                dataType = DataType.TYPE_TERM,
                                order = isOrder
                            )
                        )
                    }?.toMutableList()
                }
            }
            return result
        }

        /*老师*/
        private fun getTeacherData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<DataTypeChildBean>?,
            isOrder: Int = 0
        ): MoreInOneModel<TeacherChildModel> {
            // The teacher model never adds the parent prefix or a bottom line, whatever the caller
            // wants.
            val result = MoreInOneModel<TeacherChildModel>(
                DataType.TYPE_TEACHER.type.toString(),
                order.name ?: context?.getString(R.string.common_ktx_select_item_teacher),
                dataType = DataType.TYPE_TEACHER,
                isAddParentToChild = false,
                isAddBottomLine = false
            ).apply {
                this.order = isOrder
            }
            // The row list is whatever TeacherAddAbbreviationHelper.getList returns for a mutable
            // copy of the response and the position, copied again into a new mutable list.
            result.mList = TeacherAddAbbreviationHelper.getList(response?.toMutableList(), isOrder).toMutableList()

            return result
        }

        /*教材版本*/
        private fun getBookData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<DataTypeChildBean>?,
            addParentToChild: Boolean = true,
            isAddLineAll: Boolean = false,
            isOrder: Int = 0
        ): MoreInOneModel<BookInOneChildModel> {
            val result = MoreInOneModel<BookInOneChildModel>(
                DataType.TYPE_BOOK.type.toString(),
                order.name ?: context?.getString(R.string.common_ktx_select_item_book),
                dataType = DataType.TYPE_BOOK,
                isAddParentToChild = addParentToChild,
                isAddBottomLine = !isAddLineAll
            ).apply {
                this.order = isOrder
            }
            // Unlike subject rows, book rows keep the source item's parent id and name; source
            // items are copied, not changed.
            val list = mutableListOf<BookInOneChildModel>()
            response?.forEach {
                list.add(
                    BookInOneChildModel(
                        it.id, it.name,
                        parentId = it.parentId,
                        parentName = it.parentName,
                        type = 1,
                        dataType = DataType.TYPE_BOOK,
                        order = isOrder
                    )
                )
            }
            result.mList = list
            return result
        }

        /*校区*/
        private fun getSchoolData(
            context: Context?,
            order: ConditionOrderModel,
            response: List<DataTypeChildBean>?,
            addParentToChild: Boolean = true,
            isAddLineAll: Boolean = false,
            isOrder: Int = 0
        ): MoreInOneModel<SchoolChildModel> {
            val result = MoreInOneModel<SchoolChildModel>(
                DataType.TYPE_SCHOOL.type.toString(),
                order.name ?: context?.getString(R.string.common_ktx_select_item_school),
                dataType = DataType.TYPE_SCHOOL,
                isAddParentToChild = addParentToChild,
                isAddBottomLine = !isAddLineAll
            ).apply {
                this.order = isOrder
            }

            // Same copying as book rows, with the parent id and name kept and type 1 set on every
            // row.
            val list = mutableListOf<SchoolChildModel>()
            response?.forEach {
                list.add(
                    SchoolChildModel(
                        it.id, it.name,
                        type = 1,
                        parentId = it.parentId,
                        parentName = it.parentName,
                        dataType = DataType.TYPE_SCHOOL,
                        order = isOrder
                    )
                )
            }
            result.mList = list
            return result
        }

        /*开班能力标签*/
        private fun getClassCapactityModel(
            context: Context?,
            order: ConditionOrderModel,
            response: List<DataTypeChildBean>?,
            addParentToChild: Boolean = false,
            isAddLineAll: Boolean = false,
            isOrder: Int = 0
        ): MoreInOneModel<ClassCapacityLabelModel> {
            // Constructed like the class-form model, but mList is assigned after the loop, so it
            // is always set, to an empty list when the response is null.
            val result = MoreInOneModel<ClassCapacityLabelModel>(
                DataType.TYPE_CLASS_CAPACTITY_LABEL.type.toString(),
                order.name ?: (context?.resources?.getString(R.string.common_ktx_select_item_class_capactity)
                    ?: ""),
                DataType.TYPE_CLASS_CAPACTITY_LABEL,
                null,
                addParentToChild,
                false,
                false
            ).apply {
                this.order = isOrder
            }

            val list = mutableListOf<ClassCapacityLabelModel>()
            // Existing ClassCapacityLabelModel items are reused and changed in place; other items
            // become new rows whose sub name comes from the expendData entry for
            // classCapacityLabelSubName, or an empty string when that entry or the map is missing.
            response?.forEach {
                list.add(
                    if (it is ClassCapacityLabelModel) {
                        it.type = 15
                        it.dataType = DataType.TYPE_CLASS_CAPACTITY_LABEL
                        it.order = isOrder
                        it
                    } else {
                        ClassCapacityLabelModel(
                            it.id,
                            it.name,
                            classCapacityLabelSubName = it.expendData?.get("classCapacityLabelSubName") ?: "",
                            parentId = it.parentId,
                            parentName = it.parentName,
                            type = 15,
                            dataType = DataType.TYPE_CLASS_CAPACTITY_LABEL,
                            order = isOrder
                        )
                    }
                )
                // As in the class-form list, a type-2 row with empty strings follows every item.
                list.add(
                    ClassCapacityLabelModel(
                        "", "", "",
                        type = 2,
                        dataType = DataType.TYPE_CLASS_CAPACTITY_LABEL,
                        order = isOrder
                    )
                )
            }
            result.mList = list
            return result
        }

        /*通过接口返回的key转换成枚举*/
        private fun getDataTypeByOrderKey(key: String): DataType {
            // The order rebuilt in getViewData uses each DataType's typeKey, so a kind is
            // recognized on later calls only if its typeKey equals the string matched here; any
            // other key yields TYPE_NO_TYPE, which getViewData skips.
            return when {
                key == "classTimes" -> DataType.TYPE_TIME
                key == "venues" -> DataType.TYPE_SITE
                key == "classDiffs" -> DataType.TYPE_DIFFICULT
                key == "classStates" -> DataType.TYPE_CLASS_FORM
                key == "teachers" -> DataType.TYPE_TEACHER
                key == "terms" -> DataType.TYPE_TERM
                key == "subjects" -> DataType.TYPE_SUBJECT
                key == "teacherMaterials" -> DataType.TYPE_BOOK
                key == "schools" -> DataType.TYPE_SCHOOL
                key == "adjustClassDiffs" -> DataType.TYPE_ADJUST_DIFFICULT
                key == DataType.TYPE_CLASS_CAPACTITY_LABEL.typeKey -> DataType.TYPE_CLASS_CAPACTITY_LABEL
                else -> DataType.TYPE_NO_TYPE
            }
        }

        /*处理view层数据*/
        private fun dealViewDataByType(
            viewData: MutableMap<DataType, ViewFragmentModel>,
            type: DataType,
            requestModel: CourseConditionRequestModel?,
            data: List<ParentBean<out DataTypeChildBean>>?,
            title: String?,
            isOrder: Int = -1
        ): Map<DataType, ViewFragmentModel> {
            // Creation path: a new entry gets its kind, title, data, moreData, position and a
            // first-load selection. Update path: only data, title, kind and selection are
            // refreshed, so the position, moreData and firstRequestSelect from creation survive
            // every later call.
            if (viewData[type] == null) {
                viewData[type] = ViewFragmentModel().apply {
                    dataType = type
                    this.title = title
                    this.data = data
                    // moreData is filled from the first data only if the new model's default
                    // leaves it null; for TYPE_MORE this keeps the in-more models that later calls
                    // use to rebuild the order.
                    if (this.moreData == null) {
                        this.moreData = data
                    }
                    order = isOrder
                    dealViewFragmentModelAddSelect(this, requestModel, type, true)
                }
            } else {
                viewData[type]?.data = data
                viewData[type]?.title = title
                viewData[type]?.dataType = type

                dealViewFragmentModelAddSelect(viewData[type], requestModel, type, false)
            }
            // Returns the same map it changed; getViewData ignores this value.
            return viewData
        }

        /*处理用于显示被选中数据的数据*/
        private fun dealViewFragmentModelAddSelect(
            viewFragmentModel: ViewFragmentModel?,
            requestModel: CourseConditionRequestModel?,
            type: DataType,
            isFirstLoad: Boolean
        ) {
            // For each kind, filterItem's list wins over defaultScene's whenever it is non-null,
            // even if empty, which then gives an empty selection. Each id becomes a bean with that
            // id as both first and second argument, tagged with the kind; each kind is resolved on
            // its own.
            val classStatesMap = when {
                requestModel?.filterItem?.classStates != null ->
                    requestModel.filterItem?.classStates
                requestModel?.defaultScene?.classStates != null ->
                    requestModel.defaultScene?.classStates
                else -> null
            }?.run { this.map { DataTypeChildBean(it, it, dataType = DataType.TYPE_CLASS_FORM) } }?.toMutableList()

            val venuesIdMap = when {
                requestModel?.filterItem?.venues != null ->
                    requestModel.filterItem?.venues
                requestModel?.defaultScene?.venues != null ->
                    requestModel.defaultScene?.venues
                else -> null
            }?.run { this.map { DataTypeChildBean(it, it, dataType = DataType.TYPE_SITE) } }?.toMutableList()

            // Time, difficulty and adjusted-difficulty selections are nested in the request, so
            // they go through helpers that flatten them; the helpers return null only for a null
            // input.
            val classTimesMap = when {
                requestModel?.filterItem?.classTimes != null ->
                    timeListToDefaultChildBean(requestModel.filterItem?.classTimes)
                requestModel?.defaultScene?.classTimes != null ->
                    timeListToDefaultChildBean(requestModel.defaultScene?.classTimes)
                else -> null
            }

            val classDiffsMap = when {
                requestModel?.filterItem?.classDiffs != null ->
                    diffListToDefaultChildBean(requestModel.filterItem?.classDiffs)
                requestModel?.defaultScene?.classDiffs != null ->
                    diffListToDefaultChildBean(requestModel.defaultScene?.classDiffs)
                else -> null
            }

            val adjustClassDiffsMap = when {
                requestModel?.filterItem?.adjustClassDiffs != null ->
                    adjustDiffListToDefaultChildBean(requestModel.filterItem?.adjustClassDiffs)
                requestModel?.defaultScene?.adjustClassDiffs != null ->
                    adjustDiffListToDefaultChildBean(requestModel.defaultScene?.adjustClassDiffs)
                else -> null
            }

            val subjectsMap = when {
                requestModel?.filterItem?.subjects != null ->
                    requestModel.filterItem?.subjects
                requestModel?.defaultScene?.subjects != null ->
                    requestModel.defaultScene?.subjects
                else -> null
            }?.run { this.map { DataTypeChildBean(it, it, dataType = DataType.TYPE_SUBJECT) } }?.toMutableList()

            val termsMap = when {
                requestModel?.filterItem?.terms != null ->
                    requestModel.filterItem?.terms
                requestModel?.defaultScene?.terms != null ->
                    requestModel.defaultScene?.terms
                else -> null
            }?.run { this.map { DataTypeChildBean(it, it, dataType = DataType.TYPE_TERM) } }?.toMutableList()

            val teachersMap = when {
                requestModel?.filterItem?.teachers != null ->
                    requestModel.filterItem?.teachers
                requestModel?.defaultScene?.teachers != null ->
                    requestModel.defaultScene?.teachers
                else -> null
            }?.run { this.map { DataTypeChildBean(it, it, dataType = DataType.TYPE_TEACHER) } }?.toMutableList()

            val teacherMaterialsMap = when {
                requestModel?.filterItem?.teacherMaterials != null ->
                    requestModel.filterItem?.teacherMaterials
                requestModel?.defaultScene?.teacherMaterials != null ->
                    requestModel.defaultScene?.teacherMaterials
                else -> null
            }?.run { this.map { DataTypeChildBean(it, it, dataType = DataType.TYPE_BOOK) } }?.toMutableList()

            val schoolsMap = when {
                requestModel?.filterItem?.schools != null ->
                    requestModel.filterItem?.schools
                requestModel?.defaultScene?.schools != null ->
                    requestModel.defaultScene?.schools
                else -> null
            }?.run { this.map { DataTypeChildBean(it, it, dataType = DataType.TYPE_SCHOOL) } }?.toMutableList()

            val classCapacityLabelsMap = when {
                requestModel?.filterItem?.classCapacityLabels != null ->
                    requestModel.filterItem?.classCapacityLabels
                requestModel?.defaultScene?.classCapacityLabels != null ->
                    requestModel.defaultScene?.classCapacityLabels
                else -> null
            }?.run {
                this.map { DataTypeChildBean(it, it, dataType = DataType.TYPE_CLASS_CAPACTITY_LABEL) }
            }?.toMutableList()

            // All lists are built on every call, but only the one matching type is stored as
            // requestSelect; a null list clears the selection.
            when (type) {
                DataType.TYPE_CLASS_FORM -> {
                    viewFragmentModel?.let { it.requestSelect = classStatesMap }
                }
                DataType.TYPE_SITE -> {
                    viewFragmentModel?.let { it.requestSelect = venuesIdMap }
                }
                DataType.TYPE_TIME -> {
                    viewFragmentModel?.let { it.requestSelect = classTimesMap }
                }
                DataType.TYPE_DIFFICULT -> {
                    viewFragmentModel?.let { it.requestSelect = classDiffsMap }
                }
                DataType.TYPE_ADJUST_DIFFICULT -> {
                    viewFragmentModel?.let { it.requestSelect = adjustClassDiffsMap }
                }
                DataType.TYPE_SUBJECT -> {
                    viewFragmentModel?.let { it.requestSelect = subjectsMap }
                }
                DataType.TYPE_TERM -> {
                    viewFragmentModel?.let { it.requestSelect = termsMap }
                }
                DataType.TYPE_TEACHER -> {
                    viewFragmentModel?.let { it.requestSelect = teachersMap }
                }
                DataType.TYPE_BOOK -> {
                    viewFragmentModel?.let { it.requestSelect = teacherMaterialsMap }
                }
                DataType.TYPE_SCHOOL -> {
                    viewFragmentModel?.let { it.requestSelect = schoolsMap }
                }
                DataType.TYPE_CLASS_CAPACTITY_LABEL -> {
                    viewFragmentModel?.let { it.requestSelect = classCapacityLabelsMap }
                }
                // The more entry's selection is a new list joining every kind's selection,
                // including kinds that have their own entries. Example: subjects [s1] and teachers
                // [t1, t2] give three beans; null lists add nothing.
                DataType.TYPE_MORE -> {
                    viewFragmentModel?.requestSelect = arrayListOf()
                    mutableListOf(
                        classStatesMap,
                        venuesIdMap,
                        classTimesMap,
                        classDiffsMap,
                        adjustClassDiffsMap,
                        subjectsMap,
                        termsMap,
                        teachersMap,
                        teacherMaterialsMap,
                        schoolsMap,
                        classCapacityLabelsMap
                    ).forEach {
                        viewFragmentModel?.requestSelect?.addAll(it ?: arrayListOf())
                    }
                }
                else -> {
                }
            }
            // The first-load snapshot is taken only on the creation path and only when no
            // non-empty snapshot exists; it is a copied list. Example: created with [s1], it keeps
            // [s1] after a later call changes requestSelect to [s2].
            if (isFirstLoad && (viewFragmentModel?.firstRequestSelect == null || viewFragmentModel.firstRequestSelect?.isEmpty() == true)) {
                viewFragmentModel?.firstRequestSelect = viewFragmentModel?.requestSelect?.toMutableList()
            }
        }

        /*时段*/
        private fun timeListToDefaultChildBean(timeList: List<TimeConditionRequestBean>?): MutableList<DataTypeChildBean>? {
            // Each request bean's time ids become beans carrying the bean's timeType as the third
            // and fourth arguments; a bean with null time adds nothing. Example: one bean with two
            // ids gives two beans sharing its timeType; a null input gives null.
            return if (timeList != null) {
                mutableListOf<DataTypeChildBean>().also { result ->
                    timeList.forEach { i ->
                        i.time?.map {
                            DataTypeChildBean(it, it, i.timeType, i.timeType, dataType = DataType.TYPE_TIME)
                        }?.toMutableList()
                            ?.run { result.addAll(this) }
                    }
                }
            } else {
                null
            }
        }

        /*难度*/
        private fun diffListToDefaultChildBean(timeList: List<DiffConditionRequestBean>?): MutableList<DataTypeChildBean>? {
            // Each classModelLevelId becomes a bean with its bean's classModelId as the third and
            // fourth arguments; beans with a null level list add nothing, and a null input gives
            // null so the caller can fall back.
            return if (timeList != null) {
                mutableListOf<DataTypeChildBean>().also { result ->
                    timeList.forEach { i ->
                        i.classModelLevelId?.map {
                            DataTypeChildBean(it, it, i.classModelId, i.classModelId, dataType = DataType.TYPE_DIFFICULT)
                        }?.toMutableList()
                            ?.run { result.addAll(this) }
                    }
                }
            } else {
                null
            }
        }

        /*调整后难度*/
        private fun adjustDiffListToDefaultChildBean(timeList: List<DiffConditionRequestBean>?): MutableList<DataTypeChildBean>? {
            // Identical to diffListToDefaultChildBean except that every bean is tagged
            // TYPE_ADJUST_DIFFICULT.
            return if (timeList != null) {
                mutableListOf<DataTypeChildBean>().also { result ->
                    timeList.forEach { i ->
                        i.classModelLevelId?.map {
                            DataTypeChildBean(
                                it,
                                it,
                                i.classModelId,
                                i.classModelId,
                                dataType = DataType.TYPE_ADJUST_DIFFICULT
                            )
                        }?.toMutableList()
                            ?.run { result.addAll(this) }
                    }
                }
            } else {
                null
            }
        }

        /*序号达到 defaultItemSize 及以后的条件归入更多*/
        fun isInMore(order: Int): Boolean {
            // Example: position 2 gives false and position 3 gives true; Int.MAX_VALUE, the
            // position given to the more entry, is also in more.
            return order >= defaultItemSize
        }

        /**
         * A kind with its own entry is never in more; otherwise it counts only if a model of that
         * kind sits in TYPE_MORE's current data, which getViewData resets on every call, so the
         * answer reflects the latest pass.
         */
        fun isInMoreByDataType(viewMap: Map<DataType, ViewFragmentModel>, dataType: DataType): Boolean {
            if (viewMap[dataType] != null) {
                return false
            }
            return viewMap[DataType.TYPE_MORE]?.data?.firstOrNull { i -> i.dataType == dataType } != null
        }
    }
}
