package com.garrora.xes.business.course.mvvm.cart.entity

import com.garrora.xes.business.course.entity.ClassAndStudyRoomInfo
import com.google.gson.annotations.SerializedName

/**
 * One entry of the cart's order list (API.postOrderList): its groups of classes. Each class item gives the
 * amount request (CartAmountRequestBean.AmountItem) its class, study room, whole-course flag, book stock and
 * product type.
 */
class CartOrderListItemBean(
    var orderGroupData: List<OrderGroupDataItem>? = null
) {

    /** A group of classes in the cart (also what API.getClassUniteInfo answers). */
    class OrderGroupDataItem(
        var items: List<OrderClassItem>? = null
    )

    class OrderClassItem(
        var classId: String? = null,
        var studyRoomInfo: ClassAndStudyRoomInfo? = null,
        @SerializedName("isAllCourse")
        private var allCourse: Int? = null,
        var bookDetail: BookDetail? = null,
        var productType: String? = null
    ) {
        /** Whether the whole course is bought, as the server sends it (sent back as isAllCourse). */
        fun isAllCourse(): Int? = allCourse
    }

    /** The book sold with a class: its stock id goes into the amount request as bookStageId. */
    class BookDetail(
        var stockId: String? = null
    )
}
