/*
 * Connects the transfer page's filter list to a ConditionRequestHelper and reports the list's
 * dialog events to TrackAgent. initTransferCondition has to run first, because it creates the
 * helper and registers the tracking listener with it. updateSift does nothing until that helper
 * exists, and then turns a TransferClassSiftReq into a condition request through
 * TransferConditionReqDataInitHelper. One listener instance is shared by every helper this handler
 * creates.
 */
package com.garrora.xes.business.transf.mvvm.viewmodel

import com.garrora.xes.app.common.ktx.mvvm.courseselect.constant.OnDialogEventListener
import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.helper.ConditionRequestHelper
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.app.trackersdk.TrackAgent
import com.garrora.xes.business.transf.entity.TransferClassSiftReq
import com.garrora.xes.business.transf.utils.TransferConditionReqDataInitHelper

class TransferDataHandler: DataHandler {

    /**
     * Null until initTransferCondition runs, and each later call to that method replaces it with a
     * new helper.
     */
    private var conditionRequestHelper : ConditionRequestHelper? = null

    /**
     * Turns each dialog event into at most one track call. Every event map carries the same
     * page_name, and a null strategy_info is sent as an empty string rather than omitted.
     */
    private val siftDialogEventListener: OnDialogEventListener = object : OnDialogEventListener {

        override fun onEventTrigger(
            dialogEventType: Int,
            eventType: String,
            selectType: Boolean,
            isTeacherImgAndNameClick: Boolean,
            filterType: String?,
            filterCondition: String?,
            request_id: String?,
            strategy_info: Map<Any, Any>?,
        ) {
            // Types other than 1 to 5 send nothing. Within type 1, an eventType other than click
            // or view also sends nothing.
            when (dialogEventType) {
                1 -> {//筛选项点击/曝光
                    if ("click" == eventType) {
                        val sendMap: HashMap<String, Any?> = HashMap()
                        sendMap["request_id"] = request_id
                        sendMap["strategy_info"] = strategy_info ?: ""
                        sendMap["button_name"] = filterType
                        sendMap["page_name"] = "转班-选择新班级页"
                        TrackAgent.getInstance()
                            .track("click", "129-3384", sendMap)
                    } else if ("view" == eventType) {
                        val sendMap: HashMap<String, Any?> = HashMap()
                        sendMap["request_id"] = request_id
                        sendMap["strategy_info"] = strategy_info ?: ""
                        sendMap["page_name"] = "转班-选择新班级页"
                        // For view events filterType is sent under from, while the click branch
                        // above sends it under button_name.
                        sendMap["from"] = filterType
                        TrackAgent.getInstance()
                            .track("view", "129-3385", sendMap)
                    }
                }
                2 -> {//点击开班课程卡片
                    // Unlike the other branches, this event sends neither request_id nor
                    // strategy_info, only filter_type and page_name.
                    val sendMap: HashMap<String, Any?> = HashMap()
                    sendMap["filter_type"] = filterType
                    sendMap["page_name"] = "转班-选择新班级页"
                    TrackAgent.getInstance()
                        .track("click", "129-3374", sendMap)
                }
                3 -> {//调班筛选重点内容
                    val sendMap: HashMap<String, Any?> = HashMap()
                    sendMap["request_id"] = request_id
                    sendMap["strategy_info"] = strategy_info ?: ""
                    sendMap["filter_type"] = filterType
                    sendMap["page_name"] = "转班-选择新班级页"
                    TrackAgent.getInstance()
                        .track("click", "129-3386", sendMap)
                }
                4 -> {//点击教师卡片
                    // The flag chooses between two event ids. Only the else branch adds
                    // filter_type and filter_condition.
                    if (isTeacherImgAndNameClick) {//点击教师头像/名字
                        val sendMap: HashMap<String, Any?> = HashMap()
                        sendMap["request_id"] = request_id
                        sendMap["strategy_info"] = strategy_info ?: ""
                        sendMap["page_name"] = "转班-选择新班级页"
                        TrackAgent.getInstance()
                            .track("click", "129-3388", sendMap)
                    } else {//点击教师资料
                        val sendMap: HashMap<String, Any?> = HashMap()
                        sendMap["request_id"] = request_id
                        sendMap["strategy_info"] = strategy_info ?: ""
                        sendMap["filter_type"] = filterType
                        sendMap["page_name"] = "转班-选择新班级页"
                        sendMap["filter_condition"] = filterCondition
                        TrackAgent.getInstance()
                            .track("click", "129-3387", sendMap)
                    }
                }
                5 -> {//点击开班时间
                    val sendMap: HashMap<String, Any?> = HashMap()
                    sendMap["request_id"] = request_id
                    sendMap["strategy_info"] = strategy_info ?: ""
                    // Here filterCondition, not filterType, is sent as button_name.
                    sendMap["button_name"] = filterCondition
                    sendMap["page_name"] = "转班-选择新班级页"
                    TrackAgent.getInstance()
                        .track("click", "129-3389", sendMap)
                }
            }
        }
    }

    /**
     * Calling this again discards the previous helper and builds a new one.
     */
    override fun initTransferCondition(siftView:CourseSelectItemList, data: Map<String, String>, onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener?){
        conditionRequestHelper = ConditionRequestHelper()
        // Registering siftDialogEventListener lets events raised from siftView reach the tracking
        // code above. The data map and the caller's change listener are passed through unchanged.
        conditionRequestHelper?.setUpWithCourseSelectListView(5, siftView, withData = data, onRealSelectChangeListener = onRealSelectChangeListener, onDialogEventListener = siftDialogEventListener)
    }

    override fun updateSift(reqBean: TransferClassSiftReq) {
        // Before initTransferCondition has run, the helper is null and this call is a no-op, so
        // the request is dropped. Otherwise the converted request is passed with both flags set to
        // false.
        conditionRequestHelper?.initConditionRequest(
            TransferConditionReqDataInitHelper.initConditionReq(reqBean), false, false)
    }

}
