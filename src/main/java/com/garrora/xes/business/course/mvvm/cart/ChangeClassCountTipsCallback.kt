/*
 * Acts as the confirm callback of the cart's preferential-purchase dialog. On click it rebuilds a
 * request from the parameters held in the UI state and asks the cart activity's repository to
 * change the class count.
 */
package com.garrora.xes.business.course.mvvm.cart

import com.google.gson.JsonObject
import com.garrora.xes.app.common.ktx.base.BaseMvvmUiState
import com.garrora.xes.business.course.mvvm.cart.entity.ChangeClassCountTipsBean
import com.garrora.xes.business.course.mvvm.detail.dialog.CartBuyCoursePreferentialDialog

/**
 * @Description    : 修改班级数量提示按钮回调
 */
class ChangeClassCountTipsCallback(
    private val uiState: BaseMvvmUiState<ChangeClassCountTipsBean>,
    private val activity: CourseCartActivity
) :
    CartBuyCoursePreferentialDialog.Callback {
    /**
     * Does nothing when the stored requestParams is not a JsonObject.
     */
    override fun onClick() {
        // 发送请求：修改购课数量
        (uiState.requestParams as? JsonObject)?.let { requestParams ->
            val params = JsonObject().apply {
                // Only these four fields are copied into the new object, so no other keys in
                // requestParams are sent.
                addProperty("classId", requestParams.get("classId").asString)
                addProperty("price", requestParams.get("price").asString)
                addProperty("promotionId", requestParams.get("promotionId").asString)// 优惠活动id
                addProperty("registId", requestParams.get("registId").asString)
            }
            activity.mViewModel.repository.requestChangeClassCount(params)
        }
    }
}
