/*
 * Backs the course-choose page behind the DataHandler interface. It builds a
 * ConditionRequestHelper that binds a filter list view, reapplies filter state from a list
 * request, and decides whether a loaded page is the last one. It also turns filter-dialog events
 * into TrackAgent events. initCourseCondition must run before updateSift, because updateSift only
 * reaches the helper that initCourseCondition creates. The dialog listener is a property set
 * during construction, so it already exists when it is handed to the helper, which then routes
 * dialog events through its when branches.
 */
package com.garrora.xes.business.adjust.mvvm.coursechoose.viewmodel

import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.app.common.utils.ListUtils
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.adjust.entity.CourseChooseCardListBean
import com.garrora.xes.business.adjust.entity.CourseChooseListReqBean
import com.garrora.xes.business.adjust.utils.AdjustConditionRequestInitDataHelper

/**
 * 选课页面数据处理工具
 */
class CourseChooseDataHandler : DataHandler {

    /**
     * Null until initCourseCondition runs; each call replaces it with a new helper, so this
     * handler keeps only the latest binding.
     */
    private var conditionRequestHelper: ConditionRequestHelper? = null//筛选条件

    override fun initCourseCondition(
        siftView: CourseSelectItemList,
        data: MutableMap<String, String>,
        onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener
    ) {
        conditionRequestHelper = ConditionRequestHelper()
        // Binds the sift view, the caller's data map and selection listener together with this
        // class's dialog listener, so filter-dialog events come back to siftDialogEventListener;
        // the literal 4 and the null argument are passed through unchanged.
        conditionRequestHelper?.setUpWithCourseSelectListView(
            4,
            siftView, null, data, onRealSelectChangeListener, siftDialogEventListener
        )
    }

    /**
     * Rebuilds the filter request from reqBean through AdjustConditionRequestInitDataHelper and
     * pushes it into the helper; if initCourseCondition has not run yet, the safe call skips it
     * and nothing happens.
     */
    override fun updateSift(reqBean: CourseChooseListReqBean) {
        conditionRequestHelper?.initConditionRequest(
            AdjustConditionRequestInitDataHelper.initConditionRequestBean(reqBean),
            false,
            false
        )
    }

    /**
     * True only when the page came back non-empty but shorter than pageSize: with pageSize 20, 7
     * items gives true and 20 items gives false. A null or empty targetList gives false, because
     * its size falls back to 0 and fails the greater-than-zero check.
     */
    override fun isFooterNoMoreState(data: CourseChooseCardListBean, pageSize: Int): Boolean {
        return (!ListUtils.isEmpty(data.targetList) && (data.targetList?.size
            ?: 0) > 0 && (data.targetList?.size ?: 0) < pageSize)
    }

    /**
     * Created with the instance, before any method can run, and shared with the helper. Each
     * handled dialogEventType maps to one tracking event id, and any type not listed falls into
     * the empty else branch and is ignored.
     */
    private val siftDialogEventListener: OnDialogEventListener =
        object : OnDialogEventListener {
            override fun onEventTrigger(
                dialogEventType: Int, eventType: String, selectType: Boolean,
                isTeacherImgAndNameClick: Boolean, filterType: String?,
                filterCondition: String?, request_id: String?, strategy_info: Map<Any, Any>?
            ) {
                when (dialogEventType) {
                    //弹窗展现
                    1 -> {
                        // For type 1 only the eventType strings "click" and "view" are tracked;
                        // any other value sends nothing.
                        if ("click" == eventType) {
                            val params =
                                HashMap<String, Any?>()
                            params["request_id"] = request_id
                            // A null strategy_info is sent as an empty string so the key always
                            // carries a value, while request_id and filterType may still be null
                            // in the map.
                            params["strategy_info"] = if (strategy_info != null) strategy_info else ""
                            // In the click event filterType is reported as button_name, whereas
                            // the view event below reports the same value under from.
                            params["button_name"] = filterType
                            params["page_name"] = "调课-选择新讲次页"
                            TrackAgent.getInstance()
                                .track(
                                    "click",
                                    "129-3384",
                                    params
                                )
                        } else if ("view" == eventType) {
                            val viewParams =
                                HashMap<String, Any?>()
                            viewParams["request_id"] = request_id
                            viewParams["strategy_info"] = if (strategy_info != null) strategy_info else ""
                            viewParams["page_name"] = "调课-选择新讲次页"
                            viewParams["from"] = filterType
                            TrackAgent.getInstance()
                                .track(
                                    "view",
                                    "129-3385",
                                    viewParams
                                )
                        }
                    }
                    //双类型点击筛选条件事件
                    4 -> {
                        // Type 4 splits on isTeacherImgAndNameClick: the image-or-name click sends
                        // only the request context and page name, while the other branch also adds
                        // filter_type and filter_condition.
                        if (isTeacherImgAndNameClick) {
                            val teacherImgAndNameParams =
                                HashMap<String, Any?>()
                            teacherImgAndNameParams["request_id"] = request_id
                            teacherImgAndNameParams["strategy_info"] = if (strategy_info != null) strategy_info else ""
                            teacherImgAndNameParams["page_name"] = "调课-选择新讲次页"
                            TrackAgent.getInstance()
                                .track(
                                    "click",
                                    "129-3388",
                                    teacherImgAndNameParams
                                )
                        } else {
                            val teacherRecParams =
                                HashMap<String, Any?>()
                            teacherRecParams["request_id"] = request_id
                            teacherRecParams["strategy_info"] = if (strategy_info != null) strategy_info else ""
                            teacherRecParams["filter_type"] = filterType
                            teacherRecParams["page_name"] = "调课-选择新讲次页"
                            teacherRecParams["filter_condition"] = filterCondition
                            TrackAgent.getInstance()
                                .track(
                                    "click",
                                    "129-3387",
                                    teacherRecParams
                                )
                        }
                    }
                    //弹窗-点击到这儿
                    3 -> {
                        // Type 3 reports the filter type with the request context but carries no
                        // filter condition.
                        val viewAllParams =
                            HashMap<String, Any?>()
                        viewAllParams["request_id"] = request_id
                        viewAllParams["strategy_info"] = if (strategy_info != null) strategy_info else ""
                        viewAllParams["filter_type"] = filterType
                        viewAllParams["page_name"] = "调课-选择新讲次页"
                        TrackAgent.getInstance()
                            .track(
                                "click",
                                "129-3386",
                                viewAllParams
                            )
                    }
                    //弹窗-点击完成
                    5 -> {
                        val buttonClickParams =
                            HashMap<String, Any?>()
                        buttonClickParams["request_id"] = request_id
                        buttonClickParams["strategy_info"] = if (strategy_info != null) strategy_info else ""
                        // Unlike the type 1 click, this event takes its button_name from
                        // filterCondition rather than from filterType.
                        buttonClickParams["button_name"] = filterCondition
                        buttonClickParams["page_name"] = "调课-选择新讲次页"
                        TrackAgent.getInstance()
                            .track(
                                "click",
                                "129-3389",
                                buttonClickParams
                            )
                    }
                    //自定义-点击事件
                    2 -> {
                        // Type 2 is the only tracked type that sends neither request_id nor
                        // strategy_info, just filter_type and the page name.
                        val customClickParams =
                            HashMap<String, Any?>()
                        customClickParams["filter_type"] = filterType
                        customClickParams["page_name"] = "调课-选择新讲次页"
                        TrackAgent.getInstance()
                            .track(
                                "click",
                                "129-3374",
                                customClickParams
                            )
                    }
                    else -> {

                    }
                }
            }
        }
}
