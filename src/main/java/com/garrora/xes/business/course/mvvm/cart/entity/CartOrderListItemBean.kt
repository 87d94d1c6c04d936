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
        var productType: String? = null,
        // the class as the cart shows it and hands it to customer service (DetailEncapsulationUtil.getSobotSkipModel)
        var courseId: String? = null,
        var classType: Int? = null,
        var className: String? = null,
        var claBizType: Int? = null,
        var tagId: String? = null,
        var tagName: String? = null,
        var areaName: String? = null,
        var classCapacityLabel: String? = null,
        var classCapacityLabelName: String? = null,
        var classCapacityTypeName: String? = null,
        var classDisplayTime: String? = null,
        var teacherInfo: TeacherInfo? = null,
        var tutorInfo: TutorInfo? = null,
        var price: String? = null
    ) {
        /** Whether the whole course is bought, as the server sends it (sent back as isAllCourse). */
        fun isAllCourse(): Int? = allCourse
    }

    /** The book sold with a class: its stock id goes into the amount request as bookStageId. */
    class BookDetail(
        var stockId: String? = null
    )

    /** A class's teachers: the title of their kind and each teacher's name. */
    class TeacherInfo(
        var teacherTypeName: String? = null,
        var teacherList: List<Teacher>? = null
    ) {
        class Teacher(var teacherName: String? = null)
    }

    /** A class's tutors: the title of their kind and each tutor's name. */
    class TutorInfo(
        var tutorTypeName: String? = null,
        var tutorList: List<Tutor>? = null
    ) {
        class Tutor(var tutorName: String? = null)
    }
}
