package com.garrora.xes.business.transf.mvvm.viewmodel

import com.garrora.xes.app.common.ktx.mvvm.courseselect.dialog.CourseSelectDialog
import com.garrora.xes.app.common.ktx.mvvm.courseselect.view.CourseSelectItemList
import com.garrora.xes.business.transf.entity.TransferClassSiftReq

/**
 * 数据处理
 */
interface DataHandler {
    /**
     * course sift 过滤条件处理
     */
    fun initTransferCondition(siftView: CourseSelectItemList, data: Map<String, String>,
                              onRealSelectChangeListener: CourseSelectDialog.OnRealSelectChangeListener?)

    /**
     * 更新
     */
    fun updateSift(reqBean: TransferClassSiftReq)
}
